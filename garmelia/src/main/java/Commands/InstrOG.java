package Commands;

/**
 * Classe InstrOG - A classe InstrOG é uma instrução de abertura total da garra.
 * Ela chama a função correspondente criada na classe Robo, correspondente a abertura total
 * da garra.
 */
public class InstrOG extends AbstractInstruction
{
    /**
     * Construtor da classe InstrOG
     * 
     * @param line A linha de programa em que a garra deve ser aberta
     */
    public InstrOG( int line )
    {
        this.line = line;
    }

    /**
     * Executa a instrução OG no processador
     * 
     * @param inThisContext O contexto de execução da instrução
     */
    public Instruction execute( BlockContext inThisContext )
    {
        System.out.println("Executing OG...");
        // Without a scene, error 1 is reported instead of opening the gripper.
        if( inThisContext.getScene() == null )
            inThisContext.informError( ErrorMessages.ERROR_SCENE, line, "" );
        else
            inThisContext.getScene().abrirFecharGarra(4); //Gripper open all the way
        
        // The 500 ms pause also runs when the scene is missing. An interrupt stops the context,
        // and the next instruction is still returned.
        try{
            Thread.sleep( 500 );
        }catch(InterruptedException ex){
            System.out.println(ex.getMessage());
            inThisContext.stop();
        }
        return nextInstruction;
    }
}
