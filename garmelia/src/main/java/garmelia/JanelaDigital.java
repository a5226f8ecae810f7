/*
 * A fixed-size Swing window with eight digital inputs and eight output lamps. Each input is a pair
 * of ON and OFF radio buttons, and each output is a label whose icon shows the lamp state. The
 * constructor calls initComponents, which calls getjPanel1, and that call builds every component
 * lazily through its getter and places it by absolute bounds. Inputs and outputs live in static
 * fields, so the static getInput and getOutput can hand them to other code by number 1 to 8; both
 * return null until a JanelaDigital has been constructed. actionPerformed keeps each ON/OFF pair
 * exclusive, the small reset button clears everything through initDigitalWindow, and mouseEntered
 * gives that button a tooltip in the language reported by JanelaPrograma.getIdioma().
 */
package garmelia;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

/**
 * The frame is its own ActionListener and MouseListener: every radio button and the reset button
 * register this, so each click arrives in actionPerformed and is told apart by comparing the event
 * source with the fields.
 */
public class JanelaDigital extends javax.swing.JFrame implements ActionListener, MouseListener
{
	// Variables declaration
	private javax.swing.JPanel jPanel1;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JLabel jLabel4;
	private javax.swing.JLabel jLabel5;
	private javax.swing.JLabel jLabel6;
	/**
	 * Static so the static getOutput can reach the lamps without a frame reference; each stays
	 * null until its getter first runs.
	 */
	private static javax.swing.JLabel jlOutput1;
	private static javax.swing.JLabel jlOutput2;
	private static javax.swing.JLabel jlOutput3;
	private static javax.swing.JLabel jlOutput4;
	private static javax.swing.JLabel jlOutput5;
	private static javax.swing.JLabel jlOutput6;
	private static javax.swing.JLabel jlOutput7;
	private static javax.swing.JLabel jlOutput8;

	/**
	 * ON column at x=20. Row n sits at y = 50 + 20*(n-1), the same row as output n.
	 */
	private static javax.swing.JRadioButton jrbInputOn1;
	private static javax.swing.JRadioButton jrbInputOn2;
	private static javax.swing.JRadioButton jrbInputOn3;
	private static javax.swing.JRadioButton jrbInputOn4;
	private static javax.swing.JRadioButton jrbInputOn5;
	private static javax.swing.JRadioButton jrbInputOn6;
	private static javax.swing.JRadioButton jrbInputOn7;
	private static javax.swing.JRadioButton jrbInputOn8;

	/**
	 * OFF column at x=50, on the same rows as the ON buttons.
	 */
	private static javax.swing.JRadioButton jrbInputOff1;
	private static javax.swing.JRadioButton jrbInputOff2;
	private static javax.swing.JRadioButton jrbInputOff3;
	private static javax.swing.JRadioButton jrbInputOff4;
	private static javax.swing.JRadioButton jrbInputOff5;
	private static javax.swing.JRadioButton jrbInputOff6;
	private static javax.swing.JRadioButton jrbInputOff7;
	private static javax.swing.JRadioButton jrbInputOff8;

	private javax.swing.JSeparator jSeparator1;
	private javax.swing.JButton jResetButton;

    public JanelaDigital()
    {        
        initComponents();
        // The icon path is relative to the process working directory, as are all the Figuras paths
        // below.
        setIconImage(Toolkit.getDefaultToolkit().getImage("Figuras/larvao2.gif"));
        setAlwaysOnTop(false);
        setResizable(false);
        // This runs after pack() in initComponents, which cannot size the panel's null layout, so
        // the frame is made as wide as the 130-wide panel plus its borders, and 250 high.
        setSize(130 + getInsets().left + getInsets().right, 250);
    }
    
    /**
     * Colours the frame and adds the lazily built panel; it must run before the constructor's
     * setSize, which reads the insets of the packed frame.
     */
    private void initComponents()
    {
        setBackground(new Color(0, 0, 255));        
        
        getContentPane().add(getjPanel1());
        
        jPanel1.setBounds(0, 0, 130, 220);
        pack();
    }

    /**
     * Builds the panel and all its children on the first call only; later calls return the same
     * panel. Because every getter adds into this one panel, each component is created and added
     * exactly once per panel build.
     */
    public javax.swing.JPanel getjPanel1()
    {
        if (jPanel1 == null)
        {
            jPanel1 = new javax.swing.JPanel();
            jPanel1.setBackground(new Color(0, 51, 255));
            // With a null layout each child is shown only at the bounds its getter gives it; a
            // child without setBounds would have zero size and not appear.
            jPanel1.setLayout(null);            
            
            jPanel1.add(getjLabel1());
            jPanel1.add(getjLabel2());
            jPanel1.add(getjLabel3());
            jPanel1.add(getjLabel4());
            jPanel1.add(getjLabel5());
            jPanel1.add(getjLabel6());
            
            jPanel1.add(getjrbInputOn1());
            jPanel1.add(getjrbInputOn2());
            jPanel1.add(getjrbInputOn3());
            jPanel1.add(getjrbInputOn4());
            jPanel1.add(getjrbInputOn5());
            jPanel1.add(getjrbInputOn6());
            jPanel1.add(getjrbInputOn7());
            jPanel1.add(getjrbInputOn8());

            jPanel1.add(getjrbInputOff1());
            jPanel1.add(getjrbInputOff2());
            jPanel1.add(getjrbInputOff3());
            jPanel1.add(getjrbInputOff4());
            jPanel1.add(getjrbInputOff5());
            jPanel1.add(getjrbInputOff6());
            jPanel1.add(getjrbInputOff7());
            jPanel1.add(getjrbInputOff8());

            jPanel1.add(getjlOutput1());
            jPanel1.add(getjlOutput2());
            jPanel1.add(getjlOutput3());
            jPanel1.add(getjlOutput4());
            jPanel1.add(getjlOutput5());
            jPanel1.add(getjlOutput6());
            jPanel1.add(getjlOutput7());
            jPanel1.add(getjlOutput8());
            
            jPanel1.add(getjSeparator1());
            jPanel1.add(getjResetButton());
        }

        return jPanel1;
    }

    /**
     * A 16x163 strip at the left edge from y=50, spanning the eight rows (50 to 210) beside the
     * inputs.
     */
    public javax.swing.JLabel getjLabel1()
    {
        if (jLabel1 == null)
        {
            jLabel1 = new javax.swing.JLabel();
            jLabel1.setIcon(new javax.swing.ImageIcon("Figuras/numbers3.gif"));
            jLabel1.setBounds(0, 50, 16, 163);
        }

        return jLabel1;
    }

    /**
     * Placed at y=190, the eighth row, so getOutput(8) returns this label and not getOutput(4).
     */
    public javax.swing.JLabel getjlOutput4()
    {
        if (jlOutput4 == null)
        {
            jlOutput4 = new javax.swing.JLabel();
            jlOutput4.setIcon(new javax.swing.ImageIcon("Figuras/signal_off.gif"));
            jlOutput4.setBounds(100, 190, 12, 20);
        }

        return jlOutput4;
    }

    /**
     * y=170 is row 7, reached through getOutput(7).
     */
    public javax.swing.JLabel getjlOutput5()
    {
        if (jlOutput5 == null)
        {
            jlOutput5 = new javax.swing.JLabel();
            jlOutput5.setIcon(new javax.swing.ImageIcon("Figuras/signal_off.gif"));
            jlOutput5.setBounds(100, 170, 12, 20);
        }

        return jlOutput5;
    }

    /**
     * y=150 is row 6, so output 6 maps to this same-numbered label.
     */
    public javax.swing.JLabel getjlOutput6()
    {
        if (jlOutput6 == null)
        {
            jlOutput6 = new javax.swing.JLabel();
            jlOutput6.setIcon(new javax.swing.ImageIcon("Figuras/signal_off.gif"));
            jlOutput6.setBounds(100, 150, 12, 20);
        }

        return jlOutput6;
    }

    /**
     * y=130 is row 5, reached through getOutput(5).
     */
    public javax.swing.JLabel getjlOutput7()
    {
        if (jlOutput7 == null)
        {
            jlOutput7 = new javax.swing.JLabel();
            jlOutput7.setIcon(new javax.swing.ImageIcon("Figuras/signal_off.gif"));
            jlOutput7.setBounds(100, 130, 12, 20);
        }

        return jlOutput7;
    }

    /**
     * y=110 is row 4, reached through getOutput(4).
     */
    public javax.swing.JLabel getjlOutput8()
    {
        if (jlOutput8 == null)
        {
            jlOutput8 = new javax.swing.JLabel();
            jlOutput8.setIcon(new javax.swing.ImageIcon("Figuras/signal_off.gif"));
            jlOutput8.setBounds(100, 110, 12, 20);
        }

        return jlOutput8;
    }    

    /**
     * Header image across the top of the panel, above the column titles at y=20.
     */
    public javax.swing.JLabel getjLabel2()
    {
        if (jLabel2 == null)
        {
            jLabel2 = new javax.swing.JLabel();
            jLabel2.setIcon(new javax.swing.ImageIcon("Figuras/header.gif"));
            jLabel2.setBounds(10, 0, 113, 17);
        }

        return jLabel2;
    }

    public javax.swing.JLabel getjLabel3()
    {
        if (jLabel3 == null)
        {
            jLabel3 = new javax.swing.JLabel();
            // Style 1 is Font.BOLD; the white text stands out against the blue panel.
            jLabel3.setFont(new java.awt.Font("Tahoma", 1, 12));
            jLabel3.setForeground(new Color(255, 255, 255));
            jLabel3.setText("Input");
            jLabel3.setBounds(30, 20, 40, 15);
        }

        return jLabel3;
    }

    public javax.swing.JLabel getjLabel4()
    {
        if (jLabel4 == null)
        {
            jLabel4 = new javax.swing.JLabel();
            jLabel4.setFont(new java.awt.Font("Tahoma", 1, 12));
            jLabel4.setForeground(new Color(255, 255, 255));
            jLabel4.setText("Output");
            jLabel4.setBounds(80, 20, 45, 15);
        }

        return jLabel4;
    }

    public javax.swing.JLabel getjLabel5()
    {
        if (jLabel5 == null)
        {
            jLabel5 = new javax.swing.JLabel();
            jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel5.setForeground(new Color(255, 255, 255));
            jLabel5.setText("ON");
            // Sits at y=37, between the column titles and the first row at y=50, over the ON
            // column at x=20.
            jLabel5.setBounds(20, 37, 15, 14);
        }

        return jLabel5;
    }

    public javax.swing.JLabel getjLabel6()
    {
        if (jLabel6 == null)
        {
            jLabel6 = new javax.swing.JLabel();
            jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel6.setForeground(new Color(255, 255, 255));
            jLabel6.setText("OFF");
            // Placed over the OFF column at x=50.
            jLabel6.setBounds(50, 37, 20, 14);
        }

        return jLabel6;
    }    

    /**
     * Row 1 at y=50, level with the first pair of radio buttons.
     */
    public javax.swing.JLabel getjlOutput1()
    {
        if (jlOutput1 == null)
        {
            jlOutput1 = new javax.swing.JLabel();
            jlOutput1.setIcon(new javax.swing.ImageIcon("Figuras/signal_off.gif"));
            jlOutput1.setBounds(100, 50, 12, 20);
        }

        return jlOutput1;
    }

    public javax.swing.JLabel getjlOutput2()
    {
        if (jlOutput2 == null)
        {
            jlOutput2 = new javax.swing.JLabel();
            jlOutput2.setIcon(new javax.swing.ImageIcon("Figuras/signal_off.gif"));
            jlOutput2.setBounds(100, 70, 12, 20);
        }

        return jlOutput2;
    }

    public javax.swing.JLabel getjlOutput3()
    {
        if (jlOutput3 == null)
        {
            jlOutput3 = new javax.swing.JLabel();
            jlOutput3.setIcon(new javax.swing.ImageIcon("Figuras/signal_off.gif"));
            jlOutput3.setBounds(100, 90, 12, 20);
        }

        return jlOutput3;
    }

    /**
     * The radio buttons belong to no ButtonGroup, so keeping ON and OFF exclusive is left to
     * actionPerformed.
     */
    public javax.swing.JRadioButton getjrbInputOn1()
    {
        if (jrbInputOn1 == null)
        {
            jrbInputOn1 = new javax.swing.JRadioButton();
            jrbInputOn1.setBackground(new Color(0, 51, 255));
            jrbInputOn1.setBounds(20, 50, 20, 21);
            jrbInputOn1.addActionListener(this);
        }

        return jrbInputOn1;
    }

    /**
     * Row 2 of the OFF column (y=70); the remaining OFF getters follow the same pattern down to
     * y=190.
     */
    public javax.swing.JRadioButton getjrbInputOff2()
    {
        if (jrbInputOff2 == null)
        {
            jrbInputOff2 = new javax.swing.JRadioButton();
            jrbInputOff2.setBackground(new Color(0, 51, 255));
            jrbInputOff2.setBounds(50, 70, 20, 21);
            jrbInputOff2.addActionListener(this);
        }

        return jrbInputOff2;
    }

    public javax.swing.JRadioButton getjrbInputOff3()
    {
        if (jrbInputOff3 == null)
        {
            jrbInputOff3 = new javax.swing.JRadioButton();
            jrbInputOff3.setBackground(new Color(0, 51, 255));
            jrbInputOff3.setBounds(50, 90, 20, 21);
            jrbInputOff3.addActionListener(this);
        }

        return jrbInputOff3;
    }

    public javax.swing.JRadioButton getjrbInputOff4()
    {
        if (jrbInputOff4 == null)
        {
            jrbInputOff4 = new javax.swing.JRadioButton();
            jrbInputOff4.setBackground(new Color(0, 51, 255));
            jrbInputOff4.setBounds(50, 110, 20, 21);
            jrbInputOff4.addActionListener(this);
        }

        return jrbInputOff4;
    }

    public javax.swing.JRadioButton getjrbInputOff5()
    {
        if (jrbInputOff5 == null)
        {
            jrbInputOff5 = new javax.swing.JRadioButton();
            jrbInputOff5.setBackground(new Color(0, 51, 255));
            jrbInputOff5.setBounds(50, 130, 20, 21);
            jrbInputOff5.addActionListener(this);
        }

        return jrbInputOff5;
    }

    public javax.swing.JRadioButton getjrbInputOff6()
    {
        if (jrbInputOff6 == null)
        {
            jrbInputOff6 = new javax.swing.JRadioButton();
            jrbInputOff6.setBackground(new Color(0, 51, 255));
            jrbInputOff6.setBounds(50, 150, 20, 21);
            jrbInputOff6.addActionListener(this);
        }

        return jrbInputOff6;
    }

    public javax.swing.JRadioButton getjrbInputOff7()
    {
        if (jrbInputOff7 == null)
        {
            jrbInputOff7 = new javax.swing.JRadioButton();
            jrbInputOff7.setBackground(new Color(0, 51, 255));
            jrbInputOff7.setBounds(50, 170, 20, 21);
            jrbInputOff7.addActionListener(this);
        }

        return jrbInputOff7;
    }

    public javax.swing.JRadioButton getjrbInputOff8()
    {
        if (jrbInputOff8 == null)
        {
            jrbInputOff8 = new javax.swing.JRadioButton();
            jrbInputOff8.setBackground(new Color(0, 51, 255));
            jrbInputOff8.setBounds(50, 190, 21, 21);
            jrbInputOff8.addActionListener(this);
        }

        return jrbInputOff8;
    }

    /**
     * Row 2 of the ON column; ON buttons 3 to 8 continue at 20-pixel steps.
     */
    public javax.swing.JRadioButton getjrbInputOn2()
    {
        if (jrbInputOn2 == null)
        {
            jrbInputOn2 = new javax.swing.JRadioButton();
            jrbInputOn2.setBackground(new Color(0, 51, 255));
            jrbInputOn2.setBounds(20, 70, 20, 21);
            jrbInputOn2.addActionListener(this);
        }

        return jrbInputOn2;
    }

    public javax.swing.JRadioButton getjrbInputOn3()
    {
        if (jrbInputOn3 == null)
        {
            jrbInputOn3 = new javax.swing.JRadioButton();
            jrbInputOn3.setBackground(new Color(0, 51, 255));
            jrbInputOn3.setBounds(20, 90, 20, 21);
            jrbInputOn3.addActionListener(this);
        }

        return jrbInputOn3;
    }

    public javax.swing.JRadioButton getjrbInputOn4()
    {
        if (jrbInputOn4 == null)
        {
            jrbInputOn4 = new javax.swing.JRadioButton();
            jrbInputOn4.setBackground(new Color(0, 51, 255));
            jrbInputOn4.setBounds(20, 110, 21, 21);
            jrbInputOn4.addActionListener(this);
        }

        return jrbInputOn4;
    }

    public javax.swing.JRadioButton getjrbInputOn5()
    {
        if (jrbInputOn5 == null)
        {
            jrbInputOn5 = new javax.swing.JRadioButton();
            jrbInputOn5.setBackground(new Color(0, 51, 255));
            jrbInputOn5.setBounds(20, 130, 21, 21);
            jrbInputOn5.addActionListener(this);
        }

        return jrbInputOn5;
    }

    public javax.swing.JRadioButton getjrbInputOn6()
    {
        if (jrbInputOn6 == null)
        {
            jrbInputOn6 = new javax.swing.JRadioButton();
            jrbInputOn6.setBackground(new Color(0, 51, 255));
            jrbInputOn6.setBounds(20, 150, 20, 21);
            jrbInputOn6.addActionListener(this);
        }

        return jrbInputOn6;
    }

    public javax.swing.JRadioButton getjrbInputOn7()
    {
        if (jrbInputOn7 == null)
        {
            jrbInputOn7 = new javax.swing.JRadioButton();
            jrbInputOn7.setBackground(new Color(0, 51, 255));
            jrbInputOn7.setBounds(20, 170, 21, 21);
            jrbInputOn7.addActionListener(this);
        }

        return jrbInputOn7;
    }

    public javax.swing.JRadioButton getjrbInputOn8()
    {
        if (jrbInputOn8 == null)
        {
            jrbInputOn8 = new javax.swing.JRadioButton();
            jrbInputOn8.setBackground(new Color(0, 51, 255));
            jrbInputOn8.setBounds(20, 190, 20, 21);
            jrbInputOn8.addActionListener(this);
        }

        return jrbInputOn8;
    }

    public javax.swing.JRadioButton getjrbInputOff1()
    {
        if (jrbInputOff1 == null)
        {
            jrbInputOff1 = new javax.swing.JRadioButton();
            jrbInputOff1.setBackground(new Color(0, 51, 255));
            jrbInputOff1.setBounds(50, 50, 20, 21);
            jrbInputOff1.addActionListener(this);
        }

        return jrbInputOff1;
    }

    /**
     * Vertical line at x=80 dividing the input columns from the output lamps at x=100.
     */
    public javax.swing.JSeparator getjSeparator1()
    {
        if (jSeparator1 == null)
        {
            jSeparator1 = new javax.swing.JSeparator();
            jSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
            jSeparator1.setBounds(80, 52, 50, 160);
        }

        return jSeparator1;
    }
    
    /**
     * A 10x10 button with no text or icon, so the tooltip set in mouseEntered is its only caption.
     * It registers as mouse listener for that tooltip and as action listener for the reset.
     */
    public javax.swing.JButton getjResetButton()
    {
        if (jResetButton == null)
        {
        	jResetButton = new javax.swing.JButton();
        	jResetButton.addMouseListener(this);
        	jResetButton.addActionListener(this);
        	jResetButton.setBounds(5, 22, 10, 10);
        }

        return jResetButton;
    }
    
    /**
     * Returns the ON button of input nInput when onOff is true, else the OFF button; for example
     * getInput(3, false) gives jrbInputOff3. Gives null for any number outside 1 to 8, and for any
     * number before a frame has built the buttons.
     */
    public static JRadioButton getInput(int nInput, boolean onOff)
    {
    	if (onOff)
    	{
	    	switch (nInput)
	    	{
	    		case 1:
	    			return jrbInputOn1;
	    		case 2:
	    			return jrbInputOn2;
	    		case 3:
	    			return jrbInputOn3;
	    		case 4:
	    			return jrbInputOn4;
	    		case 5:
	    			return jrbInputOn5;
	    		case 6:
	    			return jrbInputOn6;
	    		case 7:
	    			return jrbInputOn7;
	    		case 8:
	    			return jrbInputOn8;
	    	}
    	}
    	else
    	{
	    	switch (nInput)
	    	{
	    		case 1:
	    			return jrbInputOff1;
	    		case 2:
	    			return jrbInputOff2;
	    		case 3:
	    			return jrbInputOff3;
	    		case 4:
	    			return jrbInputOff4;
	    		case 5:
	    			return jrbInputOff5;
	    		case 6:
	    			return jrbInputOff6;
	    		case 7:
	    			return jrbInputOff7;
	    		case 8:
	    			return jrbInputOff8;
	    	}
    	}
    	
    	// Reached only when nInput is outside 1 to 8.
    	return null;
    }
    
    // Labels 4 to 8 are placed bottom-up, so outputs 4..8 map to jlOutput8..jlOutput4
    public static JLabel getOutput(int nOutput)
    {
    	// Example: getOutput(5) returns jlOutput7, whose y=130 equals 50 + 20*4, the fifth row.
    	switch (nOutput)
    	{
    		case 1:
    			return jlOutput1;
    		case 2:
    			return jlOutput2;
    		case 3:
    			return jlOutput3;
    		case 4:
    			return jlOutput8;
    		case 5:
    			return jlOutput7;
    		case 6:
    			return jlOutput6;
    		case 7:
    			return jlOutput5;
    		case 8:
    			return jlOutput4;
    	}
    	
    	// Returns null for numbers outside 1 to 8, so callers must stay in that range.
    	return null;
    }
    
    /**
     * Returns all eight inputs to the unselected, enabled state and all lamps to the off icon. It
     * relies on getInput and getOutput giving non-null components for 1 to 8, so it may only run
     * after the panel has been built. Calling setSelected here does not fire ActionEvents, so
     * actionPerformed is not re-entered.
     */
    public void initDigitalWindow()
    {
    	for (int i=1 ; i<=8 ; i++)
    	{
    		// Re-enables both sides, since other code can disable inputs through getInput.
    		getInput(i, true).setEnabled(true);
    		getInput(i, false).setEnabled(true);
    		getInput(i, true).setSelected(false);
    		getInput(i, false).setSelected(false);
    		// Each lamp gets a fresh ImageIcon loaded from the file rather than a shared one.
    		getOutput(i).setIcon(new ImageIcon("Figuras/signal_off.gif"));
    	}
    }
    
	/**
	 * The tooltip is set again on every entry, so a language change shows on the next hover. Any
	 * value other than "Portugues" gives the English text.
	 */
	public void mouseEntered(MouseEvent e)
	{
		if (e.getSource().equals(jResetButton))
		{
			if (JanelaPrograma.getIdioma().equals("Portugues"))
				jResetButton.setToolTipText("Limpar");
			else
				jResetButton.setToolTipText("Clear");
		}		
	}
    
	/**
	 * The remaining MouseListener methods are required by the interface and have nothing to do.
	 */
	public void mouseClicked(MouseEvent e)
	{
		
	}

	public void mousePressed(MouseEvent e)
	{
		
	}

	public void mouseReleased(MouseEvent e)
	{
		
	}
	
	public void mouseExited(MouseEvent e)
	{
		
	}

	/**
	 * Sources are compared by identity, and the reset button is checked first. Selecting either
	 * button of a pair clears its partner, so at most one of the two stays selected. Both can be
	 * unselected, as at start, after a reset, or when a selected button is clicked again, since
	 * buttons outside a ButtonGroup toggle off.
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		if(e.getSource() == jResetButton)
			initDigitalWindow();
		else if(e.getSource() == jrbInputOn1)
			jrbInputOff1.setSelected(false);
		else if(e.getSource() == jrbInputOn2)
			jrbInputOff2.setSelected(false);
		else if(e.getSource() == jrbInputOn3)
			jrbInputOff3.setSelected(false);
		else if(e.getSource() == jrbInputOn4)
			jrbInputOff4.setSelected(false);
		else if(e.getSource() == jrbInputOn5)
			jrbInputOff5.setSelected(false);
		else if(e.getSource() == jrbInputOn6)
			jrbInputOff6.setSelected(false);
		else if(e.getSource() == jrbInputOn7)
			jrbInputOff7.setSelected(false);
		else if(e.getSource() == jrbInputOn8)
			jrbInputOff8.setSelected(false);

		else if(e.getSource() == jrbInputOff1)
			jrbInputOn1.setSelected(false);
		else if(e.getSource() == jrbInputOff2)
			jrbInputOn2.setSelected(false);
		else if(e.getSource() == jrbInputOff3)
			jrbInputOn3.setSelected(false);
		else if(e.getSource() == jrbInputOff4)
			jrbInputOn4.setSelected(false);
		else if(e.getSource() == jrbInputOff5)
			jrbInputOn5.setSelected(false);
		else if(e.getSource() == jrbInputOff6)
			jrbInputOn6.setSelected(false);
		else if(e.getSource() == jrbInputOff7)
			jrbInputOn7.setSelected(false);
		else if(e.getSource() == jrbInputOff8)
			jrbInputOn8.setSelected(false);
	}
}
