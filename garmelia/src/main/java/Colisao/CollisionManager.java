/*
 * Detects overlaps between a robot's links, a table and scene objects by comparing oriented
 * bounding box trees with Collision.testeColisaoOBBTree3d, and returns a message naming the first
 * pair that overlaps. The table box is built once in the constructor and reused by every test that
 * involves the table. detectaColisaoScorbot calls testesColisaoCoerenciaSemantica, which runs the
 * link checks of testesColisaoGrupo2 first and runs the object checks of testesColisaoGrupo3
 * (through testeObjetosRobo) only when obj.insideArea() is true. Each test chain stops at its
 * first hit, so the order of the tests decides which pair gets reported. Object boxes are
 * multiplied by 640.0 before they are compared with the robot's link trees.
 */
package Colisao;

import Objetos.ListaObbTrees;
import Objetos.PartManager;

import garmelia.CenaX3D;

public class CollisionManager {

	/**
	 * Table box: axis-aligned and centered at the origin; treeMesa holds it as its root.
	 */
	Obb obbMesa;
	ObbTree obbQ, treeMesa;
	Collision colisao;
	boolean flagSegurandoObjeto;

	public CollisionManager() {
		colisao = new Collision();
		obbMesa = new Obb();
		obbQ = new ObbTree();
		treeMesa = new ObbTree();
		flagSegurandoObjeto = true;
		
		// Definição da OBB da Mesa 
		obbMesa.setEixoX(1, 0, 0);
		obbMesa.setEixoY(0, 1, 0);
		obbMesa.setEixoZ(0, 0, 1);
		obbMesa.setCentro(0, 0, 0);
		// Extents are half-sizes (+/- on each axis), so the table spans 3200 x 20 x 1600 units.
		obbMesa.setXExtensao(1600.0);
		obbMesa.setYExtensao(10.0);
		obbMesa.setZExtensao(800.0);
		treeMesa.setRoot(obbMesa);
		// Fim da Definição da OBB da Mesa
	}

	// #######################################################################################
	// ########################### F. de Colisão (Coer. Semântica) ###########################
	// #######################################################################################    

	public String testesColisaoGrupo1(ObbTree elo, String nomeElo) { // grupo1 - teste elos-mesa
		// Returns null when the link tree does not touch the table.
		if (colisao.testeColisaoOBBTree3d(elo, treeMesa)) {
			return("colisao entre Mesa e "+nomeElo);
		}
		return null;
	}

	public String testesColisaoGrupo2(PartManager obj, CenaX3D robo) { // grupo2 - teste garra-mesa e elos-elos
		// retiraColisao runs before the tests, and indicaColisao1/indicaColisao2 are then called
		// only for the first pair found. The link codes match testeObjetosRobo: 0 base, 1 corpo, 3
		// ante-braço, 4 garra.
		robo.retiraColisao();
		
		// The table is not a robot link, so only indicaColisao1 is called here.
		if (colisao.testeColisaoOBBTree3d(robo.getObbTreeGarra(), treeMesa)) {
			robo.indicaColisao1(4);
			return("Garra e Mesa");
		}
		if (colisao.testeColisaoOBBTree3d(robo.getObbTreeGarra(), robo.getObbTreeBase())) {
			robo.indicaColisao1(4);
			robo.indicaColisao2(0);
			return("Garra e Base");			
		}
		if (colisao.testeColisaoOBBTree3d(robo.getObbTreeGarra(), robo.getObbTreeCorpo())) {
			robo.indicaColisao1(4);
			robo.indicaColisao2(1);
			return("Garra e Corpo");			
		}
		if (colisao.testeColisaoOBBTree3d(robo.getObbTreeAntBraco(), robo.getObbTreeBase())) {
			robo.indicaColisao1(3);
			robo.indicaColisao2(0);
			return("AnteBraco e Base");			
		}
		if (colisao.testeColisaoOBBTree3d(robo.getObbTreeAntBraco(), robo.getObbTreeCorpo())) {
			robo.indicaColisao1(3);
			robo.indicaColisao2(1);
			return("AnteBraco e Corpo");
		}
		return null;
	}

	public String testesColisaoGrupo3(PartManager obj, CenaX3D robo) { // grupo3 - teste elos-objetos
		obj.retiraColisao();
		String mensagem = null;

		if(obj.getNumeroObjetosGerados() > 0){

			// Side 2 is tested only when the gripper test against side 1 fails, so at most one
			// side list is searched per call. In retorno, [0] is the link code (-1 means the held
			// object), [1] indexes getListaNomesObj, and [2] is the position in the side list.
			if(obj.testaObbLado1(robo.getObbTreeGarra())) {
				ListaObbTrees listaObbTrees = obj.getListaObbsLado1();
				int[] retorno = testeObjetosRobo(listaObbTrees, obj, robo);

				if(retorno != null) {
					if(retorno[0] == -1){
						obj.indicaColisaoObjPego();    
						obj.indicaColisaoL1(retorno[2]);
						mensagem = ("Colisao do objeto pego com Objeto "+obj.getListaNomesObj()[retorno[1]]);
					} else {
						robo.indicaColisao1(retorno[0]);
						obj.indicaColisaoL1(retorno[2]);
						if(retorno[0] == 0) mensagem = ("Colisao da Base com Objeto "+obj.getListaNomesObj()[retorno[1]]);
						if(retorno[0] == 1) mensagem = ("Colisao do Corpo com Objeto "+obj.getListaNomesObj()[retorno[1]]);
						if(retorno[0] == 2) mensagem = ("Colisao do Braço com Objeto "+obj.getListaNomesObj()[retorno[1]]);
						if(retorno[0] == 3) mensagem = ("Colisao do Ante-Braço com Objeto "+obj.getListaNomesObj()[retorno[1]]);
						if(retorno[0] == 4) mensagem = ("Colisao da Garra com Objeto "+obj.getListaNomesObj()[retorno[1]]);
					}
				}

			} else if(obj.testaObbLado2(robo.getObbTreeGarra())) {
				ListaObbTrees listaObbTrees = obj.getListaObbsLado2();
				int[] retorno = testeObjetosRobo(listaObbTrees, obj, robo);

				if(retorno != null) {
					if(retorno[0] == -1){
						obj.indicaColisaoObjPego();
						obj.indicaColisaoL2(retorno[2]);
						mensagem = ("Colisao do objeto pego com Objeto "+obj.getListaNomesObj()[retorno[1]]);
					} else {
						robo.indicaColisao1(retorno[0]);
						obj.indicaColisaoL2(retorno[2]);
						if(retorno[0] == 0) mensagem = ("Colisao da Base com Objeto "+obj.getListaNomesObj()[retorno[1]]);
						if(retorno[0] == 1) mensagem = ("Colisao do Corpo com Objeto "+obj.getListaNomesObj()[retorno[1]]);
						if(retorno[0] == 2) mensagem = ("Colisao do Braço com Objeto "+obj.getListaNomesObj()[retorno[1]]);
						if(retorno[0] == 3) mensagem = ("Colisao do Ante-Braço com Objeto "+obj.getListaNomesObj()[retorno[1]]);
						if(retorno[0] == 4) mensagem = ("Colisao da Garra com Objeto "+obj.getListaNomesObj()[retorno[1]]);
					}
				}				
			}
		}
		// Runs retiraColisao again when no message was produced, including when no objects have
		// been generated.
		if(mensagem == null) {
			obj.retiraColisao();
			return null;
		} else {
			return mensagem;
		}
	}

	//retorna o indice do objeto com colisao        
	private int[] testeObjetosRobo(ListaObbTrees listaObbTrees, PartManager obj, CenaX3D robo) {
		int n;
		int[] x = new int[3];
		ObbTree objeto2;
		Obb objeto;

		// Teste de colisao de cada objeto da lista com os elos do robo
		for(n = ((listaObbTrees.tamanho())-1); n > -1; n = n - 1){
			objeto2 = new ObbTree();
			objeto = new Obb();
			objeto.anguloX = listaObbTrees.getObbTree(n).getRoot().anguloX;
			objeto.anguloY = listaObbTrees.getObbTree(n).getRoot().anguloY;
			objeto.eixoX = listaObbTrees.getObbTree(n).getRoot().eixoX;
			objeto.eixoY = listaObbTrees.getObbTree(n).getRoot().eixoY;
			objeto.eixoZ = listaObbTrees.getObbTree(n).getRoot().eixoZ;
			objeto.centro[0] = listaObbTrees.getObbTree(n).getRoot().centro[0]*640.0;
			objeto.centro[1] = (listaObbTrees.getObbTree(n).getRoot().centro[1]+0.48)*640.0;
			objeto.centro[2] = listaObbTrees.getObbTree(n).getRoot().centro[2]*640.0;
			objeto.extensao[0] = listaObbTrees.getObbTree(n).getRoot().extensao[0]*640.0;
			objeto.extensao[1] = listaObbTrees.getObbTree(n).getRoot().extensao[1]*640.0;
			objeto.extensao[2] = listaObbTrees.getObbTree(n).getRoot().extensao[2]*640.0;
			objeto2.setRoot(objeto);
			// While the robot holds an object, a box is built at the gripper point from
			// getPontoX/Y/Z, used without scaling, with extents scaled by 640. It is tested
			// against the list object (code -1) and then against the ante-braço, braço, corpo and
			// base (codes 3, 2, 1, 0). Those link tests return the link code but still report list
			// index n.
			if(robo.getPego()){
				ObbTree objeto4 = new ObbTree();
				Obb objeto3 = new Obb();
				objeto3.anguloX = obj.getObbTreeObjPego().getRoot().anguloX;
				objeto3.anguloY = obj.getObbTreeObjPego().getRoot().anguloY;
				objeto3.eixoX = obj.getObbTreeObjPego().getRoot().eixoX;
				objeto3.eixoY = obj.getObbTreeObjPego().getRoot().eixoY;
				objeto3.eixoZ = obj.getObbTreeObjPego().getRoot().eixoZ;
				objeto3.centro[0] = robo.getPontoX().floatValue();
				objeto3.centro[1] = robo.getPontoY().floatValue();
				objeto3.centro[2] = robo.getPontoZ().floatValue();
				objeto3.extensao[0] = obj.getObbTreeObjPego().getRoot().extensao[0]*640.0;
				objeto3.extensao[1] = obj.getObbTreeObjPego().getRoot().extensao[1]*640.0;
				objeto3.extensao[2] = obj.getObbTreeObjPego().getRoot().extensao[2]*640.0;
				objeto4.setRoot(objeto3);
				if(colisao.testeColisaoOBBTree3d(objeto4, objeto2)) {
					x[0] = -1;
					// The side is chosen by the sign of the scaled x center: a value <= 0 reads
					// lista1[n] and a value > 0 reads lista2[n]. For example, x -0.1 scales to -64
					// and reads lista1.
					if(objeto.centro[0] <= 0) x[1] =	obj.lista1[n];
					if(objeto.centro[0] > 0) x[1] = obj.lista2[n];
					x[2] = n;
					return x;
				}else if (colisao.testeColisaoOBBTree3d(robo.getObbTreeAntBraco(), objeto4)) {
					x[0] = 3;
					if(objeto.centro[0] <= 0) x[1] = obj.lista1[n];
					if(objeto.centro[0] > 0) x[1] = obj.lista2[n];
					x[2] = n;
					return x;
				}else if (colisao.testeColisaoOBBTree3d(robo.getObbTreeBraco(), objeto4)) {
					x[0] = 2;
					if(objeto.centro[0] <= 0) x[1] = obj.lista1[n];
					if(objeto.centro[0] > 0) x[1] = obj.lista2[n];
					x[2] = n;
					return x;
				}else if(colisao.testeColisaoOBBTree3d(robo.getObbTreeCorpo(), objeto4)) {
					x[0] = 1;
					if(objeto.centro[0] <= 0) x[1] = obj.lista1[n];
					if(objeto.centro[0] > 0) x[1] = obj.lista2[n];
					x[2] = n;
					return x;
				}else if(colisao.testeColisaoOBBTree3d(robo.getObbTreeBase(), objeto4)) {
					x[0] = 0;
					if(objeto.centro[0] <= 0) x[1] = obj.lista1[n];
					if(objeto.centro[0] > 0) x[1] = obj.lista2[n];
					x[2] = n;
					return x;
				}
			}
			// The list object itself is tested against the links in the order garra, ante-braço,
			// braço, corpo, base.
			if (colisao.testeColisaoOBBTree3d(robo.getObbTreeGarra(), objeto2)) {
				x[0] = 4;
				if(objeto.centro[0] <= 0) x[1] =	obj.lista1[n];
				if(objeto.centro[0] > 0) x[1] = obj.lista2[n];
				x[2] = n;
				return x;
			}else if (colisao.testeColisaoOBBTree3d(robo.getObbTreeAntBraco(), objeto2)) {
				x[0] = 3;
				if(objeto.centro[0] <= 0) x[1] = obj.lista1[n];
				if(objeto.centro[0] > 0) x[1] = obj.lista2[n];
				x[2] = n;
				return x;
			}else if (colisao.testeColisaoOBBTree3d(robo.getObbTreeBraco(), objeto2)) {
				x[0] = 2;
				if(objeto.centro[0] <= 0) x[1] = obj.lista1[n];
				if(objeto.centro[0] > 0) x[1] = obj.lista2[n];
				x[2] = n;
				return x;
			}else if(colisao.testeColisaoOBBTree3d(robo.getObbTreeCorpo(), objeto2)) {
				x[0] = 1;
				if(objeto.centro[0] <= 0) x[1] = obj.lista1[n];
				if(objeto.centro[0] > 0) x[1] = obj.lista2[n];
				x[2] = n;
				return x;
			}else if(colisao.testeColisaoOBBTree3d(robo.getObbTreeBase(), objeto2)) {
				x[0] = 0;
				if(objeto.centro[0] <= 0) x[1] = obj.lista1[n];
				if(objeto.centro[0] > 0) x[1] = obj.lista2[n];
				x[2] = n;
				return x;
			}
		}
		// Returns null for an empty list or when nothing overlaps.
		return null;
	}

	/**
	 * Tests the stored OBB trees as they are, without the 640 conversion, from the last index
	 * down, and returns a fixed label for the first hit.
	 */
	private String forcaBrutaObjetosElo(ListaObbTrees listaObbTrees, PartManager obj, CenaX3D robo){
		int n = listaObbTrees.tamanho();
		for(; n > 0; n--) {
			// Teste de colisao
			if(colisao.testeColisaoOBBTree3d(robo.getObbTreeAntBraco(), listaObbTrees.getObbTree(n-1))){
				return("FAntBraco Objeto");
			}
			if(colisao.testeColisaoOBBTree3d(robo.getObbTreeBraco(), listaObbTrees.getObbTree(n-1))){
				return("FBraco Objeto");
			}
			if (colisao.testeColisaoOBBTree3d(robo.getObbTreeCorpo(), listaObbTrees.getObbTree(n-1))) {
				return("FCorpo Objeto");
			}
			if (colisao.testeColisaoOBBTree3d(robo.getObbTreeBase(), listaObbTrees.getObbTree(n-1))) {
				return("FBase Objeto");
			}
			if (colisao.testeColisaoOBBTree3d(robo.getObbTreeGarra(), listaObbTrees.getObbTree(n-1))) {
				return("FGarra Objeto");
			}
			// The held object's tree is compared only while isSegurandoObj() is true.
			if(obj.isSegurandoObj()) {
				if(colisao.testeColisaoOBBTree3d(obj.getObbTreeObjPego(), listaObbTrees.getObbTree(n-1))) {
					return("FObjeto Objeto - teste");
				}
			}
		}
		return null;
	}
	
	/**
	 * Searches side 1 first, then side 2, then link pairs with the table and with other links. It
	 * returns the string "Nao Existe Colisao" instead of null when nothing overlaps.
	 */
	private String forcaBruta(PartManager obj, CenaX3D robo ){
		ListaObbTrees listaObbTrees = obj.getListaObbsLado1();
		String retorno = forcaBrutaObjetosElo(listaObbTrees, obj, robo);
		if(retorno != null) {
			return retorno;
		}

		listaObbTrees = obj.getListaObbsLado2();
		retorno = forcaBrutaObjetosElo(listaObbTrees, obj, robo);
		if(retorno != null) {
			return retorno;
		}
		
		// detecta colisão com os elos
		if (colisao.testeColisaoOBBTree3d(robo.getObbTreeBraco(), treeMesa)) {
			return("FBraco e Mesa");
		}
		if (colisao.testeColisaoOBBTree3d(robo.getObbTreeBraco(), robo.getObbTreeBase())) {
			return("FBraco e Base");
		}			
		if (colisao.testeColisaoOBBTree3d(robo.getObbTreeBraco(), robo.getObbTreeCorpo())) {
			return("FBraco e Corpo");
		}			
		if (colisao.testeColisaoOBBTree3d(robo.getObbTreeAntBraco(), treeMesa)){
			return("FAntBraco e Mesa");
		}
		if (colisao.testeColisaoOBBTree3d(robo.getObbTreeAntBraco(), robo.getObbTreeBase())) {
			return("FAntBraco e Base");
		}
		
		if (colisao.testeColisaoOBBTree3d(robo.getObbTreeGarra(), treeMesa)) {
			return("FGarra e Mesa");
		}
		if (colisao.testeColisaoOBBTree3d(robo.getObbTreeGarra(), robo.getObbTreeBase())) {
			return("FGarra e Base");
		}
		if (colisao.testeColisaoOBBTree3d(robo.getObbTreeGarra(), robo.getObbTreeCorpo())) {
			return("FGarra e Corpo");
		}
		if (colisao.testeColisaoOBBTree3d(robo.getObbTreeGarra(), robo.getObbTreeAntBraco())) {
			return("FGarra e AntBraco");
		}

		return "Nao Existe Colisao";
	}

	/**
	 * Never returns null; a miss yields "Nao houve Colisao". testesColisaoGrupo1 is not part of
	 * this chain.
	 */
	public String testesColisaoCoerenciaSemantica(PartManager obj, CenaX3D robo){
		String mensagem = testesColisaoGrupo2(obj, robo);
		if(mensagem != null) return mensagem;

		if(obj.insideArea()){
			mensagem = testesColisaoGrupo3(obj, robo);
			if(mensagem != null) return mensagem;
		}

		return "Nao houve Colisao";
	}
	
	public String detectaColisaoScorbot(PartManager obj, CenaX3D robo) {

		String colisao = testesColisaoCoerenciaSemantica(obj, robo);
		
		return colisao;
	}

	/**
	 * Scales the OBB center by 640 in place before testing, and divides it back before every
	 * return, so the caller's box returns to its original coordinates up to floating-point
	 * rounding (for example, 0.5 becomes 320 and then 0.5 again). The links are tested in the
	 * order ante-braço, braço, corpo, base, garra.
	 */
	public boolean testaColisaoObbRobo(ObbTree obb, CenaX3D robo){
		obb.getRoot().setCentro(obb.getRoot().getCentro()[0]*640.0, obb.getRoot().getCentro()[1]*640.0, obb.getRoot().getCentro()[2]*640.0);
		if(colisao.testeColisaoOBBTree3d(robo.getObbTreeAntBraco(), obb)){	
			obb.getRoot().setCentro(obb.getRoot().getCentro()[0]/640.0, obb.getRoot().getCentro()[1]/640.0, obb.getRoot().getCentro()[2]/640.0);
			return true;
		}
		else if (colisao.testeColisaoOBBTree3d(robo.getObbTreeBraco(), obb)) {
			obb.getRoot().setCentro(obb.getRoot().getCentro()[0]/640.0, obb.getRoot().getCentro()[1]/640.0, obb.getRoot().getCentro()[2]/640.0);
			return true;
		}
		else if (colisao.testeColisaoOBBTree3d(robo.getObbTreeCorpo(), obb)) {
			obb.getRoot().setCentro(obb.getRoot().getCentro()[0]/640.0, obb.getRoot().getCentro()[1]/640.0, obb.getRoot().getCentro()[2]/640.0);
			return true;
		}
		else if (colisao.testeColisaoOBBTree3d(robo.getObbTreeBase(), obb)) {
			obb.getRoot().setCentro(obb.getRoot().getCentro()[0]/640.0, obb.getRoot().getCentro()[1]/640.0, obb.getRoot().getCentro()[2]/640.0);
			return true;
		}
		else if (colisao.testeColisaoOBBTree3d(robo.getObbTreeGarra(), obb)) {
			obb.getRoot().setCentro(obb.getRoot().getCentro()[0]/640.0, obb.getRoot().getCentro()[1]/640.0, obb.getRoot().getCentro()[2]/640.0);
			return true;
		}

		obb.getRoot().setCentro(obb.getRoot().getCentro()[0]/640.0, obb.getRoot().getCentro()[1]/640.0, obb.getRoot().getCentro()[2]/640.0);
		return false;
	}

}
