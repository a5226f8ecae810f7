/*
 * Executes an EI instruction, the enabling counterpart of DI. With "ALL" or an operand of 0 it
 * enables all eight inputs on both the true and the false side of JanelaDigital. Otherwise it
 * enables only the numbered input on both sides, or reports ERROR_INPUT when no such input exists.
 */
package Commands;

import garmelia.JanelaDigital;

public class InstrEI extends AbstractInstruction {

	private Nodo inOut;

	public InstrEI(Nodo inOut, int line) {
		this.inOut = inOut;
		this.line = line;
	}

	@Override
	public Instruction execute(BlockContext inThisContext) {
		System.out.println("EI ");
		float io = 0;

		// "ALL" leaves io at 0, so it behaves exactly like an operand that evaluates to 0.
		if (!inOut.getData().equals("ALL")) {
			io = inOut.value(inThisContext, line);
		}

		if (io == 0) {
			JanelaDigital.getInput(1, true).setEnabled(true);
			JanelaDigital.getInput(2, true).setEnabled(true);
			JanelaDigital.getInput(3, true).setEnabled(true);
			JanelaDigital.getInput(4, true).setEnabled(true);
			JanelaDigital.getInput(5, true).setEnabled(true);
			JanelaDigital.getInput(6, true).setEnabled(true);
			JanelaDigital.getInput(7, true).setEnabled(true);
			JanelaDigital.getInput(8, true).setEnabled(true);
			JanelaDigital.getInput(1, false).setEnabled(true);
			JanelaDigital.getInput(2, false).setEnabled(true);
			JanelaDigital.getInput(3, false).setEnabled(true);
			JanelaDigital.getInput(4, false).setEnabled(true);
			JanelaDigital.getInput(5, false).setEnabled(true);
			JanelaDigital.getInput(6, false).setEnabled(true);
			JanelaDigital.getInput(7, false).setEnabled(true);
			JanelaDigital.getInput(8, false).setEnabled(true);
		} else {

			// The cast truncates, so 3.9 selects input 3. Only the true-side lookup is tested for
			// null.
			if (JanelaDigital.getInput((int) io, true) == null)
				inThisContext.informError(ErrorMessages.ERROR_INPUT, line, ""+io);
			else {
				JanelaDigital.getInput((int) io, true).setEnabled(true);
				JanelaDigital.getInput((int) io, false).setEnabled(true);
			}
		}
		return nextInstruction;
	}
}
