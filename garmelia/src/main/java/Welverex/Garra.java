package Welverex;

import Colisao.Obb;

/**
 * Holds fixed gripper dimensions and the current pose. Setters store the given arrays without
 * copying, so later changes by the caller show through the getters.
 */
public class Garra {

	// Parâmetros
    public static final double H = 0.25875;   // Altura do corte em relação à base do cone
    public static final double A = 0.099;     // Altura da garra     
    public static final double L = 0.036;     // Largura geral do cone
    public static final double P = 0.036;     // Largura dos dedos do cone
    public static final double O = 0.1125;    // Maior objeto capaz de ser preso
    
    // Orientação do robô
    private double[] pfp;   // Ponto na frente da ponta do braço
    private double[] upg;   // Vetor de direção da garra (paralelo aos dedos do cone)
    private double[] apg;   // Vetor de direção do alinhamento (contra a extremidade posterior do cone)
	private double[] elg;	// Vetor da espessura dos dedos da garra
	
	// Setters

	public void setPFP(double[] p){
		pfp = p;
	}
	
	/**
	 * Box axes X, Y, Z become upg, apg, elg in that order. Swapping them changes which axis every
	 * approach test in TrataWelverex uses.
	 */
	public void setOrientacao(Obb o) {
    	this.upg = o.getEixoX();
    	this.apg = o.getEixoY();
    	this.elg = o.getEixoZ();
    }
    
    public void setOrientacao(double[] up, double[] ap, double[] el) {
    	this.upg = up;
    	this.apg = ap;
    	this.elg = el;
    }

	// Getters

	public double[] getPFP(){
		return pfp;
	}

    public double[] getUpg() {
    	return upg;
    }
    
    public double[] getApg() {
    	return apg;
    }

    public double[] getElg() {
    	return elg;
    }
}
