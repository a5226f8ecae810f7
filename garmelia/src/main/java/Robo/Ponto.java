/*
 * Bundles a named point's position, an Eixo of x, y, z, with its five Angulos, and forwards each
 * coordinate and angle getter to those two objects. An owner name starts empty and changes only
 * through setOwner.
 */
package Robo;

public class Ponto {
	private Integer ID;
	private String nomePonto;
	private Eixo eixo;
	private Angulos angulos;
        /**
         * Public and unguarded; both constructors leave them at 0, the first through Java's
         * default for float fields.
         */
        public float radianPitch;
        public float radianRoll;
	private String nomePontoOwner; // nome do dono deste ponto

	public Ponto(String nomePonto, Float x, Float y, Float z, Float alfa, Float beta, Float gama, Float elevacao,
			Float rotacao) {
		this.nomePonto = nomePonto;
		eixo = new Eixo(x, y, z);
		angulos = new Angulos(alfa, beta,gama,elevacao,rotacao);
		this.nomePontoOwner = "";
	}
	
	/**
	 * Keeps the given Eixo and Angulos instances themselves, with no copy, so they may be shared
	 * with the caller.
	 */
	public Ponto(String nomePonto,Eixo eixo, Angulos angulos) {
		this.nomePonto = nomePonto;
		this.eixo= eixo;
		this.angulos=angulos;
                this.radianPitch=0;
                this.radianRoll=0;
		this.nomePontoOwner = "";
	}
	
	public void setOwner(String nameOwner){
		this.nomePontoOwner=nameOwner;
	}
	
	public String getOwner(){
		return this.nomePontoOwner;
	}
	
	public Float getX() {
		return eixo.getX();
	}

	public Float getY() {
		return eixo.getY();
	}

	
	public Float getZ() {
		return eixo.getZ();
	}

	public Float getAlfa() {
		return angulos.getAlfa();
	}

	public Float getBeta() {
		return angulos.getBeta();
	}
	
	public Float getElevacao(){
		return angulos.getElevacao();
	}
	
	public Float getGama(){
		return angulos.getGama();
	}

	public String getNomePonto() {
		return nomePonto;
	}

	public Integer getID() {
		return ID;
	}
	
	public Float getRotacao(){
		return angulos.getRotacao();
	}
	
	public Angulos getAngulos(){
		return angulos;
	}
	
	public Eixo getEixo(){
		return eixo;
	}

}
