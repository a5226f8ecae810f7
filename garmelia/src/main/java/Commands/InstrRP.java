package Commands;

import Robo.Ponto;

import garmelia.JanelaPonto;

/**
 * Classe InstrRP - A classe InstrRP salva a posição atual do D.H (Denavit-Hartenberg)
 * com o nome especificado.
 * Caso o nome seja igual a outro ponto anterior, emite-se um aviso e o ponto não é salvo
 * 
 * @see Ponto
 * @see JanelaPonto
 */
public class InstrRP extends AbstractInstruction
{
    private String namePoint;
    private JanelaPonto windowPoint;

    /**
     * Construtor para a InstrRP
     * 
     * @param namePoint O nome do ponto que está sendo salvo
     * @param line A linha de programa em que a instrução deve ser executada 
     */
    public InstrRP( String namePoint, int line )
    {
        this.namePoint = namePoint;
        this.line = line;
    }

    /**
     * Executa a instrução InstrRP no processador, guardando a posição 
     * atual dos ângulos de D.H com o nome especificado numa lista de pontos
     * 
     * @param inThisContext O contexto de execução da instrução
     */
    public Instruction execute( BlockContext inThisContext )
    {
        System.out.println("Executing RP...");
        
        if( inThisContext.getScene() == null )
            inThisContext.informError( ErrorMessages.ERROR_SCENE, line, "" );
        else{
            // The point is built from the current eixo and angulos before the list is checked, so
            // a missing list only reports error 3.
            Ponto xyz = new Ponto ( namePoint, inThisContext.getScene().getEixo(), inThisContext.getScene().getAngulos() );
            
            if( JanelaPonto.getListaDePontos() == null )
                inThisContext.informError( ErrorMessages.ERROR_POINTLIST, line, "" );
            else
            {
                // The name is passed exactly as given, spaces included. InstrPS, by contrast,
                // strips spaces before calling verificaPontos.
                int posPoint = inThisContext.verificaPontos( namePoint, line); //Verify if there is a point in the list with the name
                
                // A duplicate name only raises warning 9. The existing point is kept and the new
                // position is discarded.
                if( posPoint != -1 )
                    inThisContext.informWarning( ErrorMessages.WARNING_POINTDEFINED, line, namePoint); //Warning, there is already a point with the given name in the list
                else
                    JanelaPonto.getListaDePontos().addO(namePoint, xyz); //Add point to the list
            }
        }
        return nextInstruction;
    }
}
