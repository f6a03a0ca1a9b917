/*
 * A two-argument function over a fixed byte array, with its behaviour chosen by mode. Modes 0 and
 * 2 return the array itself or a new buffer of the requested length, and modes 1 and 3 copy a
 * slice at an offset. Mode 4 compares a (bytes, offset) pair against the array at offset 0 through
 * three selectors. Any other mode compares an entry in bytes against the entry held in data, key
 * by key.
 */
package unnamed;

public final class DataBlockFunction implements Action2 {

    public final int mode;
    public final byte[] data;

    public DataBlockFunction(final int mode, final byte[] data) {
        this.mode = mode;
        this.data = data;
    }

    @Override
    public final Object invoke(final Object first, final Object second) {
        final int mode = this.mode;
        final byte[] data = this.data;

        switch (mode) {
            case 0: {
                final int length = (Integer) second;

                // The stored array is reused only when its length matches; otherwise a new
                // zero-filled array is returned and data is left untouched. With 16-byte data,
                // length 16 returns data itself and length 8 returns a new 8-byte array.
                return length != data.length ? new byte[length] : data;
            }
            case 1: {
                final long offset = (Long) first;
                final int length = (Integer) second;
                // The long offset is narrowed to int before slicing, so offset 4 with length 8
                // copies bytes 4 through 11.
                final int start = (int) offset;

                return ArrayUtils.copyOfRange(data, start, length + start);
            }
            case 2: {
                final int length = (Integer) second;

                return length != data.length ? new byte[length] : data;
            }
            case 3: {
                final long offset = (Long) first;
                final int length = (Integer) second;
                final int start = (int) offset;

                return ArrayUtils.copyOfRange(data, start, length + start);
            }
            case 4: {
                final byte[] bytes = (byte[]) first;
                final Integer offset = (Integer) second;
                final Pair left = new Pair(bytes, offset);
                int result = 0;
                final Integer zero = 0;
                final Pair right = new Pair(data, zero);
                final Transform[] selectors = {
                    new PairFieldSelector(15, (byte) 0),
                    new PairFieldSelector(16, (byte) 0),
                    new PairFieldSelector(17, (byte) 0)
                };

                // The selectors are tried in order and the first non-zero comparison decides; if
                // all three tie, the result stays 0.
                for (int index = 0; index < 3; index++) {
                    final Transform selector = selectors[index];
                    final int comparison = ForgeUtils.compareValues(
                        (Comparable) selector.invoke(left),
                        (Comparable) selector.invoke(right)
                    );

                    if (comparison != 0) {
                        result = comparison;
                        break;
                    }
                }

                return result;
            }
            default: {
                final byte[] bytes = (byte[]) first;
                final int offset = (Integer) second;
                // The entry in bytes starts at offset, while the one in data starts at 0, so only
                // the bytes reads add offset. The keys are the int at +4 first, then the name at
                // +12, then the int at +8 as the last tie-break.
                final int firstComparison = Objects2.compare(UiUtils.readInt(offset + 4, bytes), UiUtils.readInt(4, data));
                Integer boxedFirst = firstComparison;
                Integer nameResult = null;

                // A zero result becomes null, meaning no decision yet, and that sends control on
                // to the name comparison.
                if (firstComparison == 0) {
                    boxedFirst = null;
                }

                int result;

                if (boxedFirst != null) {
                    result = boxedFirst;
                } else {
                    final HexRangeSet table = NtfsNameUtils.caseFoldChars;
                    final int nameComparison = NtfsNameUtils.compare(
                        VolumeHelper.readName(offset + 12, bytes),
                        VolumeHelper.readName(12, data),
                        true
                    );
                    final Integer boxedName = nameComparison;

                    if (nameComparison != 0) {
                        nameResult = boxedName;
                    }

                    // A non-zero name comparison decides the order; only when the names tie are
                    // the ints at +8 compared.
                    result = nameResult != null
                        ? nameResult.intValue()
                        : Objects2.compare(UiUtils.readInt(offset + 8, bytes), UiUtils.readInt(8, data));
                }

                return result;
            }
        }
    }

};
