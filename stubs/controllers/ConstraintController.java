// Stand-in for WorkManager's ConstraintController: the latest constraint value and the callback told of it.
package controllers;

public class ConstraintController {
    public Object currentValue;
    public Object callback;
    public Object reportedValue;

    /**
     * Only records the value; WorkManager notifies the callback instead.
     */
    public void updateCallback(Object callback, Object value) {
        if (callback != null) {
            reportedValue = value;
        }
    }
}
