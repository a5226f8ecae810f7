package Robo;

/**
 * Coordenadas X, Y, Z de um ponto; e (pitch) e r (roll) começam em 0 e são usados na interpolação.
 */
public class Eixo {
	public float x;
	public float y;
	public float z;
	public float e;
	public float r;

	public Eixo(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Float getX() {
		return x;
	}

	public Float getY() {
		return y;
	}

	public Float getZ() {
		return z;
	}
}
