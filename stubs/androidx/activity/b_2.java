// Stand-in for R8's short name of androidx BackEventCompat: one step of a back gesture.
package androidx.activity;

public class b_2 {
}
