/*
 * Groups static helpers for UI, text, storage and resource-selection code. These cover animation
 * spec builders, code-point classification, MS-DOS timestamp packing, font XML parsing,
 * accessibility collection info, a feedback mail intent, sector chunking, block reads, view-tree
 * lookups and Kotlin-style cast checks. Many helpers share one convention for two floats in a
 * long: the first (X) sits in the high 32 bits and the second (Y) in the low 32. packFloats,
 * packPoint, the pointer projections and isHorizontallyStacked all use it. Helpers lean on
 * each other: parseFontFamily on skipTag and readCertificates, findHostView on tagDepth and
 * composeContextOf, and setCollectionInfo on isHorizontallyStacked.
 * Checked failures are rethrown undeclared through sneakyThrow, and per-format string
 * resources are chosen by enum ordinal.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EdgeEffect;

import com.ralsafen.ntfsforge.R;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ViewUtils implements UtilityContract {

    /** Opens url in whatever handles it; false when it is not a URL or nothing handles it. */
    public static boolean tryOpen(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }
    /** The shared empty Object array (androidx.collection's EMPTY_OBJECTS). */
    public static final Object[] EmptyObjectArray = new Object[0];

    public static final float DEFAULT_WIDTH;
    public static final float DEFAULT_HEIGHT;
    public static final IntTag TAG_ZERO;
    public static final IntTag TAG_ONE;
    public static final ComposableBlock DEFAULT_CONTENT;
    /**
     * Shared zero-length arrays; an empty array has no elements that could change, so one instance
     * can be handed to every caller that needs an empty result.
     */
    public static final int[] EMPTY_INTS;
    public static final long[] EMPTY_LONGS;
    public static final Object[] EMPTY_OBJECTS;
    public static final int[] FIRST_QUAD;
    public static final int[] SECOND_QUAD;
    public static final NamedSymbol NO_OWNER;
    public static final byte[] ZERO_BLOCK;
    public static final IntBox BOX_TWO;
    public static final SemanticsKey TEST_TAGS_AS_RESOURCE_ID;
    public static final SemanticsKey ACCESSIBILITY_CLASS_NAME;
    public static final SemanticsKey CREDENTIAL_REQUEST;
    public static final StackTraceElement[] EMPTY_STACK_TRACE;

    static {
        DEFAULT_WIDTH = 24.0F;
        DEFAULT_HEIGHT = 24.0F;
        TAG_ZERO = new IntTag(0);
        TAG_ONE = new IntTag(1);
        IndexedLambda contentLambda = new IndexedLambda(5);
        DEFAULT_CONTENT = new KeyedProviderA(210148896, false, contentLambda);
        EMPTY_INTS = new int[0];
        EMPTY_LONGS = new long[0];
        EMPTY_OBJECTS = new Object[0];
        FIRST_QUAD = new int[]{9, 0, 13, 0};
        SECOND_QUAD = new int[]{0, 10, 0, 25};
        NO_OWNER = new NamedSymbol("NO_OWNER", 1);
        ZERO_BLOCK = new byte[16];
        BOX_TWO = new IntBox(2);
        // The three semantics keys differ in the boolean flag and the merge object passed; only
        // ACCESSIBILITY_CLASS_NAME is built with true and a KeyMergeFunction rather than a
        // KeyMergePolicy.
        TEST_TAGS_AS_RESOURCE_ID = new SemanticsKey("TestTagsAsResourceId", false, new KeyMergePolicy(1));
        KeyMergeFunction classNameMerge = new KeyMergeFunction(23);
        ACCESSIBILITY_CLASS_NAME = new SemanticsKey("AccessibilityClassName", true, classNameMerge);
        CREDENTIAL_REQUEST = new SemanticsKey("CredentialRequest", false, new KeyMergePolicy(2));
        EMPTY_STACK_TRACE = new StackTraceElement[0];
    }

    public static RepeatableSpec repeatable(DurationSpec animation, RepeatBehavior repeatMode, int defaultsMask) {
        // Bit 2 of defaultsMask marks repeatMode as not supplied, so Restart replaces it; other
        // bits are ignored. A mask of 2 yields Restart whatever repeatMode holds, while a mask of
        // 0 keeps the given mode.
        RepeatBehavior mode = (defaultsMask & 2) != 0 ? RepeatBehavior.Restart : repeatMode;
        return new RepeatableSpec(animation, mode);
    }

    public static boolean isFunctionOfArity(int arity, Object value) {
        // Only values carrying LambdaMarker can match. An ArityLambda reports its own arity;
        // otherwise the first LambdaN interface the value implements, tested in the listed order,
        // gives N. A value implementing none of them yields -1.
        return value instanceof LambdaMarker && (value instanceof ArityLambda ? ((ArityLambda) value).getArity()
                : value instanceof Lambda0 ? 0
                : value instanceof Lambda1 ? 1
                : value instanceof Lambda2 ? 2
                : value instanceof Lambda3 ? 3
                : value instanceof Lambda4 ? 4
                : value instanceof Lambda5 ? 5
                : value instanceof Lambda6 ? 6
                : value instanceof Lambda7 ? 7
                : value instanceof Lambda8 ? 8
                : value instanceof Lambda9 ? 9
                : value instanceof Lambda10 ? 10
                : value instanceof Lambda11 ? 11
                : value instanceof Lambda12 ? 12
                : value instanceof Lambda13 ? 13
                : value instanceof Lambda14 ? 14
                : value instanceof Lambda15 ? 15
                : value instanceof Lambda16 ? 16
                : value instanceof Lambda17 ? 17
                : value instanceof Lambda18 ? 18 : value instanceof Lambda19 ? 19 : value instanceof Lambda20 ? 20 : value instanceof Lambda21 ? 21 : -1)
                == arity;
    }

    public static final boolean isPunctuation(int codePoint) {
        // Accepts the Character.getType categories CONNECTOR (23), DASH (20), END (22),
        // FINAL_QUOTE (30), INITIAL_QUOTE (29), OTHER (24) and START (21) punctuation; math,
        // currency and other symbol categories are not counted.
        int type = Character.getType(codePoint);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    public static final boolean isWhitespaceOrNbsp(int codePoint) {
        // Character.isWhitespace does not treat the no-break space (code point 160) as whitespace,
        // so it is added explicitly here.
        return Character.isWhitespace(codePoint) || codePoint == 160;
    }

    // Whitespace that is neither a line/paragraph separator nor a line feed.
    public static final boolean isSpaceExceptLineBreak(int codePoint) {
        if (isWhitespaceOrNbsp(codePoint)) {
            // Types 14 and 13 are PARAGRAPH_SEPARATOR and LINE_SEPARATOR. The line feed (10) is
            // tested by value because its type is CONTROL. A tab or a no-break space returns true,
            // while U+2028 or a line feed returns false. A carriage return (code point 13) still
            // returns true, since only type 13 is excluded, not code point 13.
            int type = Character.getType(codePoint);
            if (type != 14 && type != 13 && codePoint != 10) {
                return true;
            }
        }
        return false;
    }

    /** stageLabelRes under the name the steps card calls it. */
    public static final int stageTitle(ConvertStage stage) {
        return stageLabelRes(stage);
    }

    public static final int stageLabelRes(ConvertStage stage) {
        // getClass() makes a null stage fail with NullPointerException before the switch.
        stage.getClass();
        // Ordinals 0 to 6 map one-to-one to the stage label strings. Any other ordinal reaches
        // noWhenBranchMatched and, if that returns, yields resource id 0.
        switch (stage.ordinal()) {
            case 0:
                return R.string.stage_layout;
            case 1:
                return R.string.stage_write_table;
            case 2:
                return R.string.stage_verify_table;
            case 3:
                return R.string.stage_scrub;
            case 4:
                return R.string.stage_format;
            case 5:
                return R.string.stage_verify_format;
            case 6:
                return R.string.stage_flush;
            default:
                SwitchFunction.noWhenBranchMatched();
                return 0;
        }
    }

    public static final UiModifier layout(UiModifier modifier, Lambda3 measure) {
        // The measure lambda is wrapped in a LayoutElement and appended after the existing
        // elements of the chain through then.
        return modifier.then(new LayoutElement(measure));
    }

    // Packs the time into the MS-DOS date/time format (2-second resolution, years 1980..2107).
    public static int toDosDateTime(LocalDateTime time) {
        // The fields, from high to low, are: year offset from 1980 (bits 25 up), month (from bit
        // 21), day (from bit 16), hour (from bit 11) and minute (from bit 5). The year is clamped
        // first, so 1970 stores 0 and 2200 stores 127. Years from 2044 on set bit 31 (64 << 25),
        // so the packed int turns negative although its bits are as intended.
        int packed = NumberRanges.coerceIn(time.getYear(), 1980, 2107) - 1980 << 25 | time.getMonthValue() << 21
                | time.getDayOfMonth() << 16 | time.getHour() << 11 | time.getMinute() << 5;
        // Seconds are halved into the low five bits, so 59 stores 29 and an odd second loses its
        // last second. For 13:45:59 the low 16 bits are 13<<11 | 45<<5 | 29 = 26624 + 1440 + 29 =
        // 28093.
        return time.getSecond() / 2 | packed;
    }

    public static FontFamilyEntry parseFontFamily(XmlResourceParser parser, Resources resources) {
        try {
            int next;
            do {
                // Advances past the prolog until the first START_TAG (2) or END_DOCUMENT (1); a
                // document with no start tag fails with XmlPullParserException.
                next = parser.next();
            } while (next != 2 && next != 1);
            if (next != 2) {
                throw new XmlPullParserException("No start tag found");
            }
            // require throws unless the parser sits on a start tag named font-family, in any
            // namespace.
            parser.require(2, null, "font-family");
            if (parser.getName().equals("font-family")) {
                // All root attributes are read up front and the TypedArray is recycled before any
                // child is parsed. Fetch strategy defaults to 1 and fetch timeout to 500 when
                // absent.
                TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser), StyleableIds.FONT_FAMILY);
                String authority = array.getString(0);
                String providerPackage = array.getString(5);
                String query = array.getString(6);
                String systemFontFamilyName = array.getString(2);
                int certificatesRes = array.getResourceId(1, 0);
                int fetchStrategy = array.getInteger(3, 1);
                int fetchTimeout = array.getInteger(4, 500);
                String fallbackFamilyName = array.getString(7);
                array.recycle();
                // Having both authority and provider package selects the provider-backed form;
                // otherwise the element is read as a list of local font files.
                if (authority != null && providerPackage != null) {
                    // The certificate sets are resolved once and shared by every request built
                    // below.
                    List certificates = readCertificates(resources, certificatesRes);
                    ArrayList requests = new ArrayList<>();
                    // Loops over the children until the END_TAG (3) that closes font-family.
                    // Non-start events such as text are skipped, and unknown child elements are
                    // consumed whole by skipTag.
                    while (parser.next() != 3) {
                        if (parser.getEventType() != 2) {
                            continue;
                        }
                        if (parser.getName().equals("fallback")) {
                            TypedArray fallbackArray = resources.obtainAttributes(Xml.asAttributeSet(parser), StyleableIds.FONT_FALLBACK);
                            FontRequestInfo request;
                            try {
                                String fallbackQuery = fallbackArray.getString(0);
                                String fallbackVariant = fallbackArray.getString(1);
                                String fallbackSystemName = fallbackArray.getString(2);
                                // A fallback without a query aborts the whole parse; the finally
                                // block still recycles that fallback's TypedArray.
                                if (fallbackQuery == null) {
                                    throw new XmlPullParserException("query attribute must be set in fallback element");
                                }
                                // Consumes anything nested inside the fallback up to its own end
                                // tag, so the outer loop resumes at the next sibling.
                                while (parser.next() != 3) {
                                    skipTag(parser);
                                }
                                request = new FontRequestInfo(authority, providerPackage, fallbackQuery, certificates, fallbackVariant, fallbackSystemName);
                            } finally {
                                fallbackArray.recycle();
                            }
                            requests.add(request);
                        } else {
                            skipTag(parser);
                        }
                    }
                    // Fallback children take precedence: once any were found, the root query and
                    // system font family name are ignored.
                    if (!requests.isEmpty()) {
                        return new ProviderFontFamily(requests, fetchStrategy, fetchTimeout, fallbackFamilyName);
                    }
                    // Without fallbacks, the root query becomes the first request. When present,
                    // the system font family name becomes a second request with the same provider
                    // and certificates. If neither fallbacks nor a query exist, failState reports
                    // the missing attribute.
                    if (query != null) {
                        requests.add(new FontRequestInfo(authority, providerPackage, query, certificates, null, null));
                        if (systemFontFamilyName != null) {
                            requests.add(new FontRequestInfo(authority, providerPackage, systemFontFamilyName, certificates, null, null));
                        }
                        return new ProviderFontFamily(requests, fetchStrategy, fetchTimeout, fallbackFamilyName);
                    }
                    InclusionRule.failState("The provider font XML requires query attribute or fallback children.");
                    return null;
                }
                // Local-font branch: each font child becomes a FontFileEntry and any other element
                // is skipped whole.
                ArrayList fonts = new ArrayList<>();
                while (parser.next() != 3) {
                    if (parser.getEventType() != 2) {
                        continue;
                    }
                    if (parser.getName().equals("font")) {
                        TypedArray fontArray = resources.obtainAttributes(Xml.asAttributeSet(parser), StyleableIds.FONT);
                        // Each attribute has two possible slots: the higher index is used when it
                        // has a value, and the lower one otherwise. This applies to weight
                        // (default 400), italic, ttc index (default 0), variation settings and the
                        // font resource.
                        int weightIndex = 8;
                        if (!fontArray.hasValue(8)) {
                            weightIndex = 1;
                        }
                        int weight = fontArray.getInt(weightIndex, 400);
                        // Italic is true only when the chosen slot holds exactly 1; a missing
                        // value reads as 0, which is false.
                        boolean italic = 1 == fontArray.getInt(fontArray.hasValue(6) ? 6 : 2, 0);
                        int ttcIndexIndex = 9;
                        if (!fontArray.hasValue(9)) {
                            ttcIndexIndex = 3;
                        }
                        String variationSettings = fontArray.getString(fontArray.hasValue(7) ? 7 : 4);
                        int ttcIndex = fontArray.getInt(ttcIndexIndex, 0);
                        int fontIndex;
                        if (fontArray.hasValue(5)) {
                            fontIndex = 5;
                        } else {
                            fontIndex = 0;
                        }
                        int fontRes = fontArray.getResourceId(fontIndex, 0);
                        fontArray.getString(fontIndex);
                        fontArray.recycle();
                        // Skips any nested content so the loop continues after this font element's
                        // end tag.
                        while (parser.next() != 3) {
                            skipTag(parser);
                        }
                        fonts.add(new FontFileEntry(weight, ttcIndex, fontRes, variationSettings, italic));
                        continue;
                    }
                    skipTag(parser);
                }
                // A family with no font children yields null rather than an empty family.
                if (fonts.isEmpty()) {
                    return null;
                }
                return new FontFilesFamily((FontFileEntry[]) fonts.toArray(new FontFileEntry[0]));
            }
            skipTag(parser);
            return null;
        } catch (Throwable thrown) {
            // Any IOException or XmlPullParserException is rethrown unchanged through sneakyThrow,
            // so the signature declares neither.
            throw sneakyThrow(thrown);
        }
    }

    public static final IntTriple intTriple(int first, int second, int third) {
        return new IntTriple(first, second, third);
    }

    public static final long positionChange(HandleState change, ScrollAxis axis, AxisLock lock, boolean ignoreConsumed) {
        // When an axis is given and lock.axis is 1 or 2, the previous position is projected
        // exactly as projectedPosition projects the current one. With a null axis or any other
        // lock.axis, it stays raw.
        long previous = change.previousPosition;
        project: {
            if (axis != null) {
                int lockedAxis = lock.axis;
                float value;
                if (lockedAxis == 1) {
                    value = Float.intBitsToFloat((int) (previous >> 32));
                } else {
                    if (lockedAxis != 2) {
                        break project;
                    }
                    value = Float.intBitsToFloat((int) (previous & 0xffffffffL));
                }
                long low;
                long high;
                if (axis == ScrollAxis.Horizontal) {
                    long xBits = Float.floatToRawIntBits(value);
                    low = Float.floatToRawIntBits(0.0F);
                    high = xBits << 32;
                } else {
                    long xBits = Float.floatToRawIntBits(0.0F);
                    low = Float.floatToRawIntBits(value);
                    high = xBits << 32;
                }
                previous = high | low & 0xffffffffL;
            }
        }
        // Example: current (5,8), previous (2,3), Horizontal axis and lock.axis 1 project to (5,0)
        // and (2,0), giving a delta of (3,0).
        long delta = PackedOffset.minus(projectedPosition(change, axis, lock), previous);
        // The delta is computed first, but a consumed change reports zero unless ignoreConsumed is
        // set.
        if (!ignoreConsumed && change.consumed) {
            return 0L;
        }
        return delta;
    }

    public static final long projectedPosition(HandleState change, ScrollAxis axis, AxisLock lock) {
        // A null axis returns the position untouched; lock only matters once an axis is given.
        if (axis == null) {
            return change.position;
        }
        int lockedAxis = lock.axis;
        float value;
        // lock.axis picks the source component: 1 reads X from the high 32 bits and 2 reads Y from
        // the low 32 bits. Any other value returns the raw position.
        if (lockedAxis == 1) {
            value = Float.intBitsToFloat((int) (change.position >> 32));
        } else {
            if (lockedAxis != 2) {
                return change.position;
            }
            value = Float.intBitsToFloat((int) (change.position & 0xffffffffL));
        }
        long low;
        long high;
        // The chosen value goes into the component that matches axis and the other is zeroed. With
        // Vertical and lock.axis 1, an X of 7 becomes the packed offset (0,7).
        if (axis == ScrollAxis.Horizontal) {
            long xBits = Float.floatToRawIntBits(value);
            low = Float.floatToRawIntBits(0.0F);
            high = xBits << 32;
        } else {
            long xBits = Float.floatToRawIntBits(0.0F);
            low = Float.floatToRawIntBits(value);
            high = xBits << 32;
        }
        // Masking low drops the sign extension that a negative float's bits get when widened to
        // long; without it, a negative Y would fill the high half with ones.
        return high | 0xffffffffL & low;
    }

    public static List readCertificates(Resources resources, int arrayRes) {
        // Resource id 0 means no certificate array was given, so the shared empty list is
        // returned.
        if (arrayRes == 0) {
            return Collections.EMPTY_LIST;
        }
        TypedArray array = resources.obtainTypedArray(arrayRes);
        ArrayList result;
        // The finally block recycles the TypedArray on every path, including the empty-array
        // return and decoding failures.
        try {
            if (array.length() == 0) {
                return Collections.EMPTY_LIST;
            }
            result = new ArrayList<>();
            // Type 1 is TypedValue.TYPE_REFERENCE. If the first entry is a reference, every entry
            // is treated as its own string-array resource and yields one inner list, and entries
            // with id 0 are dropped. Otherwise the array itself holds the strings and the result
            // has exactly one inner list.
            if (array.getType(0) == 1) {
                for (int index = 0; index < array.length(); index++) {
                    int resourceId = array.getResourceId(index, 0);
                    if (resourceId != 0) {
                        String[] encoded = resources.getStringArray(resourceId);
                        ArrayList decoded = new ArrayList<>();
                        for (String item : encoded) {
                            // Base64 flag 0 is DEFAULT; malformed text makes decode throw
                            // IllegalArgumentException, which propagates to the caller.
                            decoded.add(Base64.decode(item, 0));
                        }
                        result.add(decoded);
                    }
                }
            } else {
                String[] encoded = resources.getStringArray(arrayRes);
                ArrayList decoded = new ArrayList<>();
                for (String item : encoded) {
                    decoded.add(Base64.decode(item, 0));
                }
                result.add(decoded);
            }
        } finally {
            array.recycle();
        }
        return result;
    }

    public static byte[] readBlockOrNull(BlockDevice device, long sector, int count) {
        // The read call takes count before sector, the reverse of this method's parameter order. A
        // ReadFailure becomes null and its details are dropped; any other ReadResult subtype
        // reaches noWhenBranchMatched.
        ReadResult result = device.read(count, sector);
        if (result instanceof SuccessResult) {
            return ((SuccessResult) result).data;
        }
        if (result instanceof ReadFailure) {
            return null;
        }
        SwitchFunction.noWhenBranchMatched();
        return null;
    }

    /** sendFeedback under the name the feedback action (TaskRunner2 kind 0) calls: false when no mail app took it. */
    public static final boolean sendFeedbackEmail(Context context, String appName) {
        return sendFeedback(context, appName);
    }

    public static final boolean sendFeedback(Context context, String appName) {
        try {
            // getClass() on each argument makes a null context or app name fail immediately.
            context.getClass();
            appName.getClass();
            boolean started = false;
            Object versionName;
            // The version and language lookups each catch every Throwable into a FailureResult, so
            // a failure there only blanks that field; the language text then falls back to "?".
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Throwable e) {
                versionName = new FailureResult(e);
            }
            boolean versionFailed = versionName instanceof FailureResult;
            Object none = null;
            String version = (String) (versionFailed ? null : versionName);
            Object languageTag;
            try {
                languageTag = context.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
            } catch (Throwable e) {
                languageTag = new FailureResult(e);
            }
            String language = (String) (!(languageTag instanceof FailureResult) ? languageTag : none);
            String languageText = language == null ? "?" : language;
            // The Android line carries the release and API level, and the device line carries
            // manufacturer and model separated by a space.
            String androidLine = "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
            String device = SharedHelpers.concat(Build.MANUFACTURER, " ", Build.MODEL);
            String prompt = context.getString(R.string.feedback_mail_prompt);
            prompt.getClass();
            String subject = appName.concat(" 1.0.0 (19) feedback");
            String appLine = "App: " + appName + " 1.0.0 (build 19)\n";
            String systemLine = androidLine.concat("\n");
            String deviceLine = "Device: " + device + "\n";
            String languageLine = "Language: " + languageText + "\n";
            // The body is the prompt, blank lines for the user's text and a "--" separator,
            // followed by the app, Android, device and language lines, each ending in a newline.
            String body = prompt + "\n\n\n\n--\n" + appLine + systemLine + deviceLine + languageLine;
            try {
                // URLEncoder applies form encoding, turning spaces into '+' and a literal '+' into
                // %2B. Replacing '+' with %20 afterwards therefore changes only the spaces, which
                // a mailto URI would otherwise not read as spaces.
                String encodedSubject = URLEncoder.encode(subject, "UTF-8");
                encodedSubject.getClass();
                String subjectParam = TextReplacer.replaceAll(encodedSubject, "+", "%20");
                String encodedBody = URLEncoder.encode(body, "UTF-8");
                encodedBody.getClass();
                Uri uri = Uri.parse("mailto:support@feedback.example?subject=" + subjectParam + "&body="
                        + TextReplacer.replaceAll(encodedBody, "+", "%20"));
                // SENDTO with a mailto URI offers only mail handlers. If no activity can take it,
                // the ActivityNotFoundException is swallowed and false is returned; other
                // exceptions escape through sneakyThrow.
                context.startActivity(new Intent("android.intent.action.SENDTO", uri));
                started = true;
            } catch (ActivityNotFoundException e) {}
            return started;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void setCollectionInfo(AccessibilityNodeHost wrapper, SemanticNode node) {
        AccessibilityNodeInfo info = wrapper.info;
        SemanticConfig config = node.getConfig();
        SemanticsKey collectionKey = SemanticProperties.COLLECTION_INFO;
        // An explicit collection info property wins: its row and column counts are copied with
        // hierarchical false and selection mode 0, and nothing else is examined.
        Object collectionValue = config.props.get(collectionKey);
        Object none = null;
        CollectionData collection = (CollectionData) (collectionValue == null ? null : collectionValue);
        if (collection != null) {
            info.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(collection.rowCount, collection.columnCount, false, 0));
            return;
        }
        ArrayList selectedChildren = new ArrayList<>();
        SemanticConfig groupConfig = node.getConfig();
        SemanticsKey groupKey = SemanticProperties.SELECTABLE_GROUP;
        Object groupValue = groupConfig.props.get(groupKey);
        // Children are scanned only when the node is marked as a selectable group. Every child
        // that carries the SELECTED key is counted as an item, whatever that key's value is.
        if ((groupValue != null ? groupValue : none) != null) {
            List children = SemanticNode.childrenOf(4, node);
            int size = children.size();
            for (int index = 0; index < size; index++) {
                SemanticNode child = (SemanticNode) children.get(index);
                SemanticConfig childConfig = child.getConfig();
                SemanticsKey selectedKey = SemanticProperties.SELECTED;
                if (childConfig.props.contains(selectedKey)) {
                    selectedChildren.add(child);
                }
            }
        }
        // With items found, isHorizontallyStacked decides the shape: horizontal gives 1 row by n
        // columns, otherwise n rows by 1 column. Three side-by-side items give 1 by 3. With no
        // items, the node's collection info is left unset.
        if (!selectedChildren.isEmpty()) {
            boolean horizontal = isHorizontallyStacked(selectedChildren);
            info.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(horizontal ? 1 : selectedChildren.size(), horizontal ? selectedChildren.size() : 1,
                    false, 0));
        }
    }

    // Skips the current element including all nested elements.
    public static void skipTag(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Precondition: the parser sits on a START_TAG. A start tag (2) raises depth and an end
        // tag (3) lowers it, while text and other events are ignored, so the parser stops on the
        // matching end tag. From <a> in <a><b/></a>, depth goes 2, 1, 0.
        int depth = 1;
        while (depth > 0) {
            int next = parser.next();
            if (next != 2) {
                if (next != 3) {
                    continue;
                }
                depth--;
                continue;
            }
            depth++;
        }
    }

    public static IndexedState createIndexedState() {
        return new IndexedState(0);
    }

    /** spring(dampingRatio, stiffness, visibilityThreshold, mask) under AnimateKt's name. */
    public static SpringConfig createDefaultSpring(float dampingRatio, float stiffness, Object visibilityThreshold, int defaultsMask) {
        return spring(dampingRatio, stiffness, visibilityThreshold, defaultsMask);
    }

    public static SpringConfig spring(float dampingRatio, float stiffness, Object visibilityThreshold, int defaultsMask) {
        // Mask bit 1 resets damping to 1.0, bit 2 resets stiffness to 1500 and bit 4 resets the
        // visibility threshold to null. Mask 5 keeps only the given stiffness.
        float damping = (defaultsMask & 1) != 0 ? 1.0F : dampingRatio;
        float stiffnessValue = (defaultsMask & 2) != 0 ? 1500.0F : stiffness;
        Object threshold = (defaultsMask & 4) != 0 ? null : visibilityThreshold;
        return new SpringConfig(damping, stiffnessValue, threshold);
    }

    public static void throwCastException(Object value, String targetType) {
        // A null value is named "null", so the message reads for example "null cannot be cast to
        // kotlin.collections.MutableMap".
        String message = SharedHelpers.concat(value == null ? "null" : value.getClass().getName(), " cannot be cast to ", targetType);
        ClassCastException e = new ClassCastException(message);
        // The exception is passed to StackTraces.sanitize with this class's name before being
        // thrown; the method never returns normally.
        StackTraces.sanitize(e, ViewUtils.class.getName());
        throw e;
    }

    public static UiModifier toggleable(UiModifier modifier, boolean value, boolean enabled, NodeRole role, Lambda1 onValueChange, int defaultsMask) {
        // Only bit 2 of defaultsMask is read, forcing enabled to true. The element always gets a
        // null second argument and true as its third.
        boolean enabledValue = (defaultsMask & 2) != 0 ? true : enabled;
        return modifier.then(new ToggleElement(value, null, true, enabledValue, role, onValueChange));
    }

    public static final UiModifier triStateToggleable(ToggleState state, IndicationSource indication, boolean enabled, NodeRole role, Lambda0 onClick) {
        // The indication is passed straight into the element; without one, the element is built
        // with null in that position.
        if (indication != null) {
            return new TriStateElement(state, null, indication, enabled, role, onClick);
        }
        if (indication == null) {
            return new TriStateElement(state, null, null, enabled, role, onClick);
        }
        TriStateFactory factory = new TriStateFactory(indication, state, enabled, role, onClick);
        return ModifierHelpers.composed(BaseModifier.EMPTY, factory);
    }

    public static TweenConfig tween(int durationMillis, EasingCurve easing, int defaultsMask) {
        // Bit 4 of defaultsMask swaps in EasingCurves.DEFAULT; the duration is always used as
        // given.
        EasingCurve easingValue = (defaultsMask & 4) != 0 ? EasingCurves.DEFAULT : easing;
        return new TweenConfig(durationMillis, easingValue);
    }

    public static final CanvasWrapper createCanvas(BitmapImage image) {
        Canvas emptyCanvas = CanvasHolder.EMPTY_CANVAS;
        CanvasWrapper wrapper = new CanvasWrapper();
        // The canvas draws into the Android bitmap that BitmapConversions returns for image.
        wrapper.canvas = new Canvas(BitmapConversions.toAndroidBitmap(image));
        return wrapper;
    }

    public static final ScreenDensity densityOf(Context context) {
        // Density comes from the display metrics and font scale from the configuration. When
        // FontScaleConverters has no converter for that scale, a linear converter for the same
        // scale is used.
        float fontScale = context.getResources().getConfiguration().fontScale;
        FontScaleConverter converter;
        return new ScreenDensity(context.getResources().getDisplayMetrics().density, fontScale,
                (converter = FontScaleConverters.forScale(fontScale)) == null ? new LinearFontScaleConverter(fontScale) : converter);
    }

    /**
     * The motion spec a bottom sheet shows and hides with (SheetState's expand/collapse specs): a
     * spring with damping 0.9 and stiffness 700 (F4).
     */
    public static final FloatAnimationSpec R() {
        return new SpringSpec<Float>(0.9F, 700.0F, null);
    }

    public static final long packFloats(float first, float second) {
        long firstBits = Float.floatToRawIntBits(first);
        // first fills the high 32 bits and second the low 32, masked so a negative second cannot
        // overwrite first. packFloats(1f, 2f) is 0x3F80000040000000.
        return Float.floatToRawIntBits(second) & 0xffffffffL | firstBits << 32;
    }

    public static float absorbFling(EdgeEffect effect, float velocity, float edgeLimit, Density density) {
        float inflexion = FlingPhysics.INFLEXION;
        // Fling distance follows a log-exp decay: distance = friction * exp((DECELERATION_RATE /
        // DECELERATION_DENOMINATOR) * ln(0.35 * |velocity| / friction)). Friction scales with
        // screen density through fixed constants.
        double physicalCoefficient = density.getDensity() * 386.0878F * 160.0F * 0.84F;
        double scaledVelocity = Math.abs(velocity) * 0.35F;
        double friction = ViewConfiguration.getScrollFriction() * physicalCoefficient;
        double log = Math.log(scaledVelocity / friction);
        float flingDistance = (float) (Math.exp(FlingPhysics.DECELERATION_RATE / FlingPhysics.DECELERATION_DENOMINATOR * log) * friction);
        int sdk = Build.VERSION.SDK_INT;
        // On API 31 and later, the edge effect's current distance times edgeLimit bounds the
        // fling. Below 31 that bound is 0, so only a fling with no positive distance qualifies. A
        // qualifying fling returns the full velocity as consumed; otherwise 0 is returned and the
        // effect is left alone.
        if (flingDistance <= (sdk >= 31 ? EdgeEffects.getDistance(effect) : 0.0F) * edgeLimit) {
            int roundedVelocity = Math.round(velocity);
            if (sdk >= 31) {
                effect.onAbsorb(roundedVelocity);
                return velocity;
            }
            // Below API 31, the velocity is handed to the effect only when it has finished, yet it
            // is reported as consumed either way.
            if (effect.isFinished()) {
                effect.onAbsorb(roundedVelocity);
            }
            return velocity;
        }
        return 0.0F;
    }

    public static final boolean changedToUp(HandleState change) {
        // True only on the event where the pointer goes from pressed to released.
        return change.previousPressed && !change.pressed;
    }

    public static final long packPoint(PointF point) {
        float x = point.x;
        float y = point.y;
        // Same layout as packFloats: x in the high 32 bits and y in the low 32, with y masked
        // against sign extension.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    // Returns a description of why the name is invalid, or null if it is acceptable.
    public static final String nameProblem(String name) {
        name.getClass();
        // The checks run in order and the first failure wins, so "a/b" reports the slash problem
        // regardless of its length.
        if (name.length() == 0) {
            return "an empty name";
        }
        for (int index = 0; index < name.length(); index++) {
            char charAt = name.charAt(index);
            if (charAt == '/' || charAt == '\0') {
                return "a name with / or NUL";
            }
        }
        // The 255 limit counts UTF-8 bytes, not chars. One hundred copies of a three-byte
        // character such as '€' make 300 bytes and are rejected, while 255 ASCII letters pass.
        byte[] bytes = name.getBytes(TextCharsets.UTF_8);
        bytes.getClass();
        if (bytes.length > 255) {
            return "a name over 255 bytes";
        }
        return null;
    }

    public static Map asMutableMap(Object value) {
        // A value marked read-only and not marked mutable is refused even if it implements Map.
        // throwCastException always throws, so the following throw null only ends the control
        // flow.
        if (value instanceof ReadOnlyMarker && !(value instanceof MutableMarker)) {
            throwCastException(value, "kotlin.collections.MutableMap");
            throw null;
        }
        try {
            // A null value passes the cast and is returned as null. Any other non-Map fails the
            // cast, and its ClassCastException is sanitized with this class's name before being
            // rethrown.
            return (Map) value;
        } catch (ClassCastException e) {
            StackTraces.sanitize(e, ViewUtils.class.getName());
            throw e;
        }
    }

    public static void checkFunctionArity(int arity, Object value) {
        // null always passes. A non-null value must have exactly this arity per isFunctionOfArity,
        // or the exception names kotlin.jvm.functions.Function plus the arity, such as Function2.
        if (value != null && !isFunctionOfArity(arity, value)) {
            throwCastException(value, "kotlin.jvm.functions.Function" + arity);
            throw null;
        }
    }

    // Returns the index of the value, or the bitwise complement of its insertion point.
    public static final int binarySearch(int[] values, int size, int value) {
        // Only the first size elements are searched and they must be ascending. For values {2, 5,
        // 9}, size 3 and value 6: mid 1 (5 < 6) sets low to 2, mid 2 (9 > 6) sets high to 1, and
        // ~2 = -3 is returned; ~(-3) recovers insertion point 2. Size 0 returns -1.
        values.getClass();
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even when low + high exceeds
            // Integer.MAX_VALUE.
            int mid = low + high >>> 1;
            int midValue = values[mid];
            if (midValue < value) {
                low = mid + 1;
                continue;
            }
            if (midValue <= value) {
                return mid;
            }
            high = mid - 1;
        }
        return ~low;
    }

    // Returns the index of the value, or the bitwise complement of its insertion point.
    public static final int binarySearch(long[] values, int size, long value) {
        // Same algorithm as the int overload. With duplicates, whichever equal element a midpoint
        // hits first is returned, which need not be the first occurrence.
        values.getClass();
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            long midValue = values[mid];
            if (midValue < value) {
                low = mid + 1;
                continue;
            }
            if (midValue <= value) {
                return mid;
            }
            high = mid - 1;
        }
        return ~low;
    }

    public static final boolean isHorizontallyStacked(ArrayList nodes) {
        // Fewer than two nodes count as horizontal.
        if (nodes.size() >= 2) {
            List deltas;
            if (nodes.size() <= 1) {
                deltas = EmptyListHolder.INSTANCE;
            } else {
                // For each consecutive pair, the absolute differences between the centers of their
                // bounds in X and Y are packed into one offset.
                ArrayList distances = new ArrayList<>();
                Object previous = nodes.get(0);
                int last = nodes.size() - 1;
                int index = 0;
                while (index < last) {
                    index++;
                    Object current = nodes.get(index);
                    SemanticNode currentNode = (SemanticNode) current;
                    SemanticNode previousNode = (SemanticNode) previous;
                    float dx = Math.abs(Float.intBitsToFloat((int) (previousNode.getBounds().center() >> 32))
                            - Float.intBitsToFloat((int) (currentNode.getBounds().center() >> 32)));
                    float dy = Math.abs(Float.intBitsToFloat((int) (previousNode.getBounds().center() & 0xffffffffL))
                            - Float.intBitsToFloat((int) (currentNode.getBounds().center() & 0xffffffffL)));
                    long packed = (long) Float.floatToRawIntBits(dx) << 32 | Float.floatToRawIntBits(dy) & 0xffffffffL;
                    distances.add(new PackedOffset(packed));
                    previous = current;
                }
                deltas = distances;
            }
            long total;
            // Deltas are summed componentwise. With at least two nodes there is always at least
            // one delta, so the empty-collection failure cannot be reached from here.
            if (deltas.size() == 1) {
                total = ((PackedOffset) CollectionHelpers.first(deltas)).packed;
            } else {
                if (deltas.isEmpty()) {
                    Failures.unsupported("Empty collection can't be reduced.");
                }
                Object accumulator = CollectionHelpers.first(deltas);
                int last = deltas.size() - 1;
                if (1 <= last) {
                    int index = 1;
                    while (true) {
                        long next = ((PackedOffset) deltas.get(index)).packed;
                        long sum = PackedOffset.plus(((PackedOffset) accumulator).packed, next);
                        accumulator = new PackedOffset(sum);
                        if (index == last) {
                            break;
                        }
                        index++;
                    }
                }
                total = ((PackedOffset) accumulator).packed;
            }
            float totalX = Float.intBitsToFloat((int) (total >> 32));
            // Horizontal only when the total X spread exceeds the total Y spread; a tie returns
            // false. Centers (0,0), (10,1), (20,0) give totals (20, 2), so the result is true.
            if (!(Float.intBitsToFloat((int) (0xffffffffL & total)) < totalX)) {
                return false;
            }
        }
        return true;
    }

    public static final boolean changedToDown(HandleState change) {
        return !change.previousPressed && change.pressed;
    }

    public static ArrayList splitIntoChunks(int totalSectors, int maxChunkSectors, long startSector) {
        // Arguments are validated in the order maxChunkSectors, totalSectors, startSector, and
        // each failure is reported through failArgument with the offending value.
        if (maxChunkSectors > 0) {
            if (totalSectors >= 0) {
                if (startSector >= 0L) {
                    // Capacity is the ceiling of totalSectors / maxChunkSectors, so 10 sectors
                    // with a maximum of 4 reserve 3 slots.
                    ArrayList chunks = new ArrayList<>((totalSectors + maxChunkSectors - 1) / maxChunkSectors);
                    int chunkSize;
                    // Full chunks come first and the remainder last, each starting where the
                    // previous ended. 10 sectors from 100 with a maximum of 4 give 4 at 100, 4 at
                    // 104 and 2 at 108. A total of 0 returns an empty list.
                    for (; totalSectors > 0; totalSectors -= chunkSize) {
                        chunkSize = Math.min(totalSectors, maxChunkSectors);
                        chunks.add(new SectorChunk(chunkSize, startSector));
                        startSector += (long) chunkSize;
                    }
                    return chunks;
                }
                InclusionRule.failArgument(SharedHelpers.prefixLong(startSector, "startSector must be non-negative, was "));
            } else {
                InclusionRule.failArgument(TextJoin.withInt("totalSectors must be non-negative, was ", totalSectors));
            }
        } else {
            InclusionRule.failArgument(TextJoin.withInt("maxChunkSectors must be positive, was ", maxChunkSectors));
        }
        return null;
    }

    // Depth of the nearest ancestor carrying the tag, or MAX_VALUE once a different tag value is found above it.
    public static final int tagDepth(View view, int tagId) {
        View current = view;
        int depth = 0;
        int result = Integer.MAX_VALUE;
        Object found = null;
        // The walk goes up through View parents from depth 0. The first tag found fixes the value
        // to match, and each later equal tag overwrites result, so it ends as the depth of the
        // highest matching ancestor. A differing value stops the walk with the depth recorded so
        // far, and no tag at all gives Integer.MAX_VALUE. With tag A at depths 0 and 2 and tag B
        // at 3, the result is 2.
        while (current != null) {
            Object tag = current.getTag(tagId);
            if (tag != null) {
                if (found == null) {
                    found = tag;
                } else if (!tag.equals(found)) {
                    return result;
                }
                result = depth;
            }
            depth++;
            ViewParent parent = RangeHelpers.parentOf(current);
            if (parent instanceof View) {
                current = (View) parent;
                continue;
            }
            current = null;
        }
        return result;
    }

    public static final View findHostView(View view) {
        View current = view;
        // A view not attached to a window is returned unchanged.
        if (!view.isAttachedToWindow()) {
            return view;
        }
        // ownerDepth is the smaller of the two owner-tag depths. When neither tag is set it is
        // MAX_VALUE, so only a compose context or the top of the tree can end the walk.
        int ownerDepth = Math.min(tagDepth(view, R.id.view_tree_lifecycle_owner), tagDepth(view, R.id.view_tree_saved_state_registry_owner));
        View child = current;
        int depth = 0;
        View grandChild = child;
        View next;
        for (; current != null; current = next) {
            // At the owner depth, the view itself is returned when its parent is a ViewGroup,
            // otherwise the view one level below it.
            if (depth == ownerDepth) {
                if (!(current.getParent() instanceof ViewGroup)) {
                    return child;
                }
                return current;
            }
            // A view with a live compose context ends the walk at once.
            if (composeContextOf(current) != null) {
                return current;
            }
            depth++;
            ViewParent parent = RangeHelpers.parentOf(current);
            next = parent instanceof View ? (View) parent : null;
            // child trails current by one level and grandChild by two, so running off the top
            // returns the view directly below the topmost View (or the view itself if it has no
            // View parent).
            grandChild = child;
            child = current;
        }
        return grandChild;
    }

    public static final ComposeContext composeContextOf(View view) {
        Object tag = view.getTag(R.id.androidx_compose_ui_view_compose_view_context);
        Reference reference;
        // Only a WeakReference tag counts; a missing tag, another tag type or a cleared reference
        // yields null.
        if (tag instanceof WeakReference) {
            reference = (WeakReference) tag;
        } else {
            reference = null;
        }
        if (reference != null) {
            return (ComposeContext) reference.get();
        }
        return null;
    }

    public static final ActionTexts eraseTexts(ConvertMode format) {
        format.getClass();
        int ordinal = format.ordinal();
        // Ordinal 0 uses the convert strings. Ordinals 1 to 4 use per-format warning and
        // device-line strings but all share the same format action string. Any other ordinal
        // reaches noWhenBranchMatched and returns null.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal == 4) {
                            return new ActionTexts(R.plurals.format_ext4_erase_warning, R.string.format_ext4_device_line,
                                    R.string.format_ntfs_action);
                        }
                        SwitchFunction.noWhenBranchMatched();
                        return null;
                    }
                    return new ActionTexts(R.plurals.format_apfs_erase_warning, R.string.format_apfs_device_line,
                            R.string.format_ntfs_action);
                }
                return new ActionTexts(R.plurals.format_hfs_erase_warning, R.string.format_hfs_device_line,
                        R.string.format_ntfs_action);
            }
            return new ActionTexts(R.plurals.format_ntfs_erase_warning, R.string.format_ntfs_device_line,
                    R.string.format_ntfs_action);
        }
        return new ActionTexts(R.plurals.convert_erase_warning, R.string.convert_device_line, R.string.convert_action);
    }

    /** driveFormatTexts under its letter name (the drive card's format offer labels). */
    public static final ActionTexts w(ConvertMode format) {
        return driveFormatTexts(format);
    }

    /** progressTexts under its letter name (the drive card's converting line). */
    public static final ProgressTexts z(ConvertMode format) {
        return progressTexts(format);
    }

    public static final ActionTexts driveFormatTexts(ConvertMode format) {
        int ordinal = format.ordinal();
        // Unlike eraseTexts, ordinals 0 and 1 share one string triple here, while 2, 3 and 4 each
        // get their own. There is no explicit null check, so a null format fails at ordinal().
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal == 4) {
                        return new ActionTexts(R.string.drive_format_to_write_ext4, R.string.drive_format_ext4,
                                R.string.drive_format_ext4_pro);
                    }
                    SwitchFunction.noWhenBranchMatched();
                    return null;
                }
                return new ActionTexts(R.string.drive_format_to_write_apfs, R.string.drive_format_apfs,
                        R.string.drive_format_apfs_pro);
            }
            return new ActionTexts(R.string.drive_format_to_write_hfs, R.string.drive_format_hfs, R.string.drive_format_hfs_pro);
        }
        return new ActionTexts(R.string.drive_format_to_write, R.string.drive_format_ntfs, R.string.drive_format_ntfs_pro);
    }

    public static final ProgressTexts progressTexts(ConvertMode format) {
        format.getClass();
        // Same ordinal mapping as eraseTexts: ordinal 0 gives the conversion texts and 1 to 4 one
        // set per format. Each set has six strings in the order progress label, running kicker,
        // running title, done title, done result and failed result.
        int ordinal = format.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal == 4) {
                            return new ProgressTexts(R.string.drive_formatting_ext4, R.string.format_ext4_running_kicker,
                                    R.string.format_ext4_running_title, R.string.format_ext4_title_done,
                                    R.string.format_ext4_result_done, R.string.format_ext4_result_failed);
                        }
                        SwitchFunction.noWhenBranchMatched();
                        return null;
                    }
                    return new ProgressTexts(R.string.drive_formatting_apfs, R.string.format_apfs_running_kicker,
                            R.string.format_apfs_running_title, R.string.format_apfs_title_done,
                            R.string.format_apfs_result_done, R.string.format_apfs_result_failed);
                }
                return new ProgressTexts(R.string.drive_formatting_hfs, R.string.format_hfs_running_kicker,
                        R.string.format_hfs_running_title, R.string.format_hfs_title_done,
                        R.string.format_hfs_result_done, R.string.format_hfs_result_failed);
            }
            return new ProgressTexts(R.string.drive_formatting_ntfs, R.string.format_ntfs_running_kicker,
                    R.string.format_ntfs_running_title, R.string.format_ntfs_title_done,
                    R.string.format_ntfs_result_done, R.string.format_ntfs_result_failed);
        }
        return new ProgressTexts(R.string.drive_converting, R.string.convert_running_kicker, R.string.convert_running_title,
                R.string.convert_title_converted, R.string.convert_result_converted, R.string.convert_result_failed);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable is thrown as is and the
        // RuntimeException return never happens. Callers write throw sneakyThrow(e) so the
        // statement visibly ends their control flow.
        throw (T) thrown;
    }

    /** The root layout node's outer step (Compose's findRootCoordinates) of the tree step belongs to. */
    public static DrawScope findRoot(DrawScope step) {
        LayoutNode node = step.layoutNode;
        while (node.parent != null) {
            node = node.parent;
        }
        return node.nodes.outer;
    }
}
