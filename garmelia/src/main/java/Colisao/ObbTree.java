package Colisao;

/**
 * Tree node holding one box. numChildren is kept apart from the children array, and setChildren
 * updates neither numChildren nor the children's parent, so callers set all three.
 */
public class ObbTree {

    private Obb root;
    // filhos do nodo atual
    private ObbTree[] children=null;
    // pai do nodo atual
    private ObbTree parent=null;
    // numero de filhos
    private int numChildren=0;
    
    
    /**
     * @return Retorna o children.
     */
    public ObbTree[] getChildren() {
        return children;
    }
    /**
     * @param children O children a ser estabelecido.
     */
    public void setChildren(ObbTree[] children) {
        this.children = children;
    }
    /**
     * @return Retorna o root.
     */
    public Obb getRoot() {
        return root;
    }
    /**
     * @param root O root a ser estabelecido.
     */
    public void setRoot(Obb root) {
        this.root = root;
    }
   
    /**
     * @return Retorna o numChildren.
     */
    public int getNumChildren() {
        return numChildren;
    }
    
    /**
     * @param num O numChildren a ser estabelecido.
     */
    public void setNumChildren(int num) {
        this.numChildren = num;
        
    }
    /**
     * @return Retorna o parent.
     */
    public ObbTree getParent() {
        return parent;
    }
    /**
     * @param tree O parent a ser estabelecido.
     */
    public void setParent(ObbTree tree) {
        this.parent = tree;
    }
   
}
