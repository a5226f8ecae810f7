package Commands;

/**
 * Classe InstrJA - A classe InstrJA é uma instrução que realiza ações relacionadas 
 * ao fechamento da garra, relativo a ponto de deposição e retirada de peças
 */
public class InstrJA extends AbstractInstruction
{   
    private Nodo value;

    /**
     * Construtor da classe InstrJA
     * 
     * @param value O nó que determina a ação que deve ser executada
     * @param line A linha de programa em que a instrução deve ser executada 
     */
    public InstrJA( Nodo value, int line )
    {
        this.line = line;
        this.value = value;
    }

    /**
     * Executa a instrução JA no processador.  Realiza ação de fechamento total da garra, 
     * ou seja, sem a presença de peça
     * 
     * @param inThisContext O contexto de execução da instrução
     */
    public Instruction execute( BlockContext inThisContext )
    {
        System.out.println("Executing CG...");
        if( inThisContext.getScene() == null )
            inThisContext.informError( ErrorMessages.ERROR_SCENE, line, "" );
        else
        {
            float aux = value.value( inThisContext, line );
            
            // Any nonzero value calls abrirFecharGarra(4), and only zero calls
            // abrirFecharGarra(5).
            if( aux != 0 )
                inThisContext.getScene().abrirFecharGarra(4);
            else
                inThisContext.getScene().abrirFecharGarra(5);
        }
        // The 400 ms pause also runs after error 1 for a missing scene. An interrupt stops the
        // context, but the next instruction is still returned.
        try{
            Thread.sleep( 400 );
        }catch(InterruptedException ex){
            System.out.println(ex.getMessage());
            inThisContext.stop();
        }
        return nextInstruction;
    }
}
