package Commands;

import javax.swing.ImageIcon;

import garmelia.JanelaDigital;

/**
 * Classe InstrON - A classe InstrON é uma instrução de ligar a saída digital.
 * Ela verifica a existência da porta de saída da célula, e a liga.
 */
public class InstrON extends AbstractInstruction
{
    private Nodo inOut;
    /**
     * Construtor da classe InstrON
     * 
     * @param inOut A entrada de saída a ser ligada
     * @param line A linha de programa em que a instrução deve ser executada 
     */
    public InstrON( Nodo inOut, int line )
    {
        this.inOut = inOut;
        this.line = line;
    }
    /**
     * Executa a instrução ON no processador
     * 
     * @param inThisContext O contexto de execução da instrução
     */
    public Instruction execute( BlockContext inThisContext )
    {
        System.out.println("ON ");
        float io = inOut.value(inThisContext, line);
        
        // The output index is the value truncated to int. Only the icon changes, to signal_on.gif.
        // A missing output reports error 15 and execution continues.
        if(JanelaDigital.getOutput( (int) io) == null)
            inThisContext.informError( ErrorMessages.ERROR_INPUT, line, "" + io);    //Output not found
        else
            JanelaDigital.getOutput( (int) io ).setIcon( new ImageIcon( "Figuras/signal_on.gif" ) );

        return nextInstruction;
        
    }
}
