/*
 * Moves the robot along a smooth path through points from the point window's control-point list.
 * It resolves each entry by name or by 1-based number, expands a "#" range, and requires at least
 * four points. The scene then produces a smooth interpolation of those points. Each interpolated
 * point goes to the scene's inverse solver, with a pitch fixed by the approach code or, for free
 * approaches, taken from the point. A pause follows each step.
 */
package Commands;

import Robo.Ponto;

import java.util.ArrayList;
import java.util.Vector;

import garmelia.JanelaPonto;

public class InstrGS extends AbstractInstruction {

	private ArrayList gsPoints;
	private int approach;

	public InstrGS(ArrayList gsPoints, int approach, int line) {
		this.gsPoints = gsPoints;
		this.line = line;
		this.approach = approach;
	}

	@Override
	public Instruction execute(BlockContext inThisContext) {
		// Pitch in radians for fixed approaches; it stays 0 for vertical, since case 3 multiplies
		// by 0.
		float valApproach = 0;
		boolean isFree = false;

		Vector<Ponto> vPnt;
		Vector<Ponto> smoothPoints = new Vector<Ponto>();

		// The current roll is used for every step unless the approach is free.
		float auxRoll = inThisContext.getScene().toRadianos(inThisContext.getScene().getRotacao());

		// Define angle of gripper
		switch (approach) {
		// Codes 0 and 1 both mean free: pitch and roll come from each interpolated point.
		case 0: // livre
			isFree = true;
			break;
		case 1: // livre
			isFree = true;
			break;
		case 2: // frontal
			valApproach = -1.5707989f;
			break;
		case 3: // vertical
			valApproach = (float) (Math.PI / 2) * 0;
			break;
		case 4: // fixo
			valApproach = inThisContext.getScene().toRadianos(
					inThisContext.getScene().getElevacao() + inThisContext.getScene().getBeta()
							+ inThisContext.getScene().getGama())
					- 3.1415927f;
			break;
		case 5: // frontal-reverso
			valApproach = -3 * (float) (Math.PI / 2);
			break;
		default:
			// An unknown code is reported, and valApproach keeps 0.
			inThisContext.informError(ErrorMessages.ERROR_APPROACH, line, "");
		}

		if (gsPoints.size() == 3 && gsPoints.get(2).equals("#")) {
			int j, cont1 = -1, cont2 = -1;
			String pointName1 = gsPoints.get(0).toString();
			String pointName2 = gsPoints.get(1).toString();

			gsPoints.remove(2);
			gsPoints.remove(1);

			if (Character.isDigit(pointName1.charAt(0)) == false) {
				// The name scan does not break, so when two control points share a name the last
				// one wins.
				for (j = 0; j < inThisContext.getScene().jp.janelaPonto.lControlPoints.getItemCount(); j++) {
					Ponto p = (Ponto) inThisContext.getScene().jp.janelaPonto.lControlPoints.getObjeto(j);
					if (p.getNomePonto().compareTo(pointName1) == 0) {
						cont1 = j;
					}
				}
				if (cont1 == -1) {
					inThisContext.informError(ErrorMessages.ERROR_POINT_CONTROL, line, pointName1);
				}
			} else {
				cont1 = Integer.parseInt(pointName1) - 1;
			}

			if (Character.isDigit(pointName2.charAt(0)) == false) {
				for (j = 0; j < inThisContext.getScene().jp.janelaPonto.lControlPoints.getItemCount(); j++) {
					Ponto p = (Ponto) inThisContext.getScene().jp.janelaPonto.lControlPoints.getObjeto(j);
					if (p.getNomePonto().compareTo(pointName2) == 0) {
						cont2 = j;
					}
				}
				if (cont2 == -1) {
					inThisContext.informError(ErrorMessages.ERROR_POINT_CONTROL, line, pointName2);
				}
			} else {
				cont2 = Integer.parseInt(pointName2) - 1;
			}

			if (cont1 > cont2) {
				inThisContext.informError(ErrorMessages.ERROR_POINTSEQUENCE, line, pointName1 + " ... " + pointName2);
			}

			// A partir do 2 ultimo ponto - pq o primeiro jah esta no array -
			// ate o
			// penultimo ponto
			for (int i = cont1 + 1; i < cont2; i++) {
				gsPoints.add(((Ponto) inThisContext.getScene().jp.janelaPonto.lControlPoints.getObjeto(i)).getNomePonto());

			}
			// Colocar o segundo nome no final
			gsPoints.add(pointName2);
		}

		// Fewer than four points, after any range expansion, raises ERROR_POINT_NUMBER_GS.
		if (gsPoints.size() < 4) {
			inThisContext.informError(ErrorMessages.ERROR_POINT_NUMBER_GS, line, "");
		}

		for (int i = 0; i < gsPoints.size(); i++) {
			Ponto p;
			int j;
			boolean found = false;

			for (j = 0; j < inThisContext.getScene().jp.janelaPonto.lControlPoints.getItemCount(); j++) {
				p = (Ponto) inThisContext.getScene().jp.janelaPonto.lControlPoints.getObjeto(j);

				// Each index is tested for a name match first, then for its 1-based position as
				// text, and the first index that matches either way wins. If index 0 is named "3",
				// the entry "3" resolves there, not to index 2.
				if (p.getNomePonto().compareTo((String) gsPoints.get(i)) == 0) {
					smoothPoints.add(p);
					found = true;
					break;
				}
				// Quando for selecionado o ponto pelo indice.
				else if (((String) gsPoints.get(i)).equals(new String("" + (j + 1)))) {
					smoothPoints.add(p);
					found = true;
					break;
				}
			}
			if (!found) {
				inThisContext.informError(ErrorMessages.ERROR_POINT_CONTROL, line, (String) gsPoints.get(i));
			}
			found = false;
		}

		vPnt = inThisContext.getScene().getSmoothInterpolation(false, smoothPoints);
		// Integer division: granularity 100 gives 5 ms, anything above 500 gives 0, which is
		// raised to 1. A granularity of 0 throws ArithmeticException.
		int sleep = 500 / inThisContext.getScene().granularity;
		if (sleep < 1) {
			sleep = 1;
		}

		for (int i = 0; i < vPnt.size(); i++) {
			Ponto p = vPnt.elementAt(i);

			// if it is not free, keep the fixed gripper value.
			if (isFree) {
				// A free approach takes the pitch, and below the roll, from each interpolated
				// point.
				valApproach = p.radianPitch;
			}

			inThisContext.getScene().calcularInversa(-p.getX(), p.getZ(), p.getY(), valApproach,
					isFree ? p.radianRoll : auxRoll, inThisContext.getScene().elbowOver);
			
			
			// Checked after every solve, so an unreachable point reports ERROR_POINT_GSM at the
			// step where it occurs.
			if (!inThisContext.getScene().getPosicaoOK()) {
				inThisContext.informError(ErrorMessages.ERROR_POINT_GSM, line, "");
			}

			try {
				Thread.sleep(sleep);
			} catch (InterruptedException ex) {
				// An interrupt stops the context, as in InstrWT.
				inThisContext.stop();
			}
		}

		// Empties the vector returned by getSmoothInterpolation once every step has been sent.
		vPnt.clear();

		return nextInstruction;
	}
}
