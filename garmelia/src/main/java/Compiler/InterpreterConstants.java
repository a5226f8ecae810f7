/*
 * Token kinds for the interpreter's lexer and parser, held as int constants, together with lexical
 * state numbers and a table of printable token images. Each constant's value is an index into
 * tokenImage, so SOMA = 54 selects tokenImage[54], the quoted "+".
 */
package Compiler;

public interface InterpreterConstants {

  int EOF = 0;
  int NEWLINE = 8;
  int OG = 9;
  int CG = 10;
  int GP = 11;
  int GL = 12;
  int GC = 13;
  int GS = 14;
  int VIA = 15;
  int JA = 16;
  int IL = 17;
  int RP = 18;
  int SA = 19;
  int PH = 20;
  int SVS = 21;
  int WT = 22;
  int JU = 23;
  int RB = 24;
  int RT = 25;
  int SVC = 26;
  int SVT = 27;
  int IF = 28;
  int SS = 29;
  int RS = 30;
  int CS = 31;
  int PS = 32;
  int II = 33;
  int OI = 34;
  int EI = 35;
  int DI = 36;
  int ON = 37;
  int OF = 38;
  int ALL = 39;
  int ANY = 40;
  int SIGNALON = 41;
  int SIGNALOFF = 42;
  int FREE = 43;
  int FRONT = 44;
  int UP = 45;
  int FIXED = 46;
  int BACK = 47;
  int MEI = 48;
  int MAI = 49;
  int MEQ = 50;
  int MAQ = 51;
  int IG = 52;
  int DIF = 53;
  int SOMA = 54;
  int SUB = 55;
  int DIV = 56;
  int MULT = 57;
  int APAR = 58;
  int FPAR = 59;
  int TP = 60;
  int SQ = 61;
  int Q = 62;
  int MOD = 63;
  int POW = 64;
  int AND = 65;
  int OR = 66;
  int XOR = 67;
  int POINT = 68;
  int X = 69;
  int Y = 70;
  int Z = 71;
  int RECEIVE = 72;
  int PPP = 73;
  int NUMBER = 74;
  int WORD = 75;
  int LETTER = 76;

  /**
   * Lexical state numbers, separate from the token kinds above.
   */
  int DEFAULT = 0;
  int onelinecomment = 1;

  /**
   * Indexed by token kind, so its order must match the constants. Kinds 1 to 7 are whitespace, the
   * two "RE" images and an unnamed kind, none with a constant of its own, and kind 8 is NEWLINE.
   */
  String[] tokenImage = {
    "<EOF>",
    "\" \"",
    "\"\\t\"",
    "\"\\r\"",
    "\"\\f\"",
    "\"RE\"",
    "\"RE\"",
    "<token of kind 7>",
    "\"\\n\"",
    "\"OG\"",
    "\"CG\"",
    "\"GP\"",
    "\"GL\"",
    "\"GC\"",
    "\"GS\"",
    "\"VIA\"",
    "\"JA\"",
    "\"IL\"",
    "\"RP\"",
    "\"SA\"",
    "\"PH\"",
    "\"SVS\"",
    "\"WT\"",
    "\"JU\"",
    "\"RB\"",
    "\"RT\"",
    "\"SVC\"",
    "\"SVT\"",
    "\"IF\"",
    "\"SS\"",
    "\"RS\"",
    "\"CS\"",
    "\"PS\"",
    "\"II\"",
    "\"OI\"",
    "\"EI\"",
    "\"DI\"",
    "\"ON\"",
    "\"OF\"",
    "\"ALL\"",
    "\"ANY\"",
    "\"On\"",
    "\"Off\"",
    "\"FREE\"",
    "\"FRONT\"",
    "\"UP\"",
    "\"FIXED\"",
    "\"BACK\"",
    "\"<=\"",
    "\">=\"",
    "\"<\"",
    "\">\"",
    "\"==\"",
    "\"<>\"",
    "\"+\"",
    "\"-\"",
    "\"/\"",
    "\"*\"",
    "\"(\"",
    "\")\"",
    "\":\"",
    "\"\\'\"",
    "\"\\\"\"",
    "\"%\"",
    "\"**\"",
    "\"&\"",
    "\"|\"",
    "\"^\"",
    "\".\"",
    "\"X\"",
    "\"Y\"",
    "\"Z\"",
    "\"=\"",
    "\"...\"",
    "<NUMBER>",
    "<WORD>",
    "<LETTER>",
  };

}
