/*
 * Names four flush outcomes, SUCCESS among them, with no fields or behaviour.
 */
package app.events;

public enum FlushResult {
    SUCCESS,
    SERVER_ERROR,
    NO_CONNECTIVITY,
    UNKNOWN_ERROR
}
