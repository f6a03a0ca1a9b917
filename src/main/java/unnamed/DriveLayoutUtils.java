/*
 * Static helpers merged under one name: whether an NTFS folder lies inside another (a move must
 * not put a folder into its own subtree), Compose's key-event decoding (event type, key code as a
 * Key), the message for a value the saveable registry cannot store, packed float sizes scaled by a
 * packed scale factor, and the snapshot steps that read state without observing it.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.List;

public abstract class DriveLayoutUtils {

    /**
     * Whether folder is folder itself or one of its ancestors is: the parents of start are
     * followed by their first name up to the root (record 5). A parent that cannot be read ends
     * the walk with the read's error.
     */
    public static boolean isAncestorFolder(VariantHolder fileSystem, NtfsNodeId start, NtfsNodeId folder) {
        NtfsNodeId current = start;
        int depth = 0;
        while (current != null) {
            if (current.recordNumber == folder.recordNumber) {
                return true;
            }
            if (current.recordNumber == 5L) {
                return false;
            }
            if (++depth > 1024) {
                throw DriveLayoutUtils.<RuntimeException>sneakyThrow(new NtfsException("record " + start.recordNumber + " is more than 1024 folders deep"));
            }
            SemanticValue parents = fileSystem.listFileNames(current);
            if (parents instanceof StringValue) {
                current = (NtfsNodeId) ListUtils.firstOrNull((List) ((StringValue) parents).value);
            } else if (parents instanceof BooleanValue) {
                throw DriveLayoutUtils.<RuntimeException>sneakyThrow(new ReadFailureException(String.valueOf(((BooleanValue) parents).value)));
            } else if (parents instanceof ReadFailedResult) {
                throw DriveLayoutUtils.<RuntimeException>sneakyThrow(new FailureException(((ReadFailedResult) parents).cause));
            } else {
                Diagnostics.unreachable();
                return false;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Compose's KeyEventType of an Android key event: 2 for key down, 1 for key up, 0 otherwise. */
    public static int keyActionType(KeyEvent event) {
        int action = event.getAction();
        if (action == KeyEvent.ACTION_DOWN) {
            return 2;
        }
        if (action == KeyEvent.ACTION_UP) {
            return 1;
        }
        return 0;
    }

    /** Compose's Key of an Android key event: the key code in the high 32 bits. */
    public static long keyEventToKey(KeyEvent event) {
        return (long) event.getKeyCode() << 32;
    }

    /** The error text for a value the saveable state registry cannot store. */
    public static String unsupportedValueMessage(Object value) {
        return value + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types"
                + " which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it"
                + " to rememberSaveable().";
    }

    /** A packed float size (width high, height low) times a packed scale factor (x high, y low). */
    public static long multiplyPackedFloats(long size, long scale) {
        float width = Float.intBitsToFloat((int) (size >> 32)) * Float.intBitsToFloat((int) (scale >> 32));
        float height = Float.intBitsToFloat((int) size) * Float.intBitsToFloat((int) scale);
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
    }

    // ---- reading without observation ----

    /** The calling thread's snapshot. */
    public static Snapshot currentSnapshot() {
        return Snapshot.current();
    }

    /** Makes the calling thread's reads non-observable; returns the snapshot now current. */
    public static Snapshot takeOwnedSnapshot(Snapshot previous) {
        return Snapshot.enterNonObservable();
    }

    /** Undoes takeOwnedSnapshot: reads are observed again as before. */
    public static void reuseSnapshot(Snapshot previous, Snapshot current, Object readObserver) {
        Snapshot.exitNonObservable(previous);
    }

    /**
     * The operation a collected $LogFile record holds, for replay; null when its client data does
     * not parse or when both its redo and undo opcodes are ones that carry nothing
     * (LogEntry.SKIPPED_OPCODES).
     */
    public static LogEntry parseFileRecord(LogRecord record) {
        LogEntry entry = LogEntry.of(record);
        if (entry == null) {
            return null;
        }
        if (LogEntry.SKIPPED_OPCODES.contains(entry.opcode) && LogEntry.SKIPPED_OPCODES.contains(entry.undoOpcode)) {
            return null;
        }
        return entry;
    }

    /**
     * ViewTreeLifecycleOwner.get: the lifecycle owner tagged on the view or its nearest ancestor
     * (R.id.view_tree_lifecycle_owner), or null.
     */
    public static Object findViewTreeLifecycleOwner(android.view.View view) {
        android.view.View current = view;
        while (current != null) {
            Object owner = current.getTag(com.ralsafen.ntfsforge.R.id.view_tree_lifecycle_owner);
            if (owner != null) {
                return owner;
            }
            android.view.ViewParent parent = CommonHelpers.findViewTreeParent(current);
            current = parent instanceof android.view.View ? (android.view.View) parent : null;
        }
        return null;
    }

    /**
     * The text style a node measures with at density (H10): TextStyleSpec keeps its sizes as
     * TextUnits that the paint resolves against the density when it is made, so the style needs
     * no change and is returned as it is.
     */
    public static TextStyleSpec mergeTextStyle(TextStyleSpec style, Density density) {
        return style;
    }

    /** The spring of Material's motion scheme that the token names (= MotionSchemes.spec). */
    public static SpringSpec colorForState(MotionToken token, Composer composer) {
        return MotionSchemes.spec(token, composer);
    }
    /**
     * The modifier nodes below host in its chain, outermost first (the nodes a lazily built node
     * scope of ModifierNodeHost covers; TaskDispatcher kind 18 asks only while host is attached).
     */
    public static List collectToList(Node2 host) {
        java.util.ArrayList nodes = new java.util.ArrayList();
        for (Node2 node = host.child; node != null; node = node.child) {
            nodes.add(node);
        }
        return nodes;
    }
}
