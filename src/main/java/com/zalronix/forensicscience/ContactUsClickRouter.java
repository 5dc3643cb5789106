/*
 * Gives each contact action its own listener instance while sharing one class. The selector picks
 * the email, call, map, share or web handler, each a static method on the contact screen that
 * receives that screen and the clicked view.
 */
package com.zalronix.forensicscience;

/** Forwards a click on the contact screen to the handler chosen by the selector. */
public final class ContactUsClickRouter implements android.view.View.OnClickListener {
    public final int selector;
    public final ContactUs contactUs;
    public ContactUsClickRouter(ContactUs host, int selector) { this.selector = selector; contactUs = host; }
    @Override
    public final void onClick(android.view.View view) {
        switch (selector) {
            case 0: ContactUs.onEmailClick(contactUs, view); break;
            case 1: ContactUs.onCallClick(contactUs, view); break;
            case 2: ContactUs.onMapClick(contactUs, view); break;
            case 3: ContactUs.onShareClick(contactUs, view); break;
            // Selector 4, and any value not listed above, opens the web handler.
            default: ContactUs.onWebClick(contactUs, view); break;
        }
    }
}
