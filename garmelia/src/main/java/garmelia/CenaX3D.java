package garmelia;

import Colisao.CollisionManager;
import Colisao.Obb;
import Colisao.ObbTree;

import Objetos.PartManager;

import Welverex.Pegar_Soltar;

import Robo.Angulos;
import Robo.Eixo;
import Robo.Ponto;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import org.web3d.vrml.lang.UnsupportedNodeException;
import org.web3d.x3d.sai.BrowserFactory;
import org.web3d.x3d.sai.ExternalBrowser;
import org.web3d.x3d.sai.InvalidFieldException;
import org.web3d.x3d.sai.InvalidNodeException;
import org.web3d.x3d.sai.MFNode;
import org.web3d.x3d.sai.SFBool;
import org.web3d.x3d.sai.SFColor;
import org.web3d.x3d.sai.SFFloat;
import org.web3d.x3d.sai.SFRotation;
import org.web3d.x3d.sai.SFTime;
import org.web3d.x3d.sai.SFVec3f;
import org.web3d.x3d.sai.X3DComponent;
import org.web3d.x3d.sai.X3DFieldEvent;
import org.web3d.x3d.sai.X3DFieldEventListener;
import org.web3d.x3d.sai.X3DNode;
import org.web3d.x3d.sai.X3DScene;

/**
 * Carrega um modelo X3D de um robô e permite que ele seja acionado via JAVA.
 */
public class CenaX3D implements X3DFieldEventListener {

    // Dimensões do robô
    private static final double TAM_BRACO = 220, ALTURA = 335, DESVIO = 20, TAM_GARRA = 150;

    private X3DScene mainScene;
    private X3DNode root;
    public JanelaPrincipal jp;
    // Sensores de leitura
    private SFFloat alfa, beta, gama, elevacao, rotacao;
    private SFBool abertura;
    private SFVec3f ponto;
    // Sensores de escrita
    private SFRotation inBase, inAntebraco, inBraco, inElevacao, inRotacao;
    private SFFloat inAbertura;
    private SFBool inPosicaoInicial, inEixosVisivel;
    private SFBool insensoresAtivos;
    private SFBool inPFPVisivel;
    // Utilizado para movimento animado
    private SFTime inExecutar;
    private MFNode inAddChildrenGarra, inRemoveChildrenGarra;
    private SFRotation inAlfa, inBeta, inGama, inElev, inRota;
    private SFColor color;
    /**
     * −1 means no part is marked.
     */
    private int objCol1 = -1, objCol2 = -1;
    /**
     * Normal colour per part index, written back by retiraColisao. Index i belongs to field
     * COLOR+i.
     */
    private float listaCores[][] = {{0.3f, 0.3f, 0.3f}, {0, 0.7f, 0.5f}, {0, 0.7f, 0.5f}, {0, 0.7f, 0.5f}, {0.3f, 0.3f, 0.3f}};
    // Sensores de leitura do ObbTree
    private SFVec3f vBaX, vBaY, vBaZ, vBaPtC, vABX, vABY, vABZ, vABPtC, vBX, vBY, vBZ, vBPtC, vGX, vGY, vGZ, vGPtC, vGPtD1, vGPtD2, vGPtSup, vGPtEixo;
    // ObbTree
    private ObbTree childrenGarra[] = new ObbTree[4], treeDedo1 = new ObbTree(), treeDedo2 = new ObbTree(), treeSup = new ObbTree(), treeEixo = new ObbTree();
    public Obb obbBase = new Obb(), obbCorpo = new Obb(), obbAntBraco = new Obb(), obbBraco = new Obb(), obbGarra = new Obb(),
            obbDedo1 = new Obb(), obbDedo2 = new Obb(), obbSup = new Obb(), obbEixo = new Obb();
    private ObbTree treeBase = new ObbTree(), treeCorpo = new ObbTree(), treeAntBraco = new ObbTree(), treeBraco = new ObbTree(), treeGarra = new ObbTree();
    // Browser
    private ExternalBrowser x3dBrowser;
    // Testa colisão e pesquisa colisão
    public CollisionManager collisionManager;
    public PartManager partManager;
    // Testa Welverex
    public Pegar_Soltar Pegar_soltar;
    // Indica erro relativo a posição desejada
    private boolean posicaoOK = true;
    /**
     * Holds the nodes last added to the gripper, so they can be removed later.
     */
    X3DNode filhoObj[][] = new X3DNode[1][];
    /**
     * Static, so every CenaX3D shares it, including through setPego.
     */
    public static Boolean pego = false;
    public int contacolisao = 0;
    int prim = 0;
    public int NManipulacoesClick = 0;
    public int NManipulacoesTeclado = 0;
    public int NPreencaoO = 0;
    public int NPreencaoOF = 0;
    public int NPreencaoOM = 0;

    // Maximo valor do fator de welverex possivel
    public int maxFator = 180;
    // Folga adicional aos tamanho do objeto
    public String FolgaAb = "50";
    public String FolgaGeom = "18";
    // Teste de welverex 0-positivo 1-negativo 2-directo
    public int TesteWelverex = 2;
    // 0 - Teste de welverex indireta,  1 - direta
    public int usoWelverex = 1;
    // Variavel para o indice de geometria a ser processada
    public int io = 0;
    
    // Gripper as ghost
    public boolean ghostGripper = false;
    // Configuração do cotovelo usada na cinemática inversa
    public boolean elbowOver = true;
    // Número de pontos gerados por segmento da trajetória suave
    public int granularity = 50;
    public boolean simulateIK = false;

    private boolean stateGripper = false;
    public String ikValidationFeedback;

    public void PrintPonto(Ponto p) {
        System.out.println(p.getNomePonto() + ": " + p.getX() + ", " + p.getY() + ", " + p.getZ() + " # " + p.getAlfa() + ", " + p.getBeta() + ", " + p.getGama() + ", " + p.getElevacao() + ", " + p.getRotacao() + " # " + p.radianPitch + " " + p.radianRoll);
    }

    /**
     * Order matters. jp is built before the world loads because carregaSensores writes feedback
     * through it. carregaVetores needs root, which carregaSensores sets. Pegar_soltar is created
     * last, and abrirFecharGarra and atualizaObbsRobo use it. An unsupported node in the world
     * leaves its error in the feedback line and ends construction; other load errors are only
     * printed.
     * Construction takes at least 4 s because of the wait in carregaVetores.
     */
    public CenaX3D(String x3dWorld) {
        HashMap requestedParameters = new HashMap();
        requestedParameters.put("Antialiased", Boolean.TRUE);
        requestedParameters.put("TextureQuality", "high");
        requestedParameters.put("PrimitiveQuality", "high");

        X3DComponent x3dComp = BrowserFactory.createX3DComponent(requestedParameters);
        jp = new JanelaPrincipal(this, (JComponent) x3dComp.getImplementation());
        x3dBrowser = x3dComp.getBrowser();

        try {
            mainScene = x3dBrowser.createX3DFromURL(new String[]{x3dWorld});
            x3dBrowser.replaceWorld(mainScene);
            carregaSensores(this);
        } catch (UnsupportedNodeException ex) {
            System.out.println("Erro: " + ex.getMessage());
            // Without the world there is no robot to build, so the error stays in the feedback line.
            jp.setTxtFeedback("Erro: " + ex.getMessage());
            return;
        } catch (java.lang.NullPointerException np) {
            System.out.println("Erro: " + np.getMessage());
            np.printStackTrace();
        }
        carregaVetores();
        montaObbs();
        collisionManager = new CollisionManager();
        partManager = new PartManager(this);
        Pegar_soltar = new Pegar_Soltar(this);
    }

    /**
     * Gera garras fantasmas nas posições dos pontos (todos ou apenas os de
     * controle), opcionalmente validando se cada posição pode ser alcançada.
     */
    public void generateGhostGripper(boolean allPoints, boolean showGripper, boolean showPFP, boolean validate) {
        // Remove as garras fantasmas geradas anteriormente
        for (int i = 0; i < mainScene.getNamedNodes().length; i++) {
            // getNamedNodes is read again on every pass, and i is stepped back after each removal.
            // Removing a name shifts the later entries down by one, so without the step back the
            // next ghost would be skipped.
            if (mainScene.getNamedNodes()[i].contains("CP_ROBOGARRA_")) {
                X3DNode node = mainScene.getNamedNode(mainScene.getNamedNodes()[i]);
                mainScene.removeRootNode(node);
                mainScene.removeNamedNode(mainScene.getNamedNodes()[i]);
                i--;
            }
        }

        // With both the gripper and the PFP hidden, the method only clears the old ghosts.
        if (!showGripper && !showPFP) {
            return;
        }

        int length;

        if (allPoints) {
            length = jp.janelaPonto.lPontos.getItemCount();
        } else {
            length = jp.janelaPonto.lControlPoints.getItemCount();
        }

        if (length <= 0) {
            return;
        }

        for (int i = 0; i < length; i++) {
            Ponto p;
            if (allPoints) {
                p = ((Ponto) jp.janelaPonto.lPontos.getObjeto(i));
            } else {
                p = ((Ponto) jp.janelaPonto.lControlPoints.getObjeto(i));
            }

            // Yellow is used when not validating. Validation turns the colour red for an
            // unreachable pose and green for a reachable one.
            String color = "1 1 0";

            // Verifica se a possicao atual do Gripper pode ser alcancada
            if (validate) {
                // Pitch is the sum of elevação, beta and gama, converted to radians, minus π. This
                // is the inverse of how calcularInversa derives angElevacao.
                float pitch = toRadianos(p.getElevacao() + p.getBeta() + p.getGama()) - (float) Math.PI;
                float roll = toRadianos(p.getRotacao());

                // With simulateIK set, calcularInversa leaves the robot's joints as they are; it
                // still refreshes the OBBs. Only posicaoOK is read back here.
                simulateIK = true;
                // Scene axes differ from the kinematic ones: X is negated and Y and Z swap, so the
                // point's Y reaches calcularInversa as its vertical posZ.
                calcularInversa(-p.getX(), p.getZ(), p.getY(), pitch, roll, elbowOver);
                simulateIK = false;

                if (!getPosicaoOK()) {
                    color = "1 0 0";
                } else {
                    color = "0.3 1 0";
                }
            }

            String xmlScene = "<X3D profile='Immersive' version='3.0' xmlns:xsd='http://www.w3.org/2001/XMLSchema-instance' xsd:noNamespaceSchemaLocation='http://www.web3d.org/specifications/x3d-3.2.xsd'> <Scene> "
                    // Fixacao Base
                    + "<Group DEF='ROBOGARRA'> <Transform DEF='FIXACAO' translation='0.0 -0.48 0.0' scale='0.075 0.075 0.075' rotation='0 1 0 #ROT_ALFA_RADIAN#'> <Shape DEF='GEO_FIXACAO' > <Appearance > <Material DEF='COR_0' diffuseColor='0.3 0.3 0.3' transparency='1'/> </Appearance> <Extrusion crossSection='1.0 0.0, 0.92 -0.38, 0.71 -0.71, 0.38 -0.92, 0.0 -1.0, -0.38 -0.92, -0.71 -0.71, -0.92 -0.38, -1.0 -0.0, -0.92 0.38, -0.71 0.71, -0.38 0.92, 0.0 1.0, 0.38 0.92, 0.71 0.71, 0.92 0.38, 1.0 0.0, ' scale='3.2 3.2, 3.2 3.2, 2.5 2.5, 2.45 2.45, 2.4 2.4, 2.35 2.35, 2.3 2.3, 2.25 2.25, 2.2 2.2, 2.15 2.15, 2.1 2.1, ' solid='false' creaseAngle='1.0' spine='0.0 0.0 0.0, 0.0 0.3 0.0, 0.0 0.301 0.0, 0.0 1.4 0.0, 0.0 1.8 0.0, 0.0 2.2 0.0, 0.0 2.6 0.0, 0.0 3.0 0.0, 0.0 3.4 0.0, 0.0 3.8 0.0, 0.0 4.2 0.0, '/> </Shape>"
                    // Cilindro Base + Base
                    + " <Transform DEF='CONJ_BASE' > <Transform DEF='BASE' scale='3.0 3.0 3.0' translation='-2.25 4.4 2.325' > <Shape DEF='GEO_BASE' > <Appearance > <Material DEF='COR_1' diffuseColor='0.0 0.7 0.5' transparency='1'/> </Appearance> <IndexedFaceSet coordIndex=' 0 1 2 3 4 5 6 7 8 9 -1 10 19 18 17 16 15 14 13 12 11 -1 0 10 11 1 -1 1 11 12 2 -1 2 12 13 3 -1 3 13 14 4 -1 4 14 15 5 -1 5 15 16 6 -1 6 16 17 7 -1 7 17 18 8 -1 8 18 19 9 -1 9 19 20 0 -1 21 22 23 24 25 26 27 28 29 30 -1 31 40 39 38 37 36 35 34 33 32 -1 21 31 32 22 -1 22 32 33 23 -1 23 33 34 24 -1 24 34 35 25 -1 25 35 36 26 -1 26 36 37 27 -1 27 37 38 28 -1 28 38 39 29 -1 29 39 40 30 -1 30 40 41 21 -1 0 21 22 1 -1 42 43 45 44 -1 0 42 44 21 -1 1 22 45 43 -1 1 22 23 2 -1 46 48 49 47 -1 2 23 49 48 -1'> <Coordinate point='0.0 0.0 0.0, 1.5 0.0 0.0, 1.5 0.9 0.0, 1.46 0.97 0.0, 1.4 1.0 0.0, 0.5 1.0 0.0, 0.4 0.95 0.0, 0.35 0.9 0.0, 0.3 0.85 0.0, 0.0 0.3 0.0, 0.0 0.0 -0.05, 1.5 0.0 -0.05, 1.5 0.9 -0.05, 1.46 0.97 -0.05, 1.4 1.0 -0.05, 0.5 1.0 -0.05, 0.4 0.95 -0.05, 0.35 0.9 -0.05, 0.3 0.85 -0.05, 0.0 0.3 -0.05, 0.0 0.0 -0.05, 0.0 0.0 -1.5, 1.5 0.0 -1.5, 1.5 0.9 -1.5, 1.46 0.97 -1.5, 1.4 1.0 -1.5, 0.5 1.0 -1.5, 0.4 0.95 -1.5, 0.35 0.9 -1.5, 0.3 0.85 -1.5, 0.0 0.3 -1.5, 0.0 0.0 -1.55, 1.5 0.0 -1.55, 1.5 0.9 -1.55, 1.46 0.97 -1.55, 1.4 1.0 -1.55, 0.5 1.0 -1.55, 0.4 0.95 -1.55, 0.35 0.9 -1.55, 0.3 0.85 -1.55, 0.0 0.3 -1.55, 0.0 0.0 -1.55, 0.0 0.05 0.0, 1.5 0.05 0.0, 0.0 0.05 -1.5, 1.5 0.05 -1.5, 1.45 0.0 0.0, 1.45 0.0 -1.5, 1.45 0.9 0.0, 1.45 0.9 -1.5, '/> </IndexedFaceSet> </Shape> <Transform DEF='CILINDRO_BASE' translation='0.2 0.2 0.0'> <Transform DEF='GEO_CILINDRO' rotation='1 0 0 1.5708' translation='0 0 -0.775'> <Shape> <Appearance> <Material diffuseColor='0.0 0.7 0.5'/> </Appearance> </Shape> <Transform translation='0 -0.775 0'> <Shape DEF='GEO_CILINDRO_BORDA'> <Appearance> <Material diffuseColor='0.3 0.3 0.3' transparency='1'/> </Appearance> <Cylinder radius='0.14' height='0.05'/> </Shape> </Transform> <Transform translation='0 0.775 0'> <Shape USE='GEO_CILINDRO_BORDA'/> </Transform> </Transform> </Transform>"
                    // Antebraço
                    + " <Transform DEF='CONJ_ANTEBRACO' translation='0.5 0.8 0.0'> <Transform DEF='ANTEBRACO' translation='0 -0.2 -0.1' rotation='0 0 1 #ROT_BETA_RADIAN#' center='0 0.2 0'> <Shape DEF='GEO_ANTEBRACO' > <Appearance > <Material DEF='COR_2' diffuseColor='0.0 0.7 0.5' transparency='1'/> </Appearance> <IndexedFaceSet coordIndex=' 0 1 2 3 4 5 6 7 8 9 10 11 12 13 14 15 16 17 18 19 20 21 -1 22 43 42 41 40 39 38 37 36 35 34 33 32 31 30 29 28 27 26 25 24 23 -1 0 22 23 1 -1 1 23 24 2 -1 2 24 25 3 -1 3 25 26 4 -1 4 26 27 5 -1 5 27 28 6 -1 6 28 29 7 -1 7 29 30 8 -1 8 30 31 9 -1 9 31 32 10 -1 10 32 33 11 -1 11 33 34 12 -1 12 34 35 13 -1 13 35 36 14 -1 14 36 37 15 -1 15 37 38 16 -1 16 38 39 17 -1 17 39 40 18 -1 18 40 41 19 -1 19 41 42 20 -1 20 42 43 21 -1 21 43 44 0 -1 45 46 47 48 49 50 51 52 53 54 55 56 57 58 59 60 61 62 63 64 65 66 -1 67 88 87 86 85 84 83 82 81 80 79 78 77 76 75 74 73 72 71 70 69 68 -1 45 67 68 46 -1 46 68 69 47 -1 47 69 70 48 -1 48 70 71 49 -1 49 71 72 50 -1 51 72 73 52 -1 52 73 74 53 -1 53 74 75 54 -1 54 75 76 55 -1 55 76 77 56 -1 56 77 78 57 -1 57 78 79 58 -1 58 79 80 59 -1 59 81 82 60 -1 60 82 83 61 -1 61 83 84 62 -1 62 84 85 63 -1 63 85 86 64 -1 64 86 87 65 -1 65 87 88 66 -1 66 88 89 45 -1 90 93 92 91 -1 94 95 96 97 -1 91 92 96 95 -1 90 94 97 93 -1'> <Coordinate point='-0.25 0.22 0.0, -0.2 0.13 0.0, -0.15 0.07 0.0, -0.1 0.03 0.0, -0.05 0.01 0.0, 0.0 0.0 0.0, 0.05 0.01 0.0, 0.1 0.03 0.0, 0.15 0.07 0.0, 0.2 0.13 0.0, 0.25 0.22 0.0, 0.25 1.68 0.0, 0.2 1.77 0.0, 0.15 1.83 0.0, 0.1 1.87 0.0, 0.05 1.89 0.0, 0.0 1.9 0.0, -0.05 1.89 0.0, -0.1 1.87 0.0, -0.15 1.83 0.0, -0.2 1.77 0.0, -0.25 1.68 0.0, -0.25 0.22 -0.05, -0.2 0.13 -0.05, -0.15 0.07 -0.05, -0.1 0.03 -0.05, -0.05 0.01 -0.05, 0.0 0.0 -0.05, 0.05 0.01 -0.05, 0.1 0.03 -0.05, 0.15 0.07 -0.05, 0.2 0.13 -0.05, 0.25 0.22 -0.05, 0.25 1.68 -0.05, 0.2 1.77 -0.05, 0.15 1.83 -0.05, 0.1 1.87 -0.05, 0.05 1.89 -0.05, 0.0 1.9 -0.05, -0.05 1.89 -0.05, -0.1 1.87 -0.05, -0.15 1.83 -0.05, -0.2 1.77 -0.05, -0.25 1.68 -0.05, -0.25 0.22 -0.05, -0.25 0.22 -1.3, -0.2 0.13 -1.3, -0.15 0.07 -1.3, -0.1 0.03 -1.3, -0.05 0.01 -1.3, 0.0 0.0 -1.3, 0.05 0.01 -1.3, 0.1 0.03 -1.3, 0.15 0.07 -1.3, 0.2 0.13 -1.3, 0.25 0.22 -1.3, 0.25 1.68 -1.3, 0.2 1.77 -1.3, 0.15 1.83 -1.3, 0.1 1.87 -1.3, 0.05 1.89 -1.3, 0.0 1.9 -1.3, -0.05 1.89 -1.3, -0.1 1.87 -1.3, -0.15 1.83 -1.3, -0.2 1.77 -1.3, -0.25 1.68 -1.3, -0.25 0.22 -1.35, -0.2 0.13 -1.35, -0.15 0.07 -1.35, -0.1 0.03 -1.35, -0.05 0.01 -1.35, 0.0 0.0 -1.35, 0.05 0.01 -1.35, 0.1 0.03 -1.35, 0.15 0.07 -1.35, 0.2 0.13 -1.35, 0.25 0.22 -1.35, 0.25 1.68 -1.35, 0.2 1.77 -1.35, 0.15 1.83 -1.35, 0.1 1.87 -1.35, 0.05 1.89 -1.35, 0.0 1.9 -1.35, -0.05 1.89 -1.35, -0.1 1.87 -1.35, -0.15 1.83 -1.35, -0.2 1.77 -1.35, -0.25 1.68 -1.35, -0.25 0.2 -1.35, 0.25 0.7 0.0, 0.25 1.4 0.0, 0.25 1.4 -1.35, 0.25 0.7 -1.35, 0.2 0.7 0.0, 0.2 1.4 0.0, 0.2 1.4 -1.35, 0.2 0.7 -1.35, '/> </IndexedFaceSet> </Shape>"
                    // Braço
                    + " <Transform DEF='CONJ_BRACO' translation='0.0 1.65 0.0'> <Transform DEF='BRACO' translation='0.0 -0.16 -0.07' rotation='0 0 1 #ROT_GAMA_RADIAN#' center='0 0.16 0'> <Shape DEF='GEO_BRACO' > <Appearance > <Material DEF='COR_3' diffuseColor='0.0 0.7 0.5' transparency='1'/> </Appearance> <IndexedFaceSet coordIndex=' 0 1 2 3 4 5 6 7 8 9 10 11 12 13 14 15 16 17 18 19 20 21 -1 22 43 42 41 40 39 38 37 36 35 34 33 32 31 30 29 28 27 26 25 24 23 -1 0 22 23 1 -1 1 23 24 2 -1 2 24 25 3 -1 3 25 26 4 -1 4 26 27 5 -1 5 27 28 6 -1 6 28 29 7 -1 7 29 30 8 -1 8 30 31 9 -1 9 31 32 10 -1 10 32 33 11 -1 11 33 34 12 -1 12 34 35 13 -1 13 35 36 14 -1 14 36 37 15 -1 15 37 38 16 -1 16 38 39 17 -1 17 39 40 18 -1 18 40 41 19 -1 19 41 42 20 -1 20 42 43 21 -1 21 43 44 0 -1 45 46 47 48 49 50 51 52 53 54 55 56 57 58 59 60 61 62 63 64 65 66 -1 67 88 87 86 85 84 83 82 81 80 79 78 77 76 75 74 73 72 71 70 69 68 -1 45 67 68 46 -1 46 68 69 47 -1 47 69 70 48 -1 48 70 71 49 -1 49 71 72 50 -1 51 72 73 52 -1 52 73 74 53 -1 53 74 75 54 -1 54 75 76 55 -1 55 76 77 56 -1 56 77 78 57 -1 57 78 79 58 -1 58 79 80 59 -1 59 81 82 60 -1 60 82 83 61 -1 61 83 84 62 -1 62 84 85 63 -1 63 85 86 64 -1 64 86 87 65 -1 65 87 88 66 -1 66 88 89 45 -1 90 93 92 91 -1 94 95 96 97 -1 91 92 96 95 -1 90 94 97 93 -1'> <Coordinate point='-0.25 0.22 0.0, -0.2 0.13 0.0, -0.15 0.07 0.0, -0.1 0.03 0.0, -0.05 0.01 0.0, 0.0 0.0 0.0, 0.05 0.01 0.0, 0.1 0.03 0.0, 0.15 0.07 0.0, 0.2 0.13 0.0, 0.25 0.22 0.0, 0.25 1.68 0.0, 0.2 1.77 0.0, 0.15 1.83 0.0, 0.1 1.87 0.0, 0.05 1.89 0.0, 0.0 1.9 0.0, -0.05 1.89 0.0, -0.1 1.87 0.0, -0.15 1.83 0.0, -0.2 1.77 0.0, -0.25 1.68 0.0, -0.25 0.22 -0.05, -0.2 0.13 -0.05, -0.15 0.07 -0.05, -0.1 0.03 -0.05, -0.05 0.01 -0.05, 0.0 0.0 -0.05, 0.05 0.01 -0.05, 0.1 0.03 -0.05, 0.15 0.07 -0.05, 0.2 0.13 -0.05, 0.25 0.22 -0.05, 0.25 1.68 -0.05, 0.2 1.77 -0.05, 0.15 1.83 -0.05, 0.1 1.87 -0.05, 0.05 1.89 -0.05, 0.0 1.9 -0.05, -0.05 1.89 -0.05, -0.1 1.87 -0.05, -0.15 1.83 -0.05, -0.2 1.77 -0.05, -0.25 1.68 -0.05, -0.25 0.22 -0.05, -0.25 0.22 -1.15, -0.2 0.13 -1.15, -0.15 0.07 -1.15, -0.1 0.03 -1.15, -0.05 0.01 -1.15, 0.0 0.0 -1.15, 0.05 0.01 -1.15, 0.1 0.03 -1.15, 0.15 0.07 -1.15, 0.2 0.13 -1.15, 0.25 0.22 -1.15, 0.25 1.68 -1.15, 0.2 1.77 -1.15, 0.15 1.83 -1.15, 0.1 1.87 -1.15, 0.05 1.89 -1.15, 0.0 1.9 -1.15, -0.05 1.89 -1.15, -0.1 1.87 -1.15, -0.15 1.83 -1.15, -0.2 1.77 -1.15, -0.25 1.68 -1.15, -0.25 0.22 -1.2, -0.2 0.13 -1.2, -0.15 0.07 -1.2, -0.1 0.03 -1.2, -0.05 0.01 -1.2, 0.0 0.0 -1.2, 0.05 0.01 -1.2, 0.1 0.03 -1.2, 0.15 0.07 -1.2, 0.2 0.13 -1.2, 0.25 0.22 -1.2, 0.25 1.68 -1.2, 0.2 1.77 -1.2, 0.15 1.83 -1.2, 0.1 1.87 -1.2, 0.05 1.89 -1.2, 0.0 1.9 -1.2, -0.05 1.89 -1.2, -0.1 1.87 -1.2, -0.15 1.83 -1.2, -0.2 1.77 -1.2, -0.25 1.68 -1.2, -0.25 0.2 -1.2, 0.25 0.4 0.0, 0.25 0.9 0.0, 0.25 0.9 -1.2, 0.25 0.4 -1.2, 0.2 0.4 0.0, 0.2 0.9 0.0, 0.2 0.9 -1.2, 0.2 0.4 -1.2, '/> </IndexedFaceSet> </Shape>"
                    // Punho
                    + " <Transform DEF='CONJ_PUNHO' translation='0.0 1.65 0.0'> <Transform DEF='PUNHO' rotation='0 0 1 #ROT_ELEVACAO_RADIAN#'> <Transform DEF='PUNHO2' rotation='0 1 0 #ROT_ROTATION_RADIAN#' center='0.0 0 -0.6'> <Transform DEF='GEO_CILINDRO_3' rotation='1 0 0 1.5708' translation='0 0 -0.6'>"
                    // Ajustando cilindro que liga a garra ao braço
                    + " <Shape> <Appearance DEF='COR_Garra' > <Material DEF='COR_4' diffuseColor='0.3 0.3 0.3' transparency='#TRANS_GRIPPER#'/> </Appearance> </Shape> </Transform>"
                    // Garra
                    + " <Transform DEF='CONJ_GARRA' scale='1 0.85 1' translation='0.0 -0.2 0.0' center='0.0 0.0 -0.6'> <Transform DEF='GARRA' > <Shape DEF='GEO_EIXO_GARRA' > <Appearance USE='COR_Garra'/> <Extrusion crossSection='1.0 0.0, 0.92 -0.38, 0.71 -0.71, 0.38 -0.92, 0.0 -1.0, -0.38 -0.92, -0.71 -0.71, -0.92 -0.38, -1.0 -0.0, -0.92 0.38, -0.71 0.71, -0.38 0.92, 0.0 1.0, 0.38 0.92, 0.71 0.71, 0.92 0.38, 1.0 0.0, ' scale='0.1 0.1, 0.1 0.1, 0.07 0.07, 0.07 0.07, 0.11 0.11, 0.11 0.11, 0.12 0.12, 0.12 0.12, 0.18 0.18, 0.18 0.18, 0.15 0.15, 0.15 0.15, 0.12 0.12, 0.12 0.12, 0.14 0.14, 0.14 0.14, 0.12 0.12, 0.12 0.12, 0.14 0.14, 0.14 0.14, 0.12 0.12, 0.12 0.12, 0.15 0.15, 0.15 0.15, ' solid='false' creaseAngle='1.87' spine='0.0 -0.5 -0.6, 0.0 -0.12 -0.6, 0.0 -0.12 -0.6, 0.0 -0.08 -0.6, 0.0 -0.08 -0.6, 0.0 0.1 -0.6, 0.0 0.1 -0.6, 0.0 0.3 -0.6, 0.0 0.3 -0.6, 0.0 0.33 -0.6, 0.0 0.33 -0.6, 0.0 0.6 -0.6, 0.0 0.6 -0.6, 0.0 0.65 -0.6, 0.0 0.65 -0.6, 0.0 0.7 -0.6, 0.0 0.7 -0.6, 0.0 0.8 -0.6, 0.0 0.8 -0.6, 0.0 0.85 -0.6, 0.0 0.85 -0.6, 0.0 0.9 -0.6, 0.0 0.9 -0.6, 0.0 1.0 -0.6, '/> </Shape> <Transform DEF='PONTA' translation='0.0 -0.45 -0.6'> <Shape DEF='GEO_SUPORTE_DEDOS' > <Appearance USE='COR_Garra'/> <Box size='0.16 0.16 0.8'/> </Shape> <Transform DEF='DEDO_1' translation='0.0 -0.2 0.075'> <Shape DEF='DEDO' > <Appearance USE='COR_Garra'/> <Box size='0.16 0.6 0.16'/> </Shape> </Transform> <Transform DEF='DEDO_2' translation='0.0 -0.2 -0.075'> <Shape USE='DEDO'/> </Transform> <Transform DEF='TPFP' translation='0.0 -0.5 0.0'>"
                    // PFP
                    + " <Shape DEF='PFP'> <Appearance> <Material DEF='mpfp' diffuseColor='#COLOR_PFP#' transparency='#TRANS_PFP#'/> </Appearance> <Sphere radius='0.1'/> </Shape> </Transform> </Transform> </Transform> </Transform> </Transform> </Transform> </Transform> </Transform> </Transform> </Transform> </Transform> </Transform> </Transform> </Transform> </Group> </Scene> </X3D>";

            xmlScene = xmlScene.replace("#ROT_ALFA_RADIAN#", Float.toString(toRadianos(p.getAlfa())));
            xmlScene = xmlScene.replace("#ROT_BETA_RADIAN#", Float.toString(toRadianos(p.getBeta())));
            xmlScene = xmlScene.replace("#ROT_GAMA_RADIAN#", Float.toString(toRadianos(p.getGama())));
            // Adds π to elevação, matching the −π applied when pitch is derived from the same
            // angles.
            xmlScene = xmlScene.replace("#ROT_ELEVACAO_RADIAN#", Float.toString(toRadianos(p.getElevacao()) + (float) Math.PI));
            xmlScene = xmlScene.replace("#ROT_ROTATION_RADIAN#", Float.toString(toRadianos(p.getRotacao())));
            // Transparency 1 hides the shape, and 0.5 shows it half transparent.
            xmlScene = xmlScene.replace("#TRANS_PFP#", showPFP ? "0.5" : "1");
            xmlScene = xmlScene.replace("#TRANS_GRIPPER#", showGripper ? "0.5" : "1");
            xmlScene = xmlScene.replace("#COLOR_PFP#", color);

            // Constroi o geometria une as partes componentes
            X3DScene auxScene = getX3DBrowser().createX3DFromString(xmlScene);
            X3DNode mynode = auxScene.getNamedNode("ROBOGARRA");

            // Adiciona no X3D
            mainScene.addRootNode(mynode);
            // The CP_ROBOGARRA_ prefix is what the removal loop at the top searches for, and i is
            // the point's index in the list.
            mainScene.updateNamedNode("CP_ROBOGARRA_" + i, mynode);
        }
    }

    /**
     * Catmull-Rom segment with tension t from pontos[index−1] (u = 0) to pontos[index] (u = 1). It
     * uses pontos[index−2..index+1], so index must be at least 2 and index+1 below size. Check: at
     * u = 0, T is {1,0,0,0} and row 0 of M picks pontos[index−1]. At u = 1, the columns of M sum
     * to 0, 0, 1, 0 and give pontos[index].
     */
    private Ponto catmullRomSpline(Vector<Ponto> pontos, float u, float t, int index) {
        float M[][] = {{0, 1, 0, 0}, {-t, 0, t, 0}, {2 * t, t - 3, 3 - 2 * t, -t}, {-t, 2 - t, t - 2, t}};
        Vector<Eixo> MG = new Vector<Eixo>();

        for (int i = 0; i < 4; i++) {
            MG.add(new Eixo(0f, 0f, 0f));
        }

        float T[] = {1, u, u * u, u * u * u};
        Ponto p = pontos.elementAt(index);

        for (int i = 0; i < 4; i++) {
            int c = index - 2;

            for (int j = 0; j < 4; j++) {
                Eixo eixo = MG.elementAt(i);

                // Only x, y, z, pitch and roll are interpolated. The joint angles of the result
                // are copied from pontos[index].
                eixo.x = eixo.x + M[i][j] * pontos.elementAt(c).getX();
                eixo.y = eixo.y + M[i][j] * pontos.elementAt(c).getY();
                eixo.z = eixo.z + M[i][j] * pontos.elementAt(c).getZ();
                eixo.e = eixo.e + M[i][j] * pontos.elementAt(c).radianPitch;
                eixo.r = eixo.r + M[i][j] * pontos.elementAt(c).radianRoll;

                c++;
            }
        }

        Eixo eixo = new Eixo(0f, 0f, 0f);

        for (int i = 0; i < 4; i++) {
            eixo.x = eixo.x + T[i] * MG.elementAt(i).x;
            eixo.y = eixo.y + T[i] * MG.elementAt(i).y;
            eixo.z = eixo.z + T[i] * MG.elementAt(i).z;
            eixo.e = eixo.e + T[i] * MG.elementAt(i).e;
            eixo.r = eixo.r + T[i] * MG.elementAt(i).r;
        }

        Angulos angs = new Angulos(p.getAlfa(), p.getBeta(), p.getGama(), p.getElevacao(), p.getRotacao());
        Ponto _p = new Ponto("p", eixo.x, eixo.y, eixo.z, angs.getAlfa(), angs.getBeta(), angs.getGama(), angs.getElevacao(), angs.getRotacao());
        _p.radianPitch = eixo.e;
        _p.radianRoll = eixo.r;

        return _p;
    }

    public Vector<Ponto> getSmoothInterpolation(boolean normalize, Vector<Ponto> controlPoints) {
        Vector<Ponto> pontos = new Vector<Ponto>();

        int length = controlPoints.size();

        // With fewer than four control points, an error dialog is shown and null is returned, so
        // callers must check for null.
        if (length < 4) {
            JOptionPane.showMessageDialog(null, "S\u00e3o necess\u00e1rios quatro pontos de controle no m\u00ednimo.", "Erro", JOptionPane.ERROR_MESSAGE);
            return null;
        }

        // Obtem posicoes e normaliza se necessario
        for (int i = 0; i < length; i++) {
            float m = 0.545f;
            Ponto p = controlPoints.elementAt(i);
            float x = p.getX();
            float y = p.getY();
            float z = p.getZ();

            // Scales by 1/1000, then moves each coordinate by 0.545 times its excess over 0.020
            // for x or 0.925 for y. z has no offset, so it is only stretched. Example: x = 200 →
            // 0.2 + 0.545·0.18 = 0.2981. y = 500 → 0.5 + 0.545·(−0.425) = 0.2684, so a |y| below
            // 0.925 is pulled toward zero. This must match normalizePoints.
            if (normalize) {
                x = x / 1000;
                y = y / 1000;
                z = z / 1000;

                float dx = Math.abs(x) - 0.020f;
                float dy = Math.abs(y) - 0.925f;
                float dz = Math.abs(z);

                if (x < 0) {
                    x = x - m * dx;
                } else {
                    x = x + m * dx;
                }

                if (y < 0) {
                    y = y - m * dy;
                } else {
                    y = y + m * dy;
                }

                if (z < 0) {
                    z = z - m * dz;
                } else {
                    z = z + m * dz;
                }
            }

            Ponto _p = new Ponto("p", new Eixo(x, y, z), p.getAngulos());
            // Pitch and roll come from the original joint angles, so normalisation does not affect
            // them.
            _p.radianPitch = (toRadianos(p.getElevacao() + p.getBeta() + p.getGama())) - (float) Math.PI;
            _p.radianRoll = toRadianos(p.getRotacao());

            pontos.add(_p);

            // Duplica o primeiro e o ultimo ponto
            if (i == 0 || i == length - 1) {
                // The first and last points are added twice so the spline, which needs a neighbour
                // on each side, passes through both ends. With n control points, the list holds
                // n+2 entries.
                pontos.add(_p);
            }
        }

        Vector<Ponto> smoothPoints = new Vector<Ponto>();
        float tg = 1.0f / granularity;

        // granularity must be positive, because the integer division 500 / 0 throws
        // ArithmeticException.
        int sleep = 500 / granularity;

        if (sleep < 1) {
            sleep = 1;
        }

        // i runs over 2..size−2, giving one segment per pair of consecutive control points: n−1
        // segments for n points. Each segment yields about granularity+1 samples, since t steps by
        // 1/granularity up to 1 in float.
        for (int i = 2; i < pontos.size() - 1; i++) {
            for (float t = 0; t <= 1; t += tg) {
                Ponto p = catmullRomSpline(pontos, t, 0.5f, i);
                smoothPoints.add(p);
            }
        }
        // Ends the curve exactly on the last control point.
        smoothPoints.add(pontos.lastElement());

        return smoothPoints;
    }

    /**
     * A point is removed when its X is within 0.01 of the next point's X, and only X is compared.
     * i is stepped back to recheck the entry that moved into position i.
     */
    private void removeNearDuplicatedPoints(Vector<Ponto> points) {
        for (int i = 0; i < points.size() - 1; i++) {
            Ponto actual = points.elementAt(i);
            Ponto next = points.elementAt(i + 1);

            if (Math.abs(actual.getX().floatValue() - next.getX().floatValue()) <= 0.01) {
                points.remove(i);
                i--;
            }
        }
    }

    public void clearTrajectory() {
        // InvalidNodeException here means no CURVE exists, and it is ignored.
        try {
            X3DNode node = mainScene.getNamedNode("CURVE");
            mainScene.removeRootNode(node);
            mainScene.removeNamedNode("CURVE");
        } catch (InvalidNodeException ex) {
            // Sem trajetoria a ser removida
        }
    }

    public void generateTrajectory() {
        // Removes the previous CURVE so only one trajectory is shown.
        clearTrajectory();

        Vector<Ponto> controlPoints = new Vector<Ponto>();

        for (int i = 0; i < jp.janelaPonto.lControlPoints.getItemCount(); i++) {
            controlPoints.add((Ponto) jp.janelaPonto.lControlPoints.getObjeto(i));
        }

        // granularity is capped at 20 only for the drawn curve. It is restored before the null
        // check, so an early return never leaves it changed. Example: with 50, the curve is drawn
        // with 20 and the field goes back to 50.
        int auxGranularity = granularity;

        if (granularity > 20) {
            granularity = 20;
        }

        Vector<Ponto> pontos = getSmoothInterpolation(true, controlPoints);

        granularity = auxGranularity;

        if (pontos == null) {
            return;
        }

        // Transform
        String xml = "<Transform DEF='CURVE'>";

        // Rastro do movimento
        xml += "<Shape><Appearance  DEF='WHITE' ><Material emissiveColor='1.0 1.0 0.5'/><LineProperties applied='true' linetype='1' linewidthScaleFactor='1.5' containerField='lineProperties' /></Appearance>";
        xml += "<IndexedLineSet  coordIndex='";

        // coordIndex lists 0..n−1 followed by −1, which makes a single polyline through all
        // samples in order.
        for (int i = 0; i < pontos.size(); i++) {
            xml += Integer.toString(i) + " ";
        }

        xml += "-1'>";

        xml += "<Coordinate  point='";

        for (int i = 0; i < pontos.size(); i++) {
            xml += pontos.elementAt(i).getX() + " " + pontos.elementAt(i).getY() + " " + pontos.elementAt(i).getZ() + ", ";
        }

        xml += "'/>";
        xml += "</IndexedLineSet></Shape>";

        xml += "</Transform>";

        // Escreve o XML da Cena X3D
        String xmlScene = "<X3D profile='Immersive' version='3.0' xmlns:xsd='http://www.w3.org/2001/XMLSchema-instance' xsd:noNamespaceSchemaLocation='http://www.web3d.org/specifications/x3d-3.2.xsd'> <Scene>"
                + xml + "</Scene> </X3D>";

        // Constroi o geometria une as partes componentes
        X3DScene auxScene = getX3DBrowser().createX3DFromString(xmlScene);
        X3DNode mynode = auxScene.getNamedNode("CURVE");

        // Adiciona no X3D
        mainScene.addRootNode(mynode);
        mainScene.updateNamedNode("CURVE", mynode);
    }

    /**
     * Same mapping as the normalisation in getSmoothInterpolation. radianPitch and radianRoll are
     * not set on the results.
     */
    private Vector<Ponto> normalizePoints(Vector<Ponto> pontos) {
        float m = 0.545f;
        Vector<Ponto> normalPoints = new Vector<Ponto>();

        // Obtem posicoes e normaliza
        for (int i = 0; i < pontos.size(); i++) {
            Ponto p = pontos.elementAt(i);
            float x = p.getX();
            float y = p.getY();
            float z = p.getZ();

            x = x / 1000;
            y = y / 1000;
            z = z / 1000;

            float dx = Math.abs(x) - 0.020f;
            float dy = Math.abs(y) - 0.925f;
            float dz = Math.abs(z);

            if (x < 0) {
                x = x - m * dx;
            } else {
                x = x + m * dx;
            }

            if (y < 0) {
                y = y - m * dy;
            } else {
                y = y + m * dy;
            }

            if (z < 0) {
                z = z - m * dz;
            } else {
                z = z + m * dz;
            }

            Ponto _p = new Ponto("p", new Eixo(x, y, z), p.getAngulos());
            normalPoints.add(_p);
        }

        return normalPoints;
    }

    /**
     * Draws the given points, normalised like the smooth curve, as one polyline. A null list or
     * fewer than two points draws nothing. A previous CURVE is not removed here; clearTrajectory
     * does that.
     */
    public void generateCustomTrajectory(Vector<Ponto> points) {
        if (points == null) {
            return;
        }

        if (points.size() < 2) {
            return;
        }

        Vector<Ponto> pontos = normalizePoints(points);

        // Transform
        String xml = "<Transform DEF='CURVE'>";

        // Rastro do movimento
        xml += "<Shape><Appearance  DEF='WHITE' ><Material emissiveColor='1.0 1.0 0.5'/><LineProperties applied='true' linetype='1' linewidthScaleFactor='1.5' containerField='lineProperties' /></Appearance>";
        xml += "<IndexedLineSet  coordIndex='";

        for (int i = 0; i < pontos.size(); i++) {
            xml += Integer.toString(i) + " ";
        }

        xml += "-1'>";

        xml += "<Coordinate  point='";

        for (int i = 0; i < pontos.size(); i++) {
            xml += pontos.elementAt(i).getX() + " " + pontos.elementAt(i).getY() + " " + pontos.elementAt(i).getZ() + ", ";
        }

        xml += "'/>";
        xml += "</IndexedLineSet></Shape>";

        xml += "</Transform>";

        // Escreve o XML da Cena X3D
        String xmlScene = "<X3D profile='Immersive' version='3.0' xmlns:xsd='http://www.w3.org/2001/XMLSchema-instance' xsd:noNamespaceSchemaLocation='http://www.web3d.org/specifications/x3d-3.2.xsd'> <Scene>"
                + xml + "</Scene> </X3D>";

        // Constroi o geometria une as partes componentes
        X3DScene auxScene = getX3DBrowser().createX3DFromString(xmlScene);
        X3DNode mynode = auxScene.getNamedNode("CURVE");

        // Adiciona no X3D
        mainScene.addRootNode(mynode);
        mainScene.updateNamedNode("CURVE", mynode);
    }

    // Atualiza as Obbs do robô a partir dos sensores e testa a preensão
    public String atualizaObbsRobo() {
        // Arrays temporarios
        float vBaXValues[] = new float[3];
        float vBaYValues[] = new float[3];
        float vBaZValues[] = new float[3];
        float vBaPtCValues[] = new float[3];

        float vABXValues[] = new float[3];
        float vABYValues[] = new float[3];
        float vABZValues[] = new float[3];
        float vABPtCValues[] = new float[3];

        float vBXValues[] = new float[3];
        float vBYValues[] = new float[3];
        float vBZValues[] = new float[3];
        float vBPtCValues[] = new float[3];

        float vGXValues[] = new float[3];
        float vGYValues[] = new float[3];
        float vGZValues[] = new float[3];
        float vGPtCValues[] = new float[3];
        float vGPtD1Values[] = new float[3];
        float vGPtD2Values[] = new float[3];
        float vGPtSupValues[] = new float[3];
        float vGPtEixoValues[] = new float[3];

        // Copia os valores dos sensores para os arrays
        vBaX.getValue(vBaXValues);
        vBaY.getValue(vBaYValues);
        vBaZ.getValue(vBaZValues);
        vBaPtC.getValue(vBaPtCValues);
        vABX.getValue(vABXValues);
        vABY.getValue(vABYValues);
        vABZ.getValue(vABZValues);
        vABPtC.getValue(vABPtCValues);
        vBX.getValue(vBXValues);
        vBY.getValue(vBYValues);
        vBZ.getValue(vBZValues);
        vBPtC.getValue(vBPtCValues);
        vGX.getValue(vGXValues);
        vGY.getValue(vGYValues);
        vGZ.getValue(vGZValues);
        vGPtC.getValue(vGPtCValues);
        vGPtD1.getValue(vGPtD1Values);
        vGPtD2.getValue(vGPtD2Values);
        vGPtSup.getValue(vGPtSupValues);
        vGPtEixo.getValue(vGPtEixoValues);

        // Atualiza os valores das Obb's
        // Corpo
        obbCorpo.setEixoX(vBaXValues[0], vBaXValues[1], vBaXValues[2]);
        obbCorpo.setEixoY(vBaYValues[0], vBaYValues[1], vBaYValues[2]);
        obbCorpo.setEixoZ(vBaZValues[0], vBaZValues[1], vBaZValues[2]);
        // The body centre is fixed, and only its axes follow the sensors.
        obbCorpo.setCentro(0, 280, 0);

        // Braço
        obbBraco.setEixoX(vABXValues[0], vABXValues[1], vABXValues[2]);
        obbBraco.setEixoY(vABYValues[0], vABYValues[1], vABYValues[2]);
        obbBraco.setEixoZ(vABZValues[0], vABZValues[1], vABZValues[2]);
        // The braço centre scales the sensor X by 1.2 and Y by 1.05.
        obbBraco.setCentro(vABPtCValues[0] * 1.2, vABPtCValues[1] * 1.05, vABPtCValues[2]);

        System.out.println("\nBra\u00e7o x: " + vABPtCValues[0] * 1.2 + " y: " + vABPtCValues[1] * 1.05 + " z: " + vABPtCValues[2]);

        // Antebraço
        obbAntBraco.setEixoX(vBXValues[0], vBXValues[1], vBXValues[2]);
        obbAntBraco.setEixoY(vBYValues[0], vBYValues[1], vBYValues[2]);
        obbAntBraco.setEixoZ(vBZValues[0], vBZValues[1], vBZValues[2]);
        // The antebraço centre is offset from the sensor value by −40 in X and +100 in Y.
        obbAntBraco.setCentro(vBPtCValues[0] - 40, vBPtCValues[1] + 100, vBPtCValues[2]);

        System.out.println("AnteBra\u00e7o x: " + (vBPtCValues[0] - 40) + " y: " + (vBPtCValues[1] + 100) + " z: " + (vBPtCValues[2]));

        // Garra
        obbGarra.setEixoX(vGXValues[0], vGXValues[1], vGXValues[2]);
        obbGarra.setEixoY(vGYValues[0], vGYValues[1], vGYValues[2]);
        obbGarra.setEixoZ(vGZValues[0], vGZValues[1], vGZValues[2]);
        // The finger, support and axis boxes share the gripper axes; only their centres differ.
        obbDedo1.setEixoX(vGXValues[0], vGXValues[1], vGXValues[2]);
        obbDedo1.setEixoY(vGYValues[0], vGYValues[1], vGYValues[2]);
        obbDedo1.setEixoZ(vGZValues[0], vGZValues[1], vGZValues[2]);
        obbDedo2.setEixoX(vGXValues[0], vGXValues[1], vGXValues[2]);
        obbDedo2.setEixoY(vGYValues[0], vGYValues[1], vGYValues[2]);
        obbDedo2.setEixoZ(vGZValues[0], vGZValues[1], vGZValues[2]);
        obbSup.setEixoX(vGXValues[0], vGXValues[1], vGXValues[2]);
        obbSup.setEixoY(vGYValues[0], vGYValues[1], vGYValues[2]);
        obbSup.setEixoZ(vGZValues[0], vGZValues[1], vGZValues[2]);
        obbEixo.setEixoX(vGXValues[0], vGXValues[1], vGXValues[2]);
        obbEixo.setEixoY(vGYValues[0], vGYValues[1], vGYValues[2]);
        obbEixo.setEixoZ(vGZValues[0], vGZValues[1], vGZValues[2]);
        obbGarra.setCentro(vGPtCValues[0], vGPtCValues[1], vGPtCValues[2]);
        obbDedo1.setCentro(vGPtD1Values[0], vGPtD1Values[1], vGPtD1Values[2]);
        obbDedo2.setCentro(vGPtD2Values[0], vGPtD2Values[1], vGPtD2Values[2]);
        obbSup.setCentro(vGPtSupValues[0], vGPtSupValues[1], vGPtSupValues[2]);
        obbEixo.setCentro(vGPtEixoValues[0], vGPtEixoValues[1], vGPtEixoValues[2]);

        // The first call closes the gripper once through abrirFecharGarra(5), which also runs a
        // grasp test. After that, prim stays non-zero.
        if (prim == 0) {
            abrirFecharGarra(5);
            prim++;
        }

        boolean escolha;

        // Without a parameter window, collisions are shown by default.
        if (jp.getJanelaParam() == null) {
            escolha = true;
        } else {
            escolha = jp.getJanelaParam().cbMostrarColisao.isSelected();
        }

        // With collision display off, red marks on the robot and the parts are cleared before the
        // grasp test.
        if (!escolha) {
            partManager.retiraColisao();
            retiraColisao();
        }

        Pegar_soltar.TestaWelverex(1);
        // contacolisao counts every update, with display on, whose grasp test message differs from
        // "Nao houve Colisao".
        if (escolha == true && !Pegar_soltar.mensagem.equals("Nao houve Colisao")) {
            contacolisao++;
        }
        // A held object follows the gripper centre vGPtC. Its X angle is beta + gama + elevação
        // and its Y angle is alfa + rotação, in degrees.
        if (pego) {
            partManager.getObbTreeObjPego().getRoot().setCentro(getPontoX(), getPontoY(), getPontoZ());
            partManager.getObbTreeObjPego().getRoot().setAnguloX(getBeta() + getGama() + getElevacao());
            partManager.getObbTreeObjPego().getRoot().setAnguloY(getAlfa() + getRotacao());
        }
        // Always returns a single space.
        return (" ");
    }

    /**
     * Sets the fixed extents. The base also gets world axes and a fixed centre (0, 100, 0), while
     * the other boxes get their axes and centres from atualizaObbsRobo.
     */
    private void montaObbs() {
        // Base
        obbBase.setXExtensao(200);
        obbBase.setYExtensao(200);
        obbBase.setZExtensao(200);
        obbBase.setEixoX(1, 0, 0);
        obbBase.setEixoY(0, 1, 0);
        obbBase.setEixoZ(0, 0, 1);
        obbBase.setCentro(0, 100, 0);
        treeBase.setRoot(obbBase);
        // Corpo
        obbCorpo.setXExtensao(200);
        obbCorpo.setYExtensao(135);
        obbCorpo.setZExtensao(200);
        treeCorpo.setRoot(obbCorpo);
        // Antebraço
        obbAntBraco.setXExtensao(40);
        obbAntBraco.setYExtensao(220);
        obbAntBraco.setZExtensao(190);
        treeAntBraco.setRoot(obbAntBraco);
        // Braço
        obbBraco.setXExtensao(40);
        obbBraco.setYExtensao(220);
        obbBraco.setZExtensao(190);
        treeBraco.setRoot(obbBraco);
        // Garra
        obbGarra.setXExtensao(60);
        obbGarra.setZExtensao(120);
        obbGarra.setYExtensao(400);
        treeGarra.setRoot(obbGarra);
        // Dedo 1
        obbDedo1.setXExtensao(20);
        obbDedo1.setZExtensao(20);
        obbDedo1.setYExtensao(100);
        treeDedo1.setRoot(obbDedo1);
        // Dedo 2
        obbDedo2.setXExtensao(20);
        obbDedo2.setZExtensao(20);
        obbDedo2.setYExtensao(100);
        treeDedo2.setRoot(obbDedo2);
        // Suporte dos dedos
        obbSup.setXExtensao(20);
        obbSup.setZExtensao(120);
        obbSup.setYExtensao(20);
        treeSup.setRoot(obbSup);
        // Eixo da Garra
        obbEixo.setXExtensao(40);
        obbEixo.setZExtensao(40);
        obbEixo.setYExtensao(180);
        treeEixo.setRoot(obbEixo);

        // Child order is 0 dedo1, 1 dedo2, 2 eixo, 3 sup. The count passed to setNumChildren must
        // match the four slots.
        childrenGarra[0] = treeDedo1;
        childrenGarra[1] = treeDedo2;
        childrenGarra[3] = treeSup;
        childrenGarra[2] = treeEixo;

        treeGarra.setChildren(childrenGarra);
        treeGarra.setNumChildren(4);
    }

    /**
     * Retorna a janela principal
     *
     * @return JanelaPrincipal - janela principal
     */
    public JanelaPrincipal getJanelaPrincipal() {
        return jp;
    }

    /**
     * Retorna o browser X3D
     *
     * @return ExternalBrowser - browser X3D
     */
    public ExternalBrowser getX3DBrowser() {
        return x3dBrowser;
    }

    /**
     * Retorna cena X3D principal
     *
     * @return X3DScene - cena X3D principal
     */
    public X3DScene getMainScene() {
        return mainScene;
    }

    public PartManager getPartManager() {
        return partManager;
    }

    /**
     * Substitui o mundo atual pela cena X3D
     */
    public void replaceWorld() {
        x3dBrowser.replaceWorld(mainScene);
    }

    /**
     * Utilizado para dar um feedback no browser
     */
    public void setTxtFeedback(String feedback) {
        jp.setTxtFeedback(feedback);
    }

    /**
     * Obtem os sensores, tanto de leitura quanto de escrita
     *
     * @param x3dListener não utilizado; os sensores registram esta instância
     */
    public void carregaSensores(X3DFieldEventListener x3dListener) {
        try {
            root = mainScene.getNamedNode("ROBO");

            // Sensores de leitura
            alfa = (SFFloat) root.getField("alfa");
            beta = (SFFloat) root.getField("beta");
            gama = (SFFloat) root.getField("gama");
            elevacao = (SFFloat) root.getField("elevacao");
            rotacao = (SFFloat) root.getField("rotacao");
            abertura = (SFBool) root.getField("abertura");
            ponto = (SFVec3f) root.getField("ponto");

            alfa.addX3DEventListener(this);
            beta.addX3DEventListener(this);
            gama.addX3DEventListener(this);
            elevacao.addX3DEventListener(this);
            rotacao.addX3DEventListener(this);
            abertura.addX3DEventListener(this);
            ponto.addX3DEventListener(this);

            // Sensores de Escrita
            inBase = (SFRotation) root.getField("inBaseJava");
            inAntebraco = (SFRotation) root.getField("inAntebracoJava");
            inBraco = (SFRotation) root.getField("inBracoJava");
            inRotacao = (SFRotation) root.getField("inRotacaoJava");
            inElevacao = (SFRotation) root.getField("inElevacaoJava");
            inAbertura = (SFFloat) root.getField("inAberturaJava");
            inPosicaoInicial = (SFBool) root.getField("inPosicaoInicial");
            inEixosVisivel = (SFBool) root.getField("inEixosVisivel");
            insensoresAtivos = (SFBool) root.getField("insensoresAtivos");
            inPFPVisivel = (SFBool) root.getField("inPFPVisivel2");

            // Sensores para movimento suave
            inAlfa = (SFRotation) root.getField("inAlfa");
            inBeta = (SFRotation) root.getField("inBeta");
            inGama = (SFRotation) root.getField("inGama");
            // inElev reads the field inElevacao, while inElevacao above reads inElevacaoJava. The
            // *Java fields set joints at once, while these feed the animated move started by
            // setMove.
            inElev = (SFRotation) root.getField("inElevacao");
            inRota = (SFRotation) root.getField("inRotacao");
            inExecutar = (SFTime) root.getField("inExecutar");

            // Garra
            inAddChildrenGarra = (MFNode) root.getField("inAddChildrenGarra");
            inRemoveChildrenGarra = (MFNode) root.getField("inRemoveChildrenGarra");
        } catch (InvalidNodeException nex) {
            if (jp.getIdioma().equals("Ingles")) {
                jp.setTxtFeedback("Failed to load sensors!");
            }
            if (jp.getIdioma().equals("Portugues")) {
                jp.setTxtFeedback("Falha no carregamento dos sensores!");
            }
            return;
        } catch (InvalidFieldException fex) {
            jp.setTxtFeedback(fex.getLocalizedMessage());
            return;
        }
        if (jp.getIdioma().equals("Ingles")) {
            jp.setTxtFeedback("Robot Initialized Successfully!");
        }
        if (jp.getIdioma().equals("Portugues")) {
            jp.setTxtFeedback("Rob\u00f4 Inicializado com Sucesso!");
        }
    }

    /**
     * Obtem os vetores do ObbTree, através dos sensores de leitura
     */
    public void carregaVetores() {
        try {
            // Blocks the caller for 4 s before the OBB fields are read.
            Thread.sleep(4000);
        } catch (InterruptedException ex) {
            Logger.getLogger(CenaX3D.class.getName()).log(Level.SEVERE, null, ex);
        }
        try {
            vBaX = (SFVec3f) root.getField("vBaX");
            vBaX.addX3DEventListener(this);
            vBaY = (SFVec3f) root.getField("vBaY");
            vBaY.addX3DEventListener(this);
            vBaZ = (SFVec3f) root.getField("vBaZ");
            vBaZ.addX3DEventListener(this);
            vBaPtC = (SFVec3f) root.getField("vBaPtC");
            vBaPtC.addX3DEventListener(this);
            vABX = (SFVec3f) root.getField("vABX");
            vABX.addX3DEventListener(this);
            vABY = (SFVec3f) root.getField("vABY");
            vABY.addX3DEventListener(this);
            vABZ = (SFVec3f) root.getField("vABZ");
            vABZ.addX3DEventListener(this);
            vABPtC = (SFVec3f) root.getField("vABPtC");
            vABPtC.addX3DEventListener(this);
            vBX = (SFVec3f) root.getField("vBX");
            vBX.addX3DEventListener(this);
            vBY = (SFVec3f) root.getField("vBY");
            vBY.addX3DEventListener(this);
            vBZ = (SFVec3f) root.getField("vBZ");
            vBZ.addX3DEventListener(this);
            vBPtC = (SFVec3f) root.getField("vBPtC");
            vBPtC.addX3DEventListener(this);
            vGX = (SFVec3f) root.getField("vGX");
            vGX.addX3DEventListener(this);
            vGY = (SFVec3f) root.getField("vGY");
            vGY.addX3DEventListener(this);
            vGZ = (SFVec3f) root.getField("vGZ");
            vGZ.addX3DEventListener(this);
            vGPtC = (SFVec3f) root.getField("vGPtC");
            vGPtC.addX3DEventListener(this);
            vGPtD1 = (SFVec3f) root.getField("vGPtD1");
            vGPtD1.addX3DEventListener(this);
            vGPtD2 = (SFVec3f) root.getField("vGPtD2");
            vGPtD2.addX3DEventListener(this);
            vGPtSup = (SFVec3f) root.getField("vGPtSup");
            vGPtSup.addX3DEventListener(this);
            vGPtEixo = (SFVec3f) root.getField("vGPtEixo");
            vGPtEixo.addX3DEventListener(this);
        } catch (InvalidNodeException nex) {
            System.out.println("Falha no carregamento dos sensores!");
        } catch (InvalidFieldException fex) {
            System.out.println(fex.getLocalizedMessage());
        }
    }

    /**
     * Define se os eixos devem ser mostrados
     */
    public void setEixosVisivel(boolean visivel) {
        inEixosVisivel.setValue(visivel);
    }

    /**
     * Define se os sensores devem ser mostrados
     */
    public void setSensoresAtivos(boolean visivel) {
        insensoresAtivos.setValue(visivel);
    }

    /**
     * Define se o PFP deve ser mostrado
     */
    public void setPFPVisivel(boolean visivel) {
        inPFPVisivel.setValue(visivel);
    }

    /**
     * Define a posição inicial do robô
     */
    public void setPosInicial() {
        inPosicaoInicial.setValue(true);
    }

    /**
     * Define a junta de rotação da base em graus
     *
     * @param angulo - referente a posição
     */
    public void setAlfa(float angulo) {
        inBase.setValue(new float[]{0.0f, 1.0f, 0.0f, toRadianos(angulo)});
    }

    /**
     * Define a junta de rotação do antebraço em graus
     *
     * @param angulo - referente a posição
     */
    public void setBeta(float angulo) {
        inAntebraco.setValue(new float[]{0.0f, 0.0f, 1.0f, toRadianos(angulo)});
    }

    /**
     * Define a junta de rotação do braço em graus
     *
     * @param angulo - referente a posição
     */
    public void setGama(float angulo) {
        inBraco.setValue(new float[]{0.0f, 0.0f, 1.0f, toRadianos(angulo)});
    }

    /**
     * Define a junta de rotação da elevação em graus
     *
     * @param angulo - referente a posição
     */
    public void setElevacao(float angulo) {
        inElevacao.setValue(new float[]{0.0f, 0.0f, 1.0f, toRadianos(angulo)});
    }

    /**
     * Define a junta de rotação da garra em graus
     *
     * @param angulo - referente a posição
     */
    public void setRotacao(float angulo) {
        inRotacao.setValue(new float[]{0.0f, 1.0f, 0.0f, toRadianos(angulo)});
    }

    /**
     * Define a abertura da pinça do gripper
     *
     * @param abrir 4 abre a garra e solta o objeto, 5 testa a preensão e fecha
     * a garra; outros valores definem a abertura diretamente
     */
    public void abrirFecharGarra(float abrir) {
        // 4 opens to 0.300 and releases the object. 5 tests the grasp and then closes to 0.075.
        // Any other value is sent as abrir + 0.065, e.g. 0.1 → 0.165. The codes are compared with
        // == on float.
        if (abrir == 4) {
            inAbertura.setValue(0.300f);
            stateGripper = true;
            Pegar_soltar.SoltaObjeto();
        }
        if (abrir == 5) {
            // The grasp is tested before the fingers close.
            Pegar_soltar.TestaWelverex(0);
            inAbertura.setValue(0.075f);
            stateGripper = false;
        }

        if (abrir != 5 && abrir != 4) {
            inAbertura.setValue((float) (abrir + 0.065));
        }
    }

    /**
     * Altera a junta de rotação da base em graus com ação do mouse
     *
     * @param angulo - movimento do eixo
     */
    public void addAlfa(float angulo) {
        // alfa is read in radians, and the degree step is converted before adding, so
        // addAlfa(−getAlfa()) sends 0.
        inBase.setValue(new float[]{0.0f, 1.0f, 0.0f, alfa.getValue() + toRadianos(angulo)});
    }

    /**
     * Altera a junta de rotação do antebraço em graus com ação do mouse
     *
     * @param angulo - movimento do eixo
     */
    public void addBeta(float angulo) {
        inAntebraco.setValue(new float[]{0.0f, 0.0f, 1.0f, beta.getValue() + toRadianos(angulo)});
    }

    /**
     * Altera a junta de rotação do braço em graus com ação do mouse
     *
     * @param angulo - movimento do eixo
     */
    public void addGama(float angulo) {
        inBraco.setValue(new float[]{0.0f, 0.0f, 1.0f, gama.getValue() + toRadianos(angulo)});
    }

    /**
     * Altera a junta de rotação da elevação em graus com ação do mouse
     *
     * @param angulo - movimento do eixo
     */
    public void addElevacao(float angulo) {
        inElevacao.setValue(new float[]{0.0f, 0.0f, 1.0f, elevacao.getValue() + toRadianos(angulo)});
    }

    /**
     * Altera a junta de rotação da garra em graus com ação do mouse
     *
     * @param angulo - movimento do eixo
     */
    public void addRotacao(float angulo) {
        inRotacao.setValue(new float[]{0.0f, 1.0f, 0.0f, rotacao.getValue() + toRadianos(angulo)});
    }

    /**
     * Define a posição de cada junta de rotação de acordo com o objeto
     * angulo
     *
     * @param ang objeto Angulos
     */
    public void setAngulos(Angulos ang) {
        setAlfa(ang.getAlfa());
        setBeta(ang.getBeta());
        setGama(ang.getGama());
        setElevacao(ang.getElevacao());
        setRotacao(ang.getRotacao());
    }

    /**
     * Retorna os valores de angulos em um objeto
     *
     * @return
     */
    public Angulos getAngulos() {
        return new Angulos(getAlfa(), getBeta(), getGama(), getElevacao(), getRotacao());
    }

    /**
     * Retorna o eixo (X, Y, Z) em um objeto
     *
     * @return
     */
    public Eixo getEixo() {
        return new Eixo(getPontoX(), getPontoY(), getPontoZ());
    }

    /**
     * Retorna o valor em graus da alfa
     *
     * @return Float
     */
    public Float getAlfa() {
        return new Float(toGraus(alfa.getValue()));
    }

    /**
     * Retorna o valor em graus da beta
     *
     * @return Float
     */
    public Float getBeta() {
        return new Float(toGraus(beta.getValue()));
    }

    /**
     * Retorna o valor em graus da gama
     *
     * @return Float
     */
    public Float getGama() {
        return new Float(toGraus(gama.getValue()));
    }

    /**
     * Retorna o valor em graus da elevacao
     *
     * @return Float
     */
    public Float getElevacao() {
        return new Float(toGraus(elevacao.getValue()));
    }

    /**
     * Retorna o valor em graus da rotacao
     *
     * @return Float
     */
    public Float getRotacao() {
        return new Float(toGraus(rotacao.getValue()));
    }

    /**
     * Retorna a posição da abertura
     *
     * @return boolean
     */
    public Boolean getAbertura() {
        return abertura.getValue();
    }

    /**
     * Retorna o valor da posicao X
     *
     * @return
     */
    public Float getPontoX() {
        // The position comes from the gripper centre field vGPtC, not from ponto.
        float[] data = new float[3];
        vGPtC.getValue(data);
        return data[0];
    }

    /**
     * Retorna o valor da posicao Y
     *
     * @return
     */
    public Float getPontoY() {
        float[] data = new float[3];
        vGPtC.getValue(data);
        return data[1];
    }

    /**
     * Retorna o valor da posicao Z
     *
     * @return
     */
    public Float getPontoZ() {
        float[] data = new float[3];
        vGPtC.getValue(data);
        return data[2];
    }

    /**
     * Indica se a pinça está aberta
     *
     * @return boolean
     */
    public boolean getStateGripper() {
        return stateGripper;
    }

    /**
     * Converte um valor de graus em radianos
     *
     * @param graus - referente a posição
     * @return float
     */
    public float toRadianos(float graus) {
        // Example: 90 → 1.5708.
        return (float) ((graus * Math.PI) / 180);
    }

    /**
     * Converte um valor de radianos em graus
     *
     * @param radianos - referente a posição
     * @return float
     */
    public float toGraus(float radianos) {
        return (float) ((radianos * 180) / Math.PI);
    }

    /**
     * Envia os ângulos aos sensores de movimento animado e dispara a execução
     */
    public void setMove(Angulos angulos) {
        // toArray must give at least five rows of four floats (axis x, y, z and an angle in
        // degrees). Each angle is converted to radians in place, in the returned array.
        float temp[][] = angulos.toArray();

        System.out.println("temp[0] = " + temp[0].toString());

        System.out.println("LENGHT = " + temp.length);

        for (int aux = 0; aux < temp.length; aux++) {
            // Transforma o ângulo em radianos
            temp[aux][3] = toRadianos(temp[aux][3]);

            System.out.println("Temp [" + aux + "] = " + temp[aux][0] + temp[aux][1] + temp[aux][2] + temp[aux][3]);
        }

        inAlfa.setValue(temp[0]);
        inBeta.setValue(temp[1]);
        inGama.setValue(temp[2]);
        inElev.setValue(temp[3]);
        inRota.setValue(temp[4]);

        // SFTime is in seconds, so the milliseconds are divided by 1000. Setting it to the current
        // time starts the animated move.
        inExecutar.setValue((double) (new Date().getTime()) / 1000);
    }

    /**
     * Atualiza os sensores de rotação das juntas de acordo com a posição
     * desejada (cinemática inversa)
     *
     * @param posX coordenada X desejada
     * @param posY coordenada Y desejada
     * @param posZ coordenada Z desejada
     * @param pitch inclinação da garra
     * @param roll rotação da garra
     * @param cotovelo parâmetro que define se o cotovelo está para cima ou para
     * baixo
     */
    public void calcularInversa(float posX, float posY, float posZ, float pitch, float roll, boolean cotovelo) {
        float angBase;
        float angAntebraco;
        float angBraco;
        float angElevacao;

        float k1;
        float k2;

        float c2;
        float s2;

        // These are the same numbers as TAM_BRACO, ALTURA, DESVIO and TAM_GARRA. The second link's
        // 220 and 96800 = 2·220·220 are also written inline below. A change in link length must
        // update all of them, and calcularInversaPontos as well.
        float desvio = 20;
        float tamBraco = 220;
        float altura = 335;
        float tamGarra = 150;

        // atan2 returns a value in (−π, π]. The shift below adds 2π to negative angles so the base
        // limit can be tested as 0..310°. Example: −90° becomes 270° and passes; −45° becomes 315°
        // and fails.
        angBase = (float) Math.atan2(posY, posX);

        // k1 and k2 place the wrist in the vertical plane of the arm. The gripper vector of length
        // tamGarra at angle pitch is taken off the target (+sin on k1, −cos on k2), and desvio is
        // taken off the horizontal reach. k2 falls as posZ grows and is measured from altura.
        k1 = (float) (posX * Math.cos(angBase) + posY * Math.sin(angBase) - desvio + tamGarra * Math.sin(pitch));
        k2 = (float) ((-posZ) + altura - tamGarra * Math.cos(pitch));

        int valor = (cotovelo) ? 1 : -1;
        // Law of cosines for two links of 220 each. 96800 is 2·220·220, so the argument is the
        // cosine of the braço joint. For example, k1² + k2² = 96800 gives an argument of 0 and a
        // joint angle of ±90°. When the target is out of reach, the argument leaves [−1, 1] and
        // acos returns NaN. NaN fails the range test below, so the pose is rejected. The sign from
        // cotovelo chooses between the two elbow solutions.
        angBraco = (float) (valor * Math.acos((Math.pow(k1, 2) + Math.pow(k2, 2) - Math.pow(tamBraco, 2) - Math.pow(220, 2)) / (96800)));

        // For two equal 220 links, the denominator 2·220² + 96800·cos(angBraco) equals k1² + k2².
        // So c2 and s2 are the cosine and sine of the first link's direction in the arm plane.
        c2 = ((float) ((k1 * (tamBraco + 220 * Math.cos(angBraco)) + k2 * (220 * Math.sin(angBraco))) / ((2 * Math.pow(220, 2) + 96800 * Math.cos(angBraco)))));
        s2 = ((float) ((-k1 * 220 * Math.sin(angBraco) + k2 * (tamBraco + 220 * Math.cos(angBraco))) / ((2 * Math.pow(220, 2) + 96800 * Math.cos(angBraco)))));

        angAntebraco = (float) (Math.atan2(s2, c2) + (Math.PI / 2));

        // Elevação closes the chain so that angBraco + angAntebraco + angElevacao = pitch + π.
        // generateGhostGripper and getSmoothInterpolation derive pitch the other way round, as
        // degrees(elevação + beta + gama) − π, so these formulas must change together.
        angElevacao = (float) (pitch - angBraco - angAntebraco + (Math.PI));
        if (angBase < 0) {
            angBase = (float) (angBase + Math.PI * 2);
        }

        // Joint limits in degrees: base [0, 310), antebraço (−35, 130), braço and elevação (−130,
        // 130). An exact 0 is rejected for the last three. A NaN from acos fails this test. The
        // same test is repeated in calcularInversaPontos and must stay identical.
        if (toGraus(angBase) >= 0 && toGraus(angBase) < 310 && toGraus(angAntebraco) > -35 && toGraus(angAntebraco) < 130 && toGraus(angAntebraco) != 0 && toGraus(angBraco) > -130 && toGraus(angBraco) < 130 && toGraus(angBraco) != 0
                && toGraus(angElevacao) > -130 && toGraus(angElevacao) < 130 && toGraus(angElevacao) != 0) {
            // Joints are written only for a reachable pose, and not while simulateIK only tests it.
            // Otherwise the robot keeps its previous angles, and only posicaoOK and the feedback
            // text change.
            if (!simulateIK) {
                inBase.setValue(new float[]{0.0f, 1.0f, 0.0f, angBase});
                inAntebraco.setValue(new float[]{0.0f, 0.0f, 1.0f, angAntebraco});
                inBraco.setValue(new float[]{0.0f, 0.0f, 1.0f, angBraco});
                inElevacao.setValue(new float[]{0.0f, 0.0f, 1.0f, angElevacao});
                inRotacao.setValue(new float[]{0.0f, 1.0f, 0.0f, roll});
            }

            if (jp.getIdioma().equals("Portugues")) {
                setTxtFeedback("Posi\u00e7\u00e3o alcan\u00e7ada com sucesso!");
            }
            if (jp.getIdioma().equals("Ingles")) {
                setTxtFeedback("Position achieved successfully!");
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex2) {
            }
            Pegar_soltar.TestaWelverex(1);
            posicaoOK = true;
        } else {
            if (jp.getIdioma().equals("Portugues")) {
                setTxtFeedback("Posi\u00e7\u00e3o desejada n\u00e3o pode ser alcan\u00e7ada com esta configura\u00e7\u00e3o ou est\u00e1 fora do envelopede trabalho do rob\u00f4!");
            }
            if (jp.getIdioma().equals("Ingles")) {
                setTxtFeedback("Desired position can not be achieved with this configuration or is outside the working envelope of robot!");
            }
            posicaoOK = false;
        }

        // Runs for both outcomes, so the OBBs and the grasp test are refreshed even when the pose
        // was rejected.
        atualizaObbsRobo();
    }

    /**
     * Calcula a cinemática inversa dos pontos
     *
     * @param posX coordenada X desejada
     * @param posY coordenada Y desejada
     * @param posZ coordenada Z desejada
     * @param pitch inclinação da garra
     * @param roll rotação da garra
     * @param cotovelo parâmetro que define se o cotovelo está para cima ou para
     * baixo
     * @return ângulos das juntas em radianos, ou null se a posição não puder
     * ser alcançada
     */
    public ArrayList calcularInversaPontos(float posX, float posY, float posZ, float pitch, float roll, boolean cotovelo) {
        ArrayList ang = new ArrayList();
        float angBase;
        float angAntebraco;
        float angBraco;
        float angElevacao;

        float k1;
        float k2;

        float c2;
        float s2;

        float desvio = 20;
        float tamBraco = 220;
        float altura = 335;
        float tamGarra = 150;

        // Same math and limits as calcularInversa, but nothing is written to the scene, posicaoOK
        // or the feedback.
        angBase = (float) Math.atan2(posY, posX);

        k1 = (float) (posX * Math.cos(angBase) + posY * Math.sin(angBase) - desvio + tamGarra * Math.sin(pitch));
        k2 = (float) ((-posZ) + altura - tamGarra * Math.cos(pitch));

        int valor = (cotovelo) ? 1 : -1;
        angBraco = (float) (valor * Math.acos((Math.pow(k1, 2) + Math.pow(k2, 2) - Math.pow(tamBraco, 2) - Math.pow(220, 2)) / (96800)));

        c2 = ((float) ((k1 * (tamBraco + 220 * Math.cos(angBraco)) + k2 * (220 * Math.sin(angBraco))) / ((2 * Math.pow(220, 2) + 96800 * Math.cos(angBraco)))));
        s2 = ((float) ((-k1 * 220 * Math.sin(angBraco) + k2 * (tamBraco + 220 * Math.cos(angBraco))) / ((2 * Math.pow(220, 2) + 96800 * Math.cos(angBraco)))));

        angAntebraco = (float) (Math.atan2(s2, c2) + (Math.PI / 2));

        angElevacao = (float) (pitch - angBraco - angAntebraco + (Math.PI));
        if (angBase < 0) {
            angBase = (float) (angBase + Math.PI * 2);
        }

        if (toGraus(angBase) >= 0 && toGraus(angBase) < 310 && toGraus(angAntebraco) > -35 && toGraus(angAntebraco) < 130 && toGraus(angAntebraco) != 0 && toGraus(angBraco) > -130 && toGraus(angBraco) < 130 && toGraus(angBraco) != 0
                && toGraus(angElevacao) > -130 && toGraus(angElevacao) < 130 && toGraus(angElevacao) != 0) {
            // The order is base, antebraço, braço, elevação, roll, all in radians. Roll is passed
            // through without a limit check.
            ang.add(angBase);
            ang.add(angAntebraco);
            ang.add(angBraco);
            ang.add(angElevacao);
            ang.add(roll);
            return ang;
        } else {
            return null;
        }
    }

    /**
     * Indica se a última posição calculada pode ser alcançada
     *
     * @return boolean
     */
    public boolean getPosicaoOK() {
        return posicaoOK;
    }

    /**
     * Indica se o objeto está pego ou não
     */
    public boolean getPego() {
        return pego;
    }

    /**
     * Altera a informação sobre a existência de um objeto pego ou não pelo gripper
     * @param p
     */
    public void setPego(boolean p) {
        this.pego = p;
    }

    /**
     * Retorna o ObbTree do antebraço
     * 
     * return ObbTree
     */
    public ObbTree getObbTreeAntBraco() {
        return treeAntBraco;
    }

    /**
     * Retorna o ObbTree da base
     *
     * return ObbTree
     */
    public ObbTree getObbTreeBase() {
        return treeBase;
    }

    /**
     * Retorna o ObbTree do braço
     *
     * return ObbTree
     */
    public ObbTree getObbTreeBraco() {
        return treeBraco;
    }

    /**
     * Retorna o ObbTree do corpo do robô
     *
     * return ObbTree
     */
    public ObbTree getObbTreeCorpo() {
        return treeCorpo;
    }

    /**
     * Retorna o ObbTree da garra
     *
     * return ObbTree
     */
    public ObbTree getObbTreeGarra() {
        return treeGarra;
    }

    /** Adiciona filhos à garra no objeto X3D (modelo do gripper)
     * @param ChildrenGarra trecho X3D com os nós a adicionar
     */
    public void inAddChildrenGarra(String ChildrenGarra) {
        // Zera as juntas antes de adicionar os filhos e depois restaura os ângulos, para que os filhos não se desloquem
        float A = getAlfa();
        float B = getBeta();
        float G = getGama();
        float E = getElevacao();
        float R = getRotacao();

        // Each addX(−getX()) sends its joint to zero, so the new children are attached in the zero
        // pose.
        addAlfa(-getAlfa());
        addBeta(-getBeta());
        addGama(-getGama());
        addElevacao(-getElevacao());
        addRotacao(-getRotacao());

        try {
            Thread.sleep(20);
        } catch (InterruptedException ex3) {
        }

        // Kept in filhoObj[0] so inRemoveChildrenGarra removes the same nodes.
        filhoObj[0] = this.getX3DBrowser().createX3DFromString("<X3D profile='Immersive' version='3.2' ><Scene>" + ChildrenGarra + "</Scene></X3D>").getRootNodes();

        // With a count of 1, only the first root node of the parsed string is added.
        inAddChildrenGarra.setValue(1, filhoObj[0]);

        // The restore adds the saved angles to whatever the readable fields report after the 20 ms
        // wait, so it relies on them already reading zero.
        addAlfa(A);
        addBeta(B);
        addGama(G);
        addElevacao(E);
        addRotacao(R);
        try {
            Thread.sleep(50);
        } catch (InterruptedException ex3) {
        }
    }

    /**
     * Remove os filhos da garra no objeto X3D
     */
    public void inRemoveChildrenGarra() {
        // Must follow inAddChildrenGarra, since filhoObj[0] is null before it runs.
        inRemoveChildrenGarra.setValue(1, filhoObj[0]);
    }

    /**
     * Indica a primeira parte colidida pintando-a de vermelho no x3d
     * @param id índice da parte
     */
    public void indicaColisao1(int id) {
        float colisionColor[] = {1.0f, 0.0f, 0.0f};

        // Uses the field COLOR+id on ROBO. id must index listaCores (0..4) for retiraColisao to
        // restore it. A second call replaces the remembered id, and the earlier part stays red.
        color = (SFColor) mainScene.getNamedNode("ROBO").getField("COLOR" + id);
        color.setValue(colisionColor);
        objCol1 = id;
    }

    /**
     * Indica a segunda parte colidida pintando-a de vermelho no x3d
     * @param id índice da parte
     */
    public void indicaColisao2(int id) {
        float colisionColor[] = {1.0f, 0.0f, 0.0f};

        color = (SFColor) mainScene.getNamedNode("ROBO").getField("COLOR" + id);
        color.setValue(colisionColor);
        objCol2 = id;
    }

    /**
     * Restaura a cor das partes anteriormente pintadas de vermelho como indicação de colisão
     */
    public void retiraColisao() {
        if (objCol1 > -1) {
            color = (SFColor) mainScene.getNamedNode("ROBO").getField("COLOR" + objCol1);
            color.setValue(listaCores[objCol1]);
            objCol1 = -1;
        }
        if (objCol2 > -1) {
            color = (SFColor) mainScene.getNamedNode("ROBO").getField("COLOR" + objCol2);
            color.setValue(listaCores[objCol2]);
            objCol2 = -1;
        }
    }

    // Tratamento de eventos
    public void readableFieldChanged(X3DFieldEvent evt) {
    }

    public void keyPressed(KeyEvent evt) {
    }

    public void keyReleased(KeyEvent arg0) {
    }

    public void NMClick() {
        this.NManipulacoesClick++;
    }

    public void NMTeclado() {
        this.NManipulacoesTeclado++;
    }

    public void NPreencaoO() {
        this.NPreencaoO++;
    }

    public void NPreencaoO(int num) {
        // 0 counts in NPreencaoOM and 1 in NPreencaoOF; other values are ignored.
        if (num == 0) {
            this.NPreencaoOM++;
        }
        if (num == 1) {
            this.NPreencaoOF++;
        }
    }

    public void NPreencaoOSub(int num) { // Subtrai 1 do contador correspondente
        // Mirrors NPreencaoO(int) with the same codes.
        if (num == 0) {
            this.NPreencaoOM--;
        }
        if (num == 1) {
            this.NPreencaoOF--;
        }
    }
}
