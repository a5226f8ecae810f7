/*
 * Stores up to 30 scene shapes (cylinders, spheres and boxes) for a region bounded by xMin..xMax
 * and zMin..zMax, each paired with an integer fixo flag. The setLista overloads add a shape and
 * then register it with the scene's PartManager: they build its X3D text, list it in
 * JanelaObjetos, file its global index into lista1 or lista2 by the sign of its x position, and
 * call carregaListasObb. Lookups dispatch on the runtime class name, so the three shape types
 * share one Object array.
 */
package Objetos;

import Colisao.ObbTree;

import garmelia.CenaX3D;
import garmelia.JanelaObjetos;

public class ListaQuadrante {
    public Object [] lista = new Object [30];
    public String nomeLista = new String();
    public int [] fixo = new int [30];
    int qtdObj = 0;
    /**
     * Static, so every list shares the PartManager most recently taken from a scene by any
     * setLista call.
     */
    public static PartManager obj;
    public static JanelaObjetos Jobj;
    public double xMax, xMin, zMax, zMin;

    public ListaQuadrante (double xmax, double xmin, double zmax, double zmin)
    {
        xMax = xmax;
        xMin = xmin;
        zMax = zmax;
        zMin = zmin;
    }

    public void insereObjeto(Object o, int fixos)
    {
        lista[qtdObj] = o;
        fixo[qtdObj] = fixos;
        qtdObj++;
    }

    /**
     * Writes straight into slot num without touching qtdObj, so it overwrites an entry or fills a
     * slot the count does not cover.
     */
    public void insereObjeto(Object o, int fixos, int num)
    {
        lista[num] = o;
        fixo[num] = fixos;
    }

    public void setLista(Cilindro aux, CenaX3D cena, int fixos) {
        insereObjeto(aux, fixos);

        obj = cena.getPartManager();
        int deitado = 0;
        // Exact double comparison: only an angle of exactly 1.57 marks the cylinder as lying down
        // in the X3D text.
        if (aux.getAnguloX() == 1.57) {
            deitado = 1;
        }
        // insereObjeto has already incremented qtdObj, so the index passed is the shape's 1-based
        // position here, e.g. 1 for the first insert.
        obj.setString(obj.geraStringX3DCilindro(aux, (qtdObj), deitado));
        JanelaObjetos.setLObjetos(aux);
        // x <= 0 goes to lista1 and x > 0 to lista2; a NaN x matches neither. The value stored is
        // numObj before its increment, this shape's index in the PartManager.
        if (aux.getPosicao()[0] <= 0) {
            obj.lista1[obj.numObjL1] = obj.numObj;
            obj.numObjL1++;
        }
        if (aux.getPosicao()[0] > 0) {
            obj.lista2[obj.numObjL2] = obj.numObj;
            obj.numObjL2++;
        }
        obj.numObj++;
        // Called only after both counters are updated.
        obj.carregaListasObb();
    }

    public void setLista(Esfera aux, CenaX3D cena, int fixos) {
        insereObjeto(aux, fixos);

        obj = cena.getPartManager();
        obj.setString(obj.geraStringX3DEsfera(aux, (qtdObj)));
        JanelaObjetos.setLObjetos(aux);
        if (aux.getPosicao()[0] <= 0) {
            obj.lista1[obj.numObjL1] = obj.numObj;
            obj.numObjL1++;
        }
        if (aux.getPosicao()[0] > 0) {
            obj.lista2[obj.numObjL2] = obj.numObj;
            obj.numObjL2++;
        }
        obj.numObj++;
        obj.carregaListasObb();
    }

    public void setLista(Paralelepipedo aux, CenaX3D cena, int fixos) {
        insereObjeto(aux, fixos);

        obj = cena.getPartManager();
        int deitado = 0;
        if (aux.getAnguloX() == 1.57) {
            deitado = 1;
        }
        obj.setString(obj.geraStringX3DParalelepipedo(aux, (qtdObj), deitado));
        JanelaObjetos.setLObjetos(aux);
        if (aux.getPosicao()[0] <= 0) {
            obj.lista1[obj.numObjL1] = obj.numObj;
            obj.numObjL1++;
        }
        if (aux.getPosicao()[0] > 0) {
            obj.lista2[obj.numObjL2] = obj.numObj;
            obj.numObjL2++;
        }
        obj.numObj++;
        obj.carregaListasObb();
    }

    public int tamanho()
    {
        return qtdObj;
    }

    public Paralelepipedo getComponenteParalelepipedo(int pos)
    {
        return (Paralelepipedo)lista[pos];
    }

    public Esfera getComponenteEsfera(int pos)
    {
        return (Esfera)lista[pos];
    }

    public Cilindro getComponenteCilindro(int pos)
    {
        return (Cilindro)lista[pos];
    }

    /**
     * Returns text such as "class Objetos.Esfera"; the lookups below match on the first letter
     * after the package, and an empty slot throws NullPointerException here.
     */
    public String tipoComponente(int pos)
    {
        Object str = lista[pos];
        return str.getClass().toString();
    }

    public void removeObjetoPos(int pos)
    {
        // shifts the following entries and their fixo flags left; the last slot becomes empty
        for (int i = pos; i < qtdObj; i++) {
            lista[i] = (i + 1 < lista.length) ? lista[i + 1] : null;
            fixo[i] = (i + 1 < fixo.length) ? fixo[i + 1] : 0;
        }
        qtdObj--;
    }

    public String getNomeObjetoPos(int pos)
    {
        String nome = new String();
        // A type matching none of the three prefixes leaves the name empty.
        if(tipoComponente(pos).startsWith("class Objetos.E"))
        {
            Esfera esf = getComponenteEsfera(pos);
            nome = esf.getNome();
        }
        else if(tipoComponente(pos).startsWith("class Objetos.C"))
        {
            Cilindro cil = getComponenteCilindro(pos);
            nome = cil.getNome();
        }
        else if(tipoComponente(pos).startsWith("class Objetos.P"))
        {
            Paralelepipedo par = getComponenteParalelepipedo(pos);
            nome = par.getNome();
        }

        return nome;
    }

    public float [] getCorObjPos(int pos)
    {
        // Stays null if the slot holds none of the three shapes.
        float [] cor = null;
        if(tipoComponente(pos).startsWith("class Objetos.E"))
        {
            Esfera esf = getComponenteEsfera(pos);
            cor = esf.getCor();
        }
        else if(tipoComponente(pos).startsWith("class Objetos.C"))
        {
            Cilindro cil = getComponenteCilindro(pos);
            cor = cil.getCor();
        }
        else if(tipoComponente(pos).startsWith("class Objetos.P"))
        {
            Paralelepipedo par = getComponenteParalelepipedo(pos);
            cor = par.getCor();
        }

        return cor;
    }

    public void limpaLista()
    {
        qtdObj = 0;
        // Clears every object slot; fixo values stay until a later insert overwrites them.
        for(int i=0; i<30; i++)
            lista[i] = null;
    }

    public ObbTree getObbTreePos(int pos)
    {
        // Fallback for an unmatched type: a fresh, empty ObbTree rather than null.
        ObbTree obbTree = new ObbTree();
        if(tipoComponente(pos).startsWith("class Objetos.E"))
        {
            Esfera esf = getComponenteEsfera(pos);
            obbTree = esf.getObbTree();
        }
        else if(tipoComponente(pos).startsWith("class Objetos.C"))
        {
            Cilindro cil = getComponenteCilindro(pos);
            obbTree = cil.getObbTree();
        }
        else if(tipoComponente(pos).startsWith("class Objetos.P"))
        {
            Paralelepipedo par = getComponenteParalelepipedo(pos);
            obbTree = par.getObbTree();
        }

        return obbTree;
    }
}
