package Commands;

/**
 * Classe InstrIF - A classe InstrIF é uma instrução de execução de condição.
 * Ela verifica os parâmetros lógicos e faz um pulo no programa para o label informado
 */
public class InstrIF extends AbstractInstruction
{
    private Nodo condition;  // A condição a ser avaliada
    private String toLabel;  // O label para o qual o programa deve pular

    /**
     * Construtor para a InstrIF
     * 
     * @param condition A condição a ser avaliada no IF
     * @param line A linha de programa em que a instrução deve ser executada 
     * @param toLabel O label do programa para o qual se deve pular
     */
    public InstrIF( Nodo condition, String toLabel, int line )
    {
        this.condition = condition;
        this.toLabel = toLabel;
        this.line = line;
    }

    /**
     * Executa a instrução IF no processador
     * 
     * @param inThisContext O contexto de execução da instrução
     */
    public Instruction execute( BlockContext inThisContext )
    {
        System.out.println("IF "+ toLabel);
        float cond = condition.value( inThisContext, line );       
       
        // A condition value of exactly -1 is only printed as an error, and execution then
        // continues with the next instruction.
        if( cond == -1)
            System.out.println("ERRO IF"); //Error case
        else {
            // Only a value of zero takes the jump, and any other value continues in sequence. A
            // label that does not exist reports error 8, and null is then returned.
            if( cond == 0) {
                if (inThisContext.getInstrForLabel(toLabel) == null)
                    inThisContext.informError(ErrorMessages.ERROR_LABEL, line, toLabel);
                return inThisContext.getInstrForLabel(toLabel);
            }
        }
        return nextInstruction; 
    }
}
