// Stand-in for a library definition that a registry keeps nodes under.
package app.model;

public class Definition {
}
