/*
 * Moves the robot along a quadratic curve that starts at the scene's current position, passes
 * through a via point and ends at an end point. Both points come from JanelaPonto's point list,
 * given by name or by 1-based number. The curve is sampled granularity+1 times and each sample is
 * converted to joint angles by the scene's inverse solver. The stored angles are then replayed
 * with a per-step pause derived from the path length. Lookup, range and scene problems are
 * reported through the context.
 */
package Commands;

import Componentes.RList;

import Robo.Angulos;
import Robo.Ponto;

import java.util.ArrayList;

import garmelia.JanelaPonto;

public class InstrGC extends AbstractInstruction {

	/**
	 * Holds either a point name or a 1-based index string; the first character decides which.
	 */
	private String positionVia;
	private String positionF;
	
	private RList lPontos;
	/**
	 * Gripper approach code, applied through setApproach before sampling.
	 */
	private int approach;

	public InstrGC(String positionVia, String positionF, int approach, int line) {
		this.positionVia = positionVia;
		this.positionF = positionF;
		this.line = line;
		this.approach = approach;
	}

	@Override
	public Instruction execute(BlockContext inThisContext) {
		int endPoint = -1;
		int viaPoint = -1;
		float granularidade = inThisContext.getScene().granularity;
		// Step of the curve parameter: a granularity of 10 gives u = 0.1, so t = u*p2 runs 0, 0.1,
		// ... 1.
		float u = 1 / granularidade;
		ArrayList points = null;

		float x1 = 0, y1 = 0, z1 = 0;
		float x2 = 0, y2 = 0, z2 = 0;

		lPontos = JanelaPonto.getListaDePontos();

		if (lPontos == null) {
			inThisContext.informError(ErrorMessages.ERROR_POINTLIST, line, "");
		}

		// A leading non-digit means a name resolved by verificaPontos; otherwise "3" becomes index
		// 2.
		if (Character.isDigit(positionF.charAt(0)) == false) {
			endPoint = inThisContext.verificaPontos(positionF, line);
		} else {
			endPoint = Integer.parseInt(positionF) - 1;
		}
		
		if (Character.isDigit(positionVia.charAt(0)) == false) {
			viaPoint = inThisContext.verificaPontos(positionVia, line);
		} else {
			viaPoint = Integer.parseInt(positionVia) - 1;
		}

		// Both a failed lookup (-1) and an index past the end raise ERROR_POINTPOSITION; the name
		// is passed only in the lookup case.
		if (endPoint == -1 || endPoint > lPontos.getItemCount() - 1) {
			inThisContext.informError(ErrorMessages.ERROR_POINTPOSITION, line, endPoint == -1 ? positionF : "");
		}
		if (viaPoint == -1 || viaPoint > lPontos.getItemCount() - 1) {
			inThisContext.informError(ErrorMessages.ERROR_POINTPOSITION, line, viaPoint == -1 ? positionVia : "");
		}
		

		points = new ArrayList();
		if (inThisContext.getScene() == null) {
			inThisContext.informError(ErrorMessages.ERROR_SCENE, line, "");
		} else {
			// The approach is set before sampling because the pitch read inside the loop comes
			// from the scene's elevation, beta and gama.
			setApproach(inThisContext, approach, line);
			try {
				Thread.sleep(35);
			} catch (InterruptedException ex) {
			}

			// Quadratic curve from the current position through the via point to the end point
			for (int p2 = 0; p2 <= granularidade; p2++) {
				// Quadratic basis with nodes at t = 0, 0.5 and 1. Its weights are (2t²-3t+1),
				// (-4t²+4t) and (2t²-t). At t = 0.5 they are 0, 1 and 0, so the curve passes
				// exactly through the via point, and at t = 1 it reaches the end point.
				float x = (2*(float) Math.pow(u*p2, 2)-3*(u*p2)+1)*inThisContext.getScene().getPontoX() +
						(-4*(float) Math.pow(u*p2, 2)+4*(u*p2))*((Ponto) lPontos.getObjeto(viaPoint)).getX()+
						(2*(float) Math.pow(u*p2, 2)-(u*p2))*((Ponto) lPontos.getObjeto(endPoint)).getX();
				float y = (2*(float) Math.pow(u*p2, 2)-3*(u*p2)+1)*inThisContext.getScene().getPontoY() +
						(-4*(float) Math.pow(u*p2, 2)+4*(u*p2))*((Ponto) lPontos.getObjeto(viaPoint)).getY()+
						(2*(float) Math.pow(u*p2, 2)-(u*p2))*((Ponto) lPontos.getObjeto(endPoint)).getY();
				float z = (2*(float) Math.pow(u*p2, 2)-3*(u*p2)+1)*inThisContext.getScene().getPontoZ() +
						(-4*(float) Math.pow(u*p2, 2)+4*(u*p2))*((Ponto) lPontos.getObjeto(viaPoint)).getZ()+
						(2*(float) Math.pow(u*p2, 2)-(u*p2))*((Ponto) lPontos.getObjeto(endPoint)).getZ();
				
				Angulos ang;
				ArrayList angs;
				if (p2 == 0) {
					x1 = x;
					y1 = y;
					z1 = z;
				}
				// The halfway sample is rounded down for an odd granularity: with 9 it is sample 4.
				if (p2 == (int) (granularidade/2)) {
					x2 = x;
					y2 = y;
					z2 = z;
				}
				// The pitch is the scene's elevation+beta+gama in degrees, converted to radians,
				// minus π.
				float pitch = inThisContext.getScene().toRadianos(inThisContext.getScene().getElevacao() + inThisContext.getScene().getBeta() + inThisContext.getScene().getGama()) - 3.1415927f;
				float roll = inThisContext.getScene().toRadianos(inThisContext.getScene().getRotacao());
				// x is negated and y and z are swapped for the solver; this call always passes
				// true as the last argument, while InstrGL passes elbowOver.
				angs = inThisContext.getScene().calcularInversaPontos(-x, z, y, pitch, roll, true);
				if (angs == null) {
					inThisContext.informError(ErrorMessages.ERROR_GLINVALID, line, positionF);
				}
				ang = new Angulos(inThisContext.getScene().toGraus((Float) angs.get(0)), inThisContext.getScene().toGraus((Float) angs.get(1)), inThisContext.getScene().toGraus((Float) angs.get(2)),
						inThisContext.getScene().toGraus((Float) angs.get(3)), inThisContext.getScene().toGraus((Float) angs.get(4)));
				points.add(ang);
			}
			
			// The distance is measured from the start to the halfway sample. For example, a
			// distance of 350 with granularity 20 gives (int)(20*350)/700 = 10 ms per step.
			double distance = Math.sqrt( Math.pow((x2 - x1), 2) + Math.pow((y1 - y2), 2) + Math.pow((z1 - z2), 2));
			int sleep = (int) (granularidade*(distance))/700;

			// Replays the granularity+1 precomputed angle sets in order, so the scene only moves
			// after every sample has been solved.
			for (int p2 = 0; p2 <= granularidade; p2++) {
				inThisContext.getScene().setAngulos((Angulos) points.get(p2));
				
				try {
					Thread.sleep(sleep);
				} catch (InterruptedException ex) {
				}
				
			}
		}
		return nextInstruction;
	}
}
