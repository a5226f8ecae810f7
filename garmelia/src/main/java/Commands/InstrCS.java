/*
 * Runs the named routine through the context's executeRoutine, reports ERROR_SUBROUTINE with that
 * name when none exists, and returns the next instruction either way.
 */
package Commands;

public class InstrCS extends AbstractInstruction{
	private String  routineName;

	public InstrCS(String routineName, int line) {
		this.routineName=routineName;
		this.line = line;
	}

	public Instruction execute(BlockContext inThisContext) {
		System.out.println("CS"+routineName);
		if(!inThisContext.executeRoutine(routineName)){
			inThisContext.informError(ErrorMessages.ERROR_SUBROUTINE, line, routineName);
		}
		return nextInstruction;
	}
}
