/*
 * Subclass of d3.q_2.a_2 whose override of a does nothing.
 */
package app.frame.listeners;

public final class NoOpAction extends d3.q_2.a_2 {
    @Override
    public final void a() {
    }
}
