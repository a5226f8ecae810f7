package Commands;

import garmelia.JanelaDigital;

/**
 * Classe InstrOI - A classe InstrOI é uma instrução de execução de interrupção.
 * Ela verifica os parâmetros relativos a um grupo de botões na janela digital
 * (entradas digitais), sendo que são processados em threads, e uma interrupção é
 * lançada enquanto o botão estiver selecionado.
 * Pode-se especificar o botão, ou não, de acordo com a declaração da instrução
 */
public class InstrOI extends AbstractInstruction
{
    private Nodo ioToken;        
    private String toLabel;      
    private boolean onOff;
    private float input;

    /**
     * Construtor para a InstrOI
     *
     * @param ioToken O token que identifica a constante entrada digital, caso não seja informado uma entrada, se verificará todas
     * @param onOff A constante que indica se a condição da entrada é alta ou baixa
     * @param toLabel O label que define a rotina que deve ser executado quando a interrupção ocorrer
     * @param line A linha de programa em que a instrução deve ser executada
     */
    public InstrOI(Nodo ioToken, boolean onOff, String toLabel, int line)
    {
        this.ioToken = ioToken;
        this.toLabel = toLabel;
        this.onOff = onOff;
        this.line = line;
    }

    /**
     * Executa a instrução OI no processador
     * 
     * @param inThisContext O contexto de execução da instrução
     */
    public Instruction execute(BlockContext inThisContext)
    {
        System.out.println("IO " + toLabel);
        // "ANY" leaves input at 0, and the thread reads 0 as "watch inputs 1 to 8". Any other
        // token is evaluated as a number.
        input = 0;
        if(!ioToken.getData().equals("ANY"))
            input = ioToken.value(inThisContext, line);
        // A following instruction is required, since nextInstruction is dereferenced here.
        System.out.println(nextInstruction.getLine());
        // Only whole values 0 to 8 pass this check. A value such as 2.5 or 9 reports error 15, and
        // no thread is started.
        if (input != 0 && input != 1 && input != 2 && input != 3 && input != 4 && input != 5 && input != 6 && input != 7 && input != 8)
            inThisContext.informError( ErrorMessages.ERROR_INPUT, line, "" + input);  //Input not found
        else{
            // The thread keeps its own copy of input, so running this instruction again does not
            // change what an earlier thread is watching. onOff, nextInstruction and line are fixed.
            Interruption interrupt = new Interruption( inThisContext);
            interrupt.start();
        }
                
        // Execution jumps to the label straight away, whether or not a thread was started.
        return inThisContext.getInstrForLabel(toLabel);
    }

    public class Interruption extends Thread
    {
        private BlockContext inThisContext;
        private float input = InstrOI.this.input;

        /**
         * Construtor da classe Interruption
         *
         * @param inThisContext O contexto de execução da instrução
         */
         public Interruption(BlockContext inThisContext)
         {
            this.inThisContext = inThisContext;
         }

         @Override
         public void run()
         {
            System.out.println("Interrupt up!");
            // contr counts consecutive polls on which the input was selected and goes back to 0 on
            // a miss. Three such polls in a row pass 3 to setInterruption.
            int contr = 0;
            if(input == 0){
                // Polling runs with no pause until the context is no longer alive.
                while ( inThisContext.isAlive() )
                {
                    if( JanelaDigital.getInput(1, onOff ).isSelected() || JanelaDigital.getInput(2, onOff ).isSelected() || 
                        JanelaDigital.getInput(3, onOff ).isSelected() || JanelaDigital.getInput(4, onOff ).isSelected() || 
                        JanelaDigital.getInput(5, onOff ).isSelected() || JanelaDigital.getInput(6, onOff ).isSelected() ||
                        JanelaDigital.getInput(7, onOff ).isSelected() || JanelaDigital.getInput(8, onOff ).isSelected() ){
                        contr++;
                        // With ANY, input is 0, so setInterruption receives 0 rather than the
                        // number of the input that fired.
                        inThisContext.setInterruption(true, (int) input, nextInstruction, line, contr);
                    }
                    else
                        contr = 0;
                }
            }
            else{
                while ( inThisContext.isAlive() )
                {
                    if( JanelaDigital.getInput( (int) input, onOff ).isSelected() ){
                        contr++;
                        inThisContext.setInterruption(true, (int) input, nextInstruction, line, contr);
                    }
                    else
                        contr = 0;
                }
            }
        }
    }
}
