/*
 * A checked exception that carries a SenseKey error and no message.
 */
package unnamed;

public final class WrappedErrorException2 extends Exception {
    public final SenseKey error;

    public WrappedErrorException2(SenseKey error) {
        this.error = error;
    }
}
