/*
 * Builds a fixed-size Swing settings window for a CenaX3D scene, with bordered panels for display
 * toggles, two allowance values, a continuous or discrete grasp test, elbow over/under, the ghost
 * gripper and trajectory granularity. The constructor stores the scene, then initialize builds the
 * content pane through lazy getters, each of which creates its panel once and caches it in a
 * field. The elbow and ghost radio buttons, the three checkboxes and the granularity field send
 * their events to actionPerformed, which writes the choice into the scene's public fields or calls
 * scene methods. setIdioma relabels the panels afterwards and must run after initialize, because
 * it uses labels that the getters create.
 */
package garmelia;

import Colisao.CollisionManager;

import Objetos.PartManager;

import Welverex.Garra;
import Welverex.TrataWelverex;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Acts as its own ActionListener, so every registered control reports to the single
 * actionPerformed, which tells the controls apart by comparing object identity.
 */
public class JanelaParametros extends JFrame implements ActionListener {

	private static final long serialVersionUID = 1L;
	
	private JPanel jContentPane = null;
	private JPanel pnMostrar = null;
	private JLabel lblMostrar = null;
	private JCheckBox cbMostrarEixos = null;
	private JCheckBox cbMostrarPFP = null;
	private JLabel lblMostrarPFP = null;
	/**
	 * Public so other code can read whether collision display is checked; the handler below does
	 * not branch on this state.
	 */
	public JCheckBox cbMostrarColisao = null;
	private JLabel lblMostrarColisao = null;
	private JPanel pnFolga = null;
	private JLabel lblFolgaAb = null;
	private JLabel lblFolgaGeom = null;
	private JLabel lblFolga = null;
	private JLabel lblTipoTeste = null;
	/**
	 * Public allowance inputs with no listener; their values exist only as text and are never
	 * parsed in this class.
	 */
	public JTextField txtFolgaAb = null;
	public JTextField txtFolgaGeom = null;
	private JLabel lblLinha = null;
	private JLabel lblLinha2 = null;
	private JLabel lblLinha3 = null;
	private JPanel pnTestarWelverex = null;
	private JLabel lblContinuo = null;
	private JLabel lblDiscreto = null;
	/**
	 * Public grasp-test choice with no listener; only its selected state carries the choice, and
	 * rbDiscreto starts selected.
	 */
	public JRadioButton rbContinuo = null;
	public JRadioButton rbDiscreto = null;
	/**
	 * Static, so each new window overwrites it with the part manager of its own scene.
	 */
	public static PartManager obj;
	public TrataWelverex TratPree;
	private CenaX3D cena;
	public Garra garra;
	private CollisionManager collisionManager;
	private PartManager partManager;
	private Rectangle tamanhoJanela;
	private JPanel pnElbow = null;
	private JLabel lbElbow = null;
	private JRadioButton rbElbowOver = null;
	private JRadioButton rbElbowUnder = null;
	private JPanel pnGhost = null;
	private JLabel lbGhostGripper = null;
	private JRadioButton rbGhostOn = null;
	private JRadioButton rbGhostOff = null;
	private JPanel pnGranularity = null;
	private JLabel lbGranularity = null;
	private JLabel lbGranularityPoints = null;
	private JTextField tfGranularity = null;
	private JLabel lblMostrarEixos;
		
	/**
	 * cena must be non-null because getPartManager is called on it right away, and the later panel
	 * getters read its elbowOver, ghostGripper and granularity fields. initialize runs last, so
	 * the scene and size fields are already set when it builds and shows the window.
	 */
	public JanelaParametros(CenaX3D cena,Rectangle tamanhoJanela) {
		super();
		this.cena = cena;
		this.tamanhoJanela = tamanhoJanela;
		obj = cena.getPartManager();
		collisionManager = new CollisionManager();
		partManager = new PartManager(cena);
		garra = new Garra();
		initialize();
	}
	
	
	/**
	 * Gives a label the bold 12-point Tahoma font used across the window; only the elbow and ghost
	 * panels use it, while the other panels set the same properties inline.
	 */
	private JLabel createLabel(String text, int x, int y, int width, int height) {
	    JLabel label = new JLabel();
	    label.setText(text);
	    label.setBounds(new Rectangle(x, y, width, height));
	    label.setFont(new Font("Tahoma", Font.BOLD, 12));
	    return label;
	}
	
	/**
	 * Registers this window as listener, so radio buttons built here reach actionPerformed, unlike
	 * the grasp-test buttons from getRbContinuo and getRbDiscreto.
	 */
	private JRadioButton createRadioButton(String text, int x, int y, int width, int height) {
	    JRadioButton radio = new JRadioButton();
	    radio.setText(text);
	    radio.setBounds(new Rectangle(x, y, width, height));
	    radio.setFont(new Font("Tahoma", Font.BOLD, 12));
	    radio.addActionListener(this);
	    return radio;
	}
	
	
	
	
	private void initialize() {
		this.setSize(357, 370);
		// Places the window's corner relative to the middle of the given rectangle; for a 1280x800
		// rectangle the corner lands at (540, 235).
		this.setLocation(tamanhoJanela.width/2 - 100,tamanhoJanela.height/2 - 165);
		// The content pane is fully built here, before setVisible shows the frame.
		this.setContentPane(getJContentPane());
		this.setTitle("Parameters");
		this.setIconImage(Toolkit.getDefaultToolkit().getImage("Figuras/larvao2.gif"));
		this.setAlwaysOnTop(false);
		this.setVisible(true);
		this.setResizable(false);
	}
	
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// Null layout: every panel is placed with setBounds, the left column at x=10 and the
			// right column at x=180, inside a 357x370 frame.
			jContentPane.setLayout(null);
			jContentPane.add(getPnMostrar(), null);
			jContentPane.add(getPnFolga(), null);
			jContentPane.add(getPnTestarWelverex(), null);
			jContentPane.add(getPnElbow(), null);
			jContentPane.add(getPnGhost(), null);
			jContentPane.add(getPnGranularity(), null);
		}
		return jContentPane;
	}
	
	private JPanel getPnElbow() {
	    if (pnElbow == null) {
	        lbElbow = createLabel("Elbow", 50, 3, 50, 20);
	        // A row of underscores placed at y=10 just below the title draws a rule under the
	        // heading; every panel repeats this pattern.
	        JLabel lbLinha = createLabel("_____________________", 0, 10, 170, 15);

	        rbElbowOver = createRadioButton("Over", 10, 37, 101, 17);
	        rbElbowUnder = createRadioButton("Under", 10, 62, 101, 17);

	        // The initial selection mirrors cena.elbowOver, and the ButtonGroup keeps exactly one
	        // of the two buttons selected after that.
	        rbElbowOver.setSelected(cena.elbowOver);
	        rbElbowUnder.setSelected(!cena.elbowOver);

	        ButtonGroup group = new ButtonGroup();
	        group.add(rbElbowOver);
	        group.add(rbElbowUnder);

	        pnElbow = new JPanel();
	        pnElbow.setLayout(null);
	        pnElbow.setBounds(new Rectangle(180, 10, 155, 90));
	        pnElbow.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 255)));

	        pnElbow.add(lbElbow, null);
	        pnElbow.add(lbLinha, null);
	        pnElbow.add(rbElbowOver, null);
	        pnElbow.add(rbElbowUnder, null);
	    }
	    return pnElbow;
	}

	private JPanel getPnGhost() {
	    if (pnGhost == null) {
	        // Reuses the lblLinha field, which getPnFolga also assigns; getPnFolga runs first, so
	        // the field ends up holding this label while both labels stay in their own panels.
	        lblLinha = createLabel("_____________________", 0, 10, 170, 15);
	        lbGhostGripper = createLabel("Ghost Gripper", 28, 3, 100, 20);

	        rbGhostOn = createRadioButton("On", 10, 37, 101, 17);
	        rbGhostOff = createRadioButton("Off", 10, 62, 101, 17);

	        // Reflects the scene's current ghost setting without calling generateGhostGripper; the
	        // gripper is only regenerated when a button is clicked.
	        rbGhostOn.setSelected(cena.ghostGripper);
	        rbGhostOff.setSelected(!cena.ghostGripper);

	        ButtonGroup group = new ButtonGroup();
	        group.add(rbGhostOn);
	        group.add(rbGhostOff);

	        pnGhost = new JPanel();
	        pnGhost.setLayout(null);
	        pnGhost.setBounds(new Rectangle(180, 110, 155, 90));
	        pnGhost.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 255)));

	        pnGhost.add(lbGhostGripper, null);
	        pnGhost.add(lblLinha, null);
	        pnGhost.add(rbGhostOn, null);
	        pnGhost.add(rbGhostOff, null);
	    }
	    return pnGhost;
	}

	private JPanel getPnGranularity() {
		if (pnGranularity == null) {
			lbGranularity = new JLabel();
			lbGranularity.setText("Granularity");
			lbGranularity.setBounds(new Rectangle(38, 3, 100, 20));
			lbGranularity.setFont(new Font("Tahoma", Font.BOLD, 12));
			JLabel lbLinha = new JLabel();
			lbLinha.setText("_____________________");
			lbLinha.setBounds(new Rectangle(0, 10, 170, 15));
			lbLinha.setFont(new Font("Tahoma", Font.BOLD, 12));
			lbGranularityPoints = new JLabel();
			lbGranularityPoints.setBounds(new Rectangle(10, 30, 60, 20));
			lbGranularityPoints.setText("Points:");
			lbGranularityPoints.setFont(new Font("Tahoma", Font.BOLD, 12));
			tfGranularity = new JTextField();
			tfGranularity.setBounds(new Rectangle(60, 31, 85, 20));
			// Shows the scene's current granularity; a typed value takes effect only when Enter
			// fires the field's action event.
			tfGranularity.setText(Integer.toString(cena.granularity));
			tfGranularity.addActionListener(this);
			
			pnGranularity = new JPanel();
			pnGranularity.setLayout(null);
			pnGranularity.setBounds(new Rectangle(180, 210, 155, 60));
			pnGranularity.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 255)));
			
			pnGranularity.add(lbLinha, null);		
			pnGranularity.add(lbGranularity, null);		
			pnGranularity.add(lbGranularityPoints, null);		
			pnGranularity.add(tfGranularity, null);		
		}
		return pnGranularity;
	}

	private JPanel getPnMostrar() {
		if (pnMostrar == null) {
			lblMostrar = new JLabel();
			lblMostrar.setBounds(new Rectangle(45, 5, 90, 17));
			lblMostrar.setText("Mostrar");
			lblMostrar.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblLinha2 = new JLabel();
			lblLinha2.setBounds(new Rectangle(0, 10, 170, 15));
			lblLinha2.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblLinha2.setText("_____________________");
			lblMostrarColisao = new JLabel();
			lblMostrarColisao.setBounds(new Rectangle(35, 95, 111, 17));
			lblMostrarColisao.setText("Mostrar Colis\u00e3o");
			lblMostrarColisao.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblMostrarPFP = new JLabel();
			lblMostrarPFP.setBounds(new Rectangle(35, 65, 94, 17));
			lblMostrarPFP.setText("Mostrar PFP");
			lblMostrarPFP.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblMostrarEixos = new JLabel();
			lblMostrarEixos.setText("Mostrar Eixos");
			lblMostrarEixos.setBounds(new Rectangle(35, 35, 101, 17));
			lblMostrarEixos.setFont(new Font("Tahoma", Font.BOLD, 12));
			pnMostrar = new JPanel();
			pnMostrar.setLayout(null);
			pnMostrar.setBounds(new Rectangle(10, 10, 155, 120));
			pnMostrar.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 255)));
			pnMostrar.add(lblMostrar, null);
			pnMostrar.add(lblLinha2, null);
			// Each checkbox getter runs here for the first time, so the checkbox is created and
			// registered as it is added to the panel.
			pnMostrar.add(getCbMostrarEixos(), null);
			pnMostrar.add(lblMostrarEixos, null);
			pnMostrar.add(getCbMostrarPFP(), null);
			pnMostrar.add(lblMostrarPFP, null);
			pnMostrar.add(getCbMostrarColisao(), null);			
			pnMostrar.add(lblMostrarColisao, null);
		}
		return pnMostrar;
	}
	
	public JCheckBox getCbMostrarEixos() {
		if (cbMostrarEixos == null) {
			cbMostrarEixos = new JCheckBox();
			cbMostrarEixos.setBounds(new Rectangle(10, 35, 21, 21));
			// All three checkboxes start checked; setSelected fires no action event, and the
			// listener is added afterwards anyway, so this initial state is never sent to the
			// scene.
			cbMostrarEixos.setSelected(true);
			cbMostrarEixos.addActionListener(this);
		}
		return cbMostrarEixos;
	}
	
	private JCheckBox getCbMostrarPFP() {
		if (cbMostrarPFP == null) {
			cbMostrarPFP = new JCheckBox();
			cbMostrarPFP.setBounds(new Rectangle(10, 65, 21, 21));
			cbMostrarPFP.setSelected(true);
			cbMostrarPFP.addActionListener(this);
		}
		return cbMostrarPFP;
	}
	
	private JCheckBox getCbMostrarColisao() {
		if (cbMostrarColisao == null) {
			cbMostrarColisao = new JCheckBox();
			cbMostrarColisao.setBounds(new Rectangle(10, 95, 21, 21));
			cbMostrarColisao.setSelected(true);
			cbMostrarColisao.addActionListener(this);
		}
		return cbMostrarColisao;
	}
	
	private JPanel getPnFolga() {
		if (pnFolga == null) {
			lblLinha = new JLabel();
			lblLinha.setBounds(new Rectangle(0, 10, 170, 15));
			lblLinha.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblLinha.setText("_____________________");
			lblFolga = new JLabel();
			lblFolga.setBounds(new Rectangle(45, 5, 90, 17));
			lblFolga.setText("Folga");
			lblFolga.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblFolgaGeom = new JLabel();
			lblFolgaGeom.setBounds(new Rectangle(10, 65, 87, 17));
			lblFolgaGeom.setText("Geom\u00e9trica:");
			lblFolgaGeom.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblFolgaAb = new JLabel();
			lblFolgaAb.setBounds(new Rectangle(10, 35, 89, 17));
			lblFolgaAb.setText("Abordagem:");
			lblFolgaAb.setFont(new Font("Tahoma", Font.BOLD, 12));
			pnFolga = new JPanel();
			pnFolga.setLayout(null);
			pnFolga.setBounds(new Rectangle(10, 140, 155, 90));
			pnFolga.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 255)));
			pnFolga.add(lblFolgaAb, null);
			pnFolga.add(lblFolgaGeom, null);
			pnFolga.add(lblFolga, null);
			pnFolga.add(getTxtFolgaAb(), null);
			pnFolga.add(getTxtFolgaGeom(), null);
			pnFolga.add(lblLinha, null);
		}
		return pnFolga;
	}
	
	private JTextField getTxtFolgaAb() {
		if (txtFolgaAb == null) {
			// Defaults to 50; the geometric allowance field below defaults to 18.
			txtFolgaAb = new JTextField("50");
			txtFolgaAb.setBounds(new Rectangle(105, 30, 40, 25));
		}
		return txtFolgaAb;
	}
	
	private JTextField getTxtFolgaGeom() {
		if (txtFolgaGeom == null) {
			txtFolgaGeom = new JTextField("18");
			txtFolgaGeom.setBounds(new Rectangle(105, 60, 40, 25));
		}
		return txtFolgaGeom;
	}
	
	private JPanel getPnTestarWelverex() {
		if (pnTestarWelverex == null) {
			lblTipoTeste = new JLabel();
			lblTipoTeste.setBounds(new Rectangle(40, 5, 110, 17));
			lblTipoTeste.setText("Testar Preens\u00e3o");
			lblTipoTeste.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblLinha3 = new JLabel();
			lblLinha3.setBounds(new Rectangle(0, 10, 170, 15));
			lblLinha3.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblLinha3.setText("_____________________");
			// Both option labels are created without text, so they stay blank until setIdioma
			// assigns Portuguese or English wording.
			lblDiscreto = new JLabel();
			lblDiscreto.setBounds(new Rectangle(35, 65, 63, 17));
			lblDiscreto.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblContinuo = new JLabel();
			lblContinuo.setBounds(new Rectangle(35, 35, 80, 17));
			lblContinuo.setFont(new Font("Tahoma", Font.BOLD, 12));
			pnTestarWelverex = new JPanel();
			pnTestarWelverex.setLayout(null);
			pnTestarWelverex.setBounds(new Rectangle(10, 240, 155, 90));
			pnTestarWelverex.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 255)));
			pnTestarWelverex.add(lblTipoTeste, null);
			pnTestarWelverex.add(lblLinha3, null);
			pnTestarWelverex.add(lblContinuo, null);
			pnTestarWelverex.add(lblDiscreto, null);
			pnTestarWelverex.add(getRbContinuo(), null);
			pnTestarWelverex.add(getRbDiscreto(), null);
			// The group makes the two test modes mutually exclusive; selection starts on
			// rbDiscreto.
			ButtonGroup bgWelverex = new javax.swing.ButtonGroup();
			bgWelverex.add(rbContinuo);
			bgWelverex.add(rbDiscreto);		
		}
		return pnTestarWelverex;
	}
	
	/**
	 * No action listener is attached, so switching the test mode does not reach actionPerformed.
	 */
	private JRadioButton getRbContinuo() {
		if (rbContinuo == null) {
			rbContinuo = new JRadioButton();
			rbContinuo.setBounds(new Rectangle(10, 35, 21, 21));
		}
		return rbContinuo;
	}
	
	private JRadioButton getRbDiscreto() {
		if (rbDiscreto == null) {
			rbDiscreto = new JRadioButton();
			rbDiscreto.setBounds(new Rectangle(10, 65, 21, 21));
			rbDiscreto.setSelected(true);			
		}
		return rbDiscreto;
	}	
	
	/**
	 * Only the exact strings "Portugues" and "Ingles" match; any other value leaves all text
	 * unchanged, and a null argument throws NullPointerException. The grasp-test title is
	 * re-bounded in each branch, wider at x=20 for the longer Portuguese text than at x=40 for
	 * English.
	 */
	public void setIdioma(String idioma){
		if(idioma.equals("Portugues")){
			setTitle("Par\u00e2metros");
			lblMostrarEixos.setText("Mostrar Eixos");
			lblTipoTeste.setText("Testar Preens\u00e3o");
			lblTipoTeste.setBounds(new Rectangle(20, 5, 130, 17));
			lblMostrar.setText("Mostrar");
			lblMostrarColisao.setText("Mostrar Colis\u00e3o");
			lblMostrarPFP.setText("Mostrar PFP");
			lblFolga.setText("Folga");
			lblFolgaGeom.setText("Geom\u00e9trica:");
			lblFolgaAb.setText("Abordagem:");
			lblDiscreto.setText("Discreto");
			lblContinuo.setText("Cont\u00ednuo");			
		}
		if(idioma.equals("Ingles")){
			setTitle("Parameters");
			lblMostrarEixos.setText("Show Axes");
			lblTipoTeste.setText("Test Grasp");
			lblTipoTeste.setBounds(new Rectangle(40, 5, 90, 17));
			lblMostrar.setText("Show");
			lblMostrarColisao.setText("Show Collision");
			lblMostrarPFP.setText("Show PFP");
			lblFolga.setText("Allowance");
			lblFolgaGeom.setText("Geometric:");
			lblFolgaAb.setText("Approach:");
			lblDiscreto.setText("Discreet");
			lblContinuo.setText("Continuous");			
		}
	}
	
	
	/**
	 * Dispatches on the event source; each branch handles exactly one control, and events from any
	 * other source are ignored.
	 */
	public void actionPerformed(ActionEvent e) {		
		if (e.getSource() == rbElbowOver) {
			cena.elbowOver = rbElbowOver.isSelected();
			System.out.println("Elbow Over: "+cena.elbowOver);			
		}
		else if (e.getSource() == rbElbowUnder) {
			// Reads rbElbowOver, not rbElbowUnder: selecting Under deselects Over through the
			// ButtonGroup, so elbowOver becomes false, and both branches share the same
			// assignment.
			cena.elbowOver = rbElbowOver.isSelected();	
			System.out.println("Elbow Over: "+cena.elbowOver);
		}
		else if (e.getSource() == rbGhostOn) {
			cena.ghostGripper = rbGhostOn.isSelected();	
			System.out.println("Ghost Gripper: "+cena.ghostGripper);
			// Requires cena.jp.janelaPonto to exist, since its control-point list and
			// isShowingControlPoints flag are read here.
			System.out.println("Control Pointss: "+cena.jp.janelaPonto.lControlPoints.getItemCount());
			// The second argument is true for On and false for Off; the third passes the current
			// control-point visibility through unchanged.
			cena.generateGhostGripper(false, true, cena.jp.janelaPonto.isShowingControlPoints, false);				
		}
		else if (e.getSource() == rbGhostOff) {
			cena.ghostGripper = rbGhostOn.isSelected();	
			System.out.println("Ghost Gripper: "+cena.ghostGripper);	
			cena.generateGhostGripper(false, false, cena.jp.janelaPonto.isShowingControlPoints, false);	
		}
		else if (e.getSource() == tfGranularity) {
			int g;
			try {
				// Non-positive values and text that does not parse as an int fall back to 5,
				// including numbers too large for an int. For example, "12" gives 12, while "-3",
				// "0" and "abc" all give 5.
				g = Integer.parseInt(tfGranularity.getText());
				if (g <= 0)
					g = 5;
				cena.granularity = g;
			}
			catch (Exception ex) {
				ex.toString();
				g = 5;
				cena.granularity = 5;				
			}
			// Writes the normalized value back into the field, so the field always matches
			// cena.granularity; the trajectory is then recomputed with the new point count.
			tfGranularity.setText(Integer.toString(g));			 
			cena.jp.janelaPonto.updateTrajectory();	
			System.out.println("Granularity: "+cena.granularity);
		}
		else if(e.getSource() == cbMostrarEixos) {
			// Sends the checkbox state straight to the scene after each toggle.
			if(cbMostrarEixos.isSelected() == true) {
				cena.setEixosVisivel(true);
			} else {
				cena.setEixosVisivel(false);
			}
		}
		else if(e.getSource() == cbMostrarPFP) {
			if(cbMostrarPFP.isSelected() == true) {
				cena.setPFPVisivel(true);
			} else {
				cena.setPFPVisivel(false);
			}
		}
		else if(e.getSource() == cbMostrarColisao) { 
			// Runs on every toggle, checked or unchecked, and calls the part manager's
			// retiraColisao before the scene's own.
			cena.partManager.retiraColisao();
			cena.retiraColisao();
		}
	}
}
