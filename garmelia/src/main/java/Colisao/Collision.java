/*
 * Tests two oriented boxes for overlap with the separating axis test, and walks two box trees to
 * report whether their boxes meet at the deepest level reached. GetProjectedRadius and
 * SeparatedOnAxis3d project both boxes and the offset between their centres onto one candidate
 * axis. The private Obb overload tries fifteen axes: three from each box and nine cross products.
 * It stops at the first axis that separates. The public tree methods test the roots first and
 * descend only while boxes overlap, so a miss prunes that whole branch.
 */
package Colisao;

public class Collision {
    /**
     * Sums each half extent times the absolute dot product of the axis with that box axis; e.g. e
     * = {2,4,6}, box axes on the world axes, vetor = {1,0,0} gives 1*1 + 2*0 + 3*0 = 1.
     */
    private double GetProjectedRadius(double[] xEixo,double[] yEixo, double[] zEixo, double[] e, double[] vetor){
        double aux = e[0]/2*Math.abs(vetor[0]*xEixo[0] + vetor[1]*xEixo[1] + vetor[2]*xEixo[2])
                + e[1]/2*Math.abs(vetor[0]*yEixo[0] + vetor[1]*yEixo[1] + vetor[2]*yEixo[2])
                + e[2]/2*Math.abs(vetor[0]*zEixo[0] + vetor[1]*zEixo[1] + vetor[2]*zEixo[2]);
        return aux;
    }

    private boolean SeparatedOnAxis3d(double[] centroA,double[] xEixoA,double[] yEixoA,double[] zEixoA, double[] eA,
                                      double[] centroB,double[] xEixoB,double[] yEixoB,double[] zEixoB, double[] eB, double[] vetor){
        // Distance between the centres along vetor; it scales with the length of vetor just as
        // both radii do, so vetor does not need to be unit length.
        double r = Math.abs( (centroA[0]-centroB[0])*vetor[0]+(centroA[1]-centroB[1])*vetor[1]+(centroA[2]-centroB[2])*vetor[2] );

        // Strict comparison: boxes whose radii sum exactly equals r (touching faces) are not
        // separated on this axis, e.g. radii 1 and 1 with r = 2 returns false.
        if(GetProjectedRadius(xEixoA,yEixoA,zEixoA,eA,vetor)+GetProjectedRadius(xEixoB,yEixoB,zEixoB,eB,vetor) < r){
            return true;
        }
        return false;
    }

    /**
     * Cross product v1 × v2 into a new array, e.g. {1,0,0} × {0,1,0} = {0,0,1}.
     */
    private double[] produtoVetorial(double[] v1, double[] v2){
        double[] aux = new double[3];
        aux[0] = v1[1]*v2[2] - v1[2]*v2[1];
        aux[1] = v1[2]*v2[0] - v1[0]*v2[2];
        aux[2] = v1[0]*v2[1] - v1[1]*v2[0];
        return aux;

    }

    /**
     * Returns true only after every one of the fifteen axes fails to separate the boxes; any
     * separating axis ends the test early with false.
     */
    private boolean testeColisaoOBBTree3d(Obb a, Obb b){

        if(SeparatedOnAxis3d(a.getCentro(),a.getEixoX(),a.getEixoY(),a.getEixoZ(),a.getExtensao(),b.getCentro(),b.getEixoX(),b.getEixoY(),b.getEixoZ(),b.getExtensao(),a.getEixoX()) ) return false;
        if(SeparatedOnAxis3d(a.getCentro(),a.getEixoX(),a.getEixoY(),a.getEixoZ(),a.getExtensao(),b.getCentro(),b.getEixoX(),b.getEixoY(),b.getEixoZ(),b.getExtensao(),a.getEixoY()) ) return false;
        if(SeparatedOnAxis3d(a.getCentro(),a.getEixoX(),a.getEixoY(),a.getEixoZ(),a.getExtensao(),b.getCentro(),b.getEixoX(),b.getEixoY(),b.getEixoZ(),b.getExtensao(),a.getEixoZ()) ) return false;
        if(SeparatedOnAxis3d(a.getCentro(),a.getEixoX(),a.getEixoY(),a.getEixoZ(),a.getExtensao(),b.getCentro(),b.getEixoX(),b.getEixoY(),b.getEixoZ(),b.getExtensao(),b.getEixoX()) ) return false;
        if(SeparatedOnAxis3d(a.getCentro(),a.getEixoX(),a.getEixoY(),a.getEixoZ(),a.getExtensao(),b.getCentro(),b.getEixoX(),b.getEixoY(),b.getEixoZ(),b.getExtensao(),b.getEixoY()) ) return false;
        if(SeparatedOnAxis3d(a.getCentro(),a.getEixoX(),a.getEixoY(),a.getEixoZ(),a.getExtensao(),b.getCentro(),b.getEixoX(),b.getEixoY(),b.getEixoZ(),b.getExtensao(),b.getEixoZ()) ) return false;

        // For parallel edges the cross product is {0,0,0}, making both radii and r zero; since 0 <
        // 0 is false, such an axis never reports separation.
        if(SeparatedOnAxis3d(a.getCentro(),a.getEixoX(),a.getEixoY(),a.getEixoZ(),a.getExtensao(),b.getCentro(),b.getEixoX(),b.getEixoY(),b.getEixoZ(),b.getExtensao(),produtoVetorial(a.getEixoX(),b.getEixoX()))) return false;
        if(SeparatedOnAxis3d(a.getCentro(),a.getEixoX(),a.getEixoY(),a.getEixoZ(),a.getExtensao(),b.getCentro(),b.getEixoX(),b.getEixoY(),b.getEixoZ(),b.getExtensao(),produtoVetorial(a.getEixoX(),b.getEixoY()))) return false;
        if(SeparatedOnAxis3d(a.getCentro(),a.getEixoX(),a.getEixoY(),a.getEixoZ(),a.getExtensao(),b.getCentro(),b.getEixoX(),b.getEixoY(),b.getEixoZ(),b.getExtensao(),produtoVetorial(a.getEixoX(),b.getEixoZ()))) return false;

        if(SeparatedOnAxis3d(a.getCentro(),a.getEixoX(),a.getEixoY(),a.getEixoZ(),a.getExtensao(),b.getCentro(),b.getEixoX(),b.getEixoY(),b.getEixoZ(),b.getExtensao(),produtoVetorial(a.getEixoY(),b.getEixoX()))) return false;
        if(SeparatedOnAxis3d(a.getCentro(),a.getEixoX(),a.getEixoY(),a.getEixoZ(),a.getExtensao(),b.getCentro(),b.getEixoX(),b.getEixoY(),b.getEixoZ(),b.getExtensao(),produtoVetorial(a.getEixoY(),b.getEixoY()))) return false;
        if(SeparatedOnAxis3d(a.getCentro(),a.getEixoX(),a.getEixoY(),a.getEixoZ(),a.getExtensao(),b.getCentro(),b.getEixoX(),b.getEixoY(),b.getEixoZ(),b.getExtensao(),produtoVetorial(a.getEixoY(),b.getEixoZ()))) return false;

        if(SeparatedOnAxis3d(a.getCentro(),a.getEixoX(),a.getEixoY(),a.getEixoZ(),a.getExtensao(),b.getCentro(),b.getEixoX(),b.getEixoY(),b.getEixoZ(),b.getExtensao(),produtoVetorial(a.getEixoZ(),b.getEixoX()))) return false;
        if(SeparatedOnAxis3d(a.getCentro(),a.getEixoX(),a.getEixoY(),a.getEixoZ(),a.getExtensao(),b.getCentro(),b.getEixoX(),b.getEixoY(),b.getEixoZ(),b.getExtensao(),produtoVetorial(a.getEixoZ(),b.getEixoY()))) return false;
        if(SeparatedOnAxis3d(a.getCentro(),a.getEixoX(),a.getEixoY(),a.getEixoZ(),a.getExtensao(),b.getCentro(),b.getEixoX(),b.getEixoY(),b.getEixoZ(),b.getExtensao(),produtoVetorial(a.getEixoZ(),b.getEixoZ()))) return false;

        return true;
    }

    /**
     * After the roots overlap, only one tree is split per level: A's children if it has any,
     * otherwise B's. The recursive call swaps the argument order, so the other tree gets split on
     * the next level.
     */
    public boolean testeColisaoOBBTree3d(ObbTree a, ObbTree b){

        if(testeColisaoOBBTree3d(a.getRoot(), b.getRoot())){ //se existe colisao entre as root
            ObbTree[] childrenA = a.getChildren();
            ObbTree[] childrenB = b.getChildren();

            // Two leaves whose boxes overlap count as a collision.
            if(childrenA == null && childrenB == null) return true;

            if(childrenA != null){ //se A possui filhos
                for(int i = 0; i < a.getNumChildren(); i++){//para cada filho verifica se algum filho de B colide com ele. e se apos, a arvore de B bate com o filho.
                    // The cheap box test of the child against B's root runs first, and && skips
                    // the recursive tree walk when it fails.
                    if(testeColisaoOBBTree3d(childrenA[i].getRoot(), b.getRoot()) && testeColisaoOBBTree3d(b, childrenA[i]) ){
                        return true;
                    }
                }
            }else{//se B possui filhos
                for(int i = 0; i < b.getNumChildren(); i++){
                    if(testeColisaoOBBTree3d(childrenB[i].getRoot(), a.getRoot()) && testeColisaoOBBTree3d(a, childrenB[i]) ){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same walk as the boolean version, but it returns text saying where the first hit was found.
     * The recursive calls use the boolean version, so the text only tells which tree was split at
     * the top level. "Felicidade" is returned when no collision is found.
     */
    public String stesteColisaoOBBTree3d(ObbTree a, ObbTree b){

        if(testeColisaoOBBTree3d(a.getRoot(), b.getRoot())){ //se existe colisao entre as root
            ObbTree[] childrenA = a.getChildren();
            ObbTree[] childrenB = b.getChildren();

            if(childrenA == null && childrenB == null) return "Colisao na Root";

            if(childrenA != null){ //se A possui filhos
                for(int i = 0; i < a.getNumChildren(); i++){
                    if(testeColisaoOBBTree3d(childrenA[i].getRoot(), b.getRoot()) && testeColisaoOBBTree3d(b, childrenA[i]) ){
                        return "Colisao num filho de A";
                    }
                }
            }else{//se B possui filhos
                for(int i = 0; i < b.getNumChildren(); i++){
                    if(testeColisaoOBBTree3d(childrenB[i].getRoot(), a.getRoot()) && testeColisaoOBBTree3d(a, childrenB[i]) ){
                        return "Colisao num filho de B";
                    }
                }
            }
        }
        return "Felicidade";
    }

    /**
     * Checks each child of a against all of b, without swapping the order. It returns true at the
     * first child whose box overlaps b's root and whose subtree collides with b.
     */
    private boolean testeColisaoOBBTreeChildren3d(ObbTree a, ObbTree b){
        ObbTree[] childrenA = a.getChildren();
        for(int i = 0; i < a.getNumChildren(); i++){
            if(testeColisaoOBBTree3d(childrenA[i].getRoot(), b.getRoot()) && testeColisaoOBBTree3d(childrenA[i], b) ){
                return true;
            }
        }
        return false;
    }
}
