/*
 * Base execution context that gathers a program's instructions and runs as its own thread. It
 * keeps the label, routine and variable tables it is given and the 3D scene the instructions act
 * on. While a program is built, the addInstr* methods each wrap their arguments in one instruction
 * object and pass it to the subclass's addInstr, and createLabel and createRoutine add jump
 * targets and nested contexts. While it runs, instructions call back here to read variables, find
 * labels, run routines and report progress. Errors, warnings and status text go to the program
 * window's console and feedback field, in Portuguese when the window's language is "Portugues" and
 * in English otherwise; reporting an error also stops the thread.
 */
package Commands;

import Robo.Ponto;

import java.util.ArrayList;
import java.util.Map;

import garmelia.CenaX3D;
import garmelia.JanelaPonto;
import garmelia.JanelaPrograma;

/**
 * Extending Thread supplies start, isAlive and stop, which BlockContext declares with the same
 * signatures.
 */
public abstract class AbstractBlockContext extends Thread implements BlockContext {
    /**
     * createRoutine passes this object to each new routine context.
     */
    protected BlockContext parent;
    /**
     * The three tables are kept as the references passed in, so every put here is seen by whoever
     * else holds the same map.
     */
    private Map<String, InstrLabel> labels;
    private Map<String, BlockContext> routines;
    private Map<String, Float> variables;
    /**
     * Counter handed out by informLabel, starting at 0.
     */
    private int label;
    protected CenaX3D scene;
    /**
     * loop is set only by setExecutionLoop; upDown holds the last value passed to setInterruption.
     */
    boolean loop, upDown;
    /**
     * Wall-clock milliseconds, taken at construction and reset by initTimeStart.
     */
    private long timeStart;
    /**
     * Instruction stored by setInterruption; null until the first call.
     */
    Instruction interruptInstr;

    public AbstractBlockContext(BlockContext parent,
                                Map<String, InstrLabel> labels,
                                Map<String, BlockContext> routines,
                                Map<String, Float> variables,
                                CenaX3D scene) {
        super();
        this.variables = variables;
        this.parent = parent;
        this.labels = labels;
        this.routines = routines;
        this.label = 0;
        this.scene = scene;
        this.loop = false;
        this.upDown = false;
        this.timeStart = System.currentTimeMillis();
        this.interruptInstr = null;
    }

    public BlockContext getParentBlockContext() {
        return parent;
    }

    /**
     * Subclasses decide how instructions are stored and linked; every addInstr* method and
     * createLabel funnel through here.
     */
    protected abstract void addInstr(Instruction instr);

    /**
     * Each wrapper from here down only builds the matching instruction with its source line, which
     * instructions such as InstrCG and InstrCS then cite in their error reports.
     */
    public void addInstrOG(int line) {
        this.addInstr(new InstrOG(line));
    }

    public void addInstrCG(int line) {
        this.addInstr(new InstrCG(line));
    }

    public void addInstrWT(String time, int line) {
        this.addInstr(new InstrWT(time, line));
    }

    public void addInstrRB(int line) {
        this.addInstr(new InstrRB(line));
    }

    public void addInstrGP(ArrayList position, int approach, int line) {
        this.addInstr(new InstrGP(position, approach, line));
    }

    public void addInstrJU(String toLabel, int line) {
        addInstr(new InstrJU(toLabel, line));
    }

    public void addInstrCS(String sub, int line) {
        addInstr(new InstrCS(sub, line));
    }


    public void addInstrSVC(Nodo variable, Nodo value, int line) {
        addInstr(new InstrSVC(variable, value, line));
    }

    public void addInstrSVS(String nameVar, int line) {
        addInstr(new InstrSVS(nameVar, line));
    }

    public void addInstrSVT(String nameVar, int line) {
        addInstr(new InstrSVT(nameVar, line));
    }

    public void addInstrIF(Nodo condition, String toLabel, int line) {
        addInstr(new InstrIF(condition, toLabel, line));
    }

    public void addInstrPS(String msg, int line) {
        addInstr(new InstrPS(msg, line));
    }

    public void addInstrRP(String namePoint, int line) {
        addInstr(new InstrRP(namePoint, line));
    }

    public void addInstrJA(Nodo value, int line) {
        addInstr(new InstrJA(value, line));
    }

    public void addInstrRT(int line) {
        addInstr(new InstrRT(line));
    }

    public void addInstrIL(Nodo axis, String toLabel, int line) {
        addInstr(new InstrIL(axis, toLabel, line));
    }

    public void addInstrPH(int line) {
        addInstr(new InstrPH(line));
    }

    public void addInstrII(Nodo iiToken, boolean onOff, String toLabel, int line) {
        addInstr(new InstrII(iiToken, onOff, toLabel, line));
    }

    public void addInstrOI(Nodo ioToken, boolean onOff, String toLabel, int line) {
        addInstr(new InstrOI(ioToken, onOff, toLabel, line));
    }

    public void addInstrDI(Nodo inOut, int line) {
        addInstr(new InstrDI(inOut, line));
    }

    public void addInstrEI(Nodo inOut, int line) {
        addInstr(new InstrEI(inOut, line));
    }

    public void addInstrOF(Nodo inOut, int line) {
        addInstr(new InstrOF(inOut, line));
    }

    public void addInstrON(Nodo inOut, int line) {
        addInstr(new InstrON(inOut, line));
    }

    public void addInstrGC(String positionVia, String positionF, int approach, int line) {
        addInstr(new InstrGC(positionVia, positionF, approach, line));
    }

    public void addInstrGL(ArrayList position, int approach, int line) {
        this.addInstr(new InstrGL(position, approach, line));
    }

    public void addInstrSA(String axis, int line) {
        this.addInstr(new InstrSA(axis, line));
    }


    public void addInstrGS(ArrayList position, int approach, int line) {
        this.addInstr(new InstrGS(position, approach, line));
    }

    /**
     * Adds or overwrites the entry; a null value makes isVariable treat the name as undefined.
     */
    public void createVariable(String varName, Float value) {
        variables.put(varName, value);
    }

    /**
     * Returns null for an unknown name.
     */
    public Float getVariable(String varName) {
        return variables.get(varName);
    }

    public long getTimeStart() {
        return this.timeStart;
    }

    public void initTimeStart() {
        this.timeStart = System.currentTimeMillis();
    }

    /**
     * True only when the name maps to a non-null value.
     */
    public boolean isVariable(String varName) {
        if (variables.get(varName) == null) return false;
        return true;
    }

    /**
     * The label goes both into the table, so getInstrForLabel can find it as a jump target, and
     * into the instruction sequence at this point. A name already in the table is reported as
     * ERROR_MULTIPLES_LABEL, which also stops the thread.
     */
    public void createLabel(String labelName, int line) {
        InstrLabel li = new InstrLabel(labelName, line);
        if (labels.get(labelName) != null) {
            informError(ErrorMessages.ERROR_MULTIPLES_LABEL, line, labelName);
            stop();
        }
        labels.put(labelName, li);
        addInstr(li);
    }

    /**
     * Null when no label of that name was created.
     */
    public Instruction getInstrForLabel(String labelName) {
        return labels.get(labelName);
    }

    /**
     * Returns false without running anything when no routine has that name; otherwise calls that
     * context's executeBlockInstructions and returns true once the call returns. InstrCS turns
     * false into ERROR_SUBROUTINE.
     */
    public boolean executeRoutine(String routineName) {
        if (routines.get(routineName) == null) return false;
        routines.get(routineName).executeBlockInstructions();
        return true;
    }

    /**
     * The new context gets this one and the same scene, and its name is printed to standard
     * output. It is stored under the name, replacing any earlier routine with that name, and is
     * returned so the caller can fill it with instructions.
     */
    public BlockContext createRoutine(String routineName) {
        BlockContext bc = new ScriptingBlockContext(this, scene);
        System.out.println("--------" + routineName);
        routines.put(routineName, bc);
        return bc;
    }

    /**
     * Post-increment: the first call returns 0, the next 1, and so on.
     */
    public int informLabel() {
        return label++;
    }

    public CenaX3D getScene() {
        return this.scene;
    }

    public void setExecutionLoop() {
        loop = true; //Seta o valor de loop;
    }

    public void informError(int errorMessage, int lineError, String complements) {
        JanelaPrograma.getTxtConsole().setCaretPosition(0);
        if (JanelaPrograma.getIdioma().equals("Portugues")) {
            JanelaPrograma.getTxtConsole().setText((JanelaPrograma.getTxtConsole().getText().equals("")) ? "" + ErrorMessages.getMessage(errorMessage, lineError, ErrorMessages.PORTUGUESE, complements) + "\n" : JanelaPrograma.getTxtConsole().getText() + ErrorMessages.getMessage(errorMessage, lineError, ErrorMessages.PORTUGUESE, complements) + "\n");
            scene.jp.setTxtFeedback("ERRO na linha << " + lineError + " >>");
        } else {
            JanelaPrograma.getTxtConsole().setText((JanelaPrograma.getTxtConsole().getText().equals("")) ? "" + ErrorMessages.getMessage(errorMessage, lineError, ErrorMessages.ENGLISH, complements) + "\n" : JanelaPrograma.getTxtConsole().getText() + ErrorMessages.getMessage(errorMessage, lineError, ErrorMessages.ENGLISH, complements) + "\n");
            scene.jp.setTxtFeedback("ERROR line << " + lineError + " >>");
        }
        this.stop();
    }

    /**
     * Unlike informError, this replaces the whole console text with the warning and leaves the
     * thread running.
     */
    public void informWarning(int warningMessage, int lineError, String complements) {
        JanelaPrograma.getTxtConsole().setCaretPosition(0);
        if (JanelaPrograma.getIdioma().equals("Portugues")) {
            JanelaPrograma.getTxtConsole().setText(ErrorMessages.getMessage(warningMessage, lineError, ErrorMessages.PORTUGUESE, complements));
        } else {
            JanelaPrograma.getTxtConsole().setText(ErrorMessages.getMessage(warningMessage, lineError, ErrorMessages.ENGLISH, complements));
        }
    }

    /**
     * Appends the text and a newline, then moves the caret to the end so the newest line stays in
     * view.
     */
    public void printMessageConsole(String textMessage) {
        JanelaPrograma.getTxtConsole().setText((JanelaPrograma.getTxtConsole().getText().equals("")) ? "" + textMessage + "\n" : JanelaPrograma.getTxtConsole().getText() + textMessage + "\n");
        JanelaPrograma.getTxtConsole().setCaretPosition(JanelaPrograma.getTxtConsole().getText().length());
    }

    /**
     * Stores the flag and the instruction while holding this object's lock. Only a contr value of
     * 1 also writes the interruption note with its line to the console.
     */
    public synchronized void setInterruption(boolean upDown, int input, Instruction instr, int line, int contr) {
        this.upDown = upDown;
        System.out.println(upDown);
        if (contr == 1) {
            writeFeedback(3, "" + line);
        }
        interruptInstr = instr;
    }

    /**
     * Linear search of the point window's list that returns the index of the first point whose
     * name equals nomePonto, or -1 when none does; for names [A, B], "B" gives 1. nomePonto must
     * not be null because equals is called on it. A null list is reported as ERROR_POINTLIST.
     */
    public int verificaPontos(String nomePonto, int line){
        if(JanelaPonto.getListaDePontos() == null){
            informError(ErrorMessages.ERROR_POINTLIST, line, "");
        }
        Integer numPontos = JanelaPonto.getListaDePontos().getItemCount();
        for(int i = 0; i < numPontos; i++){
            Ponto ponto = (Ponto)JanelaPonto.getListaDePontos().getObjeto(i);
            if(nomePonto.equals(ponto.getNomePonto())){
                return i;
            }
        }
        return -1;
    }

    /**
     * Status text shown while the given source line runs.
     */
    protected void writeFeedbackLine(int line) {
        if (JanelaPrograma.getIdioma().equals("Portugues")) {
            scene.jp.setTxtFeedback("Executando linha << " + line + " >> ...");
        } else {
            scene.jp.setTxtFeedback("Executing line << " + line + " >> ...");
        }
    }

    /**
     * Type 1 sets the status field to finished. Type 2 appends the completion word to the console
     * with no newline. Type 3 appends an interruption note naming complements, with a newline. Any
     * other type does nothing.
     */
    protected void writeFeedback(int type, String complements) {
        switch (type) {
            case 1: //Fim
                if (JanelaPrograma.getIdioma().equals("Portugues")) {
                    scene.jp.setTxtFeedback("Terminado...");
                } else {
                    scene.jp.setTxtFeedback("Finished...");
                }
                break;
            case 2: //Fim no Console
                if (JanelaPrograma.getIdioma().equals("Portugues")) {
                    JanelaPrograma.getTxtConsole().setText(JanelaPrograma.getTxtConsole().getText() + "Completo!");
                } else {
                    JanelaPrograma.getTxtConsole().setText(JanelaPrograma.getTxtConsole().getText() + "Complete!");
                }
                break;
            case 3: //Interruption no Console
                if (JanelaPrograma.getIdioma().equals("Portugues")) {
                    JanelaPrograma.getTxtConsole().setText(JanelaPrograma.getTxtConsole().getText() + "Executando Interrupção na linha '" + complements + "'!\n");
                } else {
                    JanelaPrograma.getTxtConsole().setText(JanelaPrograma.getTxtConsole().getText() + "Executing Interruption in line '" + complements + "'!\n");
                }
                break;
        }
    }
}
