/*
 * Saves each kind of simulator file (points, scene objects, a program) through SalvaArquivo under
 * the name "teste", clears the in-memory copy, loads the file back and checks the values. Each
 * test first opens its window through cena.jp, then edits shared static or scene state that the
 * dialogs read and write.
 */
package garmelia;

import static org.junit.Assert.assertEquals;

import java.io.File;

import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import Objetos.ListaQuadrante;
import Robo.Ponto;

/** Each kind of file saved through SalvaArquivo, cleared, then loaded back. */
public class SalvaArquivoTest {
    private final CenaX3D cena = Cena.get();

    private SalvaArquivo dialogo(String tipo) {
        return new SalvaArquivo(cena, cena.jp.tamanhoJanela(), tipo);
    }

    /**
     * Removes the files that the saves write, relative to the working directory, so no run sees
     * another's output.
     */
    @After
    public void apaga() {
        new File("Pontos/teste.pnt").delete();
        new File("Objetos/teste.x3d").delete();
        new File("Programas/teste.prj").delete();
    }

    @Test
    public void pointsRoundTrip() {
        cena.jp.testaJanelaPonto();
        JanelaPonto.getListaDePontos().removeAllObjeto();
        JanelaPonto.setListaDePontos(new Ponto("P1", 1.5f, 2f, 3f, 10f, 20f, 30f, 40f, 50f));
        JanelaPonto.setListaDePontos(new Ponto("P2", -4f, 5f, 6f, 0f, 1f, 2f, 3f, 4f));
        dialogo("Salvar Pontos").salvaPontos(new JTextField("teste"));
        JanelaPonto.getListaDePontos().removeAllObjeto();
        // Emptying first shows that the two points below can only come from the file.
        assertEquals(0, JanelaPonto.getListaDePontos().getItemCount());

        dialogo("Carregar Pontos").carregarPontos("teste.pnt");
        assertEquals(2, JanelaPonto.getListaDePontos().getItemCount());
        // Index 1 is P2, so the load keeps the saved order.
        Ponto p = (Ponto) JanelaPonto.getListaDePontos().getObjeto(1);
        assertEquals("P2", p.getNomePonto());
        assertEquals(-4f, p.getX(), 0);
        // The constructor's last two arguments, 3f and 4f, come back as elevation and rotation.
        assertEquals(3f, p.getElevacao(), 0);
        assertEquals(4f, p.getRotacao(), 0);
    }

    @Test
    public void objectsRoundTrip() {
        cena.jp.testaJanelaObj();
        cena.jp.getJanelaObj().RemoveObjetos();
        Cena.clicar("Create Object");
        Cena.clicar("Confirm");
        dialogo("Carregar Objetos").carregarObjetos("tarefa1.x3d", 0, null);
        ListaQuadrante lista = cena.getPartManager().getListaQuadrante();
        // The sample file tarefa1.x3d yields two components: a box at index 0 and a sphere at
        // index 1.
        assertEquals(2, lista.tamanho());
        dialogo("Salvar Objetos").salvaObjetos(new JTextField("teste"));
        cena.jp.getJanelaObj().RemoveObjetos();
        // RemoveObjetos empties the same list object, so the held reference shows zero.
        assertEquals(0, lista.tamanho());

        dialogo("Carregar Objetos").carregarObjetos("teste.x3d", 0, null);
        assertEquals(2, lista.tamanho());
        assertEquals("Paralelepípedo azul", lista.getComponenteParalelepipedo(0).getNome());
        assertEquals(-0.4, lista.getComponenteEsfera(1).getPosicao()[0], 1e-9);
        assertEquals(0.04, lista.getComponenteEsfera(1).getRaio(), 1e-9);
        cena.jp.getJanelaObj().RemoveObjetos();
    }

    @Test
    public void programRoundTrip() {
        cena.jp.testaJanelaProg();
        JanelaPrograma.setTxtProgSave("OG\nGP P1\nCG");
        dialogo("Salvar Programas").salvaPrograma(new JTextField("teste"));
        JanelaPrograma.setTxtProgSave("");

        dialogo("Carregar Programas").carregarPrograma("teste.prj");
        // Each loaded line gains a newline, so "CG" becomes "CG\n".
        assertEquals("OG\nGP P1\nCG\n", JanelaPrograma.getTxtProgSave().getText());
    }
}
