// Stand-in for javax.inject's Provider: gives a value.
package inject;

public interface ValueSource {
    Object get();
}
