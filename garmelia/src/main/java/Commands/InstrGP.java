/*
 * Moves the robot joint-wise to each point of a list from JanelaPonto's point list. It uses the
 * same name/number resolution and "#" range expansion as the linear and curve moves. For each
 * entry it applies the approach, resolves the point, hands the scene a target angle set through
 * setMove, and waits one second. definePositionApproach computes the gripper angle for the fixed
 * approach modes, falling back to 150 when the result is out of range.
 */
package Commands;

import Componentes.RList;

import Robo.Angulos;
import Robo.Ponto;

import java.util.ArrayList;

import garmelia.JanelaPonto;

public class InstrGP extends AbstractInstruction {

	private RList lPontos;
	/**
	 * Expanded in place when it holds a "#" range, so the stored list keeps the expanded names for
	 * later runs.
	 */
	private ArrayList position;
	// Angulo da garra
	private int approach;

	public InstrGP(ArrayList position, int approach, int line) {
		this.position = position;
		this.line = line;
		this.approach = approach;
	}

	@Override
	public Instruction execute(BlockContext inThisContext) {

		Ponto pnt = null;
		lPontos = JanelaPonto.getListaDePontos();

		if (lPontos == null) {
			inThisContext.informError(ErrorMessages.ERROR_POINTLIST, line, "");
		}

		// Se DOIS pontos
		if (position.size() == 3 && position.get(2).equals("#")) {
			String pointName1 = position.get(0).toString();
			String pointName2 = position.get(1).toString();

			position.remove(2);
			position.remove(1);

			int cont1 = -1, cont2 = -1;

			if (Character.isDigit(pointName1.charAt(0)) == false) {
				cont1 = inThisContext.verificaPontos(pointName1, line);
			} else {
				cont1 = Integer.parseInt(pointName1) - 1;
			}

			if (Character.isDigit(pointName2.charAt(0)) == false) {
				cont2 = inThisContext.verificaPontos(pointName2, line);
			} else {
				cont2 = Integer.parseInt(pointName2) - 1;
			}

			// A start index greater than the end index reports ERROR_POINTSEQUENCE with both
			// names.
			if (cont1 > cont2) {
				inThisContext.informError(ErrorMessages.ERROR_POINTSEQUENCE, line, pointName1 + " ... " + pointName2);
			}

			// A partir do 2 ultimo ponto - pq o primeiro jah esta no array -
			// ate o penultimo ponto
			for (int i = cont1 + 1; i < cont2; i++) {
				position.add(((Ponto) lPontos.getObjeto(i)).getNomePonto());
			}
			// Colocar o segundo nome no final
			position.add(pointName2);

		}

		for (int i = 0; i < position.size(); i++) {
			// The approach and the 35 ms pause apply to every entry, including empty ones that are
			// then skipped.
			setApproach(inThisContext, approach, line);

			try {
				Thread.sleep(35);
			} catch (InterruptedException ex) {
			}

			if (position.get(i).toString().length() > 0) {
				String pointName = position.get(i).toString();

				int cont = -1;

				if (Character.isDigit(pointName.charAt(0)) == false) {
					cont = inThisContext.verificaPontos(pointName, line);
				} else {
					cont = Integer.parseInt(pointName) - 1;
				}

				if (cont == -1 || cont > lPontos.getItemCount() - 1) {
					inThisContext.informError(ErrorMessages.ERROR_POINTPOSITION, line, cont == -1 ? position.get(i).toString() + " " : "");
				}

				pnt = (Ponto) lPontos.getObjeto(cont);

				if (inThisContext.getScene() == null) {
					inThisContext.informError(ErrorMessages.ERROR_SCENE, line, "");
				} else {

					// Approaches 0 and 1 use the point's stored angles unchanged. Other codes
					// replace the fourth angle with the computed gripper angle.
					if (approach == 0 || approach == 1) {

						inThisContext.getScene().setMove(pnt.getAngulos());
					} else {
						inThisContext.getScene().setMove(new Angulos(pnt.getAlfa(), pnt.getBeta(), pnt.getGama(), definePositionApproach(inThisContext, pnt, approach, line), pnt.getRotacao()));
					}
				}
			}
			try {
				// A fixed one-second pause follows each entry, whatever the distance moved.
				Thread.sleep(1000);
			} catch (InterruptedException ex) {
			}
		}

		return nextInstruction;
	}

	/**
	 * Calculate the gripper angle
	 */
	public float definePositionApproach(BlockContext inThisContext, Ponto pnt, int approach, int line) {
		// Each mode subtracts the point's beta+gama from a target total. For example, frontal with
		// beta 30 and gama 20 gives 90-50 = 40, which lies within ±130 and is kept. A result of
		// 140 is replaced by 150 with a warning naming the mode.
		float valApproach;
		switch (approach) {
		case 2: // frontal
		{
			valApproach = 90 - (pnt.getBeta() + pnt.getGama());
			if (valApproach <= 130 && valApproach >= -130) {
			} else {
				valApproach = 150;
				inThisContext.informWarning(ErrorMessages.WARNING_APPROACH, line, "FRONT");
			}
		}
			break;
		case 3: // vertical
		{
			valApproach = 180 - (pnt.getBeta() + pnt.getGama());
			if (valApproach <= 130 && valApproach >= -130) {
			} else {
				valApproach = 150;
				inThisContext.informWarning(ErrorMessages.WARNING_APPROACH, line, "UP");
			}
		}
			break;
		case 4: // fixo
		{
			// The fixed mode's target is the scene's current elevation+beta+gama, so the gripper
			// keeps its present absolute angle at the new point.
			float anguloGarra = inThisContext.getScene().getElevacao() + inThisContext.getScene().getBeta() + inThisContext.getScene().getGama();
			valApproach = anguloGarra - (pnt.getBeta() + pnt.getGama());
			if (valApproach <= 130 && valApproach >= -130) {
			} else {
				valApproach = 150;
				inThisContext.informWarning(ErrorMessages.WARNING_APPROACH, line, "FIXED");
			}
		}
			break;
		case 5: // frontal-reverso
			valApproach = -90 - (pnt.getBeta() + pnt.getGama());
			if (valApproach <= 130 && valApproach >= -130) {

			} else {
				valApproach = 150;
				inThisContext.informWarning(ErrorMessages.WARNING_APPROACH, line, "BACK");
			}
			break;
		// Codes outside 2..5 return 150 without a warning.
		default:
			valApproach = 150;
		}
		
		return valApproach;
	}

}
