package Commands;

import java.util.HashMap;

import garmelia.CenaX3D;
import garmelia.JanelaPrograma;

/**
 * Instructions form a singly linked list headed by a FirstInstruction sentinel. addInstr appends
 * at lastInstr.
 */
public class ScriptingBlockContext extends AbstractBlockContext
{
    Instruction firstInstr = new FirstInstruction ();
    Instruction lastInstr = firstInstr;
    Instruction currentInstr = firstInstr;

    public ScriptingBlockContext(BlockContext parent, CenaX3D scene)
    {
        super(parent, new HashMap(), new HashMap(), new HashMap<String, Float>(), scene);
    }

    /**
     * The sentinel does nothing except pass control on, so firstInstr is always a valid start even
     * in an empty block.
     */
    private static class FirstInstruction extends AbstractInstruction {
        @Override
        public Instruction execute(BlockContext inThisContext) {
            return nextInstruction;
        }
    }

    @Override
    protected void addInstr(Instruction instr) {
        lastInstr.setNext(instr);
        lastInstr = instr;
    }

    @Override
	public void run() {
        if (loop)
        {
            executeBlockInstructionsLoop();
            loop = false;
        }
        else executeBlockInstructions();
    }

    @Override
    public void executeBlockInstructions()
    {
        // Each execute returns the next instruction, and null ends the block. This local shadows
        // the stepping field currentInstr.
        for(Instruction currentInstr = firstInstr; currentInstr!=null; currentInstr = currentInstr.execute(this))
        {
            // When upDown is set, execution jumps to interruptInstr after a 10 ms pause. Clearing
            // the flag makes the jump happen once.
            if (upDown)
            {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                }
                currentInstr = interruptInstr;
                upDown = false;
            }
            writeFeedbackLine(currentInstr.getLine());
        }
        // Only the top-level block clears the feedback and resets the program
        if (parent == null)
        {
            writeFeedback(1, "");
            writeFeedback(2, "");
            inicializeProgram();
        }
    }

    private void executeBlockInstructionsLoop()
    {
        while(true)
        {
            JanelaPrograma.getTxtConsole().setText("");
            executeBlockInstructions();
        }
    }

    @Override
    public void executeNextInstruction()
    {
        if (currentInstr == null)
            currentInstr = firstInstr;
        
        // The current line, counted from 1, gets a "#" marker while the marker at the start of every
        // other line is stripped, so only one line stays marked. The last line gets no trailing newline, so
        // the text does not grow with each step.
        String[] s = JanelaPrograma.getTxtProgSave().getText().split("\n", 1000);
        JanelaPrograma.getTxtProgSave().setText("");
        for (int i = 1; i <= s.length; i++)
        {            
            if (i == currentInstr.getLine())
            {
                if (s[currentInstr.getLine()-1].charAt(0) == '#')
                    JanelaPrograma.getTxtProgSave().append( s[currentInstr.getLine()-1] + (i == s.length ? "" : "\n") );
                else JanelaPrograma.getTxtProgSave().append( "#" + s[currentInstr.getLine()-1] + (i == s.length ? "" : "\n"));
            }
            else
            {
                if (i == s.length)
                    JanelaPrograma.getTxtProgSave().append( s[i-1].replaceFirst("^#","") );
                else JanelaPrograma.getTxtProgSave().append( s[i-1].replaceFirst("^#","") + "\n" );
            }
        }

        writeFeedbackLine(currentInstr.getLine());
        currentInstr = currentInstr.execute(this);
    }

    @Override
    public void inicializeProgram()
    {
        // Clears the marker at the start of every line and restarts stepping at the sentinel.
        JanelaPrograma.getTxtProgSave().setText(JanelaPrograma.getTxtProgSave().getText().replaceAll("(?m)^#", ""));
        currentInstr = firstInstr;
    }
}
