/*
 * Base for instructions, which form a singly linked chain: setNext links each instruction to its
 * successor, and the execute methods return the instruction to run next. By default
 * executeSimulation does nothing except return that successor. setApproach turns an approach code
 * into an elevation on the scene and rejects results outside ±130 with a warning.
 */
package Commands;

public abstract class AbstractInstruction implements Instruction{
	protected Instruction nextInstruction;
	protected int line;

	public void setNext(Instruction next) {
		nextInstruction=next;
	}

	public Instruction executeSimulation(BlockContext inThisContext) {
		return nextInstruction;
	}

	public int getLine(){
		return line;
	}

	/**
	 * The new elevation is a target angle minus (beta + gama): 90 for code 2, 180 for 3 and -90
	 * for 5. For code 4 the target is the current elevation + beta + gama, which gives back the
	 * current elevation. For example, beta 30 and gama 20 give 40 for code 2 and 130 for code 3,
	 * both accepted, while beta+gama of 40 with code 3 gives 140 and a warning. Any other code
	 * changes nothing.
	 */
	public void setApproach(BlockContext inThisContext, int approach, int line){
		switch(approach){
			case 2: //FRONT
				if( ((90-(inThisContext.getScene().getBeta()+inThisContext.getScene().getGama())) <= 130.0F && (90-(inThisContext.getScene().getBeta()+inThisContext.getScene().getGama())) >= -130.0F ) ){
					inThisContext.getScene().setElevacao(90-(inThisContext.getScene().getBeta()+inThisContext.getScene().getGama()));
				}else{
					inThisContext.informWarning(ErrorMessages.WARNING_APPROACH, line, "FRONT");
				}
			break;
			case 3: //UP
				if( ((180-(inThisContext.getScene().getBeta()+inThisContext.getScene().getGama())) <= 130.0F && (180-(inThisContext.getScene().getBeta()+inThisContext.getScene().getGama())) >= -130.0F ) ){
					inThisContext.getScene().setElevacao(180-(inThisContext.getScene().getBeta()+inThisContext.getScene().getGama()));
				}else{
					inThisContext.informWarning(ErrorMessages.WARNING_APPROACH, line, "UP");
				}
			break;
			case 4: //FIXED
			{
				float anguloGarra = inThisContext.getScene().getElevacao()+inThisContext.getScene().getBeta()+inThisContext.getScene().getGama();

				if( ((anguloGarra-(inThisContext.getScene().getBeta()+inThisContext.getScene().getGama())) <= 130.0F && (anguloGarra-(inThisContext.getScene().getBeta()+inThisContext.getScene().getGama())) >= -130.0F )
						 ){
					inThisContext.getScene().setElevacao(anguloGarra-(inThisContext.getScene().getBeta()+inThisContext.getScene().getGama()));
				}else{
					inThisContext.informWarning(ErrorMessages.WARNING_APPROACH, line, "FIXED");
				}
			}
			break;
			case 5: //BACK
				if( ((-90-(inThisContext.getScene().getBeta()+inThisContext.getScene().getGama())) <= 130.0F && (-90-(inThisContext.getScene().getBeta()+inThisContext.getScene().getGama())) >= -130.0F ) ){
					inThisContext.getScene().setElevacao(-90-(inThisContext.getScene().getBeta()+inThisContext.getScene().getGama()));
				}else{
					inThisContext.informWarning(ErrorMessages.WARNING_APPROACH, line, "BACK");
				}
			break;
		}
	}
}
