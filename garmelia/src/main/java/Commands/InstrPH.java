package Commands;

import Robo.Ponto;

import garmelia.JanelaPrograma;

/**
 * Classe InstrPH - A classe InstrPH salva a posição atual do D.H (Denavit-Hartenberg)
 * como posição Home
 * 
 * @see JanelaPrograma
 */
public class InstrPH extends AbstractInstruction
{
    /**
     * Construtor para a InstrPH
     * 
     * @param line A linha de programa em que a instrução deve ser executada 
     */
    public InstrPH(int line)
    {
        this.line = line;
    }

    /**
     * Executa a instrução InstrPH no processador, guardando a posição 
     * atual dos ângulos de D.H
     * 
     * @param inThisContext O contexto de execução da instrução
     */
    public Instruction execute(BlockContext inThisContext)
    {
        System.out.println("Executing PH...");
        // Without a scene, error 1 is reported and setHomePosition is not called. Otherwise a
        // Ponto named "Home" is built from the current eixo and angulos.
        if(inThisContext.getScene() == null)
            inThisContext.informError(ErrorMessages.ERROR_SCENE, line, "");
        else
            JanelaPrograma.setHomePosition(new Ponto("Home", inThisContext.getScene().getEixo(), inThisContext.getScene().getAngulos()));
        
        return nextInstruction;
    }
}
