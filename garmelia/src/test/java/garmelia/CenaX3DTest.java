/*
 * Checks the shared scene directly through CenaX3D's methods: the main window, the zero pose, the
 * joint setters, inverse kinematics, the gripper and a cylinder's bounding box.
 */
package garmelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import org.junit.Test;

import Objetos.Cilindro;

public class CenaX3DTest {
    private final CenaX3D cena = Cena.get();

    @Test
    public void startShowsMainWindowWithReadableJoints() {
        boolean janela = false;
        for (Frame f : Frame.getFrames()) {
            // Accepts only the showing frame titled GarmeLia that has three menus in its bar.
            janela |= f.getTitle().equals("GarmeLia") && f.isShowing() && ((javax.swing.JFrame) f).getJMenuBar().getMenuCount() == 3;
        }
        assertTrue(janela);
        cena.setPosInicial();
        assertEquals(0f, cena.getAlfa(), 1e-4);
        assertEquals(0f, cena.getElevacao(), 1e-4);
        // Zero pose: the gripper point stands 925 mm above the base, 20 mm off its axis
        assertEquals(-20f, cena.getPontoX(), 1e-3);
        assertEquals(925f, cena.getPontoY(), 1e-3);
        assertEquals(0f, cena.getPontoZ(), 1e-3);
    }

    @Test
    public void jointSetReadsBack() {
        cena.setAlfa(30);
        assertEquals(30f, cena.getAlfa(), 1e-3);
        cena.addAlfa(15);
        assertEquals(45f, cena.getAlfa(), 1e-3);
        cena.setPosInicial();
        assertEquals(0f, cena.getAlfa(), 1e-3);
    }

    @Test
    public void inverseKinematicsReachesPointOrLeavesRobot() {
        cena.setAngulos(new Robo.Angulos(30f, 20f, 40f, 30f, 10f));
        float x = cena.getPontoX(), y = cena.getPontoY(), z = cena.getPontoZ();
        // The pose's pitch is elevacao + beta + gama minus PI, here 90 degrees in radians minus
        // PI.
        float pitch = cena.toRadianos(30 + 20 + 40) - (float) Math.PI;
        cena.setPosInicial();

        // The point is converted back to the robot frame for the call: scene x becomes minus robot
        // X, scene z becomes robot Y, and the height comes last.
        cena.calcularInversa(-x, z, y, pitch, cena.toRadianos(10), true);
        assertTrue(cena.getPosicaoOK());
        assertEquals(x, cena.getPontoX(), 0.05);
        assertEquals(y, cena.getPontoY(), 0.05);
        assertEquals(z, cena.getPontoZ(), 0.05);
        assertEquals(30f, cena.getAlfa(), 0.01);
        assertEquals(40f, cena.getGama(), 0.01);

        // 2000 mm lies beyond 20 + 440 + 150 mm of reach, so the call reports failure and the pose
        // from the previous call stays.
        cena.calcularInversa(2000, 0, 300, pitch, 0, true);
        assertFalse(cena.getPosicaoOK());
        assertEquals(x, cena.getPontoX(), 0.05);
        assertEquals(30f, cena.getAlfa(), 0.01);
    }

    @Test
    public void gripperOpensAndCloses() {
        // Command 4 opens the gripper and command 5 closes it.
        cena.abrirFecharGarra(4);
        assertTrue(cena.getAbertura());
        assertTrue(cena.getStateGripper());
        cena.abrirFecharGarra(5);
        assertFalse(cena.getAbertura());
        assertFalse(cena.getStateGripper());
    }

    @Test
    public void cylinderXAngleTurnsItsBoxAboutX() {
        Cilindro c = new Cilindro(0.05, 0.2, "c");
        // A quarter turn about X carries the box's Y axis onto Z and leaves its X axis fixed.
        c.setAnguloX(Math.PI / 2);
        assertEquals(1, c.getObb().getEixoY()[2], 1e-9);
        assertEquals(1, c.getObb().getEixoX()[0], 1e-9);
    }
}
