/*
 * The merged no-argument lambda class f under its letter name (a zq0); the kind says which body
 * runs. Kind 8 makes a new random UUID (a dialog's id, remembered by its caller).
 */
package unnamed;

import java.util.UUID;

public class f implements zq0 {
    public final int kind;

    public f(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 8:
                return UUID.randomUUID();
            default:
                throw new UnsupportedOperationException("no body for lambda kind " + this.kind);
        }
    }
}
