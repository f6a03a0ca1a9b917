/*
 * Several small functions of no arguments merged into one class and told apart by kind (the
 * shrinker merged these Kotlin lambdas), each over the object it captured:
 *   9  an iterator over a list (the factory of an indexed iterable);
 *  15  whether a format job was cancelled (polled before each write stage);
 *  16  the child documents of a folder (a document id), listed under its volume's lock: the
 *      documents provider's listing load;
 *  19  the HFS+ attributes B-tree of a volume, or null when the volume has no attributes file
 *      (a lazy value's initializer);
 *  21, 22  the InputMethodManager of the view an input connection helper or a text-input
 *      service holds (lazy initializers);
 *  27  the format sheet's extra action of the activity: ask for the notification permission
 *      that the write session's notice needs.
 *   4  BlockChangeSet's space-tree callback: checks that the change set is still open before
 *      each space-manager step;
 *   8  VolumeFile's fsync step, run under the volume lock by requireOpen (a proxy descriptor's
 *      fsync, the end of a piped write): the file's pending bytes go to the volume; FileOpOk, or
 *      the write's failure.
 * Kind 2 (BuilderSupplier's data builder) was not recovered: calling it fails.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class NodeSupplier implements ActionCallback {
    public final int kind;
    public final Object target;

    public NodeSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 4:
                ((BlockChangeSet) this.target).checkOpen();
                return Unit.INSTANCE;
            case 8: {
                WriteFailure failure = ((VolumeFile) this.target).flushPending();
                return failure != null ? failure : new FileOpOk(Unit.INSTANCE);
            }
            case 9:
                return ((Iterable) this.target).iterator();
            case 15:
                return Boolean.valueOf(((FormatJob) this.target).isCancelled());
            case 16: {
                String path = (String) this.target;
                VolumeManager registry = com.ralsafen.ntfsforge.provider.DriveDocumentsProvider.mountRegistry;
                return registry.withVolumeLock(path, Long.valueOf(registry.timeoutNanos), new EntryOperation(path, registry, 1));
            }
            case 27:
                ((com.ralsafen.ntfsforge.MainActivity) this.target).askForWriteNotice();
                return Unit.INSTANCE;
            case 19: {
                HfsVolume volume = (HfsVolume) this.target;
                ForkData fork = (ForkData) ((HfsPlusReader) volume.volumeHeader).attributesFork.getValue();
                if (fork == null) {
                    return null;
                }
                // Same bound reference to ForkData.node as the extents tree's.
                return new BTree("attributes", new MethodReference(1, fork, ForkData.class, "node", "node(J)[B", 0, 0, 5));
            }
            case 21:
                return inputMethodManager(((EmojiCache) this.target).view);
            case 22:
                return inputMethodManager((View) ((AppStateHelper) this.target).state);
            default:
                throw new IllegalStateException("No function of kind " + this.kind);
        }
    }

    private static InputMethodManager inputMethodManager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
