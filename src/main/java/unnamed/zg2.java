/*
 * A plain string annotation item (Compose's StringAnnotation): inline-content ranges carry one whose
 * value a is the inline content's id.
 */
package unnamed;

public final class zg2 implements AnnotationType {
    public final String a;

    public zg2(String value) {
        this.a = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof zg2 && java.util.Objects.equals(a, ((zg2) other).a);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(a);
    }

    @Override
    public String toString() {
        return "StringAnnotation(value=" + a + ")";
    }
}
