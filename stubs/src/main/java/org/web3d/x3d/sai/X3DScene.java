/*
 * Stand-in for the X3D browser's SAI (Scene Access Interface): the browser, a renderer, is not
 * served by any registry here. Only the members that the simulator calls are present.
 */
package org.web3d.x3d.sai;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The root nodes of a scene and the nodes named by DEF. */
public class X3DScene {
    private final Map<String, X3DNode> namedNodes = new LinkedHashMap<String, X3DNode>();
    private final List<X3DNode> rootNodes = new ArrayList<X3DNode>();

    public String[] getNamedNodes() {
        return namedNodes.keySet().toArray(new String[0]);
    }

    public X3DNode getNamedNode(String name) {
        X3DNode node = namedNodes.get(name);
        if (node == null) {
            throw new InvalidNodeException("No node named " + name);
        }
        return node;
    }

    public void updateNamedNode(String name, X3DNode node) {
        namedNodes.put(name, node);
    }

    public void removeNamedNode(String name) {
        if (namedNodes.remove(name) == null) {
            throw new InvalidNodeException("No node named " + name);
        }
    }

    public void addRootNode(X3DNode node) {
        rootNodes.add(node);
    }

    public void removeRootNode(X3DNode node) {
        rootNodes.remove(node);
    }

    public X3DNode[] getRootNodes() {
        return rootNodes.toArray(new X3DNode[0]);
    }

    /** From now on every value of the source field is copied to the destination field. */
    public void addRoute(X3DNode fromNode, String fromField, X3DNode toNode, String toField) {
        fromNode.getField(fromField).routes.add(toNode.getField(toField));
    }
}
