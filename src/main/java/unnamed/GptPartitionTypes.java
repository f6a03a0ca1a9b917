/*
 * Classifies partitions by type. Two lookup tables are built once at class load: MBR type codes to
 * PartitionType, and GPT type GUID text to PartitionType. typeOf prefers the entry's raw GUID
 * bytes. It turns them into canonical text through formatGuid and formatHexBytes and looks that
 * up. It falls back to the MBR code and otherwise returns UNKNOWN. The GUID keys only match if
 * formatGuid produces exactly their uppercase, hyphenated layout.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

public abstract class GptPartitionTypes
{
    /**
     * Keyed by Integer MBR type code; fifteen codes, with several codes sharing one PartitionType.
     */
    public static final Map mbrTypes;
    /**
     * Keyed by GUID text in uppercase 8-4-4-4-12 form, which is what formatGuid emits for a
     * 16-byte input.
     */
    public static final Map guidTypes;
    
    static {
        final PartitionType type1;
        final PartitionType type4;
        final PartitionType type6;
        final PartitionType type11;
        final PartitionType type12;
        final PartitionType type14;
        final PartitionType type7;
        // The array is sized to exactly the fifteen pairs stored below; adding a code means
        // enlarging it and appending another slot.
        final KeyValue[] mbrEntries = new KeyValue[15];
        final Integer code1 = 1;
        // Codes 1, 4, 6, 11, 12 and 14 all map to FAT, 5 and 15 both map to EXTENDED, and 131 and
        // 142 both map to LINUX.
        type1 = PartitionType.FAT;
        final KeyValue<Integer, PartitionType> entry1 = new KeyValue<Integer, PartitionType>(code1, type1);
        final Integer code4 = 4;
        type4 = PartitionType.FAT;
        final KeyValue<Integer, PartitionType> entry4 = new KeyValue<Integer, PartitionType>(code4, type4);
        final Integer code6 = 6;
        type6 = PartitionType.FAT;
        final KeyValue<Integer, PartitionType> entry6 = new KeyValue<Integer, PartitionType>(code6, type6);
        final Integer code11 = 11;
        type11 = PartitionType.FAT;
        final KeyValue<Integer, PartitionType> entry11 = new KeyValue<Integer, PartitionType>(code11, type11);
        final Integer code12 = 12;
        type12 = PartitionType.FAT;
        final KeyValue<Integer, PartitionType> entry12 = new KeyValue<Integer, PartitionType>(code12, type12);
        final Integer code14 = 14;
        type14 = PartitionType.FAT;
        final KeyValue<Integer, PartitionType> entry14 = new KeyValue<Integer, PartitionType>(code14, type14);
        final Integer code7 = 7;
        type7 = PartitionType.BASIC_DATA;
        final KeyValue<Integer, PartitionType> entry7 = new KeyValue<Integer, PartitionType>(code7, type7);
        final Integer code5 = 5;
        final PartitionType type5 = PartitionType.EXTENDED;
        final KeyValue<Integer, PartitionType> entry5 = new KeyValue<Integer, PartitionType>(code5, type5);
        final Integer code15 = 15;
        final PartitionType type15 = PartitionType.EXTENDED;
        final KeyValue<Integer, PartitionType> entry15 = new KeyValue<Integer, PartitionType>(code15, type15);
        final Integer code39 = 39;
        final PartitionType type39 = PartitionType.WINDOWS_RECOVERY;
        final KeyValue<Integer, PartitionType> entry39 = new KeyValue<Integer, PartitionType>(code39, type39);
        final Integer code130 = 130;
        final PartitionType type130 = PartitionType.LINUX_SWAP;
        final KeyValue<Integer, PartitionType> entry130 = new KeyValue<Integer, PartitionType>(code130, type130);
        final Integer code131 = 131;
        final PartitionType type131 = PartitionType.LINUX;
        final KeyValue<Integer, PartitionType> entry131 = new KeyValue<Integer, PartitionType>(code131, type131);
        final Integer code142 = 142;
        final PartitionType type142 = PartitionType.LINUX;
        final KeyValue<Integer, PartitionType> entry142 = new KeyValue<Integer, PartitionType>(code142, type142);
        final Integer code175 = 175;
        final PartitionType type175 = PartitionType.APPLE;
        final KeyValue<Integer, PartitionType> entry175 = new KeyValue<Integer, PartitionType>(code175, type175);
        final Integer code239 = 239;
        final PartitionType type239 = PartitionType.EFI_SYSTEM;
        // Slots are filled consecutively from 0 to 14, so every slot holds a pair by the time
        // pairsOf runs.
        mbrEntries[0] = entry1;
        final int position1 = 0 + 1;
        mbrEntries[position1] = entry4;
        final int position2 = position1 + 1;
        mbrEntries[position2] = entry6;
        final int position3 = position2 + 1;
        mbrEntries[position3] = entry11;
        final int position4 = position3 + 1;
        mbrEntries[position4] = entry12;
        final int position5 = position4 + 1;
        mbrEntries[position5] = entry14;
        final int position6 = position5 + 1;
        mbrEntries[position6] = entry7;
        final int position7 = position6 + 1;
        mbrEntries[position7] = entry5;
        final int position8 = position7 + 1;
        mbrEntries[position8] = entry15;
        final int position9 = position8 + 1;
        mbrEntries[position9] = entry39;
        final int position10 = position9 + 1;
        mbrEntries[position10] = entry130;
        final int position11 = position10 + 1;
        mbrEntries[position11] = entry131;
        final int position12 = position11 + 1;
        mbrEntries[position12] = entry142;
        final int position13 = position12 + 1;
        mbrEntries[position13] = entry175;
        mbrEntries[position13 + 1] = new KeyValue<Integer, PartitionType>(code239, type239);
        mbrTypes = AppUtilsKt.pairsOf(mbrEntries);
        // Ten GUID pairs, filled into slots 0 to 9 in the same consecutive way as the MBR table.
        final KeyValue[] guidEntries = new KeyValue[10];
        // Written in uppercase hex because formatHexBytes formats with %02X; a lowercase key would
        // never match.
        final String efiGuid = "C12A7328-F81F-11D2-BA4B-00A0C93EC93B";
        final PartitionType efiType = PartitionType.EFI_SYSTEM;
        final KeyValue<String, PartitionType> efiEntry = new KeyValue<String, PartitionType>(efiGuid, efiType);
        final String basicDataGuid = "EBD0A0A2-B9E5-4433-87C0-68B6B72699C7";
        final PartitionType basicDataType = PartitionType.BASIC_DATA;
        final KeyValue<String, PartitionType> basicDataEntry = new KeyValue<String, PartitionType>(basicDataGuid, basicDataType);
        final String reservedGuid = "E3C9E316-0B5C-4DB8-817D-F92DF00215AE";
        final PartitionType reservedType = PartitionType.MICROSOFT_RESERVED;
        final KeyValue<String, PartitionType> reservedEntry = new KeyValue<String, PartitionType>(reservedGuid, reservedType);
        final String recoveryGuid = "DE94BBA4-06D1-4D40-A16A-BFD50179D6AC";
        final PartitionType recoveryType = PartitionType.WINDOWS_RECOVERY;
        final KeyValue<String, PartitionType> recoveryEntry = new KeyValue<String, PartitionType>(recoveryGuid, recoveryType);
        final String linuxGuid = "0FC63DAF-8483-4772-8E79-3D69D8477DE4";
        final PartitionType linuxType = PartitionType.LINUX;
        final KeyValue<String, PartitionType> linuxEntry = new KeyValue<String, PartitionType>(linuxGuid, linuxType);
        final String linuxOtherGuid = "E6D6D379-F507-44C2-A23C-238F2A3DF928";
        final PartitionType linuxOtherType = PartitionType.LINUX;
        final KeyValue<String, PartitionType> linuxOtherEntry = new KeyValue<String, PartitionType>(linuxOtherGuid, linuxOtherType);
        final String swapGuid = "0657FD6D-A4AB-43C4-84E5-0933C84B4F4F";
        final PartitionType swapType = PartitionType.LINUX_SWAP;
        final KeyValue<String, PartitionType> swapEntry = new KeyValue<String, PartitionType>(swapGuid, swapType);
        final String appleGuid = "48465300-0000-11AA-AA11-00306543ECAC";
        final PartitionType appleType = PartitionType.APPLE;
        final KeyValue<String, PartitionType> appleEntry = new KeyValue<String, PartitionType>(appleGuid, appleType);
        final String appleOtherGuid = "7C3457EF-0000-11AA-AA11-00306543ECAC";
        final PartitionType appleOtherType = PartitionType.APPLE;
        final KeyValue<String, PartitionType> appleOtherEntry = new KeyValue<String, PartitionType>(appleOtherGuid, appleOtherType);
        final String biosBootGuid = "21686148-6449-6E6F-744E-656564454649";
        final PartitionType biosBootType = PartitionType.BIOS_BOOT;
        guidEntries[0] = efiEntry;
        final int guidPosition1 = 0 + 1;
        guidEntries[guidPosition1] = basicDataEntry;
        final int guidPosition2 = guidPosition1 + 1;
        guidEntries[guidPosition2] = reservedEntry;
        final int guidPosition3 = guidPosition2 + 1;
        guidEntries[guidPosition3] = recoveryEntry;
        final int guidPosition4 = guidPosition3 + 1;
        guidEntries[guidPosition4] = linuxEntry;
        final int guidPosition5 = guidPosition4 + 1;
        guidEntries[guidPosition5] = linuxOtherEntry;
        final int guidPosition6 = guidPosition5 + 1;
        guidEntries[guidPosition6] = swapEntry;
        final int guidPosition7 = guidPosition6 + 1;
        guidEntries[guidPosition7] = appleEntry;
        final int guidPosition8 = guidPosition7 + 1;
        guidEntries[guidPosition8] = appleOtherEntry;
        guidEntries[guidPosition8 + 1] = new KeyValue<String, PartitionType>(biosBootGuid, biosBootType);
        guidTypes = AppUtilsKt.pairsOf(guidEntries);
    }
    
    /**
     * A 16-byte GUID is printed in mixed byte order: the first three groups reverse their bytes
     * and the last two keep them. For example, on-disk bytes 28 73 2A C1 1F F8 D2 11 BA 4B ...
     * give the groups C12A7328, F81F and 11D2, then BA4B, matching the EFI key above. Any other
     * length skips this layout and is joined with PoolFactoryB(1), so it cannot match a table key.
     */
    public static final String formatGuid(final byte[] bytes) {
        bytes.getClass();
        if (bytes.length != 16) {
            return ArrayUtils.joinToString(bytes, new PoolFactoryB(1));
        }
        // The five group strings are joined with hyphens and no prefix or suffix.
        return ListUtils.joinToString(ComposeScreens.listOfVarargs(new String[] { formatHexBytes(bytes, 3, 2, 1, 0), formatHexBytes(bytes, 5, 4), formatHexBytes(bytes, 7, 6), formatHexBytes(bytes, 8, 9), formatHexBytes(bytes, 10, 11, 12, 13, 14, 15) }), (CharSequence)"-", null, null, null, 62);
    }
    
    /**
     * Emits each selected byte as two uppercase hex digits in the order the indices are given,
     * with no separator, because every appended separator string is empty. Negative bytes still
     * print as two digits: Formatter adds 256 to a negative byte for %X, so (byte)0xC1 becomes
     * "C1".
     */
    public static final String formatHexBytes(final byte[] bytes, final int... indices) {
        final StringBuilder sb = new StringBuilder();
        sb.append("");
        // The first flag only suppresses a separator that is empty anyway, so it has no visible
        // effect on the output.
        int first = 1;
        for (int length = indices.length, j = 0; j < length; ++j) {
            final int index = indices[j];
            if (first != 0) {
                first = 0;
            }
            else {
                sb.append("");
            }
            final StringBuilder out = sb;
            final Object[] args = { bytes[index] };
            final String format = String.format("%02X", Arrays.copyOf(args, 1));
            out.append((CharSequence)format);
        }
        sb.append((CharSequence)"");
        return sb.toString();
    }
    
    /**
     * entry must not be null, because getClass throws NullPointerException. When typeGuid is
     * present it decides alone: an unknown GUID gives UNKNOWN without consulting mbrType.
     */
    public static final PartitionType typeOf(final PartitionEntry entry) {
        entry.getClass();
        final byte[] guid = entry.typeGuid;
        final PartitionType unknown = PartitionType.UNKNOWN;
        PartitionType value;
        if (guid != null) {
            value = (PartitionType)GptPartitionTypes.guidTypes.get(formatGuid(guid));
            if (value == null) {
                value = unknown;
            }
        }
        else {
            // The MBR code is used only when there are no GUID bytes; a missing or unlisted code
            // also yields UNKNOWN.
            final Integer mbrType = entry.mbrType;
            if (mbrType != null) {
                value = (PartitionType)GptPartitionTypes.mbrTypes.get(mbrType);
                if (value == null) {
                    value = unknown;
                }
            }
            else {
                value = unknown;
            }
        }
        return value;
    }
}
