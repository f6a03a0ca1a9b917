/*
 * BitLocker.open's early answer, decided from the boot sector before any metadata is read:
 * NotBitLocker or an OpenFailure, returned as it is.
 */
package unnamed;

public final class FailEarly {
    public final OpenResult result;

    public FailEarly(OpenResult result) {
        this.result = result;
    }
}
