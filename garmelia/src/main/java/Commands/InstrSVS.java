package Commands;

/**
 * Classe InstrSVS - A classe InstrSVS é uma instrução que retorna o valor do sensor de abertura
 * da garra, guardando-o numa variável.
 */
public class InstrSVS extends AbstractInstruction
{
    private String nameVar;       
    private float value;

    /**
     * Construtor da classe InstrSVS
     * 
     * @param line A linha de programa em que a instrução deve ser executada 
     * @param nameVar O nome da variável onde será guardado o valor
     */
    public InstrSVS( String nameVar, int line )
    {
        this.line = line;
        this.nameVar = nameVar;
    }

    /**
     * Executa a instrução SVS no processador, guardando 65 caso o estado
     * da garra seja verdadeiro, ou 0 caso contrário
     * 
     * @param inThisContext O contexto de execução da instrução
     */
    public Instruction execute( BlockContext inThisContext )
    {
        System.out.println("Executing CG...");
        // A scene is required, since getScene is dereferenced without a check. A true gripper
        // state stores 65, and false stores 0.
        value = inThisContext.getScene().getStateGripper() ? 65 : 0;
     
        inThisContext.createVariable( nameVar, value );
       
        return nextInstruction;
    }
}
