package garmelia;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JTextArea;
import javax.swing.border.AbstractBorder;

/**
 * Borda do editor de programas: escreve o número de cada linha (a partir de 1) numa margem à
 * esquerda, para achar a linha citada por uma mensagem de erro ou marcada pelo Step.
 */
public class NumberedBorder extends AbstractBorder {
    private static final int MARGEM = 32;

    @Override
    public Insets getBorderInsets(Component c) {
        return new Insets(0, MARGEM + 4, 0, 0);
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        JTextArea texto = (JTextArea) c;
        FontMetrics fm = g.getFontMetrics(texto.getFont());
        int alturaLinha = fm.getHeight();
        g.setColor(new Color(230, 230, 230));
        g.fillRect(x, y, MARGEM, height);
        g.setColor(Color.GRAY);
        g.setFont(texto.getFont());
        for (int linha = 1; linha <= texto.getLineCount(); linha++) {
            String numero = Integer.toString(linha);
            g.drawString(numero, x + MARGEM - 4 - fm.stringWidth(numero), y + (linha - 1) * alturaLinha + fm.getAscent());
        }
    }
}
