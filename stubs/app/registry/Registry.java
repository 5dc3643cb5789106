// Stand-in for a library registry: the node kept under each definition.
package app.registry;

import app.model.Definition;

import java.util.HashMap;
import java.util.Map;

public class Registry {
    public final Map<Definition, Object> nodes = new HashMap<>();

    public Object lookup(Definition definition) {
        return nodes.get(definition);
    }
}
