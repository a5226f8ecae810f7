/*
 * Calls the scene's abrirFecharGarra with 5.0, or reports ERROR_SCENE when there is no scene, then
 * sleeps 400 ms; an interrupted sleep stops the context.
 */
package Commands;

public class InstrCG extends AbstractInstruction{
	public InstrCG(int line) {
		this.line = line;
	}

	public Instruction execute(BlockContext inThisContext) {
		System.out.println("Executing CG...");

		if(inThisContext.getScene() == null){
			 inThisContext.informError(ErrorMessages.ERROR_SCENE, line, "");
		}else{
			inThisContext.getScene().abrirFecharGarra(5.0F);
		}
		try {
			Thread.sleep(400L);
		} catch (InterruptedException e) {
			System.out.println(e.getMessage());
			inThisContext.stop();
		}
		return nextInstruction;
	}
}
