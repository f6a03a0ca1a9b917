/*
 * Static object helpers (outlined Kotlin Intrinsics and small collection helpers): null-safe
 * equality under the names its callers use, int/long comparison, Bundle building from pairs, and
 * the FAT chain helpers that copy a cluster list or sort it into contiguous read runs; the exFAT
 * file entry set parser and BitLocker's AES-CCM key unwrap.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Objects2 {
    /**
     * The platform's default key mapping (Compose's platformDefaultKeyMapping) a text field's key
     * input starts from: a stateless object (an FsUtils of the merged classes); the mapping
     * tables themselves are inline in DispatchTask's kind 21 (U).
     */
    public static final FsUtils g = new FsUtils(16);


    /** Kotlin Intrinsics.areEqual: null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equals(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equalsSafe(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equalValues(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean valuesEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean namesMatch(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean p(Object first, Object second) {
        return areEqual(first, second);
    }

    /** Kotlin Intrinsics.compare for ints (chars widen to int). */
    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    public static int compare(long first, long second) {
        return Long.compare(first, second);
    }

    public static int compareInts(int first, int second) {
        return Integer.compare(first, second);
    }

    public static int s(int first, int second) {
        return Integer.compare(first, second);
    }

    /** Kotlin's lateinit access before assignment. */
    public static RuntimeException throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    /** A mutable copy of the list, in the same order. */
    public static ArrayList toArrayList(Collection list) {
        // A FAT cluster chain (Long cluster numbers in chain order) becomes its runs of
        // consecutive clusters, each a DirectoryEntry2 (start, count, index in the chain), which is
        // how FatWriter.fillClusters reads it; anything else is copied as it is.
        ArrayList runs = new ArrayList();
        long start = 0L;
        long count = 0L;
        long index = 0L;
        for (Object item : list) {
            if (!(item instanceof Long)) {
                return new ArrayList(list);
            }
            long cluster = (Long) item;
            if (count > 0L && cluster == start + count) {
                count++;
            } else {
                if (count > 0L) {
                    runs.add(new DirectoryEntry2(start, count, index - count));
                }
                start = cluster;
                count = 1L;
            }
            index++;
        }
        if (count > 0L) {
            runs.add(new DirectoryEntry2(start, count, index - count));
        }
        return runs;
    }

    /**
     * Turns a FAT cluster chain (Long cluster numbers, in chain order) into read runs sorted by
     * cluster: each run is a stretch of consecutive clusters that also sit at consecutive slots of
     * the chain, so one read can fill them into the buffer at slot * clusterSize.
     */
    public static ArrayList sortedByCluster(ArrayList chain) {
        int size = chain.size();
        Integer[] slots = new Integer[size];
        long[] clusters = new long[size];
        for (int i = 0; i < size; i++) {
            slots[i] = i;
            clusters[i] = ((Number) chain.get(i)).longValue();
        }
        Arrays.sort(slots, (a, b) -> Long.compare(clusters[a], clusters[b]));
        ArrayList runs = new ArrayList();
        int i = 0;
        while (i < size) {
            int startSlot = slots[i];
            long first = clusters[startSlot];
            int count = 1;
            while (i + count < size && clusters[slots[i + count]] == first + count && slots[i + count] == startSlot + count) {
                count++;
            }
            runs.add(new ClusterRun(count, startSlot, first));
            i += count;
        }
        return runs;
    }

    /** androidx bundleOf: each Pair's first is the key, its second the value. */
    public static Bundle bundleOf(Object... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Object item : pairs) {
            Pair pair = (Pair) item;
            String key = (String) pair.first;
            Object value = pair.second;
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Byte) {
                bundle.putByte(key, (Byte) value);
            } else if (value instanceof Character) {
                bundle.putChar(key, (Character) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Short) {
                bundle.putShort(key, (Short) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            } else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[]) value);
            } else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);
            } else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            } else if (value instanceof short[]) {
                bundle.putShortArray(key, (short[]) value);
            } else if (value instanceof String[]) {
                bundle.putStringArray(key, (String[]) value);
            } else if (value instanceof Parcelable[]) {
                bundle.putParcelableArray(key, (Parcelable[]) value);
            } else if (value instanceof CharSequence[]) {
                bundle.putCharSequenceArray(key, (CharSequence[]) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + '"');
            }
        }
        return bundle;
    }

    /** A new mutable state flow holding value (Kotlin's MutableStateFlow(value)). */
    public static Entry l(Object value) {
        return new Entry(value);
    }

    /** l under the name some files use. */
    public static Entry newEntry(Object value) {
        return new Entry(value);
    }

    /**
     * Parses the exFAT file entry set that starts at offset: the file entry (type 0x85: secondary
     * count at 1, set checksum at 2, attributes at 4), its stream extension (0xC0: flags at 1, bit 1
     * NoFatChain; name length at 3; first cluster at 20; data length at 24) and the file name
     * entries (0xC1: 15 UTF-16 units from byte 2 each); the create and modify timestamps are read
     * as ByteReader.readTimestamp does. Returns null when the set is not an in-use file entry, runs
     * past the end of bytes, lacks its stream extension or name entries, or its checksum
     * (rotate-right-and-add over the set, skipping bytes 2 and 3) does not match.
     */
    public static FileEntry parseFileEntry(int offset, byte[] bytes) {
        if (offset < 0 || offset + 32 > bytes.length || (bytes[offset] & 0xFF) != 0x85) {
            return null;
        }
        int secondaryCount = bytes[offset + 1] & 0xFF;
        int end = offset + (secondaryCount + 1) * 32;
        if (secondaryCount < 2 || end > bytes.length) {
            return null;
        }
        int checksum = 0;
        for (int index = offset; index < end; index++) {
            if (index - offset != 2 && index - offset != 3) {
                checksum = ((checksum & 1) << 15) + (checksum >>> 1) + (bytes[index] & 0xFF) & 0xFFFF;
            }
        }
        if (checksum != readLe(bytes, offset + 2, 2)) {
            return null;
        }
        int stream = offset + 32;
        if ((bytes[stream] & 0xFF) != 0xC0) {
            return null;
        }
        int attributes = (int) readLe(bytes, offset + 4, 2);
        boolean noFatChain = (bytes[stream + 1] & 2) != 0;
        int nameLength = bytes[stream + 3] & 0xFF;
        long firstCluster = readLe(bytes, stream + 20, 4);
        long dataLength = readLe(bytes, stream + 24, 8);
        if (nameLength == 0 || (nameLength + 14) / 15 > secondaryCount - 1) {
            return null;
        }
        char[] name = new char[nameLength];
        for (int unit = 0; unit < nameLength; unit++) {
            int nameEntry = stream + 32 + unit / 15 * 32;
            if ((bytes[nameEntry] & 0xFF) != 0xC1) {
                return null;
            }
            name[unit] = (char) readLe(bytes, nameEntry + 2 + unit % 15 * 2, 2);
        }
        long created = ByteReader.readTimestamp(offset + 8, offset + 20, offset + 22, bytes);
        long modified = ByteReader.readTimestamp(offset + 12, offset + 21, offset + 23, bytes);
        return new FileEntry(new String(name), secondaryCount + 1, attributes, noFatChain, firstCluster, dataLength, created, modified);
    }

    /** An unsigned little-endian value of count bytes (at most 8) at offset. */
    static long readLe(byte[] bytes, int offset, int count) {
        long value = 0;
        for (int index = count - 1; index >= 0; index--) {
            value = value << 8 | (bytes[offset + index] & 0xFF);
        }
        return value;
    }

    /**
     * Unwraps a BitLocker key stored as an AES-CCM encrypted key value (FVE value type 5): the
     * value's data holds a 12-byte nonce (FILETIME and counter), the encrypted 16-byte MAC and the
     * encrypted key value. The data is decrypted with AES in counter mode (counter blocks: flags 2,
     * nonce, 3-byte counter; counter 0 for the MAC, 1 onwards for the data), then the CBC-MAC over
     * the plaintext (first block: flags 0x3A, nonce, 3-byte length) must equal the MAC. The
     * plaintext is a key value (8-byte header with its size first, 4-byte encryption method, key);
     * the key bytes are returned. A wrong key (MAC mismatch) or a malformed value gives null.
     */
    public static byte[] unwrapKey(byte[] key, MetadataEntry entry) throws GeneralSecurityException {
        byte[] data = entry.data;
        if (data == null || data.length < 12 + 16 + 12) {
            return null;
        }
        Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        byte[] nonce = Arrays.copyOfRange(data, 0, 12);
        int length = data.length - 28;
        byte[] counter = new byte[16];
        counter[0] = 2;
        System.arraycopy(nonce, 0, counter, 1, 12);
        byte[] tag = aes.doFinal(counter);
        for (int index = 0; index < 16; index++) {
            tag[index] ^= data[12 + index];
        }
        byte[] plain = new byte[length];
        for (int block = 0; block * 16 < length; block++) {
            int count = block + 1;
            counter[13] = (byte) (count >>> 16);
            counter[14] = (byte) (count >>> 8);
            counter[15] = (byte) count;
            byte[] stream = aes.doFinal(counter);
            for (int index = 0; index < 16 && block * 16 + index < length; index++) {
                plain[block * 16 + index] = (byte) (data[28 + block * 16 + index] ^ stream[index]);
            }
        }
        byte[] mac = new byte[16];
        mac[0] = 0x3A;
        System.arraycopy(nonce, 0, mac, 1, 12);
        mac[13] = (byte) (length >>> 16);
        mac[14] = (byte) (length >>> 8);
        mac[15] = (byte) length;
        mac = aes.doFinal(mac);
        for (int block = 0; block * 16 < length; block++) {
            for (int index = 0; index < 16 && block * 16 + index < length; index++) {
                mac[index] ^= plain[block * 16 + index];
            }
            mac = aes.doFinal(mac);
        }
        int difference = 0;
        for (int index = 0; index < 16; index++) {
            difference |= mac[index] ^ tag[index];
        }
        if (difference != 0) {
            return null;
        }
        int size = (int) readLe(plain, 0, 2);
        if (size < 12 || size > length) {
            size = length;
        }
        return Arrays.copyOfRange(plain, 12, size);
    }

    /**
     * Whether a focus target takes part in focus search: it is attached and its layout node is
     * placed and attached.
     */
    public static boolean hasFocusModifier(FocusNode2 node) {
        if (!node.isAttached) {
            return false;
        }
        LayoutNode layoutNode = (LayoutNode) node.layoutNode;
        return layoutNode != null && layoutNode.isPlaced() && layoutNode.isAttached();
    }

    /** MutableStateFlow(value) (H8): a mg2 holding value. */
    public static mg2 mutableStateFlow(Object value) {
        return new mg2(value);
    }

    // The colour roles of Material's outlined text field (OutlinedTextFieldTokens), in the order
    // GoogleSignatureChecker.resolveTypography reads them: input text, caret, outline, icons,
    // label, placeholder, supporting text, prefix and suffix.
    public static final nt colorKey01 = nt.OnSurface;
    public static final nt colorKey02 = nt.OnSurface;
    public static final nt colorKey03 = nt.OnSurface;
    public static final nt colorKey04 = nt.OnSurface;
    public static final nt colorKey05 = nt.Primary;
    public static final nt colorKey06 = nt.Error;
    public static final nt colorKey07 = nt.Primary;
    public static final nt colorKey08 = nt.Outline;
    public static final nt colorKey09 = nt.OnSurface;
    public static final nt colorKey10 = nt.Error;
    public static final nt colorKey11 = nt.OnSurfaceVariant;
    public static final nt colorKey12 = nt.OnSurfaceVariant;
    public static final nt colorKey13 = nt.OnSurface;
    public static final nt colorKey14 = nt.OnSurfaceVariant;
    public static final nt colorKey15 = nt.OnSurfaceVariant;
    public static final nt colorKey16 = nt.OnSurfaceVariant;
    public static final nt colorKey17 = nt.OnSurface;
    public static final nt colorKey18 = nt.Error;
    public static final nt colorKey19 = nt.Primary;
    public static final nt colorKey20 = nt.OnSurfaceVariant;
    public static final nt colorKey21 = nt.OnSurface;
    public static final nt colorKey22 = nt.Error;
    public static final nt colorKey23 = nt.OnSurfaceVariant;
    public static final nt colorKey24 = nt.OnSurfaceVariant;
    public static final nt colorKey25 = nt.OnSurfaceVariant;
    public static final nt colorKey26 = nt.OnSurface;
    public static final nt colorKey27 = nt.Error;
    public static final nt colorKey28 = nt.OnSurfaceVariant;
    public static final nt colorKey29 = nt.OnSurfaceVariant;

    /** Modifier.drawBehind(onDraw) (g21.w): onDraw(drawScope) runs before the content is drawn. */
    public static ChainableModifier applyTo(ChainableModifier modifier, Transform onDraw) {
        return (ChainableModifier) g21.w(modifier, new kr0() {
            @Override
            public Object invoke(Object drawScope) {
                return onDraw.invoke(drawScope);
            }
        });
    }

    /** Modifier.drawBehind under the name the switch uses (= applyTo). */
    public static ChainableModifier composeWith(ChainableModifier modifier, Transform onDraw) {
        return applyTo(modifier, onDraw);
    }
}
