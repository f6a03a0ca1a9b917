/*
 * Static big-endian readers for the HFS+ and Apple partition map code, the APFS object checksum
 * test (Fletcher-64 over the block from byte 8, stored at byte 0), and the helpers on a color
 * model packed as componentCount << 32 | id (3/0 RGB, 3/1 XYZ, 3/2 Lab, 4/3 CMYK).
 */
package unnamed;

public class ByteReader2 {
    /** BottomSheetDefaults' drag handle: width 32 dp (SheetsBottomTokens.DockedDragHandleWidth). */
    public static final float defaultPadding = 32.0F;
    /** The drag handle's height, 4 dp (DockedDragHandleHeight). */
    public static final float defaultAlpha = 4.0F;
    /** The drag handle's colour role (DockedDragHandleColor = OnSurfaceVariant). */
    public static final nt defaultContentColor = nt.OnSurfaceVariant;

    protected ByteReader2() {
    }

    public static int readUint16BE(int offset, byte[] bytes) {
        return (bytes[offset] & 0xff) << 8 | (bytes[offset + 1] & 0xff);
    }

    public static long readUint32BE(int offset, byte[] bytes) {
        return ((long) (bytes[offset] & 0xff) << 24 | (bytes[offset + 1] & 0xff) << 16
                | (bytes[offset + 2] & 0xff) << 8 | (bytes[offset + 3] & 0xff)) & 0xffffffffL;
    }

    /** Whether the APFS object's stored Fletcher-64 checksum matches its contents. */
    public static boolean verifyChecksum(byte[] block) {
        if (block.length < 8) {
            return false;
        }
        long sum1 = 0L;
        long sum2 = 0L;
        for (int i = 8; i + 4 <= block.length; i += 4) {
            sum1 = (sum1 + ByteWriter.readUnsignedInt(i, block)) % 0xFFFFFFFFL;
            sum2 = (sum2 + sum1) % 0xFFFFFFFFL;
        }
        long c1 = 0xFFFFFFFFL - (sum1 + sum2) % 0xFFFFFFFFL;
        long c2 = 0xFFFFFFFFL - (sum1 + c1) % 0xFFFFFFFFL;
        return ByteWriter.readLong(0, block) == (c2 << 32 | c1 & 0xFFFFFFFFL);
    }

    public static boolean packedEquals(long model, long other) {
        return model == other;
    }

    public static boolean longEquals(long model, long other) {
        return model == other;
    }

    /** The color model's name: Rgb, Xyz, Lab, Cmyk or Unknown. */
    public static String packedToString(long model) {
        if (model == (3L << 32 | 0L)) {
            return "Rgb";
        }
        if (model == (3L << 32 | 1L)) {
            return "Xyz";
        }
        if (model == (3L << 32 | 2L)) {
            return "Lab";
        }
        if (model == (4L << 32 | 3L)) {
            return "Cmyk";
        }
        return "Unknown";
    }

    public static String modelName(long model) {
        return packedToString(model);
    }

    /**
     * The whole text of an editor value as the IME's extracted text: all of it, its selection,
     * and flagged single-line when it holds no line break (TextFieldValue.toExtractedText).
     */
    public static android.view.inputmethod.ExtractedText toExtractedText(TextFieldValue value) {
        android.view.inputmethod.ExtractedText extracted = new android.view.inputmethod.ExtractedText();
        String text = value.text.text;
        extracted.text = text;
        extracted.startOffset = 0;
        extracted.partialEndOffset = text.length();
        extracted.partialStartOffset = -1;
        extracted.selectionStart = TextRange.min(value.selection);
        extracted.selectionEnd = TextRange.max(value.selection);
        extracted.flags = text.indexOf('\n') >= 0 ? 0 : android.view.inputmethod.ExtractedText.FLAG_SINGLE_LINE;
        return extracted;
    }

    /** context plus added (CoroutineContext.plus). */
    public static xz combineContexts(xz context, xz added) {
        return context.i(added);
    }

    /** CompositionLocalProvider(values, content) under the name ComposeSurfaces calls (UiUtils.ProvideLocalValues). */
    public static void ProvideLocalValues(LocalProvision[] values, Lambda2 content, Composer composer, int changed) {
        UiUtils.ProvideLocalValues(values, content, (UiComposer) composer, changed);
    }
}
