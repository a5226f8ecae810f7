package Commands;

import java.awt.Toolkit;

/**
 * Classe InstrRB - A classe InstrRB é uma instrução que emite um beep do sistema
 */
public class InstrRB extends AbstractInstruction
{
    /**
     * Construtor para a InstrRB
     * 
     * @param line A linha de programa em que a instrução deve ser executada 
     */
    public InstrRB( int line )
    {
        this.line = line;
    }

    /**
     * Executa a instrução InstrRB no processador, emitindo um beep
     * 
     * @param inThisContext O contexto de execução da instrução
     */
    public Instruction execute( BlockContext inThisContext )
    {
        System.out.println("Executing RB...");
        // After the beep the program pauses 500 ms.
        Toolkit.getDefaultToolkit().beep();
        
        // An interrupt stops the context, but the next instruction is still returned.
        try{
            Thread.sleep( 500 );
        }catch(InterruptedException ex){
            System.out.println(ex.getMessage());
            inThisContext.stop();
        }
        
        return nextInstruction;
    }
}
