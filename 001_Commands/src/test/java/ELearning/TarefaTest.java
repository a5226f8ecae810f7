package ELearning;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import garmelia.Cena;
import garmelia.CenaX3D;
import garmelia.JanelaPrograma;

/** The sample task loaded from the File menu, then ended, as a student would. */
public class TarefaTest {
    private final CenaX3D cena = Cena.get();

    @Test
    public void loadAndEndTaskWritesReport() throws Exception {
        File relatorio = new File("ELR/tarefa1-aluno.elr");
        relatorio.delete();
        cena.jp.testaJanelaProg();
        cena.jp.testaJanelaPonto();
        Cena.clicar("Record Position");
        Cena.responderDialogos("aluno");

        Cena.clicar("Load Task");
        Cena.clicar("Load");
        assertTrue(cena.getPartManager().getListaQuadrante().tamanho() == 2);
        JanelaPrograma.setTxtProgSave("OG\nCG\n");
        Cena.clicar("Record Position");
        Cena.clicar("End Task");

        String texto = new String(Files.readAllBytes(relatorio.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(texto, texto.contains("Nome da tarefa: tarefa1"));
        assertTrue(texto, texto.contains("Nome do aluno: aluno"));
        assertTrue(texto, texto.contains("Tempo para execução da tarefa: "));
        assertTrue(texto, texto.contains("Número de colisões: "));
        assertTrue(texto, texto.contains("Número de pontos: 1\n"));
        assertTrue(texto, texto.contains("Nome do arquivo de programa gerado: tarefa1-aluno.prj"));
        for (String f : new String[]{"ELR/tarefa1-aluno.elr", "Programas/tarefa1-aluno.prj", "Pontos/tarefa1-aluno.pnt", "Objetos/tarefa1-aluno.x3d"}) {
            new File(f).delete();
        }
    }
}
