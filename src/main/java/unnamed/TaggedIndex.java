/*
 * Adds no behaviour; passes its string and int to NamedKeyBase.
 */
package unnamed;

public final class TaggedIndex extends NamedKeyBase {
    public TaggedIndex(String str, int i) {
        super(str, i);
    }
}
