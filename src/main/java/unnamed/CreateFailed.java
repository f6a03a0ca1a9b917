/*
 * A create that failed for another reason than a taken name: message says why.
 */
package unnamed;

public final class CreateFailed implements CreateResult {
    public final String message;

    public CreateFailed(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return this.message;
    }
}
