/*
 * Relays each event given to j0 unchanged to the delegate's i method and does nothing else.
 */
package unnamed;

public final class ThreadLocalHandler extends tf1 implements kb2 {
    public final kr0 delegate;

    public ThreadLocalHandler(kr0 delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final void j0(Event2 event) {
        this.delegate.i(event);
    }
}
