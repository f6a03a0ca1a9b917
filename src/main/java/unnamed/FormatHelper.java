/*
 * DriveFormatHelper under the name the ext writer uses (buildDirectoryBlock inherited), plus the
 * lenient "%s" message formatting of the precondition checks (Guava's lenientFormat).
 */
package unnamed;

public abstract class FormatHelper extends DriveFormatHelper {
    /**
     * Replaces each "%s" of template with the next argument; arguments left over are appended as
     * " [a, b]".
     */
    public static String format(String template, Object... args) {
        String text = String.valueOf(template);
        Object[] values = args == null ? new Object[] {"(Object[])null"} : args;
        StringBuilder out = new StringBuilder(text.length() + 16 * values.length);
        int start = 0;
        int i = 0;
        while (i < values.length) {
            int at = text.indexOf("%s", start);
            if (at == -1) {
                break;
            }
            out.append(text, start, at);
            out.append(values[i++]);
            start = at + 2;
        }
        out.append(text, start, text.length());
        if (i < values.length) {
            out.append(" [");
            out.append(values[i++]);
            while (i < values.length) {
                out.append(", ");
                out.append(values[i++]);
            }
            out.append(']');
        }
        return out.toString();
    }

    /**
     * The pages that close a replayed $LogFile for "Finish on Windows": the whole log stream
     * (allocation's initialized bytes) filled with 0xFF, in pieces of at most 1 MiB, each with the
     * volume ranges that hold it. A log of only 0xFF bytes is a blank log: the readers here report
     * nothing to replay, and Windows writes a fresh restart area on the next mount, as after
     * ntfs-3g's log reset. preface and records (the restart pages and the records replayed) are
     * already applied by then and not written back.
     */
    public static java.util.ArrayList buildExtraPages(NtfsSecureFile volume, AllocationAttr allocation, byte[] preface, CatalogHandle records) {
        java.util.ArrayList pages = new java.util.ArrayList();
        long size = Math.min(allocation.dataSize, allocation.initializedSize);
        long position = 0L;
        while (position < size) {
            int piece = (int) Math.min(size - position, 1048576L);
            byte[] bytes = new byte[piece];
            java.util.Arrays.fill(bytes, (byte) -1);
            pages.add(new Pair(volume.mapStreamRange(allocation, position, piece), bytes));
            position += piece;
        }
        return pages;
    }

    /** The set-progress accessibility action of a node (NodeSemantics.addSetProgressAction). */
    public static void addProgressSemantics(AccessibilityNodeHost host, HitTestResult node) {
        NodeSemantics.addSetProgressAction(host, node);
    }
}
