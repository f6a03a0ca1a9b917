/*
 * The exFAT up-case table the formatter writes and the name folding reads back
 * (CompositionDefaults kind 17): little-endian UTF-16 upper-case values for code points 0 to
 * 0xFFFF in order, where a run of more than two code points that map to themselves is stored
 * compressed as 0xFFFF followed by the run length. checksum is the exFAT table checksum over
 * those bytes (rotate right by one, then add each byte).
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class LookupTables {
    public static final byte[] table;
    public static final int checksum;

    static {
        ByteArrayOutputStream out = new ByteArrayOutputStream(6144);
        int c = 0;
        while (c < 65536) {
            int upper = Character.toUpperCase((char) c);
            if (upper != c) {
                putChar(out, upper);
                c++;
                continue;
            }
            int start = c;
            while (c < 65536 && Character.toUpperCase((char) c) == c) {
                c++;
            }
            int run = c - start;
            if (run > 2) {
                putChar(out, 0xFFFF);
                putChar(out, run);
            } else {
                for (int i = start; i < c; i++) {
                    putChar(out, i);
                }
            }
        }
        table = out.toByteArray();
        int sum = 0;
        for (byte b : table) {
            sum = ((sum & 1) != 0 ? 0x80000000 : 0) + (sum >>> 1) + (b & 0xFF);
        }
        checksum = sum;
    }

    private LookupTables() {
    }

    private static void putChar(ByteArrayOutputStream out, int value) {
        out.write(value & 0xFF);
        out.write((value >>> 8) & 0xFF);
    }
}
