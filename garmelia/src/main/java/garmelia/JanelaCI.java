/*
 * Builds an always-on-top Swing window titled Inverse Kinematics that sends target poses to
 * cena.calcularInversa. The user moves the target point along X, Y and Z, steps pitch and roll,
 * picks a gripper approach and an arm option (above or under), opens or closes the gripper, or
 * types values directly. Buttons, radio buttons and shortcut keys all end in actionPerformed. That
 * handler reads the current point and angles back from cena, applies one step and sends the result
 * on. Typed values take the same route through atualizaGrafico when Enter is pressed. After each
 * action the arm radio buttons follow the sign of cena.getGama(), and atualizaTexto rewrites the
 * fields from cena. The radio buttons, the update button and pitch are static, so JanelaCD and the
 * static setters share them with whichever instance built them.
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * One instance serves as the action listener of every button and radio button, and as the key
 * listener of the frame, each button and each text field, so one handler pair covers all input.
 */
public class JanelaCI extends JFrame implements KeyListener, ActionListener{

    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
    private JLabel lblFatorCI = null;
    private JButton btEixoXPos = null;
    private JLabel lblEixoX = null;
    private JButton btEixoYPos = null;
    private JButton btEixoZPos = null;
    private JLabel lblEixoY = null;
    private JLabel lblMais = null;
    private JLabel lblMenos = null;
    private JLabel lblEixoZ = null;
    private JButton btEixoXNeg = null;
    private JButton btEixoYNeg = null;
    private JButton btEixoZNeg = null;
    private JButton btPitchPos = null;
    private JButton btPitchNeg = null;
    private JButton btRollPos = null;
    private JButton btRollNeg = null;
    private JTextField txtEixoX = null;
    private JTextField txtEixoY = null;
    private JTextField txtEixoZ = null;
    private JTextField txtFatorCI = null;
    private JTextField txtFatorPitch = null;
    private JTextField txtPitch = null;
    private JTextField txtRoll = null;
    private JPanel pnAbGarra = null;
    private JLabel lblGarra = null;
    private JLabel lblCima = null;
    private JLabel lblFixa = null;
    private JLabel lblFrente = null;
    private JLabel lblTras = null;
    private JButton btAbGarra = null;
    private JButton btFecharGarra = null;
    private JButton btPosIni = null;
    private JPanel pnAbBraco = null;
    private JLabel lblBraco = null;
    private JLabel lblAcima = null;
    private JLabel lblAbaixo = null;
    private JLabel lblLinha = null;
    private JLabel lblLinha1 = null;
    private JLabel lblAbGarra = null;
    private JLabel lblFatorPitch;
    private JLabel lblPitch;
    private JLabel lblRoll;
    
    /**
     * Holds the point and the joint angles. Every action reads its starting values from here and
     * writes the result back through calcularInversa.
     */
    private CenaX3D cena;
    /**
     * Used only to place the window on screen.
     */
    private Rectangle tamanhoJanela;
    /**
     * Passed as the last argument of calcularInversa. It starts true to match rbAcima, which is
     * selected at start, and it is reset from the sign of gama at the end of every action.
     */
    private boolean cotovelo = true;
    /**
     * Static, so all instances share it and setAng234 can set it from outside. It holds the value
     * passed to calcularInversa, and atualizaTexto shows it through cena.toGraus.
     */
    private static float pitch;
    
    /**
     * Other windows, such as JanelaCD, reach these directly. They stay null until a window builds
     * its panels, and after that the lazy getters return the existing button instead of creating a
     * new one.
     */
    public static JRadioButton rbCima = null;
    public static JRadioButton rbFrente = null;
    public static JRadioButton rbTras = null;
    public static JRadioButton rbFixa = null;
    public static JRadioButton rbAcima = null;
    public static JRadioButton rbAbaixo = null;
    
    /**
     * Static like the radio buttons; it is created in getBtAtualiza.
     */
    public static JButton btAtualiza;

    /**
     * Builds and shows the window at once. Labels carry no text until setIdioma is called.
     */
    public JanelaCI(CenaX3D cena, Rectangle tamanhoJanela) {
        
        this.cena = cena;
        this.tamanhoJanela = tamanhoJanela;
        initialize();
    }

    private void initialize() {

        setSize(275, 465);
        // The offsets count back from the given size. For example, 1280x1024 puts the top-left
        // corner at (940, 502), and the 275x465 window then ends at (1215, 967).
        setLocation(tamanhoJanela.width - 340, tamanhoJanela.height - 522);
        setContentPane(getJContentPane());
        setIconImage(Toolkit.getDefaultToolkit().getImage("Figuras/larvao2.gif"));
        setAlwaysOnTop(true);
        setResizable(false);
        setVisible(true);
        // The frame's own key listener and the focus request let shortcut keys reach keyTyped
        // before any button has focus.
        addKeyListener(this);
        requestFocus();
    }

    /**
     * Builds the pane on the first call and returns the same pane after that. All child getters
     * follow the same lazy pattern. Label texts are left empty here and filled in by setIdioma.
     */
    private JPanel getJContentPane() {
        if (jContentPane == null) {
            lblEixoZ = new JLabel();
            lblEixoZ.setForeground(new Color(0, 255, 0));
            lblEixoZ.setBounds(new Rectangle(10, 143, 48, 17));
            lblEixoZ.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblMais = new JLabel();
            lblMais.setFont(new Font("Tahoma", Font.BOLD, 24));
            // The plus and minus icons head two columns: plus buttons at x 65 and minus buttons at
            // x 115.
            lblMais.setBounds(new Rectangle(76, 50, 20, 20));
            lblMais.setIcon(new ImageIcon("Figuras/Mais.gif"));
            lblMenos = new JLabel();
            lblMenos.setFont(new Font("Tahoma", Font.BOLD, 24));
            lblMenos.setBounds(new Rectangle(126, 50, 20, 20));
            lblMenos.setIcon(new ImageIcon("Figuras/Menos.gif"));
            lblEixoY = new JLabel();
            lblEixoY.setForeground(new Color(0, 0, 255));
            lblEixoY.setBounds(new Rectangle(10, 113, 48, 17));
            lblEixoY.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblEixoX = new JLabel();
            lblEixoX.setForeground(new Color(255, 0, 0));
            lblEixoX.setBounds(new Rectangle(10, 83, 50, 17));
            lblEixoX.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblFatorCI = new JLabel();
            lblFatorCI.setBounds(new Rectangle(10, 15, 125, 17));
            lblFatorCI.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblFatorPitch = new JLabel();
            lblFatorPitch.setBounds(new Rectangle(10, 182, 125, 17));
            lblFatorPitch.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblPitch = new JLabel();
            lblPitch.setBounds(new Rectangle(10, 217, 50, 17));
            lblPitch.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblRoll = new JLabel();
            lblRoll.setBounds(new Rectangle(10, 247, 50, 17));
            lblRoll.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblGarra = new JLabel();
            lblGarra.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblGarra.setBounds(new Rectangle(10, 277, 60, 16));
            jContentPane = new JPanel();
            // With a null layout, each component's Rectangle is its final position and size, so
            // moving a control means editing its bounds.
            jContentPane.setLayout(null);
            jContentPane.add(lblFatorCI, null);
            jContentPane.add(lblFatorPitch, null);
            jContentPane.add(lblPitch, null);
            jContentPane.add(lblRoll, null);
            jContentPane.add(getBtEixoXPos(), null);
            jContentPane.add(lblEixoX, null);
            jContentPane.add(getBtEixoYPos(), null);
            jContentPane.add(getBtEixoZPos(), null);
            jContentPane.add(lblEixoY, null);
            jContentPane.add(lblMais, null);
            jContentPane.add(lblMenos, null);
            jContentPane.add(lblEixoZ, null);
            jContentPane.add(getBtEixoXNeg(), null);
            jContentPane.add(getBtEixoYNeg(), null);
            jContentPane.add(getBtEixoZNeg(), null);
            jContentPane.add(getTxtEixoX(), null);
            jContentPane.add(getTxtEixoY(), null);
            jContentPane.add(getTxtEixoZ(), null);
            jContentPane.add(getTxtPitch(), null);
            jContentPane.add(getTxtRoll(), null);
            jContentPane.add(getTxtFatorCI(), null);
            jContentPane.add(getTxtFatorPitch(), null);
            jContentPane.add(getPnAbGarra(), null);
            jContentPane.add(getBtAbGarra(), null);
            jContentPane.add(getBtFecharGarra(), null);
            jContentPane.add(getBtPitchPos(), null);
            jContentPane.add(getBtPitchNeg(), null);
            jContentPane.add(getBtRollPos(), null);
            jContentPane.add(getBtRollNeg(), null);
            jContentPane.add(getBtPosIni(), null);
            jContentPane.add(getBtAtualiza(), null);
            jContentPane.add(getPnAbBraco(), null);
            jContentPane.add(lblGarra, null);
        }
        return jContentPane;
    }

    /**
     * Button texts are the shortcut characters that keyTyped maps to them: '1', '2', '3' for plus
     * and 'Q', 'W', 'E' for minus. Changing a text here needs a matching change there.
     */
    private JButton getBtEixoXPos() {
        if (btEixoXPos == null) {
            btEixoXPos = new JButton();
            btEixoXPos.setBounds(new Rectangle(65, 75, 45, 25));
            btEixoXPos.setFont(new Font("Tahoma", Font.BOLD, 12));
            btEixoXPos.setText("1");
            btEixoXPos.addActionListener(this);
            btEixoXPos.addKeyListener(this);
        }
        return btEixoXPos;
    }

    private JButton getBtEixoYPos() {
        if (btEixoYPos == null) {
            btEixoYPos = new JButton();
            btEixoYPos.setBounds(new Rectangle(65, 105, 45, 25));
            btEixoYPos.setText("2");
            btEixoYPos.setFont(new Font("Tahoma", Font.BOLD, 12));
            btEixoYPos.addActionListener(this);
            btEixoYPos.addKeyListener(this);
        }
        return btEixoYPos;
    }

    private JButton getBtEixoZPos() {
        if (btEixoZPos == null) {
            btEixoZPos = new JButton();
            btEixoZPos.setBounds(new Rectangle(65, 135, 45, 25));
            btEixoZPos.setText("3");
            btEixoZPos.setFont(new Font("Tahoma", Font.BOLD, 12));
            btEixoZPos.addActionListener(this);
            btEixoZPos.addKeyListener(this);
        }
        return btEixoZPos;
    }

    private JButton getBtEixoXNeg() {
        if (btEixoXNeg == null) {
            btEixoXNeg = new JButton();
            btEixoXNeg.setBounds(new Rectangle(115, 75, 45, 25));
            btEixoXNeg.setText("Q");
            btEixoXNeg.setFont(new Font("Tahoma", Font.BOLD, 12));
            btEixoXNeg.addActionListener(this);
            btEixoXNeg.addKeyListener(this);
        }
        return btEixoXNeg;
    }

    private JButton getBtEixoYNeg() {
        if (btEixoYNeg == null) {
            btEixoYNeg = new JButton();
            btEixoYNeg.setBounds(new Rectangle(115, 105, 45, 25));
            btEixoYNeg.setText("W");
            btEixoYNeg.setFont(new Font("Tahoma", Font.BOLD, 11));
            btEixoYNeg.addActionListener(this);
            btEixoYNeg.addKeyListener(this);
        }
        return btEixoYNeg;
    }

    private JButton getBtEixoZNeg() {
        if (btEixoZNeg == null) {
            btEixoZNeg = new JButton();
            btEixoZNeg.setBounds(new Rectangle(115, 135, 45, 25));
            btEixoZNeg.setText("E");
            btEixoZNeg.setFont(new Font("Tahoma", Font.BOLD, 12));
            btEixoZNeg.addActionListener(this);
            btEixoZNeg.addKeyListener(this);
        }
        return btEixoZNeg;
    }

    /**
     * The text colour matches the X label. The initial "0.0" is replaced by atualizaTexto after
     * the first action.
     */
    private JTextField getTxtEixoX() {
        if (txtEixoX == null) {
            txtEixoX = new JTextField();
            txtEixoX.setFont(new Font("Tahoma", Font.BOLD, 12));
            txtEixoX.setBounds(new Rectangle(170, 75, 80, 25));
            txtEixoX.setForeground(Color.RED);
            txtEixoX.setText("0.0");
            txtEixoX.addKeyListener(this);
        }
        return txtEixoX;
    }

    private JTextField getTxtEixoY() {
        if (txtEixoY == null) {
            txtEixoY = new JTextField();
            txtEixoY.setFont(new Font("Tahoma", Font.BOLD, 12));
            txtEixoY.setBounds(new Rectangle(170, 105, 80, 25));
            txtEixoY.setForeground(Color.BLUE);
            txtEixoY.setText("0.0");
            txtEixoY.addKeyListener(this);
        }
        return txtEixoY;
    }

    private JTextField getTxtEixoZ() {
        if (txtEixoZ == null) {
            txtEixoZ = new JTextField();
            txtEixoZ.setFont(new Font("Tahoma", Font.BOLD, 12));
            txtEixoZ.setBounds(new Rectangle(170, 135, 80, 25));
            txtEixoZ.setForeground(Color.GREEN);
            txtEixoZ.setText("0.0");
            txtEixoZ.addKeyListener(this);
        }
        return txtEixoZ;
    }

    private JTextField getTxtPitch() {

        if (txtPitch == null) {
            txtPitch = new JTextField();
            txtPitch.setFont(new Font("Tahoma", Font.BOLD, 12));
            txtPitch.setBounds(new Rectangle(170, 210, 80, 25));
            // Shows "-180.0" only until the first atualizaTexto writes the real pitch.
            txtPitch.setText("-180.0");
            txtPitch.addKeyListener(this);
        }
        return txtPitch;
    }

    private JTextField getTxtRoll() {

        if (txtRoll == null) {
            txtRoll = new JTextField();
            txtRoll.setFont(new Font("Tahoma", Font.BOLD, 12));
            txtRoll.setBounds(new Rectangle(170, 240, 80, 25));
            txtRoll.setText("0.0");
            txtRoll.addKeyListener(this);
        }
        return txtRoll;
    }

    /**
     * Step for the axis buttons. keyTyped skips this field entirely, so it gets neither character
     * filtering nor Enter and Escape handling.
     */
    private JTextField getTxtFatorCI() {
        if (txtFatorCI == null) {
            txtFatorCI = new JTextField();
            txtFatorCI.setFont(new Font("Tahoma", Font.BOLD, 12));
            txtFatorCI.setBounds(new Rectangle(100, 10, 45, 25));
            txtFatorCI.setText("5.0");
            txtFatorCI.addKeyListener(this);
        }
        return txtFatorCI;
    }

    /**
     * Step for both pitch and roll. getFatorPitch converts it through cena.toRadianos before use.
     */
    private JTextField getTxtFatorPitch() {
        if (txtFatorPitch == null) {
            txtFatorPitch = new JTextField();
            txtFatorPitch.setFont(new Font("Tahoma", Font.BOLD, 12));
            txtFatorPitch.setBounds(new Rectangle(120, 175, 45, 25));
            txtFatorPitch.setText("5.0");
            txtFatorPitch.addKeyListener(this);
        }
        return txtFatorPitch;
    }

    /**
     * Bound to shortcut '4'. Besides stepping pitch, a click also selects rbFixa.
     */
    private JButton getBtPitchPos() {

        if (btPitchPos == null) {
            btPitchPos = new JButton();
            btPitchPos.setBounds(new Rectangle(65, 210, 45, 25));
            btPitchPos.setText("4");
            btPitchPos.setFont(new Font("Tahoma", Font.BOLD, 12));
            btPitchPos.addActionListener(this);
            btPitchPos.addKeyListener(this);
        }
        return btPitchPos;
    }

    /**
     * Bound to shortcut 'R'.
     */
    private JButton getBtPitchNeg() {

        if (btPitchNeg == null) {
            btPitchNeg = new JButton();
            btPitchNeg.setBounds(new Rectangle(115, 210, 45, 25));
            btPitchNeg.setText("R");
            btPitchNeg.setFont(new Font("Tahoma", Font.BOLD, 12));
            btPitchNeg.addActionListener(this);
            btPitchNeg.addKeyListener(this);
        }
        return btPitchNeg;
    }

    /**
     * Roll buttons use shortcuts '5' (plus) and 'T' (minus) and share the pitch step factor.
     */
    private JButton getBtRollPos() {
        if (btRollPos == null) {
            btRollPos = new JButton();
            btRollPos.setBounds(new Rectangle(65, 240, 45, 25));
            btRollPos.setText("5");
            btRollPos.setFont(new Font("Tahoma", Font.BOLD, 12));
            btRollPos.addActionListener(this);
            btRollPos.addKeyListener(this);
        }
        return btRollPos;
    }

    private JButton getBtRollNeg() {
        if (btRollNeg == null) {
            btRollNeg = new JButton();
            btRollNeg.setBounds(new Rectangle(115, 240, 45, 25));
            btRollNeg.setText("T");
            btRollNeg.setFont(new Font("Tahoma", Font.BOLD, 12));
            btRollNeg.addActionListener(this);
            btRollNeg.addKeyListener(this);
        }
        return btRollNeg;
    }

    /**
     * Groups four approach options that each fix pitch in actionPerformed. rbFixa starts selected.
     */
    private JPanel getPnAbGarra() {

        if (pnAbGarra == null) {
            lblAbGarra = new JLabel();
            lblAbGarra.setBounds(new Rectangle(35, 5, 83, 17));
            lblAbGarra.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblLinha1 = new JLabel();
            lblLinha1.setBounds(new Rectangle(0, 10, 180, 15));
            lblLinha1.setText("______________________");
            lblLinha1.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblTras = new JLabel();
            lblTras.setBounds(new Rectangle(90, 60, 45, 17));
            lblTras.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblFrente = new JLabel();
            lblFrente.setBounds(new Rectangle(90, 35, 50, 17));
            lblFrente.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblCima = new JLabel();
            lblCima.setBounds(new Rectangle(25, 35, 45, 16));
            lblCima.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblFixa = new JLabel();
            lblFixa.setBounds(new Rectangle(25, 60, 45, 16));
            lblFixa.setFont(new Font("Tahoma", Font.BOLD, 12));
            pnAbGarra = new JPanel();
            pnAbGarra.setLayout(null);
            pnAbGarra.setBounds(new Rectangle(10, 340, 145, 85));
            pnAbGarra.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 255)));

            pnAbGarra.add(getRbCima(), null);
            pnAbGarra.add(getRbFixa(), null);
            pnAbGarra.add(getRbFrente(), null);
            pnAbGarra.add(getRbTras(), null);
            pnAbGarra.add(lblCima, null);
            pnAbGarra.add(lblFixa, null);
            pnAbGarra.add(lblFrente, null);
            pnAbGarra.add(lblTras, null);
            pnAbGarra.add(lblLinha1, null);
            pnAbGarra.add(lblAbGarra, null);
            
            // The group adds the static fields directly, so it relies on the getters called just
            // above having created them first. The ButtonGroup keeps at most one option selected.
            ButtonGroup bgGarra = new ButtonGroup();
            
            bgGarra.add(rbCima);
            bgGarra.add(rbFixa);
            bgGarra.add(rbFrente);
            bgGarra.add(rbTras);
            
        }
        return pnAbGarra;
    }

    private JRadioButton getRbCima() {
        if (rbCima == null) {
            rbCima = new JRadioButton();
            rbCima.setBounds(new Rectangle(5, 35, 21, 21));
            rbCima.addActionListener(this);
        }
        return rbCima;
    }

    private JRadioButton getRbFixa() {
        if (rbFixa == null) {
            rbFixa = new JRadioButton();
            rbFixa.setBounds(new Rectangle(5, 60, 21, 21));
            // Starting on Fixa matches the default pitch that actionPerformed computes from cena's
            // current angles.
            rbFixa.setSelected(true);
            rbFixa.addActionListener(this);
        }
        return rbFixa;
    }

    private JRadioButton getRbFrente() {
        if (rbFrente == null) {
            rbFrente = new JRadioButton();
            rbFrente.setBounds(new Rectangle(70, 35, 21, 21));
            rbFrente.addActionListener(this);
        }
        return rbFrente;
    }

    private JRadioButton getRbTras() {
        if (rbTras == null) {
            rbTras = new JRadioButton();
            rbTras.setBounds(new Rectangle(70, 60, 21, 21));
            rbTras.addActionListener(this);
        }
        return rbTras;
    }

    /**
     * Icon only, no text. Shortcut '6' in keyTyped clicks it.
     */
    private JButton getBtAbGarra() {

        if (btAbGarra == null) {
            ImageIcon abre = new ImageIcon("Figuras/abre.gif");
            btAbGarra = new JButton(abre);
            btAbGarra.setBounds(new Rectangle(65, 270, 45, 25));
            btAbGarra.setFont(new Font("Tahoma", Font.BOLD, 12));
            btAbGarra.setActionCommand("abrirGarra");
            btAbGarra.addActionListener(this);
            btAbGarra.addKeyListener(this);
        }
        return btAbGarra;
    }

    /**
     * Icon only. Shortcut 'Y' in keyTyped clicks it.
     */
    private JButton getBtFecharGarra() {

        if (btFecharGarra == null) {
            ImageIcon fecha = new ImageIcon("Figuras/fecha.gif");
            btFecharGarra = new JButton(fecha);
            btFecharGarra.setBounds(new Rectangle(115, 270, 45, 25));
            btFecharGarra.setFont(new Font("Tahoma", Font.BOLD, 12));
            btFecharGarra.setActionCommand("fecharGarra");
            btFecharGarra.addActionListener(this);
            btFecharGarra.addKeyListener(this);
        }
        return btFecharGarra;
    }

    /**
     * Its text comes only from setIdioma, so the button is blank until that runs.
     */
    public JButton getBtPosIni() {

        if (btPosIni == null) {
            btPosIni = new JButton();
            btPosIni.setBounds(new Rectangle(160, 10, 80, 25));

            btPosIni.setFont(new Font("Tahoma", Font.BOLD, 12));
            btPosIni.addActionListener(this);
            btPosIni.addKeyListener(this);
        }
        return btPosIni;
    }
    
     /**
      * actionPerformed has no branch for this button. A click runs the common path: it takes the
      * point and angles from cena, applies no step, calls calcularInversa and refreshes the
      * fields. It does not read the text fields; Enter in a field does that through
      * atualizaGrafico.
      */
     public JButton getBtAtualiza() {

        if (btAtualiza == null) {
            btAtualiza = new JButton();
            btAtualiza.setBounds(new Rectangle(65, 305, 140, 25));
            btAtualiza.setText("Update");
            btAtualiza.setFont(new Font("Tahoma", Font.BOLD, 12));
            btAtualiza.addActionListener(this);
            btAtualiza.addKeyListener(this);
        }
        return btAtualiza;
    }

    /**
     * Groups the two arm options, above and under. rbAcima starts selected, in line with cotovelo
     * being true at start.
     */
    private JPanel getPnAbBraco() {
        if (pnAbBraco == null) {
            lblLinha = new JLabel();
            lblLinha.setBounds(new Rectangle(0, 10, 135, 15));
            lblLinha.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblLinha.setText("________________");
            lblAbaixo = new JLabel();
            lblAbaixo.setBounds(new Rectangle(34, 60, 50, 17));
            lblAbaixo.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblAcima = new JLabel();
            lblAcima.setBounds(new Rectangle(34, 35, 50, 16));
            lblAcima.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblBraco = new JLabel();
            lblBraco.setBounds(new Rectangle(30, 5, 46, 16));
            lblBraco.setFont(new Font("Tahoma", Font.BOLD, 12));
            pnAbBraco = new JPanel();
            pnAbBraco.setLayout(null);
            pnAbBraco.setBounds(new Rectangle(160, 340, 100, 85));
            pnAbBraco.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 255)));
            pnAbBraco.add(lblBraco, null);
            pnAbBraco.add(getRbAcima(), null);
            pnAbBraco.add(getRbAbaixo(), null);
            pnAbBraco.add(lblAcima, null);
            pnAbBraco.add(lblAbaixo, null);
            pnAbBraco.add(lblLinha, null);
            ButtonGroup bgBraco = new ButtonGroup();
            // Like the gripper group, this adds the static fields, so it needs the getters above
            // to have run first.
            bgBraco.add(rbAcima);
            bgBraco.add(rbAbaixo);
        }
        return pnAbBraco;
    }

    private JRadioButton getRbAcima() {
        if (rbAcima == null) {
            rbAcima = new JRadioButton();
            rbAcima.setBounds(new Rectangle(8, 35, 21, 21));
            rbAcima.setSelected(true);
            rbAcima.addActionListener(this);
        }
        return rbAcima;
    }

    private JRadioButton getRbAbaixo() {
        if (rbAbaixo == null) {
            rbAbaixo = new JRadioButton();
            rbAbaixo.setBounds(new Rectangle(8, 60, 21, 21));
            rbAbaixo.addActionListener(this);
        }
        return rbAbaixo;
    }

   /**
    * Only the exact strings "Portugues" and "Ingles" change anything; any other value leaves every
    * text as it was, and the labels start empty. Call it after construction, because the labels
    * are created in getJContentPane. A null argument throws NullPointerException at equals.
    */
   public void setIdioma(String idioma){

       if (idioma.equals("Portugues")) {
           this.setTitle("Cinemática Inversa");
           lblEixoZ.setText("Eixo Z:");
           lblEixoY.setText("Eixo Y:");
           lblEixoX.setText("Eixo X:");
           lblFatorCI.setText("Fator (mm):");
           lblFatorPitch.setText("Fator (graus):");
           lblPitch.setText("Pitch:");
           lblRoll.setText("Roll:");
           lblAbGarra.setText("Abordagem");
           lblTras.setText("Trás");
           lblFrente.setText("Frente");
           lblCima.setText("Cima");
           lblFixa.setText("Fixa");           
           lblGarra.setText("Garra:");
           btPosIni.setText("Início");
           lblAbaixo.setText("Abaixo");
           lblAcima.setText("Acima");
           lblBraco.setText("Braço");
           btAtualiza.setText("Atualizar");
       }
       
       if (idioma.equals("Ingles")) {
           this.setTitle("Inverse Kinematics");
           lblEixoZ.setText("Axis Z:");
           lblEixoY.setText("Axis Y:");
           lblEixoX.setText("Axis X:");
           lblFatorCI.setText("Factor (mm):");
           lblFatorPitch.setText("Factor (degrees):");
           lblPitch.setText("Pitch:");
           lblRoll.setText("Roll:");
           lblAbGarra.setText("Approach");
           lblTras.setText("Back");
           lblFrente.setText("Front");
           lblCima.setText("Up");
           lblFixa.setText("Fixed");           
           lblGarra.setText("Gripper:");
           btPosIni.setText("Home");
           lblAbaixo.setText("Under");
           lblAcima.setText("Above");
           lblBraco.setText("Arm");
           btAtualiza.setText("Update");
       }
    }
    
    
    /**
     * Handles every button and radio click in several stages. It caps the factors, then loads the
     * point and angles from cena. It changes one value according to the source, then sends the
     * pose to calcularInversa, except for Home and the gripper buttons. It then waits briefly and
     * syncs the arm option to the sign of gama. For radio clicks it may fall back to Fixa. Last,
     * it refreshes the fields.
     */
    @Override
        public void actionPerformed(ActionEvent e) {
        
        // Both step factors are capped at cena.maxFator before any step is applied. The capped
        // value is written back as text. Read through the helpers, a field that is not a number
        // counts as 0.
        if(getFatorPitch() > cena.toRadianos(cena.maxFator))
            txtFatorPitch.setText("" + cena.maxFator);
        if(getFatorCI() > cena.maxFator)
            txtFatorCI.setText("" + cena.maxFator);
     
        // The point starts from cena and not from the text fields, so text typed but not confirmed
        // with Enter is ignored by button steps.
        float pontoX = cena.getPontoX();
        float pontoY = cena.getPontoY();
        float pontoZ = cena.getPontoZ();
        // The default pitch is cena.toRadianos of elevation plus beta plus gama, minus PI. For
        // example, a sum that converts to PI gives 0, the same pitch rbCima sets. Fixa keeps this
        // value.
        pitch = cena.toRadianos(cena.getElevacao() + cena.getBeta() + cena.getGama()) - (float) Math.PI;
        // Roll starts from cena.getRotacao converted by toRadianos.
        float roll = cena.toRadianos(cena.getRotacao());

        // Each approach option fixes pitch: Cima 0, Fixa the current value, Frente -PI/2, Tras
        // PI/2. The matching JanelaCD option is selected too, once that window has built it.
        if(e.getSource().equals(rbCima)){
            pitch = 0;
            if(JanelaCD.rbCima != null)
                JanelaCD.rbCima.setSelected(true);
            cena.NMClick();
        }
        if(e.getSource().equals(rbFixa)){
            pitch = cena.toRadianos(cena.getElevacao() + cena.getBeta() + cena.getGama()) - (float) Math.PI;
            if(JanelaCD.rbFixa != null)
                JanelaCD.rbFixa.setSelected(true);
            cena.NMClick();
        }
        if(e.getSource().equals(rbFrente)){
            pitch = (float) -Math.PI/2;
            if(JanelaCD.rbFrente != null)
                JanelaCD.rbFrente.setSelected(true);
            cena.NMClick();
        }
        if(e.getSource().equals(rbTras)){
            pitch = (float) Math.PI/2;
            if(JanelaCD.rbTras != null)
                JanelaCD.rbTras.setSelected(true);
            cena.NMClick();
        }

        // The arm options change only cotovelo. Pitch stays at the value computed from cena's
        // current angles.
        if(e.getSource().equals(rbAcima)){
            cotovelo = true;
            cena.NMClick();
        }
        if(e.getSource().equals(rbAbaixo)){
            cotovelo = false;
            cena.NMClick();
        }

        // Home calls cena.setPosInicial and skips the whole else block, so this click makes no
        // step and no calcularInversa call.
        if (btPosIni.equals(e.getSource())) {
            cena.setPosInicial();
            cena.NMClick();
        }else{

        if (btAbGarra.equals(e.getSource())) {
            // Opening passes 4.0f and closing passes 5.0f to abrirFecharGarra. Closing is skipped
            // while cena.getPego() is true, but NMClick still runs.
            cena.abrirFecharGarra(4.0f);
            cena.NMClick();
        }
        if (btFecharGarra.equals(e.getSource())) {
            if(!cena.getPego()) cena.abrirFecharGarra(5.0f);
            cena.NMClick();
        }
        // Example: with the factor at "5.0" and pontoX 10.0 from cena, a click on "1" gives 15.0,
        // which is then passed to calcularInversa as -15.0.
        if (btEixoXPos.equals(e.getSource())) {
            pontoX += getFatorCI();
            cena.NMClick();
        }
        if (btEixoYPos.equals(e.getSource())) {
            pontoY += getFatorCI();
            cena.NMClick();
        }
        if (btEixoZPos.equals(e.getSource())) {
            pontoZ += getFatorCI();
            cena.NMClick();
        }
        if (btEixoXNeg.equals(e.getSource())) {
            pontoX -= getFatorCI();
            cena.NMClick();
        }
        if (btEixoYNeg.equals(e.getSource())) {
            pontoY -= getFatorCI();
            cena.NMClick();
        }
        if (btEixoZNeg.equals(e.getSource())) {
            pontoZ -= getFatorCI();
            cena.NMClick();
        }
        // setSelected fires no ActionEvent, so selecting rbFixa here does not run its branch, and
        // the stepped pitch stands.
        if (btPitchPos.equals(e.getSource())) {
            rbFixa.setSelected(true);
            pitch += getFatorPitch();
            cena.NMClick();
        }
        if (btPitchNeg.equals(e.getSource())) {
            rbFixa.setSelected(true);
            pitch -= getFatorPitch();
            cena.NMClick();
        }
        // Roll steps by the same degree factor as pitch, converted to radians.
        if (btRollPos.equals(e.getSource())) {
            roll += getFatorPitch();
            cena.NMClick();
        }
        if (btRollNeg.equals(e.getSource())) {
            roll -= getFatorPitch();
            cena.NMClick();
        }

        // Gripper clicks skip calcularInversa. Every other click in the else block, including
        // radio buttons and Update, sends the point with X negated and Y and Z swapped: the
        // window's (X, Y, Z) goes in as (-X, Z, Y).
        if(btAbGarra.equals(e.getSource()) || btFecharGarra.equals(e.getSource())){}

        else cena.calcularInversa(-pontoX, pontoZ, pontoY, pitch, roll, cotovelo);
        }

        // Pauses the calling thread, the event thread for clicks, for 100 ms before gama is read
        // back. An interrupt is logged and the handler carries on.
        try{ Thread.sleep(100); }catch(InterruptedException ex){ Logger.getLogger(JanelaCI.class.getName()).log(Level.SEVERE, null, ex); }
        
        // The arm option follows the sign of gama: zero or above selects Acima, below zero selects
        // Abaixo, and cotovelo is set to match for the next action.
        if(cena.getGama() >= 0){
            cotovelo = true;
            rbAcima.setSelected(true);
        }
        if(cena.getGama() < 0){
            cotovelo = false;
            rbAbaixo.setSelected(true);
        }
        
        // Radio clicks get a second 100 ms pause. Then, if cena.getPosicaoOK() is false after an
        // approach change, pitch is recomputed from cena's current angles and Fixa is selected, so
        // the displayed pitch matches cena instead of the requested approach.
        if(e.getSource() instanceof JRadioButton){
            try{ Thread.sleep(100); }catch(InterruptedException ex){ Logger.getLogger(JanelaCI.class.getName()).log(Level.SEVERE, null, ex); }

            if(!cena.getPosicaoOK() && !e.getSource().equals(rbAcima) && !e.getSource().equals(rbAbaixo)){
                pitch = cena.toRadianos(cena.getElevacao() + cena.getBeta() + cena.getGama()) - (float) Math.PI;
                rbFixa.setSelected(true);
            }
            // Radio buttons have no key listener, so focus returns to the frame to keep shortcut
            // keys working after a radio click.
            requestFocus();
        }
        // Runs for every click, including Home and the gripper buttons.
        atualizaTexto();
    }

    /**
     * Re-parses the field on each call, so a value capped earlier in the same action is picked up.
     * Text that is not a number prints the exception and returns 0, which turns axis clicks into
     * zero steps.
     */
    public float getFatorCI() {
        try {
            return Float.parseFloat(txtFatorCI.getText());
        } catch (NumberFormatException nfe) {
            System.out.println(nfe);
            return 0.0f;
        }
    }

    /**
     * Converts the typed degree step through cena.toRadianos. Text that is not a number gives 0,
     * so pitch and roll clicks do not change the angle.
     */
    public float getFatorPitch() {

        try {
            return cena.toRadianos(Float.parseFloat(txtFatorPitch.getText()));
        } catch (NumberFormatException nfe) {
            System.out.println(nfe);
            return 0.0f;
        }
    }

    /**
     * %.1f follows the default locale, so a comma decimal is replaced by a dot. For example, 12.34
     * in a comma locale becomes "12,3" and then "12.3", which Float parsing in atualizaGrafico
     * accepts. Pitch comes from the static field, while roll is read straight from
     * cena.getRotacao.
     */
    public void atualizaTexto() {

        txtEixoX.setText(String.format("%.1f", cena.getPontoX()).replace(',', '.'));
        txtEixoY.setText(String.format("%.1f", cena.getPontoY()).replace(',', '.'));
        txtEixoZ.setText(String.format("%.1f", cena.getPontoZ()).replace(',', '.'));
        txtPitch.setText(String.format("%.1f", cena.toGraus(pitch)).replace(',', '.'));
        txtRoll.setText(String.format("%.1f", cena.getRotacao()).replace(',', '.'));
    }

    /**
     * Text fields get editing keys, and any other source gets the shortcut keys.
     */
    @Override
    public void keyTyped(KeyEvent evt) {
        char charPressionado = evt.getKeyChar();

        if (evt.getSource() instanceof JTextField) {
            // txtFatorCI is left out of everything below, including filtering.
            if (evt.getSource() != txtFatorCI) {
                // Enter applies the typed values, and Escape discards them by rewriting the fields
                // from cena. Both return focus to the frame so shortcuts work again.
                if ((charPressionado == KeyEvent.VK_ENTER)) {
                    atualizaGrafico();
                    requestFocus();
                }
                else if ((charPressionado == KeyEvent.VK_ESCAPE)){
                        atualizaTexto();
                        requestFocus();
                }
                else if (charPressionado != KeyEvent.VK_PERIOD && charPressionado != KeyEvent.VK_MINUS && (charPressionado < KeyEvent.VK_0 || charPressionado > KeyEvent.VK_9)) {
                    evt.setKeyChar((char) 0);
                }
            }
        } else {

            // Each shortcut clicks its button through doClick, which runs actionPerformed with its
            // pauses before returning. Focus then moves to that button and cena.NMTeclado is
            // called. The keys match the button texts; '6' and 'Y' are the gripper open and close
            // buttons.
            if (charPressionado == '1') {
                btEixoXPos.doClick();
                btEixoXPos.requestFocus();
                cena.NMTeclado();
            } else {
                if (charPressionado == '2') {
                    btEixoYPos.doClick();
                    btEixoYPos.requestFocus();
                    cena.NMTeclado();
                } else {
                    if (charPressionado == '3') {
                        btEixoZPos.doClick();
                        btEixoZPos.requestFocus();
                        cena.NMTeclado();
                    } else {
                        if (charPressionado == '4') {
                            btPitchPos.doClick();
                            btPitchPos.requestFocus();
                            cena.NMTeclado();
                        } else {
                            if (charPressionado == '5') {
                                btRollPos.doClick();
                                btRollPos.requestFocus();
                                cena.NMTeclado();
                            } else {
                                if (charPressionado == '6') {
                                    btAbGarra.doClick();
                                    btAbGarra.requestFocus();
                                    cena.NMTeclado();
                                } else {

                                    // Checking the lower-case letter too makes the shortcut work
                                    // with either case.
                                    if ((charPressionado == 'Q') || (charPressionado == Character.toLowerCase('Q'))) {
                                        btEixoXNeg.doClick();
                                        btEixoXNeg.requestFocus();
                                        cena.NMTeclado();
                                    } else {
                                        if ((charPressionado == 'W') || (charPressionado == Character.toLowerCase('W'))) {
                                            btEixoYNeg.doClick();
                                            btEixoYNeg.requestFocus();
                                            cena.NMTeclado();
                                        } else {
                                            if ((charPressionado == 'E') || (charPressionado == Character.toLowerCase('E'))) {
                                                btEixoZNeg.doClick();
                                                btEixoZNeg.requestFocus();
                                                cena.NMTeclado();
                                            } else {
                                                if ((charPressionado == 'R') || (charPressionado == Character.toLowerCase('R'))) {
                                                    btPitchNeg.doClick();
                                                    btPitchNeg.requestFocus();
                                                    cena.NMTeclado();
                                                } else {
                                                    if ((charPressionado == 'T') || (charPressionado == Character.toLowerCase('T'))) {
                                                        btRollNeg.doClick();
                                                        btRollNeg.requestFocus();
                                                        cena.NMTeclado();
                                                    } else {
                                                        if ((charPressionado == 'Y') || (charPressionado == Character.toLowerCase('Y'))) {
                                                            btFecharGarra.doClick();
                                                            btFecharGarra.requestFocus();
                                                            cena.NMTeclado();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Runs after every key from a non-text source, even a key that matched no shortcut.
            atualizaTexto();
        }
    }

    /**
     * Required by KeyListener; all key handling is in keyTyped.
     */
    @Override
    public void keyPressed(KeyEvent evt) {
    }

    @Override
    public void keyReleased(KeyEvent evt) {
    }

    /**
     * Reads all five fields, sends the pose, then caps the factors. If any parse fails an error
     * dialog appears and nothing after that parse runs. If the roll text fails, the static pitch
     * already holds the typed value even though nothing was sent.
     */
    private void atualizaGrafico(){
        try{
            float pontoX = Float.valueOf(txtEixoX.getText());
            float pontoY = Float.valueOf(txtEixoY.getText());
            float pontoZ = Float.valueOf(txtEixoZ.getText());

            pitch = cena.toRadianos(Float.valueOf(txtPitch.getText()));
            float roll = cena.toRadianos(Float.valueOf(txtRoll.getText()));

            // Uses the same axis mapping as actionPerformed: (-X, Z, Y).
            cena.calcularInversa(-pontoX, pontoZ, pontoY, pitch, roll, cotovelo);

            // Here both factors are compared with maxFator in the units typed. A bad factor text
            // fails only after calcularInversa has run, so the move stands even though the dialog
            // appears.
            if(Float.parseFloat(txtFatorPitch.getText()) > cena.maxFator)
                txtFatorPitch.setText("" + cena.maxFator);
            if(Float.parseFloat(txtFatorCI.getText()) > cena.maxFator)
                txtFatorCI.setText("" + cena.maxFator);
                   
        }catch(NumberFormatException nfe){
                JOptionPane.showMessageDialog(null, "Formato de Número Inválido!", "Erro", JOptionPane.ERROR_MESSAGE);
        }
        // Focus returns to the frame whether the parse succeeded or failed.
        requestFocus();
    }

    /**
     * Needs a window to have built the arm panel, because the field starts null. setSelected fires
     * no action, so cotovelo is not changed here; it follows gama at the end of the next action.
     */
    public static void setRbAcima(){
        rbAcima.setSelected(true);
    }

    public static void setRbAbaixo(){
        rbAbaixo.setSelected(true);
    }

    /**
     * actionPerformed recomputes pitch from cena at its start, and atualizaGrafico reads it from
     * the pitch field. A value set here therefore shows only through atualizaTexto until one of
     * those runs.
     */
    public static void setAng234(float angulo){
        pitch = angulo;
    }

    /**
     * Only the X, Y and Z fields become read-only. Pitch, roll and the factors stay editable, and
     * Enter in them still runs atualizaGrafico with the locked fields' current text.
     */
    public void bloqueiaTXT(){
        txtEixoX.setEditable(false);
        txtEixoY.setEditable(false);
        txtEixoZ.setEditable(false);
    }

    /**
     * Makes the X, Y and Z fields editable again; the other fields are not touched.
     */
    public void liberaTXT(){
        txtEixoX.setEditable(true);
        txtEixoY.setEditable(true);
        txtEixoZ.setEditable(true);
    }
}
