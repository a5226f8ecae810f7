/*
 * Runs small robot-language programs end to end against the shared scene and checks what they
 * print to the program console and what they do to the gripper, joints, point list and digital
 * signals. Each program goes through executa, which parses it into a ScriptingBlockContext thread,
 * clears the console, starts the thread and waits for it. grava puts the robot in a pose and
 * stores that pose as a named point for programs to move to. abreJanelas opens the program and
 * point windows, empties the point list and returns to the zero pose before every test, because
 * every test uses the same scene object.
 */
package Compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;

import javax.swing.ImageIcon;

import org.junit.Before;
import org.junit.Test;

import Commands.BlockContext;
import Commands.ScriptingBlockContext;
import Robo.Angulos;
import Robo.Ponto;
import garmelia.Cena;
import garmelia.CenaX3D;
import garmelia.JanelaDigital;
import garmelia.JanelaPonto;
import garmelia.JanelaPrograma;

/** Programs parsed as JanelaPrograma parses them, then run on their own thread as Run does. */
public class InterpreterTest {
    private final CenaX3D cena = Cena.get();

    @Before
    public void abreJanelas() {
        cena.jp.testaJanelaProg();
        cena.jp.testaJanelaPonto();
        JanelaPonto.getListaDePontos().removeAllObjeto();
        cena.setPosInicial();
    }

    /**
     * Parse errors surface here as ParseException, before the thread starts and before the console
     * is cleared. A run still going after 30 seconds is read as it stands, since join with a
     * timeout returns without throwing.
     */
    private String executa(String programa) throws Exception {
        ScriptingBlockContext bc = new ScriptingBlockContext(null, cena);
        new Interpreter(new ByteArrayInputStream(programa.getBytes("UTF-8"))).ParseProgram(bc);
        JanelaPrograma.getTxtConsole().setText("");
        bc.start();
        bc.join(30000);
        return JanelaPrograma.getTxtConsole().getText();
    }

    /**
     * setAngulos must come first, so that the eixo and angles captured for the point are those of
     * the new pose.
     */
    private Ponto grava(String nome, float alfa, float beta, float gama, float elevacao) {
        cena.setAngulos(new Angulos(alfa, beta, gama, elevacao, 0f));
        Ponto p = new Ponto(nome, cena.getEixo(), cena.getAngulos());
        JanelaPonto.setListaDePontos(p);
        return p;
    }

    @Test
    public void flowLabelsVariablesAndRoutines() throws Exception {
        // Worked trace: n counts up to 3 through the JU loop. With n == 3, and 2 ** 2 = 4
        // differing from 5, CS dobro prints d=-6.0 first. Then (3 - 1) * 2 % 3 = 1 passes >= 1, so
        // the jump to fim skips PS nunca.
        String saida = executa("SVC n = 0\n"
                + "volta:\n"
                + "SVC n = n + 1\n"
                + "IF n < 3 JU volta\n"
                + "IF n == 3 & 2 ** 2 <> 5 CS dobro\n"
                + "PS n=#n#\n"
                + "IF (n - 1) * 2 % 3 >= 1 JU fim\n"
                + "PS nunca\n"
                + "fim:\n"
                + "RE SS e RS aqui dentro nao contam\n"
                + "SS dobro\n"
                + "SVC d = -3 * 2\n"
                + "PS d=#d#\n"
                + "RS\n");
        // Numbers print as floats followed by a space. The routine body appears only once, from
        // the call, even though execution later reaches SS dobro after fim.
        assertEquals("d=-6.0 \nn=3.0 \nComplete!", saida);
        // Run reparses the editor's text; the end of a run strips only Step's line-start marker.
        JanelaPrograma.getTxtProgSave().setText("SVC A = 5\nPS valor #A#\n");
        // The second run reads the editor text again after the first run has ended, so matching
        // output shows that the first run left the program text runnable.
        executa(JanelaPrograma.getTxtProgSave().getText());
        assertEquals("valor 5.0 \nComplete!", executa(JanelaPrograma.getTxtProgSave().getText()));
    }

    @Test
    public void gripperAndSensorVariable() throws Exception {
        // SVS stores the sensor reading: 65.0 while the gripper is open, and 0.0 once CG has
        // closed it.
        String saida = executa("OG\nSVS a\nCG\nSVS f\nPS a=#a#, f=#f#\nJA 1\n");
        assertEquals("a=65.0 , f=0.0 \nComplete!", saida);
        // The closing JA 1 leaves the gripper open again.
        assertTrue(cena.getAbertura());
    }

    @Test
    public void movesToRecordedPointsAndRecordsNew() throws Exception {
        grava("P1", 20f, 10f, 30f, 40f);
        Ponto p2 = grava("P2", 60f, 30f, 40f, 10f);
        cena.setPosInicial();
        cena.granularity = 10;
        // P1 and P2 are grava's first two entries, so RP Q becomes entry 2. SVC Q.Z rewrites that
        // stored point's Z, and PS $Q$@Z@ prints it, which is why the console starts with 50.0.
        String saida = executa("GP P1 ... 2\nRP Q\nGL P1\nGC P2 VIA P1\nSVC Q.Z = 50\nPS $Q$@Z@\n");
        // GC P2 VIA P1 ends the run at P2, whose alfa is 60.
        assertEquals(60f, cena.getAlfa(), 0.05);
        assertEquals(p2.getX(), cena.getPontoX(), 1);
        assertEquals(p2.getZ(), cena.getPontoZ(), 1);
        Ponto q = (Ponto) JanelaPonto.getListaDePontos().getObjeto(2);
        assertEquals("Q", q.getNomePonto());
        assertEquals(p2.getX(), q.getX(), 0.01);
        assertEquals(saida, 50f, q.getZ(), 0.01);
        assertTrue(JanelaPrograma.getTxtConsole().getText().startsWith("50.0"));
    }

    @Test
    public void digitalInputsAndOutputs() throws Exception {
        // Inputs 3 and 4 are both switched on before the run. DI ALL followed by EI 3 leaves only
        // input 3 enabled, so II 3 jumps past PS errado while II 4 never calls nunca.
        JanelaDigital.getInput(3, true).setSelected(true);
        JanelaDigital.getInput(4, false).setSelected(true);
        // OF takes an expression, so 1 + 2 switches off output 3.
        String saida = executa("ON 2\nOF 1 + 2\nDI ALL\nEI 3\n"
                + "II 3 On JU ligada\nPS errado\nligada:\nII 4 On CS nunca\nPS fim\n");
        assertEquals("fim\nComplete!", saida);
        assertEquals("Figuras/signal_on.gif", ((ImageIcon) JanelaDigital.getOutput(2).getIcon()).getDescription());
        assertEquals("Figuras/signal_off.gif", ((ImageIcon) JanelaDigital.getOutput(3).getIcon()).getDescription());
        assertTrue(JanelaDigital.getInput(3, true).isEnabled());
        assertTrue(!JanelaDigital.getInput(5, true).isEnabled());
    }

    @Test
    public void loneMarkerIsPrintedAsText() throws Exception {
        // A single # with no closing partner is not a variable marker and is printed unchanged.
        assertEquals("custa 5 # ao todo\nComplete!", executa("PS custa 5 # ao todo\n"));
    }

    /** Run and Step as the program window's buttons drive them. */
    @Test
    public void windowRunsNothingThatDoesNotParseAndStepsPastAnUndefinedVariable() throws Exception {
        Cena.clicar("Figuras/stop.gif");
        // The gripper is closed by hand first, so that an executed OG would show up as an open
        // gripper.
        cena.abrirFecharGarra(5);
        JanelaPrograma.setTxtProgSave("OG\nGP FRONT\n");
        Cena.clicar("Figuras/play.gif");
        BlockContext bc = cena.jp.getJanelaProg().getBlockContext();
        // Play may start no thread at all when parsing fails, so the join is guarded.
        if (bc != null) {
            ((Thread) bc).join(5000);
        }
        assertFalse(cena.getAbertura());
        assertTrue(JanelaPrograma.getTxtConsole().getText().contains("line 2"));

        Cena.clicar("Figuras/stop.gif");
        JanelaPrograma.setTxtProgSave("SVC a = b + 1\nPS a=#a#\n");
        // The first step passes the start of the program, the second runs line 1
        Cena.clicar("Figuras/step.gif");
        Cena.clicar("Figuras/step.gif");
        assertTrue(JanelaPrograma.getTxtConsole().getText().contains("Variable 'b' not declared!"));
        Cena.clicar("Figuras/step.gif");
        assertEquals("a=1.0 \n", JanelaPrograma.getTxtConsole().getText());
        Cena.clicar("Figuras/stop.gif");
    }

    @Test
    public void syntaxAndLexicalErrorsNameTheirLine() throws Exception {
        try {
            // fail() throws AssertionError, which the ParseException catch does not swallow.
            executa("OG\nGP FRONT\n");
            fail();
        } catch (ParseException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("line 2"));
        }
        try {
            executa("OG\nRE $ ok num comentario\nSVC x = 3 $ 4\n");
            fail();
        } catch (ParseException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("line 3"));
        }
    }
}
