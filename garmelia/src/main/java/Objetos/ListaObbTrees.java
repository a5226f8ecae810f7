/*
 * Holds up to 30 ObbTree references in insertion order with a count of used slots; inserting a
 * 31st throws ArrayIndexOutOfBoundsException.
 */
package Objetos;

import Colisao.ObbTree;

public class ListaObbTrees {
    private ObbTree [] lista = new ObbTree [30];
    public String nomeLista = new String();
    int qtdObj = 0;
    public double xMax, xMin, zMax, zMin;

    public void insereObjeto(ObbTree o)
    {
        lista[qtdObj] = o;
        qtdObj++;
    }

    public int tamanho()
    {
        return qtdObj;
    }

    public ObbTree getObbTree(int pos)
    {
        return lista[pos];
    }

    public void removeObjetoPos(int pos)
    {
        // shifts the following entries left; the last slot becomes empty
        for(int i=pos; i<qtdObj; i++)
            lista[i] = (i+1 < lista.length) ? lista[i+1] : null;
        qtdObj--;
    }

    public void limpaLista()
    {
        qtdObj = 0;
        // All 30 slots are cleared, not just the used ones, so no earlier reference stays held.
        for(int i=0; i<30; i++)
            lista[i] = null;
    }
}
