// Stand-in for a library record type that the library internals' decoder hands to its subclasses.
package app.events;

public class EventRecord {
}
