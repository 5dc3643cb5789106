// Stand-in for WorkManager's WorkSpec: a piece of work's id.
package workmodel;

public class WorkEntry {
    public String id;
}
