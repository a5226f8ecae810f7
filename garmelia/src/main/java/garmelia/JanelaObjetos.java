/*
 * Swing window for creating box, sphere and cylinder parts and placing them on the shared
 * PartManager. "Create" enlarges the window and enables the form, and setDadosObj fills it with a
 * suggested name, random sizes and a random position. "Confirm" retries positions until one passes
 * the two PartManager list tests and the robot collision test, then stores the part's X3D string
 * and adds its name to the object list. The object list, the id counter idObj and the part count
 * num are static, so the static setLObjetos methods update the same state that confirmation does.
 * Picking a list entry shows its position, and "Remove All" clears every list and resets both
 * counters.
 */
package garmelia;

import Colisao.CollisionManager;

import Componentes.RList;

import Objetos.Cilindro;
import Objetos.Esfera;
import Objetos.ListaQuadrante;
import Objetos.Paralelepipedo;
import Objetos.PartManager;

import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

public class JanelaObjetos extends JFrame implements ActionListener {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel pnAbGarra = null;
	private JButton btGerarObj = null;
	private JButton btRemoveObj = null;
	private JPanel pnAbBraco = null;
	private JLabel lblPropObj = null;
	private JLabel lblObjetos = null;
	/**
	 * Static, so every instance and the static setLObjetos methods write to one list; getLObjetos
	 * creates it only while it is still null.
	 */
	private static RList lObjetos = null;
	private RList lObjInfo = null;
	/**
	 * Reassigned by each constructor from the scene it receives, so the last window built decides
	 * which PartManager all static and instance code uses.
	 */
	public static PartManager obj; // gerenciador de objetos
	public CollisionManager detCol = new CollisionManager(); // gerenciador de colisoes
	private JLabel lblGeraObjeto = null;
	private JLabel lblNomeObjeto = null;
	private JLabel lblTipo = null;
	private JLabel lblCor = null;
	private JLabel lblLocal = null;
	private JLabel lblLocalX = null;
	private JLabel lblLocalY = null;
	private JLabel lblLocalZ = null;
	private JLabel lblTamanho = null;
	private JLabel lblAltura = null;
	private JLabel lblLargura = null;
	private JLabel lblComprimento = null;
	private JLabel lblRaio = null;
	private JLabel lblOrientacao = null;
	private JLabel lblAlinhamento = null;
	private JTextField txtNomeObjeto = null;
	private JSpinner txtLocalX = null;
	private JTextField txtLocalY = null;
	private JSpinner txtLocalZ = null;
	private JTextField txtAltura = null;
	private JTextField txtLargura = null;
	private JTextField txtComprimento = null;
	private JTextField txtRaio = null;
	private JTextField txtAlinhamento = null;
	private JComboBox cbTipo = null;
	private JComboBox cbCor = null;
	private JComboBox cbOrientacao = null;
	private JButton btConfirmaObj = null;
	/**
	 * Set from the object list selection and reset to -1 after each confirmation; it is the index
	 * passed to getTextoPosicao.
	 */
	private int idObjetoEscolhido = -1; // -1 indica que nenhum objeto foi escolhido
	/**
	 * Initial items of the type combo. setIdioma re-adds the types in this same order, so the code
	 * branches on the selected index (0 box, 1 sphere, 2 cylinder), not on the shown text.
	 */
	private String nomeObjetos[] = { "Paralelepipedo", "Esfera", "Cilindro" };
	private String Orientacao[] = { "Em pé", "Deitado" };
	/**
	 * Seven three-component colors, one per entry of nomeCores at the same index. The color combo
	 * index picks both the row handed to setCor and the color word in the part's name.
	 */
	private float cores[][] = { { 0, 0, 1 }, { (float) 0.5, 0, (float) 0.5 }, { 0, 1, 0 }, { 0, 1, 1 },
			{ 1, 0, 1 }, { 1, 1, 0 }, { 1, 1, 1 } };
	private String nomeCores[] = { "azul", "violeta", "verde", "ciano", "rosa", "amarelo", "branco" };
	/**
	 * Position proposed in the form. The confirm branches declare their own local xp and zp,
	 * seeded from the spinners, so these fields never hold the final placed position.
	 */
	double xp, yp, zp;
	int id2 = 0;
	/**
	 * Stays true until a position passes every test; after the retry loop, a true value means the
	 * part was refused.
	 */
	boolean flagColisao; // True - indica colisao
	float orientacao = 0; // 0 - Em pé
	static int idObj = 0; // ID dos objetos,. E tb identificador de nó DEF no X3D
	/**
	 * Counts names added to the object list. Confirmation refuses new parts once it reaches 30,
	 * and it seeds the number in the suggested name.
	 */
	static int num = 0; // número de objetos na cena
	private Rectangle tamanhoJanela;
	private Label tfeedback;
	private CenaX3D cena;

	public static ListaQuadrante lista = new ListaQuadrante(2.4, 0, 1.2, 0);

	/**
	 * The scene must already hold its PartManager, because obj is taken from it before any control
	 * is built.
	 */
	public JanelaObjetos(CenaX3D cena, Rectangle tamanho) {

		this.cena = cena;
		obj = cena.getPartManager();
		tamanhoJanela = tamanho;
		initialize();
	}

	/**
	 * At 380x235 only the lists and buttons show. The form rows start at y 230, below the visible
	 * area, and appear only when "Create" grows the window to 550.
	 */
	private void initialize() {
		this.setSize(380, 235);
		this.setLocation(tamanhoJanela.width - 565, 45);
		this.setContentPane(getJContentPane());
		this.setTitle("Objects");
		this.setIconImage(Toolkit.getDefaultToolkit().getImage("Figuras/larvao2.gif"));
		this.setAlwaysOnTop(false);
		this.setResizable(false);
		this.setVisible(true);
	}

	/**
	 * Built once, lazily. The null layout means every control relies on its setBounds rectangle,
	 * and all form controls start disabled until "Create" is pressed.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			lblGeraObjeto = new JLabel("Gera Objeto");
			lblGeraObjeto.setBounds(new Rectangle(120, 205, 250, 17));
			lblGeraObjeto.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblNomeObjeto = new JLabel("Nome");
			lblNomeObjeto.setBounds(new Rectangle(5, 230, 85, 17));
			lblNomeObjeto.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblTipo = new JLabel("Tipo");
			lblTipo.setBounds(new Rectangle(5, 255, 85, 17));
			lblTipo.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblCor = new JLabel("Cor");
			lblCor.setBounds(new Rectangle(5, 280, 85, 17));
			lblCor.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblLocal = new JLabel("Posição");
			lblLocal.setBounds(new Rectangle(5, 380, 85, 17));
			lblLocal.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblLocalX = new JLabel("X");
			lblLocalX.setBounds(new Rectangle(5, 405, 85, 17));
			lblLocalX.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblLocalY = new JLabel("Y");
			lblLocalY.setBounds(new Rectangle(125, 405, 85, 17));
			lblLocalY.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblLocalZ = new JLabel("Z");
			lblLocalZ.setBounds(new Rectangle(245, 405, 85, 17));
			lblLocalZ.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblTamanho = new JLabel("Tamanho");
			lblTamanho.setBounds(new Rectangle(5, 305, 85, 17));
			lblTamanho.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblAltura = new JLabel("Altura");
			lblAltura.setBounds(new Rectangle(125, 330, 85, 17));
			lblAltura.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblLargura = new JLabel("Larg.");
			lblLargura.setBounds(new Rectangle(5, 330, 85, 17));
			lblLargura.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblComprimento = new JLabel("Comp.");
			lblComprimento.setBounds(new Rectangle(245, 330, 85, 17));
			lblComprimento.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblRaio = new JLabel("Raio");
			lblRaio.setBounds(new Rectangle(5, 355, 85, 17));
			lblRaio.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblOrientacao = new JLabel("Orientação");
			lblOrientacao.setBounds(new Rectangle(5, 430, 85, 17));
			lblOrientacao.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblAlinhamento = new JLabel("Alinhamento");
			lblAlinhamento.setBounds(new Rectangle(5, 455, 95, 17));
			lblAlinhamento.setFont(new Font("Tahoma", Font.BOLD, 12));
			txtNomeObjeto = new JTextField();
			txtNomeObjeto.setBounds(new Rectangle(125, 230, 145, 20));
			txtNomeObjeto.setFont(new Font("Tahoma", Font.BOLD, 12));
			txtNomeObjeto.setEnabled(false);
			// Spinner bounded to -12..12 with 0.001 steps; setDadosObj writes a double into it and
			// confirmation reads it back through its string form.
			txtLocalX = new JSpinner(new SpinnerNumberModel(0, -12, 12, 0.001));
			txtLocalX.setBounds(new Rectangle(55, 405, 65, 20));
			txtLocalX.setFont(new Font("Tahoma", Font.BOLD, 12));
			txtLocalX.setEnabled(false);
			txtLocalY = new JTextField();
			txtLocalY.setBounds(new Rectangle(170, 405, 65, 20));
			txtLocalY.setFont(new Font("Tahoma", Font.BOLD, 12));
			txtLocalY.setEnabled(false);
			txtLocalZ = new JSpinner(new SpinnerNumberModel(0, -12, 12, 0.001));
			txtLocalZ.setBounds(new Rectangle(300, 405, 65, 20));
			txtLocalZ.setFont(new Font("Tahoma", Font.BOLD, 12));
			txtLocalZ.setEnabled(false);
			txtAltura = new JTextField();
			txtAltura.setBounds(new Rectangle(170, 330, 65, 20));
			txtAltura.setFont(new Font("Tahoma", Font.BOLD, 12));
			txtAltura.setEnabled(false);
			txtLargura = new JTextField();
			txtLargura.setBounds(new Rectangle(55, 330, 65, 20));
			txtLargura.setFont(new Font("Tahoma", Font.BOLD, 12));
			txtLargura.setEnabled(false);
			txtComprimento = new JTextField();
			txtComprimento.setBounds(new Rectangle(300, 330, 65, 20));
			txtComprimento.setFont(new Font("Tahoma", Font.BOLD, 12));
			txtComprimento.setEnabled(false);
			txtRaio = new JTextField();
			txtRaio.setBounds(new Rectangle(55, 355, 65, 19));
			txtRaio.setFont(new Font("Tahoma", Font.BOLD, 12));
			txtRaio.setEnabled(false);
			txtAlinhamento = new JTextField();
			txtAlinhamento.setBounds(new Rectangle(125, 455, 145, 20));
			txtAlinhamento.setFont(new Font("Tahoma", Font.BOLD, 12));
			txtAlinhamento.setEnabled(false);
			cbTipo = new JComboBox(nomeObjetos);
			cbTipo.setBounds(new Rectangle(125, 255, 145, 20));
			cbTipo.setFont(new Font("Tahoma", Font.BOLD, 12));
			cbTipo.setEnabled(false);
			// Type changes are routed to actionPerformed, which refills the form for the new
			// shape.
			cbTipo.addActionListener(this);
			cbCor = new JComboBox(nomeCores);
			cbCor.setBounds(new Rectangle(125, 280, 145, 20));
			cbCor.setFont(new Font("Tahoma", Font.BOLD, 12));
			cbCor.setEnabled(false);
			cbOrientacao = new JComboBox(Orientacao);
			cbOrientacao.setBounds(new Rectangle(125, 430, 145, 20));
			cbOrientacao.setFont(new Font("Tahoma", Font.BOLD, 12));
			cbOrientacao.setEnabled(false);
			// Orientation changes are routed to actionPerformed, which recomputes only the Y
			// field.
			cbOrientacao.addActionListener(this);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(lblGeraObjeto, null);
			jContentPane.add(lblNomeObjeto, null);
			jContentPane.add(lblTipo, null);
			jContentPane.add(lblCor, null);
			jContentPane.add(lblLocal, null);
			jContentPane.add(lblLocalX, null);
			jContentPane.add(lblLocalY, null);
			jContentPane.add(lblLocalZ, null);
			jContentPane.add(lblTamanho, null);
			jContentPane.add(lblAltura, null);
			jContentPane.add(lblLargura, null);
			jContentPane.add(lblComprimento, null);
			jContentPane.add(lblRaio, null);
			jContentPane.add(lblOrientacao, null);
			jContentPane.add(lblAlinhamento, null);
			jContentPane.add(txtNomeObjeto, null);
			jContentPane.add(txtLocalX, null);
			jContentPane.add(txtLocalY, null);
			jContentPane.add(txtLocalZ, null);
			jContentPane.add(txtAltura, null);
			jContentPane.add(txtLargura, null);
			jContentPane.add(txtComprimento, null);
			jContentPane.add(txtAlinhamento, null);
			jContentPane.add(txtRaio, null);
			jContentPane.add(cbTipo, null);
			jContentPane.add(cbCor, null);
			jContentPane.add(cbOrientacao, null);
			jContentPane.add(getBtConfirmaObj(), null);
			jContentPane.add(getPnAbGarra(), null);
			jContentPane.add(getBtGerarObj(), null);
			jContentPane.add(getBtRemoveObj(), null);
			jContentPane.add(getPnAbBraco(), null);
			jContentPane.add(getLObjetos(), null);
			jContentPane.add(getLObjInfo(), null);
		}
		return jContentPane;
	}

	private JPanel getPnAbGarra() {
		if (pnAbGarra == null) {
			lblObjetos = new JLabel();
			lblObjetos.setBounds(new Rectangle(35, 7, 63, 17));
			lblObjetos.setText("Objects");
			lblObjetos.setFont(new Font("Tahoma", Font.BOLD, 12));
			pnAbGarra = new JPanel();
			pnAbGarra.setLayout(null);
			pnAbGarra.setBounds(new Rectangle(5, 5, 150, 30));
			pnAbGarra.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 255)));
			pnAbGarra.add(lblObjetos, null);
		}
		return pnAbGarra;
	}

	private JButton getBtGerarObj() {
		if (btGerarObj == null) {
			btGerarObj = new JButton();
			btGerarObj.setBounds(new Rectangle(5, 170, 150, 30));
			btGerarObj.setText("Create Objects");
			btGerarObj.setFont(new Font("Tahoma", Font.BOLD, 12));
			btGerarObj.addActionListener(this);
		}
		return btGerarObj;
	}

	private JButton getBtRemoveObj() {
		if (btRemoveObj == null) {
			btRemoveObj = new JButton();
			btRemoveObj.setBounds(new Rectangle(160, 170, 210, 30));
			btRemoveObj.setText("Remove All Objects");
			btRemoveObj.setFont(new Font("Tahoma", Font.BOLD, 12));
			btRemoveObj.addActionListener(this);
		}
		return btRemoveObj;
	}

	private JButton getBtConfirmaObj() {
		if (btConfirmaObj == null) {
			btConfirmaObj = new JButton("Confirm");
			btConfirmaObj.setBounds(new Rectangle(125, 480, 145, 30));
			btConfirmaObj.setFont(new Font("Tahoma", Font.BOLD, 12));
			btConfirmaObj.setEnabled(false);
			btConfirmaObj.addActionListener(this);
		}
		return btConfirmaObj;
	}

	private JPanel getPnAbBraco() {
		if (pnAbBraco == null) {
			lblPropObj = new JLabel();
			lblPropObj.setBounds(new Rectangle(5, 7, 185, 16));
			lblPropObj.setText("Object Properties");
			lblPropObj.setFont(new Font("Tahoma", Font.BOLD, 12));
			pnAbBraco = new JPanel();
			pnAbBraco.setLayout(null);
			pnAbBraco.setBounds(new Rectangle(160, 5, 210, 30));
			pnAbBraco.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 255)));
			pnAbBraco.add(lblPropObj, null);
		}
		return pnAbBraco;
	}

	/**
	 * Because the field is static, a later instance reuses the list created by the first one, and
	 * that list keeps the first window as its RList argument.
	 */
	private RList getLObjetos() {
		if (lObjetos == null) {
			lObjetos = new RList(this);
			lObjetos.setBounds(new Rectangle(5, 35, 150, 125));
			lObjetos.setFont(new Font("Tahoma", Font.BOLD, 12));
		}
		return lObjetos;
	}

	private RList getLObjInfo() {
		if (lObjInfo == null) {
			lObjInfo = new RList(this);
			lObjInfo.setBounds(new Rectangle(160, 35, 210, 125));
			lObjInfo.setFont(new Font("Tahoma", Font.BOLD, 12));
		}
		return lObjInfo;
	}

	public static ListaQuadrante getLista() {
		return lista;
	}

	public static int getNObjetos() {
		return num;
	}

	/**
	 * Registers a sphere built elsewhere: adds its name and bumps both idObj and num, so the next
	 * confirmed part gets a new id and the 30-part limit counts this one.
	 */
	public static void setLObjetos(Esfera aux) {
		lObjetos.addO(aux.getNome(), null);
		idObj++;
		num++;
	}

	public static void setLObjetos(Paralelepipedo aux) {
		lObjetos.addO(aux.getNome(), null);
		idObj++;
		num++;
	}

	public static void setLObjetos(Cilindro aux) {
		lObjetos.addO(aux.getNome(), null);
		idObj++;
		num++;
	}

	/**
	 * Only the exact strings "Portugues" and "Ingles" change anything; any other value leaves all
	 * texts as they are. Each combo is cleared and refilled in its original order, so indices
	 * still line up with cores, nomeCores and the type branches.
	 */
	public void setIdioma(String idioma) {
		if (idioma.equals("Portugues")) {
			setTitle("Objetos");
			lblObjetos.setText("Objetos");
			btGerarObj.setText("Gerar Objeto");
			btRemoveObj.setText("Remover Todos os Objetos");
			lblPropObj.setText("Propriedades do Objeto");
			lblGeraObjeto.setText("Gera Objeto");
			lblNomeObjeto.setText("Nome");
			lblTipo.setText("Tipo");
			lblCor.setText("Cor");
			lblLocal.setText("Posição");
			lblTamanho.setText("Tamanho");
			lblAltura.setText("Altura");
			lblLargura.setText("Larg.");
			lblComprimento.setText("Comp.");
			lblRaio.setText("Raio");
			lblOrientacao.setText("Orientação");
			lblAlinhamento.setText("Alinhamento");
			btConfirmaObj.setText("Confirma");
			cbTipo.removeAllItems();
			cbTipo.addItem("Paralelepípedo");
			cbTipo.addItem("Esfera");
			cbTipo.addItem("Cilindro");
			cbOrientacao.removeAllItems();
			cbOrientacao.addItem("Em pé");
			cbOrientacao.addItem("Deitado");
			cbCor.removeAllItems();
			cbCor.addItem("azul");
			cbCor.addItem("violeta");
			cbCor.addItem("verde");
			cbCor.addItem("ciano");
			cbCor.addItem("rosa");
			cbCor.addItem("amarelo");
			cbCor.addItem("branco");
		}

		if (idioma.equals("Ingles")) {
			setTitle("Objects");
			lblObjetos.setText("Objects");
			btGerarObj.setText("Create Object");
			btRemoveObj.setText("Remove All Objects");
			lblPropObj.setText("Object Properties");
			lblGeraObjeto.setText("Creating Object");
			lblNomeObjeto.setText("Name");
			lblTipo.setText("Type");
			lblCor.setText("Color");
			lblLocal.setText("Position");
			lblTamanho.setText("Size");
			lblAltura.setText("Height");
			lblLargura.setText("width");
			lblComprimento.setText("Length");
			lblRaio.setText("Radius");
			lblOrientacao.setText("Guidance");
			lblAlinhamento.setText("Alignment");
			btConfirmaObj.setText("Confirm");
			cbTipo.removeAllItems();
			cbTipo.addItem("Box");
			cbTipo.addItem("Sphere");
			cbTipo.addItem("Cylinder");
			cbOrientacao.removeAllItems();
			cbOrientacao.addItem("Standing");
			cbOrientacao.addItem("Lying");
			cbCor.removeAllItems();
			cbCor.addItem("blue");
			cbCor.addItem("violet");
			cbCor.addItem("green");
			cbCor.addItem("cyan");
			cbCor.addItem("pink");
			cbCor.addItem("yellow");
			cbCor.addItem("white");
		}
	}

	/**
	 * Prepares the form for the selected type. It enables only the size fields that shape uses,
	 * draws random sizes, and derives a random X/Z inside bounds shrunk by the part's size. Y is
	 * set so the part rests with its base at 0.
	 */
	public void setDadosObj() {
		lblGeraObjeto.setText("Geração de Objeto");
		int tipoObj = cbTipo.getSelectedIndex();

		txtAltura.setEnabled(false);
		txtLargura.setEnabled(false);
		txtComprimento.setEnabled(false);
		txtRaio.setEnabled(false);

		// Suggests a name of type text plus a number. The number starts at num and goes up by one
		// each time the current candidate is met while scanning the list once, in list order.
		// Example: num 2 with list [Esfera2, Esfera3] gives Esfera2, then Esfera3, then Esfera4.
		int num2 = num;
		for (int i = 0; i < lObjetos.getItemCount(); i++) {
			if (lObjetos.getItem(i).equals(cbTipo.getSelectedItem() + "" + num2))
				num2++;
		}
		txtNomeObjeto.setText(cbTipo.getSelectedItem() + "" + num2);

		if (tipoObj == 0) {
			txtAltura.setEnabled(true);
			txtLargura.setEnabled(true);
			txtComprimento.setEnabled(true);
		}
		if (tipoObj == 1) {
			txtRaio.setEnabled(true);
		}
		if (tipoObj == 2) {
			txtAltura.setEnabled(true);
			txtRaio.setEnabled(true);
		}

		// All four sizes are drawn whatever the type, so switching type later still finds a number
		// in every field. "%.3f" follows the default locale and may write a comma, which is why
		// every read replaces ',' with '.' before parseDouble.
		txtLargura.setText(String.format("%.3f", obj.randEntreDouble(0.05, 0.1)));
		txtAltura.setText(String.format("%.3f", obj.randEntreDouble(0.05, 0.2)));
		txtComprimento.setText(String.format("%.3f", obj.randEntreDouble(0.05, 0.1)));
		txtRaio.setText(String.format("%.3f", obj.randEntreDouble(0.04, 0.08)));

		txtAlinhamento.setHorizontalAlignment(SwingConstants.RIGHT);
		txtAlinhamento.setText("0.0");

		// Box example: width 0.080 and length 0.060 give max 0.08, so X is drawn between 0.20 and
		// 1.12 and Z between 0.20 and 0.52. A coin draw from randEntreInt then flips each sign.
		if (cbTipo.getSelectedIndex() == 0) {
			xp = obj.randEntreDouble(0.20, 1.20
					- Math.max(Double.parseDouble(txtLargura.getText().replace(',', '.')), Double
							.parseDouble(txtComprimento.getText().replace(',', '.'))));
			if (obj.randEntreInt(0, 1) == 1)
				xp = -xp;
			zp = obj.randEntreDouble(0.20, 0.60
					- Math.max(Double.parseDouble(txtLargura.getText().replace(',', '.')), Double
							.parseDouble(txtComprimento.getText().replace(',', '.'))));
			if (obj.randEntreInt(0, 1) == 1)
				zp = -zp;

			// Standing boxes get Y at half the height and lying ones at half the length, so the
			// base ends at 0.
			if (cbOrientacao.getSelectedIndex() == 0)
				yp = Double.parseDouble(txtAltura.getText().replace(',', '.')) / 2;
			else
				yp = Double.parseDouble(txtComprimento.getText().replace(',', '.')) / 2;
		}

		// The sphere uses its radius as the margin. Y equals the radius, so the sphere's lowest
		// point is at 0.
		if (cbTipo.getSelectedIndex() == 1) {
			xp = obj.randEntreDouble(0.20, 1.20 - Double.parseDouble(txtRaio.getText().replace(',', '.')));
			if (obj.randEntreInt(0, 1) == 1)
				xp = -xp;
			zp = obj.randEntreDouble(0.20, 0.60 - Double.parseDouble(txtRaio.getText().replace(',', '.')));
			if (obj.randEntreInt(0, 1) == 1)
				zp = -zp;
			yp = Double.parseDouble(txtRaio.getText().replace(',', '.'));
		}

		// The cylinder margin is the larger of radius and height, covering both standing and
		// lying. Standing puts Y at half the height; lying puts Y at the radius.
		if (cbTipo.getSelectedIndex() == 2) {
			xp = obj.randEntreDouble(0.20,
					1.20 - Math.max(Double.parseDouble(txtRaio.getText().replace(',', '.')), Double.parseDouble(txtAltura.getText()
							.replace(',', '.'))));
			if (obj.randEntreInt(0, 1) == 1)
				xp = -xp;
			zp = obj.randEntreDouble(0.20,
					0.60 - Math.max(Double.parseDouble(txtRaio.getText().replace(',', '.')), Double.parseDouble(txtAltura.getText()
							.replace(',', '.'))));
			if (obj.randEntreInt(0, 1) == 1)
				zp = -zp;

			if (cbOrientacao.getSelectedIndex() == 0)
				yp = Double.parseDouble(txtAltura.getText().replace(',', '.')) / 2;
			else
				yp = Double.parseDouble(txtRaio.getText().replace(',', '.'));
		}

		// Only Y is a text field, so it is formatted here; X and Z go into the spinners as
		// numbers.
		txtLocalX.setValue(xp);
		txtLocalY.setText(String.format("%.3f", yp));
		txtLocalZ.setValue(zp);
	}

	/**
	 * The checks are separate ifs, not else-if, so one event is compared against every source in
	 * turn.
	 */
	public void actionPerformed(ActionEvent e) {
		tfeedback = new Label();

		// Resets the proposal, opens the full form and fills it; the size fields are enabled later
		// by setDadosObj, according to type.
		if (e.getSource() == btGerarObj) {
			try {
				// Gera novo objeto
				flagColisao = true;
				this.xp = 0;
				this.yp = 0;
				zp = 0;
				setSize(380, 550);
				txtNomeObjeto.setEnabled(true);
				cbTipo.setEnabled(true);
				cbCor.setEnabled(true);
				cbOrientacao.setEnabled(true);
				txtLocalX.setEnabled(true);
				txtLocalY.setEnabled(true);
				txtLocalZ.setEnabled(true);
				txtAlinhamento.setEnabled(true);
				btConfirmaObj.setEnabled(true);
				setDadosObj();
			} catch (NumberFormatException e2) {
				tfeedback.setText("Favor entrar com valor entre 0-20");
			}
		}

		if (e.getSource() == btRemoveObj)
			RemoveObjetos();

		if (e.getSource() == cbTipo)
			setDadosObj();

		// Only Y changes, and X and Z keep their values. A box lying on its side rests on half its
		// length, a lying cylinder on its radius, and spheres have no case here.
		if (e.getSource() == cbOrientacao) {
			if (cbTipo.getSelectedIndex() == 0) {
				if (cbOrientacao.getSelectedIndex() == 0) {
					yp = Double.parseDouble(txtAltura.getText().replace(',', '.')) / 2;
				} else {
					yp = Double.parseDouble(txtComprimento.getText().replace(',', '.')) / 2;
				}
			}
			if (cbTipo.getSelectedIndex() == 2) {
				if (cbOrientacao.getSelectedIndex() == 0) {
					yp = Double.parseDouble(txtAltura.getText().replace(',', '.')) / 2;
				} else {
					yp = Double.parseDouble(txtRaio.getText().replace(',', '.'));
				}
			}
			txtLocalY.setText(String.format("%.3f", yp));
		}

		if (e.getSource() == btConfirmaObj) {
			// Once 30 parts are listed, nothing is tested or placed; the message is shown and the
			// form is reset below.
			if (num < 30) {
				
				// Verifica se o nome do objeto já existe
				for (int i = 0; i < lObjetos.getItemCount(); i++) {
					if (lObjetos.getItem(i).equals(txtNomeObjeto.getText())) {
						JOptionPane.showMessageDialog(null, "Nome do objeto já existe!", "Erro", JOptionPane.ERROR_MESSAGE);
						return;
					}
				}

				flagColisao = true;
				// Each branch tries at most 1000 positions, so a part with no free place on the
				// table is refused instead of retrying forever.
				int tentativas = 0;
				// Index into both nomeCores and cores, kept at seven entries each.
				id2 = cbCor.getSelectedIndex();
				String tipoGeo = new String("" + cbTipo.getSelectedIndex());
				int deitado = 0;

				// Configura paralelepipedos
				if(tipoGeo.equals("0")){
					// Local copies shadow the fields, so retries change only these and the
					// spinners keep the user's values.
					double xp = Double.parseDouble("" + txtLocalX.getValue());
					double zp = Double.parseDouble("" + txtLocalZ.getValue());
					// The loop ends when a position passes both the list test and the robot test,
					// or after the last try. Each failed try draws a new random x and z.
					while (flagColisao && tentativas++ < 1000) {
						// The part's own name is the type plus the color word, unrelated to the
						// list name in txtNomeObjeto.
						String nome = "Paralelepípedo " + nomeCores[id2];
						Paralelepipedo aux = new Paralelepipedo(Double.parseDouble(txtLargura.getText().replace(',', '.')), Double
								.parseDouble(txtAltura.getText().replace(',', '.')), Double.parseDouble(txtComprimento.getText()
								.replace(',', '.')), nome);

						// Y cannot go below half the height. Example: height 0.1 with a typed Y of
						// 0.03 uses 0.05 instead, so the stored Y is 0.05 - 0.48 = -0.43.
						if (Double.parseDouble(txtLocalY.getText().replace(',', '.')) >= (Double.parseDouble(txtAltura.getText()
								.replace(',', '.'))) / 2)
							aux.setPosicao(xp, Double.parseDouble(txtLocalY.getText().replace(',', '.')) - 0.48, zp);
						else
							aux.setPosicao(xp, ((Double.parseDouble(txtAltura.getText().replace(',', '.'))) / 2) - 0.48, zp);
						aux.setAnguloY(Double.parseDouble(txtAlinhamento.getText().replace(',', '.')));
						if (cbOrientacao.getSelectedIndex() == 0) {
							aux.setAnguloX(0);
							deitado = 0;
						} else {
							aux.setAnguloX(1.57);
							deitado = 1;
						}

						aux.setCor(cores[id2]); // muda a cor do material
						// Records which lists accepted the part: 1 for list one, 2 for list two, 3
						// for both. The switch below uses it to remove exactly those entries if
						// the robot test fails.
						int x = 0;
						// If neither list accepts the part, flagColisao stays true, the robot test
						// is skipped and a new position is drawn.
						if (obj.testaObjLista1(aux.getObbTree()) == false) {
							obj.adicionaLista1(idObj);
							x = 1;
							flagColisao = false;
						}
						if (obj.testaObjLista2(aux.getObbTree()) == false) {
							obj.adicionaLista2(idObj);
							x = x + 2;
							flagColisao = false;
						}
						if (flagColisao == false) {
							if (detCol.testaColisaoObbRobo(aux.getObbTree(), cena) == false) {
								// Accepted: the part enters the quadrant list, its X3D string is
								// stored and idObj advances, so the next part gets a fresh id.
								// flagColisao stays false and ends the loop.
								obj.getListaQuadrante().insereObjeto(aux, 0);
								obj.setString(obj.geraStringX3DParalelepipedo(aux, idObj, deitado));
								idObj++;
							} else {
								switch (x) {
								case 1:
									obj.retiraLista1();
									break;
								case 2:
									obj.retiraLista2();
									break;
								case 3:
									obj.retiraLista1();
									obj.retiraLista2();
									break;
								}
								flagColisao = true;
							}
						}
						if (flagColisao == true) {
							// Retry bounds for boxes use width and height as the margin; the new X
							// and Z are used on the next pass.
							xp = obj.randEntreDouble(0.20, 1.20 - Math.max(Double.parseDouble(txtLargura.getText().replace(',', '.')),
									Double.parseDouble(txtAltura.getText().replace(',', '.'))));
							if (obj.randEntreInt(0, 1) == 1)
								xp = -xp;
							zp = obj.randEntreDouble(0.20, 0.60 - Math.max(Double.parseDouble(txtLargura.getText().replace(',', '.')),
									Double.parseDouble(txtAltura.getText().replace(',', '.'))));
							if (obj.randEntreInt(0, 1) == 1)
								zp = -zp;
						}
					}

				}
				
				// Configura esferas
				else if (tipoGeo.equals("1")) {
					double xp = Double.parseDouble("" + txtLocalX.getValue());
					double zp = Double.parseDouble("" + txtLocalZ.getValue());
					while (flagColisao && tentativas++ < 1000) {
						String nome = "Esfera " + nomeCores[id2];
						// Each pass builds a new sphere, so a rejected try leaves nothing behind
						// except what the switch undoes.
						Esfera aux = new Esfera(Double.parseDouble(txtRaio.getText().replace(',', '.')), nome);
						// Y cannot go below the radius, so a sphere never starts lower than
						// resting on its base.
						if (Double.parseDouble(txtLocalY.getText().replace(',', '.')) >= (Double
								.parseDouble(txtRaio.getText().replace(',', '.'))))
							aux.setPosicao(xp, Double.parseDouble(txtLocalY.getText().replace(',', '.')) - 0.48, zp);
						else
							aux.setPosicao(xp, (Double.parseDouble(txtRaio.getText().replace(',', '.'))) - 0.48, zp);
						aux.setAnguloY(Double.parseDouble(txtAlinhamento.getText().replace(',', '.')));
						aux.setCor(cores[id2]); // muda a cor do material
						int x = 0;
						if (obj.testaObjLista1(aux.getObbTree()) == false) {
							obj.adicionaLista1(idObj);
							x = 1;
							flagColisao = false;
						}
						if (obj.testaObjLista2(aux.getObbTree()) == false) {
							obj.adicionaLista2(idObj);
							// Adding to an existing 1 gives 3, matching the box branch's x + 2.
							if (x == 1)
								x = 3;
							else
								x = 2;
							flagColisao = false;
						}
						if (flagColisao == false) {
							if (detCol.testaColisaoObbRobo(aux.getObbTree(), cena) == false) {
								obj.getListaQuadrante().insereObjeto(aux, 0);
								obj.setString(obj.geraStringX3DEsfera(aux, idObj));
								idObj++;
							} else {
								switch (x) {
								case 1:
									obj.retiraLista1();
									break;
								case 2:
									obj.retiraLista2();
									break;
								case 3:
									obj.retiraLista1();
									obj.retiraLista2();
									break;
								}
								flagColisao = true;
							}
						}
						if (flagColisao == true) {
							xp = obj.randEntreDouble(0.20, 1.20 - Double.parseDouble(txtRaio.getText().replace(',', '.')));
							if (obj.randEntreInt(0, 1) == 1)
								xp = -xp;
							zp = obj.randEntreDouble(0.20, 0.60 - Double.parseDouble(txtRaio.getText().replace(',', '.')));
							if (obj.randEntreInt(0, 1) == 1)
								zp = -zp;
						}
					}
				}
				
				// Configura cilindros
				else if (tipoGeo.equals("2")) {
					double xp = Double.parseDouble("" + txtLocalX.getValue());
					double zp = Double.parseDouble("" + txtLocalZ.getValue());
					while (flagColisao && tentativas++ < 1000) {
						String nome = "Cilindro " + nomeCores[id2];
						Cilindro aux = new Cilindro(Double.parseDouble(txtRaio.getText().replace(',', '.')), Double.parseDouble(txtAltura
								.getText().replace(',', '.')), nome);
						aux.setCor(cores[id2]); // muda a cor do material
						// Same floor as the box: the typed Y is kept only if it is at least half
						// the height.
						if (Double.parseDouble(txtLocalY.getText().replace(',', '.')) >= (Double.parseDouble(txtAltura.getText()
								.replace(',', '.')) / 2))
							aux.setPosicao(xp, Double.parseDouble(txtLocalY.getText().replace(',', '.')) - 0.48, zp);
						else
							aux.setPosicao(xp, (Double.parseDouble(txtAltura.getText().replace(',', '.')) / 2) - 0.48, zp);

						if (cbOrientacao.getSelectedIndex() == 0) {
							aux.setAnguloX(0);
							deitado = 0;
						} else {
							aux.setAnguloX(1.57);
							deitado = 1;
						}

						aux.setAnguloY(Double.parseDouble(txtAlinhamento.getText().replace(',', '.')));
						int x = 0;
						if (obj.testaObjLista1(aux.getObbTree()) == false) {
							obj.adicionaLista1(idObj);
							x = 1;
							flagColisao = false;
						}
						if (obj.testaObjLista2(aux.getObbTree()) == false) {
							obj.adicionaLista2(idObj);
							if (x == 1)
								x = 3;
							else
								x = 2;
							flagColisao = false;
						}
						if (flagColisao == false) {
							// Same acceptance path as the other shapes; deitado passes the lying
							// flag to the cylinder's X3D text.
							if (detCol.testaColisaoObbRobo(aux.getObbTree(), cena) == false) {
								obj.getListaQuadrante().insereObjeto(aux, 0);
								obj.setString(obj.geraStringX3DCilindro(aux, idObj, deitado));
								idObj++;
							} else {
								switch (x) {
								case 1:
									obj.retiraLista1();
									break;
								case 2:
									obj.retiraLista2();
									break;
								case 3:
									obj.retiraLista1();
									obj.retiraLista2();
									break;
								}
								flagColisao = true;
							}
						}
						if (flagColisao == true) {
							xp = obj.randEntreDouble(0.20, 1.20 - Math.max(Double.parseDouble(txtRaio.getText().replace(',', '.')),
									Double.parseDouble(txtAltura.getText().replace(',', '.'))));
							if (obj.randEntreInt(0, 1) == 1)
								xp = -xp;
							zp = obj.randEntreDouble(0.20, 0.60 - Math.max(Double.parseDouble(txtRaio.getText().replace(',', '.')),
									Double.parseDouble(txtAltura.getText().replace(',', '.'))));
							if (obj.randEntreInt(0, 1) == 1)
								zp = -zp;
						}

					}
				}
				// Runs once per confirmed part, after the retry loop has placed it. A part that
				// found no place is refused with a message.
				if (flagColisao)
					JOptionPane.showMessageDialog(null, "Não há posição livre para o objeto na mesa", "Erro", JOptionPane.ERROR_MESSAGE);
				else {
					// Reached only when a position was accepted. The OBB lists are reloaded, the
					// form's name is listed and num grows, which the 30-part limit and the name
					// suggestion both read.
					obj.carregaListasObb();
					lObjetos.addO(txtNomeObjeto.getText(), null);
					num++;
				}
			} else
				JOptionPane.showMessageDialog(null, "Número máximo de 30 objetos alcançado");

			// Runs after success, after a refused placement and after the limit message, but not
			// after a duplicate name. The window shrinks back and the form is locked again.
			idObjetoEscolhido = -1; // Nenhum objeto escolhido
			setSize(380, 235);
			txtNomeObjeto.setEnabled(false);
			cbTipo.setEnabled(false);
			cbCor.setEnabled(false);
			cbOrientacao.setEnabled(false);
			txtLocalX.setEnabled(false);
			txtLocalY.setEnabled(false);
			txtLocalZ.setEnabled(false);
			txtAltura.setEnabled(false);
			txtLargura.setEnabled(false);
			txtComprimento.setEnabled(false);
			txtRaio.setEnabled(false);
			txtAlinhamento.setEnabled(false);
			btConfirmaObj.setEnabled(false);
			// The shown details may belong to the previous selection, which has just been reset,
			// so they are cleared.
			lObjInfo.removeAll();
		}

		// Exibe informações dos objetos da cena
		if (e.getSource() == lObjetos) {
			lObjInfo.removeAll();
			// The list index doubles as the object id passed to getTextoPosicao.
			idObjetoEscolhido = lObjetos.getSelectedIndex(); // Pega o id do objeto escolhido da lista de objetos

			// A non-null result must hold at least seven entries, each non-empty, because the loop
			// reads exactly seven and checks each first character.
			String texto[] = obj.getTextoPosicao(idObjetoEscolhido, obj.getListaQuadrante());
			// Mostra as coordenadas do objeto na lista de informação dos objetos
			if (texto != null) {
				for (int i = 0; i < 7; i++) {
					// The leading letter and the next character are dropped, and the rest is
					// parsed and multiplied by 640. Example: "x 0,125" becomes 0.125, shown as "x
					// 80.0"; the raw text is kept as the second addO argument.
					if (texto[i].charAt(0) == 'x')
						lObjInfo.addO("x " + (Double.parseDouble(texto[i].substring(2).replace(',', '.')) * 640), texto[i]);
					if (texto[i].charAt(0) == 'z')
						lObjInfo.addO("z " + (Double.parseDouble(texto[i].substring(2).replace(',', '.')) * 640), texto[i]);
					if (texto[i].charAt(0) == 'y')
						lObjInfo.addO("y " + (Double.parseDouble(texto[i].substring(2).replace(',', '.')) * 640), texto[i]);
					// Entries not starting with x, y or z are listed unchanged.
					if (texto[i].charAt(0) != 'x' && texto[i].charAt(0) != 'y' && texto[i].charAt(0) != 'z')
						lObjInfo.addO(texto[i], texto[i]);
				}
			}
		}
	}

	/**
	 * limpaMesa gets idObj before it is zeroed, so it sees the count of ids handed out. Both
	 * counters then restart at 0, so new names and ids begin again.
	 */
	public void RemoveObjetos() {
		lObjetos.removeAll();
		lObjInfo.removeAll();
		obj.limpaMesa(idObj);
		obj.getListaQuadrante().limpaLista();
		idObj = 0;
		num = 0;
	}

}
