// Stand-in for library client options that a dagger provider supplies.
package runtime;

public class ClientOptions {
}
