/*
 * Models a sphere with name, colour and position, wrapped in an axis-aligned cube whose side
 * equals its diameter, and that cube is the only node of its ObbTree for collision.
 */
package Objetos;

import Colisao.Obb;
import Colisao.ObbTree;

public class Esfera {

    private ObbTree obbTree = new ObbTree();
    private double raio;
    private double [] posicao = new double[3];
    private String nome = new String();
    private Obb obbEsf = new Obb();
    private float [] cor = new float[3];
    public Esfera (double rai, String nom)
    {
        // Goes through setRaio so the box extents are set together with the radius.
        this.setRaio(rai);
        nome = nom;

        obbEsf.setEixoX(1f, 0f, 0f);
	obbEsf.setEixoY(0f, 1f, 0f);
	obbEsf.setEixoZ(0f, 0f, 1f);

        obbTree.setRoot(obbEsf);
    }

    public void setCor( float [] cores){

            cor[0]= cores [0];
            cor[1]= cores [1];
            cor[2]= cores [2];

    }
    
    public void setRaio(double rai){
        raio = rai;

        // All three extents take the diameter, e.g. radius 1.5 gives a 3 by 3 by 3 box.
        obbEsf.setXExtensao(rai*2f);
        obbEsf.setYExtensao(rai*2f);
        obbEsf.setZExtensao(rai*2f);
    }
    
    public void setPosicao(double x, double y, double z)
    {
        posicao[0] = x;
        posicao[1] = y;
        posicao[2] = z;

        obbEsf.setCentro(x, y, z);
    }

    /**
     * Only the box is turned; the sphere keeps no angle of its own.
     */
    public void setAnguloY(double ang){

        obbEsf.setAnguloY(ang);  
    }
    
    public double getRaio(){
        return raio;
    }
    /**
     * A sphere is its own enclosing sphere, so this is just the radius.
     */
    public double getRaioEsferaEnv(){
        return raio;
    }
    
    public double [] getPosicao(){
        return posicao;
    }

    public String getNome(){
        return nome;
    }

    public float [] getCor(){
        return cor;
    }
    public ObbTree getObbTree()
    {
        return obbTree;
    }
    public Obb getObb()
    {
        return obbEsf;
    }
}
