/*
 * Tracks free and used units in a free-space bitmap, one bit per unit, with the least significant
 * bit of each byte first. isSet and nextFree read the bits. setRange marks a range used or free
 * and records every byte it touches in changedBytes. findFreeRuns plans a set of free runs
 * covering a requested length, favouring a given start. noSpaceError explains a failed plan by
 * counting free bits.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public final class FreeSpaceBitmap {

    public final BitmapOwner owner;
    public final byte[] bitmap;
    /**
     * findFreeRuns, nextFree and setRange stay below bitCount, so bits after it in the last byte
     * are never scanned or changed.
     */
    public final long bitCount;
    /** Indices of the bytes changed by {@link #setRange}. */
    public final TreeSet changedBytes;

    public FreeSpaceBitmap(BitmapOwner owner, byte[] bitmap, long bitCount) {
        this.owner = owner;
        this.bitmap = bitmap;
        this.bitCount = bitCount;
        // Starts empty, and as a TreeSet it keeps each changed byte index once, in ascending
        // order.
        changedBytes = qc2.H(new Integer[0]);
        // The product is computed as a long so a large array cannot overflow int, and a bitmap
        // holding fewer than bitCount bits makes the constructor throw.
        if (bitmap.length * 8L < bitCount) {
            k91.o(sl0.p("bitmap of ", bitmap.length, " bytes for ", bitCount), " bits");
            throw null;
        }
    }

    /**
     * Finds free runs covering {@code length} bits, preferring the run at {@code start}.
     * Returns a list of (start, length) pairs, or null when no fitting set of at most
     * {@code maxPieces} runs exists.
     */
    public final List findFreeRuns(int maxPieces, long length, long start) {
        long bitCount = this.bitCount;
        long freeAtStart = 0L;
        // A negative start means no preferred position: freeAtStart stays 0 and only the scan from
        // bit 0 below is used.
        if (start >= 0L) {
            // Counts consecutive free bits from start, stopping at length, at bitCount or at the
            // first used bit.
            for (; freeAtStart < length; freeAtStart += 1L) {
                long bit = start + freeAtStart;
                if (bit >= bitCount || isSet(bit)) {
                    break;
                }
            }
        }
        if (freeAtStart == length) {
            return bt.e0(new qv1(start, length));
        }
        List pieces;
        if (freeAtStart > 0L) {
            pieces = bt.e0(new qv1(start, freeAtStart));
        } else {
            pieces = ac0.f;
        }
        // Example: length 10, start 4, bits 4 to 6 free and bit 7 used gives freeAtStart 3, pieces
        // [(4,3)] and remaining 7.
        long remaining = length - freeAtStart;
        ArrayList candidates = new ArrayList<>();
        long runEnd = 0L;
        // Walks every maximal free run in ascending order: nextFree finds its first bit, the inner
        // loop pushes runEnd to the next used bit or to bitCount, and the next search resumes at
        // runEnd.
        while (true) {
            Long runStart = nextFree(runEnd);
            if (runStart == null) {
                break;
            }
            long runStartValue = runStart;
            for (runEnd = runStartValue + 1L; runEnd < bitCount && !isSet(runEnd); runEnd += 1L) {}
            List runs;
            // Example: a free run 2 to 6 with start 4 and freeAtStart 3 (runEnd 7) splits into
            // (2,2) and (7,0), and the zero-length part is dropped by the filter below.
            if (freeAtStart > 0L && runStartValue <= start && start < runEnd) {
                // leave out the part already taken at the preferred start
                qv1[] parts = new qv1[2];
                parts[0] = new qv1(runStart, start - runStartValue);
                parts[1] = new qv1(start + freeAtStart, runEnd - start - freeAtStart);
                Iterable iterable = bt.f0(parts);
                ArrayList nonEmpty = new ArrayList<>();
                runs = nonEmpty;
                for (Object part : iterable) {
                    if (((Number) ((qv1) part).g).longValue() > 0L) {
                        nonEmpty.add(part);
                    }
                }
            } else {
                runs = bt.e0(new qv1(runStart, runEnd - runStartValue));
            }
            Iterator iterator = runs.iterator();
            qv1 fitting = null;
            // The first run long enough for all of remaining wins, so the result then holds at
            // most the start piece plus one run.
            while (iterator.hasNext()) {
                qv1 run = (qv1) iterator.next();
                if (((Number) run.g).longValue() >= remaining) {
                    fitting = run;
                    break;
                }
            }
            if (fitting != null && pieces.size() < maxPieces) {
                Object fittingStart = fitting.f;
                return at.U0(pieces, new qv1(fittingStart, remaining));
            }
            // Runs that are too short are kept in address order for the piecemeal fill below.
            ft.z0(candidates, runs);
        }
        // Fills from the start piece, then from the candidates in ascending address order, each
        // giving min(its length, remaining). Example: remaining 7, candidate lengths 2, 4 and 5,
        // and maxPieces 3 give [(4,3), 2 bits, 4 bits], leaving 1, so the result is null.
        ArrayList result = new ArrayList<>(pieces);
        int size = candidates.size();
        int index = 0;
        while (index < size) {
            qv1 run = (qv1) candidates.get(index);
            index++;
            long candidateStart = ((Number) run.f).longValue();
            long candidateLength = ((Number) run.g).longValue();
            // The start piece counts toward maxPieces.
            if (remaining == 0L || result.size() == maxPieces) {
                break;
            }
            long taken = Math.min(candidateLength, remaining);
            result.add(new qv1(candidateStart, taken));
            remaining -= taken;
        }
        if (remaining == 0L) {
            return result;
        }
        return null;
    }

    /** Returns the first free bit at or after {@code from}, or null if there is none. */
    public final Long nextFree(long from) {
        long step;
        // On a byte boundary, a 0xFF byte is skipped whole by the step of 8; otherwise the bit is
        // tested and the step drops to 1. Example: from 0, with byte 0 equal to 0xFF and byte 1
        // equal to 0x01, checks 0, then 8 (used), then 9, and returns 9.
        for (; from < bitCount; from += step) {
            step = 8L;
            if (from % 8L == 0L) {
                int index = (int) (from / 8L);
                // a full byte has no free bit
                if (bitmap[index] == -1) {
                    continue;
                }
            }
            if (!isSet(from)) {
                return from;
            }
            step = 1L;
        }
        return null;
    }

    public final boolean isSet(long bit) {
        int index = (int) (bit / 8L);
        // Bit n is bit n%8 of byte n/8, so bit 13 is byte 1, mask 0x20; there is no bitCount check
        // here, so the caller must pass an index inside the array.
        return ((bitmap[index] & 0xff) >> (int) (bit % 8L) & 1) != 0;
    }

    public final void setRange(long start, long count, boolean used) {
        try {
            long bitCount = this.bitCount;
            // Comparing with bitCount - count instead of adding keeps start + count from
            // overflowing; negative start or count is rejected as well.
            if (start < 0L || count < 0L || start > bitCount - count) {
                String message = t31.q(start, "bits ", "+").append(count).append(" past ").append(bitCount).toString();
                throw new ReadFailureException(message);
            }
            long end = count + start;
            for (; start < end; start += 1L) {
                int index = (int) (start / 8L);
                int mask = 1 << (int) (start % 8L);
                byte[] bitmap = this.bitmap;
                byte current = bitmap[index];
                // Sets or clears only the target bit and leaves the other seven unchanged.
                bitmap[index] = (byte) (used ? mask | current : ~mask & current);
                // Records the index even when the bit already had the requested value; start 6
                // with count 4 records bytes 0 and 1.
                changedBytes.add(index);
            }
        } catch (Throwable thrown) {
            // Any failure, including the ReadFailureException above, is rethrown as it is, without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    public final ReadFailureException noSpaceError(long needed, String what) {
        long found = 0L;
        Long next = nextFree(0L);
        // Counts free bits one nextFree call at a time and stops once needed have been found. When
        // there are enough free bits in total, the failure comes from fragmentation, which selects
        // the second message.
        for (; next != null && found < needed; found += 1L, next = nextFree(next + 1L)) {}
        return new ReadFailureException((found < needed ? "not enough free space for " : "the free space is in too many pieces for ").concat(what));
    }

    /**
     * The unchecked cast to T lets a checked Throwable pass without a throws clause, and the
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** findFreeRuns under the name the file writer uses. */
    public final List allocate(int maxPieces, long length, long start) {
        return findFreeRuns(maxPieces, length, start);
    }

    /** findFreeRuns under the name the index writer uses. */
    public final List findRange(int maxPieces, long length, long start) {
        return findFreeRuns(maxPieces, length, start);
    }

    /** noSpaceError under the name the index writer uses. */
    public final ReadFailureException allocationFailure(long needed, String what) {
        return noSpaceError(needed, what);
    }

    /** noSpaceError under the name the file writer uses. */
    public final ReadFailureException outOfSpace(long needed, String what) {
        return noSpaceError(needed, what);
    }
}
