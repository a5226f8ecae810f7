package Commands;

/**
 * Classe InstrIL - A classe InstrIL é uma instrução de execução de condição.
 * Ela verifica os parâmetros informado é suportado e se a variável 
 * correspondente ao eixo está capaz de receber instrução de movimento
 */
public class InstrIL extends AbstractInstruction
{
    private Nodo axis;  // O parâmetro do eixo a ser verificado
    private String toLabel;

    /**
     * Construtor para a InstrIL
     * 
     * @param axis O parâmetro que identifica o eixo a ser verificado
     * @param toLabel O label do programa para o qual se deve pular
     * @param line A linha de programa em que a instrução deve ser executada 
     */
    public InstrIL( Nodo axis, String toLabel, int line )
    {
        this.axis = axis;
        this.toLabel = toLabel;
        this.line = line;
    }

    /**
     * Executa a instrução IL no processador
     * 
     * @param inThisContext O contexto de execução da instrução
     */
    public Instruction execute( BlockContext inThisContext )
    {
        System.out.println("IL "+ toLabel);
        float cond = axis.value( inThisContext, line );       
        boolean aux = false;
       
        // Only axis values 0 to 5 are checked. 0 checks every axis, and 1 to 5 check one axis
        // each. Outside that range error 14 is reported, aux stays false, and the jump below can
        // still be taken.
        if( cond < 0 || cond > 5)
            inThisContext.informError( ErrorMessages.ERROR_IL_AXIS, line, axis.getData() ); //Axis not supported
        else
        {
            if( cond == 1 || cond == 0) 
            {
                float base = inThisContext.getScene().getAlfa();
                
                // Limits include their boundaries, so a base of exactly 10 or exactly 300 counts
                // as reaching the limit.
                if( base <= 10 || base >= 300) //Range limit
                    aux = true;
            }
            if( cond == 2 || cond == 0) 
            {
                float braco = inThisContext.getScene().getBeta();
                
                if( braco <= -25 || braco >= 120)  //Range limit
                    aux = true;
            }
            if( cond == 3 || cond == 0) 
            {
                float antebraco = inThisContext.getScene().getGama();
                
                if( antebraco <= -120 || antebraco >= 120)  //Range limit
                    aux = true;
            }
            if( cond == 4 || cond == 0) 
            {
                float elevacao = inThisContext.getScene().getElevacao();
                
                if( elevacao <= -120 || elevacao >= 120)  //Range limit
                    aux = true;
            }
            if( cond == 5 || cond == 0) 
            {
                float rotacao = inThisContext.getScene().getRotacao();
                
                if( rotacao <= -568 || rotacao >= 568)  //Range limit
                    aux = true;
            }
        }

        // The jump is taken only when the label exists and no checked axis reached a limit.
        // Otherwise execution continues in sequence.
        if (inThisContext.getInstrForLabel( toLabel ) == null) //Return null case
            inThisContext.informError( ErrorMessages.ERROR_LABEL, line, toLabel );
        else
        {    
            if( aux == false )
                return inThisContext.getInstrForLabel( toLabel ); //Return if the axis match the range
        }
        
        return nextInstruction; 
    }
}
