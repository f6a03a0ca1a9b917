/*
 * Exposes a USB mass-storage drive as a block device by sending SCSI commands through a
 * UsbBulkTransport. Each interface operation that talks to the drive locks the transport's
 * subChannels object, checks that the device is open and the range fits, splits the request into
 * SectorChunks and runs each chunk through retryOnReset, stopping at the first chunk that fails.
 * Shared state: closed, the chunk size transferBlocks that a link reset lowers to 64, resetCount,
 * which caps recoveries at 8, and illegalRequest, which stops the command checkNotReady sends.
 * When a reply fails without an exception, requestSense fetches sense data whose key picks the
 * outcome.
 */
package unnamed;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

import java.util.ArrayList;
import java.util.Set;

public final class UsbBlockDevice implements JournalSource {
    /**
     * The four block sizes, 512 to 4096 bytes, each a power of two.
     */
    public static final Set SUPPORTED_BLOCK_SIZES = ArrayUtils.toSet(new Integer[]{512, 1024, 2048, 4096});
    /** SUPPORTED_BLOCK_SIZES under the name the drive open checks. */
    public static final Set SIZES = SUPPORTED_BLOCK_SIZES;
    /**
     * Carries every command; its subChannels object is the lock that serialises operations on this
     * drive.
     */
    public final UsbBulkTransport transport;
    /**
     * Reference-counted interface claim; close gives back one reference and the last one releases
     * the interface and closes the connection.
     */
    public final CatalogHandle interfaceClaim;
    // Blöcke pro Transfer; wird nach einem Link-Reset auf 64 begrenzt
    public int transferBlocks;
    /**
     * Set once by close and never cleared here; afterwards the read, write, zero and flush
     * operations return UnsupportedOp failures and the queries return UNKNOWN without sending
     * anything.
     */
    public boolean closed;
    /**
     * Set when the drive answered checkNotReady's command with sense key 5; while true,
     * checkNotReady sends nothing and returns false.
     */
    public boolean illegalRequest;

    /**
     * Successful link recoveries so far; it only grows, so after 8 retryOnReset stops resetting
     * and every further link drop fails.
     */
    public int resetCount;

    public final int blockSize;
    /**
     * Size of the medium in blocks, the unit checkRange compares against.
     */
    public final long capacity;

    public UsbBlockDevice(CatalogHandle interfaceClaim, UsbBulkTransport transport, int blockSize, long capacity, String productName) {
        // Chunks start at 512 blocks each; retryOnReset lowers this after a reset.
        this.transferBlocks = 512;
        this.interfaceClaim = interfaceClaim;
        this.transport = transport;
        this.blockSize = blockSize;
        this.capacity = capacity;
    }

    // Prüft, ob der angefragte Bereich innerhalb des Mediums liegt.
    public final SectorCountError checkRange(int count, long startBlock) {
        // Negative starts are rejected first; then the end must not pass capacity: with capacity
        // 1000 and start 990, a count of 10 passes and 11 gives OutOfBounds. The sum is done in
        // long, so an int count cannot overflow it, and a positive count must be checked by the
        // caller.
        if (startBlock < 0L) {
            return new NegativeSector(startBlock);
        } else if (count + startBlock > capacity) {
            return new OutOfBounds(count, startBlock, capacity);
        } else {
            return null;
        }
    }

    @Override
    public final EntryProtection getWriteProtection() {
        EntryProtection protection;
        // Locks the same object as the other drive operations so the query's command and its sense
        // request are not interleaved with reads or writes.
        synchronized ((UsbBulkTransport) this.transport.subChannels) {
            protection = this.queryWriteProtect();
        }
        return protection;
    }

    // Beschreibt die Anzahl der bisherigen Link-Resets für Fehlermeldungen.
    public final String describeResets() {
        // After 2 recoveries this yields (after 2 link reset(s)); from 8, the retryOnReset limit,
        // it reports the budget as spent, and with none it adds nothing.
        int resets = this.resetCount;
        if (resets == 0) {
            return "";
        }
        if (resets >= 8) {
            return " (the link reset " + resets + " times \u2014 the recovery budget \u2014 and kept dropping)";
        }
        return " (after " + resets + " link reset(s))";
    }

    public final EntryProtection queryWriteProtect() {
        boolean closed = this.closed;
        EntryProtection protection = EntryProtection.UNKNOWN;
        if (closed) {
            return protection;
        }
        Object result;
        try {
            ScsiResult reply = UsbBulkTransport.executeDataIn(this.transport, new byte[]{}, 192);
            byte[] data = reply.data;
            ListUtils.joinToString(ArrayUtils.take(4, data), " ", null, null, new ByteFormatLambda(15), 30);
            // Byte 2 is only read when the command passed and returned at least three bytes; a
            // short or failed reply becomes null rather than an index error.
            if (reply.passed() && data.length >= 3) {
                // WP-Bit im gerätespezifischen Parameter des Headers
                result = (data[2] & 0x80) != 0;
            } else {
                result = null;
            }
        } catch (Throwable e) {
            // A thrown transport error is wrapped so it ends up as null below, the same as a
            // failed reply.
            result = new Failure3(e);
        }
        Throwable failureCause = Results.exceptionOrNull(result);
        if (failureCause != null) {
            failureCause.toString();
        }
        Boolean writeProtected = (Boolean) (result instanceof Failure3 ? null : result);
        // Null, from a failed, short or thrown command, triggers a sense request and leaves the
        // result UNKNOWN.
        if (writeProtected == null) {
            this.requestSense();
        }
        if (Equality.areEqual(writeProtected, Boolean.TRUE)) {
            protection = EntryProtection.PROTECTED;
        } else if (Equality.areEqual(writeProtected, Boolean.FALSE)) {
            protection = EntryProtection.WRITABLE;
        } else if (writeProtected != null) {
            WhenBranch.unmatched();
            return null;
        }
        return protection;
    }

    @Override
    public final ReportStatus getWriteCache() {
        ReportStatus status;
        synchronized ((UsbBulkTransport) this.transport.subChannels) {
            status = this.queryCacheState();
        }
        return status;
    }

    public final ReportStatus queryCacheState() {
        boolean closed = this.closed;
        ReportStatus status = ReportStatus.UNKNOWN;
        if (closed) {
            return status;
        }
        boolean cacheEnabled = false;
        boolean replyValid;
        Object result;
        parsed: {
            Throwable error;
            failed: {
                ScsiResult reply;
                byte[] data;
                try {
                    reply = UsbBulkTransport.executeDataIn(this.transport, new byte[]{}, 192);
                    data = reply.data;
                    ListUtils.joinToString(ArrayUtils.take(16, data), " ", null, null, new ByteFormatLambda(16), 30);
                    // A reply counts as valid when it passed with at least the 4 header bytes;
                    // this decides later whether sense data is fetched and whether a missing page
                    // means NOT_REPORTED rather than UNKNOWN.
                    if (reply.passed() && data.length >= 4) {
                        replyValid = true;
                    } else {
                        replyValid = false;
                    }
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                try {
                    if (reply.passed() && data.length >= 4) {
                        // Die Modusseite folgt auf den 4-Byte-Header und die Block-Deskriptoren (Länge in data[3])
                        int end = Math.min(data.length, (data[0] & 0xff) + 1);
                        int descriptorLength = data[3] & 0xff;
                        int pageStart = descriptorLength + 4;
                        int flagsIndex = descriptorLength + 6;
                        if (flagsIndex < end) {
                            byte pageCode = data[pageStart];
                            // Caching-Seite (0x08) ohne SPF-Bit; Bit 2 der Flags ist WCE
                            if ((pageCode & 0x3f) == 8 && (pageCode & 0x40) == 0) {
                                if ((data[flagsIndex] & 4) != 0) {
                                    cacheEnabled = true;
                                }
                                result = cacheEnabled;
                                break parsed;
                            }
                        }
                    }
                    // A valid reply without a matching page, or too short to reach the flags byte,
                    // yields null with replyValid still true.
                    result = null;
                    break parsed;
                } catch (Throwable e) {
                    error = e;
                    cacheEnabled = replyValid;
                }
            }
            Failure3 failure = new Failure3(error);
            // Restores replyValid from cacheEnabled: false when the command itself threw, kept as
            // computed when the throw came during parsing, so a valid reply whose parsing failed
            // still ends as NOT_REPORTED.
            replyValid = cacheEnabled;
            result = failure;
        }
        Throwable failureCause = Results.exceptionOrNull(result);
        if (failureCause != null) {
            failureCause.toString();
        }
        Boolean cacheOn = (Boolean) (result instanceof Failure3 ? null : result);
        // Sense is fetched only when the reply itself was not valid.
        if (cacheOn == null && !replyValid) {
            this.requestSense();
        }
        // Mapping: true gives ON, false OFF, null after a valid reply NOT_REPORTED, and null
        // otherwise keeps UNKNOWN.
        if (Equality.areEqual(cacheOn, Boolean.TRUE)) {
            status = ReportStatus.ON;
        } else if (Equality.areEqual(cacheOn, Boolean.FALSE)) {
            status = ReportStatus.OFF;
        } else {
            if (cacheOn != null) {
                WhenBranch.unmatched();
                return null;
            }
            if (replyValid) {
                status = ReportStatus.NOT_REPORTED;
            }
        }
        return status;
    }

    /**
     * Sends a ten-byte command with no data phase and returns true only when it passes. A thrown
     * error returns false without sense; a failed reply fetches sense and sets or clears
     * illegalRequest by whether the key is 5.
     */
    public final boolean checkNotReady() {
        if (!this.illegalRequest) {
            Object result;
            try {
                result = UsbBulkTransport.executeDataIn(this.transport, new byte[]{0x35, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 0);
            } catch (Throwable e) {
                result = new Failure3(e);
            }
            if (Results.exceptionOrNull(result) == null) {
                boolean passed = ((ScsiResult) result).passed();
                if (passed) {
                    return true;
                }
                SenseData senseData = this.requestSense();
                // Sense-Key 5 (ILLEGAL REQUEST): das Kommando künftig nicht mehr senden
                this.illegalRequest = senseData != null && senseData.key.intValue() == 5;
                describeSense(senseData);
            }
        }
        return false;
    }

    /**
     * For null sense data it returns an empty string, leaving the message it is appended to
     * unchanged.
     */
    public static String describeSense(SenseData sense) {
        if (sense != null) {
            String description = sense.description;
            Integer key = sense.key;
            Integer asc = sense.asc;
            Integer ascq = sense.ascq;
            return ", sense=" + description + " (key=" + key + "" + asc + "" + ascq + ")";
        }
        return "";
    }

    // Fragt die Sense-Daten des letzten Kommandos ab; null, wenn das nicht gelingt.
    public final SenseData requestSense() {
        Object result;
        try {
            // Only a passed reply is parsed, by JobKeys.parseRecordHeader, from 18 requested
            // bytes; callers test the returned key against 5 and 7.
            ScsiResult reply = UsbBulkTransport.executeDataIn(this.transport, JobKeys.inquiryCdb(), 18);
            if (reply.passed()) {
                result = JobKeys.parseRecordHeader(reply.data);
            } else {
                result = null;
            }
        } catch (Throwable e) {
            result = new Failure3(e);
        }
        return (SenseData) (!(result instanceof Failure3) ? result : null);
    }

    @Override
    public final void close() {
        // closed is set before checkNotReady runs, so a second close finds it set and does
        // nothing; the command is still sent, as checkNotReady does not look at closed.
        synchronized ((UsbBulkTransport) this.transport.subChannels) {
            if (!this.closed) {
                this.closed = true;
                this.checkNotReady();
                CatalogHandle claim = this.interfaceClaim;
                // The claim is locked and decremented once per close; at zero the interface is
                // released and the connection closed. A count already at 0 is left alone.
                synchronized (claim) {
                    int refCount = claim.refCount;
                    if (refCount != 0) {
                        refCount--;
                        claim.refCount = refCount;
                        if (refCount == 0) {
                            try {
                                ((UsbDeviceConnection) claim.connection).releaseInterface((UsbInterface) claim.usbInterface);
                            } catch (Throwable e) {
                                // Fehler beim Freigeben des Interfaces werden ignoriert
                            }
                            ((UsbDeviceConnection) claim.connection).close();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final int getBlockSize() {
        return this.blockSize;
    }

    @Override
    public final long getCapacity() {
        return this.capacity;
    }

    @Override
    public final ReadResult read(int blockCount, long startBlock) {
        ReadResult result;
        synchronized ((UsbBulkTransport) this.transport.subChannels) {
            // ReadSuccess becomes SuccessResult, Failure5 becomes Failure4 with its error,
            // ReadNoop becomes a refusal failure, and any other outcome throws ParcelException.
            ReadOutcome outcome = this.prepareRead(blockCount, startBlock);
            if (outcome instanceof ReadSuccess) {
                result = new SuccessResult(((ReadSuccess) outcome).data);
            } else if (outcome instanceof Failure5) {
                result = new Failure4(((Failure5) outcome).error);
            } else {
                if (!outcome.equals(ReadNoop.INSTANCE)) {
                    throw new ParcelException();
                }
                result = new Failure4(new DeviceFailure("read", "the drive refused a plain READ(10)", false));
            }
        }
        return result;
    }

    public final ReadOutcome prepareRead(int count, long startBlock) {
        boolean closed = this.closed;
        int blockSize = this.blockSize;
        SectorCountError error;
        // Checks run in order: closed, count at least 1, range, then total size.
        if (closed) {
            error = new UnsupportedOp("read");
        } else if (count <= 0) {
            error = new InvalidSectorCount(count);
        } else {
            error = this.checkRange(count, startBlock);
            if (error == null) {
                // Computed in long: 1,048,576 blocks of 4096 bytes is 4,294,967,296 bytes, above
                // Integer.MAX_VALUE, so it is refused.
                long totalBytes = (long) count * blockSize;
                // der Puffer ist ein einzelnes byte[]
                if (totalBytes > 2147483647L) {
                    error = new DeviceFailure("read", "request too large for one call: " + totalBytes + " bytes", false);
                } else {
                    error = null;
                }
            }
        }
        Failure5 failure;
        if (error != null) {
            failure = new Failure5(error);
        } else {
            failure = null;
        }
        if (failure != null) {
            return failure;
        }
        long blockBytes = blockSize;
        // The whole result buffer is allocated before any command; chunks use transferBlocks as
        // read here, and a reset during the loop lowers it only for later requests.
        byte[] buffer = new byte[(int) (count * blockBytes)];
        ArrayList chunks = ViewUtils.splitIntoChunks(count, this.transferBlocks, startBlock);
        int size = chunks.size();
        int index = 0;
        while (index < size) {
            Object item = chunks.get(index);
            index++;
            SectorChunk chunk = (SectorChunk) item;
            int chunkBlocks = chunk.count;
            long sector = chunk.start;
            int bytesPerChunk = chunkBlocks * blockSize;
            Failure5 chunkFailure;
            attempt: {
                ScsiResult reply;
                try {
                    // Each chunk goes through retryOnReset; a RetryException means the link kept
                    // dropping, because the budget was spent, recovery failed or the retry dropped
                    // too, and is reported with the reset count, other ErrorStateExceptions as a
                    // DeviceFailure that is not write-protected.
                    reply = (ScsiResult) this.retryOnReset(new ReadCommand2(bytesPerChunk, 1, this, chunk));
                } catch (RetryException e) {
                    chunkFailure = new Failure5(new ScsiErrorWithData("read", "" + sector + ": " + e.lastError.error + this.describeResets()));
                    break attempt;
                } catch (ErrorStateException e) {
                    chunkFailure = new Failure5(new DeviceFailure("read", "" + sector + ": " + e.error + this.describeResets(), false));
                    break attempt;
                }
                byte[] data = reply.data;
                // The reply must pass and deliver at least the chunk's bytes; surplus bytes are
                // ignored.
                if (reply.passed() && data.length >= bytesPerChunk) {
                    // Chunk position in the buffer: reading from 1000 with 512-byte blocks, the
                    // chunk at sector 1512 lands at (1512 - 1000) * 512 = 262,144.
                    int bufferOffset = (int) ((sector - startBlock) * blockBytes);

                    for (int i = 0; i < bytesPerChunk; ++i) {
                        buffer[bufferOffset + i] = data[i];
                    }

                    chunkFailure = null;
                } else {
                    SenseData sense = this.requestSense();
                    chunkFailure = new Failure5(new DeviceFailure("read", "" + sector + " count " + chunk.count + ": CSW status " + reply.status + ", got " + data.length + "/" + bytesPerChunk + " bytes" + describeSense(sense), false));
                }
            }
            if (chunkFailure != null) {
                // The first failing chunk ends the read, and data already copied is dropped.
                return chunkFailure;
            }
        }
        return new ReadSuccess(buffer);
    }

    @Override
    public final WriteResult write(long startBlock, byte[] data) {
        WriteResult result;
        synchronized ((UsbBulkTransport) this.transport.subChannels) {
            // Maps WriteComplete to WriteSuccess with the block count and WriteError to Failure;
            // any unexpected outcome throws ParcelException.
            WriteOutcome outcome = this.writeBlocks(startBlock, false, data);
            if (outcome instanceof WriteComplete) {
                result = new WriteSuccess(((WriteComplete) outcome).blocks);
            } else if (outcome instanceof WriteError) {
                result = new Failure(((WriteError) outcome).error);
            } else {
                if (!outcome.equals(WriteNoop.INSTANCE)) {
                    throw new ParcelException();
                }
                result = new Failure(new DeviceFailure("write", "the drive refused a plain WRITE(10)", false));
            }
        }
        return result;
    }

    @Override
    public final WriteOutcome writeInternal(long startBlock, byte[] data) {
        WriteOutcome outcome;
        synchronized ((UsbBulkTransport) this.transport.subChannels) {
            // Passes true, so the error text says medium write and a refusal with sense key 5 and
            // zero residue returns WriteNoop instead of an error.
            outcome = this.writeBlocks(startBlock, true, data);
        }
        return outcome;
    }

    public final WriteOutcome writeBlocks(long startOffset, boolean writeToBothHeads, byte[] data) {
        String writeType = writeToBothHeads ? "medium write" : "write";
        int length = data.length;
        int blockSize = this.blockSize;
        int blockCount = length / blockSize;
        SectorCountError error;
        if (this.closed) {
            error = new UnsupportedOp(writeType);
        } else if (data.length == 0 || data.length % blockSize != 0) {
            error = new LengthMismatch(data.length, blockSize);
        } else {
            error = this.checkRange(blockCount, startOffset);
        }
        if (error != null) {
            return new WriteError(error);
        }
        ArrayList chunks = ViewUtils.splitIntoChunks(blockCount, this.transferBlocks, startOffset);
        int size = chunks.size();
        int index = 0;
        while (index < size) {
            Object item = chunks.get(index);
            index++;
            SectorChunk chunk = (SectorChunk) item;
            long sector = chunk.start;
            int chunkBlocks = chunk.count;
            // Each chunk copies its own slice: the chunk at startOffset + 2 with 512-byte blocks
            // starts at byte 1024 of data.
            int offset = (int) (blockSize * (sector - startOffset));
            byte[] chunkData = ArrayUtils.copyOfRange(data, offset, chunkBlocks * blockSize + offset);
            WriteOutcome outcome;
            attempt: {
                ScsiResult reply;
                try {
                    reply = (ScsiResult) this.retryOnReset(new BlockWriter(this, chunk, writeToBothHeads, chunkData));
                } catch (RetryException e) {
                    outcome = new WriteError(new ScsiErrorWithData(writeType, "" + sector + ": " + e.lastError.error + this.describeResets()));
                    break attempt;
                } catch (ErrorStateException e) {
                    outcome = new WriteError(new DeviceFailure(writeType, "" + sector + ": " + e.error + this.describeResets(), false));
                    break attempt;
                }
                boolean passed = reply.passed();
                long residue = reply.residue;
                // A write succeeds only with a passed status and zero residue, stricter than
                // writeZeros, which accepts a residue of 0 or less.
                if (passed && residue == 0L) {
                    outcome = null;
                } else {
                    SenseData sense = this.requestSense();
                    boolean isIllegalRequest = sense != null && sense.key.intValue() == 5;
                    if (writeToBothHeads && residue == 0L && isIllegalRequest) {
                        outcome = WriteNoop.INSTANCE;
                    } else {
                        int status = reply.status;
                        String message = "" + sector + " count " + chunkBlocks + ": CSW status " + status + ", residue " + residue + describeSense(sense);
                        // Sense key 7 marks the failure as write-protected.
                        boolean writeProtected = sense != null && sense.key.intValue() == 7;
                        outcome = new WriteError(new DeviceFailure(writeType, message, writeProtected));
                    }
                }
            }
            if (outcome != null) {
                return outcome;
            }
        }
        return new WriteComplete(blockCount);
    }

    @Override
    public final ZeroOutcome writeZeros(int count, long startBlock) {
        ZeroOutcome outcome;
        synchronized ((UsbBulkTransport) this.transport.subChannels) {
            outcome = this.writeZerosBlocks(count, startBlock);
        }
        return outcome;
    }

    public final ZeroOutcome writeZerosBlocks(int count, long startBlock) {
        SectorCountError error;
        if (this.closed) {
            error = new UnsupportedOp("write zeros");
        } else if (count <= 0) {
            error = new InvalidSectorCount(count);
        } else {
            error = this.checkRange(count, startBlock);
        }
        ZeroError failure;
        if (error != null) {
            failure = new ZeroError(error);
        } else {
            failure = null;
        }
        if (failure != null) {
            return failure;
        }
        // One zero-filled block is handed to each chunk command, whatever the chunk's length.
        byte[] zeros = new byte[this.blockSize];
        // Zeroing uses a fixed 1024 blocks per chunk, so the 64-block cap set after a reset does
        // not apply here.
        ArrayList chunks = ViewUtils.splitIntoChunks(count, 1024, startBlock);
        int size = chunks.size();
        int index = 0;
        while (index < size) {
            Object item = chunks.get(index);
            index++;
            SectorChunk chunk = (SectorChunk) item;
            ZeroOutcome outcome;
            attempt: {
                ScsiResult reply;
                try {
                    reply = (ScsiResult) this.retryOnReset(new TaskRunner2(this, chunk, zeros, 15));
                } catch (RetryException e) {
                    outcome = new ZeroError(new ScsiErrorWithData("write zeros", "" + chunk.start + ": " + e.lastError.error + this.describeResets()));
                    break attempt;
                } catch (ErrorStateException e) {
                    outcome = new ZeroError(new DeviceFailure("write zeros", "" + chunk.start + ": " + e.error + this.describeResets(), false));
                    break attempt;
                }
                boolean passed = reply.passed();
                long residue = reply.residue;
                if (passed && residue <= 0L) {
                    outcome = null;
                } else {
                    SenseData sense = this.requestSense();
                    // Sense key 5 gives ZeroNoop rather than an error, whatever the residue; key 7
                    // again marks write protection.
                    if (sense != null && sense.key.intValue() == 5) {
                        outcome = ZeroNoop.INSTANCE;
                    } else {
                        String message = "" + chunk.start + " count " + chunk.count + ": CSW status " + reply.status + ", residue " + residue + describeSense(sense);
                        boolean writeProtected = sense != null && sense.key.intValue() == 7;
                        outcome = new ZeroError(new DeviceFailure("write zeros", message, writeProtected));
                    }
                }
            }
            if (outcome != null) {
                return outcome;
            }
        }
        return new ZeroComplete(count);
    }

    @Override
    public final FlushResult flush() {
        FlushResult result;
        synchronized ((UsbBulkTransport) this.transport.subChannels) {
            // flush has no command of its own: it relies on checkNotReady, so after sense key 5
            // has set illegalRequest every flush returns FlushNoop without contacting the drive,
            // as does any failed reply or thrown error.
            if (this.closed) {
                result = new DeviceFailure2(new UnsupportedOp("flush"));
            } else if (this.checkNotReady()) {
                result = FlushOk.INSTANCE;
            } else {
                result = FlushNoop.INSTANCE;
            }
        }
        return result;
    }

    // Führt das Kommando aus; bricht der Link ab, wird nach einem Reset genau einmal wiederholt.
    public final Object retryOnReset(zq0 action) throws ErrorStateException {
        try {
            // der Aufruf deklariert die Exception nicht; so akzeptiert der Compiler den catch-Block
            if (false) {
                throw (ErrorStateException) null;
            }
            return action.a();
        } catch (ErrorStateException e) {
            // Only a link drop, an error equal to SenseCategory.INSTANCE, is retried; every other
            // error is rethrown unchanged.
            if (!Equality.areEqual(e.error, SenseCategory.INSTANCE)) {
                throw e;
            }
            // The budget test comes first, so at 8 resets no recovery is attempted; a failed
            // recovery also ends in RetryException.
            if (this.resetCount >= 8 || !this.transport.resetRecovery()) {
                throw new RetryException(e);
            }
            ++this.resetCount;
            // Later chunk lists use at most 64 blocks; chunks already split keep their size.
            if (this.transferBlocks > 64) {
                this.transferBlocks = 64;
            }
            try {
                if (false) {
                    throw (ErrorStateException) null;
                }
                return action.a();
            } catch (ErrorStateException retryError) {
                // A second link drop on the retry is not recovered again but wrapped in
                // RetryException.
                if (Equality.areEqual(retryError.error, SenseCategory.INSTANCE)) {
                    throw new RetryException(retryError);
                }
                throw retryError;
            }
        }
    }
}
