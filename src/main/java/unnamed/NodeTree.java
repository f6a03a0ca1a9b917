/*
 * A mounted volume's entries as a tree of ids, for resolving a path of names below a document
 * (ComposeLambda kind 15): ids are the "fs:" paths the provider hands out. getRoot is the volume
 * root, lookupNode finds one entry (Found holding its GlyphInfo) and listChildren a folder's
 * entries (Found holding the list of GlyphInfo); anything else is the index's failure outcome.
 */
package unnamed;

import java.util.ArrayList;

public final class NodeTree {
    public final MountedVolume volume;

    public NodeTree(MountedVolume volume) {
        this.volume = volume;
    }

    /** The root of a volume: only its id. */
    public static final class Root {
        public final String id;

        public Root(String id) {
            this.id = id;
        }
    }

    public Root getRoot() {
        return new Root(ForgeSupport.joinFsPath(new ArrayList()));
    }

    public Outcome lookupNode(String id) {
        Outcome found = this.volume.index.find(id);
        if (found instanceof Found && ((Found) found).value instanceof EntryInfo) {
            return new Found(((EntryInfo) ((Found) found).value).glyph);
        }
        return found;
    }

    public Outcome listChildren(String id) {
        return this.volume.index.children(id);
    }
}
