/*
 * ActionCallback whose get() returns source.value() for any nonzero mode and throws in mode 0; the
 * mode is fixed at construction.
 */
package unnamed;

public final class DelegatingSupplier implements ActionCallback {
    public final int mode;
    public final Action source;

    /**
     * The Marker is not stored; this form always sets mode 0.
     */
    public DelegatingSupplier(Action source, Marker marker) {
        this.mode = 0;
        this.source = source;
    }

    public DelegatingSupplier(int mode, Action source) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch(this.mode){
            case 0: {
                // mode 0 has nothing to supply and fails with a NullPointerException
                throw null;
            }
            // Mode 1 and every other nonzero mode behave the same.
            case 1: {
                return this.source.value();
            }
            default:{
                return this.source.value();
            }
        }
    }
}
