package Commands;

/**
 * Classe InstrJU - A classe InstrJU é uma instrução para Setar a instrução de
 * próxima execução como aquela do label especificado.
 */
public class InstrJU extends AbstractInstruction
{
    private String toLabel;  // O label para o qual o programa deve pular

    /**
     * Construtor para a InstrJU
     * 
     * @param toLabel O label do programa para o qual se deve pular
     * @param line A linha de programa em que a instrução deve ser executada 
     */
    public InstrJU ( String toLabel, int line )
    {
        this.toLabel = toLabel;
        this.line = line;
    }
    
    /**
     * Atribui a próxima instrução a ser executada
     * 
     * @param next A próxima instrução a ser executada
     */
    @Override
    public void setNext( Instruction next )
    {
        //Do not set next here
    }
        
    /**
     * Método para retornar a instrução correspondente ao label que deve ser executada 
     * quando executar esta instrução JU
     * 
     * @param inThisContext O contexto de execução da instrução
     */
    public Instruction execute( BlockContext inThisContext )
    {
        // The target is looked up on every run, and setNext above ignores the sequential link, so
        // the jump is never replaced. A missing label reports error 8 and returns null.
        nextInstruction = inThisContext.getInstrForLabel( toLabel );
        if( nextInstruction == null )
            inThisContext.informError( ErrorMessages.ERROR_LABEL, line, toLabel );
        
        return nextInstruction;
    }
}
