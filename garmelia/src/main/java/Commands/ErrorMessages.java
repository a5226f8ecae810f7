/*
 * Message catalogue that maps integer codes to user-facing text in Portuguese or English, prefixed
 * with the source line. Contexts pass a code, a line, a language and a complement string, such as
 * a label, routine or point name or a value, into getMessage and show the result on the console.
 * Codes 9 to 13 are warnings with their own prefix and a trailing newline. The other codes are
 * errors without one, because informError adds the newline itself.
 */
package Commands;

/**
 * Abstract, and every member shown is static, so the class is used without instances.
 */
public abstract class ErrorMessages {
    /**
     * getMessage produces English for any language value other than PORTUGUESE.
     */
    final static int PORTUGUESE = 1, ENGLISH = 2;
    /**
     * Each code is matched by a case in getMessage; a code without a case there gets an empty
     * string.
     */
    final static int ERROR_SCENE = 1, 								//Cena Não Existe
            ERROR_SUBROUTINE = 2, 							//Subrotina não existe
            ERROR_POINTLIST = 3,								//Lista de pontos não existe
            ERROR_POINTSEQUENCE = 4,							//Sequencia não existe
            ERROR_POINTPOSITION = 5,							//Posição não existe
            ERROR_NOTVARIABLE = 6,							//Variavel não existe
            ERROR_POINTOPERATOR = 7,						//Operador ponto não funciona nesse tipo de variável
            ERROR_LABEL = 8,								//Label não encontrado
            WARNING_POINTDEFINED = 9,
            WARNING_AXISX = 10,
            WARNING_AXISY = 11,
            WARNING_AXISZ = 12,
            WARNING_APPROACH = 13,
            ERROR_IL_AXIS = 14,
            ERROR_INPUT = 15,
            ERROR_GLINVALID = 16,
            ERROR_POINT_NUMBER_GS = 17, 
            ERROR_POINT_NOT_DEFINED = 18,
            ERROR_MULTIPLES_LABEL = 19,
            ERROR_APPROACH = 20,
            ERROR_POINT_CONTROL = 21,
            ERROR_POINT_GSM = 22;

            

    public static String getMessage(int message, int lineError, int language, String complements) {
        String pt = "ERRO na linha " + lineError + ": ";
        String en = "ERROR line " + lineError + ": ";
        String ptW = "AVISO na linha " + lineError + ": ";
        String enW = "WARNING line " + lineError + ": ";
        switch (message) {
            case ERROR_SCENE:
                if (language == PORTUGUESE) return pt + "Cena não encontrada!";
                else return en + "Scene not found!";
            case ERROR_SUBROUTINE:
                if (language == PORTUGUESE) return pt + "Subrotina '" + complements + "' não encontrada!";
                else return en + "Subroutine '" + complements + "' not found!";
            case ERROR_POINTLIST:
                if (language == PORTUGUESE) return pt + "Lista de pontos não exite!";
                else return en + "Point List not exist!";
            case ERROR_POINTSEQUENCE:
                if (language == PORTUGUESE) return pt + "Sequencia de pontos " + complements + " não existe!";
                else return en + "Point sequence " + complements + " not exists!";
            case ERROR_POINTPOSITION:
                if (language == PORTUGUESE) return pt + "Posição '" + complements + "' não existe!";
                return en + "Position '" + complements + "' not exists!";
            case ERROR_NOTVARIABLE:
                if (language == PORTUGUESE) return pt + "Variavel '" + complements + "' não definida!";
                return en + "Variable '" + complements + "' not declared!";
            case ERROR_POINTOPERATOR:
                if (language == PORTUGUESE) return pt + "No operador Ponto(.). Selecione o eixo correto[X,Y,Z]!";
                return en + "Point operator(.).Select the correct axis [X,Y,Z]!";
            case ERROR_LABEL:
                if (language == PORTUGUESE) return pt + "Label '" + complements + "' não encontrado!";
                return en + "Label '" + complements + "' not found!";
            // Warning texts use the AVISO/WARNING prefix and end in their own newline.
            case WARNING_POINTDEFINED:
                if (language == PORTUGUESE) return ptW+"Posição '" + complements +"' já definida, posição não pode ser salva!\n";
                else return enW + "Position '" + complements +"' alredy defined, the position can't be saved!\n";
            case WARNING_AXISX:
                if (language == PORTUGUESE) return ptW + "Valor '" + complements+"' é o limite para o eixo X!\n";
                else return enW + "Value '" + complements + "' is the limit for the X axis!\n";
            case WARNING_AXISY:
                if (language == PORTUGUESE) return ptW + "Valor '" + complements + "' é o limite para o eixo Y!\n";
                else return enW + "Value '" + complements + "' is the limit for the Y axis!\n";
            case WARNING_AXISZ:
                if (language == PORTUGUESE) return ptW + "Valor '" + complements + "' é o limite para o eixo Z!\n";
                else return enW + "Value '" + complements + "' is the limit for the Z axis!\n";
            case WARNING_APPROACH:
                if (language == PORTUGUESE) return ptW + "Abordagem '" + complements + "' não é suportada whhy??!\n";
                else return enW + "Approach '" + complements + "' isn't supported!\n";
            case ERROR_IL_AXIS:
            if (language == PORTUGUESE) return pt + "Eixo '" + complements + "' não existe. Eixos existentes [1,2,3,4,5]!";
                return en + "Axis '" + complements + "' not found. Founded axes [1,2,3,4,5]!";
            case ERROR_INPUT:
            if (language == PORTUGUESE) return pt + "Entrada '" + complements + "' não existe. Entradas existentes [1,2,3,4,5,6,7,8]!";
                return en + "Input '" + complements + "' not found. Founded Inputs [1,2,3,4,5,6,7,8]!";
            case ERROR_GLINVALID:
            if (language == PORTUGUESE) return pt + "Ponto '" + complements + "' não é possível alcançar!";
                return en + "Point '" + complements + "' isn't reachable!";
            // Fixed text; complements is not used.
            case ERROR_POINT_NUMBER_GS:
                if (language == PORTUGUESE) return pt + "O número de pontos é menor que 4!";
                return en + "The number of points is less than 4!";
        	case ERROR_POINT_NOT_DEFINED:
                if (language == PORTUGUESE) return pt + "Posição '" + complements + "' não definida!";
                return en + "Position '" + complements + "' isn't defined!";
        	case ERROR_MULTIPLES_LABEL:
                if (language == PORTUGUESE) return pt + "Label '" + complements + "' possui multiplas definições!";
                return en + "Label '" + complements + "' there are many definitions!";
        	case ERROR_APPROACH:
                if (language == PORTUGUESE) return pt + "Abordagem "+complements+"inixistente. Esperando : [FREE, FIXED, UP, BACK, FRONT]!";
                return en + "Approach "+complements+"not found. Waiting : [FREE, FIXED, UP, BACK, FRONT]!";
        	case ERROR_POINT_CONTROL:
                if (language == PORTUGUESE) return pt + "Ponto de Controle '" + complements + "' inixistente. Ver lista Pontos de Controle!";
                return en + "Control Point '" + complements + "' not found. See control point list!";
        	case ERROR_POINT_GSM:
                if (language == PORTUGUESE) return pt + "Posição " + complements + "não alcançada pela cinemática inversa.\n Movimentação cancelada!";
                return en + "Position " + complements + "isn't reachable by Inverse Kinematics. Canceled move!";
        }
        // Unknown codes leave the switch and yield an empty string, which informError still
        // appends, followed by a newline.
        return "";
    }
}
