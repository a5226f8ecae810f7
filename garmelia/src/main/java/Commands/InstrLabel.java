package Commands;

/**
 * Classe InstrLabel é uma instrução que serve de marcação para o programa, possibilitando-nos
 * pular entre instruções
 * 
 * @see InstrJU
 */
public class InstrLabel extends AbstractInstruction
{
    private String labelName;  // O nome do label

    /**
     * Construtor para a InstrLabel
     * 
     * @param labelName A string com o nome atribuído ao local no programa
     * @param line A linha de programa em que a instrução deve ser executada 
     */
    public InstrLabel( String labelName, int line )
    {
        this.labelName = labelName;
        this.line = line;
    }
    
    /**
     * Executa a instrução InstrLabel no processador.  Não realiza operação 
     * alguma, visto que A instrução apenas define um label ao local da instrução
     * 
     * @param inThisContext O contexto de execução da instrução
     */
    public Instruction execute( BlockContext inThisContext )
    {
        // A label does nothing when run. It only marks a position in the program, and execution
        // simply moves on to the instruction after it.
        return nextInstruction;
    }
}
