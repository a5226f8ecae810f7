/*
 * An AWT List that stores an object beside each visible row in a parallel Vector, showing a name
 * or the object's toString while callers get the object back by the same index. The methods here
 * change both lists in step, so row i pairs with element i.
 */
package Componentes;

import java.awt.List;
import java.awt.event.ActionListener;
import java.util.Vector;

public class RList extends List
{
    private Vector objetos = new Vector();

    public RList(ActionListener ouvinte)
    {
        addActionListener(ouvinte);
    }
    
    @Override
    public void remove(int indice)
    {
        // Out-of-range indexes are ignored, which keeps the two lists aligned instead of throwing.
        if (indice < 0 || indice >= objetos.size())
            return;
        super.remove(indice);
        objetos.removeElementAt(indice);
    }

    public void replaceItem(Object objeto, int indice)
    {
        if (indice < 0 || indice >= objetos.size())
            return;
        super.replaceItem(objeto.toString(), indice);
        objetos.setElementAt(objeto, indice);
    }

    public Object getObjeto(int indice)
    {
        if (indice < 0 || indice >= objetos.size())
            return null;
        return objetos.elementAt(indice);
    }

    public Object getObjetoSel()
    {
        return objetos.elementAt(getSelectedIndex());
    }

    public void addO(String nomePonto, Object objeto)
    {
        super.add(nomePonto);
        objetos.addElement(objeto);
    }

    public void addOnoIndice(String nomePonto, Object objeto, int indice)
    {
        // Drops any entry at that index first, then inserts at the same place, so an existing row
        // is replaced; an index equal to the size just appends.
        remove(indice);
        super.add(nomePonto, indice);
        objetos.add(indice, objeto);
    }

    public void removeSel()
    {
        remove(getSelectedIndex());
    }

    public void removeAllObjeto()
    {
        super.removeAll();
        objetos.removeAllElements();
    }
}
