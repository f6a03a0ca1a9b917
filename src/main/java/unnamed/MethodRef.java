/*
 * A bound reference to a method without arguments (a Function0), the kind picking the call:
 *  5  CancelHandle.cancel() of the target (the conversion dialog's cancel button);
 *  6  BillingManager.restorePurchases() of the target (the unlock panel's restore button).
 */
package unnamed;

public final class MethodRef extends BoundCallable implements ActionCallback {
    public final int kind;

    public MethodRef(int arity, Object target, Class type, String name, String signature, int flags, int flags2, int kind) {
        super(arity, target, type, name, signature, flags, flags2);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 5:
                ((CancelHandle) this.target).cancel();
                return Unit.INSTANCE;
            case 6:
                ((BillingManager) this.target).restorePurchases();
                return Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("reference " + this.name + " is not callable without arguments");
        }
    }
}
