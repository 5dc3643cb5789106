// Stand-in for a library linked-list node: next() and nextNode() give the node it links to.
package app.list;

public class LinkedNode {
    public LinkedNode link;

    public Object next() {
        return link;
    }

    public LinkedNode nextNode() {
        return link;
    }
}
