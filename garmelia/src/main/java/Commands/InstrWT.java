package Commands;

/**
 * Classe InstrWT - A classe InstrWT faz o robô esperar um tempo em milisegundos
 */
public class InstrWT extends AbstractInstruction
{
    private int time;  //Tempo a ser esperado em milisegundos

    /**
     * Construtor da classe InstrWT
     * 
     * @param time A string que define o tempo a ser esperado, em milisegundos
     * @param line A linha de programa em que a instrução deve ser executada 
     */
    public InstrWT( String time, int line )
    {
        // The time must be integer text, or parseInt throws while the program is being built. A
        // negative value makes Thread.sleep throw IllegalArgumentException.
        this.time = Integer.parseInt(time);
        this.line = line;
    }

    /**
     * Executa a instrução InstrWT no processador, fazendo-o esperar pelo tempo informado
     * 
     * @param inThisContext O contexto de execução da instrução
     */
    public Instruction execute( BlockContext inThisContext )
    {
        System.out.println("Executing WT " + this.time + "...");

        try{
            Thread.sleep( time );
        }catch(InterruptedException ex){
            // An interrupt stops the context without any message, and the next instruction is
            // still returned.
            inThisContext.stop();
        }
        return nextInstruction;
    }
}
