/*
 * Builds an always-on-top Swing window that drives the robot arm held by the shared CenaX3D scene
 * joint by joint, and shows the resulting joint angles and end point. Mouse clicks, single-key
 * shortcuts and Enter in an angle field all end up as calls on the scene. After each button or
 * radio action, actionPerformed re-applies the selected gripper approach, refreshes the scene
 * objects and calls atualizaTexto to copy the scene's values back into the fields. The step size
 * comes from txtFator and is capped at the scene's maxFator. Widgets are created lazily by their
 * getters while initialize runs, so atualizaTexto and setIdioma only work after construction, and
 * most labels stay blank until setIdioma is called.
 */
package garmelia;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * The window is its own ActionListener and KeyListener for every control, so both handlers tell
 * controls apart by comparing the event source against the fields.
 */
public class JanelaCD extends JFrame implements ActionListener, KeyListener{

    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
    private JLabel lblFatorCD = null;
    private JButton btBasePos = null;
    private JLabel lblBase = null;
    private JButton btBracoPos = null;
    private JButton btAntebracoPos = null;
    private JLabel lblBraco = null;
    private JLabel lblMais = null;
    private JLabel lblMenos = null;
    private JLabel lblAntebraco = null;
    private JLabel lblElevacao = null;
    private JButton btElevacaoPos = null;
    private JLabel lblRotacao = null;
    private JButton btRotacaoPos = null;
    private JButton btBaseNeg = null;
    private JButton btBracoNeg = null;
    private JButton btAntebracoNeg = null;
    private JButton btElevacaoNeg = null;
    private JButton btRotacaoNeg = null;
    private JLabel lblEixoX = null;
    private JLabel lblEixoY = null;
    private JLabel lblEixoZ = null;
    private JTextField txtEixoX = null;
    private JTextField txtEixoY = null;
    private JTextField txtEixoZ = null;
    private JTextField txtBase = null;
    private JTextField txtBraco = null;
    private JTextField txtAntebraco = null;
    private JTextField txtElevacao = null;
    private JTextField txtRotacao = null;
    /**
     * Holds the step in degrees, "5.0" by default, which getFatorCD parses on every button action.
     */
    public JTextField txtFator = null;
    private JPanel pnAbGarra = null;
    private JLabel lblGarra = null;
    private JLabel lblCima = null;
    private JLabel lblFrente = null;
    private JLabel lblTras = null;
    private JLabel lblLivre = null;
    private JLabel lblFixa = null;
    private JButton btAbGarra = null;
    private JButton btFecharGarra = null;
    private JButton btPosIni = null;
    private JLabel lblAbGarra = null;
    private JLabel lblLinha = null;
    /**
     * Scene that every action reads from and writes to; set once in the constructor.
     */
    private CenaX3D cena;
    /**
     * Used only to place the window on screen.
     */
    private Rectangle tamanhoJanela;
    /**
     * Target sum elevation + beta + gama. It is re-sampled after every action while Fixa is not
     * selected, and frozen while Fixa is selected so that elevation can be solved from it. It is 0
     * until the first action.
     */
    private float anguloGarra;
    /**
     * These radio buttons are static, so every JanelaCD instance shares them, and their getters
     * create them only while the static field is still null.
     */
    public static JRadioButton rbCima=null;
    public static JRadioButton rbFrente=null;
    public static JRadioButton rbTras=null;
    public static JRadioButton rbFixa=null;
    public static JRadioButton rbLivre=null;
    /**
     * Also static. actionPerformed has no branch of its own for this button, so a click only runs
     * the shared tail: approach re-application, scene refresh and text refresh.
     */
    public static JButton btAtualiza;

    /**
     * Creates the window for the given scene and screen dimensions
     */
    public JanelaCD(CenaX3D cena, Rectangle dimensaoTela) {
        super();
        // Both fields must be set before initialize, which reads tamanhoJanela for placement and
        // cena through atualizaTexto.
        this.cena=cena;
        this.tamanhoJanela=dimensaoTela;
        initialize();
    }

    /**
     * This method initializes this
     *
     * @return void
     */
    private void initialize() {
        // Fixed size that matches the absolute bounds of the children; resizing is disabled below.
        this.setSize(265,443);
        // Offsets from the rectangle's width and height only, ignoring its x and y; e.g. 1920x1080
        // places the window at (1555, 563).
        this.setLocation(tamanhoJanela.width-365,tamanhoJanela.height-517);
        // Must run before atualizaTexto, because building the content pane is what creates the
        // text fields it writes to.
        this.setContentPane(getJContentPane());
        this.setTitle("Cinemática Direta");
        this.setIconImage(Toolkit.getDefaultToolkit().getImage("Figuras/larvao2.gif"));
        this.setAlwaysOnTop(true);
        this.setResizable(false);
        this.setVisible(true);
        // Registering on the frame itself lets shortcuts work while the frame, not a child, has
        // focus.
        this.addKeyListener(this);
        requestFocus();
        // Fills the angle and X/Y/Z fields with the scene's current values.
        atualizaTexto();
    }

    /**
     * This method initializes jContentPane
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane() {
        // Built only on the first call; later calls return the same panel.
        if (jContentPane == null) {
            lblRotacao = new JLabel();
            lblRotacao.setBounds(new Rectangle(10, 203, 65, 14));
            lblRotacao.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblElevacao = new JLabel();
            lblElevacao.setBounds(new Rectangle(10, 173, 60, 14));
            lblElevacao.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblAntebraco = new JLabel();
            lblAntebraco.setBounds(new Rectangle(10, 143, 72, 14));
            lblAntebraco.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblGarra = new JLabel();
            lblGarra.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblGarra.setBounds(new Rectangle(10, 233, 50, 14));
            // The plus and minus icons head the positive column (x=90) and the negative column
            // (x=140) of step buttons.
            lblMais = new JLabel();
            lblMais.setFont(new Font("Tahoma", Font.BOLD, 24));
            lblMais.setBounds(new Rectangle(102, 50, 20, 20));
            lblMais.setIcon(new ImageIcon("Figuras/Mais.gif"));
            lblMenos = new JLabel();
            lblMenos.setFont(new Font("Tahoma", Font.BOLD, 24));
            lblMenos.setBounds(new Rectangle(150, 50, 20, 20));
            lblMenos.setIcon(new ImageIcon("Figuras/Menos.gif"));
            lblBraco = new JLabel();
            lblBraco.setBounds(new Rectangle(10, 113, 62, 14));
            lblBraco.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblBase = new JLabel();
            lblBase.setBounds(new Rectangle(10, 83, 36, 14));
            lblBase.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblFatorCD = new JLabel();
            lblFatorCD.setBounds(new Rectangle(8, 15, 125, 14));
            lblFatorCD.setFont(new Font("Tahoma", Font.BOLD, 12));
            // X, Y and Z are the only labels given fixed text here; the others get their text from
            // setIdioma.
            lblEixoX = new JLabel();
            lblEixoX.setForeground(Color.RED);
            lblEixoX.setBounds(new Rectangle(10, 260, 45, 25));
            lblEixoX.setText("X:");
            lblEixoX.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblEixoX.setForeground(Color.RED);
            lblEixoY = new JLabel();
            lblEixoY.setForeground(Color.BLUE);
            lblEixoY.setBounds(new Rectangle(90, 260, 45, 25));
            lblEixoY.setText("Y:");
            lblEixoY.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblEixoZ = new JLabel();
            lblEixoZ.setForeground(Color.GREEN);
            lblEixoZ.setBounds(new Rectangle(175, 260, 45, 25));
            lblEixoZ.setText("Z:");
            lblEixoZ.setFont(new Font("Tahoma", Font.BOLD, 12));
            txtEixoX = new JTextField();
            txtEixoX.setFont(new Font("Tahoma", Font.BOLD, 12));
            txtEixoX.setBounds(new Rectangle(25, 260, 50, 25));
            txtEixoX.setForeground(Color.RED);
            // Read-only display of the end point, written only by atualizaTexto.
            txtEixoX.setEditable(false);
            txtEixoY = new JTextField();
            txtEixoY.setFont(new Font("Tahoma", Font.BOLD, 12));
            txtEixoY.setBounds(new Rectangle(110, 260, 50, 25));
            txtEixoY.setForeground(Color.BLUE);
            txtEixoY.setEditable(false);
            txtEixoZ = new JTextField();
            txtEixoZ.setFont(new Font("Tahoma", Font.BOLD, 12));
            txtEixoZ.setBounds(new Rectangle(195, 260, 50, 25));
            txtEixoZ.setForeground(Color.GREEN);
            txtEixoZ.setEditable(false);
            jContentPane = new JPanel();
            // Null layout: every child is placed by its own Rectangle, so moving a control means
            // editing its bounds.
            jContentPane.setLayout(null);
            jContentPane.add(lblFatorCD, null);
            jContentPane.add(getBtBasePos(), null);
            jContentPane.add(lblBase, null);
            jContentPane.add(getBtAntebracoPos(), null);
            jContentPane.add(getBtBracoPos(), null);
            jContentPane.add(lblBraco, null);
            jContentPane.add(lblMais, null);
            jContentPane.add(lblMenos, null);
            jContentPane.add(lblAntebraco, null);
            jContentPane.add(lblElevacao, null);
            jContentPane.add(getTxtBase(), null);
            jContentPane.add(getBtElevacaoPos(), null);
            jContentPane.add(lblRotacao, null);
            jContentPane.add(getBtRotacaoPos(), null);
            jContentPane.add(getBtBaseNeg(), null);
            jContentPane.add(getBtAntebracoNeg(), null);
            jContentPane.add(getBtBracoNeg(), null);
            jContentPane.add(getBtElevacaoNeg(), null);
            jContentPane.add(getBtRotacaoNeg(), null);
            jContentPane.add(getTxtAntebraco(), null);
            jContentPane.add(getTxtBraco(), null);
            jContentPane.add(getTxtElevacao(), null);
            jContentPane.add(getTxtRotacao(), null);
            jContentPane.add(getTxtFator(), null);
            jContentPane.add(getPnAbGarra(), null);
            jContentPane.add(getBtAbGarra(), null);
            jContentPane.add(getBtFecharGarra(), null);
            jContentPane.add(getBtPosIni(), null);
            jContentPane.add(getBtAtualiza(), null);
            jContentPane.add(lblEixoX, null);
            jContentPane.add(lblEixoY, null);
            jContentPane.add(lblEixoZ, null);
            jContentPane.add(txtEixoX, null);
            jContentPane.add(txtEixoY, null);
            jContentPane.add(txtEixoZ, null);
            jContentPane.add(lblGarra, null);
        }
        return jContentPane;
    }

    /**
     * This method initializes btBasePos
     *
     * @return javax.swing.JButton
     */
    private JButton getBtBasePos() {
        if (btBasePos == null) {
            btBasePos = new JButton();
            btBasePos.setBounds(new Rectangle(90, 75, 45, 25));
            btBasePos.setFont(new Font("Tahoma", Font.BOLD, 12));
            // The button text is also its shortcut: keyTyped maps '1' to this button.
            btBasePos.setText("1");
            btBasePos.addActionListener(this);
            // Each step button also gets the key listener, because keyTyped moves focus onto the
            // clicked button and further shortcuts must still reach the handler.
            btBasePos.addKeyListener(this);
        }
        return btBasePos;
    }

    /**
     * This method initializes btBracoPos
     *
     * @return javax.swing.JButton
     */
    private JButton getBtBracoPos() {
        if (btBracoPos == null) {
            btBracoPos = new JButton();
            btBracoPos.setBounds(new Rectangle(90, 105, 45, 25));
            btBracoPos.setText("2");
            btBracoPos.setFont(new Font("Tahoma", Font.BOLD, 12));
            btBracoPos.addActionListener(this);
            btBracoPos.addKeyListener(this);
        }
        return btBracoPos;
    }

    /**
     * This method initializes btAntebracoPos
     *
     * @return javax.swing.JButton
     */
    private JButton getBtAntebracoPos() {
        if (btAntebracoPos == null) {
            btAntebracoPos = new JButton();
            btAntebracoPos.setBounds(new Rectangle(90, 135, 45, 25));
            btAntebracoPos.setText("3");
            btAntebracoPos.setFont(new Font("Tahoma", Font.BOLD, 12));
            btAntebracoPos.addActionListener(this);
            btAntebracoPos.addKeyListener(this);
        }
        return btAntebracoPos;
    }

    /**
     * This method initializes btElevacaoPos
     *
     * @return javax.swing.JButton
     */
    private JButton getBtElevacaoPos() {
        if (btElevacaoPos == null) {
            btElevacaoPos = new JButton();
            btElevacaoPos.setBounds(new Rectangle(90, 165, 45, 25));
            btElevacaoPos.setText("4");
            btElevacaoPos.setFont(new Font("Tahoma", Font.BOLD, 12));
            btElevacaoPos.addActionListener(this);
            btElevacaoPos.addKeyListener(this);
        }
        return btElevacaoPos;
    }

    /**
     * This method initializes btRotacaoPos
     *
     * @return javax.swing.JButton
     */
    private JButton getBtRotacaoPos() {
        if (btRotacaoPos == null) {
            btRotacaoPos = new JButton();
            btRotacaoPos.setBounds(new Rectangle(90, 195, 45, 25));
            btRotacaoPos.setText("5");
            btRotacaoPos.setFont(new Font("Tahoma", Font.BOLD, 12));
            btRotacaoPos.addActionListener(this);
            btRotacaoPos.addKeyListener(this);
        }
        return btRotacaoPos;
    }

    /**
     * This method initializes btBaseNeg
     *
     * @return javax.swing.JButton
     */
    private JButton getBtBaseNeg() {
        if (btBaseNeg == null) {
            btBaseNeg = new JButton();
            btBaseNeg.setBounds(new Rectangle(140, 75, 45, 25));
            // 'Q' is the shortcut for this negative base step.
            btBaseNeg.setText("Q");
            btBaseNeg.setFont(new Font("Tahoma", Font.BOLD, 12));
            btBaseNeg.addActionListener(this);
            btBaseNeg.addKeyListener(this);
        }
        return btBaseNeg;
    }

    /**
     * This method initializes btBracoNeg
     *
     * @return javax.swing.JButton
     */
    private JButton getBtBracoNeg() {
        if (btBracoNeg == null) {
            btBracoNeg = new JButton();
            btBracoNeg.setBounds(new Rectangle(140, 105, 45, 25));
            btBracoNeg.setText("W");
            btBracoNeg.setFont(new Font("Tahoma", Font.BOLD, 11));
            btBracoNeg.addActionListener(this);
            btBracoNeg.addKeyListener(this);
        }
        return btBracoNeg;
    }

    /**
     * This method initializes btAntebracoNeg
     *
     * @return javax.swing.JButton
     */
    private JButton getBtAntebracoNeg() {
        if (btAntebracoNeg == null) {
            btAntebracoNeg = new JButton();
            btAntebracoNeg.setBounds(new Rectangle(140, 135, 45, 25));
            btAntebracoNeg.setText("E");
            btAntebracoNeg.setFont(new Font("Tahoma", Font.BOLD, 12));
            btAntebracoNeg.addActionListener(this);
            btAntebracoNeg.addKeyListener(this);
        }
        return btAntebracoNeg;
    }

    /**
     * This method initializes btElevacaoNeg
     *
     * @return javax.swing.JButton
     */
    private JButton getBtElevacaoNeg() {
        if (btElevacaoNeg == null) {
            btElevacaoNeg = new JButton();
            btElevacaoNeg.setBounds(new Rectangle(140, 165, 45, 25));
            btElevacaoNeg.setText("R");
            btElevacaoNeg.setFont(new Font("Tahoma", Font.BOLD, 12));
            btElevacaoNeg.addActionListener(this);
            btElevacaoNeg.addKeyListener(this);
        }
        return btElevacaoNeg;
    }

    /**
     * This method initializes btRotacaoNeg
     *
     * @return javax.swing.JButton
     */
    private JButton getBtRotacaoNeg() {
        if (btRotacaoNeg == null) {
            btRotacaoNeg = new JButton();
            btRotacaoNeg.setBounds(new Rectangle(140, 195, 45, 25));
            btRotacaoNeg.setText("T");
            btRotacaoNeg.setFont(new Font("Tahoma", Font.BOLD, 12));
            btRotacaoNeg.addActionListener(this);
            btRotacaoNeg.addKeyListener(this);
        }
        return btRotacaoNeg;
    }

    /**
     * This method initializes txtBase
     *
     * @return javax.swing.JTextField
     */
    private JTextField getTxtBase() {
        if (txtBase == null) {
            txtBase = new JTextField();
            txtBase.setFont(new Font("Tahoma", Font.BOLD, 12));
            // Value fields sit at x=190 on the same row as their joint's buttons.
            txtBase.setBounds(new Rectangle(190, 75, 55, 25));
            // The key listener gives the field Enter to apply, Escape to revert and a filter on
            // typed characters.
            txtBase.addKeyListener(this);
        }
        return txtBase;
    }

    /**
     * This method initializes txtBraco
     *
     * @return javax.swing.JTextField
     */
    private JTextField getTxtAntebraco() {
        // Creates txtBraco on the arm row (y=105). getTxtBraco creates txtAntebraco on the forearm
        // row (y=135). getJContentPane calls both getters, so both fields exist.
        if (txtBraco == null) {
            txtBraco = new JTextField();
            txtBraco.setFont(new Font("Tahoma", Font.BOLD, 12));
            txtBraco.setBounds(new Rectangle(190, 105, 55, 25));
            txtBraco.addKeyListener(this);
        }
        return txtBraco;
    }

    /**
     * This method initializes txtAntebraco
     *
     * @return javax.swing.JTextField
     */
    private JTextField getTxtBraco() {
        if (txtAntebraco == null) {
            txtAntebraco = new JTextField();
            txtAntebraco.setFont(new Font("Tahoma", Font.BOLD, 12));
            txtAntebraco.setBounds(new Rectangle(190, 135, 55, 25));
            txtAntebraco.addKeyListener(this);
        }
        return txtAntebraco;
    }

    /**
     * This method initializes txtElevacao
     *
     * @return javax.swing.JTextField
     */
    private JTextField getTxtElevacao() {
        if (txtElevacao == null) {
            txtElevacao = new JTextField();
            txtElevacao.setFont(new Font("Tahoma", Font.BOLD, 12));
            txtElevacao.setBounds(new Rectangle(190, 165, 55, 25));
            txtElevacao.addKeyListener(this);
        }
        return txtElevacao;
    }

    /**
     * This method initializes txtRotacao
     *
     * @return javax.swing.JTextField
     */
    private JTextField getTxtRotacao() {
        if (txtRotacao == null) {
            txtRotacao = new JTextField();
            txtRotacao.setFont(new Font("Tahoma", Font.BOLD, 12));
            txtRotacao.setBounds(new Rectangle(190, 195, 55, 25));
            txtRotacao.addKeyListener(this);
        }
        return txtRotacao;
    }

    /**
     * This method initializes txtFator
     *
     * @return javax.swing.JTextField
     */
    public JTextField getTxtFator() {
        if (txtFator == null) {
            txtFator = new JTextField();
            txtFator.setFont(new Font("Tahoma", Font.BOLD, 12));
            txtFator.setBounds(new Rectangle(120, 10, 45, 25));
            // Default step of 5 degrees per click or key.
            txtFator.setText("5.0");
            txtFator.addKeyListener(this);
        }
        return txtFator;
    }

    /**
     * This method initializes btAtualiza
     *
     * @return javax.swing.JButton
     */
    public JButton getBtAtualiza() {
        // Because btAtualiza is static, the null check also covers windows built earlier.
        if (btAtualiza == null) {
            btAtualiza = new JButton();
            btAtualiza.setBounds(new Rectangle(75, 290, 100, 25));
            btAtualiza.setText("Update");
            btAtualiza.setFont(new Font("Tahoma", Font.BOLD, 12));
            btAtualiza.addActionListener(this);
            btAtualiza.addKeyListener(this);
        }
        return btAtualiza;
    }

    /**
     * This method initializes pnAbGarra
     *
     * @return javax.swing.JPanel
     */
    private JPanel getPnAbGarra() {
        if (pnAbGarra == null) {
            lblLinha = new JLabel();
            lblLinha.setBounds(new Rectangle(0, 10, 313, 15));
            lblLinha.setFont(new Font("Tahoma", Font.BOLD, 10));
            // A run of underscores drawn as a divider line inside the approach panel.
            lblLinha.setText("___________________________________________________");
            lblAbGarra = new JLabel();
            lblAbGarra.setBounds(new Rectangle(90, 5, 100, 17));
            lblAbGarra.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblFixa = new JLabel();
            lblFixa.setBounds(new Rectangle(25, 60, 55, 17));
            lblFixa.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblLivre = new JLabel();
            lblLivre.setBounds(new Rectangle(25, 35, 45, 17));
            lblLivre.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblTras = new JLabel();
            lblTras.setBounds(new Rectangle(100, 60, 45, 17));
            lblTras.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblFrente = new JLabel();
            lblFrente.setBounds(new Rectangle(100, 35, 50, 17));
            lblFrente.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblCima = new JLabel();
            lblCima.setBounds(new Rectangle(180, 35, 45, 16));
            lblCima.setFont(new Font("Tahoma", Font.BOLD, 12));
            pnAbGarra = new JPanel();
            pnAbGarra.setLayout(null);
            // Blue-bordered panel at the bottom that holds the five approach radio buttons and
            // their labels.
            pnAbGarra.setBounds(new Rectangle(10, 320, 230, 85));
            pnAbGarra.setBorder(BorderFactory.createLineBorder(new Color(0,0,255)));
            pnAbGarra.add(getRbCima(), null);
            pnAbGarra.add(getRbFrente(), null);
            pnAbGarra.add(getRbTras(), null);
            pnAbGarra.add(lblCima, null);
            pnAbGarra.add(lblFrente, null);
            pnAbGarra.add(lblTras, null);
            pnAbGarra.add(getRbLivre(), null);
            pnAbGarra.add(lblLivre, null);
            pnAbGarra.add(getRbFixa(), null);
            pnAbGarra.add(lblFixa, null);
            pnAbGarra.add(lblAbGarra, null);
            pnAbGarra.add(lblLinha, null);
            // The group makes the five choices mutually exclusive, so selecting one in code, as
            // the handler does with rbLivre, clears the others.
            ButtonGroup group = new ButtonGroup();//group the radio buttons
            group.add(rbCima);
            group.add(rbFrente);
            group.add(rbTras);
            group.add(rbLivre);
            group.add(rbFixa);
        }
        return pnAbGarra;
    }

    /**
     * This method initializes rbCima
     *
     * @return javax.swing.JRadioButton
     */
    private JRadioButton getRbCima() {
        if (rbCima == null) {
            rbCima = new JRadioButton();
            rbCima.setBounds(new Rectangle(160, 35, 21, 21));
            // Radio buttons get only the action listener, so a focused radio button does not
            // trigger the keyboard shortcuts.
            rbCima.addActionListener(this);
        }
        return rbCima;
    }

    /**
     * This method initializes rbFrente
     *
     * @return javax.swing.JRadioButton
     */
    private JRadioButton getRbFrente() {
        if (rbFrente == null) {
            rbFrente = new JRadioButton();
            rbFrente.setBounds(new Rectangle(78, 35, 21, 21));
            rbFrente.addActionListener(this);
        }
        return rbFrente;
    }

    /**
     * This method initializes rbTras
     *
     * @return javax.swing.JRadioButton
     */
    private JRadioButton getRbTras() {
        if (rbTras == null) {
            rbTras = new JRadioButton();
            rbTras.setBounds(new Rectangle(78, 60, 21, 21));
            rbTras.addActionListener(this);
        }
        return rbTras;
    }

    /**
     * This method initializes rbLivre
     *
     * @return javax.swing.JRadioButton
     */
    private JRadioButton getRbLivre() {
        if (rbLivre == null) {
            rbLivre = new JRadioButton();
            rbLivre.setBounds(new Rectangle(5, 35, 21, 21));
            // Free is the starting choice; while it is selected the approach block in
            // actionPerformed leaves elevation alone.
            rbLivre.setSelected(true); //Selecionar como padrão
            rbLivre.addActionListener(this);
        }
        return rbLivre;
    }

    /**
     * This method initializes rbFixa
     *
     * @return javax.swing.JRadioButton
     */
    private JRadioButton getRbFixa() {
        if (rbFixa == null) {
            rbFixa = new JRadioButton();
            rbFixa.setBounds(new Rectangle(5, 60, 21, 21));
            rbFixa.addActionListener(this);
        }
        return rbFixa;
    }

    /**
     * This method initializes btAbGarra
     *
     * @return javax.swing.JButton
     */
    private JButton getBtAbGarra() {
        if (btAbGarra == null) {
            ImageIcon abre = new ImageIcon("Figuras/abre.gif");
            btAbGarra = new JButton(abre);//cria botão com imagem
            btAbGarra.setBounds(new Rectangle(90, 225, 45, 25));
            btAbGarra.setFont(new Font("Tahoma", Font.BOLD, 12));
            // An action command is set, but actionPerformed identifies buttons by source, not by
            // command.
            btAbGarra.setActionCommand("abrirGarra");
            btAbGarra.addActionListener(this);
            btAbGarra.addKeyListener(this);
        }
        return btAbGarra;
    }

    /**
     * This method initializes btFecharGarra
     *
     * @return javax.swing.JButton
     */
    private JButton getBtFecharGarra() {
        if (btFecharGarra == null) {
            ImageIcon fecha = new ImageIcon("Figuras/fecha.gif");
            btFecharGarra = new JButton(fecha);//cria botão com imagem
            btFecharGarra.setBounds(new Rectangle(140, 225, 45, 25));
            btFecharGarra.setFont(new Font("Tahoma", Font.BOLD, 12));
            btFecharGarra.setActionCommand("fecharGarra");
            btFecharGarra.addActionListener(this);
            btFecharGarra.addKeyListener(this);
        }
        return btFecharGarra;
    }

    /**
     * This method initializes btPosIni
     *
     * @return javax.swing.JButton
     */
    public JButton getBtPosIni() {
        if (btPosIni == null) {
            btPosIni = new JButton();
            btPosIni.setBounds(new Rectangle(170, 10, 80, 25));
            btPosIni.setText("Início");
            btPosIni.setFont(new Font("Tahoma", Font.BOLD, 12));
            btPosIni.setActionCommand("posInicial");
            btPosIni.addActionListener(this);
            btPosIni.addKeyListener(this);
        }
        return btPosIni;
    }


    /**
     * Runs for every button and radio button. It first caps txtFator at cena.maxFator. It then
     * applies the joint change that matches the source, re-applies the approach, pauses, samples
     * anguloGarra and refreshes the scene and fields. E.g. with "5.0" in the factor field,
     * clicking 'Q' calls addAlfa(-5.0) and NMClick.
     */
    public void actionPerformed(ActionEvent e) {
        //Restringe a máxima variação a cada rotação de eixo
        if (getFatorCD()>cena.maxFator)
            txtFator.setText(""+cena.maxFator);
        if (e.getSource() instanceof JRadioButton){
            // Taking focus back to the frame ends any edit in progress in a text field.
            requestFocus(); //para de editar o textField ao clicar no radiobutton
        }
        
        if (e.getSource() == btPosIni) {
            // Resets the arm to its home pose through the scene; NMClick follows every handled
            // action.
            cena.setPosInicial();
            cena.NMClick();
        }
        //---------botões para adicionar angulos e mudar à posição atual---------
        if (btBasePos.equals(e.getSource())) {
            // The step is read after the cap above, so a parseable factor never exceeds maxFator
            // here.
            cena.addAlfa(getFatorCD());
            cena.NMClick();
        }
        if (btBracoPos.equals(e.getSource())) { //Botão Beta
            cena.addBeta(getFatorCD());
            cena.NMClick();
        }
        if (btAntebracoPos.equals(e.getSource())) { //Botão Gama
            cena.addGama(getFatorCD());
            cena.NMClick();
        }
        if (btElevacaoPos.equals(e.getSource())) {//Botão elevacao
            // Switches to Free first; otherwise an active approach below would immediately
            // overwrite the manual elevation change with its own computed value.
            rbLivre.setSelected(true); //Muda o estado dos itens para Livre
            cena.addElevacao(getFatorCD());
            cena.NMClick();
        }
        if (btRotacaoPos.equals(e.getSource())) {//Botão Rotação
            cena.addRotacao(getFatorCD());
            cena.NMClick();
        }
        if (btBaseNeg.equals(e.getSource())) {//Botão base
            cena.addAlfa(-getFatorCD());
            cena.NMClick();
        }
        if (btBracoNeg.equals(e.getSource())) { //Botão Beta
            cena.addBeta(-getFatorCD());
            cena.NMClick();
        }
        if (btAntebracoNeg.equals(e.getSource())) { //Botão Gama
            cena.addGama(-getFatorCD());
            cena.NMClick();
        }
        if (btElevacaoNeg.equals(e.getSource())) {//Botão Elevação
            rbLivre.setSelected(true);
            cena.addElevacao(-getFatorCD());
            cena.NMClick();
        }
        if (btRotacaoNeg.equals(e.getSource())) {//Botão Rotação
            cena.addRotacao(-getFatorCD());
            cena.NMClick();
        }
        if (btAbGarra.equals(e.getSource())) {//Botão Abrir
            cena.abrirFecharGarra(4);
            cena.NMClick();
        }
        if (btFecharGarra.equals(e.getSource())) {//Botão Fechar
            // Closing is requested only while getPego is false; NMClick runs either way.
            if (!cena.getPego()) {
                cena.abrirFecharGarra(5);
            }
            cena.NMClick();
        }

        //========ABORDAGENS==============================
        for(int i=0;i<500;i++){
            System.out.print("a");
        }
        // Front approach: elevation is chosen so that elevation + beta + gama = 90, and is
        // accepted only within [-130, 130]. E.g. beta 30, gama 40 gives 20 and is applied. Beta
        // -30, gama -120 gives 240, so the handler falls back to Free and shows the feedback text.
        if (rbFrente.isSelected()) {//Abordagem de frente
            if (((90 - (cena.getBeta() + cena.getGama())) <= 130) && ((90 - (cena.getBeta() + cena.getGama())) >= -130)) {
                // Mirrors the choice in JanelaCI when that window's button exists.
                if (JanelaCI.rbFrente != null) {
                    JanelaCI.rbFrente.setSelected(true);
                }
                cena.setElevacao(90 - (cena.getBeta() + cena.getGama()));
            } else {
                rbLivre.setSelected(true);
                cena.setTxtFeedback("Abordagem não suportada com esta configuração!");
            }
        }
        // Back approach uses a target sum of -90; e.g. beta 60, gama 90 gives -240, which is
        // rejected.
        if (rbTras.isSelected()) {//Abordagem de trás
            if (((-90 - (cena.getBeta() + cena.getGama())) <= 130) && ((-90 - (cena.getBeta() + cena.getGama())) >= -130)) {
                if (JanelaCI.rbTras != null) {
                    JanelaCI.rbTras.setSelected(true);
                }
                cena.setElevacao(-90 - (cena.getBeta() + cena.getGama()));
            } else {
                rbLivre.setSelected(true);
                cena.setTxtFeedback("Abordagem não suportada com esta configuração!");
            }

        }
        // Fixed approach keeps the sum at anguloGarra. E.g. anguloGarra 100 with beta 40 and gama
        // 30 gives elevation 30, provided the result stays within [-130, 130].
        if (rbFixa.isSelected()) {//Manter o ângulo da garra fixo!
            if (((anguloGarra - (cena.getBeta() + cena.getGama())) <= 130) && ((anguloGarra - (cena.getBeta() + cena.getGama())) >= -130)) {
                if (JanelaCI.rbFixa != null) {
                    JanelaCI.rbFixa.setSelected(true);
                    // Passes JanelaCI the current sum in radians minus π, computed from the
                    // elevation before it is updated on the next line.
                    JanelaCI.setAng234(cena.toRadianos(cena.getElevacao() + cena.getBeta() + cena.getGama()) - 3.1415927F);
                }
                cena.setElevacao(anguloGarra - (cena.getBeta() + cena.getGama()));
            } else {
                rbLivre.setSelected(true);
                cena.setTxtFeedback("Abordagem não suportada com esta configuração!");
            }
        }

        // Top approach uses a target sum of 180; e.g. beta 40, gama 20 gives 120 and is accepted,
        // while beta 10, gama 20 gives 150 and is rejected.
        if (rbCima.isSelected()) { //Abordagem de cima
            if (((180 - (cena.getBeta() + cena.getGama())) <= 130) && ((180 - (cena.getBeta() + cena.getGama())) >= -130)) {
                if (JanelaCI.rbCima != null) {
                    JanelaCI.rbCima.setSelected(true);
                }
                cena.setElevacao(180 - (cena.getBeta() + cena.getGama()));
            } else {
                rbLivre.setSelected(true);
                cena.setTxtFeedback("Abordagem não suportada com esta configuração!");
            }

        }

        try {
            // Pauses the event thread for 20 ms; an interruption is logged and handling continues.
            Thread.sleep(20);
        } catch (InterruptedException ex) {
            Logger.getLogger(JanelaCD.class.getName()).log(Level.SEVERE, null, ex);
        }

        //Se atualizar o Checkbox for livre, altera sozinho.
        if (!rbFixa.isSelected()) {
            // Sampling only outside Fixa means Fixa holds the last sum seen in another mode; e.g.
            // elevation 20, beta 30 and gama 40 store 90.
            anguloGarra = cena.getElevacao() + cena.getBeta() + cena.getGama();
        }

        if (txtBase.equals(e.getSource())) {
        }
        if (txtBraco.equals(e.getSource())) {
        }
        if (txtAntebraco.equals(e.getSource())) {
        }
        if (txtElevacao.equals(e.getSource())) {
        }
        if (txtRotacao.equals(e.getSource())) {
        }

        // The scene is refreshed after the approach step, so the fields show the final elevation,
        // including any adjustment the approach made.
        cena.atualizaObbsRobo();
        atualizaTexto();
    }

    /**
     * Parses txtFator on every call. Empty or non-numeric text prints the exception and yields 0,
     * so step buttons then add 0. A negative value such as "-5" is not capped and reverses each
     * button's direction.
     */
    public float getFatorCD() {
        try{
            return Float.parseFloat(txtFator.getText());
        } catch(NumberFormatException nfe){
            System.out.println(nfe);
            return 0;
        }
        
    }

    //Atualiza os textos das janelas conforme o Idioma
    public void setIdioma(String idioma) {
        // Only the exact strings "Portugues" and "Ingles" are recognised; any other value leaves
        // every text as it was.
        if (idioma.equals("Portugues")) {
            this.setTitle("Cinemática Direta");
            lblRotacao.setText("Rotação:");
            lblElevacao.setText("Elevação:");
            lblBraco.setText("Braço:");
            lblAntebraco.setText("Antebraço:");
            lblBase.setText("Base:");
            lblFatorCD.setText("Fator (graus):");
            lblAbGarra.setText("Abordagem");
            lblFixa.setText("Fixa");
            lblLivre.setText("Livre");
            lblTras.setText("Trás");
            lblFrente.setText("Frente");
            lblCima.setText("Cima");
            lblGarra.setText("Garra:");
            btPosIni.setText("Início");
            btAtualiza.setText("Atualizar");
        }
        if (idioma.equals("Ingles")) {
            this.setTitle("Forward kinematics");
            lblRotacao.setText("Rotation:");
            lblElevacao.setText("Elevation:");
            lblBraco.setText("Arm:");
            lblAntebraco.setText("Forearm:");
            lblBase.setText("Base:");
            lblFatorCD.setText("Factor (degrees):");
            lblAbGarra.setText("Approach");
            lblFixa.setText("Fixed");
            lblLivre.setText("Free");
            lblTras.setText("Back");
            lblFrente.setText("Front");
            lblCima.setText("Up");
            lblGarra.setText("Gripper:");
            btPosIni.setText("Home");
            btAtualiza.setText("Update");
        }

    }
    //---------------- Botões do teclado -------------------------------

    public void keyTyped(KeyEvent evt) {
        // Two modes: inside a text field, keys edit or commit a value; on any other source, keys
        // act as button shortcuts.
        char charPressionado = evt.getKeyChar();

        if (evt.getSource() instanceof JTextField) { //Garante que é um campo de texto
            // Enter commits the typed value through atualizaGrafico.
            if (charPressionado == KeyEvent.VK_ENTER) {
                atualizaGrafico(evt);
            } else if (charPressionado == KeyEvent.VK_ESCAPE) {
                // Escape discards the edit by rewriting every field from the scene.
                atualizaTexto();
                requestFocus(); //para de editar o textField ao pressionar ESCAPE
            } else if (charPressionado != KeyEvent.VK_PERIOD
                    && charPressionado != KeyEvent.VK_MINUS//tecla -
                    && (charPressionado < KeyEvent.VK_0 //bloqueia não-números
                    || charPressionado > KeyEvent.VK_9)) {
                // Keeps only '.', '-' and '0'–'9', since these KeyEvent constants equal those
                // characters. Any other typed character is replaced by NUL, so it is not inserted;
                // e.g. typing 'a' into an angle field has no effect.
                evt.setKeyChar('\0');  // informa o nulo...logo, aborta a digitação
            }
        } else {   //Se não for um campo de texto ativa navegação via teclado
            // '1'–'5' step joints up, '6' opens the gripper, Q/W/E/R/T step them down and Y closes
            // it. Letters match in both cases because each VK letter constant equals the
            // upper-case character, and toLowerCase supplies the other.
            if (charPressionado == KeyEvent.VK_1) {
                // doClick goes through actionPerformed, so a shortcut gets the same factor cap,
                // approach logic and NMClick as a mouse click; NMTeclado is then called in
                // addition.
                btBasePos.doClick();
                // Focus moves to a button that carries the key listener, so the next keystroke is
                // still received.
                btBasePos.requestFocus(); //Re-ativa a navegação via teclado
                cena.NMTeclado();
            } else if (charPressionado == KeyEvent.VK_2) {
                btBracoPos.doClick();
                btBracoPos.requestFocus();
                cena.NMTeclado();
            } else if (charPressionado == KeyEvent.VK_3) {
                btAntebracoPos.doClick();
                btAntebracoPos.requestFocus();
                cena.NMTeclado();
            } else if (charPressionado == KeyEvent.VK_4) {
                btElevacaoPos.doClick();
                btElevacaoPos.requestFocus();
                cena.NMTeclado();
            } else if (charPressionado == KeyEvent.VK_5) {
                btRotacaoPos.doClick();
                btRotacaoPos.requestFocus();
                cena.NMTeclado();
            } else if (charPressionado == KeyEvent.VK_6) {
                btAbGarra.doClick();
                btAbGarra.requestFocus();
                cena.NMTeclado();
            } else if (charPressionado == KeyEvent.VK_Q || charPressionado == Character.toLowerCase(KeyEvent.VK_Q)) {
                btBaseNeg.doClick();
                btBaseNeg.requestFocus();
                cena.NMTeclado();
            } else if (charPressionado == KeyEvent.VK_W || charPressionado == Character.toLowerCase(KeyEvent.VK_W)) {
                btBracoNeg.doClick();
                btBracoNeg.requestFocus();
                cena.NMTeclado();
            } else if (charPressionado == KeyEvent.VK_E || charPressionado == Character.toLowerCase(KeyEvent.VK_E)) {
                btAntebracoNeg.doClick();
                btAntebracoNeg.requestFocus();
                cena.NMTeclado();
            } else if (charPressionado == KeyEvent.VK_R || charPressionado == Character.toLowerCase(KeyEvent.VK_R)) {
                btElevacaoNeg.doClick();
                btElevacaoNeg.requestFocus();
                cena.NMTeclado();
            } else if (charPressionado == KeyEvent.VK_T || charPressionado == Character.toLowerCase(KeyEvent.VK_T)) {
                btRotacaoNeg.doClick();
                btRotacaoNeg.requestFocus();
                cena.NMTeclado();
            } else if (charPressionado == KeyEvent.VK_Y || charPressionado == Character.toLowerCase(KeyEvent.VK_Y)) {
                btFecharGarra.doClick();
                btFecharGarra.requestFocus();
                cena.NMTeclado();
            }
            // Runs even when the key matched no shortcut.
            atualizaTexto();
        }

    }

    /**
     * Each value is shown with one decimal. The comma-to-dot replace means a locale whose default
     * format uses a decimal comma still yields text that Float.valueOf accepts on Enter; e.g.
     * 12.345 becomes "12,3" and then "12.3".
     */
    public void atualizaTexto() {
        txtBase.setText(String.format("%.1f", cena.getAlfa()).replace(',', '.'));
        txtBraco.setText(String.format("%.1f", cena.getBeta()).replace(',', '.'));
        txtAntebraco.setText(String.format("%.1f", cena.getGama()).replace(',', '.'));
        txtElevacao.setText(String.format("%.1f", cena.getElevacao()).replace(',', '.'));
        txtRotacao.setText(String.format("%.1f", cena.getRotacao()).replace(',', '.'));
        txtEixoX.setText(String.format("%.1f", cena.getPontoX()).replace(',', '.'));
        txtEixoY.setText(String.format("%.1f", cena.getPontoY()).replace(',', '.'));
        txtEixoZ.setText(String.format("%.1f", cena.getPontoZ()).replace(',', '.'));
    }

    /**
     * Sets the absolute angle of the joint whose field sent Enter. Any parse failure, such as "-"
     * or "1.2.3", is swallowed: the scene is unchanged, requestFocus is skipped and the field
     * keeps focus with its text.
     */
    private void atualizaGrafico(KeyEvent evt) {
        try {
            if (evt.getSource() == txtBase) {
                float angulo = Float.valueOf(txtBase.getText()).floatValue();
                cena.setAlfa(angulo);
            } else if (evt.getSource() == txtBraco) {
                float angulo = Float.valueOf(txtBraco.getText()).floatValue();
                cena.setBeta(angulo);
            } else if (evt.getSource() == txtAntebraco) {
                float angulo = Float.valueOf(txtAntebraco.getText()).floatValue();
                cena.setGama(angulo);
            } else if (evt.getSource() == txtElevacao) {
                float angulo = Float.valueOf(txtElevacao.getText()).floatValue();
                cena.setElevacao(angulo);
            } else if (evt.getSource() == txtRotacao) {
                float angulo = Float.valueOf(txtRotacao.getText()).floatValue();
                cena.setRotacao(angulo);
            }
            // Focus leaves the field once a value is applied. For txtFator, Enter changes no angle
            // and only caps the factor at maxFator.
            requestFocus(); //para de editar o textField ao pressionar ENTER
            //Restringe a máxima variação a cada rotação de eixo
            if (evt.getSource() == txtFator && Float.parseFloat(txtFator.getText())>cena.maxFator)
                txtFator.setText(""+cena.maxFator);
        } catch (Exception e) {
        }
    }

    /**
     * Both key hooks are empty and exist only to satisfy KeyListener; all key handling is in
     * keyTyped.
     */
    public void keyPressed(KeyEvent evt) {
    }

    public void keyReleased(KeyEvent arg0) {
    }

    /**
     * Locks only the five joint fields; txtFator and the X/Y/Z fields are not touched. liberaTXT
     * undoes this.
     */
    public void bloqueiaTXT() {
        txtBase.setEditable(false);
        txtBraco.setEditable(false);
        txtAntebraco.setEditable(false);
        txtElevacao.setEditable(false);
        txtRotacao.setEditable(false);

    }

    public void liberaTXT() {
        txtBase.setEditable(true);
        txtBraco.setEditable(true);
        txtAntebraco.setEditable(true);
        txtElevacao.setEditable(true);
        txtRotacao.setEditable(true);
    }
    

}  //  @jve:decl-index=0:visual-constraint="2,7"
