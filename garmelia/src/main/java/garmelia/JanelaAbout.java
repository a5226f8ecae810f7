/*
 * Builds and shows a fixed-size help window: a scrollable grid of buttons on the left and a text
 * area on the right, where pressing a button shows a description of the matching robot control.
 * The constructor calls initialize, which builds the whole component tree through getJContentPane
 * and the lazy button getters and then makes the frame visible. Each button carries an action
 * command and reports to this frame's actionPerformed, which picks Portuguese or English text by
 * comparing the current window title with "Sobre" or "About". setIdioma changes the title and
 * every label together, so the title is also the language state that actionPerformed reads; it can
 * only be called after construction, once every component field is filled.
 */
package garmelia;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * This class use swing elements that are used
 * to implement panels that are used as windows.
 */
public class JanelaAbout extends JFrame implements ActionListener, KeyListener {

    /**
     * Outer content pane with a null layout; it holds the two scroll panes at fixed pixel bounds
     * set in getJContentPane.
     */
    private JPanel jContentPane = null;
    /**
     * Inner panel with a 24-row grid that holds the three group headings and all 26 buttons; it is
     * the view of jScrollPane.
     */
    private JPanel jContentPane2 = null;
    /**
     * Shared output area: every branch of actionPerformed and both branches of setIdioma replace
     * its whole text rather than appending to it.
     */
    private JTextArea jTexto = null;
    /**
     * The left pane scrolls the button grid; jScrollPane2 on the right scrolls jTexto.
     */
    private JScrollPane jScrollPane = null;
    private JScrollPane jScrollPane2 = null;
    /**
     * Heading and thirteen buttons of the forward kinematics group; each button is created once by
     * its getter and has its own action command, from CDbotao1 to CDbotao13.
     */
    private JLabel lblCD = null;
    private JButton btCDbotao1 = null;
    private JButton btCDbotao2 = null;
    private JButton btCDbotao3 = null;
    private JButton btCDbotao4 = null;
    private JButton btCDbotao5 = null;
    private JButton btCDbotao6 = null;
    private JButton btCDbotao7 = null;
    private JButton btCDbotao8 = null;
    private JButton btCDbotao9 = null;
    private JButton btCDbotao10 = null;
    private JButton btCDbotao11 = null;
    private JButton btCDbotao12 = null;
    private JButton btCDbotao13 = null;
    /**
     * Heading and nine buttons of the inverse kinematics group, with action commands CIbotao1 to
     * CIbotao9; several share a label with a CD button but never its command.
     */
    private JLabel lblCI = null;
    private JButton btCIbotao1 = null;
    private JButton btCIbotao2 = null;
    private JButton btCIbotao3 = null;
    private JButton btCIbotao4 = null;
    private JButton btCIbotao5 = null;
    private JButton btCIbotao6 = null;
    private JButton btCIbotao7 = null;
    private JButton btCIbotao8 = null;
    private JButton btCIbotao9 = null;
    /**
     * Heading and four buttons of the remaining group; their commands (PrgBotao, PrsBotao,
     * ElBotao, ClsBotao) do not follow the field names, so a change to actionPerformed has to be
     * checked against the commands set in the getters.
     */
    private JLabel lblOutros = null;
    private JButton btPrograma = null;
    private JButton btWelverex = null;
    private JButton btEL = null;
    private JButton btColisao = null;

    private CenaX3D cena;
    /**
     * Bounds passed in by the caller; only the width is read, in initialize, to place this window
     * horizontally.
     */
    private Rectangle tamanhoJanela;

    /**
     * Creates the about window and shows it.
     */
    public JanelaAbout(CenaX3D cena,Rectangle tamanhoJanela) {
        // The bounds must be non-null, because initialize reads their width right away.
        super();
        this.cena = cena;
        this.tamanhoJanela = tamanhoJanela;
        // initialize also shows the window, so the frame is on screen when the constructor returns
        // and any setIdioma call relabels a window that is already visible.
        initialize();
    }

    /**
     * This method initializes this.
     */
    private void initialize() {
        // Fixed at 570 by 230 pixels, only a little larger than the 565 by 200 that the two scroll
        // panes occupy; the frame's size includes its borders and title bar, which take up the
        // margin.
        this.setSize(570, 230);
        // The x position is the width minus three quarters of it, using integer division: a width
        // of 1200 gives 1200 - 900 = 300, and a width of 1001 gives 1001 - 750 = 251. The y
        // position is always 45.
        this.setLocation(tamanhoJanela.width-(tamanhoJanela.width*3/4), 45);
        // getJContentPane creates every label, button and the text area, so after this line all
        // component fields are non-null, which setIdioma and actionPerformed rely on.
        this.setContentPane(getJContentPane());
        // The starting title "About" makes actionPerformed answer in English until
        // setIdioma("Portugues") switches it to "Sobre".
        this.setTitle("About");
        // The path is relative, so it is resolved against the process working directory, not the
        // classpath.
        this.setIconImage(Toolkit.getDefaultToolkit().getImage("Figuras/larvao2.gif"));
        this.setAlwaysOnTop(false);
        // Resizing is off because the null layout places the scroll panes at absolute bounds, and
        // those would not follow a larger or smaller frame.
        this.setResizable(false);
        // The window is shown inside initialize, so creating the object is enough to put it on
        // screen.
        this.setVisible(true);
        // The frame listens to its own keys, but keyTyped, keyPressed and keyReleased are empty,
        // so key input changes nothing.
        this.addKeyListener(this);
        // Focus is requested after setVisible because a component that is not yet displayable and
        // visible cannot receive focus.
        this.requestFocus();
    }

    /**
     * This method initializes jContentPane
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane() {
        // Lazy guard: only the first call builds the tree. Later calls return the same panel
        // without adding components again, which would otherwise put every button into the grid a
        // second time.
        if (jContentPane == null) {
            jContentPane = new JPanel();
            jContentPane2 = new JPanel();
            // The text area is created here rather than in a getter, so it exists only once this
            // block has run; setIdioma and actionPerformed write to it directly.
            jTexto = new JTextArea();
            // Uses the same bold 14-point Tahoma as every heading and button below.
            jTexto.setFont(new Font("Tahoma", Font.BOLD, 14));
            // Wrapping each side in its own scroll pane lets the tall button grid and the long
            // descriptions scroll independently.
            jScrollPane = new JScrollPane(jContentPane2);
            jScrollPane2 = new JScrollPane(jTexto);
            // The left pane sits at x 0 with width 210 and the right pane starts exactly at 210
            // with width 355, so they are side by side without overlap; both are 200 pixels high.
            jScrollPane.setBounds(0, 0, 210, 200);
            jScrollPane2.setBounds(210, 0, 355, 200);
            // A null layout is what lets the setBounds calls above stand; a layout manager would
            // overwrite them at layout time.
            jContentPane.setLayout(null);
            // Because the row count is nonzero, GridLayout derives the columns from the component
            // count: the 29 components added below give (29 + 23) / 24 = 2 columns. They fill row
            // by row, two to a row, and each row gets one twenty-fourth of the panel height, so
            // the preferred height is 24 times the tallest component and the left pane scrolls
            // through it.
            jContentPane2.setLayout(new GridLayout(24, 1));
            // The three headings share red, bold 14-point styling. Their starting texts are
            // Portuguese, and setIdioma overwrites them in either language.
            lblCI = new JLabel();
            lblCI.setForeground(new Color(255, 0, 0));
            lblCI.setText("Janela Cinemática Inversa");
            lblCI.setFont(new Font("Tahoma", Font.BOLD, 14));
            lblCD = new JLabel();
            lblCD.setForeground(new Color(255, 0, 0));
            lblCD.setText("Janela Cinemática Direta");
            lblCD.setFont(new Font("Tahoma", Font.BOLD, 14));
            lblOutros = new JLabel();
            lblOutros.setForeground(new Color(255, 0, 0));
            lblOutros.setText("Outras Funcionalidades");
            lblOutros.setFont(new Font("Tahoma", Font.BOLD, 14));
            // Both panes go straight onto the outer panel; with no layout manager, only their
            // bounds decide where they appear.
            jContentPane.add(jScrollPane);
            jContentPane.add(jScrollPane2);
            // The order of the add calls sets the grid order: the inverse group heading and its
            // nine buttons, then the forward group heading and its thirteen buttons, then the last
            // heading and its four buttons, 29 components in all. The null second argument is a
            // constraint, which GridLayout ignores.
            jContentPane2.add(lblCI, null);
            // Each getter creates its button on its first call and registers this frame as the
            // listener, so buttons enter the grid already styled and wired.
            jContentPane2.add(getBtCIbotao1(), null);
            jContentPane2.add(getBtCIbotao2(), null);
            jContentPane2.add(getBtCIbotao3(), null);
            jContentPane2.add(getBtCIbotao4(), null);
            jContentPane2.add(getBtCIbotao5(), null);
            jContentPane2.add(getBtCIbotao6(), null);
            jContentPane2.add(getBtCIbotao7(), null);
            jContentPane2.add(getBtCIbotao8(), null);
            jContentPane2.add(getBtCIbotao9(), null);
            jContentPane2.add(lblCD, null);
            jContentPane2.add(getBtCDbotao1(), null);
            jContentPane2.add(getBtCDbotao2(), null);
            jContentPane2.add(getBtCDbotao3(), null);
            jContentPane2.add(getBtCDbotao4(), null);
            jContentPane2.add(getBtCDbotao5(), null);
            jContentPane2.add(getBtCDbotao6(), null);
            jContentPane2.add(getBtCDbotao7(), null);
            jContentPane2.add(getBtCDbotao8(), null);
            jContentPane2.add(getBtCDbotao9(), null);
            jContentPane2.add(getBtCDbotao10(), null);
            jContentPane2.add(getBtCDbotao11(), null);
            jContentPane2.add(getBtCDbotao12(), null);
            jContentPane2.add(getBtCDbotao13(), null);
            jContentPane2.add(lblOutros, null);
            jContentPane2.add(getBtPrograma(), null);
            jContentPane2.add(getBtWelverex(), null);
            jContentPane2.add(getBtEL(), null);
            jContentPane2.add(getBtColisao(), null);
        }
        // Only the outer panel is returned; the inner panel and the text area are reached through
        // the fields set above.
        return jContentPane;
    }

    /**
     * This method initializes BtCIbotao1
     * @return javax.swing.JButton
     */
    private JButton getBtCIbotao1() {
        // Same lazy pattern as getJContentPane: the button is built, styled and wired once, and
        // every later call returns the same instance.
        if (btCIbotao1 == null) {
            btCIbotao1 = new JButton();
            btCIbotao1.setFont(new Font("Tahoma", Font.BOLD, 14));
            // The starting text is English; setIdioma replaces it with "Botão Posição Inicial" or
            // sets "Button Home" again.
            btCIbotao1.setText("Button Home");
            // actionPerformed matches the action command, not the label, so relabeling through
            // setIdioma never changes which description appears. Renaming a command means changing
            // the matching string in both language blocks of actionPerformed.
            btCIbotao1.setActionCommand("CIbotao1");
            // Registering this frame sends every click to actionPerformed; the null guard means
            // the listener is added only once, so one click produces one event.
            btCIbotao1.addActionListener(this);
        }
        return btCIbotao1;
    }

    /**
     * This method initializes BtCIbotao2
     * @return javax.swing.JButton
     */
    private JButton getBtCIbotao2() {
        if (btCIbotao2 == null) {
            btCIbotao2 = new JButton();
            btCIbotao2.setFont(new Font("Tahoma", Font.BOLD, 14));
            btCIbotao2.setText("Button 1");
            btCIbotao2.setActionCommand("CIbotao2");
            btCIbotao2.addActionListener(this);
        }
        return btCIbotao2;
    }

    /**
     * This method initializes BtCIbotao3
     * @return javax.swing.JButton
     */
    private JButton getBtCIbotao3() {
        if (btCIbotao3 == null) {
            btCIbotao3 = new JButton();
            btCIbotao3.setFont(new Font("Tahoma", Font.BOLD, 14));
            btCIbotao3.setText("Button Q");
            btCIbotao3.setActionCommand("CIbotao3");
            btCIbotao3.addActionListener(this);
        }
        return btCIbotao3;
    }

    /**
     * This method initializes BtCIbotao4
     * @return javax.swing.JButton
     */
    private JButton getBtCIbotao4() {
        if (btCIbotao4 == null) {
            btCIbotao4 = new JButton();
            btCIbotao4.setFont(new Font("Tahoma", Font.BOLD, 14));
            btCIbotao4.setText("Button 2");
            btCIbotao4.setActionCommand("CIbotao4");
            btCIbotao4.addActionListener(this);
        }
        return btCIbotao4;
    }

    /**
     * This method initializes BtCIbotao5
     * @return javax.swing.JButton
     */
    private JButton getBtCIbotao5() {
        if (btCIbotao5 == null) {
            btCIbotao5 = new JButton();
            btCIbotao5.setFont(new Font("Tahoma", Font.BOLD, 14));
            btCIbotao5.setText("Button W");
            btCIbotao5.setActionCommand("CIbotao5");
            btCIbotao5.addActionListener(this);
        }
        return btCIbotao5;
    }

    /**
     * This method initializes BtCIbotao6
     * @return javax.swing.JButton
     */
    private JButton getBtCIbotao6() {
        if (btCIbotao6 == null) {
            btCIbotao6 = new JButton();
            btCIbotao6.setFont(new Font("Tahoma", Font.BOLD, 14));
            btCIbotao6.setText("Button 3");
            btCIbotao6.setActionCommand("CIbotao6");
            btCIbotao6.addActionListener(this);
        }
        return btCIbotao6;
    }

    /**
     * This method initializes BtCIbotao7
     * @return javax.swing.JButton
     */
    private JButton getBtCIbotao7() {
        if (btCIbotao7 == null) {
            btCIbotao7 = new JButton();
            btCIbotao7.setFont(new Font("Tahoma", Font.BOLD, 14));
            btCIbotao7.setText("Button E");
            btCIbotao7.setActionCommand("CIbotao7");
            btCIbotao7.addActionListener(this);
        }
        return btCIbotao7;
    }

    /**
     * This method initializes BtCIbotao8
     * @return javax.swing.JButton
     */
    private JButton getBtCIbotao8() {
        if (btCIbotao8 == null) {
            btCIbotao8 = new JButton();
            btCIbotao8.setFont(new Font("Tahoma", Font.BOLD, 14));
            // The label "Button 6" goes with the command CIbotao8, so the digit on a label and the
            // number in its command don't line up; actionPerformed keys only on the command.
            btCIbotao8.setText("Button 6");
            btCIbotao8.setActionCommand("CIbotao8");
            btCIbotao8.addActionListener(this);
        }
        return btCIbotao8;
    }

    /**
     * This method initializes BtCIbotao9
     * @return javax.swing.JButton
     */
    private JButton getBtCIbotao9() {
        if (btCIbotao9 == null) {
            btCIbotao9 = new JButton();
            btCIbotao9.setFont(new Font("Tahoma", Font.BOLD, 14));
            // Last button of the inverse group; "CIbotao9" is the highest CI command that
            // actionPerformed tests.
            btCIbotao9.setText("Button Y");
            btCIbotao9.setActionCommand("CIbotao9");
            btCIbotao9.addActionListener(this);
        }
        return btCIbotao9;
    }

    /**
     * This method initializes BtCDbotao1
     * @return javax.swing.JButton
     */
    private JButton getBtCDbotao1() {
        // The forward group starts here. Its commands use the CD prefix, so "CDbotao1" and
        // "CIbotao1" reach different branches although both buttons read Home.
        if (btCDbotao1 == null) {
            btCDbotao1 = new JButton();
            btCDbotao1.setFont(new Font("Tahoma", Font.BOLD, 14));
            btCDbotao1.setText("Button Home");
            btCDbotao1.setActionCommand("CDbotao1");
            btCDbotao1.addActionListener(this);
        }
        return btCDbotao1;
    }

    /**
     * This method initializes BtCDbotao2
     * @return javax.swing.JButton
     */
    private JButton getBtCDbotao2() {
        if (btCDbotao2 == null) {
            btCDbotao2 = new JButton();
            btCDbotao2.setFont(new Font("Tahoma", Font.BOLD, 14));
            btCDbotao2.setText("Button 1");
            btCDbotao2.setActionCommand("CDbotao2");
            btCDbotao2.addActionListener(this);
        }
        return btCDbotao2;
    }

    /**
     * This method initializes BtCDbotao3
     * @return javax.swing.JButton
     */
    private JButton getBtCDbotao3() {
        if (btCDbotao3 == null) {
            btCDbotao3 = new JButton();
            btCDbotao3.setFont(new Font("Tahoma", Font.BOLD, 14));
            btCDbotao3.setText("Button Q");
            btCDbotao3.setActionCommand("CDbotao3");
            btCDbotao3.addActionListener(this);
        }
        return btCDbotao3;
    }

    /**
     * This method initializes BtCDbotao4
     * @return javax.swing.JButton
     */
    private JButton getBtCDbotao4() {
        if (btCDbotao4 == null) {
            btCDbotao4 = new JButton();
            btCDbotao4.setFont(new Font("Tahoma", Font.BOLD, 14));
            btCDbotao4.setText("Button 2");
            btCDbotao4.setActionCommand("CDbotao4");
            btCDbotao4.addActionListener(this);
        }
        return btCDbotao4;
    }

    /**
     * This method initializes BtCDbotao5
     * @return javax.swing.JButton
     */
    private JButton getBtCDbotao5() {
        if (btCDbotao5 == null) {
            btCDbotao5 = new JButton();
            btCDbotao5.setFont(new Font("Tahoma", Font.BOLD, 14));
            btCDbotao5.setText("Button W");
            btCDbotao5.setActionCommand("CDbotao5");
            btCDbotao5.addActionListener(this);
        }
        return btCDbotao5;
    }

    /**
     * This method initializes BtCDbotao6
     * @return javax.swing.JButton
     */
    private JButton getBtCDbotao6() {
        if (btCDbotao6 == null) {
            btCDbotao6 = new JButton();
            btCDbotao6.setFont(new Font("Tahoma", Font.BOLD, 14));
            btCDbotao6.setText("Button 3");
            btCDbotao6.setActionCommand("CDbotao6");
            btCDbotao6.addActionListener(this);
        }
        return btCDbotao6;
    }

    /**
     * This method initializes BtCDbotao7
     * @return javax.swing.JButton
     */
    private JButton getBtCDbotao7() {
        if (btCDbotao7 == null) {
            btCDbotao7 = new JButton();
            btCDbotao7.setFont(new Font("Tahoma", Font.BOLD, 14));
            btCDbotao7.setText("Button E");
            btCDbotao7.setActionCommand("CDbotao7");
            btCDbotao7.addActionListener(this);
        }
        return btCDbotao7;
    }

    /**
     * This method initializes BtCDbotao8
     * @return javax.swing.JButton
     */
    private JButton getBtCDbotao8() {
        if (btCDbotao8 == null) {
            btCDbotao8 = new JButton();
            btCDbotao8.setFont(new Font("Tahoma", Font.BOLD, 14));
            // "Button 4", "Button R", "Button 5" and "Button T" exist only in the forward group,
            // which is why it has thirteen buttons against nine in the inverse group.
            btCDbotao8.setText("Button 4");
            btCDbotao8.setActionCommand("CDbotao8");
            btCDbotao8.addActionListener(this);
        }
        return btCDbotao8;
    }

    /**
     * This method initializes BtCDbotao9
     * @return javax.swing.JButton
     */
    private JButton getBtCDbotao9() {
        if (btCDbotao9 == null) {
            btCDbotao9 = new JButton();
            btCDbotao9.setFont(new Font("Tahoma", Font.BOLD, 14));
            btCDbotao9.setText("Button R");
            btCDbotao9.setActionCommand("CDbotao9");
            btCDbotao9.addActionListener(this);
        }
        return btCDbotao9;
    }

    /**
     * This method initializes BtCDbotao10
     * @return javax.swing.JButton
     */
    private JButton getBtCDbotao10() {
        if (btCDbotao10 == null) {
            btCDbotao10 = new JButton();
            btCDbotao10.setFont(new Font("Tahoma", Font.BOLD, 14));
            btCDbotao10.setText("Button 5");
            btCDbotao10.setActionCommand("CDbotao10");
            btCDbotao10.addActionListener(this);
        }
        return btCDbotao10;
    }

    /**
     * This method initializes BtCDbotao11
     * @return javax.swing.JButton
     */
    private JButton getBtCDbotao11() {
        if (btCDbotao11 == null) {
            btCDbotao11 = new JButton();
            btCDbotao11.setFont(new Font("Tahoma", Font.BOLD, 14));
            btCDbotao11.setText("Button T");
            btCDbotao11.setActionCommand("CDbotao11");
            btCDbotao11.addActionListener(this);
        }
        return btCDbotao11;
    }

    /**
     * This method initializes BtCDbotao12
     * @return javax.swing.JButton
     */
    private JButton getBtCDbotao12() {
        if (btCDbotao12 == null) {
            btCDbotao12 = new JButton();
            btCDbotao12.setFont(new Font("Tahoma", Font.BOLD, 14));
            btCDbotao12.setText("Button 6");
            btCDbotao12.setActionCommand("CDbotao12");
            btCDbotao12.addActionListener(this);
        }
        return btCDbotao12;
    }

    /**
     * This method initializes BtCDbotao13
     * @return javax.swing.JButton
     */
    private JButton getBtCDbotao13() {
        if (btCDbotao13 == null) {
            btCDbotao13 = new JButton();
            btCDbotao13.setFont(new Font("Tahoma", Font.BOLD, 14));
            // Last button of the forward group; the CD branches in actionPerformed stop at
            // "CDbotao13".
            btCDbotao13.setText("Button Y");
            btCDbotao13.setActionCommand("CDbotao13");
            btCDbotao13.addActionListener(this);
        }
        return btCDbotao13;
    }

    /**
     * This method initializes BtPrograma
     * @return javax.swing.JButton
     */
    private JButton getBtPrograma() {
        if (btPrograma == null) {
            btPrograma = new JButton();
            btPrograma.setFont(new Font("Tahoma", Font.BOLD, 14));
            // The starting label is Portuguese; setIdioma("Ingles") replaces it with "Programing",
            // and setIdioma("Portugues") sets the same text again.
            btPrograma.setText("Programação");
            btPrograma.setActionCommand("PrgBotao");
            btPrograma.addActionListener(this);
        }
        return btPrograma;
    }

    /**
     * This method initializes BtWelverex
     * @return javax.swing.JButton
     */
    private JButton getBtWelverex() {
        if (btWelverex == null) {
            btWelverex = new JButton();
            btWelverex.setFont(new Font("Tahoma", Font.BOLD, 14));
            // The starting label differs from both texts setIdioma assigns ("Preensão" or
            // "Prehension"), while the command "PrsBotao" stays the same, so the prehension
            // description is chosen whatever the label shows.
            btWelverex.setText("Welverex");
            btWelverex.setActionCommand("PrsBotao");
            btWelverex.addActionListener(this);
        }
        return btWelverex;
    }

    /**
     * This method initializes BtEL
     * @return javax.swing.JButton
     */
    private JButton getBtEL() {
        if (btEL == null) {
            btEL = new JButton();
            btEL.setFont(new Font("Tahoma", Font.BOLD, 14));
            btEL.setText("E-Learning");
            // The command "ElBotao" selects the task-creation text in actionPerformed; the label
            // becomes "Tarefas" or "Tasks" once setIdioma runs.
            btEL.setActionCommand("ElBotao");
            btEL.addActionListener(this);
        }
        return btEL;
    }

    /**
     * This method initializes BtColisao
     * @return javax.swing.JButton
     */
    private JButton getBtColisao() {
        if (btColisao == null) {
            btColisao = new JButton();
            btColisao.setFont(new Font("Tahoma", Font.BOLD, 14));
            btColisao.setText("Colisao");
            // The command "ClsBotao" selects the collision text; setIdioma adds the accent in
            // Portuguese or switches to "Collision".
            btColisao.setActionCommand("ClsBotao");
            btColisao.addActionListener(this);
        }
        return btColisao;
    }

    /**
     * Changes the language of the buttons on the
     * window according to the language chosed by the user.
     * @param idioma
     */
    public void setIdioma(String idioma) {
        // equals is called on the argument, so a null idioma throws a NullPointerException. Any
        // string other than the exact, case-sensitive "Portugues" or "Ingles" matches neither
        // block and leaves the window as it was.
        if (idioma.equals("Portugues")) {
            // The title "Sobre" is the flag that actionPerformed checks for Portuguese, so this
            // string and the comparison there have to stay identical.
            this.setTitle("Sobre");
            btCIbotao1.setText("Botão Posição Inicial");
            btCIbotao2.setText("Botão 1");
            btCIbotao3.setText("Botão Q");
            btCIbotao4.setText("Botão 2");
            btCIbotao5.setText("Botão W");
            btCIbotao6.setText("Botão 3");
            btCIbotao7.setText("Botão E");
            btCIbotao8.setText("Botão 6");
            btCIbotao9.setText("Botão Y");
            btCDbotao1.setText("Botão Posição Inicial");
            btCDbotao2.setText("Botão 1");
            btCDbotao3.setText("Botão Q");
            btCDbotao4.setText("Botão 2");
            btCDbotao5.setText("Botão W");
            btCDbotao6.setText("Botão 3");
            btCDbotao7.setText("Botão E");
            btCDbotao8.setText("Botão 4");
            btCDbotao9.setText("Botão R");
            btCDbotao10.setText("Botão 5");
            btCDbotao11.setText("Botão T");
            btCDbotao12.setText("Botão 6");
            btCDbotao13.setText("Botão Y");
            // Between them, the two blocks set the title, the three headings and all 26 buttons,
            // so after either one runs no starting text from the getters decides what is shown.
            btPrograma.setText("Programação");
            btWelverex.setText("Preensão");
            btEL.setText("Tarefas");
            btColisao.setText("Colisão");
            lblCI.setText("Janela Cinemática Inversa");
            lblCD.setText("Janela Cinemática Direta");
            lblOutros.setText("Outras Funcionalidades");
            // Clearing the text area removes a description still shown in the previous language;
            // the next click writes a new one in the language just chosen.
            jTexto.setText("");
        }
        // A separate if rather than else-if; idioma cannot equal both strings, so at most one
        // block runs.
        if (idioma.equals("Ingles")) {
            // "About" is the English flag read by actionPerformed, and it is also the title the
            // window starts with.
            this.setTitle("About");
            btCIbotao1.setText("Button Home");
            btCIbotao2.setText("Button 1");
            btCIbotao3.setText("Button Q");
            btCIbotao4.setText("Button 2");
            btCIbotao5.setText("Button W");
            btCIbotao6.setText("Button 3");
            btCIbotao7.setText("Button E");
            btCIbotao8.setText("Button 6");
            btCIbotao9.setText("Button Y");
            btCDbotao1.setText("Button Home");
            btCDbotao2.setText("Button 1");
            btCDbotao3.setText("Button Q");
            btCDbotao4.setText("Button 2");
            btCDbotao5.setText("Button W");
            btCDbotao6.setText("Button 3");
            btCDbotao7.setText("Button E");
            btCDbotao8.setText("Button 4");
            btCDbotao9.setText("Button R");
            btCDbotao10.setText("Button 5");
            btCDbotao11.setText("Button T");
            btCDbotao12.setText("Button 6");
            btCDbotao13.setText("Button Y");
            btPrograma.setText("Programing");
            btWelverex.setText("Prehension");
            btEL.setText("Tasks");
            btColisao.setText("Collision");
            lblCI.setText("Window Inverse Kinematics");
            lblCD.setText("Window Forward kinematics");
            lblOutros.setText("Other Functionalities");
            jTexto.setText("");
        }
    }

    /**
     * <p>Give what each button do on the
     * window to the button the user pressed
     * on the list on the left side of the window.</p>
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // The language comes from the title set by initialize or setIdioma. If the title is
        // neither "Sobre" nor "About", no branch runs and the text area keeps its content.
        if (getTitle().equals("Sobre")) {
            // The literal is on the left of equals, so an event with a null action command matches
            // nothing instead of throwing.
            if ("CIbotao1".equals(e.getActionCommand())) {
                // Three leading newlines push the short descriptions down in the text area; the
                // longer texts for the last group start with only one.
                jTexto.setText("\n\n\n"
                        + "O botão Posição iniciar da janela Cinemática\n"
                        + " Inversa serve para que o robô volte a posição\n"
                        + " inicial.");
            }
            // The command ifs are independent: once one matches, the remaining checks still run
            // but fail, because each command is unique.
            if ("CIbotao2".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "O botão 1 da janela Cinemática Inversa serve para\n"
                        + " que o robô se posicione de uma forma com que\n"
                        + " a ponta da garra fique na posição anterior mais o\n"
                        + " fator, no eixo X.");
            }
            if ("CIbotao3".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "O botão Q da janela Cinemática Inversa serve para\n"
                        + " que o robô se posicione de uma forma com que\n"
                        + " a ponta da garra fique na posição anterior menos\n"
                        + " o fator, no eixo X.");
            }
            if ("CIbotao4".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "O botão 2 da janela Cinemática Inversa serve para\n"
                        + " que o robô se posicione de uma forma com que\n"
                        + " a ponta da garra fique na posição anterior mais o\n"
                        + " fator, no eixo Y.");
            }
            if ("CIbotao5".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "O botão W da janela Cinemática Inversa serve para\n"
                        + " que o robô se posicione de uma forma com que\n"
                        + " a ponta da garra fique na posição anterior menos\n"
                        + " o fator, no eixo Y.");
            }
            if ("CIbotao6".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "O botão 3 da janela Cinemática Inversa serve para\n"
                        + " que o robô se posicione de uma forma com que\n"
                        + " a ponta da garra fique na posição anterior mais o\n"
                        + " fator, no eixo Z.");
            }
            if ("CIbotao7".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "O botão E da janela Cinemática Inversa serve para\n"
                        + " que o robô se posicione de uma forma com que\n"
                        + " a ponta da garra fique na posição anterior menos\n"
                        + " o fator, no eixo Z.");
            }
            // Example: after setIdioma("Portugues"), the inverse group button labeled "Botão 6"
            // sends "CIbotao8"; the title is "Sobre", so this branch shows the text about opening
            // the gripper.
            if ("CIbotao8".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "O botão 6 da janela Cinemática Inversa serve para\n"
                        + " abrir a garra.");
            }
            if ("CIbotao9".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "O botão Y da janela Cinemática Inversa serve para\n"
                        + " fechas a garra.");
            }

            // The forward kinematics descriptions follow, keyed by the CD commands set in
            // getBtCDbotao1 through getBtCDbotao13.
            if ("CDbotao1".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "O botão Posição iniciar da janela Cinemática Direta\n"
                        + " serve para que o robô volte a posição inicial.");
            }
            if ("CDbotao2".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "O botão 1 da janela Cinemática Direta serve para\n"
                        + " que a base do robô se movimente na direção\n"
                        + " posita com o valor do fator.");
            }
            if ("CDbotao3".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "O botão Q da janela Cinemática Direta serve para\n"
                        + " que a base do robô se movimente na direção\n"
                        + " negativa com o valor do fator.");
            }
            if ("CDbotao4".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "O botão 2 da janela Cinemática Direta serve para\n"
                        + " que a ante-braço do robô se movimente na\n"
                        + " direção posita com o valor do fator.");
            }
            if ("CDbotao5".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "O botão W da janela Cinemática Direta serve para\n"
                        + " que a ante-braço do robô se movimente na\n"
                        + " direção negativa com o valor do fator.");
            }
            if ("CDbotao6".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "O botão 3 da janela Cinemática Direta serve para\n"
                        + " que a braço do robô se movimente na direção\n"
                        + " posita com o valor do fator.");
            }
            if ("CDbotao7".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "O botão E da janela Cinemática Direta serve para\n"
                        + " que a braço do robô se movimente na direção\n"
                        + " negativa com o valor do fator.");
            }
            if ("CDbotao8".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "O botão 4 da janela Cinemática Direta serve para\n"
                        + " que a garra do robô sofra uma elevação posita\n"
                        + " com o valor do fator.");
            }
            if ("CDbotao9".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "O botão R da janela Cinemática Direta serve para\n"
                        + " que a garra do robô sofra uma elevação negatiga\n"
                        + " com o valor do fator.");
            }
            if ("CDbotao10".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "O botão 5 da janela Cinemática Direta serve para\n"
                        + " que a garra do robô sofra uma rotação posita\n"
                        + " com o valor do fator.");
            }
            if ("CDbotao11".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "O botão T da janela Cinemática Direta serve para\n"
                        + " que a garra do robô sofra uma rotação negativa\n"
                        + " com o valor do fator.");
            }
            if ("CDbotao12".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "O botão 6 da janela Cinemática Direta serve para\n"
                        + " abrir a garra.");
            }
            if ("CDbotao13".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "O botão Y da janela Cinemática Direta serve para\n"
                        + " fechar a garra.");
            }

            // These texts are longer than the button descriptions, so they start with a single
            // newline and rely on the right scroll pane when they outgrow its visible area.
            if ("PrgBotao".equals(e.getActionCommand())) {
                // The leading empty string adds nothing to the concatenation; the text begins with
                // one newline.
                jTexto.setText("" + "\n"
                        + "O robô é programável através\n"
                        + "da janela de programação.\n"
                        + "Nessa janela, é possível criar programas\n"
                        + "através de comandos para operar o robô.\n"
                        + "Os comandos podem ser escritos (em caixa alta) ou\n"
                        + "é possível clicar no comando desejado na área\n"
                        + "Comandos da janela de programação.");
            }

            if ("PrsBotao".equals(e.getActionCommand())) {
                jTexto.setText("" + "\n"
                        + "O robô possui sensores de preensão.\n"
                        + "O campo abordagem na área folga da janela de \n"
                        + "parâmetros representa a maior diferença entre \n"
                        + "a distância da garra e do objeto a ser pego.\n"
                        + "A folga geométrica representa a maior distância \n"
                        + "entre a garra e o objeto para que o mesmo \n"
                        + "possa ser pego. No campo testar preensão,\n"
                        + "o modo contínuo testa a preensão quando o\n"
                        + "robô se movimenta. O modo discreto testa a \n"
                        + "preensão quando o usuário fecha a garra do robô.");
            }

            if ("ElBotao".equals(e.getActionCommand())) {
                jTexto.setText("" + "\n"
                        + "Para criar uma nova tarefa, é necessário\n"
                        + "escolher um átomo em uma MEH viável, criar a \n"
                        + "tarefa de acordo com as dimensões do átomo, \n"
                        + "escolher os objetos a serem utilizados, escolher \n"
                        + "as métricas e janelas a ser bloqueadase checar se \n"
                        + "a tarefa é viável e em concordância com o \n"
                        + "átomo escolhido.");
            }

            if ("ClsBotao".equals(e.getActionCommand())) {
                jTexto.setText("" + "\n"
                        + "A colisão mostra quando áreas do robô\n"
                        + "colidem entre si ou colidem com algo na cena.\n"
                        + "As regiões colididas aparecem em vermelho.");
            }
        }
        // A plain if is enough here: the Portuguese block never changes the title, so after it
        // runs this test fails and the same event is not answered twice.
        if (getTitle().equals("About")) {
            // The English branches mirror the Portuguese ones command for command. A new button
            // needs a branch in both blocks, or clicking it under one language leaves the previous
            // text in place.
            if ("CIbotao1".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n"
                        + "The button Home of the window Inverse\n"
                        + " Kinematics serves for the robot to return to\n"
                        + " starting position.");
            }
            if ("CIbotao2".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "The button 1 of the window Inverse Kinematics\n"
                        + " serves for the robot is positioned in a way that\n"
                        + " the tip of the gripper is on anterior position more\n"
                        + " the factor, on axis X.");
            }
            if ("CIbotao3".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "The button Q of the window Inverse Kinematics\n"
                        + " serves for the robot is positioned in a way that\n"
                        + " the tip of the gripper is on anterior position minus\n"
                        + " the factor, on axis X.");
            }
            if ("CIbotao4".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "The button 2 of the window Inverse Kinematics\n"
                        + " serves for the robot is positioned in a way that\n"
                        + " the tip of the gripper is on anterior position more\n"
                        + " the factor, on axis Y.");
            }
            if ("CIbotao5".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "The button W of the window Inverse Kinematics\n"
                        + " serves for the robot is positioned in a way that\n"
                        + " the tip of the gripper is on anterior position minus\n"
                        + " the factor, on axis Y.");
            }
            if ("CIbotao6".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "The button 3 of the window Inverse Kinematics\n"
                        + " serves for the robot is positioned in a way that\n"
                        + " the tip of the gripper is on anterior position more\n"
                        + " the factor, on axis Z.");
            }
            if ("CIbotao7".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "The button E of the window Inverse Kinematics\n"
                        + " serves for the robot is positioned in a way that\n"
                        + " the tip of the gripper is on anterior position minus\n"
                        + " the factor, on axis Z.");
            }
            // Example: with the starting title "About", the inverse group button "Button 6" sends
            // "CIbotao8" and this branch shows the English text about opening the gripper.
            if ("CIbotao8".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "The button 6 of the window Inverse Kinematics\n"
                        + " serves for open the gripper");
            }
            if ("CIbotao9".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "The button Y of the window Inverse Kinematics\n"
                        + " serves for close the gripper");
            }

            // The English forward kinematics descriptions follow, in the same command order as the
            // Portuguese block.
            if ("CDbotao1".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "The button Home of the window Forward kinematics\n"
                        + " serves for the robot to return to starting position");
            }
            if ("CDbotao2".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "The button 1 of the window Forward kinematics\n"
                        + " serves for the base of the robot is moving in\n"
                        + " positive direction with the value of the factor.");
            }
            if ("CDbotao3".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "The button Q of the window Forward kinematics\n"
                        + " serves for the base of the robot is moving in\n"
                        + " negative direction with the value of the factor.");
            }
            if ("CDbotao4".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "The button 2 of the window Forward kinematics\n"
                        + " serves for the forearm of the robot is moving in\n"
                        + " positive direction with the value of the factor.");
            }
            if ("CDbotao5".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "The button W of the window Forward kinematics\n"
                        + " serves for the forearm of the robot is moving in\n"
                        + " negative direction with the value of the factor.");
            }
            if ("CDbotao6".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "The button 3 of the window Forward kinematics\n"
                        + " serves for the upper arm of the robot is moving in\n"
                        + " positive direction with the value of the factor.");
            }
            if ("CDbotao7".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "The button E of the window Forward kinematics\n"
                        + " serves for the upper arm of the robot is moving in\n"
                        + " negative direction with the value of the factor.");
            }
            if ("CDbotao8".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "The button 4 of the window Forward kinematics\n"
                        + " serves to gripper the robot undergoes an\n"
                        + " elevation positive in the value of the factor.");
            }
            if ("CDbotao9".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "The button R of the window Forward kinematics\n"
                        + " serves to gripper the robot undergoes an\n"
                        + " elevation negative in the value of the factor.");
            }
            if ("CDbotao10".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "The button 5 of the window Forward kinematics\n"
                        + " serves to gripper the robot undergoes an rotation\n"
                        + " positive in the value of the factor.");
            }
            if ("CDbotao11".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "The button T of the window Forward kinematics\n"
                        + " serves to gripper the robot undergoes an rotation\n"
                        + " negative in the value of the factor.");
            }
            if ("CDbotao12".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "The button 6 of the window Forward kinematics\n"
                        + " serves for open the gripper");
            }
            if ("CDbotao13".equals(e.getActionCommand())) {
                jTexto.setText("\n\n\n" + "The button Y of the window Forward kinematics\n"
                        + " serves for close the gripper");
            }

            // The English texts for the last group follow; like their Portuguese counterparts,
            // they start with one newline.
            if ("PrgBotao".equals(e.getActionCommand())) {
                jTexto.setText("" + "\n"
                        + "The robot is programmable through the\n"
                        + "programming window.\n"
                        + "In that window, it is possible to make programms\n"
                        + "through commands to opperate the robot.\n"
                        + "The commands can be written in uppercase or\n"
                        + "it is possible to click on the desired command\n"
                        + " on the Command area in the programming window.");
            }
            if ("PrsBotao".equals(e.getActionCommand())) {
                jTexto.setText("" + "\n"
                        + "The robot have prehension sensors.\n"
                        + "In the parameter window, the approach\n"
                        + "allowance represents the maximal angle diference\n"
                        + "between the gripper and object.\n"
                        + "The geometrical approach is the maximal distance\n"
                        + "between the gripper and the object to be caught.\n"
                        + "In the Test Grasp area, the continuous mode will\n"
                        + "verify the prehension when the robot moves, and \n"
                        + "the discreet mode will test the prehension when \n"
                        + "the user close the robot gripper");
            }
            if ("ElBotao".equals(e.getActionCommand())) {
                jTexto.setText("" + "\n"
                        + "To create new tasks it's necessary to choose a \n"
                        + "atom in the viable MEH, create the task according \n"
                        + "to the dimmensions of the atom, choose \n"
                        + "the objects to be used, choose the metrics and \n"
                        + "the windows to be blocked and check \n"
                        + "if the task is viable and agrees with \n"
                        + "the atom chosen.");
            }
            if ("ClsBotao".equals(e.getActionCommand())) {
                jTexto.setText("" + "\n"
                        + "The collision shows when areas of the robot\n"
                        + "crash between each other or crash with the table.\n"
                        + "The collided regions will appear in red.");
            }
        }
    }

    /**
     * The three key handlers exist only to satisfy KeyListener; the frame registers itself in
     * initialize, but every key event ends here with no effect.
     */
    @Override
    public void keyTyped(KeyEvent evt) {
    }

    @Override
    public void keyPressed(KeyEvent evt) {
    }

    @Override
    public void keyReleased(KeyEvent evt) {
    }
}
