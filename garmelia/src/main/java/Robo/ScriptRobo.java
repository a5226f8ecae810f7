package Robo;

import java.util.Map;

import org.web3d.x3d.sai.SFBool;
import org.web3d.x3d.sai.SFFloat;
import org.web3d.x3d.sai.SFRotation;
import org.web3d.x3d.sai.SFVec3f;
import org.web3d.x3d.sai.X3DField;
import org.web3d.x3d.sai.X3DFieldEvent;
import org.web3d.x3d.sai.X3DFieldEventListener;
import org.web3d.x3d.sai.X3DNode;
import org.web3d.x3d.sai.X3DScriptImplementation;

import Welverex.Garra;

/**
 * Script do nó ROBO de Simulador.x3d: recebe as juntas pelos campos in*, e devolve os ângulos, a
 * abertura, o ponto da garra e os vetores das Obbs pela cinemática direta, a inversa exata de
 * CenaX3D.calcularInversa. Posições no referencial da cena (x = -X do robô, y para cima, z = Y do
 * robô), em mm.
 */
public class ScriptRobo implements X3DScriptImplementation, X3DFieldEventListener {

    private static final double TAM_BRACO = 220, ALTURA = 335, DESVIO = 20, TAM_GARRA = 150;
    private static final float GARRA_FECHADA = 0.075f;
    // Escala da cena usada em Pegar_Soltar: ponto = mm / 640, com 0.48 a menos em y
    private static final float ESCALA = 640, BASE_Y = 0.48f;

    private Map<String, X3DField> campos;
    // alfa, beta, gama, elevacao, rotacao em radianos
    private float juntas[] = new float[5];
    private float abertura = 0.3f;
    private final String entradas[] = {"inBaseJava", "inAntebracoJava", "inBracoJava", "inElevacaoJava", "inRotacaoJava"};
    private final String movimento[] = {"inAlfa", "inBeta", "inGama", "inElevacao", "inRotacao"};

    public void setFields(X3DNode script, Map<String, X3DField> fields) {
        campos = fields;
    }

    public void initialize() {
        for (String nome : entradas) {
            campos.get(nome).addX3DEventListener(this);
        }
        campos.get("inExecutar").addX3DEventListener(this);
        campos.get("inPosicaoInicial").addX3DEventListener(this);
        campos.get("inAberturaJava").addX3DEventListener(this);
        atualiza();
    }

    public void readableFieldChanged(X3DFieldEvent evt) {
        float rot[] = new float[4];
        for (int i = 0; i < 5; i++) {
            if (evt.getSource() == campos.get(entradas[i])) {
                ((SFRotation) campos.get(entradas[i])).getValue(rot);
                juntas[i] = rot[3];
            }
        }
        // Movimento até os ângulos enviados por último em inAlfa ... inRotacao (CenaX3D.setMove)
        if (evt.getSource() == campos.get("inExecutar")) {
            for (int i = 0; i < 5; i++) {
                ((SFRotation) campos.get(movimento[i])).getValue(rot);
                juntas[i] = rot[3];
            }
        }
        if (evt.getSource() == campos.get("inPosicaoInicial")) {
            juntas = new float[5];
        }
        if (evt.getSource() == campos.get("inAberturaJava")) {
            abertura = ((SFFloat) campos.get("inAberturaJava")).getValue();
        }
        atualiza();
    }

    private void atualiza() {
        double a = juntas[0], b = juntas[1], g = juntas[2], e = juntas[3], r = juntas[4];
        String saidas[] = {"alfa", "beta", "gama", "elevacao", "rotacao"};
        for (int i = 0; i < 5; i++) {
            ((SFFloat) campos.get(saidas[i])).setValue(juntas[i]);
        }
        ((SFBool) campos.get("abertura")).setValue(abertura > GARRA_FECHADA);

        // Plano do braço: distância horizontal ao eixo da base e altura
        double pitch = e + b + g - Math.PI, fi = b - Math.PI / 2;
        double ombro[] = {DESVIO, ALTURA};
        double cotovelo[] = {ombro[0] + TAM_BRACO * Math.cos(fi), ombro[1] - TAM_BRACO * Math.sin(fi)};
        double punho[] = {cotovelo[0] + TAM_BRACO * Math.cos(fi + g), cotovelo[1] - TAM_BRACO * Math.sin(fi + g)};
        double ponta[] = {punho[0] - TAM_GARRA * Math.sin(pitch), punho[1] - TAM_GARRA * Math.cos(pitch)};

        double eixoZ[] = {Math.sin(a), 0, Math.cos(a)};
        double pontaCena[] = cena(ponta, a);
        vetores("vBa", new double[]{0, 1, 0}, eixoZ, cena(new double[]{0, ALTURA / 2}, a), 0);
        vetores("vAB", direcao(ombro, cotovelo, a), eixoZ, meio(ombro, cotovelo, a), 0);
        vetores("vB", direcao(cotovelo, punho, a), eixoZ, meio(cotovelo, punho, a), 0);
        double yGarra[] = direcao(punho, ponta, a);
        double zGarra[] = vetores("vG", yGarra, eixoZ, pontaCena, r);
        // Dedos (20 de espessura) dos dois lados da ponta: aberta, a face interna de cada um fica a
        // Garra.O / 2 do centro, e fechada a 20. O suporte um pouco acima deles, e o eixo da garra
        // (180 de comprimento) acima do suporte, do lado do punho
        double lado = abertura > GARRA_FECHADA ? Garra.O / 2 * ESCALA + 10 : 30;
        double d1[] = new double[3], d2[] = new double[3], sup[] = new double[3], eixo[] = new double[3];
        for (int i = 0; i < 3; i++) {
            d1[i] = pontaCena[i] - 50 * yGarra[i] + lado * zGarra[i];
            d2[i] = pontaCena[i] - 50 * yGarra[i] - lado * zGarra[i];
            sup[i] = pontaCena[i] - 100 * yGarra[i];
            eixo[i] = pontaCena[i] - 200 * yGarra[i];
        }
        ((SFVec3f) campos.get("vGPtEixo")).setValue(toFloat(eixo));
        ((SFVec3f) campos.get("vGPtD1")).setValue(toFloat(d1));
        ((SFVec3f) campos.get("vGPtD2")).setValue(toFloat(d2));
        ((SFVec3f) campos.get("vGPtSup")).setValue(toFloat(sup));
        ((SFVec3f) campos.get("ponto")).setValue(new float[]{(float) pontaCena[0] / ESCALA, (float) pontaCena[1] / ESCALA - BASE_Y, (float) pontaCena[2] / ESCALA});
    }

    /**
     * Escreve os eixos X, Y, Z e o centro de uma parte (campos prefixo + X, Y, Z, PtC); X = Y x Z, e
     * X e Z giram de rot em torno de Y. Devolve o eixo Z.
     */
    private double[] vetores(String prefixo, double y[], double z0[], double centro[], double rot) {
        double x0[] = {y[1] * z0[2] - y[2] * z0[1], y[2] * z0[0] - y[0] * z0[2], y[0] * z0[1] - y[1] * z0[0]};
        double x[] = new double[3], z[] = new double[3];
        for (int i = 0; i < 3; i++) {
            x[i] = x0[i] * Math.cos(rot) + z0[i] * Math.sin(rot);
            z[i] = z0[i] * Math.cos(rot) - x0[i] * Math.sin(rot);
        }
        ((SFVec3f) campos.get(prefixo + "X")).setValue(toFloat(x));
        ((SFVec3f) campos.get(prefixo + "Y")).setValue(toFloat(y));
        ((SFVec3f) campos.get(prefixo + "Z")).setValue(toFloat(z));
        ((SFVec3f) campos.get(prefixo + "PtC")).setValue(toFloat(centro));
        return z;
    }

    // Ponto (distância, altura) do plano do braço no referencial da cena
    private static double[] cena(double p[], double a) {
        return new double[]{-p[0] * Math.cos(a), p[1], p[0] * Math.sin(a)};
    }

    private static double[] meio(double p[], double q[], double a) {
        return cena(new double[]{(p[0] + q[0]) / 2, (p[1] + q[1]) / 2}, a);
    }

    private static double[] direcao(double p[], double q[], double a) {
        double d[] = cena(new double[]{q[0] - p[0], q[1] - p[1]}, a);
        double n = Math.sqrt(d[0] * d[0] + d[1] * d[1] + d[2] * d[2]);
        return new double[]{d[0] / n, d[1] / n, d[2] / n};
    }

    private static float[] toFloat(double v[]) {
        return new float[]{(float) v[0], (float) v[1], (float) v[2]};
    }
}
