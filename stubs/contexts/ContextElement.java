// Stand-in for Kotlin coroutines' CoroutineContext.Element.
package contexts;

public interface ContextElement {
}
