// Stand-in for a library response configuration that the library internals' lambdas leave as it is.
package responses;

public class ResponseConfig {
}
