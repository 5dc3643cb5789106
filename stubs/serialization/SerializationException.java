// Stand-in for kotlinx.serialization's SerializationException.
package rb;

public class SerializationException extends IllegalArgumentException {
    public SerializationException(String message) {
        super(message);
    }
}
