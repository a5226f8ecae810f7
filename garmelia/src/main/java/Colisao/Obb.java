/*
 * Represents an oriented box as three local axis vectors, a center and a half-extent per axis; the
 * angle setters rotate the axes in place. The getters return the internal arrays themselves, so
 * writes through them change the box.
 */
package Colisao;

public class Obb {

    /**
     * Package-visible, so CollisionManager reads and assigns these arrays directly.
     */
    double eixoX[] = new double[3];             // Eixos locais
    double eixoY[] = new double[3];
    double eixoZ[] = new double[3];
    double centro[] = new double[3];            // Centro
    double extensao[] = new double[3];          // Extensao, +/- em cada eixo
    double anguloY,anguloX;                     // angulo do braco do robo scorbot quando setado
    

    public void setCentro(double x, double y, double z) {
        centro[0] = x;
        centro[1] = y;
        centro[2] = z;
    }

    public void setXExtensao(double x) {
        extensao[0] = x;
    }

    public void setYExtensao(double y) {
        extensao[1] = y;
    }

    public void setZExtensao(double z) {
        extensao[2] = z;
    }

    public void setEixoX(double x, double y, double z) {
        eixoX[0] = x;
        eixoX[1] = y;
        eixoX[2] = z;
      
    }
    
    public void setEixoY(double x, double y, double z) {
        eixoY[0] = x;
        eixoY[1] = y;
        eixoY[2] = z;
      
    }
    
    public void setEixoZ(double x, double y, double z) {
        eixoZ[0] = x;
        eixoZ[1] = y;
        eixoZ[2] = z;
      
    }
    /**
     * Rotates the X and Z axes about the world Y axis by ang radians and leaves eixoY unchanged.
     * aux keeps the old x component, because it is overwritten before z is computed. With eixoX
     * (1,0,0) and ang π/2, the result is (0,0,-1). Rotations accumulate across calls, while
     * anguloY keeps only the last angle.
     */
    public void setAnguloY(double ang){
        anguloY = ang;
        double aux;
        aux = eixoX[0];
        eixoX[0] = aux* Math.cos(ang) + eixoX[2]* Math.sin(ang);
        eixoX[2] = eixoX[2]*Math.cos(ang) - aux*Math.sin(ang);
        
        aux = eixoZ[0];
        eixoZ[0] = aux* Math.cos(ang) + eixoZ[2]* Math.sin(ang);
        eixoZ[2] = eixoZ[2]*Math.cos(ang) - aux*Math.sin(ang);
        
        
    }
    
    /**
     * Rotates the Y and Z axes about the world X axis by ang radians and leaves eixoX unchanged.
     * The rotation accumulates in the same way as setAnguloY.
     */
    public void setAnguloX(double ang){
        anguloX = ang;
        double aux;
        aux = eixoY[1];
        eixoY[1] = aux* Math.cos(ang) - eixoY[2]* Math.sin(ang);
        eixoY[2] = aux*Math.sin(ang) + eixoY[2]*Math.cos(ang);
        
        aux = eixoZ[1];
        eixoZ[1] = aux* Math.cos(ang) - eixoZ[2]* Math.sin(ang);
        eixoZ[2] = aux*Math.sin(ang) + eixoZ[2]*Math.cos(ang);
        
        
    }

    public double[] getExtensao(){
      return extensao;
    }

    public double[] getCentro(){
      return centro;
    }

    public double[] getEixoX(){
      return eixoX;
    }

    public double[] getEixoY(){
      return eixoY;
    }

    public double[] getEixoZ(){
      return eixoZ;
    }



}
