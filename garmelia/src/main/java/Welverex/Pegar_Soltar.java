/*
 * Picks up and puts down a table object with a simulated gripper in a 3D scene held by CenaX3D.
 * TestaWelverex reads the clearances from the parameter window or from cena and runs collision
 * detection. When allowed, it tests each object in the quadrant list with TrataWelverex.welverex
 * and stops at the first that passes, which is re-oriented from the wrist angles and attached
 * under the gripper. SoltaObjeto places the held object back at the gripper point, with angles
 * from the current wrist pose and from how far the wrist turned since the grasp. It relies on what
 * a grasp leaves in the fields (tipo2, id, Glocal, auxp, auxc) and in cena (io, pego), so it must
 * follow a successful TestaWelverex.
 */
package Welverex;

import Objetos.Cilindro;
import Objetos.Esfera;
import Objetos.ListaQuadrante;
import Objetos.Paralelepipedo;

import garmelia.CenaX3D;

public class Pegar_Soltar {

    /**
     * Scene that gives access to the parameter window, robot angles, gripper point, object list
     * and feedback text; both main methods read and write through it.
     */
    private CenaX3D cena;

    /**
     * Reloaded at the start of every TestaWelverex and SoltaObjeto call, from the parameter window
     * when there is one, else from fixed defaults and cena's strings; a false escolha stops all
     * grasp and release work.
     */
    boolean escolha;
    boolean Discreto;
    boolean Continuo;
    /**
     * Raw text of the two clearances, parsed anew for each object; FolgaAb must be 0 to 90 degrees
     * and FolgaGeom 0 to 18.
     */
    String FolgaAb;
    String FolgaGeom;
    /**
     * One gripper model reused on every attempt; its orientation and point are overwritten before
     * each welverex call.
     */
    public Garra garra;
    /**
     * Last box, sphere and cylinder taken from the list, by grasp or release; the getters at the
     * end return them.
     */
    Paralelepipedo paral;
    Esfera esf;
    Cilindro cilin;
    /**
     * Copies made at grasp time; SoltaObjeto reads the X angle of auxp or auxc to know how the
     * object stood on the table before it was taken.
     */
    Paralelepipedo auxp;
    Esfera auxe;
    Cilindro auxc;
    /**
     * Wrist angle sum beta+gama+elevacao saved at the last approved grasp; SoltaObjeto subtracts
     * it from the current sum to measure the turn made while holding.
     */
    float Glocal;
    /**
     * Shape name of the grasped object, tested by SoltaObjeto; it stays null until the first
     * object with fixo 0 is grasped.
     */
    String tipo2;
    /**
     * List index of the grasped object, used by setString2 when the object is released.
     */
    public int id=0;
    /**
     * Overwritten by every collision check; "Nao houve Colisao" is the only value that lets either
     * method go on.
     */
    public String mensagem = new String ("Nao houve Colisao");

   
    /**
     * Keeps the scene and builds the single Garra used by all later attempts.
     */
    public Pegar_Soltar(CenaX3D cena) {
        this.cena=cena;
        garra = new Garra();

    }
    /**
     * Tries to grasp an object. modulo names the mode that must be selected: 0 needs Discreto and
     * 1 needs Continuo. With any other value no grasp is tried, though the collision result is
     * still shown.
     */
    public void TestaWelverex(int modulo) {
        
        // With no parameter window the defaults select discrete mode with escolha on, so only
        // calls with modulo 0 can grasp.
        if (cena.jp.getJanelaParam()!=null){
            escolha = cena.jp.getJanelaParam().cbMostrarColisao.isSelected();
            Discreto= cena.jp.getJanelaParam().rbDiscreto.isSelected();
            Continuo = cena.jp.getJanelaParam().rbContinuo.isSelected();
            FolgaAb = cena.jp.getJanelaParam().txtFolgaAb.getText();
            FolgaGeom = cena.jp.getJanelaParam().txtFolgaGeom.getText();
        }
        else {
            escolha=true;
            Discreto=true;
            Continuo=false;
            FolgaAb = cena.FolgaAb;
            FolgaGeom = cena.FolgaGeom;
        }
        
        // The collision result decides everything below. If escolha is false, the else branch
        // shows the result even when it reports no collision, and no grasp is tried.
        mensagem = cena.collisionManager.detectaColisaoScorbot(cena.partManager, cena);
        if (escolha && mensagem.equals("Nao houve Colisao")) {
            cena.setTxtFeedback("Nao houve Colisao");
            // Example: modulo 1 while Discreto is selected leaves "Nao houve Colisao" as the only
            // feedback.
            if ((modulo==0 && Discreto) || (modulo==1 && Continuo)) {
                if (cena.usoWelverex==1){
                    // Needs usoWelverex 1, an open gripper (getAbertura) and nothing already held.
                    // Each failed condition has its own feedback, except usoWelverex and the mode
                    // gate, which end silently.
                    if (cena.getAbertura()) {
                        // Called once per attempt, before the held-object check; each object
                        // tested below gets its own NPreencaoO(fixo) call as well.
                        cena.NPreencaoO();
                        if (cena.getPego() == false) {
                            // ret2 starts at 0 and resposta empty, so a list whose every entry
                            // fails the input checks ends with the input message.
                            double deltaAb, piDeltaGe;
                            String resposta = new String("");
                            int i, ret2 = 0;
                            // The size is read again on each pass, and each pass re-parses both
                            // clearance texts. An input error therefore recurs for every object
                            // and welverex is never called.
                            for (i = 0; i < cena.partManager.getListaQuadrante().tamanho(); i++) {
                                try {
                                    ListaQuadrante lista = cena.partManager.getListaQuadrante();
                                    // Double.parseDouble accepts decimals such as 2.5; only text
                                    // that is not a number reaches the catch below.
                                    deltaAb = Double.parseDouble(FolgaAb);
                                    if ((deltaAb >= 0) && (deltaAb <= 90)) {
                                        piDeltaGe = Double.parseDouble(FolgaGeom);
                                        if ((piDeltaGe >= 0) && (piDeltaGe <= 18)) {
                                            // Converts to the units welverex takes: 30 degrees
                                            // becomes about 0.5236 rad, and a FolgaGeom of 6.4
                                            // becomes 0.01.
                                            deltaAb = deltaAb * Math.PI / 180;
                                            piDeltaGe = piDeltaGe / 640;
                                            garra.setOrientacao(cena.obbGarra);
                                            // The gripper point is divided by 640 so it is in the
                                            // same scale as piDeltaGe.
                                            garra.setPFP(new double[]{cena.getPontoX().doubleValue() / 640, cena.getPontoY().doubleValue() / 640, cena.getPontoZ().doubleValue() / 640});
                                            // NPreencaoO is called with this object's fixo value
                                            // before the test; on approval NPreencaoOSub follows
                                            // with the same value.
                                            cena.NPreencaoO(lista.fixo[i]);
                                            int ret = TrataWelverex.welverex(cena.partManager.getListaQuadrante(), i, garra, deltaAb, piDeltaGe);
                                            // ret2 takes the first object's code. After that it
                                            // only moves down, to any smaller code from a later
                                            // object. A success on any object sets it to 1 and
                                            // breaks out, so the grasp message is shown.
                                            if (i == 0 || ret == TrataWelverex.APROVADO) ret2 = ret;
                                            if (ret == TrataWelverex.APROVADO) {
                                                // Runs for every approved object, fixo or not. Only
                                                // fixo 0 leads to a pickup, but the break below ends
                                                // the loop either way and ret2 keeps the approval
                                                // code.
                                                cena.NPreencaoOSub(lista.fixo[i]);
                                                if (lista.fixo[i] == 0){
                                                    // Drops the first 14 characters of the type name and
                                                    // compares the rest with the three shape names. A
                                                    // name shorter than 14 throws
                                                    // StringIndexOutOfBoundsException, which the
                                                    // NumberFormatException catch does not handle.
                                                    tipo2 = lista.tipoComponente( i ).substring(14);
                                                    id = i;
                                                    cena.setPego(true);
                                                    if (tipo2.equals( "Paralelepipedo" )) {
                                                        cena.io = i;
                                                        paral = lista.getComponenteParalelepipedo( i );
                                                        // Closes the gripper to five times half the box
                                                        // width, e.g. largura 0.4 gives 1.0.
                                                        cena.abrirFecharGarra( (float) (paral.getLargura() / 2) * 5 );
                                                        cena.partManager.TiraObj( i );
                                                        // The copy takes size, name, colour, id and the X
                                                        // angle the box had on the table, which SoltaObjeto
                                                        // later tests.
                                                        auxp = new Paralelepipedo( paral.getLargura(), paral.getAltura(), paral.getComprimento(), paral.getNome() );
                                                        auxp.setCor( paral.getCor() );
                                                        auxp.setId( paral.getId() );
                                                        auxp.setAnguloX( paral.getAnguloX() );
                                                        // The box's own centre moves to the raw gripper
                                                        // point, not divided by 640 as for PFP, so it
                                                        // follows the gripper while held.
                                                        paral.setPosicao( 0, 0, 0 );
                                                        paral.getObb().setCentro(cena.getPontoX(),cena.getPontoY(),cena.getPontoZ());
                                                        // deitado tells geraStringX3DParalelepipedo whether
                                                        // the held box lies (1) or stands (0).
                                                        int deitado=0;
                                                        // Inside the wrist window the standing state flips:
                                                        // a box at exactly 1.57 becomes upright (X 0), any
                                                        // other becomes lying (X 1.57). Outside the window
                                                        // the table state is kept. The exact test matches
                                                        // values this class itself sets to 1.57.
                                                        if(paral.getAnguloX()==1.57){
                                                           // The window is on the absolute wrist sum, strictly
                                                           // between 45 and 136 or between 225 and 316.
                                                           // Example: beta 30, gama 40, elevacao 20 gives 90,
                                                           // inside; a sum of -90 is also inside; 180 is
                                                           // outside.
                                                           if((((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))<136) && ((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))>45))||(((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))<316)&&((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))>225))){
                                                               System.out.println("\nbbbb\n");
                                                               paral.setAnguloX(0);
                                                               paral.setAnguloY(1.57);
                                                               deitado=0;
                                                           }else{
                                                               System.out.println("\ncccc\n");
                                                               paral.setAnguloX(1.57);
                                                               // 57.32484 equals 180/3.14, so this is alfa plus
                                                               // rotacao in radians with pi taken as 3.14; alfa 90
                                                               // and rotacao 0 give about 1.57.
                                                               paral.setAnguloY((cena.getAlfa()/57.32484)+(cena.getRotacao()/57.32484));
                                                               deitado=1;
                                                           }                                                                                                    
                                                        }else{
                                                            if((((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))<136) && ((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))>45))||(((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))<316)&&((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))>225))){
                                                               System.out.println("\ndddd\n");
                                                               paral.setAnguloX(1.57);
                                                               paral.setAnguloY(1.57);
                                                               deitado=1;
                                                            }else{
                                                                System.out.println("\neeee\n");
                                                               paral.setAnguloX(0);
                                                               paral.setAnguloY(1.57);
                                                               deitado=0;
                                                            }                                                                                                                                           
                                                        }
                                                        // The box string, built with the deitado flag, is
                                                        // attached under the gripper node so it moves with
                                                        // the gripper.
                                                        cena.inAddChildrenGarra( cena.partManager.geraStringX3DParalelepipedo( paral, 0, deitado ) );
                                                    }
                                                    if (tipo2.equals( "Esfera" )) {
                                                        cena.io = i;
                                                        esf = lista.getComponenteEsfera( i );
                                                        // Gripper gap for a sphere is five times its radius,
                                                        // e.g. raio 0.1 gives 0.5.
                                                        cena.abrirFecharGarra( (float) esf.getRaio() * 5 );
                                                        cena.partManager.TiraObj( i );
                                                        // The copy auxe, not esf, supplies the X3D string
                                                        // for the gripper; esf keeps its list place and gets
                                                        // its centre moved to the gripper point.
                                                        auxe = new Esfera( esf.getRaio(), esf.getNome() );
                                                        auxe.setCor( esf.getCor() );
                                                        esf.setPosicao( 0, 0, 0 );
                                                        esf.getObb().setCentro(cena.getPontoX(),cena.getPontoY(),cena.getPontoZ());
                                                        cena.inAddChildrenGarra( cena.partManager.geraStringX3DEsfera( auxe, 0) );
                                                    }
                                                    if (tipo2.equals( "Cilindro" )) {
                                                        cena.io = i;
                                                        cilin = lista.getComponenteCilindro( i );
                                                        cena.abrirFecharGarra( (float) cilin.getRaio() * 5 );
                                                        cena.partManager.TiraObj( i );
                                                        auxc = new Cilindro( cilin.getRaio(), cilin.getAltura(), cilin.getNome() );
                                                        auxc.setCor( cilin.getCor() );
                                                        auxc.setAnguloX( cilin.getAnguloX() );
                                                        cilin.setPosicao( 0, 0, 0 );
                                                        cilin.getObb().setCentro(cena.getPontoX(),cena.getPontoY(),cena.getPontoZ());
                                                        int deitado=0;
                                                        // Same exact 1.57 test and same wrist windows as for
                                                        // the box. The inner test compares alfa minus anguloY,
                                                        // both in degrees, against 45 and 136.
                                                        if(cilin.getAnguloX()==1.57){
                                                           if((((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))<136) && ((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))>45))||(((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))<316)&&((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))>225))){
                                                               cilin.setAnguloX(0);
                                                               // The old anguloY is read here before being
                                                               // overwritten. Example: alfa 90 and anguloY 0 give
                                                               // |90 - 0| = 90, inside 45..136, so Y becomes 1.57 +
                                                               // 90/57.32484, about 3.14.
                                                               if((Math.abs((cena.getAlfa()-(cilin.getAnguloY()*57.32484)))>45 && (Math.abs(cena.getAlfa()-(cilin.getAnguloY()*57.32484)))<136)){                                                                          
                                                                   cilin.setAnguloY(1.57+(cena.getAlfa()/57.32484));
                                                               }else{
                                                                   cilin.setAnguloY(cena.getAlfa()/57.32484);
                                                              }
                                                               deitado=0;
                                                           }else{
                                                               cilin.setAnguloX(1.57);
                                                               // Same test on the old Y: inside 45..136 the lying
                                                               // cylinder gets Y 0, otherwise 1.57.
                                                               if((Math.abs((cena.getAlfa()-(cilin.getAnguloY()*57.32484)))>45 && (Math.abs(cena.getAlfa()-(cilin.getAnguloY()*57.32484)))<136)){  
                                                                   cilin.setAnguloY(0);
                                                               }else{
                                                                   cilin.setAnguloY(1.57);
                                                               }
                                                               deitado=1;
                                                           }                                                                                                    
                                                        }else{
                                                            // A cylinder not at exactly 1.57 follows the same
                                                            // rule as the box: lying inside the wrist window,
                                                            // upright outside it.
                                                            if((((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))<136) && ((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))>45))||(((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))<316)&&((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))>225))){
                                                               cilin.setAnguloX(1.57);
                                                               cilin.setAnguloY(1.57);
                                                               deitado=1;
                                                            }else{
                                                               cilin.setAnguloX(0);
                                                               cilin.setAnguloY(1.57);
                                                               deitado=0;
                                                            }                                                                                                                                           
                                                        }
                                                        cena.inAddChildrenGarra( cena.partManager.geraStringX3DCilindro( cilin,0 , deitado) );
                                                    }
                                                }
                                                // Saved on any approval, even when fixo is not 0 and
                                                // nothing was picked up.
                                                Glocal = cena.getBeta()+cena.getGama()+cena.getElevacao();

                                                // Stops at the first approved object, so objects
                                                // later in the list are not tested.
                                                break;
                                            } else {
                                                // On failure ret2 takes the smaller code. Example:
                                                // codes -2 then -4 leave -4, while -4 then -2 keep
                                                // -4.
                                                if (ret < ret2)
                                                    ret2 = ret;
                                                else if (i != 0) {
                                                    // When the code did not lower ret2 and this is not
                                                    // the first object, NPreencaoOSub is called with
                                                    // this object's fixo value.
                                                    cena.NPreencaoOSub(lista.fixo[i]);
                                                }
                                            }
                                        } else resposta = "Favor entrar com valor entre 0-18 para Folga Geométrica";
                                    } else resposta = "Favor entrar com valor entre 0-90 graus para Folga de Abordagem";
                                }
                                catch ( java.lang.NumberFormatException ex ) {
                                    resposta = "Digite um valor Numérico inteiro para Folga";
                                }
                            }
                            // An empty list skips the loop, so ret2 is still 0 and this message is
                            // what gets shown.
                            if (cena.partManager.getListaQuadrante().tamanho() == 0) resposta = "Nenhum objeto na mesa";
                            // A ret2 of 0 shows resposta, which may be empty if no input error
                            // occurred. Any other code is mapped by respostaDeWelverex.
                            if (ret2 == 0)
                                cena.setTxtFeedback(resposta);
                            else {
                                cena.setTxtFeedback(respostaDeWelverex(ret2));
                            }


                        }
                        else
                            cena.setTxtFeedback( "Garra com objeto pego" );
                    }
                    else
                        cena.setTxtFeedback( "Garra fechada" );
                }
            }
        } else {
            // Shows the collision result, or the no-collision text when escolha is off.
            cena.setTxtFeedback( mensagem );
        }

    }
    
    /**
     * Releases the held object at the gripper point. Its angles depend on the wrist pose now and
     * on the change since the grasp. This method does not check modulo or usoWelverex.
     */
    public void SoltaObjeto() {
        
         // The same parameter load as in TestaWelverex; here only escolha decides whether the
         // release goes ahead.
         if (cena.jp.getJanelaParam()!=null){
            escolha = cena.jp.getJanelaParam().cbMostrarColisao.isSelected();
            Discreto= cena.jp.getJanelaParam().rbDiscreto.isSelected();
            Continuo = cena.jp.getJanelaParam().rbContinuo.isSelected();
            FolgaAb = cena.jp.getJanelaParam().txtFolgaAb.getText();
            FolgaGeom = cena.jp.getJanelaParam().txtFolgaGeom.getText();
        }
        else {
            escolha=true;
            Discreto=true;
            Continuo=false;
            FolgaAb = cena.FolgaAb;
            FolgaGeom = cena.FolgaGeom;
        }
        
                // A release is refused, and the collision result shown, when there is a collision
                // or escolha is off.
                mensagem = cena.collisionManager.detectaColisaoScorbot(cena.partManager, cena);
                if(escolha && (mensagem.equals("Nao houve Colisao"))){
                    ListaQuadrante lista = cena.partManager.getListaQuadrante();
                    // Without a held object nothing happens and no feedback is set.
                    if (cena.getPego()){
                        cena.setTxtFeedback("Liberando Objeto");
                        // Detaches the gripper's child nodes before the object is written back to
                        // the scene.
                        cena.inRemoveChildrenGarra();
                        if (tipo2.equals( "Paralelepipedo" )){
                            // cena.io, set at grasp, finds the same list entry that was taken.
                            paral= lista.getComponenteParalelepipedo( cena.io );
                            // Scales the gripper point back by 1/640 as in the grasp, then lowers
                            // Y by 0.48.
                            paral.setPosicao( cena.getPontoX() / 640, (cena.getPontoY() / 640)-0.48, cena.getPontoZ() / 640 );
                           // The window test is on the turn since the grasp. Example: grasp at sum
                           // 0, release at 90 gives 90, inside, so the box's table state flips;
                           // release at 180 gives 180, outside, so it is kept.
                           if((((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()-Glocal))<136) && ((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()-Glocal))>45))||(((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()-Glocal))<316)&&((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()-Glocal))>225))){
                               // auxp holds the X angle the box had on the table, since paral's
                               // angles were rewritten at grasp time.
                               if (auxp.getAnguloX()==1.57){
                                   System.out.println("Pe 0");
                                   paral.setAnguloX(0);
                                   if((((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))<136) && ((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))>45))||(((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))<316)&&((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))>225))){
                                       // Inside the window on the current absolute sum Y is minus
                                       // alfa in radians; outside it, Y is 1.57 plus alfa and
                                       // rotacao in radians.
                                       paral.setAnguloY(-(cena.getAlfa()/57.32484));
                                   }else{
                                        paral.setAnguloY(1.57+cena.getAlfa()/57.32484+cena.getRotacao()/57.32484);
                                   }
                                   cena.partManager.setString2(cena.partManager.geraStringX3DParalelepipedo(paral, 0, 0),id);
                               }else{
                                   System.out.println("Deitado 0");
                                   paral.setAnguloX(1.57);
                                   if((((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))<136) && ((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))>45))||(((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))<316)&&((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))>225))){
                                        paral.setAnguloY(-(cena.getAlfa()/57.32484));
                                   }else{
                                        paral.setAnguloY(1.57+cena.getAlfa()/57.32484+cena.getRotacao()/57.32484);
                                   }
                                   // Of the box release branches, only this one calls insereObjeto
                                   // before the string is replaced.
                                   cena.partManager.getListaQuadrante().insereObjeto(paral, 0);
                                   cena.partManager.setString2(cena.partManager.geraStringX3DParalelepipedo(paral, 0, 1),id);
                               }
                           }else if(auxp.getAnguloX()==1.57){
                               System.out.println("Pe 1");
                               paral.setAnguloX(1.57);
                                if((((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))<136) && ((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))>45))||(((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))<316)&&((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))>225))){
                                    paral.setAnguloY(-(cena.getAlfa()/57.32484));
                               }else{
                                    paral.setAnguloY(1.57+cena.getAlfa()/57.32484+cena.getRotacao()/57.32484);
                               }
                                
                                cena.partManager.setString2(cena.partManager.geraStringX3DParalelepipedo(paral, 0, 1),id);
                                              
                           }else{
                               System.out.println("Deitado 1");
                                paral.setAnguloX(0);
                               if((((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))<136) && ((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))>45))||(((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))<316)&&((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))>225))){
                                    // This branch adds 1.57 to alfa inside the window, unlike the
                                    // minus alfa of the other box branches.
                                    paral.setAnguloY(1.57+cena.getAlfa()/57.32484);
                               }else{
                                    paral.setAnguloY(1.57+cena.getAlfa()/57.32484+cena.getRotacao()/57.32484);
                               }
                                cena.partManager.setString2(cena.partManager.geraStringX3DParalelepipedo(paral, 0, 0),id);
                           }
                           
                        }                      
                        // Cylinders follow the box pattern: the turn since the grasp decides
                        // whether the table state flips, and the current wrist sum picks the Y
                        // rule.
                        if (tipo2.equals( "Cilindro" ) ) {
                            cilin = lista.getComponenteCilindro( cena.io );
                            cilin.setPosicao( cena.getPontoX() / 640, (cena.getPontoY() / 640)-0.48, cena.getPontoZ() / 640 );
                            if((((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()-Glocal))<136) && ((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()-Glocal))>45))||(((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()-Glocal))<316)&&((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()-Glocal))>225))){
                               if (auxc.getAnguloX()==1.57){
                                   cilin.setAnguloX(0);
                                   System.out.println("Pe1");
                                   if((((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))<136) && ((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))>45))||(((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))<316)&&((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))>225))){
                                       cilin.setAnguloY(-(cena.getAlfa()/57.32484));
                                   }else{
                                       cilin.setAnguloY(1.57+cena.getAlfa()/57.32484+cena.getRotacao()/57.32484);
                                   }                                    
                                  cena.partManager.setString2(cena.partManager.geraStringX3DCilindro(cilin, 0, 0),id);
                               }else{
                                   System.out.println("Deitado1");
                                   cilin.setAnguloX(1.57);
                                   if((((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))<136) && ((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))>45))||(((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))<316)&&((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))>225))){
                                       // This lying case negates 1.57 plus alfa, not alfa alone as
                                       // in the other inside-window cases.
                                       cilin.setAnguloY(-(1.57+cena.getAlfa()/57.32484));
                                   }else{
                                       cilin.setAnguloY(1.57+cena.getAlfa()/57.32484+cena.getRotacao()/57.32484);
                                   }
                                   cena.partManager.setString2(cena.partManager.geraStringX3DCilindro(cilin, 0, 1),id);
                               }                               
                            }else if(auxc.getAnguloX()==1.57){
                                System.out.println("pe");
                               cilin.setAnguloX(1.57);
                                if((((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))<136) && ((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))>45))||(((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))<316)&&((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))>225))){
                                    cilin.setAnguloY(-(cena.getAlfa()/57.32484));
                                }else{
                                    cilin.setAnguloY(1.57+cena.getAlfa()/57.32484+cena.getRotacao()/57.32484);
                                }                                
                               cena.partManager.setString2(cena.partManager.geraStringX3DCilindro(cilin, 0, 1),id);
                            }else{
                                System.out.println("Deitado");
                               cilin.setAnguloX( 0 );
                               if((((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))<136) && ((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))>45))||(((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))<316)&&((Math.abs(cena.getBeta()+cena.getGama()+cena.getElevacao()))>225))){
                                    cilin.setAnguloY(-(cena.getAlfa()/57.32484));
                                }else{
                                    cilin.setAnguloY(1.57+cena.getAlfa()/57.32484+cena.getRotacao()/57.32484);
                                }                                 
                                cena.partManager.setString2(cena.partManager.geraStringX3DCilindro(cilin, 0, 0),id);
                            }                            
                        }
                        // A sphere only gets its position and a Y angle of alfa plus rotacao in
                        // radians.
                        if (tipo2.equals( "Esfera" )){
                            esf = lista.getComponenteEsfera( cena.io );
                            esf.setPosicao( cena.getPontoX() / 640, (cena.getPontoY() / 640)-0.48, cena.getPontoZ() / 640 );
                            esf.setAnguloY( cena.getAlfa()/57.32484+cena.getRotacao()/57.32484 );
                            cena.partManager.setString2(cena.partManager.geraStringX3DEsfera(esf, 0),id);


                        }
                        // Pego is cleared whatever the shape, so the next TestaWelverex may grasp
                        // again.
                        cena.setPego( false );
                    }                    
                }else{
                    // Shows the collision result, or the no-collision text when escolha is off.
                    cena.setTxtFeedback(mensagem);
                }
             
    }
     /**
      * Maps a code from TrataWelverex.welverex to feedback text in the language set in cena.jp.
      * Codes -3 to -5 have one text for all languages. Codes not listed return "".
      */
     public String respostaDeWelverex(int ret){
         // TestaWelverex calls this only when ret2 is not 0; the FG cases return English code
         // names, not sentences.
         switch (ret){
             case TrataWelverex.APROVADO: {
                 if(cena.jp.getIdioma().equals("Portugues"))
                    return ("PREESÃO REALIZADA");
                 else if(cena.jp.getIdioma().equals("Ingles")){
                    return("PREHENSION HELD");
                 } 
                 
                 }
                 
             case TrataWelverex.ERRO_BOUNDING_BOX_TRABALHO: {
                 if(cena.jp.getIdioma().equals("Portugues"))
                 return ("ERRO NA LIMITAÇÃO DA ÁREA DE TRABALHO DO ROBÔ"); 
                 else if(cena.jp.getIdioma().equals("Ingles")){
                    return("LIMITATION OF ERROR IN THE AREA OF WORK OF THE ROBOT");
                 } 
                 }
             case TrataWelverex.ERRO_FATIA_TRASEIRA:{
                 if(cena.jp.getIdioma().equals("Portugues"))
                     return("ERRO NA LIMITAÇÃO TRAZEIRA DA ÁREA DE TRABALHO DO ROBÔ");
                 else if(cena.jp.getIdioma().equals("Ingles")){
                    return("LIMITATION OF ERROR IN THE REAR AREA OF WORK OF THE ROBOT");
                 } 
             }
             case TrataWelverex.ERRO_TAMANHO_OBJETO_GARRA: {return ("ERRO POR TAMANHO DO OBJETO EM RELAÇÃO A GARRA"); }
             case TrataWelverex.ERRO_PROXIMIDADE: {return ("ERRO DE PROXIMIDADE");  }
             case TrataWelverex.ERRO_ABORDAGEM: {return ("ERRO DE ABORDAGEM");  }
             case TrataWelverex.ERRO_FG_Z: {
                 if(cena.jp.getIdioma().equals("Portugues"))
                     return ("ERRO DE FOLGA GEOMÉTRICA EM Z"); 
                 else if(cena.jp.getIdioma().equals("Ingles"))
                     return("ERROR_FG_Z");
             }
             case TrataWelverex.ERRO_FG_X: {
                 if(cena.jp.getIdioma().equals("Portugues"))
                     return ("ERRO DE FOLGA GEOMÉTRICA EM X"); 
                 else if(cena.jp.getIdioma().equals("Ingles"))
                     return("ERROR_FG_X");
             }
             case TrataWelverex.ERRO_FG_Y: {
                 if(cena.jp.getIdioma().equals("Portugues"))
                     return ("ERRO DE FOLGA GEOMÉTRICA EM Y"); 
                 else if(cena.jp.getIdioma().equals("Ingles"))
                     return("ERROR_FG_Y");
             }
         }
         return "";
     }   
     
     
     
     /**
      * Read-only access to the index and shape name left by the last grasp; both stay 0 and null
      * until a free object is grasped.
      */
     public int id(){ return id; }
     public String tipo(){ return tipo2; }
    /**
     * Return the last component stored in each field, which after a release is the list entry at
     * cena.io.
     */
    public Paralelepipedo getParal(){ return paral; }
    public Cilindro getCilin(){ return cilin; }
    public Esfera getEsf(){ return esf; }
    
     
}
