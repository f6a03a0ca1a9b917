/*
 * Gathers static helpers that share no single flow. The ext journal path runs readJournalState
 * through loadJournal, which maps the journal inode's blocks, reads big-endian superblock words
 * via readUInt32BigEndian and bigEndianBuffer, and fails every check through throwJournalError and
 * sneakyThrow. awaitRecordResult, tryCommitRecord, currentRecord and currentRecordCount share the
 * pg2 state behind LOCK as an optimistic read, build and commit loop. The render methods are
 * Compose functions that each compute a change mask, emit or skip their content, and register a
 * restart block with the same arguments. The rest are coroutine start and context helpers plus
 * small byte, number and comparison utilities.
 */
package unnamed;

import android.os.Build;

import com.ralsafen.ntfsforge.R;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class ChecksumUtils {
    public static final m ACTION_ONE = new m(1);
    public static final hd2 defaultCornerShape = hd2.CornerFull;
    public static final fv PROVIDER_ONE = new fv(1494333926, false, new hv(11));
    public static final fv PROVIDER_TWO = new fv(975403630, false, new hv(12));
    public static final fv PROVIDER_THREE = new fv(511469706, false, new hv(13));
    public static final fv PROVIDER_FOUR = new fv(314152980, false, new hv(14));
    public static final fv PROVIDER_FIVE = new fv(478481052, false, new hv(15));
    public static final fv PROVIDER_SIX = new fv(1452182927, false, new hv(16));
    public static final nt PRIMARY_ROLE = nt.Primary;
    public static final nt ON_SURFACE_ROLE = nt.OnSurface;
    public static final float LOW_ALPHA = 0.1F;
    public static final nt ON_SURFACE_VARIANT_ROLE = nt.OnSurfaceVariant;
    public static final float MEDIUM_ALPHA = 0.38F;
    public static final float FULL_ALPHA = 1.0F;
    public static final nt ON_PRIMARY_ROLE = nt.OnPrimary;
    public static final j2 COMPLETING_ALREADY_MARKER = new j2("COMPLETING_ALREADY", 1);
    public static final j2 COMPLETING_WAITING_MARKER = new j2("COMPLETING_WAITING_CHILDREN", 1);
    public static final j2 COMPLETING_RETRY_MARKER = new j2("COMPLETING_RETRY", 1);
    public static final j2 TOO_LATE_MARKER = new j2("TOO_LATE_TO_CANCEL", 1);
    public static final j2 SEALED_MARKER = new j2("SEALED", 1);
    public static final vb0 FALSE_HOLDER = new vb0(false);
    public static final vb0 TRUE_HOLDER = new vb0(true);
    /**
     * ROLE_ALIAS_A to ROLE_ALIAS_D all resolve to ON_SURFACE_ROLE, and ROLE_ALIAS_E and
     * ROLE_ALIAS_F resolve to ON_SURFACE_VARIANT_ROLE. Each alias reads a field declared above it,
     * so this declaration order must be kept.
     */
    public static final nt ROLE_ALIAS_A = ON_SURFACE_ROLE;
    /**
     * ALPHA_A, ALPHA_B and ALPHA_C all equal MEDIUM_ALPHA, 0.38.
     */
    public static final float ALPHA_A = MEDIUM_ALPHA;
    public static final nt ROLE_ALIAS_B = ROLE_ALIAS_A;
    public static final float ALPHA_B = MEDIUM_ALPHA;
    public static final nt ROLE_ALIAS_C = ROLE_ALIAS_B;
    public static final float ALPHA_C = MEDIUM_ALPHA;
    public static final nt ROLE_ALIAS_D = ROLE_ALIAS_C;
    public static final nt ROLE_ALIAS_E = ON_SURFACE_VARIANT_ROLE;
    public static final float ICON_SIZE = 24.0F;
    public static final nt ROLE_ALIAS_F = ROLE_ALIAS_E;
    /**
     * A shared zero-length array, so callers that need an empty stack trace do not allocate one
     * each time.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
    public static final fm1 HOLDER_ONE = new fm1(13, new q82(11), new r82(11));
    public static final fm1 HOLDER_TWO = new fm1(13, new q82(12), new r82(12));
    public static final fm1 HOLDER_THREE = new fm1(13, new q82(13), new r82(13));
    public static final fm1 HOLDER_FOUR = new fm1(13, new q82(14), new r82(14));
    public static final fm1 HOLDER_FIVE = new fm1(13, new q82(15), new r82(15));
    /**
     * Monitor for the pg2 fields c, d and e. awaitRecordResult reads d and c under it, and
     * tryCommitRecord compares and writes them under it, so a reader never sees a list paired with
     * the wrong modification count.
     */
    public static final Object LOCK = new Object();
    public static final zt2 FACTORY_SIX = new zt2(6);
    public static final zt2 FACTORY_SEVEN = new zt2(7);
    public static final zt2 FACTORY_EIGHT = new zt2(8);

    public static final void reportCoroutineException(xz coroutineContext, Throwable exception) {
        // A k40 wrapper is unwrapped to its f, so the handler and the fallback both see the
        // underlying throwable.
        if (exception instanceof k40) {
            exception = ((k40) exception).f;
        }
        try {
            // The handler is looked up in the context under key s62.t. When none is installed,
            // control drops to the ep.n fallback at the end.
            a00 exceptionHandler = (a00) coroutineContext.k(s62.t);
            if (exceptionHandler != null) {
                exceptionHandler.o(coroutineContext, exception);
                return;
            }
        } catch (Throwable handlerFailure) {
            // If the handler rethrew the very same throwable, it is passed on unchanged. Otherwise
            // a RuntimeException with the handler's failure as cause carries the original as
            // suppressed, so neither is lost.
            if (exception != handlerFailure) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerFailure);
                addSuppressedSafe(runtimeException, exception);
                exception = runtimeException;
            }
            ep.n(coroutineContext, exception);
            return;
        }
        ep.n(coroutineContext, exception);
    }

    public static eg2 startCoroutine(g00 scope, xz coroutineContext, or0 block, int defaultMask) {
        // Bit 1 of defaultMask replaces the given context with yb0.f.
        if ((defaultMask & 1) != 0) {
            coroutineContext = yb0.f;
        }
        j00 startMode;
        // Bit 2 selects DEFAULT; without it the coroutine starts UNDISPATCHED. Example:
        // defaultMask 3 gives yb0.f and DEFAULT, while defaultMask 0 keeps the given context and
        // uses UNDISPATCHED.
        if ((defaultMask & 2) != 0) {
            startMode = j00.DEFAULT;
        } else {
            startMode = j00.UNDISPATCHED;
        }
        // The scope's context and the given one are merged. p40.a is added only when the merged
        // context is not p40.a itself and has no element under lt0.A, so an explicitly chosen
        // dispatcher is kept.
        xz newCoroutineContext = n5.C(scope.f(), coroutineContext, true);
        k20 dispatcher = p40.a;
        if (newCoroutineContext != dispatcher && newCoroutineContext.k(lt0.A) == null) {
            newCoroutineContext = newCoroutineContext.i(dispatcher);
        }
        eg2 coroutine;
        if (startMode == j00.LAZY) {
            coroutine = new v71(newCoroutineContext, block);
        } else {
            coroutine = new eg2(newCoroutineContext, true);
        }
        // o0 starts the coroutine with the chosen mode, the coroutine as receiver and block. The
        // coroutine is returned at once, so callers can hold on to it.
        coroutine.o0(startMode, coroutine, block);
        return coroutine;
    }

    // Maps the journal inode's blocks and validates the JBD2 superblock found in its first block.
    public static qv1 loadJournal(ExtFileSystem extFileSystem, byte[] superblock, kr0 readBlock) {
        // The journal must live in the inode named by the 32-bit word at offset 224 of the
        // filesystem superblock; zero there is rejected as an external journal. Every
        // throwJournalError call always throws, so the throw null lines after it are never
        // reached.
        extFileSystem.getClass();
        int blockSize = extFileSystem.blockSize;
        byte[] dataBytes = ExtFileSystem.dataBytes;
        long journalInode = VolumeUtils.readUnsignedInt32LE(224, superblock);
        if (journalInode == 0L) {
            throwJournalError("an external journal device");
            throw null;
        }
        byte[] inodeBytes = extFileSystem.readInodeBytes(journalInode);
        // The inode size joins the low word at offset 4 with the high word at offset 108. Example:
        // size 33554432 with a 4096-byte block gives 8192 blocks. Fewer than 2 blocks, or more
        // than 2147483647, fail.
        long journalSize = VolumeUtils.readUnsignedInt32LE(4, inodeBytes) | (VolumeUtils.readUnsignedInt32LE(108, inodeBytes) << 32);
        long blockSizeLong = blockSize;
        long blockCount = journalSize / blockSizeLong;
        if (blockCount < 2L || blockCount > 2147483647L) {
            throwJournalError("a journal of " + blockCount + " blocks");
            throw null;
        }
        int count = (int) blockCount;
        // Every slot starts at -1, so a logical block that no extent covers can be found
        // afterwards.
        long[] blockMap = new long[count];
        for (int index = 0; index < count; index++) {
            blockMap[index] = -1L;
        }
        // Each extent fills slots logicalStart + offset with physicalStart + offset. Example: an
        // extent with logicalStart 0, physicalStart 5000 and length 3 fills slots 0, 1 and 2 with
        // 5000, 5001 and 5002.
        for (Extent blockExtent : (List<Extent>) extFileSystem.mapBlocks(journalInode, blockCount, inodeBytes)) {
            long length = blockExtent.length;
            for (long offset = 0L; offset < length; offset += 1L) {
                blockMap[(int) (blockExtent.logicalStart + offset)] = blockExtent.physicalStart + offset;
            }
        }
        // Any slot still at -1 means a hole. The load fails here rather than later reading an
        // unmapped block.
        for (int index = 0; index < count; index++) {
            if (blockMap[index] < 0L) {
                throwJournalError("the journal file has a hole");
                throw null;
            }
        }
        // Logical block 0 of the journal holds its superblock; readBlock turns a physical block
        // number into its bytes. Journal fields are read big-endian, unlike the little-endian ext
        // fields read through VolumeUtils.
        byte[] journalSuperblock = (byte[]) readBlock.i(blockMap[0]);
        // The first word must match a fixed constant, and the type word at offset 4 must then be 3
        // or 4.
        if (readUInt32BigEndian(0, journalSuperblock) != 3225106840L) {
            throwJournalError("the journal has no superblock");
            throw null;
        }
        long superblockType = readUInt32BigEndian(4, journalSuperblock);
        if (superblockType != 3L && superblockType != 4L) {
            throwJournalError("journal superblock type " + superblockType);
            throw null;
        }
        // The journal block size at offset 12 must equal the filesystem's block size, since
        // blockMap counts in filesystem blocks.
        if (readUInt32BigEndian(12, journalSuperblock) != blockSizeLong) {
            throwJournalError("the journal's block size differs");
            throw null;
        }
        // The length at offset 16 must not exceed the mapped block count, and the first block at
        // offset 20 must lie from 1 up to below that length. Example: blockCount 8192, maxLength
        // 8192 and firstBlock 1 pass, while firstBlock 0 fails.
        long maxLength = readUInt32BigEndian(16, journalSuperblock);
        long firstBlock = readUInt32BigEndian(20, journalSuperblock);
        if (maxLength > blockCount || firstBlock < 1L || firstBlock >= maxLength) {
            throwJournalError(t31.q(firstBlock, "journal bounds ", "..").append(maxLength).append(" of ").append(blockCount).toString());
            throw null;
        }
        // A non-zero word at offset 32 means the journal recorded an error, and the journal is
        // refused.
        if (readUInt32BigEndian(32, journalSuperblock) != 0L) {
            throwJournalError("the journal recorded an error");
            throw null;
        }
        // Feature words are checked only for type 4. Any bit in the word at offset 36 fails, the
        // word at offset 40 may only carry bits within mask 19, and any bit in the word at offset
        // 44 fails.
        if (superblockType == 4L) {
            reportUnknownJournalFeatures(readUInt32BigEndian(36, journalSuperblock), 0L, JournalSuperblock.JOURNAL_FEATURE_NAMES);
            reportUnknownJournalFeatures(readUInt32BigEndian(40, journalSuperblock), 19L, JournalSuperblock.JOURNAL_OPTIONAL_FEATURE_NAMES);
            reportUnknownJournalFeatures(readUInt32BigEndian(44, journalSuperblock), 0L, IncompatFeatures.INCOMPATIBLE_FEATURE_NAMES);
            // When bit 16 of the word at offset 40 is set, the byte at offset 80 must be 4, and
            // the stored checksum at offset 252 is verified.
            if ((readUInt32BigEndian(40, journalSuperblock) & 16L) != 0L) {
                if (journalSuperblock[80] != 4) {
                    throwJournalError("journal checksum type");
                    throw null;
                }
                // The checksum covers a 1024-byte copy whose own checksum field is zeroed first.
                // Arrays.copyOf pads with zeros when the block is shorter, and the original block
                // bytes stay untouched.
                byte[] copyOf = Arrays.copyOf(journalSuperblock, 1024);
                writeIntBigEndian(0L, 252, copyOf);
                int[] table = BitUtils.CRC_TABLE;
                // The low 32 bits of BitUtils.crc32 over the copy, started from -1, must equal the
                // stored word.
                if ((BitUtils.crc32(copyOf, -1, 12) & 0xffffffffL) != readUInt32BigEndian(252, journalSuperblock)) {
                    throwJournalError("the journal superblock checksum does not match");
                    throw null;
                }
            }
        }
        // The qv1 pairs the block map as f with the superblock bytes as g, which is how
        // readJournalState unpacks it.
        return new qv1(blockMap, journalSuperblock);
    }

    public static final boolean awaitRecordResult(kf2 recordHolder, kr0 transform) {
        // Optimistic retry loop: it takes the modification count d and the list c under LOCK, runs
        // transform on a builder outside the lock, and commits only if d is still the same.
        // transform may therefore run more than once when another writer commits first, and the
        // result of its last run is returned.
        while (true) {
            int modification;
            q0 current;
            synchronized (LOCK) {
                pg2 recordState = recordHolder.f;
                recordState.getClass();
                pg2 readable = (pg2) bf2.h(recordState);
                modification = readable.d;
                current = readable.c;
            }
            current.getClass();
            wy1 builder = current.f();
            Object result = transform.i(builder);
            q0 next = builder.d();
            // An unchanged list skips the commit entirely, so a transform that only reads never
            // bumps d.
            if (!g21.p(next, current)) {
                pg2 recordState = recordHolder.f;
                recordState.getClass();
                ve2 snapshot;
                boolean committed;
                // The commit runs while holding bf2.c. bf2.n is called with the snapshot only
                // after that monitor is released.
                synchronized (bf2.c) {
                    snapshot = bf2.j();
                    committed = tryCommitRecord((pg2) bf2.w(recordState, recordHolder, snapshot), modification, next, true);
                }
                bf2.n(snapshot, recordHolder);
                // A lost race restarts from a fresh read instead of overwriting the other writer's
                // list.
                if (!committed) {
                    continue;
                }
            }
            // The transform's result is cast to Boolean, so transform must return a Boolean.
            return (Boolean) result;
        }
    }

    // Fails on any feature bit outside the supported mask, naming it when the map knows it.
    public static void reportUnknownJournalFeatures(long features, long supported, Map map) {
        // Example: features 0x13 with supported 0x3 leaves unknown 0x10. With supported 0, every
        // set bit is unknown. When no bits are unknown, the method returns without error.
        long unknown = features & (~supported);
        if (unknown == 0L) {
            return;
        }
        // The first map key that shares any bit with the unknown bits names the error, in the
        // map's iteration order. A key covering several bits matches if any one of them is
        // unknown.
        Iterator it = ((Iterable) map.entrySet()).iterator();
        Object match = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if ((((Number) ((Map.Entry) next).getKey()).longValue() & unknown) != 0L) {
                match = next;
                break;
            }
        }
        Map.Entry entry = (Map.Entry) match;
        String featureName = null;
        if (entry != null) {
            featureName = (String) entry.getValue();
        }
        String message;
        if (featureName != null) {
            message = "journal feature ".concat(featureName);
        } else {
            // With no name found, the unknown bits are shown in lowercase hexadecimal; unknown
            // 0x10 gives "journal features 0x10".
            ep.f(16);
            String hex = Long.toString(unknown, 16);
            hex.getClass();
            message = "journal features 0x".concat(hex);
        }
        throwJournalError(message);
        throw null;
    }

    public static JournalSuperblock readJournalState(ExtFileSystem extFileSystem, byte[] superblock, JournalBlockReader readBlock) {
        extFileSystem.getClass();
        // loadJournal performs all structural checks. This method adds only the requirement that
        // the word at offset 28 is zero, and any non-zero value is reported as changes not yet
        // replayed.
        qv1 journal = loadJournal(extFileSystem, superblock, readBlock);
        long[] blockMap = (long[]) journal.f;
        byte[] journalSuperblock = (byte[]) journal.g;
        if (readUInt32BigEndian(28, journalSuperblock) == 0L) {
            return new JournalSuperblock(extFileSystem.blockSize, blockMap, journalSuperblock);
        }
        throwJournalError("the journal holds changes Linux has not replayed");
        throw null;
    }

    public static void writeIntBigEndian(long value, int offset, byte[] bytes) {
        // Only the low 32 bits of value are stored, big-endian, at the absolute offset. The buffer
        // wraps bytes, so the write lands in the caller's array.
        bigEndianBuffer(bytes).putInt(offset, (int) value);
    }

    public static void throwJournalError(String message) {
        // JournalException is thrown and caught here only to be rethrown through sneakyThrow, so
        // callers need no throws clause. The method never returns normally.
        try {
            throw new JournalException("journal", message);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static final long adjustModifierType(long value) {
        // The low 6 bits of value are an id, and ids 0 to 15 pass through unchanged.
        long spaceBits = 63L & value;
        int spaceId = (int) spaceBits;
        if (spaceId <= 15) {
            return value;
        }
        // An id matching ColorSpaces.u always goes through a23.T. An id matching ColorSpaces.v or ColorSpaces.w does so only
        // below SDK 34, and ColorSpaces.x only below SDK 36.
        if (spaceId == ColorSpaces.u.c) {
            return a23.T(value);
        }
        if ((spaceId == ColorSpaces.v.c || spaceId == ColorSpaces.w.c) && Build.VERSION.SDK_INT < 34) {
            return a23.T(value);
        }
        if (spaceId == ColorSpaces.x.c && Build.VERSION.SDK_INT < 36) {
            return a23.T(value);
        }
        // Any other id is lowered by one while the upper 58 bits are kept. Example: upper bits
        // 0x1000 with low bits 20 give 0x1013, provided 20 matches none of the listed ids.
        return (spaceBits - 1L) | (value & -64L);
    }

    public static final String describeObject(ay continuation) {
        // l40 instances describe themselves. Everything else gets its toString, then "@", then its
        // identity hash in hex.
        if (continuation instanceof l40) {
            return ((l40) continuation).toString();
        }
        Object description;
        // toString may throw. The failure is captured as an m52, so the method still returns a
        // string.
        try {
            description = continuation + "@" + identityHashHex(continuation);
        } catch (Throwable failure) {
            description = new m52(failure);
        }
        // When n52.a reports the captured failure, the class name replaces the toString text and
        // is followed by "@" and the hex identity hash.
        return (String) (n52.a(description) != null ? continuation.getClass().getName() + "@" + identityHashHex(continuation) : description);
    }

    public static final long adjustTextStyle(long value) {
        // Ids ColorSpaces.x, ColorSpaces.s and ColorSpaces.t are first converted through gt.a with ColorSpaces.e. The result then goes
        // through adjustModifierType like any other value.
        int spaceId = (int) (63L & value);
        return (spaceId == ColorSpaces.x.c || spaceId == ColorSpaces.s.c || spaceId == ColorSpaces.t.c) ? adjustModifierType(gt.a(value, ColorSpaces.e)) : adjustModifierType(value);
    }

    // Packs length bytes from offset into a long, least significant byte first when littleEndian is set.
    public static long readPackedBytes(int offset, int length, boolean littleEndian, byte[] bytes) {
        // Each index from 0 to length - 1 places one byte. Example: bytes 1 and 2 give 1 + 2 * 256
        // = 513 little-endian, and 1 * 256 + 2 = 258 big-endian. A length of 0 returns 0.
        Iterator it = l21.F(0, length).iterator();
        long result = 0L;
        while (((h11) it).h) {
            int nextInt = ((h11) it).nextInt();
            // The mask with 0xff stops sign extension of negative bytes, so byte 0xFF contributes
            // 255, not -1.
            result |= (bytes[offset + nextInt] & 0xffL) << ((littleEndian ? nextInt : (length - 1) - nextInt) * 8);
        }
        return result;
    }

    public static final Object unwrapBoxedValue(Object obj) {
        ty0 inlineValue;
        // Returns the inner a of a uy0 when it is present. Values that are not uy0, and a uy0 with
        // a null a, come back unchanged.
        uy0 boxedValue = obj instanceof uy0 ? (uy0) obj : null;
        return (boxedValue == null || (inlineValue = boxedValue.a) == null) ? obj : inlineValue;
    }

    public static final Object runSuspending(xz coroutineContext, or0 block, ay continuation) {
        try {
            // The caller's context is combined with coroutineContext. It is joined directly
            // through i when q with i(16) folds to false; otherwise it is merged through n5.C.
            xz context = continuation.e();
            Boolean initial = Boolean.FALSE;
            xz newCoroutineContext;
            if (!(Boolean) coroutineContext.q(new i(16), initial)) {
                newCoroutineContext = context.i(coroutineContext);
            } else {
                newCoroutineContext = n5.C(context, coroutineContext, false);
            }
            // The combined context goes through z21.o before any work starts.
            z21.o(newCoroutineContext);
            Object result;
            // When the context is identical, block runs in place inside a d92 with no dispatch.
            if (newCoroutineContext == context) {
                d92 scopeCoroutine = new d92(continuation, newCoroutineContext);
                result = x31.F(scopeCoroutine, true, scopeCoroutine, block);
            } else {
                lt0 interceptorKey = lt0.A;
                // A different element under lt0.A means a different dispatcher. block is then
                // started through m40, and the caller may have to suspend.
                if (!g21.p(newCoroutineContext.k(interceptorKey), context.k(interceptorKey))) {
                    m40 dispatchedCoroutine = new m40(continuation, newCoroutineContext);
                    try {
                        n5.U(l21.r(l21.n(dispatchedCoroutine, dispatchedCoroutine, block)), ur2.a);
                    } catch (Throwable failure) {
                        Throwable cause = failure;
                        // A start failure is unwrapped from k40, handed to dispatchedCoroutine as
                        // a failed result, and rethrown.
                        if (cause instanceof k40) {
                            cause = ((k40) cause).f;
                        }
                        dispatchedCoroutine.h(c41.g(cause));
                        throw cause;
                    }
                    AtomicIntegerFieldUpdater decisionUpdater = m40.l;
                    // decisionUpdater arbitrates with the resume side, where 0 means undecided.
                    // Winning the change from 0 to 1 returns COROUTINE_SUSPENDED. Finding 2 means
                    // the result arrived first, so it is returned directly, and an mu result is
                    // rethrown as its exception.
                    do {
                        int decision = decisionUpdater.get(dispatchedCoroutine);
                        if (decision != 0) {
                            if (decision == 2) {
                                result = unwrapBoxedValue(dispatchedCoroutine.P());
                                if (result instanceof mu) {
                                    throw ((mu) result).a;
                                }
                                return result;
                            }
                            // Any other non-zero decision is reported through l2.r, and null is
                            // returned.
                            l2.r("Already suspended");
                            return null;
                        }
                    } while (!decisionUpdater.compareAndSet(dispatchedCoroutine, 0, 1));
                    return h00.COROUTINE_SUSPENDED;
                }
                // With the same dispatcher but a different context, block runs on the current
                // thread inside an or2. fd1.y0 installs the thread context state and fd1.i0
                // restores it in finally, so the restore happens even when block throws.
                or2 undispatchedCoroutine = new or2(continuation, newCoroutineContext);
                xz coroutineContext2 = undispatchedCoroutine.j;
                Object previousState = fd1.y0(coroutineContext2, null);
                try {
                    result = x31.F(undispatchedCoroutine, true, undispatchedCoroutine, block);
                } finally {
                    fd1.i0(coroutineContext2, previousState);
                }
            }
            return result;
        } catch (Throwable undeclared) {
            // Anything thrown leaves unchanged through sneakyThrow, without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    public static final int clampFloatToArray(float value, float[] values, int index) {
        // value is clamped to 0..1, but if clamping moves it by more than 1.05E-6, NaN is stored
        // instead. Examples: 1.0000005 stores 1.0 and returns 1, 1.5 or -0.5 stores NaN and
        // returns 0, and a NaN input is stored as NaN and returns 0.
        float clamped = value < 0.0f ? 0.0f : value;
        if (clamped > 1.0f) {
            clamped = 1.0f;
        }
        if (Math.abs(clamped - value) > 1.05E-6f) {
            clamped = Float.NaN;
        }
        values[index] = clamped;
        return !Float.isNaN(clamped) ? 1 : 0;
    }

    public static final void renderChips(ElementBundle[] chipSpecs, js0 composer, int changed) {
        // The chip count and each spec are compared against what the composer remembers, and any
        // difference sets bit 4 in dirty.
        composer.W(-719064852);
        Integer chipCount = chipSpecs.length;
        composer.R(468412226, 0, chipCount, null);
        int dirty = (composer.d(chipSpecs.length) ? 4 : 0) | changed;
        for (ElementBundle chipSpec : chipSpecs) {
            dirty |= composer.f(chipSpec) ? 4 : 0;
        }
        composer.p(false);
        // With no bits in the low three-bit group, 2 is added, so composer.N sees the unchanged
        // pattern and the body may be skipped.
        if ((dirty & 14) == 0) {
            dirty |= 2;
        }
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            // When composing, the chips go through renderScaledBox with 8.0 spacing in both
            // directions and a ChipContent built from chipSpecs; otherwise Q skips the group.
            renderScaledBox(null, new ef(8.0F, new l2(4)), new ef(8.0F, new l2(4)), null, 0, 0,
                    f21.H(-1415977007, new ChipContent(5, chipSpecs), composer), composer, 1573296);
        } else {
            composer.Q();
        }
        // The restart block re-invokes this method with the original changed value and chipSpecs
        // through ResultCallback.
        k32 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ResultCallback(changed, 13, chipSpecs);
        }
    }

    public static m30 defaultDensity() {
        // Both components are FULL_ALPHA, 1.0.
        return new m30(FULL_ALPHA, FULL_ALPHA);
    }

    public static final void renderShowDetailsButton(boolean expanded, js0 composer, int changed) {
        composer.W(1429504925);
        int dirty;
        // expanded is compared only when the caller passed no bits for it (changed & 6 is 0). The
        // comparison yields 4 when expanded differs and 2 when it is the same.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.g(expanded) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            FontHolder fontHolder = (FontHolder) composer.j(AppLocals.LocalAppTheme);
            jj verticalAlignment = lt0.r;
            // A row with 6.0 spacing and lt0.r vertical alignment holds the label and the chevron.
            c72 rowPolicy = b72.a(new ef(6.0F, new l2(4)), verticalAlignment, composer, 54);
            int hashCode = Long.hashCode(composer.T);
            PersistentCompositionLocalMap localMap = composer.l();
            rf1 baseModifier = rf1.a;
            uf1 materialized = bt.h0(composer, baseModifier);
            wv.c.getClass();
            // k51.U builds a new node when the composer is inserting (S); otherwise i0 reuses the
            // existing one. Measure policy, locals, key hash and modifier are then set through
            // qc2.D, in that order, before any children are emitted.
            composer.Y();
            if (composer.S) {
                composer.k(k51.U);
            } else {
                composer.i0();
            }
            qc2.D(s62.n, composer, rowPolicy);
            qc2.D(s62.m, composer, localMap);
            Integer keyHash = hashCode;
            qc2.D(s62.o, composer, keyHash);
            qc2.y(composer);
            qc2.D(s62.l, composer, materialized);
            String label = bd1.z(R.string.drive_details_show, composer);
            wn2 labelStyle = ((gr2) composer.j(ir2.a)).n;
            cn2.b(label, null, fontHolder.accent, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
            ky0 chevron = ln.t;
            long tint = fontHolder.accent;
            // The chevron is 14.0 in size and tinted with the same accent as the label.
            uf1 iconModifier = je2.f(baseModifier, 14.0F);
            // The chevron points up when expanded and down when collapsed.
            float rotation = expanded ? 270.0F : 90.0F;
            gy0.a(chevron, null, rotation != 0.0F ? xx1.D(iconModifier, 0.0F, 0.0F, 0.0F, 0.0F, rotation, 0L, null, false, 0L, 0L, 1048319) : iconModifier, tint,
                    composer, 48, 0);
            // Closes the row node opened by Y.
            composer.p(true);
        } else {
            composer.Q();
        }
        k32 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            // ToggleBlock reruns this method with the same changed and expanded values.
            endRestartGroup.d = new ToggleBlock(changed, expanded);
        }
    }

    public static final void renderScaledBox(uf1 modifier, df horizontalArrangement, ff verticalArrangement, jj alignment, int itemLimit, int lineLimit, fv content, js0 composer, int changed) {
        composer.W(-1303174015);
        int dirty = changed | 0x36c06;
        uf1 modifier2;
        jj alignment2;
        // When composing, the given modifier and alignment are not used. renderContentPanel always
        // gets rf1.a and overflow s62.x, and itemLimit and lineLimit are recorded as
        // Integer.MAX_VALUE for the restart.
        if (composer.N(dirty & 1, (0x92493 & dirty) != 599186)) {
            alignment2 = lt0.q;
            s62 overflow = s62.x;
            rf1 defaultModifier = rf1.a;
            renderContentPanel(defaultModifier, horizontalArrangement, verticalArrangement, overflow, content, composer, 14380470);
            modifier2 = defaultModifier;
            itemLimit = Integer.MAX_VALUE;
            lineLimit = Integer.MAX_VALUE;
        } else {
            composer.Q();
            modifier2 = modifier;
            alignment2 = alignment;
        }
        k32 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            // dn0 restarts with the values actually used in this pass.
            endRestartGroup.d = new dn0(modifier2, horizontalArrangement, verticalArrangement, alignment2, itemLimit, lineLimit, content, changed);
        }
    }

    public static final void renderContentPanel(uf1 modifier, df horizontalArrangement, ff verticalArrangement, s62 overflow, fv content, js0 composer, int changed) {
        // alignment is fixed at lt0.q rather than taken from a parameter, and both limits are
        // compared as Integer.MAX_VALUE.
        jj alignment = lt0.q;
        composer.W(-1956591841);
        int dirty;
        // Each parameter has a three-bit slot in dirty. When the caller passes no bits for it, the
        // composer compares the value and sets the slot's upper bit for changed or its middle bit
        // for same. For example, modifier uses 4 or 2, horizontalArrangement 32 or 16, and so on
        // up to content at 8388608 or 4194304.
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(horizontalArrangement) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.f(verticalArrangement) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.f(alignment) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.d(Integer.MAX_VALUE) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.d(Integer.MAX_VALUE) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.f(overflow) ? 1048576 : 524288;
        }
        int dirty2 = (changed & 12582912) == 0 ? dirty | (composer.h(content) ? 8388608 : 4194304) : dirty;
        // 4793490 is the sum of the eight "same" bits: 2, 16, 128, 1024, 8192, 65536, 524288 and
        // 4194304. The body is therefore skipped only when every parameter compared the same and
        // composer.N allows it.
        if (composer.N(dirty2 & 1, (dirty2 & 4793490) != 4793490)) {
            int overflowBits = dirty2 & 1572864;
            // The in0 state is kept in a slot and rebuilt only when overflow changed or the slot
            // still holds cw.a.
            boolean overflowChanged = overflowBits == 1048576;
            Object stateSlot = composer.K();
            ck empty = cw.a;
            if (overflowChanged || stateSlot == empty) {
                overflow.getClass();
                stateSlot = new in0();
                composer.f0(stateSlot);
            }
            in0 overflowState = (in0) stateSlot;
            // Shifting by 3 lines the parameter slots up with the masks below. Each term is true
            // when the slot says changed, or when the caller left the slot empty and the composer
            // compares the value as different.
            int shifted = dirty2 >> 3;
            boolean arrangementsChanged = ((((shifted & 14) ^ 6) > 4 && composer.f(horizontalArrangement)) || (shifted & 6) == 4)
                    | ((((shifted & 112) ^ 48) > 32 && composer.f(verticalArrangement)) || (shifted & 48) == 32);
            boolean policyChanged = ((((shifted & 896) ^ 384) > 256 && composer.f(alignment)) || (shifted & 384) == 256) | arrangementsChanged
                    | ((((shifted & 7168) ^ 3072) > 2048 && composer.d(Integer.MAX_VALUE)) || (shifted & 3072) == 2048)
                    | ((((57344 & shifted) ^ 24576) > 16384 && composer.d(Integer.MAX_VALUE)) || (shifted & 24576) == 16384)
                    | composer.f(overflowState);
            Object policySlot = composer.K();
            // The kn0 measure policy is cached and rebuilt only when an arrangement, the
            // alignment, a limit or the overflow state changes. Its spacings come from each
            // arrangement's a().
            if (policyChanged || policySlot == empty) {
                float horizontalSpacing = horizontalArrangement.a();
                p00 crossAxis = new p00();
                float verticalSpacing = verticalArrangement.a();
                kn0 flowMeasurePolicy = new kn0(horizontalArrangement, verticalArrangement, horizontalSpacing, crossAxis, verticalSpacing, overflowState);
                composer.f0(flowMeasurePolicy);
                policySlot = flowMeasurePolicy;
            }
            kn0 flowMeasurePolicy = (kn0) policySlot;
            // The content list is rebuilt when overflow, content or the second limit slot changed.
            int contentChanged = (overflowBits == 1048576 ? 1 : 0) | ((dirty2 & 29360128) == 8388608 ? 1 : 0)
                    | ((dirty2 & 458752) == 131072 ? 1 : 0);
            Object contentSlot = composer.K();
            if (contentChanged != 0 || contentSlot == empty) {
                // The list holds one fv that wraps en0 over content. z41 then combines the list
                // into the single content that is emitted.
                ArrayList contentList = new ArrayList();
                contentSlot = contentList;
                en0 itemContent = new en0(content, 0);
                contentList.add(new fv(-1192950673, true, itemContent));
                overflow.getClass();
                composer.f0(contentSlot);
            }
            List contents = (List) contentSlot;
            z41 combined = new z41(contents);
            fv combinedContent = new fv(1271844412, true, combined);
            boolean measurePolicyChanged = composer.f(flowMeasurePolicy);
            Object measureSlot = composer.K();
            // sg1 wraps kn0 and is rebuilt only when the policy object compares differently.
            if (measurePolicyChanged || measureSlot == empty) {
                measureSlot = new sg1(flowMeasurePolicy);
                composer.f0(measureSlot);
            }
            td1 measurePolicy = (td1) measureSlot;
            int hashCode = Long.hashCode(composer.T);
            PersistentCompositionLocalMap localMap = composer.l();
            uf1 materialized = bt.h0(composer, modifier);
            wv.c.getClass();
            // This follows the same node-emission order as the other layouts: create or reuse the
            // node, set policy, locals, key hash and modifier, emit the content, then close with
            // p(true).
            composer.Y();
            if (composer.S) {
                composer.k(k51.U);
            } else {
                composer.i0();
            }
            qc2.D(s62.n, composer, measurePolicy);
            qc2.D(s62.m, composer, localMap);
            Integer keyHash = hashCode;
            qc2.D(s62.o, composer, keyHash);
            qc2.y(composer);
            qc2.D(s62.l, composer, materialized);
            combinedContent.g(composer, 0);
            composer.p(true);
        } else {
            composer.Q();
        }
        k32 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            // fn0 reruns this method with the original arguments and changed.
            endRestartGroup.d = new fn0(modifier, horizontalArrangement, verticalArrangement, overflow, content, changed, 0);
        }
    }

    public static final void renderBackgroundOverlay(uf1 modifier, float thickness, long color, js0 composer, int changed) {
        composer.W(75144485);
        // The modifier and thickness slots are forced to their same pattern, while color is
        // compared and sets 256 or 128.
        int dirty = changed | 0x36 | (composer.e(color) ? 256 : 128);
        int changedFlag = 1;
        if (composer.N(dirty & 1, (dirty & 147) != 146)) {
            // When the caller set bit 0 of changed and composer.x() is false, default handling is
            // skipped. Otherwise thickness becomes g50.a and modifier becomes rf1.a, replacing the
            // passed values.
            composer.S();
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
            } else {
                thickness = g50.a;
                modifier = rf1.a;
            }
            composer.q();
            // The modifier is extended with je2.a and then sized by thickness through je2.b.
            uf1 sizedModifier = je2.b(modifier.c(je2.a), thickness);
            // The h50 draw block is cached and rebuilt only when color changed or the slot is
            // empty.
            int colorChanged = ((((dirty & 896) ^ 384) <= 256 || !composer.e(color)) && (dirty & 384) != 256) ? 0 : changedFlag;
            Object drawBlock = composer.K();
            if (colorChanged != 0 || drawBlock == cw.a) {
                drawBlock = new h50(thickness, color);
                composer.f0(drawBlock);
            }
            bt.c(sizedModifier, (kr0) drawBlock, composer, 0);
        } else {
            composer.Q();
        }
        uf1 modifier2 = modifier;
        k32 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            // i50 restarts with the modifier and thickness actually used.
            endRestartGroup.d = new i50(modifier2, thickness, color, changed);
        }
    }

    public static final void renderLockedDrive(FinishWindowsState finishWindowsState, DriveHandler driveHandler, js0 composer, int changed) {
        finishWindowsState.getClass();
        composer.W(1527307023);
        // Bits 4 or 2 record whether finishWindowsState changed, and bits 32 or 16 whether
        // driveHandler changed.
        int dirty = (composer.f(finishWindowsState) ? 4 : 2) | changed | (composer.f(driveHandler) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 19) != 18)) {
            // A warning-tone locked chip and the locked status text are always shown. The unlock
            // button appears only when VolumeUtils2.lockedVolumeIndex returns an index.
            renderChips(new ElementBundle[]{new ElementBundle(R.string.chip_locked, ChipTone.Warn, false)}, composer, 0);
            renderStatusText(R.string.drive_locked, false, composer, 0, 2);
            Number volumeIndex = VolumeUtils2.lockedVolumeIndex(finishWindowsState);
            if (volumeIndex == null) {
                // The two branches use distinct V keys, which keeps each branch's remembered slots
                // apart.
                composer.V(-879837782);
                composer.p(false);
            } else {
                composer.V(-879837781);
                int intValue = volumeIndex.intValue();
                String stringResource = bd1.z(R.string.drive_unlock_volume, composer);
                // The click action is rebuilt when driveHandler, the state or the index changes,
                // so it never keeps an outdated volume index.
                boolean invalid = (dirty & 112) == 32 | (dirty & 14) == 4 | composer.d(intValue);
                Object onClick = composer.K();
                if (invalid || onClick == cw.a) {
                    onClick = new UnlockVolumeAction(intValue, 0, driveHandler, finishWindowsState);
                    composer.f0(onClick);
                }
                ComponentsKt.PrimaryActionButton(stringResource, (zq0) onClick, ln.o, null, false, composer, 0, 24);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        k32 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new DriveStatusBlock(finishWindowsState, driveHandler, changed, 0);
        }
    }

    public static final void renderStatusText(int textRes, boolean muted, js0 composer, int changed, int defaultMask) {
        composer.W(-1581393282);
        int dirty = changed | (composer.d(textRes) ? 4 : 2);
        // Bit 2 of defaultMask means muted was not supplied. Its slot is then marked 48, and muted
        // is forced to false inside the body.
        int mutedDefault = defaultMask & 2;
        if (mutedDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.g(muted) ? 32 : 16;
        }
        if (composer.N(dirty & 1, (dirty & 19) != 18)) {
            if (mutedDefault != 0) {
                muted = false;
            }
            FontHolder fontHolder = (FontHolder) composer.j(AppLocals.LocalAppTheme);
            String stringResource = bd1.z(textRes, composer);
            wn2 textStyle = ((gr2) composer.j(ir2.a)).k;
            // Muted text uses textMuted and other text uses textSecondary, both with style k from
            // the typography local.
            cn2.b(stringResource, null, muted ? fontHolder.textMuted : fontHolder.textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
        } else {
            composer.Q();
        }
        k32 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            // StatusBlock keeps the original defaultMask, so the default is applied again on
            // restart.
            endRestartGroup.d = new StatusBlock(textRes, changed, defaultMask, muted);
        }
    }

    public static final void renderPartitionEntries(List list, kr0 onUnlock, js0 composer, int changed) {
        list.getClass();
        composer.W(783285306);
        // Bits 4 or 2 track the list and bits 32 or 16 track onUnlock, compared through f and h
        // respectively.
        int dirty = changed | (composer.f(list) ? 4 : 2) | (composer.h(onUnlock) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 19) != 18)) {
            composer.V(1117905667);
            for (TextFieldConfig textFieldConfig : (List<TextFieldConfig>) list) {
                textFieldConfig.getClass();
                Integer partitionIndex = textFieldConfig.partitionIndex;
                VolumeContext volume = textFieldConfig.volume;
                int messageRes;
                // Message precedence: a present volume wins over encryptedApple, which wins over
                // appleMap. Only when none of these applies does kind decide, through ordinals 0
                // to 3.
                if (volume != null) {
                    messageRes = R.string.skipped_encrypted_locked;
                } else if (textFieldConfig.encryptedApple) {
                    messageRes = R.string.skipped_encrypted_apple;
                } else if (textFieldConfig.appleMap) {
                    messageRes = R.string.skipped_apple_map;
                } else {
                    int ordinal = textFieldConfig.kind.ordinal();
                    if (ordinal == 0) {
                        messageRes = R.string.skipped_unsupported;
                    } else if (ordinal == 1) {
                        messageRes = R.string.skipped_encrypted;
                    } else if (ordinal == 2) {
                        messageRes = R.string.skipped_read_failed;
                    } else if (ordinal == 3) {
                        messageRes = R.string.skipped_partition_table;
                    } else {
                        // An ordinal above 3 calls l2.l() and leaves the method at once.
                        l2.l();
                        return;
                    }
                }
                String stringResource = bd1.z(messageRes, composer);
                // The message is then prefixed by location. A null index leaves it bare, index 0
                // uses the whole-drive wording, and any other index uses the partition wording;
                // index 2, for example, formats skipped_partition with 2 and the message.
                if (partitionIndex == null) {
                    composer.V(-390073423);
                    composer.p(false);
                } else if (partitionIndex.intValue() == 0) {
                    composer.V(-390072801);
                    stringResource = bd1.A(R.string.skipped_whole_drive, new Object[]{stringResource}, composer);
                    composer.p(false);
                } else {
                    composer.V(-390070651);
                    stringResource = bd1.A(R.string.skipped_partition, new Object[]{partitionIndex, stringResource}, composer);
                    composer.p(false);
                }
                composer.V(-390062671);
                composer.p(false);
                wn2 textStyle = ((gr2) composer.j(ir2.a)).l;
                cn2.b(stringResource, null, ((FontHolder) composer.j(AppLocals.LocalAppTheme)).textMuted, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
                // An unlock button needs all three of a callback, a volume and an index. Its
                // action is remembered and rebuilt when the index or the callback changes.
                if (onUnlock != null && volume != null && partitionIndex != null) {
                    composer.V(-1047138118);
                    String unlockLabel = bd1.z(R.string.drive_unlock_volume, composer);
                    boolean callbackChanged = (dirty & 112) == 32;
                    boolean invalid = composer.f(partitionIndex) | callbackChanged;
                    Object onClick = composer.K();
                    if (invalid || onClick == cw.a) {
                        onClick = new SwitchTask(21, onUnlock, partitionIndex);
                        composer.f0(onClick);
                    }
                    ComponentsKt.SecondaryActionButton(unlockLabel, (zq0) onClick, ln.o, null, false, null, composer, 0, 56);
                    composer.p(false);
                    // continue skips the empty V group used for entries without a button, so each
                    // entry opens exactly one of the two groups.
                    continue;
                }
                composer.V(-1047014149);
                composer.p(false);
            }
            composer.p(false);
            zd2 sharedHolder = ae2.a;
            // Show the recovery message once if any entry is an unsupported, non-Apple partition.
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    composer.V(295735816);
                    break;
                }
                TextFieldConfig entry = (TextFieldConfig) it.next();
                if (entry.kind == SkipReason.UNSUPPORTED && !entry.appleMap) {
                    composer.V(1117918026);
                    z21.a(0, composer);
                    break;
                }
            }
            composer.p(false);
        } else {
            composer.Q();
        }
        k32 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ListBlock(list, onUnlock, changed, 0);
        }
    }

    public static final void renderUncleanState(DirtyFlag dirtyFlag, boolean fromMac, js0 composer, int changed) {
        dirtyFlag.getClass();
        composer.W(632405837);
        // Changes in the flag are tracked through its ordinal with bits 4 or 2, and fromMac with
        // bits 32 or 16.
        int dirty = changed | (composer.d(dirtyFlag.ordinal()) ? 4 : 2) | (composer.g(fromMac) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 19) != 18)) {
            FontHolder fontHolder = (FontHolder) composer.j(AppLocals.LocalAppTheme);
            String tag = VolumeUtils2.TAG;
            int ordinal = dirtyFlag.ordinal();
            // Ordinal 0 picks the mac or dirty wording according to fromMac, ordinal 1 the Linux
            // wording and ordinal 2 the hibernated wording. Any other ordinal calls l2.l() and
            // returns. The qv1 holds the title in f and the body in g.
            qv1 messages;
            if (ordinal == 0) {
                if (fromMac) {
                    Integer titleRes = R.string.drive_unclean_mac_title;
                    Integer bodyRes = R.string.drive_unclean_mac;
                    messages = new qv1(titleRes, bodyRes);
                } else {
                    Integer titleRes = R.string.drive_unclean_dirty_title;
                    Integer bodyRes = R.string.drive_unclean_dirty;
                    messages = new qv1(titleRes, bodyRes);
                }
            } else if (ordinal == 1) {
                Integer titleRes = R.string.drive_unclean_linux_title;
                Integer bodyRes = R.string.drive_unclean_linux;
                messages = new qv1(titleRes, bodyRes);
            } else if (ordinal == 2) {
                Integer titleRes = R.string.drive_unclean_hibernated_title;
                Integer bodyRes = R.string.drive_unclean_hibernated;
                messages = new qv1(titleRes, bodyRes);
            } else {
                l2.l();
                return;
            }
            int titleRes = ((Number) messages.f).intValue();
            int bodyRes = ((Number) messages.g).intValue();
            w62 shape = x62.a(8.0F);
            long background = fontHolder.warningBackground;
            rf1 baseModifier = rf1.a;
            // The box uses an 8.0 rounded shape filled with warningBackground and a 1.0 border of
            // warningBorder at 0.5 alpha, followed by padding of 14.0 and 12.0.
            uf1 boxModifier = fd1.W(bt.P(j53.n(baseModifier, background, shape), 1.0F, gt.b(0.5F, fontHolder.warningBorder), shape), 14.0F, 12.0F);
            c72 rowPolicy = b72.a(new ef(12.0F, new l2(4)), lt0.q, composer, 6);
            int hashCode = Long.hashCode(composer.T);
            PersistentCompositionLocalMap localMap = composer.l();
            uf1 materialized = bt.h0(composer, boxModifier);
            wv.c.getClass();
            composer.Y();
            boolean inserting = composer.S;
            pw nodeFactory = k51.U;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            i setMeasurePolicy = s62.n;
            qc2.D(setMeasurePolicy, composer, rowPolicy);
            i setLocalMap = s62.m;
            qc2.D(setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            i setKeyHash = s62.o;
            qc2.D(setKeyHash, composer, keyHash);
            qc2.y(composer);
            i setModifier = s62.l;
            qc2.D(setModifier, composer, materialized);
            ky0 warningIcon = ln.k;
            long iconTint = fontHolder.warningIcon;
            // The warning icon is 20.0 square with 1.0 padding applied through fd1.Z, tinted with
            // warningIcon.
            gy0.a(warningIcon, null, je2.f(fd1.Z(baseModifier, 0.0F, 1.0F, 0.0F, 0.0F, 13), 20.0F), iconTint, composer, 432, 0);
            // A nested column with 6.0 spacing holds the title and then the body. It reuses the
            // row's node factory and setters.
            zt columnPolicy = xt.a(new ef(6.0F, new l2(4)), lt0.t, composer, 6);
            int hashCode2 = Long.hashCode(composer.T);
            PersistentCompositionLocalMap localMap2 = composer.l();
            uf1 materialized2 = bt.h0(composer, baseModifier);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            qc2.D(setMeasurePolicy, composer, columnPolicy);
            qc2.D(setLocalMap, composer, localMap2);
            sl0.t(hashCode2, composer, setKeyHash, composer);
            qc2.D(setModifier, composer, materialized2);
            String title = bd1.z(titleRes, composer);
            ProvidableCompositionLocal typographyLocal = ir2.a;
            wn2 titleStyle = ((gr2) composer.j(typographyLocal)).i;
            cn2.b(title, null, fontHolder.warningTitle, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
            String body = bd1.z(bodyRes, composer);
            wn2 bodyStyle = ((gr2) composer.j(typographyLocal)).l;
            cn2.b(body, null, fontHolder.warningText, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
            // The first p(true) closes the column and the second closes the row, matching the two
            // Y calls.
            composer.p(true);
            composer.p(true);
        } else {
            composer.Q();
        }
        k32 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ChangeBlock(dirtyFlag, fromMac, changed, 2);
        }
    }

    public static final float minScaleRatio(long sourceSize, long targetSize) {
        // Each size packs two floats into a long, the first in the high 32 bits and the second in
        // the low 32. The smaller of the two target-to-source ratios is returned; source 100 by 50
        // and target 200 by 200 give min(2, 4) = 2. A zero source component yields infinity or
        // NaN.
        return Math.min(Float.intBitsToFloat((int) (targetSize >> 32)) / Float.intBitsToFloat((int) (sourceSize >> 32)), Float.intBitsToFloat((int) (targetSize & 4294967295L)) / Float.intBitsToFloat((int) (sourceSize & 4294967295L)));
    }

    public static final void checkIndexBounds(int index, int size) {
        // Valid indexes run from 0 to size - 1. With size 3, both 3 and -1 go to l2.t with a
        // message naming the index and the size.
        if (index < 0 || index >= size) {
            l2.t(sl0.i("index (", index, ") is out of bound of [0, ", size, ")"));
        }
    }

    public static void addSuppressedSafe(Throwable exception, Throwable suppressed) {
        try {
            boolean canAddSuppressed;
            // A throwable is never added to itself, since Throwable.addSuppressed rejects
            // self-suppression.
            exception.getClass();
            suppressed.getClass();
            if (exception != suppressed) {
                // When u21.a is null or at least 19, addSuppressed is called directly. Below that,
                // the kz1.a Method is invoked by reflection if it is present; otherwise nothing
                // happens.
                Integer apiVersion = u21.a;
                if (apiVersion != null) {
                    canAddSuppressed = apiVersion.intValue() >= 19;
                } else {
                    canAddSuppressed = true;
                }
                if (canAddSuppressed) {
                    exception.addSuppressed(suppressed);
                    return;
                }
                Method method = kz1.a;
                if (method != null) {
                    method.invoke(exception, suppressed);
                }
            }
        } catch (Throwable undeclared) {
            // Reflection failures are rethrown unchanged through sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    public static final boolean tryCommitRecord(pg2 recordState, int expectedModification, q0 list, boolean structural) {
        boolean committed;
        synchronized (LOCK) {
            // This is a compare-and-set under LOCK. The list is stored only if d still equals the
            // count the caller read; d then rises by one, and e rises only for structural changes.
            // Example: expected 5 with d at 5 stores the list and sets d to 6, and a second caller
            // still expecting 5 gets false.
            int modification = recordState.d;
            if (modification == expectedModification) {
                recordState.c = list;
                if (structural) {
                    recordState.e++;
                }
                recordState.d = modification + 1;
                committed = true;
            } else {
                committed = false;
            }
        }
        return committed;
    }

    public static long readUInt32BigEndian(int offset, byte[] bytes) {
        // Reads a big-endian 32-bit word at an absolute offset as unsigned, so bytes ff ff ff ff
        // give 4294967295 instead of -1. An offset beyond length - 4 throws.
        bytes.getClass();
        return ((long) bigEndianBuffer(bytes).getInt(offset)) & 4294967295L;
    }

    public static ByteBuffer bigEndianBuffer(byte[] bytes) {
        // The buffer shares the array, so reads and writes go straight to bytes. The position
        // stays at 0 because only absolute get and put are used.
        return ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN);
    }

    // Decodes the bytes, leaving out one trailing NUL terminator.
    public static String decodeString(byte[] bytes, int offset, int length) {
        // Only the last byte is checked. "AB" followed by two zero bytes with length 4 decodes
        // three bytes and keeps one zero. A length of 0 skips the check and yields an empty
        // string.
        bytes.getClass();
        if (length > 0 && bytes[(offset + length) - 1] == 0) {
            length--;
        }
        return new String(bytes, offset, length, nr.a);
    }

    public static final void checkScrollConstraints(long constraints, ju1 orientation) {
        // The vertical orientation requires a finite maximum height from gx.g. Any other
        // orientation requires a finite width from gx.h, where Integer.MAX_VALUE means unbounded.
        if (orientation == ju1.Vertical) {
            if (gx.g(constraints) == Integer.MAX_VALUE) {
                a01.c("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
            }
        } else if (gx.h(constraints) == Integer.MAX_VALUE) {
            a01.c("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
        }
    }

    // Rolling 32-bit checksum over all bytes, returned bitwise inverted as an unsigned value.
    public static long computeChecksum(byte[] bytes) {
        // Example: the single byte 1 gives sum 1, returned as 4294967294. Bytes 1 then 2 give (1 +
        // 2) ^ 256 = 259, returned as 4294967036. An empty array returns 4294967295, and overflow
        // wraps in int arithmetic.
        int sum = 0;
        for (byte b : bytes) {
            sum = (sum + (b & 255)) ^ (sum << 8);
        }
        return ((long) (~sum)) & 4294967295L;
    }

    public static iu combineRequirements(kr0... selectors) {
        // At least one selector is required. An empty call goes to k91.j with "Failed
        // requirement.", and null is returned if that call returns.
        if (selectors.length > 0) {
            return new iu(0, selectors);
        }
        k91.j("Failed requirement.");
        return null;
    }

    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        // Null sorts before any value and two nulls compare equal; otherwise the first value's
        // compareTo decides.
        if (comparable == null) {
            return comparable2 == null ? 0 : -1;
        } else if (comparable2 == null) {
            return 1;
        } else {
            return comparable.compareTo(comparable2);
        }
    }

    public static final String identityHashHex(Object obj) {
        // Uses the identity hash, so an overridden hashCode does not change the output.
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static final pg2 currentRecord(kf2 recordHolder) {
        // Reads through bf2.t with both state and holder, whereas currentRecordCount and
        // awaitRecordResult use bf2.h on the state alone.
        pg2 recordState = recordHolder.f;
        recordState.getClass();
        return (pg2) bf2.t(recordState, recordHolder);
    }

    public static final int currentRecordCount(kf2 recordHolder) {
        pg2 recordState = recordHolder.f;
        recordState.getClass();
        // e counts only structural commits from tryCommitRecord, not every modification.
        return ((pg2) bf2.h(recordState)).e;
    }

    // Reads a GUID whose first three fields are little-endian and the last eight bytes big-endian.
    public static UUID readUuidLittleEndian(int offset, byte[] bytes) {
        // Wrapping with an offset sets the position to offset, so the relative reads take the 16
        // bytes from there. Example: bytes 00 to 0f yield 03020100-0504-0706-0809-0a0b0c0d0e0f.
        ByteBuffer buffer = ByteBuffer.wrap(bytes, offset, 16).order(ByteOrder.LITTLE_ENDIAN);
        long timeLow = ((long) buffer.getInt()) & 4294967295L;
        long timeMid = ((long) buffer.getShort()) & 65535L;
        long timeHigh = 65535L & ((long) buffer.getShort());
        buffer.order(ByteOrder.BIG_ENDIAN);
        // The last eight bytes are read big-endian and become the low 64 bits.
        return new UUID((timeLow << 32) | (timeMid << 16) | timeHigh, buffer.getLong());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable, checked or not, leaves
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...) to
        // end a path.
        throw (T) thrown;
    }

    /** The divider (renderBackgroundOverlay) under the name ComposeComponents calls it. */
    public static final void drawProgressIndicator(uf1 modifier, float thickness, long color, js0 composer, int changed) {
        renderBackgroundOverlay(modifier, thickness, color, composer, changed);
    }

    /** The empty modifier (Modifier) under the name ScreenLambda reads. */
    public static final ChainableModifier DefaultModifier = IdentityModifier.INSTANCE;

    /** Modifier.then: modifier followed by other. */
    public static <T> T then(uf1 modifier, uf1 other) {
        return SizeModifiers.then(modifier, (ChainableModifier) other);
    }

    /** HorizontalDivider(modifier, thickness, color) (z00.f): thickness 0 takes the default. */
    public static void divider(uf1 modifier, float thickness, long color, Composer composer, int changed) {
        z00.f(modifier, thickness, color, composer, changed);
    }
}
