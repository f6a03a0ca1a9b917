/*
 * A value carrying a tag (a child's layout id as its parent data): value is the tag.
 */
package unnamed;

public final class TaggedValue {
    public final Object value;

    public TaggedValue(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TaggedValue && Objects2.areEqual(((TaggedValue) other).value, this.value);
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }
}
