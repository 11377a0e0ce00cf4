/*
 * Another d3.q_2.a_2 subclass with an empty override of a, the same as NoOpAction.
 */
package app.frame.listeners;

public final class NoOpOperationAction extends d3.q_2.a_2 {
    @Override
    public final void a() {
    }
}
