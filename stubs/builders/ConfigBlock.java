// Stand-in for a library config builder that the library internals' lambdas receive and leave as it is.
package builders;

public class ConfigBlock {
}
