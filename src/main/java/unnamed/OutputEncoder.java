/*
 * Protobuf wire-format encoder (protobuf's CodedOutputStream) over an OutputStream: tags and
 * varints in base-128 little-endian groups, fixed32/fixed64 little-endian, raw bytes. tagSize and
 * varintSize give how many bytes a tag (already shifted: field << 3 | type) or a varint takes.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes protobuf wire-format values to the wrapped stream one byte at a time, rethrowing each
 * IOException as WriteException; the static size helpers compute encoded lengths without writing
 * anything.
 */
public final class OutputEncoder {
    private final OutputStream out;

    public OutputEncoder(OutputStream out) {
        this.out = out;
    }

    /**
     * The tag is widened as unsigned, so a negative int counts as 5 bytes rather than 10.
     */
    public static int tagSize(int tag) {
        return varintSize(tag & 0xFFFFFFFFL);
    }

    /**
     * One byte per 7-bit group until the rest fits in 7 bits; e.g. 300 (9 bits) needs 2, and any
     * negative long needs 10.
     */
    public static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public void writeTag(int fieldNumber, int wireType) throws WriteException {
        writeVarint((fieldNumber << 3 | wireType) & 0xFFFFFFFFL);
    }

    /**
     * The int is written as unsigned 32 bits, so -1 takes 5 bytes.
     */
    public void writeVarint(int value) throws WriteException {
        writeVarint(value & 0xFFFFFFFFL);
    }

    /**
     * Low 7 bits go first, with the 0x80 continuation bit on every byte but the last; e.g. 300
     * writes 0xAC then 0x02. The unsigned shift ends the loop for negatives.
     */
    public void writeVarint(long value) throws WriteException {
        while ((value & ~0x7FL) != 0) {
            writeByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeByte((int) value);
    }

    public void writeVarintField(int fieldNumber, long value) throws WriteException {
        writeTag(fieldNumber, 0);
        writeVarint(value);
    }

    /**
     * Wire type 5, then the four bytes least significant first; writeByte keeps only the low 8
     * bits of each shifted value.
     */
    public void writeFixed32(int fieldNumber, int value) throws WriteException {
        writeTag(fieldNumber, 5);
        for (int i = 0; i < 4; i++) {
            writeByte(value >>> (8 * i));
        }
    }

    /**
     * Wire type 1, then eight bytes least significant first.
     */
    public void writeFixed64(int fieldNumber, long value) throws WriteException {
        writeTag(fieldNumber, 1);
        for (int i = 0; i < 8; i++) {
            writeByte((int) (value >>> (8 * i)));
        }
    }

    public void writeRawBytes(byte[] bytes, int offset, int length) throws WriteException {
        try {
            this.out.write(bytes, offset, length);
        } catch (IOException e) {
            throw new WriteException(e);
        }
    }

    private void writeByte(int value) throws WriteException {
        try {
            this.out.write(value & 0xFF);
        } catch (IOException e) {
            throw new WriteException(e);
        }
    }
}
