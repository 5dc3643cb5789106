// Stand-in for R8's short name of Material's ViewUtils.RelativePadding: a view's start (a), top (b), end (c) and
// bottom (d) padding.
package androidx.recyclerview.widget;

public class j0_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
