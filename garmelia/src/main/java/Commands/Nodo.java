/*
 * Evaluates a binary expression tree to a float, with 1 and 0 standing for true and false. value
 * records the source line and starts at the logical tier. Each tier handles its own operators and
 * hands any other node down, from logical to comparison to arithmetic, where leaves become integer
 * literals, variables from the BlockContext, or point coordinates. Children of a comparison are
 * evaluated from the comparison tier down, and arithmetic children from the arithmetic tier, so &
 * | ^ act as logical operators only above any comparison.
 */
package Commands;

import Robo.Ponto;

import garmelia.JanelaPonto;

public class Nodo
{
    private String data;
    private Nodo left;
    private Nodo right;
    /**
     * Line of the statement being evaluated, set by value on the root; every recursive call runs
     * on that root object, so an error anywhere in the tree reports this line.
     */
    private int line;

    public Nodo(String data)
    {
        this.data = data;
    }

    public String getData()
    {
        return data;
    }

    public void setData(String data)
    {
        this.data = data;
    }

    public Nodo getLeft()
    {
        return left;
    }

    public void setLeft(Nodo left) {
        this.left = left;
    }

    public Nodo getRight() {
        return right;
    }

    public void setRight(Nodo right) {
        this.right = right;
    }

    public float value(BlockContext inThisContext, int line)
    {
        this.line = line;
        return logicalValue(this, inThisContext);
    }

    private float logicalValue(Nodo no, BlockContext inThisContext)
    {
        if (no.getData().equals("&"))
        {
            // Both sides are truncated to int and combined bitwise, so 3 & 1 gives 1 but 2 & 1
            // gives 0; any nonzero result becomes 1.
            if ( ((int) logicalValue(no.getLeft(), inThisContext) & (int) logicalValue(no.getRight(), inThisContext)) == 0 )
                return 0f;
            else  return 1f;
        }
        else if (no.getData().equals("|"))
        {
            // Truncation applies here too, so 0.5 | 0 becomes 0 | 0 and gives 0.
            if ( ((int) logicalValue(no.getLeft(), inThisContext) | (int) logicalValue(no.getRight(), inThisContext)) == 0 )
                return 0f;
            else 
                return 1f;
        }
        else if (no.getData().equals("^"))
        {
            // True when exactly one side is nonzero; each side may be evaluated twice, so variable
            // lookups and error reports inside it can repeat.
            if ( (logicalValue(no.getLeft(), inThisContext) != 0.0f && logicalValue(no.getRight(), inThisContext) == 0.0f) ||
                 (logicalValue(no.getLeft(), inThisContext) == 0.0f && logicalValue(no.getRight(), inThisContext) != 0.0f))
                return 1f;
            else 
                return 0f;
        }

        return conditionalValue(no, inThisContext);
    }

    private float conditionalValue(Nodo no, BlockContext inThisContext)
    {
System.out.println(no.getData());
        if (no.getData().equals("<"))
        {
            if (conditionalValue(no.getLeft(), inThisContext) < conditionalValue(no.getRight(), inThisContext))
                return 1f;
            else 
                return 0f;
        }
        else if (no.getData().equals(">"))
        {

System.out.println(no.getData());
            if (conditionalValue(no.getLeft(), inThisContext) > conditionalValue(no.getRight(), inThisContext))
                return 1f;
            else 
                return 0f;
        }
        else if (no.getData().equals("<="))
        {
            if (conditionalValue(no.getLeft(), inThisContext) <= conditionalValue(no.getRight(), inThisContext))
                return 1f;
            else 
                return 0f;
        }
        else if (no.getData().equals(">="))
        {
            if (conditionalValue(no.getLeft(), inThisContext) >= conditionalValue(no.getRight(), inThisContext))
                return 1f;
            else 
                return 0f;
        }
        else if (no.getData().equals("=="))
        {
            // Exact float equality, so values that differ in the last bit compare unequal.
            if (conditionalValue(no.getLeft(), inThisContext) == conditionalValue(no.getRight(), inThisContext))
                return 1f;
            else 
                return 0f;
        }
        else if (no.getData().equals("<>"))
        {
            if (conditionalValue(no.getLeft(), inThisContext) != conditionalValue(no.getRight(), inThisContext))
                return 1f;
            else 
                return 0f;
        }

        return calcValue(no, inThisContext);
    }

    private Float calcValue (Nodo no, BlockContext inThisContext)
    {
        if (isDigit(no.getData()))
        {
            // Only pure digit strings reach this, so a sign or dot sends the node down the other
            // branches; a digit run beyond int range makes parseInt throw NumberFormatException.
            return (float) Integer.parseInt(no.getData());
        }
        else if (no.getData().equals("+"))
        {
            return calcValue(no.getLeft(), inThisContext) + calcValue(no.getRight(), inThisContext);
        }
        else if (no.getData().equals("-"))
        {
            return calcValue(no.getLeft(), inThisContext) - calcValue(no.getRight(), inThisContext);
        }
        else if (no.getData().equals("*"))
        {
            return calcValue(no.getLeft(), inThisContext) * calcValue(no.getRight(), inThisContext);
        }
        else if (no.getData().equals("/"))
        {
            // Float division, so dividing by zero yields infinity or NaN rather than throwing.
            return calcValue(no.getLeft(), inThisContext) / calcValue(no.getRight(), inThisContext);
        }
        else if (no.getData().equals("**"))
        {
            return (float) Math.pow(calcValue(no.getLeft(), inThisContext).floatValue(), calcValue(no.getRight(), inThisContext).floatValue());
        }
        else if (no.getData().equals("%"))
        {
            // Float remainder takes the sign of the left operand, e.g. -7 % 3 gives -1.
            return calcValue(no.getLeft(), inThisContext) % calcValue(no.getRight(), inThisContext);
        }
        else if (no.getData().equals("NEG"))
        {
            // Unary minus reads only the right child; the left one is ignored.
            return -calcValue(no.getRight(), inThisContext);
        }
        else if (no.getData().equals("."))
        {
            // The left child names the point and the right child names the axis.
            return calcPoint(no.getLeft(), no.getRight(), inThisContext);
        }
        else if (inThisContext.getVariable(no.getData()) == null)
        {
            // An undefined variable reports error 6 and counts as 0, so no null is unboxed.
            inThisContext.informError(ErrorMessages.ERROR_NOTVARIABLE, line, no.getData());
            return 0f;
        }
        return inThisContext.getVariable(no.getData());
    }

    private float calcPoint(Nodo left, Nodo right, BlockContext inThisContext)
    {
        if (right.getData().equals("X"))
        {
            // verificaPontos resolves the name to a list index for this line, and the entry at
            // that index is read as a Ponto.
            Ponto pnt = (Ponto)(JanelaPonto.getListaDePontos().getObjeto( inThisContext.verificaPontos(left.getData(), line) ));
            return pnt.getX();
        }
        else if (right.getData().equals("Y"))
        {
            Ponto pnt = (Ponto)(JanelaPonto.getListaDePontos().getObjeto( inThisContext.verificaPontos(left.getData(), line) ));
            return pnt.getY();
        }
        else if (right.getData().equals("Z"))
        {
            Ponto pnt = (Ponto)(JanelaPonto.getListaDePontos().getObjeto( inThisContext.verificaPontos(left.getData(), line) ));
            return pnt.getZ();
        }
        // Any axis other than X, Y or Z reports a point-operator error and yields 0.
        inThisContext.informError(ErrorMessages.ERROR_POINTOPERATOR, line, "");
        return 0f;
    }

    private boolean isDigit(String digit)
    {
        // Accepts only when every character passes Character.isDigit.
        for (int i = 0; i < digit.length(); i++)
        {
            if (!Character.isDigit(digit.charAt(i)))
                return false;
        }
        return true;
    }
}
