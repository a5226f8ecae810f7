/*
 * Moves the robot in straight lines through a list of points from JanelaPonto's point list, each
 * given by name or by 1-based number. A three-element list ending in "#" is a range and is
 * expanded in place into the first point, every point between, and the last. For each point it
 * samples the segment from the scene's current position and solves each sample for joint angles.
 * The angles are replayed with a pause scaled by the segment length.
 */
package Commands;

import Componentes.RList;

import Robo.Angulos;
import Robo.Ponto;

import java.util.ArrayList;

import garmelia.JanelaPonto;

public class InstrGL extends AbstractInstruction {

	/**
	 * Changed in place by range expansion, so a later run finds no trailing "#" and reuses the
	 * expanded list.
	 */
	private ArrayList position;

	private RList lPontos;
	private int approach;

	public InstrGL(ArrayList position, int approach, int line) {
		this.position = position;
		this.line = line;
		this.approach = approach;
	}

	/**
	 * Execute the instruction GL: moves linearly to each point.
	 */
	@Override
	public Instruction execute(BlockContext inThisContext) {
		float granularidade = inThisContext.getScene().granularity;

		ArrayList points = null;
		Ponto pnt = null;

		// Limite da granularidade
		if (granularidade > 1000) {
			granularidade = 1000;
		} else if (granularidade < 5) {
			granularidade = 5;
		}
		float h = 1 / granularidade;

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

			// A reversed range reports ERROR_POINTSEQUENCE.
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
			// Empty entries are skipped entirely, with no approach change and no move.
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

					inThisContext.getScene().toRadianos(inThisContext.getScene().getRotacao());

					// Define angle of gripper
					setApproach(inThisContext, approach, line);

					try {
						Thread.sleep(35);
					} catch (InterruptedException ex) {
					}

					// The start is read fresh for each point, so each segment begins from the
					// scene's position at that moment.
					float xCurrent = inThisContext.getScene().getPontoX();
					float yCurrent = inThisContext.getScene().getPontoY();
					float zCurrent = inThisContext.getScene().getPontoZ();

					points = new ArrayList();
					float x2 = 0, y2 = 0, z2 = 0;
					float x1 = 0, y1 = 0, z1 = 0;

					for (int p2 = 0; p2 <= granularidade; p2++) {
						// Linear interpolation: sample p2 sits at fraction h*p2 of the segment, so
						// with granularity 10, p2 = 5 is the midpoint.
						float x = xCurrent + (h * p2 * (pnt.getX() - xCurrent));
						float y = yCurrent + (h * p2 * (pnt.getY() - yCurrent));
						float z = zCurrent + (h * p2 * (pnt.getZ() - zCurrent));

						Angulos ang2;
						ArrayList angs;
						if (p2 == 0) {
							x1 = x;
							y1 = y;
							z1 = z;
						}
						// Only the last sample matches, so x2..z2 hold the target and the distance
						// spans the whole segment.
						if (p2 == granularidade) {
							x2 = x;
							y2 = y;
							z2 = z;
						}
						float pitch = inThisContext.getScene().toRadianos(inThisContext.getScene().getElevacao() + inThisContext.getScene().getBeta()
								+ inThisContext.getScene().getGama()) - 3.1415927f;
						float roll = inThisContext.getScene().toRadianos(inThisContext.getScene().getRotacao());
						angs = inThisContext.getScene().calcularInversaPontos(-x, z, y, pitch, roll, inThisContext.getScene().elbowOver);
						if (angs == null) {
							inThisContext.informError(ErrorMessages.ERROR_GLINVALID, line, (String) position.get(i));
						}
						ang2 = new Angulos(inThisContext.getScene().toGraus((Float) angs.get(0)), inThisContext.getScene().toGraus((Float) angs.get(1)),
								inThisContext.getScene().toGraus((Float) angs.get(2)), inThisContext.getScene().toGraus((Float) angs.get(3)),
								inThisContext.getScene().toGraus((Float) angs.get(4)));
						points.add(ang2);
					}
					// A segment length of 200 at granularity 50 gives (int)(50*200)/1000 = 10 ms
					// between steps.
					double distance = Math.sqrt( Math.pow((x2 - x1), 2) + Math.pow((y1 - y2), 2) + Math.pow((z1 - z2), 2));
					int sleep = (int) (granularidade*(distance))/1000;
					
					for (int p2 = 0; p2 <= granularidade; p2++) {
						inThisContext.getScene().setAngulos((Angulos) points.get(p2));
						
						try {
							Thread.sleep(sleep);
						} catch (InterruptedException ex) {
						}
					}
				}
			}
		}

		return nextInstruction;
	}
}
