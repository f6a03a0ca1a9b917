/*
 * A volume's object map (virtual oid -> physical block at the volume's transaction): ObjectLookup
 * under the name the volume reader uses.
 */
package unnamed;

public final class VolInfo extends ObjectLookup {
    public VolInfo(ApfsContainer container, long rootBlock, long readSize, String name) {
        super(container, rootBlock, readSize, name);
    }
}
