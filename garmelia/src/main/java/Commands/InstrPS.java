package Commands;

import Robo.Ponto;

import garmelia.JanelaPonto;

/**
 * Classe InstrPS - A classe InstrPS mostra uma mensagem formatada como
 * uma string para o usuário, incluindo valores de variáveis guardadas (#nome#) e
 * coordenadas de pontos ($nome$, ou $nome$@X@ para uma única coordenada).
 * 
 * @see Ponto
 * @see JanelaPonto#getListaDePontos
 * @see BlockContext#verificaPontos
 */
public class InstrPS extends AbstractInstruction
{
    private String msg;

    /**
     * Construtor para a instrução que deve apresentar a mensagem
     * 
     * @param msg String contendo a mensagem a ser mostrada
     * @param line A linha do programa de onde vem a mensagem, para debug
     */
    public InstrPS( String msg, int line )
    {
        this.msg = msg;
        this.line = line;
    }

    /**
     * Executa a instrução InstrPS, checando-a e substituindo as variáveis
     * e pontos pelos seus respectivos valores. Ao final da operação, adiciona
     * a mensagem ao console de saída do GarmeLia.
     * 
     * @param inThisContext O contexto de execução da instrução
     */
    public Instruction execute( BlockContext inThisContext )
    {
        String m = "";
        System.out.println(msg);
        // #name# inserts a variable, $name$ inserts a point's X, Y and Z, and $name$@C@ inserts
        // one coordinate. Spaces inside names are removed before lookup.
        for (int i = 0; i < msg.length(); i++){
            if (msg.charAt(i) == '#' && msg.indexOf('#', i + 1) != -1){
                String varName = "";
                int j;
                // A #, $ or @ with no closing one after it is copied as plain text.
                for ( j = i + 1; msg.charAt(j) != '#'; j++)
                    varName = varName + msg.charAt(j);
                if (inThisContext.isVariable(varName.replace(" ", ""))){
                    m = m + inThisContext.getVariable(varName.replace(" ", "")) + " ";
                    // i lands just after the closing #, and the append below copies that character
                    // as plain text. For example, "a#v#b" gives "a", the value, a space, then "b".
                    // A # directly after the closing one is copied as text rather than starting a
                    // new marker.
                    i = j + 1;
                }
                else{
                    inThisContext.informError(ErrorMessages.ERROR_NOTVARIABLE, line, varName);
                    // After error 6 the lookup still runs, and its result is appended.
                    m = m + inThisContext.getVariable(varName.replace(" ", "")) + " ";
                    i = j + 1;
                }
            }
            else if (msg.charAt(i) == '$' && msg.indexOf('$', i + 1) != -1){
                String varName = "";
                int j;
                for ( j = i + 1; msg.charAt(j) != '$'; j++)
                    varName = varName + msg.charAt(j);
                i = j + 1;
                // After $name$, i sits just past the closing $. An @ at that position starts a
                // coordinate selector.
                if (i < msg.length() && msg.charAt(i) == '@' && msg.indexOf('@', i + 1) != -1){
                    String atPoint = "";
                    for ( j = i + 1; msg.charAt(j) != '@'; j++)
                        atPoint = atPoint + msg.charAt(j);
                    int cont = inThisContext.verificaPontos(varName.replace(" ", ""), line);
                    if (cont == -1)
                        inThisContext.informError(ErrorMessages.ERROR_POINTPOSITION, line, varName);
                    Ponto pnt = (Ponto) JanelaPonto.getListaDePontos().getObjeto(cont);
                    // Only X, Y or Z select a coordinate. Any other letter appends nothing.
                    if (atPoint.replace(" ", "").equals("X"))
                        m = m + pnt.getX();
                    else if (atPoint.replace(" ", "").equals("Y"))
                        m = m + pnt.getY();
                    else if (atPoint.replace(" ", "").equals("Z"))
                        m = m + pnt.getZ();
                    // As with #, the character after the closing @ is copied as plain text.
                    i = j + 1;
                }
                else {
                    int cont = inThisContext.verificaPontos(varName.replace(" ", ""), line);
                    if (cont == -1)
                        inThisContext.informError(ErrorMessages.ERROR_POINTPOSITION, line, varName);
                    Ponto pnt = (Ponto) JanelaPonto.getListaDePontos().getObjeto(cont);
                    // The three coordinates are separated by single spaces, with no space before
                    // the following text.
                    m = m + pnt.getX() + " " + pnt.getY() +  " " + pnt.getZ();
                }
            }
            if (i < msg.length())
                m = m + msg.charAt(i);
        }
        System.out.println(m);
        inThisContext.printMessageConsole(m);

        return nextInstruction;
    }
}
