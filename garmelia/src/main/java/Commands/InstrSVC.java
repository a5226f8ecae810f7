package Commands;

import Robo.Ponto;

import java.util.ArrayList;

import garmelia.JanelaPonto;

/**
 * Classe InstrSVC - A classe InstrSVC é uma instrução de guardar valor em uma coordenada de um ponto
 */
public class InstrSVC extends AbstractInstruction
{
    private Nodo variable;
    private Nodo no;
    private Float value;
    private int pnt;

    /**
     * Construtor da classe InstrSVC
     * 
     * @param variable O nó que define a variável, ou o ponto e o eixo, que guardará o valor
     * @param no Um Nodo com o valor a ser guardado
     * @param line A linha de programa em que a instrução deve ser executada 
     */
    public InstrSVC( Nodo variable, Nodo no, int line )
    {
        this.no = no;
        this.variable = variable;
        this.line = line;
    }

    /**
     * Executa a instrução InstrSVC no processador, calculando e guardando o
     * valor da coordenada do ponto com o valor especificado
     * 
     * @param inThisContext O contexto de execução da instrução
     */
    public Instruction execute( BlockContext inThisContext )
    {
        System.out.println(no.getData());
        // The value is computed before the target is checked, so the expression runs even when the
        // point does not exist.
        value = no.value( inThisContext, line );

        // A plain name stores the value in a variable. A "." node means point.axis, with the point
        // name on the left and X, Y or Z on the right.
        if( !variable.getData().equals(".") )
            inThisContext.createVariable( variable.getData(), value );
        else{
             // An unknown point gives error 18. An axis letter other than X, Y or Z leaves the
             // point unchanged.
             pnt = inThisContext.verificaPontos(variable.getLeft().getData(), line);
            if( pnt == -1 )
                inThisContext.informError( ErrorMessages.ERROR_POINT_NOT_DEFINED, line, variable.getLeft().getData() );
            else if( inThisContext.getScene() == null )
                inThisContext.informError( ErrorMessages.ERROR_SCENE, line, "" );
            else{
                if (variable.getRight().getData().equals("X")){
                    Ponto oldPoint = (Ponto) JanelaPonto.getListaDePontos().getObjeto(pnt);
                    Ponto newPoint = null;
                    // Without a scene error 1 is reported above, as in InstrRP. pitch is
                    // the sum of elevacao, beta and gama converted by toRadianos, minus pi. roll
                    // is rotacao converted. Both come from the stored point, so only the chosen
                    // coordinate moves.
                    float pitch = inThisContext.getScene().toRadianos(oldPoint.getElevacao() + oldPoint.getBeta() + oldPoint.getGama()) - (float) Math.PI; 
                    float roll = inThisContext.getScene().toRadianos(oldPoint.getRotacao());

                    // Arguments go as (-X, Z, Y): X is negated and Z comes before Y. Here the new
                    // value takes the X slot, so it is negated as well.
                    ArrayList ang = inThisContext.getScene().calcularInversaPontos( -value, oldPoint.getZ(), oldPoint.getY(), pitch, roll, true);

                    // A null result means no joint solution was found. Warning 10 is raised, and a
                    // copy of the old point is written back, leaving it unchanged.
                    if( ang == null){
                        inThisContext.informWarning( ErrorMessages.WARNING_AXISX, line, "" + value );
                        newPoint = new Ponto(variable.getLeft().getData(), oldPoint.getX(), oldPoint.getY(), oldPoint.getZ(),
                            oldPoint.getAlfa(), oldPoint.getBeta(), oldPoint.getGama(), oldPoint.getElevacao(), oldPoint.getRotacao());}
                    else
                        newPoint = new Ponto(variable.getLeft().getData(), value, oldPoint.getY(), oldPoint.getZ(),
                            inThisContext.getScene().toGraus((Float)ang.get(0)), inThisContext.getScene().toGraus((Float)ang.get(1)), inThisContext.getScene().toGraus((Float)ang.get(2)), 
                            inThisContext.getScene().toGraus((Float)ang.get(3)), inThisContext.getScene().toGraus((Float)ang.get(4)));

                    // The new point replaces the old one at the same index pnt, under the same
                    // name. ang holds five Floats, passed through toGraus in the order alfa, beta,
                    // gama, elevacao, rotacao that Ponto takes.
                    JanelaPonto.getListaDePontos().addOnoIndice( variable.getLeft().getData(), newPoint, pnt);}
                else if (variable.getRight().getData().equals("Y")){
                    Ponto oldPoint = (Ponto) JanelaPonto.getListaDePontos().getObjeto(pnt);
                    Ponto newPoint = null;
                    float pitch = inThisContext.getScene().toRadianos(oldPoint.getElevacao() + oldPoint.getBeta() + oldPoint.getGama()) - (float) Math.PI; 
                    float roll = inThisContext.getScene().toRadianos(oldPoint.getRotacao());

                    // The new Y goes in the third slot, and the old X is still negated.
                    ArrayList ang = inThisContext.getScene().calcularInversaPontos( -oldPoint.getX(), oldPoint.getZ(), value, pitch, roll, true);

                    // Warning 11 is the Y counterpart of warning 10 for X.
                    if( ang == null){
                        inThisContext.informWarning( ErrorMessages.WARNING_AXISY, line, "" + value );
                        newPoint = new Ponto(variable.getLeft().getData(), oldPoint.getX(), oldPoint.getY(), oldPoint.getZ(),
                            oldPoint.getAlfa(), oldPoint.getBeta(), oldPoint.getGama(), oldPoint.getElevacao(), oldPoint.getRotacao());}
                    else
                        newPoint = new Ponto(variable.getLeft().getData(), oldPoint.getX(), value, oldPoint.getZ(),
                            inThisContext.getScene().toGraus((Float)ang.get(0)), inThisContext.getScene().toGraus((Float)ang.get(1)), inThisContext.getScene().toGraus((Float)ang.get(2)), 
                            inThisContext.getScene().toGraus((Float)ang.get(3)), inThisContext.getScene().toGraus((Float)ang.get(4)));

                    JanelaPonto.getListaDePontos().addOnoIndice( variable.getLeft().getData(), newPoint, pnt);}
                else if (variable.getRight().getData().equals("Z")){
                    Ponto oldPoint = (Ponto) JanelaPonto.getListaDePontos().getObjeto(pnt);
                    Ponto newPoint;
                    float pitch = inThisContext.getScene().toRadianos(oldPoint.getElevacao() + oldPoint.getBeta() + oldPoint.getGama()) - (float) Math.PI; 
                    float roll = inThisContext.getScene().toRadianos(oldPoint.getRotacao());

                    // The new Z goes in the second slot, ahead of the old Y.
                    ArrayList ang = inThisContext.getScene().calcularInversaPontos( -oldPoint.getX(), value, oldPoint.getY(), pitch, roll, true);

                    if( ang == null){
                        // Warning 12 is the Z counterpart. On failure the stored point keeps its
                        // old values.
                        inThisContext.informWarning( ErrorMessages.WARNING_AXISZ, line, "" + value );
                        newPoint = new Ponto(variable.getLeft().getData(), oldPoint.getX(), oldPoint.getY(), oldPoint.getZ(),
                            oldPoint.getAlfa(), oldPoint.getBeta(), oldPoint.getGama(), oldPoint.getElevacao(), oldPoint.getRotacao());}
                    else
                        newPoint = new Ponto(variable.getLeft().getData(), oldPoint.getX(), oldPoint.getY(), value,
                            inThisContext.getScene().toGraus((Float)ang.get(0)), inThisContext.getScene().toGraus((Float)ang.get(1)), inThisContext.getScene().toGraus((Float)ang.get(2)), 
                            inThisContext.getScene().toGraus((Float)ang.get(3)), inThisContext.getScene().toGraus((Float)ang.get(4)));

                    JanelaPonto.getListaDePontos().addOnoIndice( variable.getLeft().getData(), newPoint, pnt);}
            }
        }

        return nextInstruction;
    }
}
