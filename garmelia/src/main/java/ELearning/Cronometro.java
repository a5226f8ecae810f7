/*
 * Shows a small always-on-top window with a running elapsed-time clock and a button that ends the
 * task. One ActionListener, built in go(), serves both the one-second Swing timer and the button.
 * A click on the button calls cena.jp.terminaTarefa(); every other event advances three counters
 * and redraws the label. The constructor must build the label before go() starts the timer that
 * writes to it, and must call go() before getButton(), which registers the listener.
 */
package ELearning;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

import garmelia.CenaX3D;

public class Cronometro extends JFrame{

	JLabel label;
	javax.swing.Timer timer;
	/**
	 * current holds units of seconds (0 to 9), current2 tens of seconds (0 to 5) and current3
	 * whole minutes, shown without padding.
	 */
	int current = 0, current2=0, current3=0;
	private CenaX3D cena;
	private JButton termina = null;
    private ActionListener action;
    /**
     * Only the prefix lives here; the visible label picks up a changed prefix at its next tick.
     */
    JLabel label2 = new JLabel("Relógio: ");
	
	 public Cronometro(CenaX3D cena, Rectangle tamanhoJanela) {
		setContentPane(new JPanel());
        setIconImage(Toolkit.getDefaultToolkit().getImage("Figuras/larvao2.gif"));
        setBounds(tamanhoJanela.width - 210, 50, 200, 110);
        this.cena = cena;
        setAlwaysOnTop(true);
        setResizable(false);
	    add(getLabel());
	    go(); 
	    add(getButton());
	    setVisible(true);
	 }
	
	 public JLabel getLabel() {
	        if (label == null) {
	            label = new JLabel(label2.getText()+current3+":"+current2+""+current);
	            label.setPreferredSize(new Dimension(150, 22));
	        }
	        return label;
	    }
	 
	 public JButton getButton() {
	        if (termina == null) {
	            termina = new JButton("Terminar Tarefa");
	            termina.setPreferredSize(new Dimension(150, 30));
	            termina.addActionListener(action);
	        }
	        return termina;
	    }
	
	 public void go(){
	        
	        action= new ActionListener() {
	            public void actionPerformed(ActionEvent e) {
	            	if (e.getSource() == termina) {
	            		cena.jp.terminaTarefa();
	            	}
	            	else{
	            		// Worked carry: at 0:59 a tick makes current 10, so current2 becomes 6 and
	            		// current 0, which then rolls into current3 and shows 1:00.
	            		current++;
	            		if (current>=10) {
	            			current2++;
	            			current=0;
	            		}
	            		if(current2>=6){
	            			current3++;
	            			current2=0;
	            			current=0;
	            		}
	            		label.setText(label2.getText()+current3+":"+current2+""+current);
	            	}
	            	
	            }
	        };
	        
	    //  Timer(intervalo em milissegundos, evento)
	        timer= new javax.swing.Timer(1000,action);
	        timer.start();
	    }
	 
	 /**
	  * Same minutes-and-seconds text as the label, without the prefix.
	  */
	 public String tempo(){
		 return current3 + ":" + current2+""+current;
	 }
	 
	 /**
	  * Any other language name changes nothing. A null idioma throws NullPointerException at
	  * equals.
	  */
	 public void setIdioma(String idioma) {
			if(idioma.equals("Portugues")){
				 this.setTitle("Cronômetro");
			     label2.setText("Relógio: ");
			     termina.setText("Terminar Tarefa");
			}
			
			if(idioma.equals("Ingles")){
				this.setTitle("Stopwatch");
				label2.setText("Clock: ");
			    termina.setText("End Task");
			}
			
		}
	
}
