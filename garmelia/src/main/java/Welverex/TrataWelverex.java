/*
 * Decides whether the gripper can grasp the object with a given id in a ListaQuadrante, returning
 * APROVADO (1) or the negative code of the first test that failed. welverex classifies the object
 * as sphere, cylinder or box, then runs the exclusion tests (work area, rear sector, size,
 * proximity). Only if all of these pass does it run the confirmation tests (approach angle, then
 * geometric slack). Proximity and geometric slack read the Garra's PFP, and the approach tests
 * read its axis vectors, so setPFP and setOrientacao must be called before welverex.
 */
package Welverex;

import Objetos.Cilindro;
import Objetos.Esfera;
import Objetos.ListaQuadrante;
import Objetos.Paralelepipedo;

public class TrataWelverex {
	
	// Constantes
	public static final int APROVADO = 1;
	public static final int ERRO_BOUNDING_BOX_TRABALHO = -1;
	public static final int ERRO_FATIA_TRASEIRA = -2;
	public static final int ERRO_TAMANHO_OBJETO_GARRA = -3;
	public static final int ERRO_PROXIMIDADE = -4;
	public static final int ERRO_ABORDAGEM = -5;
	public static final int ERRO_FG_Z = -6;
	public static final int ERRO_FG_X = -7;
	public static final int ERRO_FG_Y = -8;

	/**
	 * deltaAb is an angular tolerance in radians, compared against acos results; piDeltaGe is the
	 * per-axis distance slack used by the geometric test.
	 */
	public static int welverex(ListaQuadrante lista, int id, Garra g, double deltaAb, double piDeltaGe) {	// Retorno positivo indica preensão aprovada
		char obj;
		
		// The type string is matched by prefix: class Objetos.E gives a sphere, class Objetos.C a
		// cylinder, and any other type falls to the box case and is read as a Paralelepipedo.
		if (lista.tipoComponente(id).startsWith("class Objetos.E"))
			obj = 'E';
		else if (lista.tipoComponente(id).startsWith("class Objetos.C"))
			obj = 'C';
		else
			obj = 'P';
		
		int ret = exclusao(lista, id, obj, g);
		
		if (ret < 0)
			return ret; // Exclusão reprovou a preensão
		else
			return confirmacao(lista, id, obj, g, deltaAb, piDeltaGe);
	}
	
	/*
	 *      EXCLUSÃO
	 */
	
	private static int exclusao(ListaQuadrante lista, int id, char obj, Garra g) {
		// Tests run in this order and the first failure decides the returned code, so reordering
		// changes which error is reported when several apply.
		if (!boundingBoxTrabalho(lista, id))
			return ERRO_BOUNDING_BOX_TRABALHO;
		if (!fatiaTraseira(lista, id))
			return ERRO_FATIA_TRASEIRA;
		if (!tamanhoObjetoGarra(lista, id, g))
			return ERRO_TAMANHO_OBJETO_GARRA;
		if (!proximidade(lista, id, obj, g))
			return ERRO_PROXIMIDADE;
		
		return APROVADO;
	}
	
	private static boolean boundingBoxTrabalho(ListaQuadrante lista, int id) {
		// Only x and z of the root OBB centre are limited, inclusively, to the same bound on both
		// sides; y is not checked. A centre at x = 1.0 is rejected.
		if (lista.getObbTreePos(id).getRoot().getCentro()[0] < -0.9524999999999999)
			return false;
		if (lista.getObbTreePos(id).getRoot().getCentro()[0] > 0.9524999999999999)
			return false;

		if (lista.getObbTreePos(id).getRoot().getCentro()[2] < -0.9524999999999999)
			return false;
		if (lista.getObbTreePos(id).getRoot().getCentro()[2] > 0.9524999999999999)
			return false;
		
		return true;
	}
	
	private static boolean fatiaTraseira(ListaQuadrante lista, int id) {
		// atan2(z, -x) gives the centre's direction around the vertical axis, and negative results
		// are moved into [0, 2π). Example: x = -1, z = -0.5 gives about -0.464, shifted to about
		// 5.820, which is above the limit and rejected; x = 0, z = -1 gives 3π/2 ≈ 4.712 and
		// passes.
		double angulo = Math.atan2(lista.getObbTreePos(id).getRoot().getCentro()[2], -lista.getObbTreePos(id).getRoot().getCentro()[0]); 
		if (angulo < 0)
			angulo += 2 * Math.PI;
		if (angulo > 5.410520681182422)
			return false;
		
		return true;
	}
	
	private static boolean tamanhoObjetoGarra(ListaQuadrante lista, int id, Garra g) {
    	// Passes when the smallest root OBB extent is at most Garra.O: extents (0.3, 0.1, 0.5)
    	// give 0.1 ≤ 0.1125 and pass.
    	if (Math.min(lista.getObbTreePos(id).getRoot().getExtensao()[0], Math.min(lista.getObbTreePos(id).getRoot().getExtensao()[1], lista.getObbTreePos(id).getRoot().getExtensao()[2])) > Garra.O)
    		return false;
		
    	return true;
	}
	
	private static boolean proximidade(ListaQuadrante lista, int id, char obj, Garra g) {
	    double dist, R;
	    
	    if (obj == 'E') {
		    Esfera e = lista.getComponenteEsfera(id);
		    dist = distanciaPontoPonto(e.getObbTree().getRoot().getCentro(), g.getPFP());
		    // Both sides are squared, dist by distanciaPontoPonto and R as radius times radius, so
		    // no square root is needed. Centre (0,0,0), PFP (0,0.48,0.3) and radius 0.5 give 0.09
		    // ≤ 0.25, which passes.
		    R = e.getRaioEsferaEnv() * e.getRaioEsferaEnv();
	    } else if (obj == 'C') {
		    Cilindro c = lista.getComponenteCilindro(id);
		    dist = distanciaPontoPonto(c.getObbTree().getRoot().getCentro(), g.getPFP());
		    R = c.getRaioEsferaEnv() * c.getRaioEsferaEnv();
	    } else {
	    	Paralelepipedo p = lista.getComponenteParalelepipedo(id);
		    dist = distanciaPontoPonto(p.getObbTree().getRoot().getCentro(), g.getPFP());
		    R = p.getRaioEsferaEnv() * p.getRaioEsferaEnv();
	    }
    
		if (dist > R)
			return false;
		
		return true;
	}
	
	/*
	 *      CONFIRMAÇÃO
	 */

	private static int confirmacao(ListaQuadrante lista, int id, char obj, Garra g, double deltaAb, double piDeltaGe) {
		// Only a non-negative approach result lets the geometric test run.
		int ret = folgaAbordagem(lista, id, obj, g, deltaAb);
		
		if (ret < 0)
			return ret; // Folga de abordagem reprovou a preensão
		else
			return folgaGeometrica(lista, id, obj, g, piDeltaGe);
	}
	
	/*
	 *    CONDIÇÃO FOLGA ABORDAGEM
	 */
	
	private static int folgaAbordagem(ListaQuadrante lista, int id, char obj, Garra g, double deltaAb) {
		if (obj == 'C') {
			return folgaAbordagemCilindro(lista.getComponenteCilindro(id), g, deltaAb);
		} else if (obj == 'P') {
			return folgaAbordagemParalelepipedo(lista.getComponenteParalelepipedo(id), g, deltaAb);
		}
		
		// Spheres reach here and always pass the approach condition.
		return APROVADO;		
	}
	
	private static int folgaAbordagemCilindro(Cilindro c, Garra g, double deltaAb) {
	    double angulo;
	    
	    /* Verifica se o ângulo formado entre o raio (eixo y) do cilindro e o vetor de alcance
		 * (ap), com relação à sua base, é menor ou igual que ∆Ab.
		 */
	    angulo = anguloEntreVetores(c.getObbTree().getRoot().getEixoY(), g.getApg());
	    // acos returns [0, π], so testing both angulo and π - angulo accepts the axis pointing
	    // either way along apg.
	    if ((angulo <= deltaAb) || (Math.PI - angulo <= deltaAb)) {
	    	return APROVADO;
	    } else if ((angulo >= Math.PI / 2 - deltaAb) && (angulo <= Math.PI / 2 + deltaAb)) {
		    // Reached when the cylinder's Y axis is within deltaAb of perpendicular to apg; upg
		    // must then be parallel or perpendicular to that axis, within deltaAb.
		    angulo = anguloEntreVetores(g.getUpg(), c.getObbTree().getRoot().getEixoY());
		    if ((angulo <= deltaAb) || (Math.PI - angulo <= deltaAb)) {
		    	return APROVADO;
		    } else if ((angulo >= Math.PI / 2 - deltaAb) && (angulo <= Math.PI / 2 + deltaAb)) {
		    	return APROVADO;
		    } else {
		    	return ERRO_ABORDAGEM;
		    }
	    } else {
		    // Oblique case, accepted only when the Y axis is perpendicular to elg within deltaAb.
		    // With deltaAb = 0.1 and an apg angle of 1.0, neither [0, 0.1] or [3.04, π] nor [1.47,
		    // 1.67] holds, so this branch runs.
		    angulo = anguloEntreVetores(c.getObbTree().getRoot().getEixoY(), g.getElg());
		    if ((angulo >= Math.PI / 2 - deltaAb) && (angulo <= Math.PI / 2 + deltaAb)) {
		    	return APROVADO;
		    } else {
		    	return ERRO_ABORDAGEM;
		    }
	    }		
	}
	
	private static int folgaAbordagemParalelepipedo(Paralelepipedo p, Garra g, double deltaAb) {
	    double angulo;
	    
	    // Passes once any of the box's X, Y, Z axes is parallel or antiparallel to elg within
	    // deltaAb; each condition reassigns angulo before its π - angulo test, and the checks stop
	    // at the first match.
	    if (((angulo = anguloEntreVetores(p.getObbTree().getRoot().getEixoX(), g.getElg())) <= deltaAb) || (Math.PI - angulo <= deltaAb)) {
	    	return APROVADO;
	    } else if (((angulo = anguloEntreVetores(p.getObbTree().getRoot().getEixoY(), g.getElg())) <= deltaAb) || (Math.PI - angulo <= deltaAb)) {
	    	return APROVADO;
	    } else if (((angulo = anguloEntreVetores(p.getObbTree().getRoot().getEixoZ(), g.getElg())) <= deltaAb) || (Math.PI - angulo <= deltaAb)) {
	    	return APROVADO;
	    } else {
	    	return ERRO_ABORDAGEM;
	    }
	}

	/*
	 *    CONDIÇÃO FOLGA GEOMÉTRICA
	 */
	
	private static int folgaGeometrica(ListaQuadrante lista, int id, char obj, Garra g, double piDeltaGe) {
    	double[] centro;
    	
		if (obj == 'E') {
		    Esfera e = lista.getComponenteEsfera(id);
	    	// Uses the component's position rather than its OBB centre, raised by the same 0.48 in
	    	// y that distanciaPontoPonto applies.
	    	centro = new double[] {e.getPosicao()[0], e.getPosicao()[1] + 0.48, e.getPosicao()[2]};
		} else if (obj == 'C') {
		    Cilindro c = lista.getComponenteCilindro(id);
	    	centro = new double[] {c.getPosicao()[0], c.getPosicao()[1] + 0.48, c.getPosicao()[2]};
		} else {
	    	Paralelepipedo p = lista.getComponenteParalelepipedo(id);
	    	centro = new double[] {p.getPosicao()[0], p.getPosicao()[1] + 0.48, p.getPosicao()[2]};
		}
    	
    	return testeFolgaGeometrica(centro, g, piDeltaGe);
	}
	
	private static int testeFolgaGeometrica(double[] pontoCentralFolga, Garra g, double deltaGe) {
		// A branch fires when its axis difference to PFP exceeds deltaGe and is the largest of the
		// three, with ties going to X, then Y; the result is APROVADO exactly when every
		// difference is at most deltaGe. Differences (0.02, 0.05, 0.01) with deltaGe 0.03 return
		// ERRO_FG_Y.
		if ((Math.abs(pontoCentralFolga[0] - g.getPFP()[0]) > deltaGe) && (Math.abs(pontoCentralFolga[0] - g.getPFP()[0]) >= Math.abs(pontoCentralFolga[1] - g.getPFP()[1])) && (Math.abs(pontoCentralFolga[0] - g.getPFP()[0]) >= Math.abs(pontoCentralFolga[2] - g.getPFP()[2])))
			return ERRO_FG_X;
		else if ((Math.abs(pontoCentralFolga[1] - g.getPFP()[1]) > deltaGe) && (Math.abs(pontoCentralFolga[1] - g.getPFP()[1]) >= Math.abs(pontoCentralFolga[0] - g.getPFP()[0])) && (Math.abs(pontoCentralFolga[1] - g.getPFP()[1]) >= Math.abs(pontoCentralFolga[2] - g.getPFP()[2])))
			return ERRO_FG_Y;
		else if ((Math.abs(pontoCentralFolga[2] - g.getPFP()[2]) > deltaGe) && (Math.abs(pontoCentralFolga[2] - g.getPFP()[2]) >= Math.abs(pontoCentralFolga[0] - g.getPFP()[0])) && (Math.abs(pontoCentralFolga[2] - g.getPFP()[2]) >= Math.abs(pontoCentralFolga[1] - g.getPFP()[1])))
			return ERRO_FG_Z;
		
		return APROVADO;
	}
	
	/*
	 *    FUNÇÕES GENÉRICAS
	 */
	
	// Distância ao quadrado, com o ponto a deslocado 0.48 em y
	private static double distanciaPontoPonto(double[] a, double[] b) {
		// Callers must compare the result against squared lengths, as proximidade does.
		return (Math.pow(a[0] - b[0], 2) + Math.pow(a[1] + 0.48 - b[1], 2) + Math.pow(a[2] - b[2], 2));
	}
	
	private static double anguloEntreVetores(double[] v1, double[] v2) {
		// The normalised dot product is fed to acos, giving [0, π]. A zero-length vector makes the
		// quotient NaN, and every comparison with NaN is false, so each caller's tests on that
		// angle fail.
		return Math.acos((v1[0] * v2[0] + v1[1] * v2[1] + v1[2] * v2[2]) / (Math.sqrt(v1[0] * v1[0] + v1[1] * v1[1] + v1[2] * v1[2]) * Math.sqrt(v2[0] * v2[0] + v2[1] * v2[1] + v2[2] * v2[2])));
	}
	
}
