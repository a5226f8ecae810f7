/*
 * Holds five angle values and, through toArray, packs them into a 5x4 table: the first three
 * columns of each row are fixed 0/1 patterns and column 3 holds the angles in the order alfa,
 * beta, gama, elevacao, rotacao.
 */
package Robo;

public class Angulos {
	private Float alfa;
	private Float beta;
	private Float gama;
	private Float elevacao;
	private Float rotacao;

	public Angulos(Float alfa, Float beta, Float gama, Float elevacao, Float rotacao) {
		this.alfa = alfa;
		this.beta = beta;
		this.gama=gama;
		this.elevacao=elevacao;
		this.rotacao=rotacao;
	}

	public Float getAlfa() {
		return alfa;
	}

	public Float getBeta() {
		return beta;
	}
	
	public Float getElevacao() {
		return elevacao;
	}
	
	public Float getGama() {
		return gama;
	}
	
	public Float getRotacao() {
		return rotacao;
	}

	public float[][] toArray() {
		// Unboxing any null angle here throws NullPointerException.
		float[][] temp = { { 0, 1, 0, alfa }, { 0, 0, 1, beta },{0,0,1,gama},{0,0,1,elevacao},{0,1,0,rotacao} };
		System.out.println("To Array"+temp[0][3]+temp[1][3]+temp[2][3]+temp[3][3]+temp[4][3]);
		return temp;
	}
}
