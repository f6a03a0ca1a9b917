/*
 * Compose's TransformedText under its letter name: a is the text as shown, b the offset mapping
 * from the original text to it. IDENTITY is OffsetMapping.Identity.
 */
package unnamed;

public final class sp2 {
    public static final Sized IDENTITY = new Sized() {
        @Override
        public int indexUp(int offset) {
            return offset;
        }

        @Override
        public int indexDown(int offset) {
            return offset;
        }
    };

    public final sa a;
    public final bs1 b;

    public sp2(sa text, bs1 offsetMapping) {
        this.a = text;
        this.b = offsetMapping;
    }
}
