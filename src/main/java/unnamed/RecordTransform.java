/*
 * Edits an NTFS file record in place. The mode is chosen by which constructor is used. Mode 0
 * replaces the contents of the unnamed type-128 attribute with source, if the record has room.
 * Mode 1 parses source as an entry list, drops the entries whose positions are in indexes, and
 * stores the rest as the unnamed resident type-32 attribute's value. Both modes stamp times from
 * offset, and apply returns Unit on success or null on failure.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RecordTransform implements Transform {

    public final byte[] source;

    public final long offset;

    public final List indexes;

    public final int mode;

    public RecordTransform(byte[] source, NtfsWriter ntfsWriter, long offset, List indexes) {

        this.mode = 0;

        this.source = source;

        this.offset = offset;

        this.indexes = indexes;

    }

    public RecordTransform(byte[] source, List indexes, NtfsWriter ntfsWriter, long offset) {

        this.mode = 1;

        this.source = source;

        this.indexes = indexes;

        this.offset = offset;

    }

    @Override
    public final Object apply(Object o) {

        int mode = this.mode;

		Unit unit = Unit.INSTANCE;

		long offset = this.offset;

		List indexes = this.indexes;

		byte[] source = this.source;

		byte[] record = (byte[]) o;

        switch (mode) {

        	case 0: {

					record.getClass();

					RunSpan runSpan = EqualityPolicy.findAttribute(record, 128, "");

					// The growth is the new length minus the current span size. For example, 200
					// new bytes over a 120-byte span need 80 bytes of free record space.
					if (source.length - runSpan.size <= EqualityPolicy.getFreeRecordSpace(record)) {

					 	EqualityPolicy.writeAttributeWithId(record, runSpan, source);

					 	NtfsWriter.setRecordTimes(offset, record);

					} else {

						// Reports the failure with the count of indexes as the number of runs that
						// do not fit.
						Preconditions.failState(Strings.joinInt(indexes.size(), "the file's record has no room for ", " runs"));

						unit = null;

					}

					return unit;

			}

			default: {

					record.getClass();

					RunSpan runSpan = EqualityPolicy.getResidentAttribute(record, 32, "");


                	source.getClass();

                	IntRange range;

                	// Keeps the entry positions in 0..size-1 that are not in indexes, in order.
                	// For example, 4 entries with indexes [1,3] keep 0 and 2.
                	int size = NumberUtils.parseAttributeList(source).size();

                	range = IntRanges.until(0, size);

                	ArrayList kept = new ArrayList<>();

                	Iterator iterator = range.iterator();

                	while (true) {

                		IntIterator intIterator = (IntIterator) iterator;

                		if (!intIterator.hasMore) {

                			break;

						}

						Object next = intIterator.next();

						if (!indexes.contains(((Number) next).intValue())) {

							kept.add(next);

						}

					}

                    Iterator iterator2 = kept.iterator();

                    int value;

                    byte[] newValue;

                    newValue = new byte[0];

                    while (iterator2.hasNext()) {

                    	value = ((Number) iterator2.next()).intValue();

                    	// Entry k occupies [sumEntryLengths(k), sumEntryLengths(k+1)) of source,
                    	// and kept entries are appended in order.
                    	newValue = ArrayUtils.concat(newValue, ArrayUtils.copyOfRange(source, NumberUtils.sumEntryLengths(value, source), NumberUtils.sumEntryLengths(value + 1, source)));

					}

                 	EqualityPolicy.replaceResidentValue(record, runSpan, newValue);

                 	NtfsWriter.setRecordTimes(offset, record);

                 	return unit;

			}

		}

    }

}
