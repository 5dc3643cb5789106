// Stand-in for kotlinx.coroutines' Job: a unit of work that takes handlers for its completion.
package jobs;

public interface Job {
    Object invokeOnCompletion(Object handler);
}
