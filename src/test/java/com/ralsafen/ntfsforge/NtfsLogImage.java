/*
 * Test data: an NTFS volume Windows left with work in its $LogFile, written into an mkntfs
 * volume (whose log is blank, all 0xFF) from the published log format (LFS 1.1): two restart
 * pages whose restart area names the checkpoint, the two tail pages and the first record page
 * with the checkpoint's restart record and one committed transaction, an UpdateResidentValue
 * (opcode 7) that puts new bytes over the start of a file's resident $DATA value, followed by its
 * ForgetTransaction (27). The file record itself is left as it was, and $Volume's dirty flag is
 * set, as a crash after the log was written leaves them.
 */
package com.ralsafen.ntfsforge;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

final class NtfsLogImage {
    static final int PAGE = 4096;

    private final RandomAccessFile file;
    private final int cluster;
    private final int recordSize;
    private final long mft;

    private NtfsLogImage(RandomAccessFile file) throws Exception {
        this.file = file;
        byte[] boot = read(0, 512);
        cluster = u16(boot, 11) * (boot[13] & 0xff);
        recordSize = boot[0x40] > 0 ? boot[0x40] * cluster : 1 << -boot[0x40];
        mft = u64(boot, 0x30) * cluster;
    }

    /**
     * Logs the redo bytes over the start of record's resident $DATA value and sets the volume
     * dirty. A damaged restart area names no oldest LSN for its client.
     */
    static void write(File image, long record, byte[] redo, boolean damaged) throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(image, "rw")) {
            new NtfsLogImage(file).log(record, redo, damaged);
        }
        FinishWindowsTest.setDirty(image);
    }

    private void log(long record, byte[] redo, boolean damaged) throws Exception {
        byte[] logRecord = readRecord(2);
        int logData = attribute(logRecord, 0x80);
        long logSize = u64(logRecord, logData + 0x30);
        int runs = logData + u16(logRecord, logData + 0x20);
        // one run: a header byte (length and offset sizes), the length, then the LCN
        int lengthSize = logRecord[runs] & 0x0f;
        long logStart = le(logRecord, runs + 1 + lengthSize, logRecord[runs] >> 4 & 0x0f) * cluster;

        byte[] target = readRecord(record);
        int data = attribute(target, 0x80);
        int value = u16(target, data + 0x14);
        byte[] undo = Arrays.copyOfRange(target, data + value, data + value + redo.length);

        // LSNs: the byte position in the log over 8, with sequence number 1 above its offset bits
        int offsetBits = 64 - (67 - Long.numberOfTrailingZeros(logSize));
        long page = 4 * PAGE;
        long checkpoint = lsn(offsetBits, page + 64);
        long update = lsn(offsetBits, page + 160);
        long forget = lsn(offsetBits, page + 264);

        byte[] records = new byte[PAGE];
        recordHeader(records, 64, checkpoint, 0, 48, 2);
        records[64 + 48] = 1; // the client's restart area: version 1.0, no tables
        recordHeader(records, 160, update, 0, 56, 1);
        int at = 160 + 48;
        put(records, at, 2, 7);                       // redo: UpdateResidentValue
        put(records, at + 2, 2, 7);                   // undo: UpdateResidentValue
        put(records, at + 4, 2, 0x28);
        put(records, at + 6, 2, redo.length);
        put(records, at + 8, 2, 0x30);
        put(records, at + 10, 2, undo.length);
        put(records, at + 12, 2, 0x18);               // the open attribute of $MFT's $DATA
        put(records, at + 14, 2, 1);                  // one LCN follows
        put(records, at + 16, 2, data);               // the attribute's offset in the record
        put(records, at + 18, 2, value);              // the value's offset in the attribute
        long position = record * recordSize;
        put(records, at + 20, 2, position % cluster / 512);
        put(records, at + 22, 2, 2);                  // acts on the MFT
        put(records, at + 24, 4, position / cluster);
        put(records, at + 32, 8, mft / cluster + position / cluster);
        System.arraycopy(redo, 0, records, at + 0x28, redo.length);
        System.arraycopy(undo, 0, records, at + 0x30, undo.length);
        recordHeader(records, 264, forget, update, 32, 1);
        put(records, 264 + 48, 2, 27);                // redo: ForgetTransaction
        put(records, 264 + 50, 2, 1);                 // undo: CompensationLogRecord
        put(records, 264 + 52, 2, 0x20);
        put(records, 264 + 56, 2, 0x20);

        // the record page and its two tail copies (which name the page they copy)
        System.arraycopy("RCRD".getBytes(StandardCharsets.US_ASCII), 0, records, 0, 4);
        put(records, 4, 2, 0x28);
        put(records, 6, 2, PAGE / 512 + 1);
        put(records, 16, 4, 1);                       // a record ends on this page
        put(records, 20, 2, 1);
        put(records, 22, 2, 1);
        put(records, 24, 2, 264 + 48 + 32);
        put(records, 32, 8, forget);
        for (long index : new long[] {2, 3, 4}) {
            byte[] copy = records.clone();
            put(copy, 8, 8, index == 4 ? forget : page);
            writePage(logStart + index * PAGE, copy, 0x28);
        }

        byte[] restart = new byte[PAGE];
        System.arraycopy("RSTR".getBytes(StandardCharsets.US_ASCII), 0, restart, 0, 4);
        put(restart, 4, 2, 0x1e);
        put(restart, 6, 2, PAGE / 512 + 1);
        put(restart, 16, 4, PAGE);
        put(restart, 20, 4, PAGE);
        put(restart, 24, 2, 0x30);
        put(restart, 26, 2, 1);
        put(restart, 28, 2, 1);
        int area = 0x30;
        put(restart, area, 8, checkpoint);             // current LSN: the checkpoint
        put(restart, area + 8, 2, 1);                  // one client
        put(restart, area + 10, 2, 0xffff);            // no free client
        put(restart, area + 12, 2, 0);                 // client 0 in use; flags 0: not clean
        put(restart, area + 16, 4, 64 - offsetBits);
        put(restart, area + 20, 2, 0xd0);
        put(restart, area + 22, 2, 0x30);
        put(restart, area + 24, 8, logSize);
        put(restart, area + 32, 4, 48);
        put(restart, area + 36, 2, 48);
        put(restart, area + 38, 2, 64);
        int client = area + 0x30;
        put(restart, client, 8, damaged ? 0 : checkpoint);  // oldest LSN
        put(restart, client + 8, 8, checkpoint);             // restart LSN
        put(restart, client + 16, 2, 0xffff);
        put(restart, client + 18, 2, 0xffff);
        put(restart, client + 28, 4, 8);
        System.arraycopy("NTFS".getBytes(StandardCharsets.UTF_16LE), 0, restart, client + 32, 8);
        writePage(logStart, restart.clone(), 0x1e);
        writePage(logStart + PAGE, restart, 0x1e);
    }

    private static long lsn(int offsetBits, long position) {
        return 1L << offsetBits | position >> 3;
    }

    private static void recordHeader(byte[] page, int at, long lsn, long previous, int length, int type) {
        put(page, at, 8, lsn);
        put(page, at + 8, 8, previous);
        put(page, at + 16, 8, previous);
        put(page, at + 24, 4, length);
        put(page, at + 32, 4, type);
        put(page, at + 36, 4, type == 1 ? 0x18 : 0);  // the transaction
    }

    /** Writes a multi-sector page with its update sequence: each sector ends in the number, saved first. */
    private void writePage(long offset, byte[] page, int usa) throws Exception {
        put(page, usa, 2, 1);
        for (int sector = 1; sector * 512 <= page.length; sector++) {
            put(page, usa + 2 * sector, 2, u16(page, sector * 512 - 2));
            put(page, sector * 512 - 2, 2, 1);
        }
        file.seek(offset);
        file.write(page);
    }

    /** Record number of the (contiguous) $MFT, with its update sequence undone. */
    private byte[] readRecord(long number) throws Exception {
        byte[] record = read(mft + number * recordSize, recordSize);
        int usa = u16(record, 4);
        for (int sector = 1; sector < u16(record, 6); sector++) {
            put(record, sector * 512 - 2, 2, u16(record, usa + 2 * sector));
        }
        return record;
    }

    /** The offset of the record's first attribute of the type. */
    private static int attribute(byte[] record, int type) {
        int at = u16(record, 0x14);
        while (u16(record, at) != type) {
            at += u16(record, at + 4);
        }
        return at;
    }

    private byte[] read(long offset, int length) throws Exception {
        byte[] bytes = new byte[length];
        file.seek(offset);
        file.readFully(bytes);
        return bytes;
    }

    private static int u16(byte[] b, int at) {
        return (int) le(b, at, 2);
    }

    private static long u64(byte[] b, int at) {
        return le(b, at, 8);
    }

    private static long le(byte[] b, int at, int size) {
        long value = 0;
        for (int i = size - 1; i >= 0; i--) {
            value = value << 8 | (b[at + i] & 0xff);
        }
        return value;
    }

    private static void put(byte[] b, int at, int size, long value) {
        for (int i = 0; i < size; i++) {
            b[at + i] = (byte) (value >> 8 * i);
        }
    }
}
