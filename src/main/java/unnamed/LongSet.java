/*
 * Holds an immutable set of longs as a 128-bit window plus a sorted overflow array. lowerWord
 * marks base to base + 63, upperWord marks base + 64 to base + 127, and extraValues lists the
 * members below base in ascending order. Every operation returns a new LongSet or this and never
 * changes an existing one, so instances can be shared. add slides the window upward when a value
 * reaches base + 128 or beyond, pushing bits that fall below it into extraValues. or and
 * difference combine two sets word by word when their layouts match, and otherwise replay single
 * add or remove calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class LongSet implements Iterable<Long>, CollectionMarker {
    /**
     * or and difference compare against this by identity and return early.
     */
    public static final LongSet EMPTY = new LongSet(0, 0, 0, null);
    public final long upperWord;
    public final long lowerWord;
    /**
     * Always a multiple of 64 when chosen by add, because add rounds every new base down to a
     * multiple of 64.
     */
    public final long base;
    public final long[] extraValues;

    public LongSet(long setUpper, long setLower, long setBase, long[] extraArray) {
        this.upperWord = setUpper;
        this.lowerWord = setLower;
        this.base = setBase;
        this.extraValues = extraArray;
    }

    public final LongSet or(LongSet secondSet) {
        LongSet result = this;
        if (secondSet == EMPTY) {
            return this;
        }
        if (this == EMPTY) {
            return secondSet;
        }
        long secondBase = secondSet.base;
        long range2 = secondSet.base;
        long[] otherExtraValues = secondSet.extraValues;
        // secondHigh holds the other set's lowerWord and secondLow its upperWord; each is ORed
        // with this set's matching word.
        long secondHigh = secondSet.lowerWord;
        long secondLow = secondSet.upperWord;
        long range1 = this.base;
        long ownLower = this.lowerWord;
        long ownUpper = this.upperWord;
        // The word-wise shortcut needs the same base and the very same extraValues array, or both
        // null; equal contents held in different arrays take the slow path.
        if (!(secondBase != range1 || otherExtraValues != this.extraValues)) {
            return new LongSet(ownUpper | secondLow, ownLower | secondHigh, range1, this.extraValues);
        }
        int bitPos = 0;
        long[] ownExtraValues = this.extraValues;
        // Without values below the base, this set's bits are added to the other set
        if (ownExtraValues == null) {
            LongSet merged;
            if (ownExtraValues != null) {
                merged = secondSet;
                for (int k = 0; k < ownExtraValues.length; k++) {
                    merged = merged.add(ownExtraValues[k]);
                }
            } else {
                merged = secondSet;
            }
            // Each set bit i is re-added as base + i from lowerWord and as base + 64 + i from
            // upperWord, and any of these adds may slide the merged set's window.
            long ownBase = this.base;
            if (ownLower != 0) {
                for (int i = 0; i < 64; i++) {
                    if ((ownLower & (1L << i)) != 0) {
                        merged = merged.add(i + ownBase);
                    }
                }
            }
            if (ownUpper != 0) {
                for (; bitPos < 64; bitPos++) {
                    if ((ownUpper & (1L << bitPos)) != 0) {
                        merged = merged.add(bitPos + ownBase + 64L);
                    }
                }
            }
            return merged;
        }
        // When this set has extras of its own, it keeps its layout and takes in the other set's
        // extras and bits one add at a time.
        if (otherExtraValues != null) {
            for (long value : otherExtraValues) {
                result = result.add(value);
            }
        }
        if (secondHigh != 0) {
            for (int i = 0; i < 64; i++) {
                if ((secondHigh & (1L << i)) != 0) {
                    result = result.add(i + range2);
                }
            }
        }
        if (secondLow != 0) {
            for (; bitPos < 64; bitPos++) {
                if ((secondLow & (1L << bitPos)) != 0) {
                    result = result.add(bitPos + range2 + 64L);
                }
            }
        }
        return result;
    }

    @Override
    public final Iterator<Long> iterator() {
        return LongArrays.sequenceIterator(new LongSetIterator(this, null));
    }

    /**
     * Returns this unchanged when value is already present.
     */
    public final LongSet add(long value) {
        long range2 = value - this.base;
        if (Objects2.compare(range2, 0) >= 0 && Objects2.compare(range2, 64) < 0) {
            int offset = (int) range2;
            if ((this.lowerWord & (1L << offset)) == 0) {
                return new LongSet(this.upperWord, this.lowerWord | (1L << offset), this.base, this.extraValues);
            }
        } else if (Objects2.compare(range2, 64) >= 0 && Objects2.compare(range2, 128) < 0) {
            int offset2 = ((int) range2) - 64;
            if ((this.upperWord & (1L << offset2)) == 0) {
                return new LongSet((1L << offset2) | this.upperWord, this.lowerWord, this.base, this.extraValues);
            }
        } else if (Objects2.compare(range2, 128) >= 0) {
            if (!contains(value)) {
                // Shift the window up, moving bits that fall below it into the extra values
                long newBase = 64 * ((value + 1) / 64);
                // value + 1 overflows only for Long.MAX_VALUE; the replacement base places that
                // value at base + 127, the window's top bit.
                if (Objects2.compare(newBase, 0) < 0) {
                    newBase = 9223372036854775680L;
                }
                LongSetBuilder builder = null;
                long currentLower = lowerWord;
                long currentUpper = upperWord;
                long iterBase = base;
                while (true) {
                    // If the shifted window already reaches newBase, the words still held stay in
                    // the window and newBase takes that base.
                    if (Objects2.compare(iterBase, newBase) >= 0) {
                        newBase = iterBase;
                        break;
                    }
                    if (currentLower != 0) {
                        if (builder == null) {
                            builder = new LongSetBuilder(this.extraValues);
                        }
                        // Bits leaving the window are appended in ascending order. Each one lies
                        // above every earlier extra value, since those are all below the old base,
                        // so the array stays sorted for binarySearch.
                        for (int i = 0; i < 64; i++) {
                            if ((currentLower & (1L << i)) != 0) {
                                ((GrowableLongList) builder.values).add(((long) i) + iterBase);
                            }
                        }
                    }
                    // Once no upper word remains, every bit has moved out and the new window
                    // starts empty.
                    if (currentUpper == 0) {
                        currentLower = 0;
                        break;
                    }
                    iterBase += 64;
                    currentLower = currentUpper;
                    currentUpper = 0;
                }

                long[] newExtraValues;
                if (builder != null) {
                    GrowableLongList list = (GrowableLongList) builder.values;
                    int size = list.size;
                    if (size == 0) {
                        newExtraValues = null;
                    } else {
                        newExtraValues = new long[size];
                        long[] items = list.items;
                        for (int i = 0; i < size; i++) {
                            newExtraValues[i] = items[i];
                        }
                    }
                    // An empty builder leaves the existing extras in place.
                    if (newExtraValues == null) {
                        newExtraValues = this.extraValues;
                    }
                } else {
                    newExtraValues = this.extraValues;
                }
                // The recursive add now finds value inside the new window or below it, so it does
                // not slide again.
                return new LongSet(currentUpper, currentLower, newBase, newExtraValues).add(value);
            }
        } else if (this.extraValues == null) {
            // Values below base go to extraValues, and the first one creates a one-element array.
            return new LongSet(this.upperWord, this.lowerWord, this.base, new long[]{value});
        } else {
            int index = LongArrays.binarySearch(value, this.extraValues);
            if (index < 0) {
                // A miss returns -(insertionPoint) - 1, so i2 is the slot that keeps the array
                // ascending, and the elements from i2 onward shift right by one.
                int i2 = -(index + 1);
                long[] newArray = new long[(this.extraValues.length + 1)];
                ArrayCopy.copyInto(this.extraValues, newArray, 0, 0, i2);
                ArrayCopy.copyInto(this.extraValues, newArray, i2 + 1, i2, this.extraValues.length);
                newArray[i2] = value;
                return new LongSet(this.upperWord, this.lowerWord, this.base, newArray);
            }
        }
        return this;
    }

    /**
     * Returns this set minus secondSet. When base and extras array match it clears the shared bits
     * word by word; otherwise it removes each member of secondSet one at a time, and members not
     * present leave the result unchanged.
     */
    public final LongSet difference(LongSet secondSet) {
        long bitPos;
        LongSet result = this;
        if (secondSet == EMPTY) {
            return result;
        }
        if (this == EMPTY) {
            return this;
        }
        long secondBase = secondSet.base;
        long range2 = secondSet.base;
        long[] otherExtraValues = secondSet.extraValues;
        long secondHigh = secondSet.lowerWord;
        long secondLow = secondSet.upperWord;
        long rangeBase = this.base;
        if (!(secondBase != rangeBase || otherExtraValues != this.extraValues)) {
            return new LongSet(this.upperWord & (~secondLow), this.lowerWord & (~secondHigh), rangeBase, null);
        }
        if (otherExtraValues != null) {
            for (long value : otherExtraValues) {
                result = result.remove(value);
            }
        }
        if (secondSet.lowerWord != 0) {
            for (bitPos = 0; bitPos < 64; bitPos++) {
                if ((secondSet.lowerWord & (1L << (int) bitPos)) != 0) {
                    result = result.remove((long) bitPos + range2);
                }
            }
        }
        if (secondSet.upperWord != 0) {
            bitPos = 0;
            while (bitPos < 64) {
                if ((secondSet.upperWord & (1L << (int) bitPos)) != 0) {
                    result = result.remove(((long) bitPos) + range2 + 64);
                }
                bitPos++;
            }
        }
        return result;
    }

    /**
     * add always slides the window over values at base + 128 or beyond, so no member can lie above
     * the window; only values below base need the binary search.
     */
    public final boolean contains(long value) {
        long range2 = value - this.base;
        if (Objects2.compare(range2, 0) >= 0 && Objects2.compare(range2, 64) < 0) {
            return (this.lowerWord & (1L << ((int) range2))) != 0;
        } else {
            if (Objects2.compare(range2, 64) >= 0 && Objects2.compare(range2, 128) < 0) {
                return (this.upperWord & (1L << (((int) range2) - 64))) != 0;
            } else {
                if (Objects2.compare(range2, 0) > 0) {
                    return false;
                }
                return this.extraValues != null && LongArrays.binarySearch(value, this.extraValues) >= 0;
            }
        }
    }

    /**
     * Returns this when value is absent; removing the last extra value replaces the array with
     * null rather than an empty array.
     */
    public final LongSet remove(long value) {
        long range2 = value - this.base;
        if (Objects2.compare(range2, 0) >= 0 && Objects2.compare(range2, 64) < 0) {
            int offset = (int) range2;
            if ((this.lowerWord & (1L << offset)) != 0) {
                return new LongSet(this.upperWord, this.lowerWord & (~(1L << offset)), this.base, this.extraValues);
            }
        } else if (Objects2.compare(range2, 64) >= 0 && Objects2.compare(range2, 128) < 0) {
            int offset2 = ((int) range2) - 64;
            if ((this.upperWord & (1L << offset2)) != 0) {
                return new LongSet(this.upperWord & (~(1L << offset2)), this.lowerWord, this.base, this.extraValues);
            }
        } else if (Objects2.compare(range2, 0) < 0 && this.extraValues != null) {
            int index = LongArrays.binarySearch(value, this.extraValues);
            if (index >= 0) {
                long[] newArray = null;
                if (this.extraValues.length - 1 != 0) {
                    newArray = new long[(this.extraValues.length - 1)];
                    if (index > 0) {
                        ArrayCopy.copyInto(this.extraValues, newArray, 0, 0, index);
                    }
                    if (index < newArray.length) {
                        ArrayCopy.copyInto(this.extraValues, newArray, index, index + 1, this.extraValues.length);
                    }
                }
                return new LongSet(this.upperWord, this.lowerWord, this.base, newArray);
            }
        }
        return this;
    }

    @Override
    public final String toString() {
        try {
            // Object's default toString supplies the prefix, and the elements follow in iterator
            // order, for example unnamed.LongSet@<hash> [3, 70].
            String prefix = super.toString();
            ArrayList<String> list = new ArrayList<>(CollectionUtil.sizeOrDefault(this, 10));
            Iterator<Long> iterator = iterator();
            while (iterator.hasNext()) {
                list.add(String.valueOf(((Number) iterator.next()).longValue()));
            }
            StringBuilder builder = new StringBuilder();
            ((Appendable) builder).append((CharSequence) "");
            int size = list.size();
            int count = 0;
            for (int index = 0; index < size; index++) {
                Object element = list.get(index);
                boolean isText = true;
                if (++count > 1) {
                    ((Appendable) builder).append((CharSequence) ", ");
                }
                if (element != null) {
                    isText = element instanceof CharSequence;
                }
                if (isText) {
                    ((Appendable) builder).append((CharSequence) element);
                } else if (element instanceof Character) {
                    ((Appendable) builder).append(((Character) element).charValue());
                } else {
                    ((Appendable) builder).append((CharSequence) element.toString());
                }
            }
            ((Appendable) builder).append((CharSequence) "");
            return prefix + " [" + builder.toString() + "]";
        } catch (Throwable thrown) {
            // Any Throwable, checked or unchecked, leaves unwrapped through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
