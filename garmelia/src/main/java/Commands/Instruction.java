package Commands;

/**
 * Interface de programa I - Essa interface tem todos os métodos necessários para termos uma
 * classe de instrução
 */
public interface Instruction
{
    /**
     * Método para atribuir a próxima instrução a ser executada
     * @param next A próxima instrução a ser executada
     */
    public void setNext( Instruction next );
    
    /**
     * Método para executar a instrução
     * @param cont O contexto de execução da instrução
     */
    public Instruction execute(BlockContext cont);
    /**
     * Método para executar a instrução na simulação, para ilustração
     * @param cont O contexto de execução da instrução
     */
    public Instruction executeSimulation(BlockContext cont);
    /**
     * Método para pegar a linha do programa em que a instrução ocorre
     * @return Um inteiro, representando a linha do programa
     */
    public int getLine();
}
