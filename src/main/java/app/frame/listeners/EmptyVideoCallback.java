/*
 * Overrides a with an empty body, so calls to it on this object have no effect.
 */
package app.frame.listeners;

import d3.q_2;

public final class EmptyVideoCallback extends q_2.a_2 {
    @Override
    public void a() {
    }
}
