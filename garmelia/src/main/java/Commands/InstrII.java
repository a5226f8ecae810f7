package Commands;

import garmelia.JanelaDigital;

/**
 * Classe InstrII - A classe InstrII é uma instrução de execução de condição.
 * Ela verifica os parâmetros relativos à entrada digital, se está em TRUE ou FALSE 
 * e faz um pulo no programa para o label informado
 */
public class InstrII extends AbstractInstruction
{
     private Nodo iiToken;    // A condição a ser avaliada (entrada digital)
     private String toLabel;  // O label para o qual o programa deve pular
     private boolean onOff;

     /**
      * Construtor para a InstrII
      * 
      * @param iiToken O token que identifica a constante entrada digital
      * @param onOff A constante que indica se a condição da entrada é TRUE ou FALSE 
      * @param line A linha de programa em que a instrução deve ser executada 
      * @param toLabel O label do programa para o qual se deve pular
      */
    public InstrII( Nodo iiToken, boolean onOff, String toLabel, int line )
    {
         this.iiToken = iiToken;
         this.toLabel = toLabel;
         this.onOff = onOff;
         this.line = line;
    }

    /**
     * Executa a instrução II no processador
     * 
     * @param inThisContext O contexto de execução da instrução
     */
    public Instruction execute( BlockContext inThisContext )
    {
        System.out.println("II "+ toLabel);
        float cond = iiToken.value( inThisContext, line );
 
        // The input is chosen by the condition value truncated to int, so 3.7 selects input 3. A
        // selected input continues in sequence. An unselected input jumps to the label.
        if( JanelaDigital.getInput( (int) cond, onOff ) == null )
            inThisContext.informError( ErrorMessages.ERROR_INPUT, line, "" + cond); //Input not found
        else 
            if( JanelaDigital.getInput( (int) cond, onOff ).isSelected() )
                return nextInstruction;
         
        // This jump is also reached after error 15 for a missing input, so a missing input still
        // ends up at the label.
        return inThisContext.getInstrForLabel( toLabel ); //Return if the input match the condition given
    }
}
