/*
 * A Dispatchable Node2 whose dispatch accepts any Event2 and does nothing.
 */
package unnamed;

public final class NoOpHandler extends Node2 implements Dispatchable {

    @Override
    public final void dispatch(final Event2 event) {
    }

};
