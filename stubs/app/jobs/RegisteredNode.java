// Stand-in for a library node kept in a registry.
package app.jobs;

import app.list.LinkedNode;

public class RegisteredNode extends LinkedNode {
}
