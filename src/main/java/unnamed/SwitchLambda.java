/*
 * Small predicates merged by kind: 13 keeps a free run that is not empty.
 */
package unnamed;

public final class SwitchLambda implements Function1<Object, Object> {
    public final int kind;

    public SwitchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (this.kind == 13) {
            return Boolean.valueOf(((ByteRange2) arg).length > 0L);
        }
        throw new IllegalStateException("No predicate of kind " + this.kind);
    }
}
