// Stand-in for library store options.
package store;

public class StoreOptions {
}
