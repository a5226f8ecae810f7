/*
 * Shows a task's name, description and objective in a read-only text area inside a fixed window at
 * the left edge of the screen, with a button that hides the window. The constructor builds desc
 * before initialize() runs, because getJContentPane() reads it when it creates the text area.
 * setIdioma then relies on the button created there.
 */
package ELearning;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import garmelia.CenaX3D;

public class JanelaDescricao extends JFrame implements ActionListener{

    private CenaX3D cena;
    private Rectangle tamanhoJanela;
    private JPanel jContentPane = null;
    private JButton btContinuar = null;
    private JTextArea taDescricao = null;
    JScrollPane scrollPane;
    String desc;
    
    public JanelaDescricao(CenaX3D cena, String nome, String descricao, String objetivo, Rectangle tamanhoJanela) {
    	
    	this.cena = cena;
        this.tamanhoJanela = tamanhoJanela;
        desc = "Nome: " + nome + "\n\n" + "Descrição: " + descricao + "\n\n" + "Objetivo: " + objetivo;
    	initialize();
    }

    private void initialize() {
        this.setSize(500, 290);
        // Width minus itself is always 0, so the window sits at the left edge, 50 pixels down.
        this.setLocation(tamanhoJanela.width - tamanhoJanela.width, 50);
        this.setContentPane(getJContentPane());
        this.setIconImage(Toolkit.getDefaultToolkit().getImage("Figuras/larvao2.gif"));
        this.setAlwaysOnTop(true);
        this.setResizable(false);
        this.setVisible(true);
    }

	private JPanel getJContentPane() {
		if (jContentPane == null) {

			taDescricao = new JTextArea(desc);
			taDescricao.setFont(new Font("Tahoma", Font.BOLD, 14));
			taDescricao.setBackground(Color.BLACK);
	        // Disabled, the area accepts no edits and draws its text in the disabled colour.
	        taDescricao.setEnabled(false);
			scrollPane = new JScrollPane(taDescricao);
			scrollPane.setBounds(new Rectangle(10, 10, 470, 200));
			
			btContinuar = new JButton("Continuar");
			btContinuar.setBounds(new Rectangle(170, 220, 145, 30));
			btContinuar.setFont(new Font("Tahoma", Font.BOLD, 14));
			btContinuar.addActionListener(this);
			
			jContentPane = new JPanel();
			// With no layout manager, the scroll pane and button keep exactly the bounds set
			// above.
			jContentPane.setLayout(null);
			jContentPane.add(scrollPane);
			jContentPane.add(btContinuar);
		}
		return jContentPane;
	}
	
	/**
	 * Any other language name leaves the title and button text unchanged.
	 */
	public void setIdioma(String idioma) {
		if(idioma.equals("Portugues")){
			 this.setTitle("Janela Descrição");
			 btContinuar.setText("Continuar");
		}
		
		if(idioma.equals("Ingles")){
			this.setTitle("Window Description");
			btContinuar.setText("Continue");
		}
		
	}
	
	/**
	 * Only btContinuar registers this listener. The window is hidden, not disposed, so it can be
	 * shown again.
	 */
	public void actionPerformed(ActionEvent evt) {
        this.setVisible(false);
    }
	
}
