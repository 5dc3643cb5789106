// Stand-in for a library marker interface.
package shared;

public interface Contract {
}
