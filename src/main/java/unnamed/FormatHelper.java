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
}
