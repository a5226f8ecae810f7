package Commands;

public abstract class AbstractInstruction implements Instruction{
    protected Instruction nextInstruction;

    protected int line;

    public void setNext (Instruction next){
        nextInstruction = next;
    }

    /**
     * Does nothing to the scene and returns whatever instruction was last passed to setNext.
     */
    public Instruction executeSimulation(BlockContext inThisContext) {
        return nextInstruction;
    }

    public int getLine() {
        return line;
    }

    // Sets the elevation so the gripper keeps the requested orientation; warns when it would exceed +/-130 degrees
    public void setApproach(BlockContext inThisContext, int approach, int line){
        // Each case picks a gripper angle (elevation + beta + gama) and solves for elevation; e.g.
        // FRONT with beta 30 and gama 40 gives elevation 20.
        switch (approach){
            case 2:
                // Both bounds are inclusive. Out of range, elevation stays unchanged and warning
                // 13 reports the parameter line, not the field.
                if(90 - (inThisContext.getScene().getBeta() + inThisContext.getScene().getGama()) <= 130 &&
                    90 - (inThisContext.getScene().getBeta() + inThisContext.getScene().getGama()) >= -130)
                    inThisContext.getScene().setElevacao(90 - (inThisContext.getScene().getBeta() + inThisContext.getScene().getGama()));
                else
                    inThisContext.informWarning(13, line, "FRONT");
            break;

            case 3:
                if(180 - (inThisContext.getScene().getBeta() + inThisContext.getScene().getGama()) <= 130 &&
                    180 - (inThisContext.getScene().getBeta() + inThisContext.getScene().getGama()) >= -130)
                    inThisContext.getScene().setElevacao(180 - (inThisContext.getScene().getBeta() + inThisContext.getScene().getGama()));
                else
                    inThisContext.informWarning(13, line, "UP");
            break;
            
            case 4:
                // FIXED keeps the current gripper angle, so the elevation solved for equals its
                // present value.
                float anguloGarra = (inThisContext.getScene().getElevacao() 
                                    + inThisContext.getScene().getBeta() 
                                    + inThisContext.getScene().getGama());

                if(anguloGarra - (inThisContext.getScene().getBeta() + inThisContext.getScene().getGama()) <= 130 &&
                anguloGarra - (inThisContext.getScene().getBeta() + inThisContext.getScene().getGama()) >= -130)
                    inThisContext.getScene().setElevacao(anguloGarra - (inThisContext.getScene().getBeta() + inThisContext.getScene().getGama()));
                else
                    inThisContext.informWarning(13, line, "FIXED");
            break;
            
            case 5:
                if(-90 - (inThisContext.getScene().getBeta() + inThisContext.getScene().getGama()) <= 130 &&
                    -90 - (inThisContext.getScene().getBeta() + inThisContext.getScene().getGama()) >= -130)
                    inThisContext.getScene().setElevacao(-90 - (inThisContext.getScene().getBeta() + inThisContext.getScene().getGama()));
                else
                    inThisContext.informWarning(13, line, "BACK");
            break;

            // Any other approach code changes nothing and raises no warning.
            default:
        } 
    }

}
