/*
 * The segment encoder of "fs:" paths: each '%', '/' and control character of a segment becomes
 * %XXXX (its UTF-16 unit as four upper-case hex digits), which splitFsPath decodes again.
 */
package unnamed;

public final class PathFormatter {
    public static final Transform segmentEncoder = new Transform() {
        @Override
        public Object invoke(Object segment) {
            return PathFormatter.encode((String) segment);
        }
    };

    private PathFormatter() {
    }

    public static String encode(String segment) {
        StringBuilder sb = new StringBuilder(segment.length());
        for (int i = 0; i < segment.length(); i++) {
            char c = segment.charAt(i);
            if (c == '%' || c == '/' || c < 0x20 || c == 0x7f) {
                sb.append('%').append(String.format("%04X", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
