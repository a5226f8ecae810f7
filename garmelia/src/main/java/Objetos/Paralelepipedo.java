/*
 * Models a rectangular box by width, height, length, name, id, colour and position, and keeps an
 * oriented box of the same sizes as the only root of an ObbTree for collision. The position and
 * angle setters update both the stored value and the Obb, so changes made through the returned
 * arrays do not reach the box.
 */
package Objetos;

import Colisao.Obb;
import Colisao.ObbTree;

public class Paralelepipedo {

    private double altura, largura, comprimento, angulo, anguloX;// altura no eixo y, comprimento ne eixo z e largura no eixo x
    private String nome = new String();
    private int id;
    private double [] posicao = new double[3];
    private float [] cor = new float[3];
    private Obb obbPar = new Obb();
    private double r;
    private ObbTree obbTree = new ObbTree();

    public Paralelepipedo ( double larg, double alt, double comp, String nom)
    {
        altura = alt;
        largura = larg;
        comprimento = comp;
        nome = nom;
        // Half the space diagonal, the radius of the smallest sphere around the centre that holds
        // the box; e.g. sizes 2, 3, 6 give sqrt(4+9+36)/2 = 3.5.
        r = Math.sqrt(altura*altura + comprimento*comprimento + largura*largura)/2f;

        obbPar.setEixoX(1f, 0f, 0f);
        obbPar.setEixoY(0f, 1f, 0f);
        obbPar.setEixoZ(0f, 0f, 1f);

        // Full sizes are passed, the same way as for the cylinder and sphere.
        obbPar.setXExtensao(largura);
        obbPar.setYExtensao(altura);
        obbPar.setZExtensao(comprimento);
        
        obbTree.setRoot(obbPar);
    }

    public void setCor( float [] cores){
       
            cor[0]= cores [0];
            cor[1]= cores [1];
            cor[2]= cores [2];
    }

    /**
     * id is set only here and stays 0 until this is called.
     */
    public void setId(int ide){
        id = ide;
    }

    public void setPosicao(double x, double y, double z)
    {
        posicao[0] = x;
        posicao[1] = y;
        posicao[2] = z;

        obbPar.setCentro(x, y, z);
    }

    /**
     * The Y angle is stored in angulo, which getAngulo returns.
     */
    public void setAnguloY(double ang)
    {
        obbPar.setAnguloY(ang);
        angulo = ang;
    }

    public void setAnguloX(double ang)
    {
        obbPar.setAnguloX(ang);
        anguloX = ang;
    }

    public double getAltura()
    {
        return altura;
    }

    public double getLargura()
    {
        return largura;
    }

    public double getComprimento()
    {
        return comprimento;
    }

    public double getAngulo()
    {
        return angulo;
    }

    public double getAnguloX()
    {
        return anguloX;
    }

    public double [] getPosicao()
    {
        return posicao;
    }

    public int getId(){
        return id;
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

    public Obb getObb()
    {
        return obbPar;
    }
}
