/*
 * Shows a small dialog that saves or loads one of three kinds of workspace data, or all three
 * together as a project: scene objects as X3D text in the Objetos folder, named robot points in
 * Pontos, and program text in Programas. The mode string given to the constructor decides which
 * widgets go on the panel. A first letter of S gives text fields and a save button; anything else
 * gives combo boxes listing existing files and a load button. A button press reaches
 * actionPerformed, which calls the matching save or load method and then hides the window. The
 * save methods write a fixed text layout and the load methods parse it back at fixed character
 * positions, so each writer and its reader must change together.
 */
package garmelia;

import Componentes.RList;

import Objetos.Cilindro;
import Objetos.Esfera;
import Objetos.ListaQuadrante;
import Objetos.Paralelepipedo;
import Objetos.PartManager;

import Robo.Ponto;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Listens to its own buttons and combo boxes, but only button presses match a branch in
 * actionPerformed.
 */
public class SalvaArquivo extends javax.swing.JFrame implements ActionListener{

//   vari?veis globias
	private Rectangle tamanhoJanela;
	/**
	 * Taken from the scene in the constructor; its testaJanela methods are called before each kind
	 * of load.
	 */
	private JanelaPrincipal janelaPrincipal;
	private CenaX3D cena;
	private JPanel jContentPane = null;
	private JButton btSalvar = null;
	private JButton btCarregar = null;
	private JButton btCancelar = null;
	private JLabel lblNome = null;
	private JLabel lblNome2 = null;
	private JLabel lblNome3 = null;
	private JTextField txtNome = null;
	private JTextField txtNome2 = null;
	private JTextField txtNome3 = null;
	private JComboBox cbNome = null;
	private JComboBox cbNome2 = null;
	private JComboBox cbNome3 = null;
	/**
	 * Static, so each new dialog replaces it with its own scene's part manager; salvaObjetos reads
	 * the object list through it.
	 */
	public static PartManager obj; 
	/**
	 * Mode string. The exact values tested are Salvar Objetos, Salvar Pontos, Salvar Programas, S
	 * Projeto, Carregar Objetos, Carregar Pontos, Carregar Programas and C Projeto; a leading S
	 * means save mode.
	 */
	private String tipo = null;
	public static JanelaObjetos Jobj;

	//	Construtor
   public SalvaArquivo(CenaX3D cena, Rectangle tamanhoJanela, String tipo)
   {
	   this.cena=cena;
	   janelaPrincipal = cena.getJanelaPrincipal();
	   obj = cena.getPartManager();
	   this.tamanhoJanela =  tamanhoJanela;
	   this.tipo=tipo;
	   initialize();
   }

   /**
    * This method initializes this
    * 
    * @return void
    */
   private void initialize() {
       this.setSize(310, 200);
       // Places the dialog by the size of the passed rectangle; for 1024 by 768 it lands at (659,
       // 303).
       this.setLocation(tamanhoJanela.width-365,tamanhoJanela.height-465);
       // getJContentPane runs after setSize, so its project-mode resize to 310 by 300 wins over
       // the 200 height set above.
       this.setContentPane(getJContentPane());
       this.setIconImage(Toolkit.getDefaultToolkit().getImage("Figuras/larvao2.gif"));
       this.setAlwaysOnTop(true);
       this.setResizable(false);
       // Shown at once; the title is only set later, when setIdioma is called.
       this.setVisible(true);
       
   }

   /**
    * This method initializes jContentPane
    * 
    * @return javax.swing.JPanel
    */
   private JPanel getJContentPane() {
       if (jContentPane == null) {
     	  // Every button and label is created whatever the mode, so setIdioma can set all their
     	  // texts; only those matching the mode are added to the panel.
     	  btSalvar = new JButton("Salvar");
          btSalvar.setBounds(new Rectangle(5, 130, 145, 30));
          btSalvar.setFont(new Font("Tahoma", Font.BOLD, 14));
          btSalvar.addActionListener(this);
          
          btCarregar = new JButton("Carregar");
          // Shares its bounds with the save button, which is fine because the two are never added
          // together.
          btCarregar.setBounds(new Rectangle(5, 130, 145, 30));
          btCarregar.setFont(new Font("Tahoma", Font.BOLD, 14));
          btCarregar.addActionListener(this);
          
          btCancelar = new JButton("Cancelar");
          btCancelar.setBounds(new Rectangle(155, 130, 145, 30));
          btCancelar.setFont(new Font("Tahoma", Font.BOLD, 14));
          btCancelar.addActionListener(this);
          
          lblNome = new JLabel("Nome");
          lblNome.setBounds(new Rectangle(5, 50, 65, 20));
          lblNome.setFont(new Font("Tahoma", Font.BOLD, 14));
          
          lblNome2 = new JLabel("Pontos");
          lblNome2.setBounds(new Rectangle(5, 100, 75, 20));
          lblNome2.setFont(new Font("Tahoma", Font.BOLD, 14));
          
          lblNome3 = new JLabel("Programa");
          lblNome3.setBounds(new Rectangle(5, 150, 75, 20));
          lblNome3.setFont(new Font("Tahoma", Font.BOLD, 14));
          									
          txtNome = new JTextField();
          txtNome.setBounds(new Rectangle(80, 50, 220, 30));
          txtNome.setFont(new Font("Tahoma", Font.BOLD, 14));
          
          jContentPane = new JPanel();
          // Null layout, so every widget depends on the absolute bounds given here.
          jContentPane.setLayout(null);
          // Project mode makes the window taller and moves the buttons down to y 230 to fit three
          // rows: objects at 50, points at 100, programs at 150.
          if(tipo.substring(0).equals("S Projeto") || tipo.substring(0).equals("C Projeto"))
          {
        	  this.setSize(310, 300);
              btSalvar.setBounds(new Rectangle(5, 230, 145, 30));
              btCarregar.setBounds(new Rectangle(5, 230, 145, 30));
              btCancelar.setBounds(new Rectangle(155, 230, 145, 30));
              lblNome.setText("Objetos");
              lblNome.setBounds(new Rectangle(5, 50, 75, 20));
              txtNome.setBounds(new Rectangle(80, 50, 220, 30));
              
              txtNome2 = new JTextField();
              txtNome2.setBounds(new Rectangle(80, 100, 220, 30));
              txtNome2.setFont(new Font("Tahoma", Font.BOLD, 14));
              
              txtNome3 = new JTextField();
              txtNome3.setBounds(new Rectangle(80, 150, 220, 30));
              txtNome3.setFont(new Font("Tahoma", Font.BOLD, 14));
              
              
              jContentPane.add(lblNome2, null);
              jContentPane.add(lblNome3, null);
              // S Projeto gets three text fields for the three file names, while C Projeto gets
              // three combo boxes of existing files.
              if(tipo.substring(0,1).equals("S"))
              {
            	  jContentPane.add(txtNome2, null);
            	  jContentPane.add(txtNome3, null);
              }
              if(!tipo.substring(0,1).equals("S"))
              {
            	 jContentPane.add(getcbNome2(), null);
            	 jContentPane.add(getcbNome3(), null);
              }
          }
          jContentPane.add(lblNome, null);
          // The Salvar modes and S Projeto all start with S and share this branch; the Carregar
          // modes and C Projeto take the other.
          if(tipo.substring(0,1).equals("S"))
          {
        	  jContentPane.add(btSalvar, null);
              jContentPane.add(txtNome, null);
          }
          if(!tipo.substring(0,1).equals("S"))
          {
        	  jContentPane.add(btCarregar, null);
        	  jContentPane.add(getcbNome(), null);
          }
          jContentPane.add(btCancelar, null);
          
       }
       return jContentPane;
   }
   
   private JComboBox getcbNome() {
	   // Built once and then reused. The folder it lists depends on tipo: Objetos for .x3d, Pontos
	   // for .pnt, Programas for .prj. In C Projeto this box holds the object files.
	   if (cbNome == null) {
		   cbNome = new JComboBox();
		   cbNome.setBounds(new Rectangle(80, 50, 220, 20));
		   cbNome.setFont(new Font("Tahoma", Font.BOLD, 14));
		   if (tipo.equals("Carregar Objetos") || tipo.equals("C Projeto"))
    	   {
    	   // Relative to the working directory. Only names ending in the extension are kept, in
    	   // the order File.list returns them.
    	   File f = new File ("Objetos");
    	   String[] files=f.list(new FilenameFilter() {
    	      public boolean accept(File dir, String name) {
    	    	  return name.endsWith(".x3d");
    	      }
    	    });
    	   for(int i = 0;i<files.length;i++)
    	   {
    		   cbNome.addItem(files[i]);
    	   }
    	   }
		   if(tipo.equals("Carregar Pontos"))
           {
        	   File f = new File ("Pontos");
        	   String[] files=f.list(new FilenameFilter() {
        	      public boolean accept(File dir, String name) {
        	    	  return name.endsWith(".pnt");
        	      }
        	    });
        	   for(int i = 0;i<files.length;i++)
        	   {
        		   cbNome.addItem(files[i]);
        	   }
           }
		   if(tipo.equals("Carregar Programas"))
           {
        	   File f = new File ("Programas");
        	   String[] files=f.list(new FilenameFilter() {
        	      public boolean accept(File dir, String name) {
        	    	  return name.endsWith(".prj");
        	      }
        	    });
        	   for(int i = 0;i<files.length;i++)
        	   {
        		   cbNome.addItem(files[i]);
        	   }
           }
		   // Selecting an item triggers no action of its own; the selection is read only when
		   // Carregar is pressed.
		   cbNome.addActionListener(this);
       }
       return cbNome;
   }
   
   private JComboBox getcbNome2() {
	   // Used only in C Projeto, for the points file, and always filled from Pontos whatever tipo
	   // is.
	   if (cbNome2 == null) {
		   cbNome2 = new JComboBox();
		   cbNome2.setBounds(new Rectangle(80, 100, 220, 20));
		   cbNome2.setFont(new Font("Tahoma", Font.BOLD, 14));
		   File f = new File ("Pontos");
    	   String[] files=f.list(new FilenameFilter() {
    	      public boolean accept(File dir, String name) {
    	    	  return name.endsWith(".pnt");
    	      }
    	    });
    	   for(int i = 0;i<files.length;i++)
    	   {
    		   cbNome2.addItem(files[i]);
    	   }
    	   cbNome2.addActionListener(this);
       }
       return cbNome2;
   }
   
   private JComboBox getcbNome3() {
	   // Used only in C Projeto, for the program file, and always filled from Programas.
	   if (cbNome3 == null) {
		   cbNome3 = new JComboBox();
		   cbNome3.setBounds(new Rectangle(80, 150, 220, 20));
		   cbNome3.setFont(new Font("Tahoma", Font.BOLD, 14));
		   File f = new File ("Programas");
    	   String[] files=f.list(new FilenameFilter() {
    	      public boolean accept(File dir, String name) {
    	    	  return name.endsWith(".prj");
    	      }
    	    });
    	   for(int i = 0;i<files.length;i++)
    	   {
    		   cbNome3.addItem(files[i]);
    	   }
    	   cbNome3.addActionListener(this);
       }
       return cbNome3;
   }

   /**
    * Accepts Portugues or Ingles; any other value changes nothing. The title is chosen from the
    * exact tipo, and lblNome reads Objetos or Objects in the project modes, matching
    * getJContentPane.
    */
   public void setIdioma(String idioma)
   {
//   	 idioma
   	if (idioma.equals("Portugues"))
   	{
    	  if(tipo.equals("Salvar Objetos"))  
    	  this.setTitle("Salvar Objetos");
    	  if(tipo.equals("Salvar Pontos"))  
    	  this.setTitle("Salvar Pontos");
    	  if(tipo.equals("Salvar Programas"))
    	  this.setTitle("Salvar Programas");
    	  if(tipo.equals("S Projeto"))  
    	  this.setTitle("Salvar Projeto");
    	  if(tipo.equals("Carregar Objetos"))  
    	  this.setTitle("Carregar Objetos");
    	  if(tipo.equals("Carregar Pontos"))  
    	  this.setTitle("Carregar Pontos");
    	  if(tipo.equals("Carregar Programas"))
    	  this.setTitle("Carregar Programas");
    	  if(tipo.equals("C Projeto"))  
    	  this.setTitle("Carregar Projeto");
    	  if(tipo.substring(0).equals("S Projeto") || tipo.substring(0).equals("C Projeto"))
    	  lblNome.setText("Objetos");
    	  else
          lblNome.setText("Nome"); 
    	  // These widgets exist in every mode, so their texts can be set even when they are not on
    	  // the panel.
    	  btSalvar.setText("Salvar");
    	  btCarregar.setText("Carregar");
    	  btCancelar.setText("Cancelar");
          lblNome2.setText("Pontos");
          lblNome3.setText("Programas");
    	}
      	if (idioma.equals("Ingles"))
    	{
      		if(tipo.equals("Salvar Objetos"))  
        	  this.setTitle("Save Objects");
        	  if(tipo.equals("Salvar Pontos"))  
        	  this.setTitle("Save Ponts");
        	  if(tipo.equals("Salvar Programas"))
        	  this.setTitle("Save Programs");
        	  if(tipo.equals("S Projeto"))  
        	  this.setTitle("Save Project");
        	  if(tipo.equals("Carregar Objetos"))  
        	  this.setTitle("Load Objects");
        	  if(tipo.equals("Carregar Pontos"))  
        	  this.setTitle("Load Ponts");
        	  if(tipo.equals("Carregar Programas"))
        	  this.setTitle("Load Programs");
        	  if(tipo.equals("C Projeto"))  
        	  this.setTitle("Load Project");
        	  if(tipo.substring(0).equals("S Projeto") || tipo.substring(0).equals("C Projeto"))
        	  lblNome.setText("Objects");
        	  else
              lblNome.setText("Name"); 
        	  btSalvar.setText("Save");
        	  btCarregar.setText("Load");
        	  btCancelar.setText("Cancel");
              lblNome2.setText("Points");
              lblNome3.setText("Programs");
    	}
     }
   
   /**
    * Writes every object in the part manager's list as one X3D shape inside a fixed header and
    * footer, in the layout carregarObjetos parses.
    */
   public void salvaObjetos(JTextField txtArquivo){
	   // The path uses a "/" separator, which works on every system, and is relative to the
	   // working directory. ".x3d" is appended to whatever was typed.
	   File f = new File ("Objetos/"+txtArquivo.getText()+".x3d");
	   try {
	    	 // Each list position supplies a name, a three-value colour and a type string.
	    	 ListaQuadrante lista = obj.getListaQuadrante();
	    	 String linha = new String("");
	     	for (int i=0;i<lista.tamanho();i++){
	     		String texto = lista.getNomeObjetoPos(i);
	     		float [] cor = lista.getCorObjPos(i);
	     		// Drops the first 14 characters of the type string. What remains must be exactly
	     		// Paralelepipedo, Esfera or Cilindro; any other type adds nothing to the file.
	     		String tipo = lista.tipoComponente(i).substring(14);
	     		if(tipo.equals("Paralelepipedo"))
	     		{Paralelepipedo p=lista.getComponenteParalelepipedo(i);
	     		 double [] centro = p.getPosicao();
	     		String rotacao;
	     		 // Exact comparison with 1.57: only that X angle puts the inner rotation about Z,
	     		 // and every other value puts it about Y. An X angle of 1.57 and an angle of 0.5
	     		 // give rotation ='0.0 0.0 1.0 0.5'.
	     		 if (p.getAnguloX()==1.57)
	     			 rotacao = new String("rotation ='0.0 0.0 1.0 ");
	     		 else
	     			 rotacao = new String("rotation ='0.0 1.0 0.0 ");
	     		 // The loader depends on this layout. The #Box line comes first. The outer
	     		 // Transform line holds the translation after exactly 25 characters and the X
	     		 // angle as the fourth rotation value. The inner Transform sits on the next line.
	     		 // Name and colour share the Material line. The shape line begins with one space.
	     		 linha = linha + ("#Box\r\n" +
	     				"<Transform translation ='"+centro[0]+" "+centro[1]+" "+centro[2]+"' rotation ='1.0 0.0 0.0 "+p.getAnguloX()+"'>\r\n"+
	     				" <Transform "+rotacao+p.getAngulo()+"'>\r\n <Shape>\r\n" +
	     				" <Appearance>\r\n"+
	     				"<Material DEF='"+texto+"' diffuseColor='"+cor[0]+" "+cor[1]+" "+cor[2]+"'/> "+
	     				"</Appearance>\r\n" +
	     				" <Box size='"+p.getLargura()+" "+p.getAltura()+" "+p.getComprimento()+"'/>\r\n" +
	     				" </Shape>\r\n </Transform>\r\n </Transform>\r\n");
	     		}
	     		// A sphere gets no rotation on its Transform line and no inner Transform.
	     		if(tipo.equals("Esfera"))
	     		{Esfera es=lista.getComponenteEsfera(i);
	     		double [] centro = es.getPosicao();
	     		 linha = linha + ("#Sphere\r\n" +
	     				 "<Transform translation ='"+centro[0]+" "+centro[1]+" "+centro[2]+"'>\r\n <Shape>\r\n" +
	     				 " <Appearance>\r\n"+
	     				 "<Material DEF='"+texto+"' diffuseColor='"+cor[0]+" "+cor[1]+" "+cor[2]+"'/> "+
	     				 "</Appearance>\r\n" +
	     				 " <Sphere radius='"+es.getRaio()+"'/>\r\n" +
	     				 " </Shape>\r\n </Transform>\r\n");
	     		}
	     		if(tipo.equals("Cilindro"))
	     		{Cilindro c=lista.getComponenteCilindro(i);
	     		double [] centro = c.getPosicao();
	     		String rotacao;
	   			 if (c.getAnguloX()==1.57)
	   				rotacao = new String("rotation ='0.0 0.0 1.0 ");
	   				else
	   					rotacao = new String("rotation ='0.0 1.0 0.0 ");
	   			 // Same nesting as the box, but the inner angle comes from getAnguloY. Height and
	   			 // radius share one line with height first, which is the order the loader reads
	   			 // them.
	   			 linha=linha + ("#Cylinder\r\n" +
	   					 "<Transform translation ='"+centro[0]+" "+centro[1]+" "+centro[2]+"' rotation ='1.0 0.0 0.0 "+c.getAnguloX()+"'>\r\n"+  
	   					" <Transform "+rotacao+c.getAnguloY()+"'>\r\n  <Shape>\r\n" +
	   					" <Appearance>\r\n"+
	   					"<Material DEF='"+texto+"' diffuseColor='"+cor[0]+" "+cor[1]+" "+cor[2]+"'/> </Appearance>\r\n" +
	   					" <Cylinder height ='"+c.getAltura()+"' " +
	   					" radius ='"+c.getRaio() + "'/>\r\n" +
	   					" </Shape>\r\n </Transform>\r\n </Transform>\r\n");
	   			}
	    	}
	    	// An empty list writes no file: a message is shown and the window is hidden.
	    	if (linha.equals(""))
	    		 {
	    		 JOptionPane.showMessageDialog(null, "Arquivo em branco!", "Erro", 0);
	    		 lblNome.setText("");
	             setVisible(false);
	             return;
	    		 }
	    	else
	    	linha = ("<?xml version='1.0' encoding='UTF-8'?>\r\n" +
	    			"<!--DOCTYPE X3D PUBLIC 'ISO//Web3D//DTD X3D 3.2//EN' 'http://www.web3d.org/specifications/x3d-3.2.dtd'-->\r\n" +
	    			"<X3D profile='Immersive' version='3.0' xmlns:xsd='http://www.w3.org/2001/XMLSchema-instance' xsd:noNamespaceSchemaLocation='http://www.web3d.org/specifications/x3d-3.2.xsd'>\r\n"+
	    			"<Scene>\r\n"+
	     			linha +
	     			" </Scene>\r\n" +
	     			"</X3D>");
	    	 // Replaces any existing file of that name. A missing Objetos folder makes this throw
	    	 // FileNotFoundException, reported by the first catch.
	    	 FileOutputStream arq = new FileOutputStream(f);
    	     DataOutputStream entrada = new DataOutputStream(arq);
   	    	 // Objects, points and programs are written and read back in UTF-8, as the header declares.
   	    	 entrada.write (linha.getBytes(StandardCharsets.UTF_8));
   	    	 lblNome.setText("");
        	 setVisible(false);  
	         entrada.close();
	    	} 
	    	catch (FileNotFoundException e1) {
	         // FileNotFoundException is a subclass of IOException, so it has to be caught first to
	         // get its own message.
	         JOptionPane.showMessageDialog(null, "Não foi possivel estabelece o arquivo físico", "Erro", 0);
	         
	    	} 
	    	catch (IOException e2) {
	         JOptionPane.showMessageDialog(null, "Não foi associa o arquivo lógico ao arquivo físico", "Erro", 0);
	         
	    	}
   }
   
   /**
    * Writes each point from JanelaPonto's shared list as nine Key: value lines followed by a blank
    * line, the record form carregarPontos reads back.
    */
   public void salvaPontos(JTextField txtArquivo){
	   File f = new File ("Pontos/"+txtArquivo.getText()+".pnt");
	   try {
	    	 int id=0;
	    	 RList lComandos = null;
		      Ponto aa;
		     lComandos = JanelaPonto.getListaDePontos();
		     String linha = new String();
		     if (lComandos!=null){
		    	 // Walks indices from 0 until getObjeto returns null. A null list leaves the text
		    	 // empty, which leads to the blank-file message.
		    	 aa = (Ponto)(lComandos.getObjeto(id));
		     while (aa!=null){
		    	 // The blank line after Rotacao is what makes carregarPontos create the point,
		    	 // including the last one.
		    	 linha = new String(linha +
	     				"Nome: "+aa.getNomePonto()+"\r\n"+
	     				"X: "+aa.getX()+"\r\n"+
	     				"Y: "+aa.getY()+"\r\n"+
	     				"Z: "+aa.getZ()+"\r\n"+
	     				"Alfa: "+aa.getAlfa()+"\r\n"+
	     				"Beta: "+aa.getBeta()+"\r\n"+
	     				"Gama: "+aa.getGama()+"\r\n"+
	     				"Elevacao: "+aa.getElevacao()+"\r\n"+
	     				"Rotacao: "+aa.getRotacao()+"\r\n\r\n");	 
		    	id++;
		    	aa = (Ponto)(lComandos.getObjeto(id));
		     }}
	    	if (linha.equals(""))
	    		 {
	    		 JOptionPane.showMessageDialog(null, "Arquivo em branco!", "Erro", 0);
	    		 lblNome.setText("");
	             setVisible(false);
	             return;
	    		 }
	    	 FileOutputStream arq = new FileOutputStream(f);
    	     DataOutputStream entrada = new DataOutputStream(arq);
   	    	 entrada.write (linha.getBytes(StandardCharsets.UTF_8));
   	    	 lblNome.setText("");
        	 setVisible(false);  
	         entrada.close();
	    	} 
	    	catch (FileNotFoundException e1) {
	         JOptionPane.showMessageDialog(null, "Não foi possivel estabelece o arquivo físico", "Erro", 0);
	         
	    	} 
	    	catch (IOException e2) {
	         JOptionPane.showMessageDialog(null, "Não foi associa o arquivo lógico ao arquivo físico", "Erro", 0);
	         
	    	}
   }
   
  /**
   * Saves the program window's text unchanged. A missing or empty text area shows the blank-file
   * message and writes no file.
   */
  public void salvaPrograma(JTextField txtArquivo){
	   File f = new File ("Programas/"+txtArquivo.getText()+".prj");
	   try {
	    	 JTextArea programa = JanelaPrograma.getTxtProgSave();
		     String linha = new String("");
		     if (programa!=null)
		    	linha = programa.getText();
		     if (linha.equals(""))
	    		 {
	    		 JOptionPane.showMessageDialog(null, "Arquivo em branco!", "Erro", 0);
	    		 lblNome.setText("");
	             setVisible(false);
	             return;
	    		 }
	    	 FileOutputStream arq = new FileOutputStream(f);
    	     DataOutputStream entrada = new DataOutputStream(arq);
   	    	 entrada.write (linha.getBytes(StandardCharsets.UTF_8));
   	    	 lblNome.setText("");
        	 setVisible(false);  
	         entrada.close();
	    	} 
	    	catch (FileNotFoundException e1) {
	         JOptionPane.showMessageDialog(null, "Não foi possivel estabelece o arquivo físico", "Erro", 0);
	         
	    	} 
	    	catch (IOException e2) {
	         JOptionPane.showMessageDialog(null, "Não foi associa o arquivo lógico ao arquivo físico", "Erro", 0);
	         
	    	}
   }
   
 /**
  * Reads a file written by salvaObjetos line by line, gathering one shape's values and building
  * that shape when the next # line or the </X3D> line arrives. fixos is passed on to setLista. A
  * non-null novoNome replaces the name of every object read.
  */
 public void carregarObjetos(String Arquivo,int fixos, String novoNome){
	 try (BufferedReader in = new BufferedReader(new FileReader("Objetos/"+Arquivo, StandardCharsets.UTF_8))) {
   			// Four spaces match no shape name, so the first # line builds nothing. The values
   			// below carry from one object to the next and are overwritten only when their own line
   			// is parsed.
   			String tipoN = new String("    ");
   			String nome = new String("");
   			double rotacoes = 0;
	   	   	float [] cor = new float[3];
	   	   	double [] centro = new double[3];
	   	   	double [] rotacoes2 = new double[4];
	   	   	double [] size = new double[3];
	   	   	double raio =0;
	   	   	double altura =0;
	   	   	String translacao = new String("");
	 		janelaPrincipal.testaJanelaObj();
   			while (in.ready()) {	
   				String str = in.readLine();
   				translacao = "";
   				//Finaliza o objeto na cena
   				if (str.substring(0,1).equals("#")|| str.substring(0,4).equals("</X3"))
   				{
   					// Checked before building. Once getNObjetos reports 30 or more, the pending
   					// object is dropped and reading stops.
   					if(JanelaObjetos.getNObjetos() >= 30)
       	   			{
   					JOptionPane.showMessageDialog(null,"Número máximo de 30 objetos alcançado");
       	   			break;
       	   			}
   					if(tipoN.equals("Box")){
   		    			Paralelepipedo aux = new Paralelepipedo(size[0],size[1],size[2],nome);
   		    			aux.setCor(cor);
   		    			aux.setAnguloX(rotacoes);
   		    			aux.setAnguloY(rotacoes2[3]);
   		    			aux.setPosicao(centro[0],centro[1],centro[2]);
   		    			cena.getPartManager().getListaQuadrante().setLista(aux, cena, fixos);
   		    		}
   					if(tipoN.equals("Sphere")){
   						Esfera aux = new Esfera(raio,nome);
   		    			aux.setCor(cor);
   		    			aux.setAnguloY(rotacoes2[3]);
   		    			aux.setPosicao(centro[0],centro[1],centro[2]);
   		    			cena.getPartManager().getListaQuadrante().setLista(aux, cena, fixos);
   		    		}
   					if(tipoN.equals("Cylinder")){
   		    			Cilindro aux = new Cilindro(raio,altura,nome);
   		    			aux.setCor(cor);
   		    			aux.setAnguloX(rotacoes);
   		    			aux.setAnguloY(rotacoes2[3]);
   		    			aux.setPosicao(centro[0],centro[1],centro[2]);
   		    			cena.getPartManager().getListaQuadrante().setLista(aux, cena, fixos);
   		    		}
   					// Turns #Sphere into Sphere. The lines that follow fill in this shape until
   					// the next # line.
   					tipoN = str.substring(1);
   					
   					if (str.substring(0,4).equals("</X3"))
   						break;
   					else str = in.readLine();
   				}
   				//Posicao do objeto
   				if(str.substring(0,5).equals("<Tran"))
   				{
   					// Cuts off <Transform translation =' (25 characters), so the string starts at
   					// the first coordinate. For '1.0 2.0 3.0' the loop puts 1.0, 2.0 and 3.0 into
   					// centro and stops at the closing quote.
   					str = str.substring(25);
   					int i = 0;
   					int cont = 0;
   					while(!str.substring(i,i+1).equals("'"))
   					{
   						if(str.substring(i,i+1).equals(" "))
   							i++;
   						while(!str.substring(i,i+1).equals(" ") && !str.substring(i,i+1).equals("'")) //Enquanto n?o for ' ' ou ''' vai montando a string de teleporte.
   						{
   							translacao = translacao + str.substring(i,i+1);
   							i++;
   						}
   						if(cont==0)
   						{
   							centro[0] = Double.parseDouble(translacao);
   						}
   						if(cont==1)
   						{
   							centro[1] = Double.parseDouble(translacao);
   						}
   						if(cont==2)
   						{
   							centro[2] = Double.parseDouble(translacao);
   						}
   						translacao = "";
   						cont++;
   					}
   					// Box and cylinder lines also carry the X rotation. The code skips to the
   					// quote after rotation =, reads four values and keeps only the fourth, the
   					// angle, in rotacoes.
   					if(tipoN.equals("Box")||tipoN.equals("Cylinder"))
   					{
   						cont = 0;
   						i++;
   						while(!str.substring(i,i+1).equals("'"))
   						i++;
   						i++;
   						while(!str.substring(i,i+1).equals("'"))
   						{
   							if(str.substring(i,i+1).equals(" "))
   							i++;
   							while(!str.substring(i,i+1).equals(" ") && !str.substring(i,i+1).equals("'")) //Enquanto n?o for ' ' ou ''' vai montando a string de teleporte.
   							{
   								translacao = translacao + str.substring(i,i+1);
   								i++;
   							}
   							if(cont==3)
   							{
   								rotacoes = Double.parseDouble(translacao);
   							}
   							translacao = "";
   							cont++;
   						}
   						// The ready() result is unused. The inner Transform line is read and its
   						// four values stored; rotacoes2[3] is the angle later given to setAnguloY.
   						// Spheres never reach this, so they keep the previous shape's angle, or 0
   						// for the first.
   						in.ready();
   						str = in.readLine();
   						cont = 0;
   						i=0;
   						while(!str.substring(i,i+1).equals("'"))
   							i++;
   						i++;
   						while(!str.substring(i,i+1).equals("'"))
   						{
   							if(str.substring(i,i+1).equals(" "))
   							i++;
   							while(!str.substring(i,i+1).equals(" ") && !str.substring(i,i+1).equals("'")) //Enquanto n?o for ' ' ou ''' vai montando a string de teleporte.
   							{
   								translacao = translacao + str.substring(i,i+1);
   								i++;
   							}
   							if(cont==0)
   							{
   								rotacoes2[0] = Double.parseDouble(translacao);
   							}
   							if(cont==1)
   							{
   								rotacoes2[1] = Double.parseDouble(translacao);
   							}
   							if(cont==2)
   							{
   								rotacoes2[2] = Double.parseDouble(translacao);
   							}
   							if(cont==3)
   							{
   								rotacoes2[3] = Double.parseDouble(translacao);
   							}
   							translacao = "";
   							cont++;
   						}
   					}
   					
   				}
   				
   				//cor do objeto
   				if(str.substring(0,5).equals("<Mate"))
   				{
   					int i = 0;
   					int cont = 0;
   					while(!str.substring(i,i+1).equals("'"))
   					i++;
   					i++;
   					while(!str.substring(i,i+1).equals("'"))
   					{
   						if(str.substring(i,i+1).equals(" "))
   						i++;
   						// The outer loop ends as soon as this inner loop stops on the closing
   						// quote, so it runs only once.
   						while(!str.substring(i,i+1).equals("'")) //Enquanto n?o for ''' vai montando o nome, com seus espaços.
   						{
   							translacao = translacao + str.substring(i,i+1);
   							i++;
   						}
   						if(cont==0)
   						{
   							nome = translacao;
   						}
   						
   					}
   					if(novoNome != null)
   						nome = novoNome;
   					translacao = "";
   					cont = 0;
   					i++;
   					while(!str.substring(i,i+1).equals("'"))
   						i++;
   					i++;
   					while(!str.substring(i,i+1).equals("'"))
					{
						if(str.substring(i,i+1).equals(" "))
						i++;
						while(!str.substring(i,i+1).equals(" ") && !str.substring(i,i+1).equals("'")) //Enquanto n?o for ' ' ou ''' vai montando a string de teleporte.
						{
							translacao = translacao + str.substring(i,i+1);
							i++;
						}
						if(cont==0)
						{
							cor[0] = Float.parseFloat(translacao.replace(',', '.'));
						}
						if(cont==1)
						{
							cor[1] = Float.parseFloat(translacao.replace(',', '.'));
						}
						if(cont==2)
						{
							cor[2] = Float.parseFloat(translacao.replace(',', '.'));
						}
						translacao = "";
						cont++;
					}
   				}
   				// Shape lines start with a space and <, so characters 2 to 4 are the first three
   				// letters of the shape name. Box, Sph and Cyl therefore match only their own shape
   				// line, never the Shape or Appearance lines.
   				if(str.substring(2,5).equals(tipoN.substring(0,3)))
   				{
   					int i = 0;
   					int cont = 0;
   					translacao = "";
   					// Three sizes, in the order salvaObjetos writes them: width, height, length.
   					if(tipoN.endsWith("Box"))
   					{
   						i = 0;
   						cont = 0;
   						while(!str.substring(i,i+1).equals("'"))
   						i++;
   						i++;
   						while(!str.substring(i,i+1).equals("'"))
   						{
   							if(str.substring(i,i+1).equals(" "))
   							i++;
   							while(!str.substring(i,i+1).equals(" ") && !str.substring(i,i+1).equals("'")) //Enquanto n?o for ' ' ou ''' vai montando a string de teleporte.
   							{
   								translacao = translacao + str.substring(i,i+1);
   								i++;
   							}
   							if(cont==0)
   							{
   								size[0] = Double.parseDouble(translacao.replace(',', '.'));
   							}
   							if(cont==1)
   							{
   								size[1] = Double.parseDouble(translacao.replace(',', '.'));
   							}
   							if(cont==2)
   							{
   								size[2] = Double.parseDouble(translacao.replace(',', '.'));
   							}
   							translacao = "";
   							cont++;
   						}
   					}
   					if(tipoN.endsWith("Sphere"))
   					{
   						i = 0;
   						
   						while(!str.substring(i,i+1).equals("'"))
   						i++;
   						i++;
   						while(!str.substring(i,i+1).equals("'"))
   						{
   							if(str.substring(i,i+1).equals(" "))
   							i++;
   							while(!str.substring(i,i+1).equals(" ") && !str.substring(i,i+1).equals("'")) //Enquanto n?o for ' ' ou ''' vai montando a string de teleporte.
   							{
   								translacao = translacao + str.substring(i,i+1);
   								i++;
   							}
   							raio = Double.parseDouble(translacao.replace(',', '.'));
   							
   						}
   					}
   					// The first quoted value is the height and the second is the radius.
   					if(tipoN.endsWith("Cylinder"))
   					{
   						i = 0;
   						
   						while(!str.substring(i,i+1).equals("'"))
   						i++;
   						i++;
   						while(!str.substring(i,i+1).equals("'"))
   						{
   							if(str.substring(i,i+1).equals(" "))
   							i++;
   							while(!str.substring(i,i+1).equals(" ") && !str.substring(i,i+1).equals("'")) //Enquanto n?o for ' ' ou ''' vai montando a string de teleporte.
   							{
   								translacao = translacao + str.substring(i,i+1);
   								i++;
   							}
   							altura = Double.parseDouble(translacao.replace(',', '.'));
   							
   						}
   						// i stops on the height's closing quote; stepping past it to the next
   						// quote reaches the radius value.
   						translacao = "";
   						i++;
   						while(!str.substring(i,i+1).equals("'"))
   							i++;
   						i++;
   						while(!str.substring(i,i+1).equals("'"))
   						{
   							if(str.substring(i,i+1).equals(" "))
   							i++;
   							while(!str.substring(i,i+1).equals(" ") && !str.substring(i,i+1).equals("'")) //Enquanto n?o for ' ' ou ''' vai montando a string de teleporte.
   							{
   								translacao = translacao + str.substring(i,i+1);
   								i++;
   							}
   							raio = Double.parseDouble(translacao.replace(',', '.'));
   							
   						}
   					}
   				}
   			}
   		} catch (IOException e3) {
   			JOptionPane.showMessageDialog(null, "Erro no arquivo: " + e3.getMessage(), "Erro", 0);
   		}
 }
 
 /**
  * Rebuilds points from a .pnt file. The first letter of each line chooses the field, and every
  * blank line creates a Ponto from the values gathered so far and hands it to
  * JanelaPonto.setListaDePontos.
  */
 public void carregarPontos(String Arquivo){
	 try (BufferedReader in = new BufferedReader(new FileReader("Pontos/"+Arquivo, StandardCharsets.UTF_8))) {
   			String nome = new String();
   			float [] xyz2 = new float[3];
   			float [] angul = new float[5];
	   	   	Ponto xyz = null;
	 		janelaPrincipal.testaJanelaPonto();
   			while (in.ready()) {	
   				String str = in.readLine();
   				// A blank line ends one record. The arrays are never reset, but every saved record
   				// rewrites all nine fields.
   				if (str.equals(""))
   				{
   					xyz = new Ponto(nome,(xyz2[0]),(xyz2[1]),(xyz2[2]),(angul[0]),(angul[1]),
   							(angul[2]),(angul[3]),(angul[4]));
   					JanelaPonto.setListaDePontos(xyz);
   					continue;
   				}
   				if (str.substring(0,1).equals("N"))
   				{
   					// Nome: is six characters, so the name starts right after the space.
   					nome = str.substring(6);
   				}
   				if (str.substring(0,1).equals("X"))
   				{
   					xyz2[0] = Float.parseFloat(str.substring(3));
   				}
   				if (str.substring(0,1).equals("Y"))
   				{
   					xyz2[1] = Float.parseFloat(str.substring(3));
   				}
   				if (str.substring(0,1).equals("Z"))
   				{
   					xyz2[2] = Float.parseFloat(str.substring(3));
   				}
   				if (str.substring(0,1).equals("A"))
   				{
   					// substring(5) leaves the space after Alfa:, which parseFloat ignores, so
   					// Alfa: 1.5 gives 1.5. Beta, Gama, Elevacao and Rotacao are also cut one
   					// character before their value.
   					angul[0] =  Float.parseFloat(str.substring(5));
   				}
   				if (str.substring(0,1).equals("B"))
   				{
   					angul[1] =  Float.parseFloat(str.substring(5));
   				}
   				if (str.substring(0,1).equals("G"))
   				{
   					angul[2] = Float.parseFloat(str.substring(5));
   				}
   				if (str.substring(0,1).equals("E"))
   				{
   					angul[3] = Float.parseFloat(str.substring(9));
   				}
   				if (str.substring(0,1).equals("R"))
   				{
   					angul[4] = Float.parseFloat(str.substring(8));
   				}
   			}
   		} catch (IOException e3) {
   			JOptionPane.showMessageDialog(null, "Erro no arquivo: " + e3.getMessage(), "Erro", 0);
   		}
 }
 
 /**
  * Joins the lines with \n and also adds one after the last line, so a file holding A and B on two
  * lines becomes A\nB\n. testaJanelaProg is called before the text is handed to JanelaPrograma.
  */
 public void carregarPrograma(String Arquivo){
	 try (BufferedReader in = new BufferedReader(new FileReader("Programas/"+Arquivo, StandardCharsets.UTF_8))) {
   			String str = new String();
   			while (in.ready()) {
   				str = str + in.readLine() + "\n";
   			}
   			janelaPrincipal.testaJanelaProg();
   			JanelaPrograma.setTxtProgSave(str);
   		}catch (IOException e3) { 
   			JOptionPane.showMessageDialog(null, "Erro no arquivo: " + e3.getMessage(), "Erro", 0);
   		}
 }
	 
  /**
   * Save presses choose by the exact tipo. S Projeto writes objects, points and program under the
   * names in the three fields, and each save method hides the window itself.
   */
  public void actionPerformed(ActionEvent e)
   {
	  if (e.getSource()==btSalvar)
  	  {
		  if(tipo.equals("Salvar Objetos"))
			  salvaObjetos(txtNome);
		  if(tipo.equals("Salvar Pontos"))
			  salvaPontos(txtNome);
		  if(tipo.equals("Salvar Programas"))
			  salvaPrograma(txtNome);
		  if (tipo.equals("S Projeto"))
		  {
			  // Each part is saved separately: an empty part only shows its own blank-file
			  // message, and the other parts are still written.
			  salvaObjetos(txtNome);
			  salvaPontos(txtNome2);
			  salvaPrograma(txtNome3);
		  }
	  }
	  else if (e.getSource()==btCancelar)
  	  {
		  lblNome.setText("");
          setVisible(false);
	  }
	  if (e.getSource()==btCarregar)
  	  {
		  // Loaded objects get fixos 0 and keep the names stored in the file, because novoNome is
		  // null.
		  if(tipo.equals("Carregar Objetos"))
		  {
			  String novoNome = null;
			  carregarObjetos(cbNome.getSelectedItem().toString(),0,novoNome);
		  }
		  if(tipo.equals("Carregar Pontos"))
			  carregarPontos(cbNome.getSelectedItem().toString());
		  if(tipo.equals("Carregar Programas"))
		  {
			  carregarPrograma(cbNome.getSelectedItem().toString());
		  }
		  // A project load reads the three combo boxes in order: objects, then points, then
		  // program.
		  if (tipo.equals("C Projeto"))
		  {
			  	String novoNome = null;
				carregarObjetos(cbNome.getSelectedItem().toString(),0,novoNome);
				carregarPontos(cbNome2.getSelectedItem().toString());
				carregarPrograma(cbNome3.getSelectedItem().toString());
		  }
		  // The window is hidden after any load, whatever its outcome.
		  lblNome.setText("");
          setVisible(false);
		  }
   }

}
