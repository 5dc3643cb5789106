// Stand-in for androidx BackEventCompat: one step of a back gesture.
package androidx.activity;

public class BackEventCompat {
}
