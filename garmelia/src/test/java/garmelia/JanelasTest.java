/*
 * Exercises the tool windows through their controls: point recording and trajectories, object
 * creation, grasping and releasing parts, refusing a part when the table has no room, the inverse
 * kinematics stepper and language switching. Buttons and menu items are pressed through
 * Cena.clicar, and form fields are reached by screen position through preenche. Outcomes are read
 * from the scene, from the part list, or from the main window's status field via feedback. Tests
 * that add parts remove them again, and several return the robot to the zero pose, because the
 * scene is shared.
 */
package garmelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.Test;
import org.web3d.x3d.sai.InvalidNodeException;

import Objetos.ListaQuadrante;
import Robo.Angulos;
import Robo.Ponto;

/** The tool windows, driven through their buttons as a user drives them. */
public class JanelasTest {
    private final CenaX3D cena = Cena.get();

    /**
     * Returns the text of the GarmeLia frame's first read-only text field, found depth-first, or
     * null when no such frame exists.
     */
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
            // Editable fields are skipped, so only a read-only field is taken as the status
            // display.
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
        // Four poses, with alfa 10, 30, 50 and 70. Each pose is recorded, and the new entry at
        // index i is selected and added as a control point.
        for (int i = 0; i < 4; i++) {
            cena.setAngulos(new Angulos(10f + 20 * i, 10f, 30f, 40f, 0f));
            Cena.clicar("Record Position");
            JanelaPonto.lPontos.select(i);
            Cena.clicar("Add CP");
        }
        assertEquals(4, JanelaPonto.lControlPoints.getItemCount());
        // The last recorded point stores exactly the current gripper X.
        assertEquals(cena.getPontoX(), ((Ponto) JanelaPonto.lPontos.getObjeto(3)).getX(), 0);
        cena.setAngulos(new Angulos(0f, 10f, 30f, 40f, 0f));
        // After Validate Points the robot is still at the pose set on the line before.
        Cena.clicar("Validate Points");
        assertEquals(0f, cena.getAlfa(), 1e-3);

        Cena.clicar("Generate Trajectory");
        // getNamedNode throws InvalidNodeException when the node is absent, so this line on its
        // own checks that the trajectory was drawn.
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
        // Confirming the form with its values as they stand adds exactly one part.
        Cena.clicar("Create Object");
        Cena.clicar("Confirm");
        assertEquals(1, cena.getPartManager().getListaQuadrante().tamanho());
        cena.jp.getJanelaObj().RemoveObjetos();
    }

    /** Types into, picks in or clicks the form field laid out at (x, y), as a user does. */
    private static void preenche(Container form, int x, int y, Object valor) {
        // Fields are matched by their bounds, so these coordinates depend on the form's layout.
        // Nothing happens when no field covers the point. Buttons are clicked and valor is
        // ignored.
        for (Component campo : form.getComponents()) {
            if (!campo.getBounds().contains(x, y)) {
                continue;
            }
            // valor must suit the field: any value for a spinner, a String for a text field, and
            // an Integer index for a combo box; any other type makes the cast throw.
            if (campo instanceof JSpinner) {
                ((JSpinner) campo).setValue(valor);
            } else if (campo instanceof JTextField) {
                ((JTextField) campo).setText((String) valor);
            } else if (campo instanceof JComboBox) {
                ((JComboBox) campo).setSelectedIndex((Integer) valor);
            } else if (campo instanceof AbstractButton) {
                ((AbstractButton) campo).doClick();
            }
        }
    }

    @Test
    public void graspsAndReleasesObjectAndReportsCollision() {
        cena.jp.testaJanelaObj();
        cena.jp.getJanelaObj().RemoveObjetos();
        // A thin box 0.03 x 0.1 x 0.03 on the table, 350 mm in front of the robot
        Cena.clicar("Create Object");
        Container form = cena.jp.getJanelaObj().getContentPane();
        preenche(form, 100, 330, "0.03");
        preenche(form, 220, 330, "0.1");
        preenche(form, 350, 330, "0.03");
        preenche(form, 100, 405, -0.547);
        preenche(form, 220, 405, "0.05");
        preenche(form, 350, 405, 0.0);
        Cena.clicar("Confirm");

        cena.abrirFecharGarra(4);
        // The arguments are robot X, robot Y and height in mm, then pitch and roll. The open
        // gripper goes 350 mm out at a height of 32 mm, then closes on the box.
        cena.calcularInversa(350.1f, 0, 32, 0, 0, true);
        cena.abrirFecharGarra(5);
        assertTrue(cena.getPego());
        assertEquals("PREHENSION HELD", feedback());
        // The gripper moves 100 mm sideways and up to 80 mm before opening, and opening releases
        // the part.
        cena.calcularInversa(350, 100, 80, 0, 0, true);
        cena.abrirFecharGarra(4);
        assertFalse(cena.getPego());
        assertEquals("Liberando Objeto", feedback());

        // A target 100 mm below zero height drives the gripper into the table, reported as Garra e
        // Mesa.
        cena.calcularInversa(350, 0, -100, 0, 0, true);
        assertEquals("Garra e Mesa", feedback());
        // The box was last shown colliding; once it is removed the arm moves without it
        cena.jp.getJanelaObj().RemoveObjetos();
        cena.calcularInversa(350, 0, 200, 0, 0, true);
        cena.setPosInicial();
    }

    @Test
    public void lyingPartsAreHeldAcrossTheArmAndReleasedLying() {
        // Type 0 is a box and type 2 a cylinder, chosen by combo index, so one loop checks both
        // kinds of part.
        for (int tipo : new int[]{0, 2}) {
            cena.jp.testaJanelaObj();
            cena.jp.getJanelaObj().RemoveObjetos();
            // A lying box 0.03 x 0.1 x 0.03, then a lying cylinder of radius 0.015 turned across the arm
            Cena.clicar("Create Object");
            Container form = cena.jp.getJanelaObj().getContentPane();
            preenche(form, 200, 260, tipo);
            preenche(form, 100, 330, "0.03");
            preenche(form, 220, 330, "0.1");
            preenche(form, 350, 330, "0.03");
            preenche(form, 100, 360, "0.015");
            preenche(form, 200, 435, 1);
            preenche(form, 100, 405, -0.547);
            preenche(form, 220, 405, "0.015");
            preenche(form, 350, 405, 0.0);
            // For the cylinder, 1.57 turns it across the arm; the box gets 0.0 in this field.
            preenche(form, 200, 460, tipo == 2 ? "1.57" : "0.0");
            Cena.clicar("Confirm");

            cena.abrirFecharGarra(4);
            // The cylinder is approached with a quarter-turn roll to match its crossing
            // orientation.
            cena.calcularInversa(350.1f, 0, 20, 0, tipo == 2 ? (float) Math.PI / 2 : 0, true);
            cena.abrirFecharGarra(5);
            assertTrue(cena.getPego());
            if (tipo == 2) {
                // While the cylinder is held, its Y angle is reset to 0.
                assertEquals(0, cena.Pegar_soltar.getCilin().getAnguloY(), 0);
            }
            cena.calcularInversa(350, 100, 80, 0, 0, true);
            cena.abrirFecharGarra(4);
            assertFalse(cena.getPego());
            ListaQuadrante lista = cena.getPartManager().getListaQuadrante();
            // After release, either part lies down again with an X angle of 1.57.
            assertEquals(1.57, tipo == 0 ? lista.getComponenteParalelepipedo(0).getAnguloX() : lista.getComponenteCilindro(0).getAnguloX(), 0);
        }
        cena.jp.getJanelaObj().RemoveObjetos();
        cena.setPosInicial();
    }

    @Test(timeout = 60000)
    public void partWithNoFreePlaceIsRefused() {
        // Any dialog that the refused part raises is confirmed with empty text, and the 60 s
        // timeout bounds the test if something still blocks.
        Cena.responderDialogos("");
        cena.jp.testaJanelaObj();
        cena.jp.getJanelaObj().RemoveObjetos();
        // A box 5 m wide and long covers the table, so the next part finds no place
        for (String lado : new String[]{"5.0", "0.05"}) {
            Cena.clicar("Create Object");
            Container form = cena.jp.getJanelaObj().getContentPane();
            preenche(form, 200, 260, 0);
            preenche(form, 200, 435, 0);
            preenche(form, 200, 460, "0.0");
            preenche(form, 100, 330, lado);
            preenche(form, 350, 330, lado);
            preenche(form, 100, 405, -0.3);
            preenche(form, 350, 405, 0.0);
            Cena.clicar("Confirm");
        }
        assertEquals(1, cena.getPartManager().getListaQuadrante().tamanho());
        cena.jp.getJanelaObj().RemoveObjetos();
    }

    @Test
    public void inverseKinematicsStepsWithAnEmptyPitchFactor() {
        cena.jp.testaJanelaCI();
        cena.setAngulos(new Angulos(0f, 20f, 40f, 30f, 0f));
        float x = cena.getPontoX();
        Container janela = cena.jp.getJanelaCI().getContentPane();
        // Clears the pitch factor field, then clicks the control at (80, 85). Even with the field
        // empty, the gripper X advances 5 mm.
        preenche(janela, 130, 185, "");
        preenche(janela, 80, 85, null);
        assertEquals(x + 5, cena.getPontoX(), 0.1);
        // Puts 5.0 back in the field for the tests that follow on the shared window.
        preenche(janela, 130, 185, "5.0");
        cena.setPosInicial();
    }

    @Test
    public void languageRelabelsOpenWindows() {
        cena.jp.testaJanelaPonto();
        // After the switch to Portuguese the point window's button is found by its Portuguese
        // label, and after switching back, by its English one. clicar throws if either label is
        // missing.
        cena.jp.idioPortugues();
        Cena.clicar("Gravar Posição");
        cena.jp.idioIngles();
        Cena.clicar("Record Position");
    }
}
