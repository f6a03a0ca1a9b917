/*
 * Answers two kinds of request against a VolumeState's catalog tree, chosen by variant: 0
 * describes one named entry, and any other value lists a directory's children. Both paths check
 * the requested name against the tree's root first. Both treat a NumberPropertyValue from the tree
 * as success and carry its value, and pass every other lookup result to SizeModifiers.resultFor
 * with the operation label. Entries flagged isSystem are refused, and each returned entry is
 * turned into document info by the VolumeManager.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class EntryOperation implements Action2 {
    public final int variant;
    public final String $operation;
    public final VolumeManager $resultBuilder;

    public EntryOperation(String operation, VolumeManager resultBuilder, int variant) {
        this.variant = variant;
        this.$operation = operation;
        this.$resultBuilder = resultBuilder;
    }

    @Override // unnamed.Action2
    public final Object invoke(Object stateArg, Object requestArg) {
        int variant = this.variant;
        VolumeManager manager = this.$resultBuilder;
        String operation = this.$operation;
        MountedVolume state = (MountedVolume) stateArg;
        DocumentId request = (DocumentId) requestArg;
        switch (variant) {
            case 0:
                // Calling getClass on a null state or request throws a NullPointerException here,
                // before any work is done.
                state.getClass();
                CatalogTree catalogTree = state.catalogTree;
                request.getClass();
                HashSet blockedNames = state.blockedNames;
                // A blocked name is refused before any lookup, so even the root can be reported as
                // being deleted.
                if (blockedNames.contains(new NameKey(request.name))) {
                    return new VolumeFailure(operation.concat(" is being deleted"));
                }
                // The root is never looked up in the tree; its info is built from getRoot() and
                // state.rootNode instead.
                if (Equality.equal(request.name, catalogTree.getRoot().name)) {
                    return new SuccessResult(manager.toDocumentInfo(state, catalogTree.getRoot(), state.rootNode, VolumeManager.getPermission(state, request.name)));
                }
                PropertyValue lookupEntry = catalogTree.get(request.name);
                if (lookupEntry instanceof NumberPropertyValue) {
                    GlyphInfo entry = (GlyphInfo) ((NumberPropertyValue) lookupEntry).value;
                    if (entry.isSystem) {
                        return new VolumeFailure(operation.concat(" is a system entry"));
                    }
                    return new SuccessResult(manager.toDocumentInfo(state, entry, entry.ref, VolumeManager.getPermission(state, request.name)));
                }
                return SizeModifiers.resultFor(operation, lookupEntry);
            default:
                state.getClass();
                request.getClass();
                CatalogTree tree = state.catalogTree;
                // Only names other than the root must resolve to a non-system entry before
                // listing. The blocked check is not applied to the requested directory, only to
                // its children.
                if (!Equality.equal(request.name, tree.getRoot().name)) {
                    PropertyValue lookupEntry2 = tree.get(request.name);
                    if (!(lookupEntry2 instanceof NumberPropertyValue)) {
                        return SizeModifiers.resultFor(operation, lookupEntry2);
                    }
                    if (((GlyphInfo) ((NumberPropertyValue) lookupEntry2).value).isSystem) {
                        return new VolumeFailure(operation.concat(" is a system entry"));
                    }
                }
                PropertyValue children = tree.children(request.name);
                if (children instanceof NumberPropertyValue) {
                    Iterable iterable = (Iterable) ((NumberPropertyValue) children).value;
                    ArrayList visible = new ArrayList();
                    for (Object item : iterable) {
                        GlyphInfo child = (GlyphInfo) item;
                        // System children and children whose names are blocked are left out of the
                        // listing.
                        if (!child.isSystem && !state.blockedNames.contains(new NameKey(child.name))) {
                            visible.add(child);
                        }
                    }
                    VolumeStore archiveNode = state.store;
                    Set readOnlyNames;
                    if (archiveNode != null) {
                        // nameKeys follows the order of visible, so listNames is asked about
                        // exactly the children that will be listed.
                        ArrayList nameKeys = new ArrayList(CollectionUtils.sizeOrDefault(visible, 10));
                        for (Object item : visible) {
                            nameKeys.add(new NameKey(((GlyphInfo) item).name));
                        }
                        readOnlyNames = archiveNode.listNames(request.name, nameKeys);
                    } else {
                        readOnlyNames = null;
                    }
                    ArrayList documents = new ArrayList(CollectionUtils.sizeOrDefault(visible, 10));
                    for (Object item : visible) {
                        // A child named in the set from listNames is ReadOnly, and any other child
                        // is Writable; e.g. children a and b with only a returned get ReadOnly and
                        // Writable.
                        GlyphInfo child = (GlyphInfo) item;
                        // Without an archive node every entry is read-only
                        WriteAccess access = readOnlyNames != null && !readOnlyNames.contains(new NameKey(child.name)) ? WriteAccess.Writable : WriteAccess.ReadOnly;
                        documents.add(manager.toDocumentInfo(state, child, child.ref, access));
                    }
                    return new SuccessResult(documents);
                }
                return SizeModifiers.resultFor(operation, children);
        }
    }
}
