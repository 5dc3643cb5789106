// Stand-in for a library task type that a runnable only casts to.
package tools;

public class PendingTask {
}
