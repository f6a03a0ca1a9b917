/*
 * Stands in for the firmware of a USB flash drive: a USB Mass Storage Class Bulk-Only Transport
 * (BOT 1.0) device with one logical unit, a SCSI direct-access block device (SPC-4 / SBC-3) of
 * 512-byte sectors whose medium is a disk image file. It answers what the host sends on its bulk
 * OUT endpoint (0x02), bulk IN endpoint (0x81) and default control pipe, and nothing else; the
 * host side (UsbManager, UsbDeviceConnection) is Robolectric with the shadows in this package.
 *
 * Transport: a 31-byte command block wrapper (CBW, "USBC") starts a command; its data phase then
 * runs in the direction and length the CBW gives, and a 13-byte command status wrapper (CSW,
 * "USBS") with the same tag, the residue and the status ends it. Where the host's and the device's
 * idea of the data phase differ, the thirteen cases of BOT 6.7 apply: the device sends less and
 * stalls or ends with a short packet, accepts and drops surplus OUT data, or answers Phase Error.
 * An invalid CBW stalls both pipes until a Bulk-Only Mass Storage Reset (BOT 5.3.4).
 * Commands served: TEST UNIT READY, REQUEST SENSE, INQUIRY (standard data, VPD pages 00h and 80h),
 * MODE SENSE(6)/(10) (caching page, all pages), START STOP UNIT, PREVENT ALLOW MEDIUM REMOVAL,
 * READ CAPACITY(10)/(16), READ(10)/(16), WRITE(10)/(16), WRITE SAME(10)/(16), SYNCHRONIZE
 * CACHE(10)/(16). Any other operation code ends in CHECK CONDITION (CSW status 1) with sense
 * ILLEGAL REQUEST / INVALID COMMAND OPERATION CODE, which the next REQUEST SENSE returns.
 * Writes go straight to the image file (the caching page reports WCE=0).
 */
package com.ralsafen.ntfsforge.usbdrive;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

final class BulkOnlyDrive {
    static final int IN_ENDPOINT = 0x81;
    static final int OUT_ENDPOINT = 0x02;
    static final int MAX_PACKET = 512;
    static final int SECTOR = 512;

    private static final int CBW_SIGNATURE = 0x43425355; // "USBC", little-endian
    private static final int CSW_SIGNATURE = 0x53425355; // "USBS", little-endian
    private static final int GOOD = 0, FAILED = 1, PHASE_ERROR = 2;

    private enum Phase { COMMAND, DATA_IN, DATA_OUT, STATUS }

    private final RandomAccessFile image;
    private final long blocks;
    private final boolean writeProtected;
    private final String vendor, product, revision, serial;

    // transport state
    private Phase phase = Phase.COMMAND;
    private boolean inHalted, outHalted, needsReset, unplugged;
    private int tag;
    private long hostLength;      // dCBWDataTransferLength
    private byte[] inData;        // data the device sends in DATA_IN
    private int inPosition;
    private byte[] outData;       // data the device takes in DATA_OUT (null: accepted and dropped)
    private long outReceived;
    private byte[] outCdb;        // the OUT command run once its data is in
    private int status;
    private long residue;

    // logical unit state
    private boolean mediumLoaded = true;
    private int senseKey, asc, ascq;

    BulkOnlyDrive(RandomAccessFile image, long blocks, boolean writeProtected,
                  String vendor, String product, String revision, String serial) {
        this.image = image;
        this.blocks = blocks;
        this.writeProtected = writeProtected;
        this.vendor = vendor;
        this.product = product;
        this.revision = revision;
        this.serial = serial;
    }

    /** The plug is pulled: every transfer fails from now on and the image is closed. */
    synchronized void unplug() {
        unplugged = true;
        try {
            image.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    synchronized boolean isPlugged() {
        return !unplugged;
    }

    // ---------------------------------------------------------------- bulk and control pipes

    /** A bulk transfer on endpoint {@code address}; returns the bytes moved or -1 (stall, error). */
    synchronized int bulk(int address, byte[] buffer, int offset, int length) {
        if (unplugged) {
            return -1;
        }
        if (address == OUT_ENDPOINT) {
            return outHalted ? -1 : bulkOut(buffer, offset, length);
        }
        if (address == IN_ENDPOINT) {
            return inHalted ? -1 : bulkIn(buffer, offset, length);
        }
        return -1;
    }

    private int bulkOut(byte[] buffer, int offset, int length) {
        if (phase == Phase.COMMAND) {
            acceptCbw(Arrays.copyOfRange(buffer, offset, offset + length));
            return length;
        }
        if (phase != Phase.DATA_OUT) {
            return -1; // the device is not taking OUT data now: NAK until the host gives up
        }
        int taken = (int) Math.min(length, hostLength - outReceived);
        if (outData != null && outReceived < outData.length) {
            int useful = (int) Math.min(taken, outData.length - outReceived);
            System.arraycopy(buffer, offset, outData, (int) outReceived, useful);
        }
        outReceived += taken;
        if (outReceived == hostLength) {
            if (outCdb != null) {
                runDataOut(outCdb, outData);
            }
            phase = Phase.STATUS;
        }
        return taken;
    }

    private int bulkIn(byte[] buffer, int offset, int length) {
        if (phase == Phase.DATA_IN) {
            if (inPosition < inData.length) {
                int n = Math.min(length, inData.length - inPosition);
                System.arraycopy(inData, inPosition, buffer, offset, n);
                inPosition += n;
                // A short last packet ends the data phase; otherwise the device stalls next time
                // if it has sent less than the host asked for.
                if (inPosition == inData.length
                        && (inData.length == hostLength || inData.length % MAX_PACKET != 0)) {
                    phase = Phase.STATUS;
                }
                return n;
            }
            inHalted = true; // less data than the host expected: stall, then the CSW
            phase = Phase.STATUS;
            return -1;
        }
        if (phase == Phase.STATUS) {
            if (length < 13) {
                return -1; // the 13-byte CSW does not fit: babble
            }
            byte[] csw = new byte[13];
            putLe32(csw, 0, CSW_SIGNATURE);
            putLe32(csw, 4, tag);
            putLe32(csw, 8, (int) Math.min(residue, 0xFFFFFFFFL));
            csw[12] = (byte) status;
            System.arraycopy(csw, 0, buffer, offset, 13);
            phase = Phase.COMMAND;
            return 13;
        }
        return -1; // nothing to send: NAK until the host gives up
    }

    /** A control transfer on the default pipe; returns the data stage length or -1 (stall). */
    synchronized int control(int requestType, int request, int value, int index,
                             byte[] buffer, int offset, int length) {
        if (unplugged) {
            return -1;
        }
        requestType &= 0xFF;
        request &= 0xFF;
        if (requestType == 0x21 && request == 0xFF && value == 0 && index == 0 && length == 0) {
            // Bulk-Only Mass Storage Reset: ready for the next CBW; stalls stay until cleared
            needsReset = false;
            phase = Phase.COMMAND;
            inData = null;
            outData = null;
            outCdb = null;
            return 0;
        }
        if (requestType == 0xA1 && request == 0xFE && value == 0 && index == 0 && length >= 1 && buffer != null) {
            buffer[offset] = 0; // Get Max LUN: one logical unit, LUN 0
            return 1;
        }
        if (requestType == 0x02 && request == 0x01 && value == 0 && length == 0) {
            // CLEAR_FEATURE(ENDPOINT_HALT); after an invalid CBW only a reset lifts the stalls
            if ((index & 0xFF) == IN_ENDPOINT) {
                inHalted = needsReset;
                return 0;
            }
            if ((index & 0xFF) == OUT_ENDPOINT) {
                outHalted = needsReset;
                return 0;
            }
        }
        return -1;
    }

    // ---------------------------------------------------------------- command block wrapper

    private void acceptCbw(byte[] cbw) {
        int cbLength = cbw.length == 31 ? cbw[14] & 0xFF : 0;
        if (cbw.length != 31 || le32(cbw, 0) != CBW_SIGNATURE || (cbw[13] & 0x0F) != 0
                || cbLength < 1 || cbLength > 16) {
            needsReset = true; // not a valid, meaningful CBW: stall both pipes (BOT 6.6.1)
            inHalted = true;
            outHalted = true;
            return;
        }
        tag = le32(cbw, 4);
        hostLength = le32(cbw, 8) & 0xFFFFFFFFL;
        boolean hostIn = (cbw[12] & 0x80) != 0;
        byte[] cdb = Arrays.copyOfRange(cbw, 15, 31);
        Arrays.fill(cdb, cbLength, 16, (byte) 0);

        inData = new byte[0];
        inPosition = 0;
        outData = null;
        outCdb = null;
        outReceived = 0;

        long deviceOut = dataOutLength(cdb);
        if (deviceOut < 0) {
            // a command with no data or with data for the host
            byte[] reply = runCommand(cdb);
            long deviceIn = reply == null ? 0 : reply.length;
            if (hostLength == 0) {
                finish(deviceIn == 0 ? status : PHASE_ERROR, 0, Phase.STATUS);      // cases 1, 2
            } else if (!hostIn) {
                finish(deviceIn == 0 ? status : PHASE_ERROR, hostLength, Phase.DATA_OUT); // 9, 10
            } else if (deviceIn <= hostLength) {
                inData = reply == null ? new byte[0] : reply;                      // cases 4, 5, 6
                finish(status, hostLength - deviceIn, Phase.DATA_IN);
            } else {
                inData = Arrays.copyOf(reply, (int) hostLength);                   // case 7
                finish(PHASE_ERROR, 0, Phase.DATA_IN);
            }
            return;
        }
        // a command that takes data from the host
        if (!checkDataOut(cdb)) {
            // refused before any data moved: the host's data is accepted and dropped
            finish(FAILED, hostLength, hostLength > 0 && !hostIn ? Phase.DATA_OUT
                    : hostLength > 0 ? Phase.DATA_IN : Phase.STATUS);
        } else if (deviceOut == 0) {
            good();
            finish(GOOD, hostLength, hostLength == 0 ? Phase.STATUS : hostIn ? Phase.DATA_IN : Phase.DATA_OUT);
        } else if (hostLength == 0) {
            finish(PHASE_ERROR, 0, Phase.STATUS);                                  // case 3
        } else if (hostIn || hostLength < deviceOut) {
            finish(PHASE_ERROR, hostLength, hostIn ? Phase.DATA_IN : Phase.DATA_OUT); // 8, 13
        } else {
            outData = new byte[(int) deviceOut];                                   // cases 11, 12
            outCdb = cdb;
            finish(GOOD, hostLength - deviceOut, Phase.DATA_OUT);
        }
    }

    private void finish(int status, long residue, Phase next) {
        this.status = status;
        this.residue = residue;
        this.phase = next;
    }

    // ---------------------------------------------------------------- SCSI

    private void good() {
        senseKey = 0;
        asc = 0;
        ascq = 0;
        status = GOOD;
    }

    private void fail(int key, int code, int qualifier) {
        senseKey = key;
        asc = code;
        ascq = qualifier;
        status = FAILED;
    }

    /** Runs a command with no data-out phase; returns its data-in bytes (null if none). */
    private byte[] runCommand(byte[] cdb) {
        int op = cdb[0] & 0xFF;
        if (op == 0x03) {                                   // REQUEST SENSE: fixed format
            byte[] sense = new byte[18];
            sense[0] = 0x70;
            sense[2] = (byte) senseKey;
            sense[7] = 10;
            sense[12] = (byte) asc;
            sense[13] = (byte) ascq;
            good();
            return truncate(sense, cdb[4] & 0xFF);
        }
        if (op == 0x12) {                                   // INQUIRY keeps pending sense data
            int keptKey = senseKey, keptAsc = asc, keptAscq = ascq;
            byte[] reply = inquiry(cdb);
            if (status == GOOD) {
                senseKey = keptKey;
                asc = keptAsc;
                ascq = keptAscq;
            }
            return reply;
        }
        good();
        switch (op) {
            case 0x00:                                      // TEST UNIT READY
                checkMedium();
                return null;
            case 0x1E:                                      // PREVENT ALLOW MEDIUM REMOVAL
                return null;
            case 0x1B: {                                    // START STOP UNIT
                boolean loadEject = (cdb[4] & 0x02) != 0;
                boolean start = (cdb[4] & 0x01) != 0;
                if (loadEject && (cdb[4] & 0xF0) == 0) {
                    mediumLoaded = start;
                }
                return null;
            }
            case 0x1A:                                      // MODE SENSE(6)
                return modeSense(cdb, false, cdb[4] & 0xFF);
            case 0x5A:                                      // MODE SENSE(10)
                return modeSense(cdb, true, be16(cdb, 7));
            case 0x25: {                                    // READ CAPACITY(10)
                if (!checkMedium()) {
                    return null;
                }
                byte[] reply = new byte[8];
                putBe32(reply, 0, (int) Math.min(blocks - 1, 0xFFFFFFFFL));
                putBe32(reply, 4, SECTOR);
                return reply;
            }
            case 0x9E: {                                    // SERVICE ACTION IN(16)
                if ((cdb[1] & 0x1F) != 0x10) {
                    fail(0x05, 0x24, 0x00);                 // INVALID FIELD IN CDB
                    return null;
                }
                if (!checkMedium()) {                       // READ CAPACITY(16)
                    return null;
                }
                byte[] reply = new byte[32];
                putBe64(reply, 0, blocks - 1);
                putBe32(reply, 8, SECTOR);
                return truncate(reply, be32(cdb, 10) & 0xFFFFFFFFL);
            }
            case 0x28:                                      // READ(10)
                return read(be32(cdb, 2) & 0xFFFFFFFFL, be16(cdb, 7));
            case 0x88:                                      // READ(16)
                return read(be64(cdb, 2), be32(cdb, 10) & 0xFFFFFFFFL);
            case 0x35:                                      // SYNCHRONIZE CACHE(10)
            case 0x91:                                      // SYNCHRONIZE CACHE(16)
                if (checkMedium()) {
                    try {
                        image.getFD().sync();
                    } catch (IOException e) {
                        fail(0x03, 0x0C, 0x00);             // MEDIUM ERROR, WRITE ERROR
                    }
                }
                return null;
            default:
                fail(0x05, 0x20, 0x00);                     // INVALID COMMAND OPERATION CODE
                return null;
        }
    }

    private byte[] inquiry(byte[] cdb) {
        good();
        int allocation = be16(cdb, 3);
        boolean vpd = (cdb[1] & 0x01) != 0;
        int page = cdb[2] & 0xFF;
        if (!vpd) {
            if (page != 0) {
                fail(0x05, 0x24, 0x00);
                return null;
            }
            byte[] data = new byte[36];
            data[0] = 0x00;                 // connected direct-access block device
            data[1] = (byte) 0x80;          // removable medium
            data[2] = 0x06;                 // SPC-4
            data[3] = 0x02;                 // response data format 2
            data[4] = 31;                   // additional length
            ascii(data, 8, 8, vendor);
            ascii(data, 16, 16, product);
            ascii(data, 32, 4, revision);
            return truncate(data, allocation);
        }
        if (page == 0x00) {                 // supported VPD pages
            return truncate(new byte[]{0, 0x00, 0, 2, 0x00, (byte) 0x80}, allocation);
        }
        if (page == 0x80) {                 // unit serial number
            byte[] data = new byte[4 + serial.length()];
            data[1] = (byte) 0x80;
            data[3] = (byte) serial.length();
            ascii(data, 4, serial.length(), serial);
            return truncate(data, allocation);
        }
        fail(0x05, 0x24, 0x00);
        return null;
    }

    private byte[] modeSense(byte[] cdb, boolean ten, int allocation) {
        boolean noBlockDescriptor = (cdb[1] & 0x08) != 0;
        int pageControl = (cdb[2] & 0xC0) >> 6;
        int page = cdb[2] & 0x3F;
        int subpage = cdb[3] & 0xFF;
        if ((page != 0x08 && page != 0x3F) || subpage != 0) {
            fail(0x05, 0x24, 0x00);
            return null;
        }
        if (pageControl == 3) {
            fail(0x05, 0x39, 0x00);         // SAVING PARAMETERS NOT SUPPORTED
            return null;
        }
        // Caching mode page with WCE=0 and RCD=0. No field is changeable and every current
        // value is 0, so current (PC 0), changeable (1) and default (2) values read the same.
        byte[] caching = new byte[20];
        caching[0] = 0x08;
        caching[1] = 0x12;
        int header = ten ? 8 : 4;
        int descriptor = noBlockDescriptor ? 0 : 8;
        byte[] data = new byte[header + descriptor + caching.length];
        int deviceSpecific = writeProtected ? 0x80 : 0x00;
        if (ten) {
            putBe16(data, 0, data.length - 2);
            data[3] = (byte) deviceSpecific;
            putBe16(data, 6, descriptor);
        } else {
            data[0] = (byte) (data.length - 1);
            data[2] = (byte) deviceSpecific;
            data[3] = (byte) descriptor;
        }
        if (descriptor > 0) {               // short block descriptor
            putBe32(data, header, (int) Math.min(blocks, 0xFFFFFFFFL));
            putBe32(data, header + 4, SECTOR); // density code 0, block length 512
        }
        System.arraycopy(caching, 0, data, header + descriptor, caching.length);
        return truncate(data, allocation);
    }

    private byte[] read(long lba, long count) {
        if (!checkMedium() || !checkRange(lba, count)) {
            return null;
        }
        if (count * SECTOR > Integer.MAX_VALUE - 8) {
            fail(0x05, 0x24, 0x00);
            return null;
        }
        byte[] data = new byte[(int) (count * SECTOR)];
        try {
            image.seek(lba * SECTOR);
            image.readFully(data);
        } catch (IOException e) {
            fail(0x03, 0x11, 0x00);                         // MEDIUM ERROR, UNRECOVERED READ ERROR
            return null;
        }
        return data;
    }

    /** The data-out length the command wants, or -1 for a command without a data-out phase. */
    private long dataOutLength(byte[] cdb) {
        switch (cdb[0] & 0xFF) {
            case 0x2A: return (long) be16(cdb, 7) * SECTOR;                // WRITE(10)
            case 0x8A: return (be32(cdb, 10) & 0xFFFFFFFFL) * SECTOR;      // WRITE(16)
            case 0x41:                                                     // WRITE SAME(10)
            case 0x93: return SECTOR;                                      // WRITE SAME(16)
            default: return -1;
        }
    }

    /** Checks a data-out command before its data moves; false leaves CHECK CONDITION. */
    private boolean checkDataOut(byte[] cdb) {
        good();
        if (!checkMedium()) {
            return false;
        }
        if (writeProtected) {
            fail(0x07, 0x27, 0x00);                         // DATA PROTECT, WRITE PROTECTED
            return false;
        }
        int op = cdb[0] & 0xFF;
        if ((op == 0x41 || op == 0x93) && (cdb[1] & 0x06) != 0) {
            fail(0x05, 0x24, 0x00);                         // PBDATA / LBDATA not supported
            return false;
        }
        if (!checkRange(firstBlock(cdb), blockCount(cdb))) {
            return false;
        }
        if (dataOutLength(cdb) > Integer.MAX_VALUE - 8) {
            fail(0x05, 0x24, 0x00);                         // more than one transfer can hold
            return false;
        }
        return true;
    }

    private void runDataOut(byte[] cdb, byte[] data) {
        long lba = firstBlock(cdb);
        long count = blockCount(cdb);
        int op = cdb[0] & 0xFF;
        try {
            image.seek(lba * SECTOR);
            if (op == 0x41 || op == 0x93) {
                byte[] run = new byte[(int) Math.min(count, 256) * SECTOR];
                for (int i = 0; i < run.length; i += SECTOR) {
                    System.arraycopy(data, 0, run, i, SECTOR);
                }
                for (long left = count * SECTOR; left > 0; left -= run.length) {
                    image.write(run, 0, (int) Math.min(left, run.length));
                }
            } else {
                image.write(data);
            }
            good();
        } catch (IOException e) {
            fail(0x03, 0x0C, 0x00);                         // MEDIUM ERROR, WRITE ERROR
            residue = hostLength;
        }
    }

    private long firstBlock(byte[] cdb) {
        int op = cdb[0] & 0xFF;
        return op == 0x8A || op == 0x93 ? be64(cdb, 2) : be32(cdb, 2) & 0xFFFFFFFFL;
    }

    private long blockCount(byte[] cdb) {
        int op = cdb[0] & 0xFF;
        long count = op == 0x8A || op == 0x93 ? be32(cdb, 10) & 0xFFFFFFFFL : be16(cdb, 7);
        if ((op == 0x41 || op == 0x93) && count == 0) {
            count = blocks - firstBlock(cdb);               // WRITE SAME of 0 blocks: to the end
        }
        return count;
    }

    private boolean checkMedium() {
        if (!mediumLoaded) {
            fail(0x02, 0x3A, 0x00);                         // NOT READY, MEDIUM NOT PRESENT
            return false;
        }
        return true;
    }

    private boolean checkRange(long lba, long count) {
        if (lba < 0 || count < 0 || lba > blocks || count > blocks - lba) {
            fail(0x05, 0x21, 0x00);                         // LOGICAL BLOCK ADDRESS OUT OF RANGE
            return false;
        }
        return true;
    }

    // ---------------------------------------------------------------- bytes

    private static byte[] truncate(byte[] data, long allocation) {
        return allocation < data.length ? Arrays.copyOf(data, (int) allocation) : data;
    }

    private static void ascii(byte[] data, int offset, int width, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < width; i++) {
            data[offset + i] = i < bytes.length ? bytes[i] : (byte) ' ';
        }
    }

    private static int le32(byte[] b, int o) {
        return (b[o] & 0xFF) | (b[o + 1] & 0xFF) << 8 | (b[o + 2] & 0xFF) << 16 | (b[o + 3] & 0xFF) << 24;
    }

    private static void putLe32(byte[] b, int o, int v) {
        for (int i = 0; i < 4; i++) {
            b[o + i] = (byte) (v >>> (8 * i));
        }
    }

    private static int be16(byte[] b, int o) {
        return (b[o] & 0xFF) << 8 | (b[o + 1] & 0xFF);
    }

    private static int be32(byte[] b, int o) {
        return be16(b, o) << 16 | be16(b, o + 2);
    }

    private static long be64(byte[] b, int o) {
        return (be32(b, o) & 0xFFFFFFFFL) << 32 | (be32(b, o + 4) & 0xFFFFFFFFL);
    }

    private static void putBe16(byte[] b, int o, int v) {
        b[o] = (byte) (v >>> 8);
        b[o + 1] = (byte) v;
    }

    private static void putBe32(byte[] b, int o, int v) {
        putBe16(b, o, v >>> 16);
        putBe16(b, o + 2, v);
    }

    private static void putBe64(byte[] b, int o, long v) {
        putBe32(b, o, (int) (v >>> 32));
        putBe32(b, o + 4, (int) v);
    }
}
