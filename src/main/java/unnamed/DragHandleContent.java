/*
 * The content of the bottom sheet drag handle's surface: an empty box width x height dp.
 */
package unnamed;

public final class DragHandleContent implements Action2 {
    public final float width;
    public final float height;

    public DragHandleContent(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        js0 c = (js0) composer;
        if (c.N(((Integer) changed).intValue() & 1, (((Integer) changed).intValue() & 3) != 2)) {
            zm.a(SizeModifiers.size(IdentityModifier.INSTANCE, this.width, this.height), c, 6);
        } else {
            c.Q();
        }
        return Unit.INSTANCE;
    }
}
