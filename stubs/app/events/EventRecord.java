// Stand-in for a library record type that the library internals' decoder hands to its subclasses.
package b3;

public class EventRecord {
}
