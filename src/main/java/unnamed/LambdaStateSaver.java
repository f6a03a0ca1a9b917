/*
 * Adapts two functions into a StateSaver: save hands the scope and the value to converter, and
 * restore hands the saved value to mapper. The constructor takes the converter first and the
 * mapper second.
 */
package unnamed;

public final class LambdaStateSaver implements StateSaver {
    public final Transform mapper;
    public final Action2 converter;

    public LambdaStateSaver(Action2 action2, Transform transform) {
        this.converter = action2;
        this.mapper = transform;
    }

    @Override
    public final Object restore(Object obj) {
        return this.mapper.apply(obj);
    }

    @Override
    public final Object save(SaveScope saveScope, Object obj) {
        return this.converter.apply(saveScope, obj);
    }
}
