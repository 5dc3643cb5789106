// Stand-in for a library marker type that picks one of the task's constructors.
package app.transport;

public class TaskTag {
}
