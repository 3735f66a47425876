/*
 * Callback for a step event, handed a long timestamp as timeNs.
 */
package at.telvivex.friseur.friseurapp.util;

public interface StepListener {

    public void step(long timeNs);
}
