/*
 * Contract between instructions and the context that runs them. addInstr*, createLabel and
 * createRoutine build a program; the variable, label and routine lookups serve instructions while
 * they run; the inform and print methods report to the user. start, isAlive and stop share
 * Thread's signatures, so a Thread subclass such as AbstractBlockContext gets them without
 * declaring them.
 */
package Commands;

import java.util.ArrayList;

import garmelia.CenaX3D;

public interface BlockContext {
    void addInstrOG(int line);

    void addInstrCG(int line);

    void addInstrWT(String time, int line);

    void addInstrGP(ArrayList position, int approach, int line);

    void addInstrRB(int line);

    void addInstrJU(String toLabel, int line);

    void addInstrCS(String sub, int line);

    void addInstrSVC(Nodo variable, Nodo value, int line);

    void addInstrIF(Nodo condition, String toLabel, int line);

    void addInstrPS(String msg, int line);

    void addInstrRP(String namePoint, int line);

    void addInstrSVS(String nameVar, int line);

    void addInstrSVT(String nameVar, int line);

    void addInstrJA(Nodo value, int line);

    void addInstrRT(int line);

    void addInstrIL(Nodo axis, String toLabel, int line);

    void addInstrPH(int line);

    void addInstrII(Nodo iiToken, boolean onOff, String toLabel, int line);

    void addInstrOI(Nodo ioToken, boolean onOff, String toLabel, int line);

    void addInstrEI(Nodo inOut, int line);

    void addInstrDI(Nodo inOut, int line);

    void addInstrON(Nodo inOut, int line);

    void addInstrOF(Nodo inOut, int line);

    void addInstrGL(ArrayList position, int approach, int line);

    void addInstrGC(String positionVia, String positionF, int approach, int line);

    void addInstrSA(String axis, int line);


    void addInstrGS(ArrayList position, int approach, int line);

    void createVariable(String varName, Float value);

    Float getVariable(String varName);

    boolean isVariable(String varName);

    long getTimeStart();

    void initTimeStart();

    void createLabel(String labelName, int line);

    Instruction getInstrForLabel(String labelName);

    boolean executeRoutine(String routineName);

    /**
     * Returns the new child context so that instructions can be added to it.
     */
    BlockContext createRoutine(String routineName);

    BlockContext getParentBlockContext();


    /**
     * executeRoutine calls this on a routine's context to run that routine.
     */
    void executeBlockInstructions();

    void informError(int errorMessage, int lineError, String complements);

    void informWarning(int warningMessage, int lineError, String complements);

    void printMessageConsole(String textMessage);

    /**
     * In AbstractBlockContext, successive calls return 0, 1, 2 and so on.
     */
    int informLabel();

    CenaX3D getScene();


    void start();

    boolean isAlive();

    void stop();


    void executeNextInstruction();

    void setExecutionLoop();

    void inicializeProgram();

    void setInterruption(boolean upDown, int input, Instruction instr, int line, int contr);

    int verificaPontos(String nomePonto, int line);

}
