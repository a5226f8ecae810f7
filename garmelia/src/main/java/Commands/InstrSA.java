package Commands;

/**
 * Classe InstrSA - A classe InstrSA é uma instrução para definir um atributo do sistema
 */
public class InstrSA extends AbstractInstruction
{
    private int axis;

    /**
     * Construtor para a InstrSA
     * 
     * @param axis A string que define que atributo deve ser setado, neste caso
     * o eixo, sendo interpretado como um inteiro.
     * @param line A linha de programa do arquivo que contém a instrução SA
     */
    public InstrSA( String axis, int line )
    {
        // The axis text must parse as an int, such as "3". Text like "3.0" or "A" makes parseInt
        // throw NumberFormatException while the program is being built.
        this.axis = Integer.parseInt(axis);
        this.line = line;
    }

    /**
     * Executa a instrução InstrSA no processador. Não altera nenhum atributo,
     * apenas registra a execução e segue para a próxima instrução
     * 
     * @param inThisContext O contexto de execução da instrução
     */
    public Instruction execute( BlockContext inThisContext )
    {
        // This only logs the call. No attribute is changed.
        System.out.println("Executing SA...");
        
        return nextInstruction;
    }
}
