// Stand-in for R8's short name of emoji2's FontRequestEmojiCompatConfig: an emoji config that loads its font through
// a font request.
package androidx.emoji2.text;

import android.content.Context;

import provider.FontRequest;

public class n_2 {
    public final Context context;
    public final FontRequest request;

    public n_2(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }
}
