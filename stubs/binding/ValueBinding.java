// Stand-in for a dagger provider: gives the value it binds.
package binding;

public interface ValueBinding {
    Object provideContext();
}
