/*
 * Stand-in for the X3D browser's SAI (Scene Access Interface): the browser, a renderer, is not
 * served by any registry here. Only the members that the simulator calls are present.
 */
package org.web3d.x3d.sai;

import java.io.File;
import java.io.StringReader;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import org.web3d.vrml.lang.UnsupportedNodeException;

/**
 * Reads X3D's XML encoding into scenes. A Script whose url names a Java class gets an instance of
 * it, handed the script's fields and then initialised, as a browser runs a Java script.
 */
public class Browser {
    /** Reads the first url as a file, relative to the working directory. */
    public X3DScene createX3DFromURL(String[] urls) {
        return read(new InputSource(new File(urls[0]).toURI().toString()));
    }

    public X3DScene createX3DFromString(String x3d) {
        return read(new InputSource(new StringReader(x3d)));
    }

    /** Nothing is drawn, so the new world has nothing to replace. */
    public void replaceWorld(X3DScene scene) {
    }

    private X3DScene read(InputSource source) {
        Element root;
        try {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(source).getDocumentElement();
        } catch (Exception ex) {
            throw new UnsupportedNodeException("Cannot read the X3D scene: " + ex.getMessage());
        }
        X3DScene scene = new X3DScene();
        Element sceneElement = (Element) root.getElementsByTagName("Scene").item(0);
        for (Node n = sceneElement.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                scene.addRootNode(build((Element) n, scene));
            }
        }
        return scene;
    }

    private X3DNode build(Element element, X3DScene scene) {
        if (!element.getAttribute("USE").isEmpty()) {
            return scene.getNamedNode(element.getAttribute("USE"));
        }
        X3DNode node = new X3DNode(element.getTagName(), element.getAttribute("translation"));
        if (!element.getAttribute("DEF").isEmpty()) {
            scene.updateNamedNode(element.getAttribute("DEF"), node);
        }
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) {
                continue;
            }
            Element child = (Element) n;
            if (node.type.equals("Script") && child.getTagName().equals("field")) {
                X3DField field = X3DField.create(child.getAttribute("type"), child.getAttribute("value"));
                if (field != null) {
                    node.fields.put(child.getAttribute("name"), field);
                }
            } else {
                node.children.add(build(child, scene));
            }
        }
        if (node.type.equals("Script")) {
            runScript(node, element.getAttribute("url").replace("\"", "").replace(".class", "").trim());
        }
        return node;
    }

    private void runScript(X3DNode script, String className) {
        X3DScriptImplementation implementation;
        try {
            implementation = (X3DScriptImplementation) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception ex) {
            throw new UnsupportedNodeException("Cannot run the script " + className + ": " + ex);
        }
        implementation.setFields(script, new HashMap<String, X3DField>(script.fields));
        implementation.initialize();
    }
}
