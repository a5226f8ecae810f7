package garmelia;

/**
 *
 * Classe principal responsável pela chamada do simulador
 */
public class Virbot {
    
    // modelo virtual
    private String x3dWorld = new String("Simulador.x3d");
    
     //cena 
    private CenaX3D scene = new CenaX3D(x3dWorld);
    
    /**
     * Building Virbot creates the CenaX3D scene from Simulador.x3d.
     */
    public static void main(String[] args) {
        new Virbot();
    }
}
