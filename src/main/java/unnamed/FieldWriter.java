/*
 * Each setter and clearer calls ensureMutable first and then applies the change to the builder
 * through a static FieldBuilder method. As a result, the index, offset, length and label fields
 * are never changed before that check has run.
 */
package unnamed;

public final class FieldWriter extends WriterBase {

    public final void setIndex(int v) {
        ensureMutable();
        FieldBuilder.setIndex((FieldBuilder) builder, v);
    }

    public final void setOffset(int v) {
        ensureMutable();
        FieldBuilder.setOffset((FieldBuilder) builder, v);
    }

    public final void setLength(long v) {
        ensureMutable();
        FieldBuilder.setLength((FieldBuilder) builder, v);
    }

    public final void clearLabel() {
        ensureMutable();
        FieldBuilder.clearLabel((FieldBuilder) builder);
    }

    public final void setLabel(String v) {
        ensureMutable();
        FieldBuilder.setLabel((FieldBuilder) builder, v);
    }

    public final void clearIndex() {
        ensureMutable();
        FieldBuilder.clearIndex((FieldBuilder) builder);
    }

    public FieldWriter(BuilderParent parent) {
        super(parent);
    }
}
