/*
 * Provides a Swing editor window in which a robot script is typed, parsed and then run, looped,
 * stepped, stopped or reset against the 3D scene passed to the constructor. Run, Loop and Step
 * write the editor text to a file named "out", reopen it as a stream and parse it with Interpreter
 * into a new ScriptingBlockContext. That context is then started as a thread or advanced one
 * instruction at a time. The blockContext field is the state every handler shares: it is null
 * until a parse succeeds, most buttons refuse to act while it is alive, and Stop and New drop it
 * so the next run reparses. Double-clicking an entry in the command list appends a template line
 * to the editor, and all tooltip and dialog texts come from getMessage in Portuguese or English
 * according to the static idioma field.
 */
package garmelia;

import Commands.BlockContext;
import Commands.ScriptingBlockContext;

import Compiler.Interpreter;
import Compiler.ParseException;

import Componentes.RList;

import Robo.Ponto;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Registers itself with each of the ten buttons twice. As action listener, its clicks reach
 * actionPerformed, which dispatches by comparing the event source; as mouse listener, it drives
 * the tooltips. The command list gets only the mouse listener, for double-clicks.
 */
public class JanelaPrograma extends javax.swing.JFrame implements ActionListener, MouseListener {

    private JButton newFile;
    private JButton openFile;
    private JButton saveFile;
    private JButton run;
    private JButton stop;
    private JButton stepNext;

    private JButton digitalWindow;
    private JButton loop;
    private JButton reset;
    private JButton home;
    private JLabel cmdTitle;
    private JList cmdList;
    private JPanel panelBottons;
    private JPanel panelProg;
    private JPanel panelCmd;
    private JPanel panelConsole;
    
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    /**
     * Static, so the static accessors below reach the editor without a window reference; the lazy
     * getter builds it only while it is still null, so any later window finds and reuses this same
     * object.
     */
    private static JTextArea txtProg;
    private static JTextArea txtConsole;

    private RList lPontos;

    /**
     * Scene the robot moves in. It is passed to every new ScriptingBlockContext, driven directly
     * by the Home button, and used to reach the main window's language for SalvaArquivo.
     */
    private CenaX3D cena;
    /**
     * Bounds given by the caller; only its width and height are read, to place this window and the
     * JanelaDigital.
     */
    private Rectangle tamanhoJanela;
    private JanelaPonto janelaPonto;
    /**
     * Last save or open dialog, kept so that a press while it is still visible does not create
     * another one.
     */
    private SalvaArquivo salvaArquivo;
    /**
     * Language key read by getMessage, getJLabelCmd and setIdioma; the code tests only the values
     * "Portugues" and "Ingles". The constructor sets it before building any component, because
     * getJLabelCmd dereferences it.
     */
    private static String idioma;

    /**
     * Current parsed program, shared by all button handlers. It is null before a successful parse,
     * after a failed one and after Stop or New. It is non-null and alive while its thread runs,
     * and non-null but not alive when parsed for stepping or when a run has ended.
     */
    private BlockContext blockContext;
    private JanelaDigital jDigital;      

    /**
     * Command list entries, 34 per language, in the same order in both arrays. mouseClicked relies
     * on that order, since it picks the template by list index; the entries at indices 0, 13 and
     * 27 are indented section titles that insert nothing.
     */
    String [] strings_en = { "   AXIS CONTROL" , "OG OpenGripper" ,"CG CloseGripper" ,"GP GoToPosition#_" ,"GL GoLinearToPosition#_" ,"GC GoCircularToPosition#_" ,"GS GoSmoothToPosition#_" ,"JA JAW...", "IL IfLimitSwitch#_...", "RP RecordPosition#_...", "SA SetAxis#_ ToZero...", "PH SetHomePosition", "SVS SetVariableToSensor...", "   PROGRAM FLOW", "WT Wait...", "JU JumpTo...", "RE Remark...", "RB RingBell", "RT ResetTimer", "SVC SetVariable...", "SVT SetVariableToTimer...", "IF IfJump...", "SS SetSubroutine...", "CS CallSubroutine...", "RS ReturnSubroutine", "LA Label...", "PS PrintToScreen&Log...", "   INPUTS & OUTPUTS", "II IfInput#_OnJump...", "OI OnInputInt#_OnJump...", "EI EnableInterrupt#_...", "DI DisableInterrupt#_...", "ON TurnOnOutput#_...", "OF TurnOffOutput#_..." };
    String [] strings_pt = { "   CONTROLE DOS EIXOS" , "OG AbrirGarra" ,"CG FecharGarra" ,"GP IrParaPosicao#_" ,"GL IrLinearParaPosicao#_" ,"GC IrCircularParaPosicao#_" ,"GS IrSuaveParaPosicao#_" ,"JA Abertura...", "IL SeLimiteMudar#_...", "RP GravarPosicao#_...", "SA DefinirEixos#_ EmZero...", "PH DefinirPosicaoInicial", "SVS DefinirVarivelAoSensor...", "   FLUXO DE PROGRAMA", "WT Esperar...", "JU PularPara...", "RE Comentario...", "RB Campainha", "RT ReiniciarTempo", "SVC DefinirVariavel...", "SVT DefinirVariavelAoTempo...", "IF SePular...", "SS DefinirSubrotina...", "CS ChamarSubrotina...", "RS RetornarSubrotina", "LA Rotulo...", "PS ImprimirNaTela&Log...", "   ENTRADAS & SAIDAS", "II SeEntrada#_AtivadaPular...", "OI OnInputInt#_OnJump...", "EI AbilitarInterrupcao#_...", "DI DesabilitarInterrupcao#_...", "ON AcionarSaida#_...", "OF DesligarSaida#_..." };

    /**
     * Static target of the Home button, whose angles go to the scene's setMove. It starts as a
     * point named "Home" with all eight numbers zero, and setHomePosition replaces it for every
     * window.
     */
    private static Ponto homePosition;

    /**
     * Message keys for getMessage. The Portuguese text sits at the key itself and the English text
     * at key plus 100, so every key must stay below 100 to keep the two ranges apart; with keys 1
     * to 18, English uses 101 to 118.
     */
    static final int MES_EXE = 1;
    static final int MES_STOP = 2;
    static final int MES_STOPPED = 3;
    static final int MES_RESET = 4;
    static final int MES_SAVE = 5;
    static final int MES_LOAD = 6;
    static final int MES_FNF = 7;
    static final int MES_NF = 8;
    static final int MES_OF = 9;
    static final int MES_SF = 10;
    static final int MES_RUN = 11;
    static final int MES_REPEAT = 12;
    static final int MES_STP = 13;
    static final int MES_RESTART = 14;
    static final int MES_NEXT = 15;
    static final int MES_STEP = 16;
    static final int MES_HOME = 17;
    static final int MES_DW = 18;
    
    /** Creates new form JanelaPrograma */
    public JanelaPrograma(CenaX3D cena, Rectangle tamanhoJanela) {
        // The scene and the bounds must be stored and idioma set before initComponents, which
        // reads tamanhoJanela for the window position and idioma for the command title icon. The
        // JanelaDigital is created once here and only made visible by its button.
        this.cena = cena;
        this.tamanhoJanela =tamanhoJanela;
        idioma = "Portugues";
        homePosition = new Ponto("Home",0f,0f,0f,0f,0f,0f,0f,0f);
        jDigital = new JanelaDigital();
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        setTitle("Programação");
        // Places the window at the left edge with its top 465 pixels above the height of
        // tamanhoJanela; a height of 1080 puts it at y 615.
        setLocation(0, this.tamanhoJanela.height - 465);
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Both layout groups call each panel getter again. The getters build their component only
        // when the field is null, so the horizontal and vertical groups receive the same objects,
        // as GroupLayout requires of every component. Horizontally the button strip spans the
        // width above the program and command panels, which sit side by side with the console
        // beneath them; vertically the parts are stacked with 5 pixel gaps.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(getJPanelBotton(), GroupLayout.DEFAULT_SIZE, 395, Short.MAX_VALUE)
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(getJPanelConsole(), Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(getJPanelProg(), GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGap(0, 0, 0)
                            .addComponent(getJPanelCmd(), GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(getJPanelBotton(), GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(5, 5, 5)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(getJPanelCmd(), GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(getJPanelProg(), GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(5, 5, 5)
                    .addComponent(getJPanelConsole(), GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );

        // pack sizes the window from the preferred sizes set in the groups before it is shown, so
        // the constructor returns with the window already visible.
        pack();
        // This image path and those in the button getters are relative, so they are resolved
        // against the process's working directory.
        setIconImage(Toolkit.getDefaultToolkit().getImage("Figuras/larvao2.gif"));
        setAlwaysOnTop(false);
        setVisible(true);
    }

    private JPanel getJPanelBotton() {
        if (panelBottons == null) {
            panelBottons = new JPanel();
            panelBottons.setBorder(BorderFactory.createEtchedBorder());
            GroupLayout jPanel1Layout = new GroupLayout(panelBottons);
            panelBottons.setLayout(jPanel1Layout);
            // Ten buttons of 35 pixels each are placed edge to edge, with a 73 pixel gap after the
            // last, for a preferred row width of 423 pixels.
            jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(getJButtonNewF(), GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(getJButtonOpenF(), GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(getJButtonSave(), GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(getJButtonPlay(), GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(getJButtonLoop(), GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(getJButtonStop(), GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(getJButtonStep(), GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(getJButtonReset(), GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(getJButtonHome(), GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(getJButtondigitalWindow(), GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                        .addGap(73, 73, 73))
            );
            // The first seven buttons share a baseline-aligned group, while the last three sit
            // directly in the outer leading group; all are fixed at 35 pixels high.
            jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(getJButtonNewF(), GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                        .addComponent(getJButtonOpenF(), GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                        .addComponent(getJButtonSave(), GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                        .addComponent(getJButtonPlay(), GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                        .addComponent(getJButtonLoop(), GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                        .addComponent(getJButtonStop(), GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                        .addComponent(getJButtonStep(), GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE))
                    .addComponent(getJButtonReset(), GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                    .addComponent(getJButtonHome(), GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                    .addComponent(getJButtondigitalWindow(), GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
            );
        }
        return panelBottons;
    }

    /**
     * The editor's scroll pane prefers 205 by 239 pixels and may grow without limit, with a
     * container gap to its right before the command panel.
     */
    private JPanel getJPanelProg() {
        if (panelProg == null) {
            panelProg = new JPanel();
            GroupLayout jPanel2Layout = new GroupLayout(panelProg);
            panelProg.setLayout(jPanel2Layout);
            jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(getJScrollPaneProg(), GroupLayout.DEFAULT_SIZE, 205, Short.MAX_VALUE)
                        .addContainerGap())
            );
            jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(getJScrollPaneProg(), GroupLayout.DEFAULT_SIZE, 239, Short.MAX_VALUE)
            );
        }
        return panelProg;
    }

    /**
     * The title label takes a fixed 22 pixel height, and the command list's scroll pane fills the
     * rest, preferring 180 pixels wide and 217 tall.
     */
    private JPanel getJPanelCmd() {
        if (panelCmd == null) {
            panelCmd = new JPanel();
            GroupLayout jPanel3Layout = new GroupLayout(panelCmd);
            panelCmd.setLayout(jPanel3Layout);
            jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(getJLabelCmd(), GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(getJScrollPaneCmd(), GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
            );
            jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(getJLabelCmd(), GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(getJScrollPaneCmd(), GroupLayout.DEFAULT_SIZE, 217, Short.MAX_VALUE))
            );
        }
        return panelCmd;
    }

    /**
     * The console is fixed at 61 pixels high while its width prefers 395 and stretches with the
     * window, so resizing gives extra height only to the editor and command panels.
     */
    private JPanel getJPanelConsole() {
        if (panelConsole == null) {
            panelConsole = new JPanel();
            GroupLayout jPanel4Layout = new GroupLayout(panelConsole);
            panelConsole.setLayout(jPanel4Layout);
            jPanel4Layout.setHorizontalGroup(
                jPanel4Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(getJScrollPaneConsole(), GroupLayout.DEFAULT_SIZE, 395, Short.MAX_VALUE)
            );
            jPanel4Layout.setVerticalGroup(
                jPanel4Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(getJScrollPaneConsole(), GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)
            );
        }
        return panelConsole;
    }

    private JButton getJButtonNewF() {
        if (newFile == null) {
            newFile = new JButton();
            newFile.setIcon(new ImageIcon("Figuras/new.gif"));
            // Each button gets this window as mouse listener, so mouseEntered can set its tooltip
            // in the current language, and as action listener for actionPerformed; the other
            // button getters repeat this pattern.
            newFile.addMouseListener(this);
            newFile.addActionListener(this);
        }
        return newFile;
    }

    private JButton getJButtonOpenF() {
        if (openFile == null) {
            openFile = new JButton();
            openFile.setIcon(new ImageIcon("Figuras/open.gif"));
            openFile.addMouseListener(this);
            openFile.addActionListener(this);
        }
        return openFile;
    }

    private JButton getJButtonSave() {
        if (saveFile == null) {
            saveFile = new JButton();
            saveFile.setIcon(new ImageIcon("Figuras/save.gif"));
            saveFile.addMouseListener(this);
            saveFile.addActionListener(this);
        }
        return saveFile;
    }

    private JButton getJButtonPlay() {
        if (run == null) {
            run = new JButton();
            run.setIcon(new ImageIcon("Figuras/play.gif"));
            run.addMouseListener(this);
            run.addActionListener(this);
        }
        return run;
    }

    private JButton getJButtonLoop() {
        if (loop == null) {
            loop = new JButton();
            loop.setIcon(new ImageIcon("Figuras/loop.gif"));
            loop.addMouseListener(this);
            loop.addActionListener(this);
        }
        return loop;
    }

    private JButton getJButtonStop() {
        if (stop == null) {
            stop = new JButton();
            stop.setIcon(new ImageIcon("Figuras/stop.gif"));
            stop.addMouseListener(this);
            stop.addActionListener(this);
        }
        return stop;
    }

    private JButton getJButtonStep() {
        if (stepNext == null) {
            stepNext = new JButton();
            stepNext.setIcon(new ImageIcon("Figuras/step.gif"));
            stepNext.addMouseListener(this);
            stepNext.addActionListener(this);
        }
        return stepNext;
    }

    private JButton getJButtondigitalWindow() {
        if (digitalWindow == null) {
            digitalWindow = new JButton();
            digitalWindow.setIcon(new ImageIcon("Figuras/io.gif"));
            digitalWindow.addMouseListener(this);
            digitalWindow.addActionListener(this);
        }
        return digitalWindow;
    }

    private JButton getJButtonReset() {
        if (reset == null) {
            reset = new JButton();
            reset.setIcon(new ImageIcon("Figuras/reset.gif"));
            reset.addMouseListener(this);
            reset.addActionListener(this);
        }
        return reset;
    }

    private JButton getJButtonHome() {
        if (home == null) {
            home = new JButton();
            home.setIcon(new ImageIcon("Figuras/home.gif"));
            home.addMouseListener(this);
            home.addActionListener(this);
        }
        return home;
    }

    private JTextArea getJTextProg() {
        if (txtProg == null) {
            txtProg = new JTextArea();
            txtProg.setColumns(20);
            txtProg.setRows(5);
            // Style 0 is Font.PLAIN; a fixed-width font keeps the columns of the script aligned.
            Font font = new Font("Monospaced", 0, 12);
            txtProg.setFont(font);
            txtProg.setBorder(new NumberedBorder());
        }
        return txtProg;
    }

    private JTextArea getJTextConsole() {
        if (txtConsole == null) {
            // The console is never set non-editable here; it is written by the handlers, by
            // interpretProgram and by anyone holding getTxtConsole.
            txtConsole = new JTextArea();
            txtConsole.setBackground(new Color(240, 240, 240));
            txtConsole.setColumns(7);
            txtConsole.setRows(5);
        }
        return txtConsole;
    }

    private JScrollPane getJScrollPaneProg() {
        if (jScrollPane1 == null) {
            jScrollPane1 = new JScrollPane();
            jScrollPane1.setViewportView(getJTextProg());
        }
        return jScrollPane1;
    }

    private JScrollPane getJScrollPaneCmd() {
        if (jScrollPane2 == null) {
            jScrollPane2 = new JScrollPane();
            jScrollPane2.setViewportView(getJListCmd());
        }
        return jScrollPane2;
    }

    private JScrollPane getJScrollPaneConsole() {
        if (jScrollPane3 == null) {
            jScrollPane3 = new JScrollPane();
            jScrollPane3.setViewportView(getJTextConsole());
        }
        return jScrollPane3;
    }

    private JLabel getJLabelCmd() {
        if (cmdTitle == null) {
            cmdTitle = new JLabel();
        }
        // Sets the icon on every call, even when the label already exists, choosing the Portuguese
        // image only for "Portugues"; idioma must therefore be non-null before the first call.
        if(idioma.equals("Portugues")){
            cmdTitle.setIcon(new ImageIcon("Figuras/comandos.gif"));
        }else{
            cmdTitle.setIcon(new ImageIcon("Figuras/commands.gif"));            
        }
        return cmdTitle;
    }

    private JList getJListCmd() {
        if (cmdList == null) {
            cmdList = new JList();
            // Style 1 is Font.BOLD.
            Font font = new Font("Courier", 1, 12);
            cmdList.setFont(font);
            // The list is filled with the English entries whatever idioma holds; only setIdioma
            // switches it to strings_pt.
            cmdList.setListData(strings_en);
            cmdList.addMouseListener(this);
            
        }
        return cmdList;
    }
    
  /**
   * Null until a program has been parsed, after one that does not parse, and again after Stop
   * or New.
   */
  public BlockContext getBlockContext() {
    return this.blockContext;
  }
    
    /**
     * Returns the editor component itself rather than its text, so callers can read or change the
     * script directly.
     */
    public static JTextArea getTxtProgSave() {
        return txtProg;
    }
    
    /**
     * Replaces the whole editor text; txtProg is created only while a window is built, so calling
     * this earlier dereferences null.
     */
    public static void setTxtProgSave(String texto) {
        txtProg.setText(texto);
    }
  
  /**
   * Dispatches on the event source by identity. Step, Run, Loop, Reset, Home, New, Save and Open
   * all check blockContext and refuse while its thread is alive, while Stop and the digital window
   * button act at any time.
   */
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == stepNext) {
        
        // Stepping needs no thread. While a Run or Loop thread is alive the step is refused;
        // otherwise the same context is reused across presses, so each press advances one more
        // instruction.
        if ((blockContext) != null && (blockContext.isAlive()))
            JOptionPane.showMessageDialog(null, getMessage(MES_EXE, ""));
        else {
            try {
                // Parses only when no context exists, so the first Step builds it from the current
                // text and later Steps keep it; text changed afterwards takes effect only once
                // Stop or New has cleared the context.
                if(blockContext == null)
                    interpretProgram(new FileInputStream(createFileTemp()));
                // A program that did not parse is not stepped; its error stays in the console.
                if(blockContext == null)
                    return;
                txtConsole.setText("");//Limpa o Console
                txtProg.setEditable(false);//Bloqueia a edição durante a execução
                blockContext.executeNextInstruction();

            } catch (FileNotFoundException fe) {};
        }
    }else {
      // New is refused while a program runs, asking for Stop first. Otherwise it drops the context
      // so the next Step or Run reparses, empties the editor and unlocks it after a Step.
      if (e.getSource() == this.newFile) {
        if ((this.blockContext) != null && (this.blockContext.isAlive()))
                JOptionPane.showMessageDialog(null, getMessage(MES_STOP, ""));
        else{
          this.blockContext = null;
          this.txtProg.setText(""); //Se não estiver ativo, apaga o conteudo
          this.txtProg.setEditable(true);
        }

      } else if (e.getSource() == this.digitalWindow) {
        //habilitar janela digital 
          this.jDigital.setLocation(this.tamanhoJanela.width - 930, this.tamanhoJanela.height - 340);
          // The JanelaDigital made in the constructor is reused on every press, positioned from
          // tamanhoJanela at width minus 930 and height minus 340; bounds of 1920 by 1080 put it
          // at 990, 740.
          this.jDigital.setVisible(true);

      } else if (e.getSource() == this.run) {
          
          // A finished context does not block Run; only one whose thread is still alive does.
          if ((this.blockContext) != null && (this.blockContext.isAlive())) {
              JOptionPane.showMessageDialog(null, getMessage(MES_EXE, ""));
          }else {
              try {
                  // Run and Loop always reparse the current text into a fresh context, replacing
                  // any finished one, and start nothing when it does not parse. The program is
                  // initialized before the thread starts.
                  interpretProgram(new FileInputStream(createFileTemp()));
                  if (this.blockContext == null)
                      return;
                  this.blockContext.inicializeProgram();
                  // start returns at once, and the program then runs on the context's own thread,
                  // which later presses detect with isAlive.
                  this.blockContext.start();
              } catch (FileNotFoundException fe) {}
          }
      } else if (e.getSource() == this.loop) {
          if ((this.blockContext) != null && (this.blockContext.isAlive())) {
              JOptionPane.showMessageDialog(null, getMessage(MES_EXE, ""));
          } else {
              try {
                  interpretProgram(new FileInputStream(createFileTemp()));
                  if (this.blockContext == null)
                      return;
                  this.blockContext.inicializeProgram();
                  // Set after inicializeProgram and before start, so the loop flag is in place
                  // when the new thread begins.
                  this.blockContext.setExecutionLoop();
                  this.blockContext.start();
              } catch (FileNotFoundException fe) {};
          }
      }else if (e.getSource() == this.stop) {//Interrompe a execução
          if (this.blockContext != null) {
              // The thread is halted first, then the program is reinitialized and the stop message
              // appended. The context is then dropped so the next Run or Step reparses the text.
            if (this.blockContext.isAlive()) {
                this.blockContext.stop();
            }
              this.blockContext.inicializeProgram();
              this.txtConsole.setText(this.txtConsole.getText() + getMessage(MES_STOPPED, ""));
          }
          this.blockContext = null;
          // Always unlocks the editor, undoing the lock a Step applied, even when there was no
          // context.
          this.txtProg.setEditable(true);

      } else if (e.getSource() == this.reset) {//Reinicia o programa
          // Reset keeps the context. A stopped one is reinitialized and the console text is
          // replaced rather than appended, so a following Step works on the same parsed context
          // without reparsing; with no context the press does nothing.
          if (this.blockContext != null) {
            if (!this.blockContext.isAlive()) {
                this.blockContext.inicializeProgram();
                this.txtConsole.setText(getMessage(MES_RESET, ""));
            } else {
                JOptionPane.showMessageDialog(null, getMessage(MES_EXE, ""));
            }
          }

      } else if (e.getSource() == this.home) {//Envia o Robo para posiçao inicial HOME
          // Home drives the scene directly with the stored home angles and uses no parsed program,
          // so it works with blockContext null; it is refused only while a program thread is
          // alive.
          if((this.blockContext != null) && (this.blockContext.isAlive())){
              JOptionPane.showMessageDialog(null, getMessage(MES_EXE, ""));
          }else{
              this.cena.setMove(homePosition.getAngulos());
          }
      } else if (e.getSource() == this.saveFile) {
          System.out.println("Salvando Arq");
          if (this.blockContext != null && this.blockContext.isAlive()){
              JOptionPane.showMessageDialog(null, "Salvar Programas");
          }else if (this.salvaArquivo == null) {
              System.out.println("Salvando Arq2");
            this.salvaArquivo = new SalvaArquivo(this.cena, this.tamanhoJanela, "Salvar Programas");
            this.salvaArquivo.setIdioma(this.cena.getJanelaPrincipal().getIdioma());
          } else if (!this.salvaArquivo.isVisible()) {//Salva o programa
              System.out.println("Salvando Arq1");
            this.salvaArquivo = new SalvaArquivo(this.cena, this.tamanhoJanela, "Salvar Programas");
            this.salvaArquivo.setIdioma(this.cena.getJanelaPrincipal().getIdioma());
        }
      } else if (e.getSource() == this.openFile) {
          if (this.blockContext != null && this.blockContext.isAlive()){
              JOptionPane.showMessageDialog(null, "Carregar Programas");
          }else if (this.salvaArquivo == null) {
            // Same pattern as Save, differing only in the title string passed to SalvaArquivo.
            this.salvaArquivo = new SalvaArquivo(this.cena, this.tamanhoJanela, "Carregar Programas");
            this.salvaArquivo.setIdioma(this.cena.getJanelaPrincipal().getIdioma());
          } else if (!this.salvaArquivo.isVisible()) {//Abre o programa salvo
            this.salvaArquivo = new SalvaArquivo(this.cena, this.tamanhoJanela, "Carregar Programas");
            this.salvaArquivo.setIdioma(this.cena.getJanelaPrincipal().getIdioma());
        }
      }
    }
  }
    
    /**
     * Clears the console, builds a new ScriptingBlockContext bound to the scene and parses the
     * stream into it, then closes the stream. On a ParseException its message, which names the
     * line, goes to the console and blockContext is set back to null, so nothing runs.
     */
    private void interpretProgram(FileInputStream file){
        try {
            txtConsole.setText("");//Limpa o Console
            Interpreter interp = new Interpreter(file);
            // The context is stored in the field before parsing, with a null first argument and
            // the scene, so the catch below resets it to null; callers read null as "did not
            // parse".
            blockContext = new ScriptingBlockContext(null, cena);
            interp.ParseProgram(blockContext);
            
        } catch (ParseException pe) {
            pe.printStackTrace();
            System.out.println("ERRO: parser.");
            // The console was cleared at the start, so after a parse error it holds only the
            // exception message.
            txtConsole.setText(pe.getMessage());
            blockContext = null;
        } finally {
            try {
                // The stream is closed whether or not parsing succeeded, and a failure to close is
                // ignored. Exceptions other than ParseException are not caught here; they reach
                // the caller after the close, with the new context still in blockContext.
                file.close();
            } catch (IOException e) {
            }
        }
    }

  /**
   * Overwrites the file with the editor text and returns its name for the caller to open.
   * PrintWriter does not throw on write errors, so the catch only sees a failure to create or open
   * the file, which shows the could-not-open message. The name is returned even then, and the
   * caller's FileInputStream fails if no file exists.
   */
  public String createFileTemp()
  {
    try {
        PrintWriter out = new PrintWriter(new FileWriter(new File("out")));
        // The file is replaced on every call, so only the latest editor text is parsed; println
        // adds a final line separator after it.
        out.println(this.txtProg.getText());
        out.close();
    } catch (IOException e) {
      JOptionPane.showMessageDialog(null, getMessage(MES_FNF, ""));
    }

    // The returned name is relative, so the file is written to and read from the working
    // directory.
    return "out";
  }

    /**
     * Returns the index of the first Ponto in lPontos whose name equals nomePonto, or -1 when none
     * matches or the list is empty; with the names Home and P1, "P1" gives 1. nomePonto must be
     * non-null, since equals is called on it.
     */
    private int verificaPontos(String nomePonto){
        Integer numPontos = lPontos.getItemCount();
        
        for (int i = 0; i < numPontos.intValue();i++){
            Ponto ponto = (Ponto) lPontos.getObjeto(i);
            if(nomePonto.equals(ponto.getNomePonto()))
                return i;
        }
        return -1;
    }
    
    public void setIdioma(String idioma){
        // Being static, the stored language applies to every window. Only "Portugues" and "Ingles"
        // change title, icon and list, but any other value is still stored and makes getMessage
        // answer in English. Needs the window built, as cmdTitle and cmdList are used directly.
        JanelaPrograma.idioma = idioma;
        if(idioma.equals("Portugues")){
            setTitle("Programação");
            cmdTitle.setIcon(new ImageIcon("Figuras/comandos.gif"));
            cmdList.setListData(strings_pt);
        }
        // The two checks are separate ifs; a value matching neither leaves the window as it was.
        if(idioma.equals("Ingles")){
            setTitle("Programming");
            cmdTitle.setIcon(new ImageIcon("Figuras/commands.gif"));
            cmdList.setListData(strings_en);
        }
    }
    /**
     * Reacts only to double-clicks on the command list, using the selected index, which the first
     * click of the double-click has already set. The template depends on the index alone, so both
     * languages insert the same text because both arrays share one order. For example, index 3,
     * GP, appends "GP [approach] #" and a newline. append writes to the document directly, so it
     * also works while a Step has made the editor non-editable.
     */
    public void mouseClicked(MouseEvent e) {
        // Adiciona NOMENCLATURAS ao programa com base na lista de comandos
        if(e.getClickCount() == 2 && e.getSource() == cmdList){
            if(this.cmdList.getSelectedIndex() == 1){
                txtProg.append("OG\n");
            }
            else if(cmdList.getSelectedIndex() == 2){
                txtProg.append("CG\n");
            }
            else if(cmdList.getSelectedIndex() == 3){
                txtProg.append("GP [approach] #\n");
            }
            else if(cmdList.getSelectedIndex() == 4){
                txtProg.append("GL [approach] #\n");
            }
            else if(cmdList.getSelectedIndex() == 5){
                txtProg.append("GC [approach] #\n");
            }
            else if(cmdList.getSelectedIndex() == 6){
                txtProg.append("GS [approach] #\n");
            }
            else if(cmdList.getSelectedIndex() == 7){
                txtProg.append("JA #\n");
            }
            else if(cmdList.getSelectedIndex() == 8){
                txtProg.append("IL [#|ALL] JU #\n");
            }
            else if(cmdList.getSelectedIndex() == 9){
                txtProg.append("RP #\n");
            }
            else if(cmdList.getSelectedIndex() == 10){
                txtProg.append("SA #\n");
            }
            else if(cmdList.getSelectedIndex() == 11){
                txtProg.append("PH\n");
            }
            else if(cmdList.getSelectedIndex() == 12){
                txtProg.append("SVS #\n");
            }
            else if(cmdList.getSelectedIndex() == 13){
                // Titulo de secao: nada a inserir
            }
            else if(cmdList.getSelectedIndex() == 14){
                txtProg.append("WT #\n");
            }
            else if(cmdList.getSelectedIndex() == 15){
                txtProg.append("JU #\n");
            }
            else if(cmdList.getSelectedIndex() == 16){
                txtProg.append("RE #\n");
            }
            else if(cmdList.getSelectedIndex() == 17){
                txtProg.append("RB\n");
            }
            else if(cmdList.getSelectedIndex() == 18){
                txtProg.append("RT\n");
            }
            else if(cmdList.getSelectedIndex() == 19){
                txtProg.append("SVC # = #\n");
            }
            else if(cmdList.getSelectedIndex() == 20){
                txtProg.append("SVT #\n");
            }
            else if(cmdList.getSelectedIndex() == 21){
                txtProg.append("IF # JU #\n");
            }
            else if(cmdList.getSelectedIndex() == 22){
                txtProg.append("SS #\n");
            }
            else if(cmdList.getSelectedIndex() == 23){
                txtProg.append("CS #\n");
            }
            else if(cmdList.getSelectedIndex() == 24){
                txtProg.append("RS\n");
            }
            else if(cmdList.getSelectedIndex() == 25){
                // Index 25, the label entry, appends the name placeholder followed by a colon
                // instead of a two-letter code.
                txtProg.append("#:\n");
            }
            else if(cmdList.getSelectedIndex() == 26){
                txtProg.append("PS #\n");
            }
            else if(cmdList.getSelectedIndex() == 27){
                // Titulo de secao: nada a inserir
            }
            else if(cmdList.getSelectedIndex() == 28){
                txtProg.append("II # [On|Off] [JU|CS] #\n");
            }
            else if(cmdList.getSelectedIndex() == 29){
                txtProg.append("OI [#|ANY] [On|Off] [JU|CS] #\n");
            }
            else if(cmdList.getSelectedIndex() == 30){
                txtProg.append("EI [#|ALL]\n");
            }
            else if(cmdList.getSelectedIndex() == 31){
                txtProg.append("DI [#|ALL]\n");
            }
            else if(cmdList.getSelectedIndex() == 32){
                txtProg.append("ON #\n");
            }
            else if(cmdList.getSelectedIndex() == 33){
                txtProg.append("OF #\n");
            }
        }
    }

    /**
     * Sets the tooltip each time the pointer enters a button, reading the current language, so a
     * change through setIdioma shows on the next hover. The command list also reports here and
     * matches none of the branches.
     */
    public void mouseEntered(MouseEvent e) {
        if(e.getSource().equals(newFile)) {
            newFile.setToolTipText(getMessage(MES_NF, ""));
        }else if(e.getSource().equals(openFile)) {
            openFile.setToolTipText(getMessage(MES_OF, ""));
        }else if(e.getSource().equals(saveFile)) {
            saveFile.setToolTipText(getMessage(MES_SF, ""));
        }else if(e.getSource().equals(run)) {
            run.setToolTipText(getMessage(MES_RUN, ""));
        }else if(e.getSource().equals(loop)) {
            loop.setToolTipText(getMessage(MES_REPEAT, ""));
        }else if(e.getSource().equals(stop)) {
            stop.setToolTipText(getMessage(MES_STP, ""));
        }else if(e.getSource().equals(stepNext)) {
            stepNext.setToolTipText(getMessage(MES_STEP, ""));
        }else if(e.getSource().equals(reset)) {
            reset.setToolTipText(getMessage(MES_RESTART, ""));
        }else if(e.getSource().equals(home)) {
            home.setToolTipText(getMessage(MES_HOME, ""));
        }else if(e.getSource().equals(digitalWindow)) {
            digitalWindow.setToolTipText(getMessage(MES_DW, ""));
        }
    }

    /**
     * Empty because MouseListener requires it; only clicks and entries are handled.
     */
    public void mousePressed(MouseEvent e) {
        
    }

    public void mouseReleased(MouseEvent e) {

    }

    public void mouseExited(MouseEvent e) {

    }
    public CenaX3D getCena() {
        return cena;
    }

    /**
     * Static, so code without a window reference can write to the console, as with the editor
     * accessors.
     */
    public static JTextArea getTxtConsole() {
        return txtConsole;
    }

    public static String getIdioma(){
        return idioma;
    }
    
    /**
     * Moves the key into the English range by adding 100 when idioma is anything but "Portugues",
     * then returns the matching text. For example, MES_STOP, 2, with "Ingles" becomes 102 and
     * yields "Push STOP button!"; with "Portugues" it stays 2 and yields the Portuguese text.
     */
    public String getMessage(int numberMessage, String complements){
        String pt = "", en = "";
        String message = "";  
        if(!this.idioma.equals("Portugues")){
            numberMessage = numberMessage + 100;
        }

        switch(numberMessage){
            case MES_EXE:
                message = pt + "Programa em execução!";
                return message;
                
            case MES_STOP:
                message = pt + "Pressione Botão STOP!";
                return message;
            case MES_STOPPED:
                message = pt + "Parado!";
                return message;
            case MES_RESET:
                message = pt + "Inicio!";
                return message;
            case MES_SAVE:
                message = pt + "Salvar Programa!";
                return message;
            case MES_LOAD:
                message = pt + "Carregar Programa!";
                return message;
            case MES_FNF:
                message = pt + "Não foi possivel abrir o arquivo!";
                return message;
                
            case MES_NF:
                message = pt + "Novo Arquivo";
                return message;
            case MES_OF:
                message = pt + "Abrir Arquivo";
                return message;
            case MES_SF:
                message = pt + "Salvar Arquivo";
                return message;
            case MES_RUN:
                message = pt + "Executar";
                return message;
            case MES_REPEAT:
                message = pt + "Repetir";
                return message;
            case MES_STP:
                message = pt + "Parar";
                return message;
            case MES_RESTART:
                message = pt + "Reiniciar";
                return message;
            case MES_STEP:
                message = pt + "Avançar Passo";
                return message;
            case MES_HOME:
                message = pt + "Posição Inicial";
                return message;
            case MES_DW:
                message = pt + "Janela Digital";
                return message;
                
        // English
        // Os valores a partir de 100 reutilizam as constantes MES_* deslocadas
            case MES_EXE+100:
                message = en + "Executing program!";
                return message;
            case MES_STOP+100:
                message = en + "Push STOP button!";
                return message;
            case MES_STOPPED+100:
                message = en + "Stopped!";
                return message;
            case MES_RESET+100:
                message = en + "Reset!";
                return message;
            case MES_SAVE+100:
                message = en + "Save Program!";
                return message;
            case MES_LOAD+100:
                message = en + "Load Program!";
                return message;
            case MES_FNF+100:
                message = en + "It was not possible to open the file!";
                return message;
                
            case MES_NF+100:
                message = en + "New File";
                return message;
            case MES_OF+100:
                message = en + "Open File";
                return message;
            case MES_SF+100:
                message = en + "Save File";
                return message;
            case MES_RUN+100:
                message = en + "Run";
                return message;
            case MES_REPEAT+100:
                message = en + "Repeat";
                return message;
            case MES_STP+100:
                message = en + "Stop";
                return message;
            case MES_RESTART+100:
                message = en + "Reset";
                return message;
            case MES_STEP+100:
                message = en + "Next Step";
                return message;
            case MES_HOME+100:
                message = en + "Home";
                return message;
            case MES_DW+100:
                message = en + "Digital Window";
                return message;
            // Keys outside both ranges, such as 0, or 19, which becomes 119 in English, fall here
            // and give an empty string.
            default:
                return "";
        }
            
    }
    
    /**
     * Static, so the new point serves the Home button of every window from its next press; a null
     * point would make that press fail at getAngulos.
     */
    public static void setHomePosition(Ponto hPosition){
        homePosition = hPosition;
        
    }

    /**
     * Runs the editor's program as the Run button does, and returns when it has finished, or at
     * once when it does not parse.
     */
    public void executarPrograma() {
        // The event's source is the run button, so actionPerformed takes the Run branch. If a
        // program is already running, that branch shows its dialog, and the join below then waits
        // for the running thread instead.
        actionPerformed(new ActionEvent(run, ActionEvent.ACTION_PERFORMED, null));
        try {
            // join blocks the calling thread until the context's thread ends, and is skipped when
            // parsing failed. Called on the event dispatch thread, it also holds up all Swing
            // events until then, and an interrupt ends the wait early without notice.
            if (blockContext != null)
                ((Thread) blockContext).join();
        } catch (InterruptedException e) {
        }
    }
}
