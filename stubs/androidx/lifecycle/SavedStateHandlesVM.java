// Stand-in for androidx SavedStateHandlesVM: the view model that keeps saved-state handles.
package androidx.lifecycle;

public class SavedStateHandlesVM {
}
