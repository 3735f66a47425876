/*
 * Exposes the package-qualified C2D_MESSAGE permission name as a string constant.
 */
package at.telvivex.friseur.friseurapp;

public final class Manifest {
	public static final class permission {
        public static final String C2D_MESSAGE = "at.telvivex.friseur.friseurapp.permission.C2D_MESSAGE";
	}
}
