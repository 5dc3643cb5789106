// Stand-in for a library task status.
package core;

public class TaskStatus {
}
