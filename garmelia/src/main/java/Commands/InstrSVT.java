package Commands;

/**
 * Classe InstrSVT - A classe InstrSVT é uma instrução para guardar o tempo atual 
 * do sistema na variável especificada
 */
public class InstrSVT extends AbstractInstruction
{
    private String nameVar;       
    private long value;

    /**
     * Construtor da classe InstrSVT
     * 
     * @param nameVar O nome da variável onde será guardado o valor
     * @param line A linha de programa em que a instrução deve ser executada 
     */
    public InstrSVT( String nameVar, int line )
    {
        this.line = line;
        this.nameVar = nameVar;
    }

    /**
     * Executa a instrução SVT no processador, guardando na variável específica
     * o tempo decorrido (tempo atual do sistema - tempo de início guardado
     * no BlockContext)
     * 
     * @param inThisContext O contexto de execução da instrução
     */
    public Instruction execute( BlockContext inThisContext )
    {
        System.out.println("Executing SVT...");
        // This is the time in milliseconds since InstrRT last ran. A start of 1000 and a current
        // time of 3500 store 2500. Above 2^24 ms, about 4.6 hours, the float cast starts to round
        // the value.
        value = System.currentTimeMillis() - inThisContext.getTimeStart();
     
        inThisContext.createVariable( nameVar, (float) value);
        
        return nextInstruction;
    }
}
