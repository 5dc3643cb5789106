package com.zalronix.forensicscience;

import android.content.DialogInterface;

/**
 * Dialog button listener for MainActivity; the button index is passed through unchanged.
 */
public final class MainDialogClickListener
implements DialogInterface.OnClickListener {
    public final int selector;
    public final MainActivity activity;

    public MainDialogClickListener(MainActivity mainActivity, int selector) {
        this.selector = selector;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Selectors 0 to 4 each have a handler; any other value falls to onDialogClickDefault.
        switch (this.selector) {
            default: {
                MainActivity.onDialogClickDefault(this.activity, dialogInterface, which);
                return;
            }
            case 4: {
                MainActivity.onDialogClick4(this.activity, dialogInterface, which);
                return;
            }
            case 3: {
                MainActivity.onDialogClick3(this.activity, dialogInterface, which);
                return;
            }
            case 2: {
                MainActivity.onDialogClick2(this.activity, dialogInterface, which);
                return;
            }
            case 1: {
                MainActivity.onDialogClick1(this.activity, dialogInterface, which);
                return;
            }
            case 0: 
        }
        MainActivity.onDialogClick0((MainActivity)this.activity, (DialogInterface)dialogInterface, (int)which);
    }
}
