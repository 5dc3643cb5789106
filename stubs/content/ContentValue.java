// Stand-in for a library type that holds one value, which the library internals' lambdas print.
package content;

public class ContentValue {
    public Object value;
}
