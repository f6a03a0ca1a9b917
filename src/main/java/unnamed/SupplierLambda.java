/*
 * The zero-argument lambda class pw under the long name some screen files use (node factory,
 * flag initializers).
 */
package unnamed;

public class SupplierLambda extends pw {
    public SupplierLambda(int kind) {
        super(kind);
    }
}
