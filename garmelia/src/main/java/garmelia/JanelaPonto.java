/*
 * Runs a Swing window for recording robot positions taken from the X3D scene, building an ordered
 * list of control points from them, and toggling how the scene draws those points and the
 * trajectory through them. The constructor builds every widget once, and each button reports to
 * actionPerformed, which checks which button fired and changes the two point lists. After those
 * list changes it usually calls updateTrajectory so the scene redraws from the current lists and
 * view flags. Both lists are static, so other code reaches them through getListaDePontos and
 * setListaDePontos, and building a new window replaces them. Several button captions exist only
 * after setIdioma runs, which needs the widgets that initialize creates.
 */
package garmelia;

import Componentes.RList;

import Robo.Ponto;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import org.web3d.x3d.sai.X3DFieldEvent;
import org.web3d.x3d.sai.X3DFieldEventListener;

/**
 * Also implements the X3D field and mouse listener interfaces, though only the button handler
 * drives the point lists here.
 */
public class JanelaPonto extends JFrame implements ActionListener,
	X3DFieldEventListener, MouseListener {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	
	/**
	 * Taken from the scene in the constructor.
	 */
	public JanelaPrincipal janelaPrincipal;
	private JButton btIrAte = null;
	private JButton btRenomear = null;
	private JTextArea txtProg = null;
	private JButton btSalvarArq = null;
	private JButton btGravarPos = null;
	private JButton btExcluirPos = null;
	private JButton btAbrirArq = null;

	private JButton btViewPointsAllPoints = null;
	private JButton btViewPointsControlPoints = null;
	private JButton btAddControlPoint = null;
	private JButton btDelControlPoint = null;
	private JButton btValidadePoints = null;
	private JButton btGenerateTrajectory = null;
	private JButton btSelectPoint = null;
	private JButton btUp = null;
	private JButton btDown = null;
	
	private JLabel lbAllPoints = null;
	private JLabel lbControlPoints = null;
	
	/**
	 * Static and reassigned by getLPontos, so the latest window's lists are the ones every static
	 * caller sees.
	 */
	public static RList lPontos = null;
	public static RList lControlPoints = null;
	/**
	 * Read by mouseClicked when it checks the selected command on a double click.
	 */
	private RList lComandos = null;
	
	private CenaX3D cena;
	private Rectangle tamanhoJanela;
	private JFrame janelaPonto;
	private SalvaArquivo salvaArquivo;

	/**
	 * Counters used to build default names P1, P2 and so on. They only rise until a "remove all"
	 * action resets them, so names freed by single deletions are not reused.
	 */
	public int numPonto = 0;
	private int numPontoControle = 0;

	private JButton btDeleteAllPoint = null;
	private JButton btDeleteAllControlPoint = null;

	/**
	 * View flags read by updateTrajectory. The two "showing" flags are kept mutually exclusive by
	 * the view buttons.
	 */
	public boolean isGeneratingTrajectory = false;
	public boolean isShowingControlPoints = false;
	public boolean isShowingAllPoints = false;

	private Font font;

	/**
	 * Cria a janela de pontos
	 */
	public JanelaPonto(CenaX3D cena, Rectangle tamanhoJanela) {
		// Nova Janela
		janelaPonto = new JFrame();
		// Carrega a cena X3D
		this.cena = cena;

		// Tamanho da Janela,
		this.tamanhoJanela = tamanhoJanela;

		// Carrega Classe Janela Principal
		janelaPrincipal = cena.getJanelaPrincipal();

		// The layout is fixed, so the font is set here and again per widget rather than inherited.
		font = new Font("Tahoma", Font.BOLD, 12);

		// Inicializa esta janela
		initialize();
	}

	public void PrintPonto(Ponto p) {
		// Prints name: x, y, z # alfa, beta, gama, elevacao, rotacao(owner) for debugging.
		System.out.println(p.getNomePonto() + ": " + p.getX() + ", " + p.getY()
				+ ", " + p.getZ() + " # " + p.getAlfa() + ", "
				+ p.getBeta() + ", " + p.getGama() + ", " + p.getElevacao() + ", " + p.getRotacao() + "(" + p.getOwner() + ")");
	}

	public void PrintList(RList list) {
		for (int i = 0; i < list.getItemCount(); i++) {
			Ponto p = (Ponto) list.getObjeto(i);
			PrintPonto(p);
		}
		System.out.println();
	}

	public static RList getListaDePontos() {
		return lPontos;
	}

	public static void setListaDePontos(Ponto ponto) {
		// The point's name is used as the list's display key.
		lPontos.addO(ponto.getNomePonto(), ponto);
	}


	/**
	 * This method initializes this
	 */
	private void initialize() {
		int width = 450;
		int height = 430;
		// The window is 450x430 and is centred on the given rectangle. With 1024x768 the location
		// is (512-225, 384-215) = (287, 169). The window becomes visible at the end of
		// construction.
		this.setSize(width, height);
		this.setContentPane(getJContentPane());
		this.setLocation(tamanhoJanela.width / 2 - width / 2,
				tamanhoJanela.height / 2 - height / 2);
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(
				"Figuras/larvao2.gif"));
		this.setResizable(false);
		this.setAlwaysOnTop(false);
		this.setVisible(true);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// The layout is null, so every child relies on the absolute bounds set by its factory
			// method. The left column (all points) is at x=10, the right column (control points)
			// at x=225, and the button rows fall every 40 pixels from y=160.
			jContentPane.setLayout(null);
			jContentPane.add(getLbAllPoints(), null);
			jContentPane.add(getLPontos(), null);
			jContentPane.add(getBtViewPointsAllPoints(), null);
			jContentPane.add(getBtIrAte(), null);
			jContentPane.add(getBtGravarPos(), null);
			jContentPane.add(getBtExcluirPos(), null);
			jContentPane.add(getBtRenomear(), null);
			jContentPane.add(getLbControlPoints(), null);
			jContentPane.add(getLControlPoints(), null);
			jContentPane.add(getBtViewPointsControlPoints(), null);
			jContentPane.add(getBtAddControlPoint(), null);
			jContentPane.add(getBtDelControlPoint(), null);
			jContentPane.add(getBtValidadePoints(), null);
			jContentPane.add(getBtGenerateTrajectory(), null);
			jContentPane.add(getBtSelectPoint(), null);
			jContentPane.add(getBtUp(), null);
			jContentPane.add(getBtDown(), null);
			jContentPane.add(getBtDeleteAllPoint(), null);
			jContentPane.add(getBtDeleteAllControlPoint(), null);

			// Botoes de arquivo sao criados mas nao adicionados ao painel
			getBtAbrirArq();
			// Both buttons must exist even though they are never shown, because setIdioma sets
			// their text and would otherwise dereference null.
			getBtSalvarArq();
		}
		return jContentPane;
	}

	/**
	 * This method initializes Label
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel createLabel(String text, int x, int y, int width, int height) {
		JLabel label = new JLabel();
		label.setText(text);
		label.setBounds(new Rectangle(x, y, width, height));
		label.setFont(new Font("Tahoma", Font.BOLD, 12));
		return label;
	}

	private JLabel getLbAllPoints() {
		lbAllPoints = createLabel("All Points", 55, 5, 70, 20);
		return lbAllPoints;
	}

	private JLabel getLbControlPoints() {
		lbControlPoints = createLabel("Control Points", 260, 5, 100, 20);
		return lbControlPoints;
	}

	/**
	 * This method initializes List
	 * 
	 * @return Componentes.RList
	 */
	private RList createList(int x, int y, int width, int height) {
		// The list receives this window as its constructor argument.
		RList list = new RList(this);
		list.setFont(new Font("Tahoma", Font.BOLD, 12));
		list.setBounds(new Rectangle(x, y, width, height));
		return list;
	}

	/**
	 * This method initializes lPontos
	 * 
	 * @return Componentes.RList
	 */
	private RList getLPontos() {
		lPontos = createList(10, 30, 155, 120);
		return lPontos;
	}

	private RList getLControlPoints() {
		lControlPoints = createList(225, 30, 155, 120);
		return lControlPoints;
	}

	/**
	 * This method initializes Button
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton createButton(int x, int y, int width, int height) {
		JButton button = new JButton();
		button.setBounds(new Rectangle(x, y, width, height));
		button.setFont(new Font("Tahoma", Font.BOLD, 12));
		// Every button shares this window as its listener, and actionPerformed tells them apart by
		// source identity.
		button.addActionListener(this);
		return button;
	}

	private JButton getBtViewPointsAllPoints() {
		btViewPointsAllPoints = createButton(10, 160, 155, 30);
		btViewPointsAllPoints.setText("View Points");
		return btViewPointsAllPoints;
	}

	private JButton getBtIrAte() {
		// Buttons created without text, such as this one, get their caption only from setIdioma.
		btIrAte = createButton(10, 200, 155, 30);
		return btIrAte;
	}

	private JButton getBtGravarPos() {
		btGravarPos = createButton(10, 240, 155, 30);
		return btGravarPos;
	}

	private JButton getBtExcluirPos() {
		btExcluirPos = createButton(10, 280, 155, 30);
		return btExcluirPos;
	}

	private JButton getBtRenomear() {
		btRenomear = createButton(10, 320, 155, 30);
		return btRenomear;
	}

	private JButton getBtDeleteAllPoint() {
		btDeleteAllPoint = createButton(10, 360, 155, 30);
		btDeleteAllPoint.setText("Remove All");
		return btDeleteAllPoint;
	}

	private JButton getBtViewPointsControlPoints() {
		btViewPointsControlPoints = createButton(225, 160, 155, 30);
		btViewPointsControlPoints.setText("View Points");
		return btViewPointsControlPoints;
	}

	private JButton getBtAddControlPoint() {
		btAddControlPoint = createButton(225, 200, 155, 30);
		btAddControlPoint.setText("Add CP");
		return btAddControlPoint;
	}

	private JButton getBtDelControlPoint() {
		btDelControlPoint = createButton(225, 240, 155, 30);
		btDelControlPoint.setText("Remove CP");
		return btDelControlPoint;
	}

	private JButton getBtValidadePoints() {
		btValidadePoints = createButton(225, 280, 155, 30);
		btValidadePoints.setText("Validate Points");
		return btValidadePoints;
	}

	private JButton getBtGenerateTrajectory() {
		btGenerateTrajectory = createButton(225, 320, 155, 30);
		btGenerateTrajectory.setText("Generate Trajectory");
		return btGenerateTrajectory;
	}

	private JButton getBtDeleteAllControlPoint() {
		btDeleteAllControlPoint = createButton(225, 360, 155, 30);
		btDeleteAllControlPoint.setText("Remove All");
		return btDeleteAllControlPoint;
	}

	private JButton getBtUp() {
		btUp = createButton(385, 49, 50, 24);
		// createButton set size 12; the small arrow buttons switch to size 10 to fit 50x24.
		btUp.setText("˄");
		btUp.setFont(new Font("Tahoma", Font.BOLD, 10));
		return btUp;
	}

	private JButton getBtDown() {
		btDown = createButton(385, 79, 50, 24);
		btDown.setText("˅");
		btDown.setFont(new Font("Tahoma", Font.BOLD, 10));
		return btDown;
	}

	private JButton getBtSelectPoint() {
		btSelectPoint = createButton(170, 75, 50, 24);
		btSelectPoint.setText(">>");
		btSelectPoint.setFont(new Font("Tahoma", Font.BOLD, 10));
		return btSelectPoint;
	}

	/**
	 * This method initializes btAbrirArq
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtAbrirArq() {
		if (btAbrirArq == null) {
			btAbrirArq = new JButton();
			btAbrirArq.setBounds(new Rectangle(155, 190, 150, 30));
			btAbrirArq.setFont(new Font("Tahoma", Font.BOLD, 12));
			btAbrirArq.addActionListener(this);
		}
		return btAbrirArq;
	}

	/**
	 * This method initializes btSalvarArq
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtSalvarArq() {
		if (btSalvarArq == null) {
			btSalvarArq = new JButton();
			btSalvarArq.setBounds(new Rectangle(10, 190, 135, 30));
			btSalvarArq.setFont(new Font("Tahoma", Font.BOLD, 12));
			btSalvarArq.addActionListener(this);
		}
		return btSalvarArq;
	}

	public void updateTrajectory() {
		if (isGeneratingTrajectory) {
			// A trajectory is only drawn with at least four control points. With fewer, any
			// trajectory still shown is cleared while the flag stays on, so adding points later
			// brings it back.
			if (lControlPoints.getItemCount() >= 4) {
				cena.generateTrajectory();
			} else {
				cena.clearTrajectory();
			}
		}

		// The first argument is true on the all-points path and false on the control-points path,
		// the same values the two view buttons pass. The third argument is the matching visibility
		// flag, so with both views off the control-points path is taken with false.
		if (isShowingAllPoints) {
			cena.generateGhostGripper(true, cena.ghostGripper,
					isShowingAllPoints, false);
		} else {
			cena.generateGhostGripper(false, cena.ghostGripper,
					isShowingControlPoints, false);
		}
	}

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == btExcluirPos) {
			Ponto p = (Ponto) JanelaPonto.lPontos.getObjetoSel();
			boolean hasControlPoint = false;

			for (int i = 0; i < JanelaPonto.lControlPoints.getItemCount(); i++) {
				Ponto tmp = (Ponto) JanelaPonto.lControlPoints.getObjeto(i);
				// First pass only decides whether to warn: it looks for a control point whose
				// owner matches the selected point's name.
				if (tmp.getOwner() == p.getNomePonto()) {
					hasControlPoint = true;
					break;
				}
			}

			// showConfirmDialog returns 1 (No) to abort. Yes, or closing the dialog (-1), goes on
			// with the removal.
			if (hasControlPoint
					&& 1 == JOptionPane
							.showConfirmDialog(
									null,
									"Existem pontos de controle que utilizam esse ponto.\nSe continuar a remoção, eles serão removidos.\nDeseja continuar a remoção?",
									"Atenção", JOptionPane.YES_OPTION)) {
				return;
			}

			for (int i = 0; i < lControlPoints.getItemCount(); i++) {
				Ponto tmp = (Ponto) lControlPoints.getObjeto(i);
				if (p.getNomePonto() == tmp.getOwner()) {
					lControlPoints.remove(i);
					// Removing shifts later items down, so the scan restarts from index 0 after
					// each hit until no owned control point remains.
					i = -1;
				}
			}

			JanelaPonto.lPontos.removeSel();
			// Selects the last remaining point. With an empty list this asks for index -1.
			JanelaPonto.lPontos.select(JanelaPonto.lPontos.getItemCount() - 1);
			
			updateTrajectory();
		} else if (e.getSource() == btViewPointsControlPoints) {
			if (isShowingControlPoints == false) {
				btViewPointsControlPoints.setText("Hide Points");
			} else {
				btViewPointsControlPoints.setText("View Points");
			}
			// Each view button flips its caption and flag. Turning one view on switches the other
			// off and resets its caption, so at most one set of ghost points is requested at a
			// time.
			isShowingControlPoints = !isShowingControlPoints;
			if(isShowingControlPoints) {
				isShowingAllPoints = false;
				btViewPointsAllPoints.setText("View Points");
			}

			cena.generateGhostGripper(false, cena.ghostGripper, isShowingControlPoints, false);
		} else if(e.getSource() == btViewPointsAllPoints) {
			if (isShowingAllPoints == false) {
				btViewPointsAllPoints.setText("Hide Points");
			} else {
				btViewPointsAllPoints.setText("View Points");
			}
			isShowingAllPoints = !isShowingAllPoints;
			if(isShowingAllPoints) {
				isShowingControlPoints = false;
				btViewPointsControlPoints.setText("View Points");
			}
			cena.generateGhostGripper(true, cena.ghostGripper, isShowingAllPoints, false);
		} else if(e.getSource() == btUp) {
			int index = lControlPoints.getSelectedIndex();
			// Covers no selection (-1) and the first item, so index-1 is always a valid neighbour.
			if (index <= 0) {
				return;
			}

			Object atual = lControlPoints.getObjetoSel();
			Object ant = lControlPoints.getObjeto(index - 1);

			// The two addOnoIndice calls place the selected point at index-1 and its predecessor
			// at index, then the selection follows the moved point.
			lControlPoints.addOnoIndice(((Ponto) atual).getNomePonto(), atual, index - 1);
			lControlPoints.addOnoIndice(((Ponto) ant).getNomePonto(), ant, index);

			lControlPoints.select(index - 1);

			updateTrajectory();
		} else if(e.getSource() == btDown) {
			int index = lControlPoints.getSelectedIndex();
			// No selection or the last item returns early, so index+1 stays in range.
			if(index == -1 || index == lControlPoints.getItemCount() - 1) {
				return;
			}

			Object atual = lControlPoints.getObjetoSel();
			Object pos = lControlPoints.getObjeto(index + 1);

			lControlPoints.addOnoIndice(((Ponto) atual).getNomePonto(), atual, index + 1);
			lControlPoints.addOnoIndice(((Ponto) pos).getNomePonto(), pos, index);

			lControlPoints.select(index + 1);

			updateTrajectory();
		} else if (e.getSource() == btSelectPoint || e.getSource() == btAddControlPoint) {
			if (lPontos.getSelectedIndex() == -1) {
				JOptionPane.showMessageDialog(null,
						"Selecione um ponto da lista!", "Erro",
						JOptionPane.ERROR_MESSAGE);
				return;
			}

			String nomePonto = "";

			Ponto p = (Ponto) lPontos.getObjetoSel();

			// The counter is advanced until the name is unused in the control list. With the
			// counter at 2 and P3 already present, it tries P3, then settles on P4.
			do {
				numPontoControle++;
				nomePonto = "P" + numPontoControle;
			} while (verificaPontosDeControle(nomePonto) != -1);

			// The control point copies position and angles and records the source point's name as
			// owner, which removal and renaming use to find it.
			Ponto ponto = new Ponto(nomePonto, p.getEixo(), p.getAngulos());
			ponto.setOwner(p.getNomePonto());

			lControlPoints.addO(ponto.getNomePonto(), ponto);

			lControlPoints.select(lControlPoints.getItemCount() - 1);
			// Advances the source selection by one so repeated clicks append consecutive recorded
			// points.
			lPontos.select(lPontos.getSelectedIndex() + 1);

			updateTrajectory();
		} else if (e.getSource() == btDelControlPoint) {
			lControlPoints.removeSel();
			lControlPoints.select(lControlPoints.getItemCount() - 1);

			// Called with visibility false before updateTrajectory redraws according to the
			// current view flags.
			cena.generateGhostGripper(false, cena.ghostGripper, false, false);

			updateTrajectory();
		} else if (e.getSource() == btGenerateTrajectory) {
			// Unlike updateTrajectory, this toggle draws without checking the four-point minimum.
			if (isGeneratingTrajectory == false) {
				cena.generateTrajectory();
				btGenerateTrajectory.setText("Hide Trajectory");
			} else {
				cena.clearTrajectory();
				btGenerateTrajectory.setText("Generate Trajectory");
			}
			isGeneratingTrajectory = !isGeneratingTrajectory;
		} else if (e.getSource() == btValidadePoints) {
			// The same call as the control-points view, but with the last argument set to true.
			cena.generateGhostGripper(false, cena.ghostGripper, true,true);
		}else if (e.getSource() == btGravarPos) {
			String nomePonto = "";

			// Names are picked the same way as for control points, but checked against the
			// recorded list.
			do {
				numPonto++;
				nomePonto = "P" + numPonto;
			} while (verificaPontos(nomePonto) != -1);

			// Captures the scene's current position and angles as a new recorded point and selects
			// it.
			Ponto xyz = new Ponto(nomePonto, cena.getEixo(), cena.getAngulos());
			lPontos.addO(nomePonto, xyz);
			lPontos.select(lPontos.getItemCount() - 1);

			// A redraw is only needed while the all-points view is on, because the new point is
			// not in the control list.
			if(isShowingAllPoints) {
				updateTrajectory();
			}
		}
		// Renomear ponto
		else if (e.getSource() == btRenomear) {
			try {
				Ponto xyz = (Ponto) lPontos.getObjetoSel();
				if (xyz != null) {
					String nomePonto = JOptionPane.showInputDialog(
							"Nome do Ponto:", xyz.getNomePonto());
					// A null result means the dialog was cancelled. Re-entering the current name
					// also finds that point itself and is rejected as a duplicate.
					if (nomePonto == null) {
						// Renomeacao cancelada
					} else if (verificaPontos(nomePonto) != -1) // Nome já existente
						JOptionPane.showMessageDialog(null,
								"Nome já existente!", "Erro",
								JOptionPane.ERROR_MESSAGE);
					else {
						// Checa os pontos de controle e muda o nome do dono se
						// necessário
						for (int i = 0; i < lControlPoints.getItemCount(); i++) {
							Ponto tmp = (Ponto) lControlPoints.getObjeto(i);
							// Owners are updated before the point is replaced, while xyz still
							// carries the old name to compare against.
							if (tmp.getOwner() == xyz.getNomePonto())
								tmp.setOwner(nomePonto);
						}

						// A new Ponto is built because only the name changes. It is written back
						// at the selected index with the new name as its key.
						xyz = new Ponto(nomePonto, xyz.getEixo(),
								xyz.getAngulos());
						lPontos.addOnoIndice(nomePonto, xyz,
								lPontos.getSelectedIndex());
					}
				}
			} catch (ArrayIndexOutOfBoundsException ex) {
				// An ArrayIndexOutOfBoundsException from the selection lookups is reported as "no
				// point selected".
				JOptionPane.showMessageDialog(null,
						"Nenhum ponto selecionado!", "Erro",
						JOptionPane.ERROR_MESSAGE);
			}
		}
		// Ir ate !
		else if (e.getSource() == btIrAte) {
			try {
				Ponto xyz = (Ponto) lPontos.getObjetoSel();
				if (xyz != null) {
					// Moves the scene to the stored angles, then advances the selection and wraps
					// to the first point after the last. With 3 points and index 2 selected, index
					// 0 becomes selected, so repeated clicks cycle through the recorded points.
					cena.setAngulos(xyz.getAngulos());
				}
				if (lPontos.getSelectedIndex() >= lPontos.getItemCount() - 1)
					lPontos.select(0);
				else
					lPontos.select(lPontos.getSelectedIndex() + 1);
			} catch (ArrayIndexOutOfBoundsException ex) {
				JOptionPane.showMessageDialog(null,
						"Nenhum ponto selecionado!", "Erro",
						JOptionPane.ERROR_MESSAGE);
			}
		}
		else if(e.getSource() == btDeleteAllPoint) {
			// Uses the same "1 means No" rule as the single removal, but asks every time.
			if (1 == JOptionPane.showConfirmDialog(null,
						"Todos os pontos de controle também serão removidos. Deseja continuar a remoção?", "Atenção",
						JOptionPane.YES_OPTION))
				return;

			lControlPoints.removeAllObjeto();
			lPontos.removeAllObjeto();
			// Both counters restart, so new names begin again at P1.
			numPonto = 0;
			numPontoControle = 0;

			updateTrajectory();
		} else if (e.getSource() == btDeleteAllControlPoint) {
			lControlPoints.removeAllObjeto();
			numPontoControle = 0;

			updateTrajectory();
		}
		else if (e.getSource() == btSalvarArq) {
			// Reuses the dialog while it is still visible. Otherwise, or the first time, a new one
			// is built with the current language from the main window.
			if (salvaArquivo != null) {
				if (!salvaArquivo.isVisible()) {
					salvaArquivo = new SalvaArquivo(cena, tamanhoJanela,
							"Salvar Pontos");
					salvaArquivo.setIdioma(cena.getJanelaPrincipal().getIdioma());
				}
			} else {
				salvaArquivo = new SalvaArquivo(cena, tamanhoJanela,
						"Salvar Pontos");
				salvaArquivo.setIdioma(cena.getJanelaPrincipal().getIdioma());
			}
		}
		// Abrir arquivo
		else if (e.getSource() == btAbrirArq) {
			// Same reuse rule as saving, with the load title.
			if (salvaArquivo != null) {
				if (!salvaArquivo.isVisible()) {
					salvaArquivo = new SalvaArquivo(cena, tamanhoJanela,
							"Carregar Pontos");
					salvaArquivo.setIdioma(cena.getJanelaPrincipal().getIdioma());
				}
			} else {
				salvaArquivo = new SalvaArquivo(cena, tamanhoJanela,
						"Carregar Pontos");
				salvaArquivo.setIdioma(cena.getJanelaPrincipal().getIdioma());
			}
		}
	}

	// Verifica se já existe nomePonto no list, retorna -1 caso não exista ou a
	// posição do nomePonto na lista, caso exista um existente
	private int verificaPontos(String nomePonto) {
		// Linear search by exact, case-sensitive name, returning the first matching index or -1.
		// Callers use -1 to mean the name is free.
		Integer numPontos = lPontos.getItemCount();
		for (int i = 0; i < numPontos; i++) {
			Ponto ponto = (Ponto) lPontos.getObjeto(i);
			if (nomePonto.equals(ponto.getNomePonto()))
				return i;
		}
		return -1;
	}

	// Verifica se já existe nomePonto no list de pontos de controle, retorna -1 caso não exista ou a
	// posição do nomePonto na lista, caso exista um existente
	private int verificaPontosDeControle(String nomePonto) {
		// Same search over the control-point list, which has its own name space, so a recorded P1
		// and a control P1 can coexist.
		Integer numPontos = lControlPoints.getItemCount();
		for (int i = 0; i < numPontos; i++) {
			Ponto ponto = (Ponto) lControlPoints.getObjeto(i);
			if (nomePonto.equals(ponto.getNomePonto()))
				return i;
		}
		return -1;
	}

	 public void readableFieldChanged(X3DFieldEvent evt) {
	 }

	// Altera o idioma das interfaces
	public void setIdioma(String idioma) {
		// Only "Portugues" and "Ingles" are recognised, and any other value leaves every caption
		// unchanged. Captions set in the factory methods, such as View Points and Remove All, are
		// not translated.
		if (idioma.equals("Portugues")) {
			this.setTitle("Pontos");
			btIrAte.setText("Ir Até...");
			btRenomear.setText("Renomear");
			btSalvarArq.setText("Salvar Arquivo...");
			btAbrirArq.setText("Carregar Arquivo...");
			btGravarPos.setText("Gravar Posição");
			btExcluirPos.setText("Excluir Posição");
		}

		if(idioma.equals("Ingles")) {
			this.setTitle("Points");
			btIrAte.setText("Go to...");
			btRenomear.setText("Rename");
			btSalvarArq.setText("Save File...");
			btGravarPos.setText("Record Position");
			btExcluirPos.setText("Delete Position");
			btAbrirArq.setText("Open File...");
		}
	}

	public void mouseClicked(MouseEvent e) {
		// On a double click, the selected command is turned into a program line appended to
		// txtProg: "GP name;" for a known point, "WT ms;" for a non-negative wait, or "RB;".
		if (e.getClickCount() == 2) {
			if (lComandos.getSelectedItem().equals("Go Position")) {
				String posicao = JOptionPane.showInputDialog("Go To Position: ");

				if (posicao != null) {
					if (verificaPontos(posicao) == -1) // se nomePonto não
														// corresponde a nenhum
														// ponto cadastrado
						JOptionPane.showMessageDialog(null,
								"Posição Inválida!", "Erro",
								JOptionPane.ERROR_MESSAGE);
					else
						txtProg.append("GP " + posicao + ";\n");
				}
			}

			if (lComandos.getSelectedItem().equals("Wait")) {
				String tempo = JOptionPane
						.showInputDialog("Tempo (em milissegundos)");
				// The input is parsed as an integer. Negative values are rejected, and zero is
				// accepted.
				if (Integer.parseInt(tempo) < 0) // Se o tempo menor que zero
					JOptionPane.showMessageDialog(null, "Tempo Inválido!"
							, "Erro", JOptionPane.ERROR_MESSAGE);
				else
					txtProg.append("WT " + tempo + ";\n");
			}

			if (lComandos.getSelectedItem().equals("Ring Bell"))
				txtProg.append("RB;\n");
		}
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}
}
