/*
 * Compose's TextFieldScrollerPosition: how far a text field's content is
 * scrolled (offset, up to maximum) along its orientation f (a state of ju1: horizontal only for a
 * single-line field that does not wrap). g is its Saver (the offset and whether it is vertical).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TextFieldScrollerPosition {
    public final cw1 f;
    public final cw1 offset;
    public final cw1 maximum = qc2.u(Float.valueOf(0.0F));

    public TextFieldScrollerPosition(ju1 orientation, float initialOffset) {
        this.f = qc2.u(orientation);
        this.offset = qc2.u(Float.valueOf(initialOffset));
    }

    public static final fm1 g = new fm1(13, new Object() {
        public Object invoke(Object scope, Object value) {
            TextFieldScrollerPosition position = (TextFieldScrollerPosition) value;
            List saved = new ArrayList(2);
            saved.add(position.offset.getValue());
            saved.add(Boolean.valueOf(position.f.getValue() == ju1.Vertical));
            return saved;
        }
    }, new Object() {
        public Object invoke(Object saved) {
            List values = (List) saved;
            return new TextFieldScrollerPosition((Boolean) values.get(1) ? ju1.Vertical : ju1.Horizontal, ((Number) values.get(0)).floatValue());
        }
    });
}
