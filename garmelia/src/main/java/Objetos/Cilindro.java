/*
 * Models a cylinder by radius, height, name, colour and position, and keeps an oriented box sized
 * to it as the only root of an ObbTree used for collision. Each setter updates both its field and
 * the matching Obb value, so the box follows the cylinder only when changes go through these
 * setters, not through the arrays from getPosicao or getCor.
 */
package Objetos;

import Colisao.Obb;
import Colisao.ObbTree;

public class Cilindro {

    private double raio = 0 ,altura = 0, anguloX = 0, anguloY = 0;
    private String nome = new String();
    private boolean emPe = true;
    private double [] posicao = new double[3];
    private float [] cor = new float[3];
    private Obb obbCil = new Obb();
    private double r;
    private ObbTree obbTree = new ObbTree();

    public Cilindro(double rai, double alt, String nom)
    {
        raio = rai;
        altura = alt;
	// Radius of the sphere around the centre that holds the whole cylinder, the distance from the
	// middle to a rim edge; e.g. radius 3, height 8 gives sqrt(9+16) = 5.
	r = Math.sqrt(raio*raio+Math.pow(altura/2,2));

        obbCil.setEixoX(1f, 0f, 0f);
	obbCil.setEixoY(0f, 1f, 0f);
	obbCil.setEixoZ(0f, 0f, 1f);
        obbCil.setYExtensao(alt);
        obbCil.setXExtensao(rai*2f);
        obbCil.setZExtensao(rai*2f);
        nome = nom;
        obbTree.setRoot(obbCil);
    }

    /**
     * Copies the first three values, so the array needs at least three; the caller's array itself
     * is not kept.
     */
    public void setCor( float [] cores){
       
            cor[0]= cores [0];
            cor[1]= cores [1];
            cor[2]= cores [2];

    }

    public void setPosicao(double x, double y, double z)
    {
        posicao[0] = x;
        posicao[1] = y;
        posicao[2] = z;

        obbCil.setCentro(x, y, z);
    }
    public void setAnguloY(double ang)
    {
        anguloY = ang;
	obbCil.setAnguloY(anguloY);
    }

    public void setAnguloX(double ang)
    {
        anguloX = ang;

        obbCil.setAnguloX(ang);
    }

    /**
     * Lays the cylinder down: X gets the height, Y the diameter, Z keeps the diameter and emPe
     * becomes false; setAnguloX alone rotates without swapping sizes.
     */
    public void setAnguloEixoX(double ang)
    {
        anguloX = ang;
        emPe = false;
        obbCil.setXExtensao(getAltura());
        obbCil.setYExtensao(getRaio()*2);
        obbCil.setAnguloX(anguloX);
    }
    public double getRaio()
    {
        return raio;
    }
    public double [] getPosicao()
    {
        return posicao;
    }
    public double getAltura()
    {
        return altura;
    }
    public boolean getStatus()
    {
        return emPe;
    }
    public double getAnguloX(){
        return anguloX;
    }

    public double getAnguloY(){
        return anguloY;
    }
    public String getNome(){
        return nome;
    }

    public float [] getCor(){
        return cor;
    }

    public double getRaioEsferaEnv(){
        return r;
    }

    public ObbTree getObbTree()
    {
        return obbTree;
    }

    public Obb getObb(){
        return obbCil;
    }
}
