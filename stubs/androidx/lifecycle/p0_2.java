// Stand-in for R8's short name of androidx SavedStateHandlesVM: the view model that keeps saved-state handles.
package androidx.lifecycle;

public class p0_2 {
}
