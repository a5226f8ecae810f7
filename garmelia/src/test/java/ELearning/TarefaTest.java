/*
 * Drives the e-learning task flow through the main window's menus: a task is loaded, worked on and
 * ended, and the evaluation report it writes under ELR is read back and searched for expected
 * lines. The second test builds its own task. It saves two cylinders as an object file, writes a
 * .tsk description by hand, then selects it in the task window's combo box before loading. Dialogs
 * asking for the student's name are answered by the background poller from Cena.responderDialogos.
 */
package ELearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import Objetos.Cilindro;
import Objetos.ListaQuadrante;
import garmelia.Cena;
import garmelia.CenaX3D;
import garmelia.JanelaPrograma;
import garmelia.SalvaArquivo;

/** Tasks loaded from the File menu, then ended, as a student would. */
public class TarefaTest {
    private final CenaX3D cena = Cena.get();

    /**
     * Removes the files generated for student aluno in both tasks, plus the hand-made task and
     * object file, so that a later run starts without them.
     */
    @After
    public void apaga() {
        for (String tarefa : new String[]{"tarefa1", "tarefateste"}) {
            for (String f : new String[]{"ELR/" + tarefa + "-aluno.elr", "Programas/" + tarefa + "-aluno.prj", "Pontos/" + tarefa + "-aluno.pnt",
                    "Objetos/" + tarefa + "-aluno.x3d"}) {
                new File(f).delete();
            }
        }
        new File("TSK/tarefateste.tsk").delete();
        new File("Objetos/tarefateste.x3d").delete();
    }

    @Test
    public void loadAndEndTaskWritesReport() throws Exception {
        File relatorio = new File("ELR/tarefa1-aluno.elr");
        // The report is deleted up front, so the assertions read a report written by this run
        // rather than a leftover one.
        relatorio.delete();
        cena.jp.testaJanelaProg();
        cena.jp.testaJanelaPonto();
        Cena.clicar("Record Position");
        // The poller types aluno into each dialog that opens, which is how that name reaches the
        // report and program file names checked below.
        Cena.responderDialogos("aluno");

        Cena.clicar("Load Task");
        Cena.clicar("Load");
        // The task loaded here is tarefa1, as the report asserts, and its parts fill the quadrant
        // list with two entries.
        assertTrue(cena.getPartManager().getListaQuadrante().tamanho() == 2);
        JanelaPrograma.setTxtProgSave("OG\nCG\n");
        Cena.clicar("Record Position");
        Cena.clicar("End Task");

        // The report is decoded as ISO-8859-1 so that the accented labels in the expected lines
        // compare as written.
        String texto = new String(Files.readAllBytes(relatorio.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(texto, texto.contains("Nome da tarefa: tarefa1"));
        assertTrue(texto, texto.contains("Nome do aluno: aluno"));
        assertTrue(texto, texto.contains("Tempo para execução da tarefa: "));
        assertTrue(texto, texto.contains("Número de colisões: "));
        assertTrue(texto, texto.contains("Número de pontos: 1\n"));
        assertTrue(texto, texto.contains("Nome do arquivo de programa gerado: tarefa1-aluno.prj"));
    }

    /**
     * A metric line with a code not in the list and the orientation slack as its last entry, and
     * an objective that ends the file without a period. Only a lying cylinder's angle counts for
     * completion: the upright one is turned 28.6 degrees, the lying one 5.7, within the slack 10.
     */
    @Test
    public void taskWithUnknownCodeAndSlackLastCountsLyingCylindersOnly() throws Exception {
        cena.jp.testaJanelaObj();
        cena.jp.getJanelaObj().RemoveObjetos();
        ListaQuadrante lista = cena.getPartManager().getListaQuadrante();
        Cilindro emPe = new Cilindro(0.02, 0.1, "Cilindro azul");
        emPe.setCor(new float[]{0, 0, 1});
        // 0.5 rad is the 28.6 degrees named above and 0.1 rad the 5.7 degrees. The 1.57 about X is
        // what lays the second cylinder down.
        emPe.setAnguloY(0.5);
        // Height is the part's centre minus 0.48. For the upright cylinder that is half of its 0.1
        // height, 0.05 - 0.48; for the lying one it is its 0.02 radius.
        emPe.setPosicao(-0.4, 0.05 - 0.48, 0.3);
        lista.setLista(emPe, cena, 0);
        Cilindro deitado = new Cilindro(0.02, 0.1, "Cilindro verde");
        deitado.setCor(new float[]{0, 1, 0});
        deitado.setAnguloX(1.57);
        deitado.setAnguloY(0.1);
        deitado.setPosicao(-0.4, 0.02 - 0.48, -0.3);
        lista.setLista(deitado, cena, 0);
        // Saves the parts under the name tarefateste, the object file that the #FO line names and
        // that the teardown removes.
        new SalvaArquivo(cena, cena.jp.tamanhoJanela(), "Salvar Objetos").salvaObjetos(new JTextField("tarefateste"));
        Files.write(new File("TSK/tarefateste.tsk").toPath(), ("#NT: tarefateste\n#ME: COT, XYZ, POO 10.\n#FO: tarefateste.x3d\n"
                + "#GO: Cilindro azul.0 Cilindro verde.0 \n#GE: Um objetivo sem ponto final").getBytes(StandardCharsets.UTF_8));
        File relatorio = new File("ELR/tarefateste-aluno.elr");
        Cena.responderDialogos("aluno");

        Cena.clicar("Load Task");
        // The task window is found among the showing windows, and its first combo box is set to
        // the new task before Load.
        for (Window w : Window.getWindows()) {
            if (w instanceof Tarefa && w.isShowing()) {
                combo(((Tarefa) w).getContentPane()).setSelectedItem("tarefateste.tsk");
            }
        }
        Cena.clicar("Load");
        assertEquals(2, lista.tamanho());
        Cena.clicar("End Task");

        String texto = new String(Files.readAllBytes(relatorio.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(texto, texto.contains("Conclusão da tarefa: Tarefa concluida"));
    }

    /**
     * Depth-first search for the first JComboBox in the container tree. It returns null when there
     * is none.
     */
    private static JComboBox combo(Container c) {
        for (Component filho : c.getComponents()) {
            JComboBox achado = filho instanceof JComboBox ? (JComboBox) filho : filho instanceof Container ? combo((Container) filho) : null;
            if (achado != null) {
                return achado;
            }
        }
        return null;
    }
}
