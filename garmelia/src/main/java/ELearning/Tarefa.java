/*
 * Lets the user pick a task file from the TSK folder and loads it into the scene. The constructor
 * builds and shows a small always-on-top frame whose combo box lists the .tsk files. Pressing
 * Carregar runs carregarTarefa, which hides the frame, asks for a user name and clears the
 * objects, saved program and points. It then reads the file line by line, sending each
 * four-character tag to public fields, to the metric and window-lock flag arrays, or to object
 * loads. Only after the whole file is read does it create the Cronometro, JanelaDescricao and
 * Metricas windows from the parsed values. setIdioma relabels components built in the constructor.
 */
package ELearning;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import garmelia.CenaX3D;
import garmelia.JanelaPonto;
import garmelia.JanelaPrograma;

public class Tarefa extends JFrame implements ActionListener {

	private JPanel      jContentPane        = null; // Painel
	private JButton     btSalvar            = null; // Salvar
	private JButton     btCarregar          = null; // Carregar
	private JButton     btCancelar          = null; // Cancelar
	private JLabel      lblNome             = null; // Nome
	private JLabel      lblNome2            = null; // Pontos
	private JLabel      lblNome3            = null; // Programa
	private JTextField  txtNome             = null; // Nome
	private JComboBox   cbNome              = null; // Nome
	
	/**
	 * Parent window size, used to place this frame and passed on to the Cronometro and
	 * JanelaDescricao created after a load.
	 */
	private Rectangle   tamanhoJanela;
	
	/**
	 * Scene through which the loader reaches jp (object, program and point windows) and the main
	 * window's object loader.
	 */
	private CenaX3D     cena;

	public JanelaDescricao jdescricao;
	public Cronometro   cronometro;
	public Metricas     metric;
	
	/**
	 * Starts empty and is replaced by the dialog result on each load; it is null if that dialog is
	 * cancelled.
	 */
	public String       nomeUsuario = "";
	public String       nome;
	public String       nomeObjeto;
	public String       descricao;
	/**
	 * posicao, orientacao and deitado are built by appending each #GP:, #GO: or #UD: value with a
	 * leading space, so several lines of one tag accumulate; carregarTarefa empties them first.
	 */
	public String       posicao;
	public String       orientacao;
	public String       deitado;
	/**
	 * Set only by a PPO or POO token in #ME:, so a load without one keeps "0" or the value from an
	 * earlier load.
	 */
	public String       folgaPosicao      = "0";
	public String       folgaOrientacao   = "0";
	/**
	 * One flag per metric code in #ME:, index 0 to 12 in the order TDP, TET, CPR, NPG, PPO, POO,
	 * NCD, EDM, DMV, CES, COT, NMA, NTP; 1 means the code was listed.
	 */
	public int[]        metricas;
	/**
	 * One flag per window code in #BW:, index 0 to 15 from JCD to JSJ; a file without #BW: leaves
	 * all sixteen at 0.
	 */
	public int[]        bloqueio;

	
	/**
	 * Método Construtor 
	 * @param cena, tamanhoJanela
	 */
	public Tarefa(CenaX3D cena,Rectangle tamanhoJanela) {
		this.cena   = cena;
		this.tamanhoJanela = tamanhoJanela;
		initialize();
	}

	
	/**
	 * Método responsável por ajustar o tamanho e layout da tela.
	 *
	 */
	private void initialize() {
		this.setSize(330, 200);
		// Places the frame relative to the far corner of the given size: for 1024x768 it lands at
		// (659, 303), 365 px from the right edge and 465 from the bottom.
		this.setLocation(tamanhoJanela.width-365,tamanhoJanela.height-465);
		this.setContentPane(getJContentPane());
		this.setIconImage(Toolkit.getDefaultToolkit().getImage
				("Figuras/larvao2.gif"));
		this.setAlwaysOnTop(true);
		this.setVisible(true);
	}

	
	/**
	 * Método responsavel por configurar os botões e Paineis.
	 * @return jContentPane
	 */
	private JPanel getJContentPane() {
		// Built once; later calls return the same panel.
		if (jContentPane == null) {
			btSalvar = new JButton("Salvar");
			btSalvar.setBounds(new Rectangle(5,130,145,30));
			btSalvar.setFont(new Font("Tahoma",Font.BOLD,14));
			btSalvar.addActionListener(this);		
			
			btCarregar = new JButton("Carregar");
			btCarregar.setBounds(new Rectangle(5,130,145,30));
			btCarregar.setFont(new Font("Tahoma",Font.BOLD,14));
			btCarregar.addActionListener(this);		
			
			btCancelar = new JButton("Cancelar");
			btCancelar.setBounds(new Rectangle(155,130,145,30));
			btCancelar.setFont(new Font("Tahoma",Font.BOLD,14));
			btCancelar.addActionListener(this);
			
			lblNome    = new JLabel("Nome");
			lblNome.setBounds(new Rectangle(5,50,65,20));	
			lblNome.setFont(new Font("Tahoma",Font.BOLD,14));
			
			lblNome2   = new JLabel("Pontos");
			lblNome2.setBounds(new Rectangle(5,100,75,20));	
			lblNome2.setFont(new Font("Tahoma",Font.BOLD,14));
			
			lblNome3   = new JLabel("Programa");
			lblNome3.setBounds(new Rectangle(5,150,75,20));	
			lblNome3.setFont(new Font("Tahoma",Font.BOLD,14));
			
			txtNome    = new JTextField();
			txtNome.setBounds(new Rectangle(80,50,220,30));
			txtNome.setFont(new Font("Tahoma",Font.BOLD,14));
			
			jContentPane = new JPanel();
			// Null layout, so every component relies on its setBounds rectangle; only the label,
			// the Carregar button, the combo and the Cancelar button are added.
			jContentPane.setLayout(null);
			jContentPane.add(lblNome, null);
			jContentPane.add(btCarregar, null);
			jContentPane.add(getcbNome(), null);
			jContentPane.add(btCancelar, null);
		}
		return jContentPane;
	}
	
	
	/**
	 * Método respónsavel por possibilitar a seleção do arquivos desejados.
	 * @return cbNome
	 */
	private JComboBox getcbNome(){
		if(cbNome == null){
			cbNome = new JComboBox();
			cbNome.setBounds(new Rectangle(80,50,220,20));
			cbNome.setFont(new Font("Tahoma", Font.BOLD, 14));
			// Relative path, resolved against the working directory; list returns null when it is
			// not a readable directory, and the loop guard turns that into an empty combo.
			File f = new File("TSK");
			String[] files = f.list(new FilenameFilter(){
				public boolean accept(File dir, String name){
					// Case-sensitive suffix match, so a name ending in ".TSK" is not listed.
					return name.endsWith(".tsk");
				}
			});
			for (int i = 0; files != null && i < files.length; i++){
				cbNome.addItem(files[i]);
			}
			// Selection events also reach actionPerformed but match neither button, so choosing a
			// file loads nothing until Carregar is pressed.
			cbNome.addActionListener(this);
		}
		return cbNome;
	}
	
	
	/**
	 * Método reponsável por alterar o idioma da mensagem.
	 * @param idioma
	 */
	public void setIdioma(String idioma){
		// Only these two values change the texts; any other value leaves the current labels as
		// they are.
		if(idioma.equals("Portugues")){
			this.setTitle("Carrega Tarefa");
			btCarregar.setText("Carregar");
			btCancelar.setText("Cancelar");
			lblNome.setText("Nome");
		}
		if(idioma.equals("Ingles")){
			this.setTitle("Load Task");
			btCarregar.setText("Load");
			btCancelar.setText("Cancel");
			lblNome.setText("Name");
		}
	}
	
	
	/**
	 * Loads the file chosen in cbArquivo from the TSK folder into this object's public fields,
	 * then creates the dependent windows; an IOException at any point skips those windows.
	 */
	private void carregarTarefa(JComboBox cbArquivo) {
		
		BufferedReader in = null;
		try {
				
			this.setVisible(false);
			
			// The prompt language comes from the label text, which setIdioma sets and
			// actionPerformed blanks after every load or cancel; a blank label is not "Nome", so a
			// later load from this frame prompts in English unless setIdioma runs again.
			if("Nome".equals(lblNome.getText()))
				nomeUsuario = JOptionPane.showInputDialog("Nome do usuário: ");
			else
				nomeUsuario = JOptionPane.showInputDialog("Username: ");
								
			in = new BufferedReader(new FileReader
					("TSK/"+cbArquivo.getSelectedItem()));
			// Reset here because the #GP:, #GO: and #UD: branches append; without it a second load
			// would keep the first task's values.
			descricao   = new String("");
			String objetivo      = new String(""); 
			nome        = new String("");
			nomeObjeto  = new String("");
			posicao     = new String("");
			orientacao  = new String("");
			deitado     = new String("");
	
			// Fresh all-zero arrays on every load, sized to the 13 metric and 16 window codes.
			metricas    = new int[13];
			bloqueio    = new int[16];
						
			// Objects, saved program text and point list (with its name counter) are cleared before
			// parsing, each only when its window exists, so the task builds on an empty state.
			if (cena.jp.getJanelaObj()!=null) 
				cena.jp.getJanelaObj().RemoveObjetos();
			if(cena.jp.getJanelaProg() != null) {
				cena.jp.getJanelaProg();
				JanelaPrograma.setTxtProgSave("");
			}
			if(cena.jp.getJanelaPonto() !=null) {
				cena.jp.getJanelaPonto().numPonto = 0;
				JanelaPonto.getListaDePontos().removeAllObjeto();
			}
			
			// Reads while the reader reports input ready, which for a file holds until its end.
			while (in.ready())
			{
				
				String str = in.readLine();
				
				// Blank lines carry no tag and are skipped.
				if (!str.equals("")){
					
					if(str.length() >= 1){
						// A line starting with "$" is dropped and the following line is parsed in
						// its place; only one line is dropped, so a second "$" line right after is
						// parsed as is and matches no tag.
						if (str.substring(0,1).equals("$")){
							in.ready();
							str = in.readLine();
						}	
					}
					
					// Each check below tests the same str in turn rather than as alternatives;
					// after #GD: or #GE:, str holds the last line they consumed, so the remaining
					// checks also run on that line.
					if(str.length() >= 5){
						// Tags are four characters followed by one space, so the value starts at
						// index 5; a tag line with nothing after it is skipped.
						if (str.substring(0,4).equals("#NT:")){ //Titulo
							// Plain assignment, so a later #NT: line replaces an earlier title.
							nome = str.substring(5);
						}
					}
					if(str.length() >= 5){	
						if (str.substring(0,4).equals("#GD:")){ //Solicitação do Usuário
							descricao = str.substring(5) + "\n";
							// The body runs before the test, so at least one more line is always
							// appended, even when the first line already ends with ".". Collection
							// stops after a line ending in "." or after an empty line, or the end of
							// the file, has been appended.
							do {
								if (str.equals("")) break;
								in.ready();
								str = in.readLine();
								if (str == null) str = "";
								descricao = descricao + str + "\n";
							}
							while((str.length() < 1) || (str.substring(str.length() - 1,str.length()).equals(".")==false));
						}
					}
					if(str.length() >= 5){
						if (str.substring(0,4).equals("#GE:")){ //Objetivo do Experimento
						// Collected by the same rule as #GD:; objetivo is local and reaches only
						// JanelaDescricao.
						objetivo = str.substring(5) + "\n";
						do {
							if (str.equals("")) break;
							in.ready();
							str = in.readLine();
							if (str == null) str = "";
							objetivo = objetivo + str + "\n";
						}
						while((str.length() < 1) || (str.substring(str.length() - 1,str.length()).equals(".")==false));	
						}
					}
					if(str.length() >= 4){
						if (str.substring(0,4).equals("#ME:")){ //Métricas de Experimento
							int x = 5;
							// Flags are cleared per #ME: line, so when a file has several such
							// lines only the last one counts.
							for (int i = 0; i<13; i++)
								metricas[i] = 0;	
							// Each metric token is three letters followed by two separator
							// characters, so x moves by 5. The loop stops when the character two
							// places before x is ".". For example, in "#ME: TDP, TET." TDP is read
							// at 5 and TET at 10, and at x=15 the character at 13 is "." so
							// parsing ends. A line without the final "." gets one, and a code not
							// listed is skipped as one token.
							if (!str.endsWith(".")) str = str + ".";
							while(x-2 < str.length() && str.substring(x-2,x-1).equals(".") ==false){
								int inicio = x;
								if(!str.substring(x-2,x-1).equals(".")){
								if (str.length() >= x+3){
								if (str.substring(x,x+3).equals("TDP")){
									metricas[0] = 1;
									x = x+5;}}}
								if(!str.substring(x-2,x-1).equals(".")){
								if (str.length() >= x+3){
								if (str.substring(x,x+3).equals("TET")){
									metricas[1] = 1;
									x = x+5;}}}
								if(!str.substring(x-2,x-1).equals(".")){
								if (str.length() >= x+3){
								if (str.substring(x,x+3).equals("CPR")){
									metricas[2] = 1;
									x = x+5;}}}
								if(!str.substring(x-2,x-1).equals(".")){
								if (str.length() >= x+3){
								if (str.substring(x,x+3).equals("NPG")){
									metricas[3] = 1;
									x = x+5;}}}
								 if(!str.substring(x-2,x-1).equals(".")){
								// PPO and POO carry a two-character value: "#ME: PPO 05, TDP."
								// reads PPO at 5, takes "05" from 9 to 11 and moves x by 4 and 4
								// to 13; TDP at 13 is matched on the next pass, because its check
								// comes earlier in the sequence.
								if (str.length() >= x+7){
								if (str.substring(x,x+3).equals("PPO")){
									metricas[4] = 1;
									x = x+4;
									folgaPosicao = str.substring(x,x+2);
									x = x+4;}}}
								if(!str.substring(x-2,x-1).equals(".")){
								if (str.length() >= x+7){
								if (str.substring(x,x+3).equals("POO")){
									metricas[5] = 1;
									x = x+4;
									folgaOrientacao = str.substring(x,x+2);
									x = x+4;}}}
								if(!str.substring(x-2,x-1).equals(".")){
								if (str.length() >= x+3){
								if (str.substring(x,x+3).equals("NCD")){
									metricas[6] = 1;
									x = x+5;}}}
								if(!str.substring(x-2,x-1).equals(".")){
								if (str.length() >= x+3){
								if (str.substring(x,x+3).equals("EDM")){
									metricas[7] = 1;
									x = x+5;}}}
								if(!str.substring(x-2,x-1).equals(".")){
								if (str.length() >= x+3){
								if (str.substring(x,x+3).equals("DMV")){
									metricas[8] = 1;
									x = x+5;}}}
								if(!str.substring(x-2,x-1).equals(".")){
								if (str.length() >= x+3){
								if (str.substring(x,x+3).equals("CES")){
									metricas[9] = 1;
									x = x+5;}}}
								if(!str.substring(x-2,x-1).equals(".")){
								if (str.length() >= x+3){
								if (str.substring(x,x+3).equals("COT")){
									metricas[10] = 1;
									x = x+5;}}}
								if(!str.substring(x-2,x-1).equals(".")){
								if (str.length() >= x+3){
								if (str.substring(x,x+3).equals("NMA")){
									metricas[11] = 1;
									x = x+5;}}}
								if(!str.substring(x-2,x-1).equals(".")){
								if (str.length() >= x+3){
								if (str.substring(x,x+3).equals("NTP")){
									metricas[12] = 1;
									x = x+5;}}}
								// A position matching no code still advances one token, so the
								// loop cannot stall.
								if (x == inicio) x = x+5;
							}
						}
					}
					if(str.length() >= 4){
						if (str.substring(0,4).equals("#BW:")){ //Bloqueio de Janelas
							int x = 5;
							// Cleared per #BW: line, so the last such line decides the flags.
							for (int i = 0; i<16; i++)
								bloqueio[i] = 0;	
							
							if (!str.endsWith(".")) str = str + ".";
							// Same token walk as #ME:, with sixteen value-free codes: "#BW: JOB,
							// JPR." sets bloqueio[2] at 5 and bloqueio[3] at 10 in one pass, and
							// at x=15 the "." at 13 ends the loop.
							while(x-2 < str.length() && str.substring(x-2,x-1).equals(".") ==false){
								int inicio = x;
								if(!str.substring(x-2,x-1).equals(".")){
									if (str.length() >= x+3){
										if (str.substring(x,x+3).equals("JCD")){
											bloqueio[0] = 1;
											x = x+5;}}}
										if (str.length() >= x+3){
										if (str.substring(x,x+3).equals("JCI")){
											bloqueio[1] = 1;
											x = x+5;}}
										if (str.length() >= x+3){
										if (str.substring(x,x+3).equals("JOB")){
											bloqueio[2] = 1;
											x = x+5;}}
										if (str.length() >= x+3){
										if (str.substring(x,x+3).equals("JPR")){
											bloqueio[3] = 1;
											x = x+5;}}
										if (str.length() >= x+3){
										if (str.substring(x,x+3).equals("JPA")){
											bloqueio[4] = 1;
											x = x+5;}}
										 if(str.length() >= x+3){
										if (str.substring(x,x+3).equals("JPO")){
											bloqueio[5] = 1;
											x = x+5;}}
										 if(str.length() >= x+3){
										if (str.substring(x,x+3).equals("JCP")){
											bloqueio[6] = 1;
											x = x+5;}}
										 if(str.length() >= x+3){
										if (str.substring(x,x+3).equals("JCR")){
											bloqueio[7] = 1;
											x = x+5;}}
										if(str.length() >= x+3){
										if (str.substring(x,x+3).equals("JCO")){
											bloqueio[8] = 1;
											x = x+5;}}
										if(str.length() >= x+3){
										if (str.substring(x,x+3).equals("JCJ")){
											bloqueio[9] = 1;
											x = x+5;}}
										if( str.length() >= x+3){
										if (str.substring(x,x+3).equals("COL")){
											bloqueio[10] = 1;
											x = x+5;}}
										if(str.length() >= x+3){
										if (str.substring(x,x+3).equals("PRE")){
											bloqueio[11] = 1;
											x = x+5;}}
										if(str.length() >= x+3){
										if (str.substring(x,x+3).equals("JSP")){
											bloqueio[12] = 1;
											x = x+5;}}
										if(str.length() >= x+3){
										if (str.substring(x,x+3).equals("JSR")){
											bloqueio[13] = 1;
											x = x+5;}}
										if(str.length() >= x+3){
										if (str.substring(x,x+3).equals("JSO")){
											bloqueio[14] = 1;
											x = x+5;}}
										if(str.length() >= x+3){
										if (str.substring(x,x+3).equals("JSJ")){
											bloqueio[15] = 1;
											x = x+5;}}			
										if (x == inicio) x = x+5;
							}
						}
					}
					if(str.length() >= 5){
						if (str.substring(0,4).equals("#FO:")){ //carrega arquivo de Objetos
							// The text after the tag is passed unchanged as the file argument,
							// with 1 and a null name, after testasalva2 runs with "Carregar
							// Objetos".
							cena.getJanelaPrincipal().testasalva2("Carregar Objetos");
							String novoNome = null;
							cena.getJanelaPrincipal().getsalvaArquivo().carregarObjetos(str.substring(5),1,novoNome);}
					}
					if(str.length() >= 4){
						if (str.substring(0,4).equals("#HO:")){ //carrega arquivo de Objetos
							// Expects a quoted name from index 6: in #HO: "Cubo" arq the
							// characters up to the closing quote at 10 form the name, num+2 skips
							// the quote and the space, and "arq" from 12 is passed with 0 and the
							// name.
							int num = 6;
								while(str.substring(num,num+1).equals("\"") != true){
									nomeObjeto = nomeObjeto + str.substring(num,num+1);
									num++;
								}
							num = num + 2;

							cena.getJanelaPrincipal().getsalvaArquivo().carregarObjetos(str.substring(num),0,nomeObjeto); 
							// Cleared so the next #HO: line builds its name from empty.
							nomeObjeto = "";
						}
					}
					if(str.length() >= 5){
						if (str.substring(0,4).equals("#GP:")){ //Posição
							// For example "#GP: 10 20" then "#GP: 5" gives " 10 20 5".
							posicao = posicao + " " + str.substring(5);	
						}
					}
					if(str.length() >= 5){
						if (str.substring(0,4).equals("#GO:")){ //Orientação
							orientacao = orientacao + " " + str.substring(5);
						}
					}
					if(str.length() >= 5){
						if (str.substring(0,4).equals("#UD:")){
							deitado = deitado + " " + str.substring(5);
						}
					}
				}
			}
			
			// Runs only after the whole file is parsed, and before the windows below are built
			// from the parsed values.
			cena.jp.atualizarTarefa();
			cronometro  = new Cronometro(cena,tamanhoJanela);
			cronometro.setIdioma(cena.jp.getIdioma());
			
			jdescricao  = new JanelaDescricao(cena,nome,descricao,objetivo,tamanhoJanela);
			jdescricao.setIdioma(cena.jp.getIdioma());
			
			// Metricas receives this object as well as the flag array.
			metric = new Metricas(this);
			metric.iniMetricas(metricas,cena);
		} 
		catch (IOException e) {
			// The window is already hidden, so the error is shown in a dialog.
			JOptionPane.showMessageDialog(null, "Erro no arquivo: "+e);
		}	
		finally {
			try {
				// The reader is closed whether or not parsing failed; errors on close are ignored.
				if (in != null) in.close();
			} catch (IOException e) {
			}
		}
		
	}
	
	
	/**
	 * Método referente a ação dos botões Carregar e Cancelar.
	 */
	public void actionPerformed(ActionEvent e) {
		
		
		if (e.getSource()== btCarregar){ // Carregar
			// The frame ends hidden after a load whether or not it succeeded.
			carregarTarefa(cbNome);
			lblNome.setText("");
			this.setVisible(false);	
		}

		// Cancel only hides the frame and blanks the label; no task state changes.
		if (e.getSource()== btCancelar){ // Cancelar
			lblNome.setText("");
			this.setVisible(false);	
		}
		
	}
}
