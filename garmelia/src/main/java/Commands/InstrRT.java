package Commands;

/**
 * Classe InstrRT - A classe InstrRT é uma instrução para lembrar o tempo do sistema em milisegundos
 */
public class InstrRT extends AbstractInstruction
{
    /**
     * Construtor para a InstrRT
     * 
     * @param line A linha de programa em que a instrução deve ser executada 
     */
    public InstrRT( int line )
    {
        this.line = line;
    }

    /**
     * Executa a instrução InstrRT no processador, guardando o tempo do sistema atual
     * 
     * @param inThisContext O contexto de execução da instrução
     */
    public Instruction execute( BlockContext inThisContext )
    {
        System.out.println("Executing RT...");
        // This sets the start time that InstrSVT subtracts from, so running it again restarts the
        // count.
        inThisContext.initTimeStart();

        return nextInstruction;
    }
}
