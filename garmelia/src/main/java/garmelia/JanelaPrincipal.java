/*
 * Builds the simulator's main window and routes every menu action to the secondary windows it
 * opens. The constructor builds and shows a separate JFrame held in frame, not this instance, with
 * the 3D panel in the center, a read-only feedback field at the bottom and a menu bar whose items
 * all report to actionPerformed, except Exit. Child windows and dialogs are created on first use,
 * kept in fields and shown again later, and the current language string is handed to each one.
 * atualizarTarefa starts a task mode that hides menu items according to the task's bloqueio array,
 * and terminaTarefa restores them and writes the task's final metrics.
 */
package garmelia;

import ELearning.Tarefa;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;

/**
 * Serves as the shared ActionListener for the menu items, so one actionPerformed compares the
 * event source against each item field.
 */
public class JanelaPrincipal extends JFrame implements ActionListener {

    /**
     * Child windows stay null until first opened or until a testaJanela method builds them, so
     * every use outside those paths checks for null first.
     */
    private JanelaCD janelaCD = null;
    private JanelaCI janelaCI = null;
    private JanelaObjetos janelaObj = null;
    private JanelaPrograma janelaProg = null;
    private JanelaParametros janelaParam = null;
    /**
     * Public, unlike the other window fields, so other classes can read it without the getter.
     */
    public JanelaPonto janelaPonto;
    private JanelaAbout janelaAbout;
    private CenaX3D cena;
    private JMenu menuArquivo;
    private JMenu menuConfig;
    private JMenu menuAjuda;
    private JMenuItem miJanelaCD;
    private JMenuItem miJanelaCI;
    private JMenuItem miJanelaObjetos;
    private JMenuItem miJanelaParametros;
    private JMenuItem miJanelaPrograma;
    private JMenuItem miJanelaPontos;
    private JMenuItem miJanelaDescricao;
    private JMenuItem miCronometro;
    private JMenuItem miTerminarTarefa;
    private JMenuItem miIdioma;
    private JMenuItem miSair;
    private JMenu menuPontos;
    private JMenu menuCena;
    private JMenu menuTarefa;
    private JMenu menuObjetos;
    private JMenu menuProjeto;
    private JMenuItem miSalvarPontos;
    private JMenuItem miCarregarPontos;
    private JMenuItem miSalvarObjetos;
    private JMenuItem miCarregarObjetos;
    private JMenuItem miSalvarPrograma;
    private JMenuItem miCarregarPrograma;
    private JMenuItem miSalvarProjeto;
    private JMenuItem miCarregarProjeto;
    private JMenuItem miSalvarTarefa;
    private JMenuItem miCarregarTarefa;
    private JMenuItem miAbout;
    private JRadioButtonMenuItem rbPortugues;
    private JRadioButtonMenuItem rbIngles;
    private JTextField txtFeedback;
    /**
     * Holds "Ingles" or "Portugues". The constructor, idioIngles and idioPortugues set it, and
     * every setIdioma call receives it, so a new child window matches the menu language.
     */
    private String idioma;
    /**
     * The window actually shown. Its bounds are passed to each child window's constructor as the
     * reference rectangle.
     */
    private JFrame frame;
    private JMenuBar menuBar;
    /**
     * Save or load dialog, shared by all file operations and replaced by testasalva once it is no
     * longer visible.
     */
    private SalvaArquivo salvaArquivo = null;
    /**
     * The loaded task. It is null until Load Task is used, and the task-mode methods read its
     * fields.
     */
    private Tarefa tarefa = null;

    public JanelaPrincipal(CenaX3D cena, JComponent x3dPanel) {
        this.cena = cena;

        frame = new JFrame("GarmeLia");

        // Toolkit.getImage takes a file name, so this relative path is resolved against the
        // working directory when the program starts.
        frame.setIconImage(Toolkit.getDefaultToolkit().getImage("Figuras/larvao2.gif"));
        // Closing the window ends the JVM, the same as the Exit item.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // Starts in English to match rbIngles being preselected and the English labels below.
        idioma = "Ingles";

        menuBar = new JMenuBar();

        menuArquivo = new JMenu("File");
        menuArquivo.setMnemonic(KeyEvent.VK_A);
        menuBar.add(menuArquivo);

        menuConfig = new JMenu("Tools");
        menuConfig.setMnemonic(KeyEvent.VK_C);
        menuBar.add(menuConfig);

        menuAjuda = new JMenu("Help");
        menuAjuda.setMnemonic(KeyEvent.VK_U);
        menuBar.add(menuAjuda);

        miJanelaCD = new JMenuItem("Forward kinematics...");
        menuConfig.add(miJanelaCD);
        miJanelaCD.addActionListener(this);

        miJanelaCI = new JMenuItem("Inverse kinematics...");
        menuConfig.add(miJanelaCI);
        miJanelaCI.addActionListener(this);

        miJanelaObjetos = new JMenuItem("Objects...");
        menuConfig.add(miJanelaObjetos);
        miJanelaObjetos.addActionListener(this);

        miJanelaParametros = new JMenuItem("Parameters...");
        menuConfig.add(miJanelaParametros);
        miJanelaParametros.addActionListener(this);

        miJanelaPrograma = new JMenuItem("Programming...");
        menuConfig.add(miJanelaPrograma);
        miJanelaPrograma.addActionListener(this);

        miJanelaPontos = new JMenuItem("Points...");
        menuConfig.add(miJanelaPontos);
        miJanelaPontos.addActionListener(this);

        miJanelaDescricao = new JMenuItem("Description...");
        // The Description, Timer and End Task items start hidden. atualizarTarefa shows them when
        // a task begins, and terminaTarefa hides them again.
        miJanelaDescricao.setVisible(false);
        menuConfig.add(miJanelaDescricao);
        miJanelaDescricao.addActionListener(this);

        miCronometro = new JMenuItem("Timer...");
        miCronometro.setVisible(false);
        menuConfig.add(miCronometro);
        miCronometro.addActionListener(this);

        miTerminarTarefa = new JMenuItem("End Task");
        miTerminarTarefa.setVisible(false);
        menuConfig.add(miTerminarTarefa);
        miTerminarTarefa.addActionListener(this);

        // A submenu stored in a JMenuItem field. It holds the two language radio items rather than
        // acting itself.
        miIdioma = new JMenu("Languages");
        menuConfig.add(miIdioma);

        // The ButtonGroup keeps exactly one language selected; clicking either item also fires
        // actionPerformed, which relabels everything.
        ButtonGroup group = new ButtonGroup();
        rbPortugues = new JRadioButtonMenuItem("Portuguese");
        rbIngles = new JRadioButtonMenuItem("English");
        rbIngles.setSelected(true);

        group.add(rbPortugues);
        group.add(rbIngles);
        miIdioma.add(rbPortugues);
        miIdioma.add(rbIngles);
        rbPortugues.addActionListener(this);
        rbIngles.addActionListener(this);

        miAbout = new JMenuItem("About...");
        menuAjuda.add(miAbout);
        miAbout.addActionListener(this);

        menuPontos = new JMenu("Points");
        miSalvarPontos = new JMenuItem("Save Points");
        miCarregarPontos = new JMenuItem("Load Points");
        menuPontos.add(miSalvarPontos);
        menuPontos.add(miCarregarPontos);
        menuArquivo.add(menuPontos);
        miSalvarPontos.addActionListener(this);
        miCarregarPontos.addActionListener(this);

        menuCena = new JMenu("Objects");
        miSalvarObjetos = new JMenuItem("Save Objects");
        miCarregarObjetos = new JMenuItem("Load Objects");
        menuCena.add(miSalvarObjetos);
        menuCena.add(miCarregarObjetos);
        menuArquivo.add(menuCena);
        miSalvarObjetos.addActionListener(this);
        miCarregarObjetos.addActionListener(this);

        menuObjetos = new JMenu("Programming");
        miSalvarPrograma = new JMenuItem("Save Program");
        miCarregarPrograma = new JMenuItem("Load Program");
        menuObjetos.add(miSalvarPrograma);
        menuObjetos.add(miCarregarPrograma);
        menuArquivo.add(menuObjetos);
        miSalvarPrograma.addActionListener(this);
        miCarregarPrograma.addActionListener(this);

        menuProjeto = new JMenu("Project");
        miSalvarProjeto = new JMenuItem("Save Project");
        miCarregarProjeto = new JMenuItem("Load Project");
        menuProjeto.add(miSalvarProjeto);
        menuProjeto.add(miCarregarProjeto);
        menuArquivo.add(menuProjeto);
        miSalvarProjeto.addActionListener(this);
        miCarregarProjeto.addActionListener(this);

        menuTarefa = new JMenu("Task");
        miSalvarTarefa = new JMenuItem("Save Task");
        miCarregarTarefa = new JMenuItem("Load Task");
        menuTarefa.add(miSalvarTarefa);
        menuTarefa.add(miCarregarTarefa);
        menuArquivo.add(menuTarefa);
        miSalvarTarefa.addActionListener(this);
        miCarregarTarefa.addActionListener(this);

        miSair = new JMenuItem("Exit");
        // Exit has its own listener, so actionPerformed never sees it.
        miSair.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evento) {
                System.exit(0);
            }
        });
        menuArquivo.add(miSair);
        frame.add(x3dPanel, BorderLayout.CENTER);

        frame.add(this.getTxtFeedback(), BorderLayout.SOUTH);
        frame.setJMenuBar(menuBar);
        // This size applies when the window is restored from the maximized state set on the next
        // line.
        frame.setSize(1024, 768);
        frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
        frame.setVisible(true);
    }

    public String getIdioma() {
        return idioma;
    }

    /**
     * Each branch tests the source independently rather than with else-if. Since an event has a
     * single source, at most one branch runs per click.
     */
    public void actionPerformed(ActionEvent e) {

        // Every save and load item goes through testasalva with a mode string telling the
        // SalvaArquivo dialog which operation to perform.
        if (e.getSource().equals(miSalvarObjetos)) {
            testasalva("Salvar Objetos");
        }
        if (e.getSource().equals(miSalvarPontos)) {
            testasalva("Salvar Pontos");
        }
        if (e.getSource().equals(miSalvarPrograma)) {
            testasalva("Salvar Programas");
        }
        if (e.getSource().equals(miSalvarProjeto)) {
            testasalva("S Projeto");
        }


        if (e.getSource().equals(miCarregarObjetos)) {
            testasalva("Carregar Objetos");
        }
        if (e.getSource().equals(miCarregarPontos)) {
            testasalva("Carregar Pontos");
        }
        if (e.getSource().equals(miCarregarPrograma)) {
            testasalva("Carregar Programas");
        }
        if (e.getSource().equals(miCarregarProjeto)) {
           testasalva("C Projeto");
        }
        // Same reuse rule as testasalva: while a Tarefa window is still visible, another click
        // keeps it; otherwise a new Tarefa replaces the old one with the current bounds and
        // language.
        if (e.getSource().equals(miCarregarTarefa)) {
           if (tarefa != null) {
                if (!tarefa.isVisible()) {
                    tarefa = new Tarefa(cena,frame.getBounds());
                    tarefa.setIdioma(idioma);
                }
            }else{
                tarefa = new Tarefa(cena,frame.getBounds());
                tarefa.setIdioma(idioma);
            }
            
        }


        // JanelaCD.btAtualiza is reached through the class, so it is a static button. It is
        // clicked on both paths so the window's contents are refreshed before it is shown or right
        // after it is built.
        if (e.getSource().equals(miJanelaCD)) {
            if (janelaCD != null) {
                JanelaCD.btAtualiza.doClick();
                janelaCD.setVisible(true);
            } else {
                janelaCD = new JanelaCD(cena, frame.getBounds());
                JanelaCD.btAtualiza.doClick();
                janelaCD.setIdioma(idioma);
            }
        }

        if (e.getSource().equals(miJanelaCI)) {
            if (janelaCI != null) {
                JanelaCI.btAtualiza.doClick();
                janelaCI.setVisible(true);
            } else {
                janelaCI = new JanelaCI(cena, frame.getBounds());
                JanelaCI.btAtualiza.doClick();
                janelaCI.setIdioma(idioma);
            }
        }

        if (e.getSource().equals(miJanelaObjetos)) {
            testaJanelaObj();
        }
        if (e.getSource().equals(miJanelaParametros)) {

            if (janelaParam != null) {
                janelaParam.setVisible(true);
            } else {
                // The new window gets no setVisible call here, so whether it appears on creation
                // depends on its constructor. getJanelaParam hides a freshly built one explicitly.
                janelaParam = new JanelaParametros(cena, frame.getBounds());
                janelaParam.setIdioma(idioma);
            }
        }
        if (e.getSource().equals(miJanelaPrograma)) {

            testaJanelaProg();
        }

        if (e.getSource().equals(miJanelaPontos)) {

            testaJanelaPonto();
        }


        if (e.getSource().equals(rbPortugues)) {

            idioPortugues();
        }
        if (e.getSource().equals(rbIngles)) {

            idioIngles();
        }
        if (e.getSource().equals(miAbout)) {
            if (janelaAbout != null) {
                janelaAbout.setVisible(true);
            } else {
                janelaAbout = new JanelaAbout(cena, frame.getBounds());
                janelaAbout.setIdioma(idioma);
            }
        }
        // These two items only become visible through atualizarTarefa, which reads
        // tarefa.bloqueio, so tarefa has been set whenever they can be chosen.
        if (e.getSource().equals(miJanelaDescricao)) {
            tarefa.jdescricao.setVisible(true);
        }
        if (e.getSource().equals(miCronometro)) {
            tarefa.cronometro.setVisible(true);
        }
        if (e.getSource().equals(miTerminarTarefa)) {
            terminaTarefa();
        }
    }

    /**
     * Relabels every menu and item in Portuguese, then pushes the language to each window that
     * already exists; windows built later pick it up from idioma at creation.
     */
    public void idioPortugues() {
        idioma = "Portugues";

        menuArquivo.setText("Arquivo");

        menuPontos.setText("Pontos");
        menuCena.setText("Objetos");
        menuObjetos.setText("Programa");
        menuProjeto.setText("Projeto");
        menuTarefa.setText("Tarefa");

        miSalvarPontos.setText("Salvar Pontos");
        miCarregarPontos.setText("Carregar Pontos");
        miSalvarObjetos.setText("Salvar Objetos");
        miCarregarObjetos.setText("Carregar Objetos");
        miSalvarPrograma.setText("Salvar Programa");
        miCarregarPrograma.setText("Carregar Programa");
        miSalvarProjeto.setText("Salvar Projeto");
        miCarregarProjeto.setText("Carregar Projeto");
        miSalvarTarefa.setText("Salvar Tarefa");
        miCarregarTarefa.setText("Carregar Tarefa");

        menuConfig.setText("Configurações");

        miJanelaCD.setText("Cinemática Direta...");
        miJanelaCI.setText("Cinemática Inversa...");
        miJanelaObjetos.setText("Objetos...");
        miJanelaParametros.setText("Parâmetros...");
        miJanelaPrograma.setText("Programação...");
        miJanelaPontos.setText("Pontos...");
        miIdioma.setText("Idiomas");
        miSair.setText("Sair");

        rbPortugues.setText("Português");
        rbIngles.setText("Inglês");
        miJanelaDescricao.setText("Descrição...");
        miCronometro.setText("Cronometro...");
        miTerminarTarefa.setText("Terminar Tarefa");

        menuAjuda.setText("Ajuda");
        miAbout.setText("Sobre...");

        if (janelaCD != null) {
            janelaCD.setIdioma(idioma);
        }
        if (janelaCI != null) {
            janelaCI.setIdioma(idioma);
        }
        if (janelaObj != null) {
            janelaObj.setIdioma(idioma);
        }
        if (janelaParam != null) {
            janelaParam.setIdioma(idioma);
        }
        if (janelaPonto != null) {
            janelaPonto.setIdioma(idioma);
        }
        if (janelaProg != null) {
            janelaProg.setIdioma(idioma);
        }
        if (janelaAbout != null) {
            janelaAbout.setIdioma(idioma);
        }
        if (salvaArquivo != null) {
            salvaArquivo.setIdioma(idioma);
        }
        // The timer and description windows of a task may not exist yet, so each is checked
        // separately before the task itself is updated.
        if (tarefa != null) {
            if (tarefa.cronometro != null) {
                tarefa.cronometro.setIdioma(idioma);
            }
            tarefa.setIdioma(idioma);
            if (tarefa.jdescricao != null) {
                tarefa.jdescricao.setIdioma(idioma);
            }
        }


    }

    /**
     * Mirror of idioPortugues. The English labels here are written separately from the
     * constructor's, so a label change has to be made in both places.
     */
    public void idioIngles() {

        idioma = "Ingles";

        menuArquivo.setText("File");
        menuPontos.setText("Points");
        menuCena.setText("Objects");
        menuObjetos.setText("Program");
        menuProjeto.setText("Project");
        menuTarefa.setText("Task");

        miSalvarPontos.setText("Save Points");
        miCarregarPontos.setText("Load Points");
        miSalvarObjetos.setText("Save Objects");
        miCarregarObjetos.setText("Load Objects");
        miSalvarPrograma.setText("Save Program");
        miCarregarPrograma.setText("Load Program");
        miSalvarProjeto.setText("Save Project");
        miCarregarProjeto.setText("Load Project");
        miSalvarTarefa.setText("Save Task");
        miCarregarTarefa.setText("Load Task");

        menuConfig.setText("Tools");
        miJanelaCD.setText("Forward kinematics ...");
        miJanelaCI.setText("Inverse kinematics...");
        miJanelaObjetos.setText("Objects ...");
        miJanelaParametros.setText("Parameters...");
        miJanelaPrograma.setText("Programming...");
        miJanelaPontos.setText("Points...");
        miIdioma.setText("Languages...");
        miSair.setText("Exit");

        rbPortugues.setText("Portuguese");
        rbIngles.setText("English");


        miJanelaDescricao.setText("Description...");
        miCronometro.setText("Timer...");
        miTerminarTarefa.setText("End Task");

        menuAjuda.setText("Help");
        miAbout.setText("About...");

        if (janelaCD != null) {
            janelaCD.setIdioma(idioma);
        }
        if (janelaCI != null) {
            janelaCI.setIdioma(idioma);
        }
        if (janelaObj != null) {
            janelaObj.setIdioma(idioma);
        }
        if (janelaParam != null) {
            janelaParam.setIdioma(idioma);
        }
        if (janelaPonto != null) {
            janelaPonto.setIdioma(idioma);
        }
        if (janelaProg != null) {
            janelaProg.setIdioma(idioma);
        }
        if (janelaAbout != null) {
            janelaAbout.setIdioma(idioma);
        }
        if (salvaArquivo != null) {
            salvaArquivo.setIdioma(idioma);
        }
        if (tarefa != null) {
            if (tarefa.cronometro != null) {
                tarefa.cronometro.setIdioma(idioma);
            }
            tarefa.setIdioma(idioma);
            if (tarefa.jdescricao != null) {
                tarefa.jdescricao.setIdioma(idioma);
            }
        }
    }

    /**
     * Returns the bounds other classes can use to place their windows relative to the main one.
     */
    public Rectangle tamanhoJanela() {
        return frame.getBounds();
    }

    /**
     * May return null until the forward kinematics window has been opened or built by
     * testaJanelaCD.
     */
    public JanelaCD getJanelaCD() {
        return janelaCD;
    }

    public JanelaCI getJanelaCI() {
        return janelaCI;
    }

    public JanelaObjetos getJanelaObj() {
        return janelaObj;
    }

    /**
     * Unlike the other getters, this one builds the parameters window on demand, hidden, so
     * callers always get a non-null window.
     */
    public JanelaParametros getJanelaParam() {
        if (janelaParam == null) {
            janelaParam = new JanelaParametros(cena, frame.getBounds());
            janelaParam.setIdioma(idioma);
            janelaParam.setVisible(false);
        }
        return janelaParam;
    }

    public JanelaPrograma getJanelaProg() {
        return janelaProg;
    }

    public SalvaArquivo getsalvaArquivo() {
        return salvaArquivo;
    }

    public JanelaPonto getJanelaPonto() {
        return janelaPonto;
    }

    /**
     * When a dialog exists and is still visible, the call does nothing and the new tipo is
     * ignored. For example, with a "Salvar Pontos" dialog open, choosing Load Objects leaves that
     * dialog as it is. Once it is hidden, a fresh dialog with the new tipo replaces it.
     */
    public void testasalva(String tipo) {
        if (salvaArquivo != null) {
            if (!salvaArquivo.isVisible()) {
                salvaArquivo = new SalvaArquivo(cena, frame.getBounds(),tipo);
                salvaArquivo.setIdioma(idioma);
            }
        }else{
            salvaArquivo = new SalvaArquivo(cena, frame.getBounds(),tipo);
            salvaArquivo.setIdioma(idioma);
        }
    }
    
     /**
      * Builds a hidden dialog only when none exists yet. An existing dialog is returned to as is,
      * whatever its tipo or visibility.
      */
     public void testasalva2(String tipo) {
        if (salvaArquivo == null) {
            salvaArquivo = new SalvaArquivo(cena, frame.getBounds(), tipo);
            salvaArquivo.setIdioma(idioma);
            salvaArquivo.setVisible(false);
        }
    }

    public void testaJanelaProg() {
        if (janelaProg != null) {
            janelaProg.setVisible(true);
        } else {
            janelaProg = new JanelaPrograma(cena, frame.getBounds());
            janelaProg.setIdioma((idioma));
        }

    }

    /**
     * Guarantees janelaCD is non-null without showing it. atualizarTarefa calls this before
     * bloqueiaTXT for that reason.
     */
    public void testaJanelaCD() {
        if (janelaCD == null) {
            janelaCD = new JanelaCD(cena, frame.getBounds());
            janelaCD.setIdioma(idioma);
            janelaCD.setVisible(false);
        }
    }

    public void testaJanelaCI() {
        if (janelaCI == null) {
            janelaCI = new JanelaCI(cena, frame.getBounds());
            janelaCI.setIdioma(idioma);
            janelaCI.setVisible(false);
        }
    }

    public void testaJanelaPonto() {
        if (janelaPonto != null) {
            janelaPonto.setVisible(true);
        } else {
            janelaPonto = new JanelaPonto(cena, frame.getBounds());
            janelaPonto.setIdioma(idioma);
        }
    }

    public void testaJanelaObj() {
        if (janelaObj != null) {
            janelaObj.setVisible(true);
        } else {
            janelaObj = new JanelaObjetos(cena, frame.getBounds());
            janelaObj.setIdioma(idioma);
        }
    }

    /**
     * Enters task mode. It shows the task items, resets the scene's interaction counters, caps
     * maxFator at 10 (terminaTarefa sets 180), and then hides features whose bloqueio entry equals
     * 1. Any other value leaves the feature available. Requires tarefa set and bloqueio with at
     * least 16 entries.
     */
    public void atualizarTarefa() {
        miJanelaDescricao.setVisible(true);
        miCronometro.setVisible(true);
        miTerminarTarefa.setVisible(true);

        cena.NManipulacoesClick = 0;
        cena.NManipulacoesTeclado = 0;
        cena.NPreencaoO = 0;
        cena.NPreencaoOF = 0;
        cena.NPreencaoOM = 0;
        cena.maxFator = 10;
        
        // The kinematics windows are built hidden first, so bloqueiaTXT and the later
        // setVisible(false) calls never meet null.
        testaJanelaCD();
        janelaCD.bloqueiaTXT();
        
        testaJanelaCI();
        janelaCI.bloqueiaTXT();
        
        cena.setPosInicial();
        cena.setSensoresAtivos(false);
        // Hiding Load Task prevents loading a second task while one runs; terminaTarefa shows it
        // again.
        miCarregarTarefa.setVisible(false);
        // Both values are stored as strings on the scene.
        cena.FolgaAb = "45";
        cena.FolgaGeom = "18";
        // Collision display is switched on before bloqueio[10] is checked, so a task with that
        // entry set ends with it off. Without a parameters window, neither step happens.
        if(janelaParam != null){
            janelaParam.cbMostrarColisao.setSelected(true);
        }
        
        // Entries 0 to 5 lock the tool windows in menu order: forward and inverse kinematics,
        // objects, programming, parameters and points. Each hides the menu item and any open
        // window.
        if (tarefa.bloqueio[0] == 1) {
            miJanelaCD.setVisible(false);
            janelaCD.setVisible(false);
        }

        if (tarefa.bloqueio[1] == 1) {
            miJanelaCI.setVisible(false);
            janelaCI.setVisible(false);
        }
        if (tarefa.bloqueio[2] == 1) {
            miJanelaObjetos.setVisible(false);
            if (janelaObj != null) {
                janelaObj.setVisible(false);
            }
        }
        if (tarefa.bloqueio[3] == 1) {
            miJanelaPrograma.setVisible(false);
            if (janelaProg != null) {
                janelaProg.setVisible(false);
            }
        }
        if (tarefa.bloqueio[4] == 1) {
            miJanelaParametros.setVisible(false);
            if (janelaParam != null) {
                janelaParam.setVisible(false);
            }
        }
        if (tarefa.bloqueio[5] == 1) {
            miJanelaPontos.setVisible(false);
            if (janelaPonto != null) {
                janelaPonto.setVisible(false);
            }
        }
        // Entries 6 to 9 hide the load items for points, program, objects and project, and entries
        // 12 to 15 hide the matching save items.
        if (tarefa.bloqueio[6] == 1) {
            miCarregarPontos.setVisible(false);
        }
        if (tarefa.bloqueio[7] == 1) {
            miCarregarPrograma.setVisible(false);
        }
        if (tarefa.bloqueio[8] == 1) {
            miCarregarObjetos.setVisible(false);
        }
        if (tarefa.bloqueio[9] == 1) {
            miCarregarProjeto.setVisible(false);
        }
        if (tarefa.bloqueio[10] == 1) {
            if (janelaParam != null) {
                janelaParam.cbMostrarColisao.setSelected(false);
            }
        }
        // usoWelverex is only changed when the parameters window exists. terminaTarefa restores it
        // to 1 under the same condition.
        if (tarefa.bloqueio[11] == 1) {
            if (janelaParam != null) {
                cena.usoWelverex = 0;
            }
        }
        if (tarefa.bloqueio[12] == 1) {
            miSalvarPontos.setVisible(false);
        }
        if (tarefa.bloqueio[13] == 1) {
            miSalvarPrograma.setVisible(false);
        }
        if (tarefa.bloqueio[14] == 1) {
            miSalvarObjetos.setVisible(false);
        }
        if (tarefa.bloqueio[15] == 1) {
            miSalvarProjeto.setVisible(false);
        }

        // The objects item and window are hidden in every task, whatever bloqueio[2] holds.
        miJanelaObjetos.setVisible(false);
        if (janelaObj != null) {
            janelaObj.setVisible(false);
        }
    }

    /**
     * Leaves task mode by showing every item atualizarTarefa may have hidden, whichever were
     * actually hidden. Requires tarefa with its description and timer windows, and both kinematics
     * windows, which atualizarTarefa builds.
     */
    public void terminaTarefa() {

        tarefa.jdescricao.setVisible(false);
        tarefa.cronometro.setVisible(false);
        miJanelaDescricao.setVisible(false);
        miCronometro.setVisible(false);
        miTerminarTarefa.setVisible(false);
        miJanelaCD.setVisible(true);
        miJanelaCI.setVisible(true);
        miJanelaObjetos.setVisible(true);
        miJanelaPrograma.setVisible(true);
        miJanelaParametros.setVisible(true);
        miJanelaPontos.setVisible(true);
        miCarregarPontos.setVisible(true);
        miCarregarPrograma.setVisible(true);
        miCarregarObjetos.setVisible(true);
        miCarregarProjeto.setVisible(true);
        miCarregarTarefa.setVisible(true);
        miSalvarPontos.setVisible(true);
        miSalvarPrograma.setVisible(true);
        miSalvarObjetos.setVisible(true);
        miSalvarProjeto.setVisible(true);

        cena.setSensoresAtivos(true);

        // Unlocks the text fields that atualizarTarefa locked with bloqueiaTXT.
        janelaCD.liberaTXT();
        janelaCI.liberaTXT();
        if (janelaParam != null) {
            janelaParam.cbMostrarColisao.setSelected(true);
        }
        if (janelaParam != null) {
            cena.usoWelverex = 1;
        }
        
         cena.maxFator = 180;
        // Writes the task's final results from its collected metrics and descriptive fields
        // together with the current scene. It runs last, after the scene has been put back into
        // normal mode.
        tarefa.metric.arquivoFinal(tarefa.metricas, cena, tarefa.nome, tarefa.descricao,
                tarefa.posicao, tarefa.orientacao, tarefa.deitado, tarefa.folgaPosicao,
                tarefa.folgaOrientacao, tarefa.nomeUsuario);
    }

    /**
     * Creates a new field on each call and stores it. The constructor calls it once to fill the
     * bottom area. BorderLayout resizes SOUTH components to the frame width on layout, so the 1000
     * by 30 size set here lasts only until the first layout.
     */
    private JTextField getTxtFeedback() {
        txtFeedback = new JTextField();
        txtFeedback.setSize(1000, 30);
        txtFeedback.setEditable(false);

        return txtFeedback;
    }

    /**
     * Relies on the constructor having created txtFeedback, and calls setVisible(true) on the main
     * frame after replacing the text.
     */
    public void setTxtFeedback(String feedback) {
        txtFeedback.setText(feedback);
        frame.setVisible(true);
    }
}
