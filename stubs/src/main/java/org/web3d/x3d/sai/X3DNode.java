/*
 * Stand-in for the X3D browser's SAI (Scene Access Interface): the browser, a renderer, is not
 * served by any registry here. Only the members that the simulator calls are present.
 */
package org.web3d.x3d.sai;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A node of the scene. A Script has the fields that it declares; a Group or a Transform has
 * addChildren and removeChildren, and a Transform also translation and set_translation.
 */
public class X3DNode {
    final String type;
    final Map<String, X3DField> fields = new HashMap<String, X3DField>();
    final List<X3DNode> children = new ArrayList<X3DNode>();

    X3DNode(String type, String translation) {
        this.type = type;
        if (type.equals("Group") || type.equals("Transform")) {
            final MFNode add = new MFNode();
            final MFNode remove = new MFNode();
            add.addX3DEventListener(new X3DFieldEventListener() {
                public void readableFieldChanged(X3DFieldEvent evt) {
                    children.addAll(Arrays.asList(add.getNodes()));
                }
            });
            remove.addX3DEventListener(new X3DFieldEventListener() {
                public void readableFieldChanged(X3DFieldEvent evt) {
                    children.removeAll(Arrays.asList(remove.getNodes()));
                }
            });
            fields.put("addChildren", add);
            fields.put("removeChildren", remove);
        }
        if (type.equals("Transform")) {
            X3DField position = X3DField.create("SFVec3f", translation);
            X3DField setPosition = X3DField.create("SFVec3f", translation);
            setPosition.routes.add(position);
            fields.put("translation", position);
            fields.put("set_translation", setPosition);
        }
    }

    public X3DField getField(String name) {
        X3DField field = fields.get(name);
        if (field == null) {
            throw new InvalidFieldException("No field " + name + " in " + type);
        }
        return field;
    }
}
