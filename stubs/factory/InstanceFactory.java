// Stand-in for a dagger factory: creates the instance it provides.
package factory;

public interface InstanceFactory {
    Object createTransport();
}
