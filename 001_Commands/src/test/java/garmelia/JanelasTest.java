package garmelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JTextField;

import org.junit.Test;
import org.web3d.x3d.sai.InvalidNodeException;

import Objetos.Paralelepipedo;
import Robo.Angulos;
import Robo.Ponto;

/** The tool windows, driven through their buttons as a user drives them. */
public class JanelasTest {
    private final CenaX3D cena = Cena.get();

    private static String feedback() {
        for (Frame f : Frame.getFrames()) {
            if (f.getTitle().equals("GarmeLia")) {
                return campo(f).getText();
            }
        }
        return null;
    }

    private static JTextField campo(Container c) {
        for (Component filho : c.getComponents()) {
            if (filho instanceof JTextField && !((JTextField) filho).isEditable()) {
                return (JTextField) filho;
            }
            JTextField achado = filho instanceof Container ? campo((Container) filho) : null;
            if (achado != null) {
                return achado;
            }
        }
        return null;
    }

    @Test
    public void recordsPointsAndDrawsTrajectory() {
        cena.jp.testaJanelaPonto();
        JanelaPonto.lPontos.removeAllObjeto();
        JanelaPonto.lControlPoints.removeAllObjeto();
        for (int i = 0; i < 4; i++) {
            cena.setAngulos(new Angulos(10f + 20 * i, 10f, 30f, 40f, 0f));
            Cena.clicar("Record Position");
            JanelaPonto.lPontos.select(i);
            Cena.clicar("Add CP");
        }
        assertEquals(4, JanelaPonto.lControlPoints.getItemCount());
        assertEquals(cena.getPontoX(), ((Ponto) JanelaPonto.lPontos.getObjeto(3)).getX(), 0);
        cena.setAngulos(new Angulos(0f, 10f, 30f, 40f, 0f));
        Cena.clicar("Validate Points");
        assertEquals(0f, cena.getAlfa(), 1e-3);

        Cena.clicar("Generate Trajectory");
        cena.getMainScene().getNamedNode("CURVE");
        Cena.clicar("Hide Trajectory");
        try {
            cena.getMainScene().getNamedNode("CURVE");
            fail();
        } catch (InvalidNodeException e) {
        }
    }

    @Test
    public void createsObjectOnTheTable() {
        cena.jp.testaJanelaObj();
        cena.jp.getJanelaObj().RemoveObjetos();
        Cena.clicar("Create Object");
        Cena.clicar("Confirm");
        assertEquals(1, cena.getPartManager().getListaQuadrante().tamanho());
        cena.jp.getJanelaObj().RemoveObjetos();
    }

    @Test
    public void graspsAndReleasesObjectAndReportsCollision() {
        cena.jp.testaJanelaObj();
        cena.jp.getJanelaObj().RemoveObjetos();
        // A thin box on the table, 350 mm in front of the robot
        Paralelepipedo caixa = new Paralelepipedo(0.03, 0.1, 0.03, "caixa");
        caixa.setCor(new float[]{0, 0, 1});
        caixa.setPosicao(-350 / 640.0, 0.05 - 0.48, 0);
        cena.getPartManager().getListaQuadrante().insereObjeto(caixa, 0);
        cena.getPartManager().setString(cena.getPartManager().geraStringX3DParalelepipedo(caixa, 0, 0));

        cena.abrirFecharGarra(4);
        cena.calcularInversa(350, 0, 32, 0, 0, true);
        cena.abrirFecharGarra(5);
        assertTrue(cena.getPego());
        cena.calcularInversa(350, 100, 80, 0, 0, true);
        cena.abrirFecharGarra(4);
        assertFalse(cena.getPego());
        assertEquals("Liberando Objeto", feedback());

        cena.calcularInversa(350, 0, -100, 0, 0, true);
        assertEquals("Garra e Mesa", feedback());
        cena.jp.getJanelaObj().RemoveObjetos();
        cena.setPosInicial();
    }

    @Test
    public void languageRelabelsOpenWindows() {
        cena.jp.testaJanelaPonto();
        cena.jp.idioPortugues();
        Cena.clicar("Gravar Posição");
        cena.jp.idioIngles();
        Cena.clicar("Record Position");
    }
}
