/*
 * Places parallelepipeds, cylinders and spheres into an X3D scene built around a robot, and keeps
 * the bookkeeping used for placement, collision highlighting and grasping. Each object is turned
 * into an X3D markup string, parsed by the browser, stored as root nodes in filhoObj and attached
 * to the group named "obj" through its addChildren and removeChildren fields. One integer id ties
 * together a filhoObj slot, a ListaQuadrante position and the entries of lista1 (objects at x <=
 * 0) and lista2 (objects at x > 0). indicaColisaoL1/L2 swap an object's nodes for a red copy and
 * remember the original color in the shared fields color and ind2; retiraColisao reads those same
 * fields to undo it, so it restores only the most recent highlight. The constructor caches the
 * scene fields through getEventIn, so it must finish before setString, setString2, TiraObj or
 * limpaMesa can work.
 */
package Objetos;

import Colisao.Collision;
import Colisao.CollisionManager;
import Colisao.Obb;
import Colisao.ObbTree;

import org.web3d.x3d.sai.Browser;
import org.web3d.x3d.sai.MFNode;
import org.web3d.x3d.sai.X3DNode;
import org.web3d.x3d.sai.X3DScene;

import garmelia.CenaX3D;

/**
 * Object ids are used as array indices with no bounds checks, so every structure indexed by id is
 * limited to 30 entries.
 */
public class PartManager{
	
	public static final int ERRO_OBJETO_PEGO = -10;
        public CollisionManager detCol = new CollisionManager();
	private Browser browser;
	private MFNode removeChildren;
	private MFNode addChildren;
	/**
	 * Original RGB color of the object most recently highlighted by indicaColisaoL1/L2, read back
	 * by retiraColisao; a second highlight before retiraColisao overwrites it.
	 */
	private float[] color = new float[3];
        /**
         * Set to true by graspPart; read by isSegurandoObj, which gates atualizaObbObjetoPego.
         */
        private boolean segurandoObjt = false;
    // guarda o id do objeto em colisao
        private int idObjColidente = -1;
        private int flagColPego = -1;
        public int qtdObjetos;       //conta numero de objetos que serao gerados
        /**
         * adicionaLista1/2 and retiraLista1/2 change this total together with the per-side counts,
         * but retiraObjQuadrante and insereObjQuadrante change only the per-side counts.
         */
        public int numObj = 0; //conta numero de objetos na cena
        public int numObjL1 = 0; //conta numero de objetos na lista do lado do robo
        public int numObjL2 = 0; //conta numero de objetos na lista oposta ao robo
        /**
         * Id of the grasped object, or -1 when none has been grasped; graspPart sets it and uses
         * it to index filhoObj.
         */
        public int idObjPego; 
	
	/**
	 * Slot k holds the root nodes parsed from object k's X3D string; TiraObj and limpaMesa set it
	 * back to null, and setString2 refills it in place, so id 30 or higher throws
	 * ArrayIndexOutOfBoundsException.
	 */
	X3DNode[][] filhoObj = new X3DNode[30][];
	
	/**
	 * Parallel to nomeCores: cores[i] is the RGB triple, components 0 to 1 as X3D diffuseColor
	 * expects, for the color named nomeCores[i].
	 */
	private float[][] cores = {{0,0,1},{0.5f,0,0.5f},{0,1,0},{0,1,1},{1,0,1},{1,1,0},{1,1,1}};
	private String[] nomeCores = {"azul","violeta","verde","ciano","rosa","amarelo","branco"};
	
	
	/**
	 * Next free filhoObj slot for setString; limpaMesa resets it to 0.
	 */
	int id = 0;
	int id2 = 0;
	/**
	 * Object id, not list position, of the object most recently highlighted; retiraColisao
	 * rebuilds this id.
	 */
	int ind2 = 0;
	public int[] lista1 = new int[30]; //vetor que referencia os objetos do lado 1 (robo), salva ids de posicao da lista principal
	public int[] lista2 = new int[30]; //vetor que referencia os objetos do lado 2 (oposto do robo), salva ids de posicao da lista principal
        /**
         * Rebuilt from lista1 and lista2 by carregaListasObb each time a side list changes through
         * grasping or insertion.
         */
        private ListaObbTrees listaObbTreesLado1 = new ListaObbTrees();
        private ListaObbTrees listaObbTreesLado2 = new ListaObbTrees();
        
	/**
	 * Store of shape components; its positions are the object ids used by filhoObj, lista1 and
	 * lista2.
	 */
	private ListaQuadrante lista = new ListaQuadrante(2.4,0,1.2,0);
	
        
        private Obb obbBase = new Obb(); //OBB base que o objeto nao poderah ultrapassar
        private ObbTree treeBase = new ObbTree(); //OBB TREE base que o objeto nao poderah ultrapassar
        private Obb obbL1 = new Obb(); //OBB base que o objeto nao poderah ultrapassar do lado do robo
        private ObbTree treeL1 = new ObbTree(); // OBB TREE  p teste
        private Obb obbL2 = new Obb(); //OBB base que o objeto nao poderah ultrapassar do lado oposto do robo
        private ObbTree treeL2 = new ObbTree(); // OBB TREE  ultrapassar do lado oposto do robo  p teste
        
        private X3DScene mainScene;
	private X3DNode root;
	public CenaX3D cena;
	
	
	/**
	 * Needs a scene that contains nodes named "ROBO" and "obj": root becomes the source of the
	 * route built in graspPart, and getEventIn reads obj's fields.
	 */
	public PartManager (CenaX3D cena){
		this.cena = cena;
		mainScene = cena.getMainScene();
		root = mainScene.getNamedNode("ROBO");
		idObjPego = -1;
		// Must run before any object is added or removed, because addChildren and removeChildren
		// stay null until it runs.
		getEventIn();
               
               //Conjunto de coodenadas que sao a referencia para objetos criados nao ultrapassarem a mesa
               //OBB tree PRINCIPAL da cena que servira como comparador para OBb tree criada para ser comparada
               obbBase.setCentro(0.0, 0.0, 0.0);
               // The base box treeBase is tested by testaObjLista1/2 after the candidate's root
               // center has been scaled by 640.
               obbBase.setXExtensao(0.4);
               obbBase.setYExtensao(0.9);
               obbBase.setZExtensao(0.4);
               obbBase.setEixoX(1.0,0.0,0.0);
               obbBase.setEixoY(0.0,1.0,0.0);
               obbBase.setEixoZ(0.0,0.0,1.0);
               treeBase.setRoot(obbBase);
               
               // Side-1 region, centered on the negative x side to match the x <= 0 rule of
               // testaObbLado1; its Z extent is 1 while side 2 uses 0.6.
               obbL1.setCentro( -0.6, 0.0, 0.0);
               obbL1.setXExtensao(1.2);
               obbL1.setYExtensao(6);
               obbL1.setZExtensao(1);
               obbL1.setEixoX(1.0,0.0,0.0);
               obbL1.setEixoY(0.0,1.0,0.0);
               obbL1.setEixoZ(0.0,0.0,1.0);
               treeL1.setRoot(obbL1);
               
               // Side-2 region, centered on positive x to match the x > 0 rule of testaObbLado2;
               // it is used by testaObjLista2 and insereObjQuadrante.
               obbL2.setCentro(0.6, 0.0, 0.0);
               obbL2.setXExtensao(1.2);
               obbL2.setYExtensao(6);
               obbL2.setZExtensao(0.6);
               obbL2.setEixoX(1.0,0.0,0.0);
               obbL2.setEixoY(0.0,1.0,0.0);
               obbL2.setEixoZ(0.0,0.0,1.0);
               treeL2.setRoot(obbL2);
               
	}
	
        //  Adiciona um objeto pr essa lista
        public void adicionaLista1(int obj){
            // Appends the id at index numObjL1 with no bounds check, so a 31st entry throws
            // ArrayIndexOutOfBoundsException; the total numObj grows as well.
            lista1[numObjL1] = obj;
            numObjL1++;
            numObj++;
        }
        
        // Adiciona um objeto pra aquela lista
        public void adicionaLista2(int obj){
            lista2[numObjL2] = obj;
            numObjL2++;
            numObj++;
        }
        
        //Retira um objeto dessa lista
        public void retiraLista1(){
            // Only the counters drop, so the last entry of lista1 just falls out of every loop
            // bounded by numObjL1; callers must make sure the list is not empty, since nothing
            // here checks it.
            numObjL1--;
            numObj--;
        }
        
        //retira um objeto daquela lista
        public void retiraLista2(){
            numObjL2--;
            numObj--;
        }
        
        
	private void getEventIn(){
		// Both fields are inputs of the same "obj" grouping node, so every object added or removed
		// in this class goes through that one group.
		addChildren = (MFNode) mainScene.getNamedNode("obj").getField("addChildren");
		removeChildren = (MFNode) mainScene.getNamedNode("obj").getField("removeChildren");
	}
	
	public void setString(String string){
		// Wraps the fragment in a full X3D document (Immersive profile, version 3.2) for
		// createX3DFromString, stores its root nodes in slot id, then advances id; setValue(1,
		// ...) passes a count of 1, so only the first root node joins the group, which is the
		// outer Transform made by the gera methods.
		filhoObj[id] = cena.getX3DBrowser().createX3DFromString("<X3D profile='Immersive' version='3.2' ><Scene>"+string+"</Scene></X3D>").getRootNodes();
		addChildren.setValue(1,filhoObj[id]);
		id++;
	}
		
        /**
         * Same as setString, but it writes the caller's slot and leaves the id counter alone, so
         * an object removed by TiraObj can be rebuilt under its old id; the parameter id shadows
         * the field.
         */
        public void setString2(String string, int id){
            filhoObj[id] = cena.getX3DBrowser().createX3DFromString("<X3D profile='Immersive' version='3.2' ><Scene>"+string+"</Scene></X3D>").getRootNodes();
	    addChildren.setValue(1,filhoObj[id]);
	}
        
        /**
         * ind is a position in lista1 and ind2 becomes the object id stored there; nothing happens
         * if that object's slot is already empty. The object is removed, recolored red and rebuilt
         * in the same slot, and its old color is kept in color for retiraColisao.
         */
        public void indicaColisaoL1(int ind){  //ind id do objeto na lista de colisao 1 (Objetos do lado do robo)
		    if (filhoObj[lista1[ind]] != null){
                            
                            ind2 = lista1[ind];
                            float[] colisionColor = {1,0,0};
                            // tipoComponente returns text such as "class Objetos.Cilindro", and
                            // substring(14) drops the 14 characters of "class Objetos." to leave
                            // "Cilindro" for the equals tests below.
                            String tipo2 = lista.tipoComponente(lista1[ind]).substring(14);
                            
                                    if (tipo2.equals("Paralelepipedo")){ //se eh um paralelepipedo
                                        Paralelepipedo paral = lista.getComponenteParalelepipedo(lista1[ind]);
                                        // The old nodes must leave the group before setString2
                                        // overwrites the slot, or the uncolored copy would stay in
                                        // the scene with no reference left to remove it.
                                        cena.partManager.TiraObj(lista1[ind]); //tira objeto
                                        
                                        //guarda a cor original do objeto
                                        color[0] = paral.getCor()[0];
                                        color[1] = paral.getCor()[1];
                                        color[2] = paral.getCor()[2];
                                        paral.setCor(colisionColor);
                                        
                                        // An X rotation of 0 selects deitado 0, an inner rotation
                                        // about y; any other value selects deitado 1, an inner
                                        // rotation about z. Material id 0 is used in both cases.
                                        if (paral.getAnguloX() == 0){

                                                cena.partManager.setString2(cena.partManager.geraStringX3DParalelepipedo(paral,0,0),ind2);
                                        }else {
                                                cena.partManager.setString2(cena.partManager.geraStringX3DParalelepipedo(paral,0,1),ind2);
                                        }

                                        }
                                            if (tipo2.equals("Cilindro")){ //se eh um cilindro
                                                
                                                Cilindro cilin = lista.getComponenteCilindro(lista1[ind]);
                                                cena.partManager.TiraObj(lista1[ind]); //tira objeto
                                                
                                                //guarda a cor original do objeto
                                                this.color[0] = cilin.getCor()[0];
                                                this.color[1] = cilin.getCor()[1];
                                                this.color[2] = cilin.getCor()[2];
                                                cilin.setCor(colisionColor);
                                                if (cilin.getAnguloX() == 0){

                                                        cena.partManager.setString2(cena.partManager.geraStringX3DCilindro(cilin,0,0), ind2);
                                                }else{	
                                                        cena.partManager.setString2(cena.partManager.geraStringX3DCilindro(cilin,0,1), ind2);
                                                }

                                        }

                                        if (tipo2.equals("Esfera")){
                                                Esfera esf = lista.getComponenteEsfera(lista1[ind]);
                                                cena.partManager.TiraObj(lista1[ind]); //tira objeto
                                                
                                                //guarda a cor original do objeto
                                                this.color[0] = esf.getCor()[0];
                                                this.color[1] = esf.getCor()[1];
                                                this.color[2] = esf.getCor()[2];
                                                esf.setCor(colisionColor);
                                                cena.partManager.setString2(cena.partManager.geraStringX3DEsfera(esf,0), ind2);
                                        }
                            
                 // Stores the list position, not the object id; retiraColisao uses it as the index
                 // to write ind2 back into lista1 or lista2.
                 idObjColidente = ind;                           
            }
        }
        
        /**
         * Mirror of indicaColisaoL1 for objects listed in lista2: ind is a position in lista2 and
         * the same shared color, ind2 and idObjColidente fields are overwritten.
         */
        public void indicaColisaoL2(int ind){  //ind id do objeto na lista de colisao 2(Objetos do lado oposto do robo)
		    if (filhoObj[lista2[ind]] != null){
                            
                            ind2 = lista2[ind];
                            float[] colisionColor = {1,0,0};
                            String tipo2 = lista.tipoComponente(lista2[ind]).substring(14);
                            
                                    if (tipo2.equals("Paralelepipedo")){ //se eh um paralelepipedo
                                        Paralelepipedo paral = lista.getComponenteParalelepipedo(lista2[ind]);
                                        cena.partManager.TiraObj(lista2[ind]); //tira objeto
                                        
                                        //guarda a cor original do objeto
                                        color[0] = paral.getCor()[0];
                                        color[1] = paral.getCor()[1];
                                        color[2] = paral.getCor()[2];
                                        paral.setCor(colisionColor);
                                        
                                        if (paral.getAnguloX() == 0){

                                                cena.partManager.setString2(cena.partManager.geraStringX3DParalelepipedo(paral,0,0),ind2);
                                        }else {
                                                cena.partManager.setString2(cena.partManager.geraStringX3DParalelepipedo(paral,0,1),ind2);
                                        }

                                        }
                                            if (tipo2.equals("Cilindro")){ //se eh um cilindro
                                                
                                                Cilindro cilin = lista.getComponenteCilindro(lista2[ind]);
                                                cena.partManager.TiraObj(lista2[ind]); //tira objeto
                                                
                                                //guarda a cor original do objeto
                                                this.color[0] = cilin.getCor()[0];
                                                this.color[1] = cilin.getCor()[1];
                                                this.color[2] = cilin.getCor()[2];
                                                cilin.setCor(colisionColor);
                                                if (cilin.getAnguloX() == 0){

                                                        cena.partManager.setString2(cena.partManager.geraStringX3DCilindro(cilin,0,0), ind2);
                                                }else{	
                                                        cena.partManager.setString2(cena.partManager.geraStringX3DCilindro(cilin,0,1), ind2);
                                                }

                                        }

                                        if (tipo2.equals("Esfera")){
                                                Esfera esf = lista.getComponenteEsfera(lista2[ind]);
                                                cena.partManager.TiraObj(lista2[ind]); //tira objeto
                                                
                                                //guarda a cor original do objeto
                                                this.color[0] = esf.getCor()[0];
                                                this.color[1] = esf.getCor()[1];
                                                this.color[2] = esf.getCor()[2];
                                                esf.setCor(colisionColor);
                                                cena.partManager.setString2(cena.partManager.geraStringX3DEsfera(esf,0), ind2);
                                        }
                            
                 idObjColidente = ind;                           
            }
        }
	
	/**
	 * Runs only while idObjColidente > -1: it gives object ind2 the saved color, rebuilds its
	 * nodes and clears the marker, so a second call without a new highlight does nothing.
	 */
	public void retiraColisao(){
            if (idObjColidente > -1){
		// ind2 is the object id saved by the last indicaColisaoL1/L2 call, so only that object is
		// restored even if several were highlighted.
		String tipo2 = lista.tipoComponente(ind2).substring(14);
		if (tipo2.equals("Paralelepipedo")){

			Paralelepipedo paral = lista.getComponenteParalelepipedo(ind2);
			cena.partManager.TiraObj(ind2);
			paral.setCor(this.color);
                                // The list is chosen by the current x position, with x <= 0 for
                                // lista1 and x > 0 for lista2, the split used by testaObbLado1/2.
                                // Example: object 5 at x = -0.3 highlighted through lista1[2]
                                // gives lista1[2] = 5.
                                if (paral.getPosicao()[0] <= 0){
                                    lista1[idObjColidente] = ind2;
                                }
                                if (paral.getPosicao()[0] > 0){
                                    lista2[idObjColidente] = ind2;
                                }
			if (paral.getAnguloX() == 0){

				cena.partManager.setString2(cena.partManager.geraStringX3DParalelepipedo(paral,0,0),ind2);
			}else {
				cena.partManager.setString2(cena.partManager.geraStringX3DParalelepipedo(paral,0,1),ind2);
			}

		}
		if (tipo2.equals("Cilindro")){

			Cilindro cilin = lista.getComponenteCilindro(ind2);
			cena.partManager.TiraObj(ind2);
			cilin.setCor(this.color);
                               if (cilin.getPosicao()[0] <= 0){
                                    lista1[idObjColidente] = ind2;
                               }
                               if (cilin.getPosicao()[0] > 0){
                                    lista2[idObjColidente] = ind2;
                               }
			if (cilin.getAnguloX() == 0){

				cena.partManager.setString2(cena.partManager.geraStringX3DCilindro(cilin,0,0), ind2);
			}else{	
				cena.partManager.setString2(cena.partManager.geraStringX3DCilindro(cilin,0,1), ind2);
			}

		}

		if (tipo2.equals("Esfera")){			
			Esfera esf = lista.getComponenteEsfera(ind2);
			cena.partManager.TiraObj(ind2);
			esf.setCor(this.color);
                               if (esf.getPosicao()[0] <= 0){
                                    lista1[idObjColidente] = ind2;
                               }
                               if (esf.getPosicao()[0] > 0){
                                    lista2[idObjColidente] = ind2;
                               }
			cena.partManager.setString2(cena.partManager.geraStringX3DEsfera(esf,0), ind2);
		}
                // Cleared after the rebuild, so that the next highlight becomes the one
                // retiraColisao will undo.
                idObjColidente = -1;                           
            }
            
            if (idObjPego > -1){
                lista.getCorObjPos(idObjPego);
            }
	}
        
        public void indicaColisaoObjPego(){
        }
        
	/**
	 * Draws a uniform double in [min, max), because the expression reduces to min + (max - min) *
	 * r with r in [0, 1). Example: min 1, max 3, r 0.25 gives 1 + 0.02 * 25 = 1.5.
	 */
	public double randEntreDouble(double min, double max){
		double r = Math.random();
		// Dividing by 100 and then multiplying r by 100 cancel out, leaving a linear map of r onto
		// the range.
		double resultado = min+(((max-min)/100)*(r*100));
		return resultado;
	}
        
        public double distanciaEntreDoisPontos(double[] P, double[] Q){
            double resultado = Math.sqrt((Math.pow(P[0]-Q[0],2))+(Math.pow(P[1]-Q[1],2))+(Math.pow(P[2]-Q[2],2)));
            return resultado;
        }

	/**
	 * Returns an int from min to max inclusive. Example: min 1, max 3 becomes 0 to 3, so r 0.5
	 * gives ceil(1.5) = 2 and r 0.9 gives ceil(2.7) = 3.
	 */
	public int randEntreInt(int min, int max){
		// Lowering min by one before the ceil makes min itself reachable; only r exactly 0.0
		// yields min - 1.
		min--;
		double r = Math.random();
		double resultado = min+(((max-min)/100.0)*(r*100));
		// ceil maps (min-1, min] to min, and so on, giving each integer an equal share of r.
		return (int)Math.ceil(resultado);
	}
	
	/**
	 * The outer Transform places the box at getPosicao and rotates it about x by getAnguloX, in
	 * radians as X3D expects; the inner one rotates it by getAngulo about y (deitado 0) or about z
	 * (deitado 1). Box size is written as width, height, length for local x, y and z.
	 */
	public String geraStringX3DParalelepipedo(Paralelepipedo p, int id,int deitado){
		double[] centro = p.getPosicao();
		float[] cor = p.getCor();
		String rotacao;
		// Only deitado == 1 selects the z axis; any other value falls back to the y axis.
		if (deitado == 1){
			 rotacao = new String("rotation ='0.0 0.0 1.0 ");
		}else{
			 rotacao = new String("rotation ='0.0 1.0 0.0 ");
		}
		// Example: center (0.5, 0.1, -0.2) with X angle 0 starts with "<Transform translation
		// ='0.5 0.1 -0.2' rotation ='1.0 0.0 0.0 0.0'>". The single top-level Transform is the
		// node that setString adds and graspPart routes to.
		String string = new StringBuilder()
				.append("<Transform translation ='"+ centro[0] + " " + centro[1] + " " + centro[2] + "' rotation ='1.0 0.0 0.0 " + p.getAnguloX()+ "'>")
				.append(" <Transform "+ rotacao + p.getAngulo() + "'> <Shape>")
				.append(" <Appearance>")
				.append("<Material DEF='material color" + id + "' diffuseColor='" + cor[0] + " " + cor[1] +" "+ cor[2] +"'/> </Appearance>")
				.append(" <Box size='" + p.getLargura() + " " + p.getAltura() + " " + p.getComprimento() + "'/>")
				.append(" </Shape>")
				.append(" </Transform>")
				.append(" </Transform>")
				.toString();
		return string;
	}
	
	/**
	 * A sphere needs no orientation, so there is one Transform carrying only the translation; id
	 * becomes the Material DEF suffix, as in the other generators.
	 */
	public String geraStringX3DEsfera(Esfera e, int id){
		float[] cor = e.getCor();
		double[] centro = e.getPosicao();
		String string = new StringBuilder()
				.append(" <Transform translation ='"+centro[0] + " " + centro[1] + " " + centro[2]+"'> <Shape>")
				.append(" <Appearance>")
				.append("<Material DEF='material color" + id + "' diffuseColor='" + cor[0] + " " + cor[1] +" "+ cor[2]+"'/> </Appearance>")
				.append(" <Sphere radius='" + e.getRaio() + "'/>")
				.append(" </Shape>")
				.append(" </Transform>").toString();
		return string;
	}
	
	/**
	 * Same two-Transform layout as the box generator, but the inner angle comes from getAnguloY;
	 * an X3D Cylinder's axis runs along its local y, so deitado 1 tilts it toward x by rotating
	 * about z.
	 */
	public String geraStringX3DCilindro(Cilindro c, int id, int deitado){
		double[] centro = c.getPosicao();
		float[] cor = c.getCor();
		String rotacao;
		if (deitado == 1){
			 rotacao = new String("rotation ='0.0 0.0 1.0 ");
		}else{
			 rotacao = new String("rotation ='0.0 1.0 0.0 ");
		}
		// Height and radius go into separate attributes of one Cylinder element, which closes
		// after radius.
		String string = new StringBuilder()
				.append("<Transform translation ='"+centro[0] + " " + centro[1] + " " + centro[2]+ "' rotation ='1.0 0.0 0.0 " + c.getAnguloX()+"'>")
				.append(" <Transform " + rotacao +c.getAnguloY() +  "'>  <Shape>")
				.append(" <Appearance>")
				.append("<Material DEF='material color" + id + "' diffuseColor='" + cor[0] +" " +  cor[1] + " "+cor[2]+"'/> </Appearance>")
				.append(" <Cylinder height ='" + c.getAltura() + "' ")
				.append(" radius ='" + c.getRaio() +"'/>")
				.append(" </Shape>")
				.append(" </Transform>")
				.append(" </Transform>")
				.toString();
		return string;
	}
        
    /**
     * Returns true when the candidate collides with the base, and false when it lies in the side-2
     * region and touches no lista2 object. Outside that region it returns true, since the flag
     * keeps its initial value.
     */
    public boolean testaObjLista2(ObbTree aux){
        boolean flagColisao = true; //se a OBBTree do objeto colide com alguma da cena 
         Collision colisao = new Collision();
        // The root center is scaled by 640 only for the base test; both branches divide it back
        // before any other test, so the caller gets its tree back with the same center, give or
        // take floating-point rounding.
        aux.getRoot().setCentro((aux.getRoot().getCentro()[0] * 640), (aux.getRoot().getCentro()[1] * 640), (aux.getRoot().getCentro()[2] * 640));
             if (colisao.testeColisaoOBBTree3d(aux, treeBase)){ 
                 System.out.println("Colide com Base");
                 aux.getRoot().setCentro((aux.getRoot().getCentro()[0] / 640), (aux.getRoot().getCentro()[1] / 640), (aux.getRoot().getCentro()[2] / 640));
                 flagColisao = true;
             }else{
                 aux.getRoot().setCentro((aux.getRoot().getCentro()[0] / 640), (aux.getRoot().getCentro()[1] / 640), (aux.getRoot().getCentro()[2] / 640));
                 // The region tree comes first here and the candidate second, the reverse of the
                 // object tests below.
                 if (colisao.testeColisaoOBBTree3d(treeL2, aux)){ //verifica se estah na lista 2
                    if (numObjL2 > 0){ //se hah objetos na lista 2
                        //verifica colisao com objetos da lista 2
                        for (int j = 0;(j < numObjL2);j++){
                            // Types are matched by the full class-name prefix that tipoComponente
                            // returns for each shape.
                            if (lista.tipoComponente(lista2[j]).startsWith("class Objetos.Paralelepipedo")){
                                Paralelepipedo aux2 = lista.getComponenteParalelepipedo(lista2[j]);
                                if (colisao.testeColisaoOBBTree3d(aux, aux2.getObbTree())){
                                     System.out.println("Existi colisao");
                                     flagColisao = true;
                                     // Setting j to the count ends the loop at the first hit, so a
                                     // later object with no collision cannot reset the flag to
                                     // false.
                                     j = numObjL2;
                                }else{
                                    // A miss sets the flag to false, so with no hit the result
                                    // comes from the last object checked.
                                    flagColisao = false;
                                }
                            }else if (lista.tipoComponente(lista2[j]).startsWith("class Objetos.Esfera")){
                                Esfera aux2 = lista.getComponenteEsfera(lista2[j]);
                                if (colisao.testeColisaoOBBTree3d(aux, aux2.getObbTree())){
                                     System.out.println("Existi colisao");
                                     flagColisao = true;
                                     j = numObjL2;
                                }else{
                                    flagColisao = false;
                                }
                            }else if (lista.tipoComponente(lista2[j]).startsWith("class Objetos.Cilindro")){
                                Cilindro aux2 = lista.getComponenteCilindro(lista2[j]);
                                if (colisao.testeColisaoOBBTree3d(aux, aux2.getObbTree())){
                                     System.out.println("Existi colisao");
                                     flagColisao = true;
                                     j = numObjL2;
                                }else{
                                    flagColisao = false;
                                }
                            }
                        }
                    }else{
                       // With an empty lista2, a candidate inside the side-2 region counts as
                       // free.
                       flagColisao = false; //nao hah colisao, pois a lista estah vazia
                    }
                 }else{ //nao estah na lista 2
                     // The flag is still true here, so a candidate outside the side-2 region is
                     // reported as blocked.
                     System.out.println("Nao estah na lista 2");
                 }
             }
	 return flagColisao;
    }
    
    /**
     * Same algorithm as testaObjLista2, applied to treeL1, lista1 and numObjL1, including the 640
     * scaling around the base test.
     */
    public boolean testaObjLista1(ObbTree aux){
        boolean flagColisao = true; //se a OBBTree do objeto colide com alguma da cena 
        Collision colisao = new Collision();
        aux.getRoot().setCentro((aux.getRoot().getCentro()[0] * 640), (aux.getRoot().getCentro()[1] * 640), (aux.getRoot().getCentro()[2] * 640));
             if (colisao.testeColisaoOBBTree3d(aux, treeBase)){ 
                 System.out.println("Colide com Base");
                 aux.getRoot().setCentro((aux.getRoot().getCentro()[0] / 640), (aux.getRoot().getCentro()[1] / 640), (aux.getRoot().getCentro()[2] / 640));
                 flagColisao = true;
             }else{
                 aux.getRoot().setCentro((aux.getRoot().getCentro()[0] / 640), (aux.getRoot().getCentro()[1] / 640), (aux.getRoot().getCentro()[2] / 640));
                 // Region membership is decided by an OBB-tree overlap, not by the x <= 0 rule of
                 // testaObbLado1.
                 if (colisao.testeColisaoOBBTree3d(treeL1, aux)){ //verifica se estah na lista 1
                    if (numObjL1 > 0){ //se hah objetos na lista 1
                        //verifica colisao com objetos da lista 1
                        for (int j = 0;(j < numObjL1);j++){
                            // Shorter prefixes such as "class Objetos.P" still match the full
                            // names "class Objetos.Paralelepipedo", "...Esfera" and "...Cilindro".
                            if (lista.tipoComponente(lista1[j]).startsWith("class Objetos.P")){
                                Paralelepipedo aux2 = lista.getComponenteParalelepipedo(lista1[j]);
                                if (colisao.testeColisaoOBBTree3d(aux, aux2.getObbTree())){
                                     System.out.println("Existi colisao");
                                     flagColisao = true;
                                     j = numObjL1;
                                }else{
                                    flagColisao = false;
                                }
                            }else if (lista.tipoComponente(lista1[j]).startsWith("class Objetos.E")){
                                Esfera aux2 = lista.getComponenteEsfera(lista1[j]);
                                if (colisao.testeColisaoOBBTree3d(aux, aux2.getObbTree())){
                                     System.out.println("Existi colisao");
                                     flagColisao = true;
                                     j = numObjL1;
                                }else{
                                    flagColisao = false;
                                }
                            }else if (lista.tipoComponente(lista1[j]).startsWith("class Objetos.C")){
                                Cilindro aux2 = lista.getComponenteCilindro(lista1[j]);
                                if (colisao.testeColisaoOBBTree3d(aux, aux2.getObbTree())){
                                     System.out.println("Existi colisao");
                                     flagColisao = true;
                                     j = numObjL1;
                                }else{
                                    flagColisao = false;
                                }
                            }    
                        }
                    }else{
                       flagColisao = false; //nao hah colisao, pois a lista estah vazia
                    }
                 }else{ //nao estah na lista 1
                     System.out.println("Nao estah na lista 1");
                 }
             }
	 return flagColisao;
    }
	
	/**
	 * The parameter shadows the field numObj: slots 0 to numObj-1 are removed from the group and
	 * set to null. All counters go to zero, so stale lista1 and lista2 entries fall outside every
	 * loop.
	 */
	public void limpaMesa(int numObj){
            for (int i = 0;i < numObj;i++){
               removeChildren.setValue(1,filhoObj[i]);
            }
            for (int i = 0; i < numObj;i++){
                filhoObj[i] = null;
            }
            // Resetting id makes setString start filling again from slot 0.
            id = 0;
            this.numObj = 0;
            numObjL1 = 0;
            numObjL2 = 0;
            // A collision highlight left on a removed object is dropped with it.
            idObjColidente = -1;
        }
	
	
	/**
	 * The parameter is an object id, not a count. Only the scene nodes and the slot are cleared;
	 * ListaQuadrante, lista1 and lista2 still refer to the id, so callers rebuild it with
	 * setString2.
	 */
	public void TiraObj(int numObj){
            removeChildren.setValue(1,filhoObj[numObj]);
            filhoObj[numObj] = null;
	}
        
	public int getNumeroObjetosGerados(){ 
            return numObj;
        }
        
        /**
         * Reads ListaQuadrante positions 0 to numObj-1 in order, so the names follow position in
         * that store, not the order of lista1 or lista2.
         */
        public String[] getListaNomesObj(){
            String[] nome = new String[getNumeroObjetosGerados()]; 
            for (int h = 0; h < getNumeroObjetosGerados(); h++){
                // The count is read again on every pass, so the size matches the array created
                // above only if numObj does not change during the loop.
                nome[h] =  lista.getNomeObjetoPos( h);
            }
            return nome;
        }
		
        /**
         * Succeeds whenever any object exists, and returns false when the count is 0. The route
         * feeds the ROBO node's "ponto" output into set_translation of the object's first root
         * node, the outer Transform from the gera methods, so the part follows the robot.
         */
        public boolean graspPart(int id){
            if (getNumeroObjetosGerados() != 0){
                idObjPego = id;
                // A route needs a node in filhoObj[id][0], so the slot must not be empty at this
                // point.
                mainScene.addRoute(root, "ponto", filhoObj[idObjPego][0], "set_translation");
                // Removing the held object from lista1/lista2 and from the OBB lists keeps it out
                // of collision and placement checks against its own side.
                retiraObjQuadrante(idObjPego);
                segurandoObjt = true;
                return true;
            }else{
               return false;
            }
        }
	
	/**
	 * Multiplies the 3x3 matrices m1 and m2 built from the two boxes' axes, giving m[i][k] as the
	 * sum over j of m1[i][j] * m2[j][k].
	 */
	private double[][] multiplicaVetoresObbs(Obb obb1, Obb obb2){ //equivalente a M = R.B (Primeira obtencao de SAT)
		double m[][] = new double[3][3];
		double m1[][] = new double[3][3];
		double m2[][] = new double[3][3];
                double aux = 0;
                
                
                /*Matriz R*/
                m1[0][0] = obb1.getEixoX()[0]; m1[0][0]= obb1.getEixoY()[0]; m1[0][0]= obb1.getEixoZ()[0];
                m1[1][0] = obb1.getEixoX()[1]; m1[1][0]= obb1.getEixoY()[1]; m1[1][0]= obb1.getEixoZ()[1];
                m1[2][0] = obb1.getEixoX()[2]; m1[2][0]= obb1.getEixoY()[2]; m1[2][0]= obb1.getEixoZ()[2];
                
                /*Matriz B que ja estah transposta*/
                m2[0][0] = obb2.getEixoX()[0]; m2[0][0]= obb2.getEixoY()[0]; m2[0][0]= obb2.getEixoZ()[0];
                m2[1][0] = obb2.getEixoX()[1]; m2[1][0]= obb2.getEixoY()[1]; m2[1][0]= obb2.getEixoZ()[1];
                m2[2][0] = obb2.getEixoX()[2]; m2[2][0]= obb2.getEixoY()[2]; m2[2][0]= obb2.getEixoZ()[2];
                        
                        // aux collects one dot product and is reset to 0 after each entry, so the
                        // totals do not carry over.
                        for (int k = 0; k < 3; k++){
                            for (int i = 0; i < 3;i++){
                               for (int j = 0; j < 3; j++){
                                  aux += m1[i][j]*m2[j][k]; 
                               }
                              m[i][k] = aux;
                              aux = 0;
                            }
                        }
                return m;
        }
        
        /**
         * Always returns false and changes no state.
         */
        public boolean releasePart(){
            return false;
        }

	
	//retorna o texto determinado por cada posicao da lista de componentes
	public String[] getTextoPosicao(int pos, ListaQuadrante lista){
		String[] texto = new String[30];
		// The prefixes "class Objetos.C", "E" and "P" match the text tipoComponente returns for
		// Cilindro, Esfera and Paralelepipedo.
		if (lista.tipoComponente(pos).startsWith("class Objetos.C")){
			Cilindro c = lista.getComponenteCilindro(pos);
			double[] centro = c.getPosicao();
			texto[0] = "Posicao:";
			texto[1] = "x:"+centro[0];
			// The displayed y adds 0.48 to the stored center. Example: a center y of 0.02 is shown
			// as "y:0.5".
			texto[2] = "y:"+(centro[1]+0.48);
			texto[3] = "z:"+centro[2];
			texto[4] = "Altura: "+c.getAltura();
			texto[5] = "Raio "+c.getRaio();
			texto[6] = " ";
			return texto;
		}
		if (lista.tipoComponente(pos).startsWith("class Objetos.E")){
			Esfera c = lista.getComponenteEsfera(pos);
			double[] centro = c.getPosicao();
			texto[0] = "Posicao:";
			texto[1] = "x:"+centro[0];
			texto[2] = "y:"+(centro[1]+0.48);
			texto[3] = "z:"+centro[2];
			texto[4] = "Raio "+c.getRaio();
			texto[5] = " ";
			texto[6] = " ";
			return texto;
		}
		if (lista.tipoComponente(pos).startsWith("class Objetos.P")){
			Paralelepipedo c = lista.getComponenteParalelepipedo(pos);
			double[] centro = c.getPosicao();
			texto[0] = "Posicao:";
			texto[1] = "x:"+centro[0];
			texto[2] = "y:"+(centro[1]+0.48);
			texto[3] = "z:"+centro[2];
			texto[4] = "Altura "+c.getAltura();
			texto[5] = "largura "+c.getLargura();
			texto[6] = "Comprimento "+c.getComprimento();
			return texto;
		}
                
		return null;
	}
	
	/**
	 * Both OBB lists are emptied and refilled in list order, so each stays in step with
	 * lista1/lista2 up to their current counts.
	 */
	public void carregaListasObb(){
		listaObbTreesLado1.limpaLista();
		for (int i = 0; i < numObjL1; i++){
			ObbTree o = lista.getObbTreePos(lista1[i]);
			listaObbTreesLado1.insereObjeto(o);
		}
		listaObbTreesLado2.limpaLista();
		for (int i = 0; i < numObjL2; i++){
			ObbTree o = lista.getObbTreePos(lista2[i]);
			listaObbTreesLado2.insereObjeto(o);
		}
	}
        
        //testa se a colisao acontece do lado do robo
        public boolean testaObbLado1(ObbTree tree){
            // x = 0 counts as side 1, so with testaObbLado2 every center belongs to exactly one
            // side.
            if (tree.getRoot().getCentro()[0] <= 0){
                return true;
            }
            return false;
        }
        
        //testa se a colisao acontece no lado oposto ao robo
        public boolean testaObbLado2(ObbTree tree){
            if (tree.getRoot().getCentro()[0] > 0){
                return true;
            }
            return false;
        }
	
	public ListaObbTrees getListaObbsLado1(){
		return listaObbTreesLado1;
	}
	
	public ListaObbTrees getListaObbsLado2(){
		return listaObbTreesLado2;
	}
	
	//retira um objeto das listas quadrante, usado quando o robo pega um objeto
	private void retiraObjQuadrante(int pos){
		boolean flag = false;
		//retira objeto da lista 1
		for (int i = 0; i < numObjL1; i++){
			if (lista1[i] == pos){
				flag = true;
			}
			// The last index is not copied because i + 1 would be past the live entries; its stale
			// value drops out when the count shrinks.
			if ((flag) && (i < numObjL1 - 1)){
				lista1[i] = lista1[i + 1];
			}  
		}
		// The count drops once per list even if pos appears more than once in it.
		if (flag){
			numObjL1--;
		}
                //retira objeto da lista 2
                flag = false;
                for (int i = 0; i < numObjL2; i++){
			if (lista2[i] == pos){
				flag = true;
			}
			if ((flag) && (i < numObjL2 - 1)){
				lista2[i] = lista2[i + 1];
			}  
		}
                if (flag){
			numObjL2--;
		}
		carregaListasObb();
	}
	
	//insere um objeto em alguma lista quadrante, usado quando o robo solta um objeto
	private void insereObjQuadrante(int pos){
		Collision colisao = new Collision();
		// Appends without a bounds check or a duplicate check.
		if (colisao.testeColisaoOBBTree3d(treeL1, lista.getObbTreePos(pos))){
			lista1[numObjL1] = pos;
			numObjL1++;
		}
                 // Not an else branch, so membership in lista1 does not rule out lista2.
                 if (colisao.testeColisaoOBBTree3d(treeL2, lista.getObbTreePos(pos))){
			lista2[numObjL2] = pos;
			numObjL2++;
		}
		carregaListasObb();
	}	
        
	/**
	 * Takes the position from cena.Pegar_soltar.id() rather than from idObjPego.
	 */
	public ObbTree getObbTreeObjPego(){
            return lista.getObbTreePos(cena.Pegar_soltar.id());
        }
	
	public boolean isSegurandoObj(){
            return segurandoObjt;
        }
        
         public ListaQuadrante getListaQuadrante(){
            return lista;
        }
         
         public void atualizaObbObjetoPego(Float x, Float y, Float z){
             // Faz um update na ObbTree do objeto pego pelo robo (objeto que esta seguro). Usada no caso da colisao, para poder atualizar respectivamente
             //suas coordenadas
             if (isSegurandoObj()){
                // Only the root box's center is set; the boxed Float arguments are unboxed, so a
                // null argument throws NullPointerException.
                ObbTree obbTree = lista.getObbTreePos(idObjPego);
                obbTree.getRoot().setCentro(x, y, z);
             }   
         }
         
         /**
          * Always returns true.
          */
         public boolean insideArea(){
            return true;
        }
         /**
          * Returns -1 until graspPart has been called.
          */
         public int getIdObjPego(){
             return idObjPego;
         }
}
