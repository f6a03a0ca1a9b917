/*
 * Serializable expression base that reports type id 1 and renders itself through StringRenderer.
 */
package unnamed;

import java.io.Serializable;

public abstract class SerializableConstantBase implements TypedExpression, Serializable {
    @Override
    public final int getTypeId() {
        return 1;
    }

    @Override
    public final String toString() {
        return StringRenderer.render(this);
    }
}
