/*
 * Describes which filesystem types a policy reads, writes for free, writes only when paid, and
 * converts to, and answers whether a conversion is allowed. The constructor fails through
 * Preconditions.failRequirement when at.K0 of the free and paid write sets is not empty, or when
 * reads lacks any type in the set qc2.w builds from both write sets. defaultPolicy is built once
 * in the static block.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FsPolicy extends lq0 {
    public final Set reads;
    public final Set freeWrites;
    public final Set paidWrites;
    public final List converts;
    /** The names the drive code reads the same sets under: reads, free writes, paid writes. */
    public final Set supportedTypes;
    /** The read types again, as the unlock task passes them to VolumeDetector.detect. */
    public final Set settings;
    public final Set writableTypes;
    public final Set extraWritableTypes;
    /** The paid write types, as the mount registry's id set. */
    public final Set ids;
    public static final Set appleFormats;

    public static final FsPolicy defaultPolicy;

    public FsPolicy(Set reads, Set freeWrites, Set paidWrites, List converts) {
        super(converts);
        this.reads = reads;
        this.freeWrites = freeWrites;
        this.paidWrites = paidWrites;
        this.converts = converts;
        this.supportedTypes = reads;
        this.settings = reads;
        this.writableTypes = freeWrites;
        this.extraWritableTypes = paidWrites;
        this.ids = paidWrites;
        Iterable freeIter = freeWrites;
        Iterable paidIter = paidWrites;
        if (!(at.K0(freeIter, paidIter).isEmpty())) {
            String msg = "a write is free or paid, not both";
            Preconditions.failRequirement(msg);
            throw null;
        } else if (!reads.containsAll(qc2.w(freeWrites, paidIter))) {
            String msg = "a write the policy does not read";
            Preconditions.failRequirement(msg);
            throw null;
        }
        // Calling getClass on each element throws NullPointerException for a null entry, and the
        // cast throws ClassCastException for an element that is not an FsType.
        LinkedHashSet writes = qc2.w(freeWrites, paidIter);
        if (!writes.isEmpty()) {
            Iterator iterator = writes.iterator();
            // Null check on every writable type
            while (iterator.hasNext()) {
                ((FsType) iterator.next()).getClass();
            }
        }
    }

    /**
     * format must be listed in converts; a format whose key is among the paid writes then passes
     * only when allowPaid is true, while other listed formats always pass.
     */
    public final boolean canConvert(ConvertMode format, boolean allowPaid) {
        return converts.contains(format) && (allowPaid || !paidWrites.contains(format.key));
    }

    /** canConvert under its letter name (the unlock dialog's feature points). */
    @Override
    public final boolean a(ConvertMode format, boolean allowPaid) {
        return canConvert(format, allowPaid);
    }

    /** canConvert under the name the drive cache uses. */
    public final boolean allows(ConvertMode format, boolean allowPaid) {
        return canConvert(format, allowPaid);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FsPolicy) {
                FsPolicy fsPolicy = (FsPolicy) o;
                return reads.equals(fsPolicy.reads) && freeWrites.equals(fsPolicy.freeWrites) && paidWrites.equals(fsPolicy.paidWrites) && converts.equals(fsPolicy.converts);
            } else return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return (((((reads.hashCode() * 31) + freeWrites.hashCode()) * 31) + paidWrites.hashCode()) * 31) + converts.hashCode();
    }

    @Override
    public String toString() {
        return "FsPolicy(reads=" + reads + ", freeWrites=" + freeWrites + ", paidWrites=" + paidWrites + ", converts=" + converts + ')';
    }

    static {
        appleFormats = qf.b1(new FsType[]{FsType.HFS_PLUS, FsType.HFSX, FsType.APFS});
        qf.b1(new FsType[]{FsType.EXT4, FsType.EXT3, FsType.EXT2});
        Set readable = qc2.t(at.h1(FsType.entries), (Iterable) appleFormats);
        Set freeWrites = qf.b1(new FsType[]{FsType.EXFAT, FsType.FAT32, FsType.FAT16, FsType.FAT12});
        // The default reads the set qc2.t builds from every FsType entry and appleFormats, writes
        // the FAT and exFAT types for free, lists NTFS as paid through qc2.E, and converts to
        // exFAT and NTFS.
        defaultPolicy = new FsPolicy(readable, freeWrites, qc2.E(FsType.NTFS), bt.f0(new ConvertMode[]{ConvertMode.EXFAT, ConvertMode.NTFS}));
    }
}
