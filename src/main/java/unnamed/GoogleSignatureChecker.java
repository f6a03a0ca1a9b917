/*
 * Gathers several unrelated helpers behind one class, with an int kind that picks the variant.
 * They cover Compose theming and rendering for a switch and an icon; layout
 * and measure callbacks; a block-layout calculator for an image of a given byte size; and Android
 * package signature checks against trusted certificate sets. The signature path starts in
 * isGoogleSigned, which compares the package's signing history with a trusted list and falls back
 * to findSignature on the legacy signatures array when no history can be read. Shared state is
 * static: the singleton from getInstance, the lazily connected BillingManager in appInstance, and
 * the application context kept in CertificateRegistry. The render methods follow the composer's
 * restart-group protocol, so every group they open must be closed on every path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

public final class GoogleSignatureChecker implements MeasureProvider, Resettable, ColorProvider, EntryVisitor, SemanticsProvider, LayoutProvider, DrawProvider, NestedScrollConsumer, UiElements {
    /**
     * Bias pairs run from -1 to 1 on each axis: -1 is start or top, 0 is center and 1 is end or
     * bottom, so topStartAlignment is (-1, -1) and bottomEndAlignment is (1, 1).
     */
    public static final BiasAlignment topStartAlignment = new BiasAlignment(-1.0f, -1.0f);
    /** Alignment.Start, Alignment.CenterVertically and Alignment.Top under the names ScreenLambda reads. */
    public static final VerticalBias Start = Alignments.start;
    public static final HorizontalBias CenterVertically = new HorizontalBias(0f);
    public static final VerticalBias Top = Alignments.verticalTopBias;
    public static final BiasAlignment topCenterAlignment = new BiasAlignment(0.0f, -1.0f);
    public static final BiasAlignment topEndAlignment = new BiasAlignment(1.0f, -1.0f);
    public static final BiasAlignment centerStartAlignment = new BiasAlignment(-1.0f, 0.0f);
    public static final BiasAlignment centerAlignment = new BiasAlignment(0.0f, 0.0f);
    public static final BiasAlignment centerEndAlignment = new BiasAlignment(1.0f, 0.0f);
    public static final BiasAlignment bottomStartAlignment = new BiasAlignment(-1.0f, 1.0f);
    public static final BiasAlignment bottomCenterAlignment = new BiasAlignment(0.0f, 1.0f);
    public static final BiasAlignment bottomEndAlignment = new BiasAlignment(1.0f, 1.0f);
    /**
     * The single-axis biases use the same -1, 0, 1 scale as the BiasAlignment pairs above.
     */
    public static final HorizontalBias horizontalStartBias = new HorizontalBias(-1.0f);
    public static final HorizontalBias horizontalCenterBias = new HorizontalBias(0.0f);
    public static final HorizontalBias horizontalEndBias = new HorizontalBias(1.0f);
    public static final VerticalBias verticalTopBias = new VerticalBias(-1.0f);
    public static final VerticalBias verticalCenterBias = new VerticalBias(0.0f);
    public static final VerticalBias verticalBottomBias = new VerticalBias(1.0f);

    /**
     * Selects the variant: the constructors set 4, 0 or the given int, and toString only gives a
     * special label for 29.
     */
    public final int kind;
    /**
     * Set at most once, by getInstance while holding the class lock, and returned by every later
     * call.
     */
    public static GoogleSignatureChecker instance;

    public static volatile GoogleSignatureChecker volatileInstance;

    public static final GoogleSignatureChecker variantTwo = new GoogleSignatureChecker(2);
    public static final Diagnostics sizeSeven = new Diagnostics(7);
    /**
     * Filled lazily by getImageLoader; it is volatile so that the unlocked first read there sees a
     * fully built object.
     */
    public static volatile BillingManager appInstance;
    public static final Object lock = new Object();

    public static final GoogleSignatureChecker variantFive = new GoogleSignatureChecker(5);

    public static final byte[] headerBytes = new byte[]{5, 0, 0, 0, 0, 0, 0, 0, 6, 0, 0, 0, 83, 0, 71, 25, 1, 0, 0, 0};
    public static final GoogleSignatureChecker variantSeven = new GoogleSignatureChecker(7);
    public static final GoogleSignatureChecker variantEight = new GoogleSignatureChecker(8);
    public static final LayoutDirection defaultLayoutDirection = LayoutDirection.Ltr;
    public static final DensityValue defaultDensity = new DensityValue(1.0f, 1.0f);
    public static final GoogleSignatureChecker variantNine = new GoogleSignatureChecker(9);

    /**
     * All four edges are NaN, so any arithmetic on this rectangle yields NaN, unlike a zero-sized
     * rectangle at the origin.
     */
    public static final RectValue unsetRect = new RectValue(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
    public static final GoogleSignatureChecker variantEleven = new GoogleSignatureChecker(11);
    public static final GoogleSignatureChecker variantTwelve = new GoogleSignatureChecker(12);
    public static final GoogleSignatureChecker variantThirteen = new GoogleSignatureChecker(13);
    public static final GoogleSignatureChecker variantFourteen = new GoogleSignatureChecker(14);
    public static final GoogleSignatureChecker variantFifteen = new GoogleSignatureChecker(15);
    public static final GoogleSignatureChecker variantSixteen = new GoogleSignatureChecker(16);
    public static final GoogleSignatureChecker variantSeventeenMarker = new GoogleSignatureChecker(17);
    public static final GoogleSignatureChecker variantEighteen = new GoogleSignatureChecker(18);
    public static final GoogleSignatureChecker variantNineteen = new GoogleSignatureChecker(19);
    public static final Preconditions sizeSeventeen = new Preconditions(17);
    public static final Preconditions sizeEighteen = new Preconditions(18);
    public static final Preconditions sizeNineteen = new Preconditions(19);
    public static final Preconditions sizeTwenty = new Preconditions(20);
    public static final GoogleSignatureChecker variantTwentyOne = new GoogleSignatureChecker(21);

    public static final GoogleSignatureChecker variantTwentyTwo = new GoogleSignatureChecker(22);
    public static final Preconditions sizeTwentyFive = new Preconditions(25);
    public static final EmptyValueHolder emptyHolder = new EmptyValueHolder();

    public GoogleSignatureChecker() {
        this.kind = 4;
        new ConcurrentHashMap<>();
    }

    /**
     * Builds a style from the theme and reuses ThemeState.cachedStyle across calls. The cache is
     * refreshed when its selection colors differ from the current local, and built from theme
     * color keys when there is none. The result is then copied with the five arguments placed at
     * positions 5, 6, 8, 13 and 15.
     */
    public static TypographyStyle resolveTypography(long highlight, long lineArrows, long underline, long listHealthDot, long detail, Composer $composer) {
        long zero = Bits.zeroValue;
        ThemeState theme = (ThemeState) $composer.consume(ThemeReader.themeLocal);
        TypographyStyle cached = theme.cachedStyle;
        if (cached == null) {
            // Each branch opens a group with its own key so the composer can tell the two paths
            // apart between recompositions; the empty group still has to be opened and closed.
            $composer.startReplaceableGroup(390452338);
            $composer.endReplaceableGroup(false);
            cached = null;
        } else {
            $composer.startReplaceableGroup(390452339);
            SelectionColors current = (SelectionColors) $composer.consume(SelectionColorLocal.key);
            // Only slot 11, the selection colors, is compared. When it differs, the cached style
            // is rebuilt with the current value and written back, so later calls skip the copy.
            if (!Objects2.valuesEqual(cached.slot11, current)) {
                cached = cached.copy(cached.slot01, cached.slot02, cached.slot03, cached.slot04, cached.slot05, cached.slot06, cached.slot07, cached.slot08, cached.slot09, cached.slot10, current, cached.slot12, cached.slot13, cached.slot14, cached.slot15, cached.slot16, cached.slot17, cached.slot18, cached.slot19, cached.slot20, cached.slot21, cached.slot22, cached.slot23, cached.slot24, cached.slot25, cached.slot26, cached.slot27, cached.slot28, cached.slot29, cached.slot30, cached.slot31, cached.slot32, cached.slot33, cached.slot34, cached.slot35, cached.slot36, cached.slot37, cached.slot38, cached.slot39, cached.slot40, cached.slot41, cached.slot42, cached.slot43);
                theme.cachedStyle = cached;
            }
            $composer.endReplaceableGroup(false);
        }
        // Reached on first use, when the theme holds no cached style; the new style is stored on
        // the theme so the next call takes the cached path.
        if (cached == null) {
            $composer.startReplaceableGroup(-1788321191);
            // Several muted slots reuse a theme color with alpha 0.38, and slot 14 uses alpha
            // 0.12; keys 23, 28 and 29 are repeated across neighbouring slots.
            cached = new TypographyStyle(ThemeReader.readColor(theme, Objects2.colorKey01), ThemeReader.readColor(theme, Objects2.colorKey02), Bits.withAlpha(0.38f, ThemeReader.readColor(theme, Objects2.colorKey03)), ThemeReader.readColor(theme, Objects2.colorKey04),
                    Bits.baseValue, Bits.baseValue, Bits.baseValue, Bits.baseValue, ThemeReader.readColor(theme, Objects2.colorKey05), ThemeReader.readColor(theme, Objects2.colorKey06), (SelectionColors) $composer.consume(SelectionColorLocal.key), ThemeReader.readColor(theme, Objects2.colorKey07),
                    ThemeReader.readColor(theme, Objects2.colorKey08), Bits.withAlpha(0.12f, ThemeReader.readColor(theme, Objects2.colorKey09)), ThemeReader.readColor(theme, Objects2.colorKey10), ThemeReader.readColor(theme, Objects2.colorKey11),
                    ThemeReader.readColor(theme, Objects2.colorKey12), Bits.withAlpha(0.38f, ThemeReader.readColor(theme, Objects2.colorKey13)), ThemeReader.readColor(theme, Objects2.colorKey14), ThemeReader.readColor(theme, Objects2.colorKey15),
                    ThemeReader.readColor(theme, Objects2.colorKey16), Bits.withAlpha(0.38f, ThemeReader.readColor(theme, Objects2.colorKey17)), ThemeReader.readColor(theme, Objects2.colorKey18), ThemeReader.readColor(theme, Objects2.colorKey19),
                    ThemeReader.readColor(theme, Objects2.colorKey20), Bits.withAlpha(0.38f, ThemeReader.readColor(theme, Objects2.colorKey21)), ThemeReader.readColor(theme, Objects2.colorKey22), ThemeReader.readColor(theme, Objects2.colorKey23),
                    ThemeReader.readColor(theme, Objects2.colorKey23), Bits.withAlpha(0.38f, ThemeReader.readColor(theme, Objects2.colorKey03)), ThemeReader.readColor(theme, Objects2.colorKey23), ThemeReader.readColor(theme, Objects2.colorKey24), ThemeReader.readColor(theme, Objects2.colorKey25),
                    Bits.withAlpha(0.38f, ThemeReader.readColor(theme, Objects2.colorKey26)), ThemeReader.readColor(theme, Objects2.colorKey27), ThemeReader.readColor(theme, Objects2.colorKey28), ThemeReader.readColor(theme, Objects2.colorKey28),
                    Bits.withAlpha(0.38f, ThemeReader.readColor(theme, Objects2.colorKey28)), ThemeReader.readColor(theme, Objects2.colorKey28), ThemeReader.readColor(theme, Objects2.colorKey29), ThemeReader.readColor(theme, Objects2.colorKey29),
                    Bits.withAlpha(0.38f, ThemeReader.readColor(theme, Objects2.colorKey29)), ThemeReader.readColor(theme, Objects2.colorKey29));
            theme.cachedStyle = cached;
            $composer.endReplaceableGroup(false);
        } else {
            $composer.startReplaceableGroup(-1788515437);
            $composer.endReplaceableGroup(false);
        }
        // Every position except the five argument slots gets zeroValue, and slot 11 gets null; how
        // copy treats those values decides what survives from the cached style.
        return cached.copy(zero, zero, zero, zero, highlight, lineArrows, zero, underline, zero, zero, null, zero, listHealthDot, zero, detail, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero);
    }

    /**
     * Creates the shared checker on the first call and stores the application context in
     * CertificateRegistry if no context was stored yet. A later context only logs a warning and
     * never replaces the first. The locks are always taken in the same order, the class lock first
     * and the registry lock second.
     */
    public static GoogleSignatureChecker getInstance(Context context) {
        NullChecks.checkNotNull(context);
        synchronized (GoogleSignatureChecker.class) {
            if (instance == null) {
                CertificateSource source = CertificateRegistry.source;
                synchronized (CertificateRegistry.class) {
                    if (CertificateRegistry.appContext == null) {
                        // The application context is kept rather than the caller's context, so an
                        // Activity passed in is not held by the registry.
                        CertificateRegistry.appContext = context.getApplicationContext();
                    } else {
                        Log.w("GoogleCertificates", "GoogleCertificates has been initialized already");
                    }
                }
                instance = new GoogleSignatureChecker(context);
            }
        }
        return instance;
    }

    // Returns null when the size is out of range or the resulting layout does not fit.
    public static ContainerLayout computeGridSpec(long imageSize) {
        // Only sizes from 8388608 to 3060969504768 bytes are laid out, and everything is counted
        // in 4096-byte blocks. For 8388608 bytes: dataBlocks is 2048, beUsed 1, gdtBlocks
        // (125+1)/126 = 1, descriptorCount (1+1)*3 = 6 and directoryBlocks 1.
        if (imageSize >= 8388608L && imageSize <= 3060969504768L) {
            long dataBlocks = imageSize / 4096L;
            // Each division here adds the divisor minus one before dividing, which rounds up; so
            // 2048 blocks give one group of 32768 rather than zero.
            long beUsed = (dataBlocks + 32767L) / 32768L;
            int gdtBlocks = (int) ((125L + beUsed) / 126L);
            long descriptorCount = (gdtBlocks + beUsed) * 3L;
            int directoryBlocks = (int) ((32767L + descriptorCount) / 32768L);
            long unit;
            // The per-block unit shrinks as the image grows: 32 below 262144 data blocks, 16 below
            // 1048576, and 8 otherwise.
            if (dataBlocks < 262144L) {
                unit = 32L;
            } else if (dataBlocks < 1048576L) {
                unit = 16L;
            } else {
                unit = 8L;
            }
            long sidecarBlocks = LongMath.combine(dataBlocks, unit, 1L, unit);
            // A cluster count is 1 when at most 142 blocks are needed; otherwise it is the
            // rounded-up blocks/142, but at least 3. The sidecar count is also capped at 512.
            int sidecarClusters = Math.min(sidecarBlocks <= 142L ? 1 : Math.max(3, (int) ((sidecarBlocks + 141L) / 142L)), 512);
            long descriptorBlocks = (7L + descriptorCount) / 8L;
            int inodeBlocks;
            // With 6 descriptors, descriptorBlocks is (7+6)/8 = 1, so inodeBlocks is 1.
            if (descriptorBlocks <= 142L) {
                inodeBlocks = 1;
            } else {
                inodeBlocks = Math.max(3, (int) ((descriptorBlocks + 141L) / 142L));
            }
            // Continuing the 8388608 example with one sidecar cluster: rootDirBlock is 4,
            // rootDataBlocks 1, ginBytes max(8, 8) = 8, ibitmapBlocks max(160, 16) = 160 and
            // directoryBytes 16.
            int rootDirBlock = sidecarClusters + 2 + inodeBlocks;
            int rootDataBlocks = (rootDirBlock + 100) / 101;
            int directoryBytes = directoryBlocks * 16;
            int ginBytes = Math.max(8, (rootDataBlocks + 1) * 4);
            int ibitmapBlocks = Math.max(160, rootDirBlock * 4);
            // One bucket per started 536870912 bytes, clamped to 1..100, so 8388608 bytes gives 1.
            int ginBuckets = (int) IntRanges.clamp((imageSize + 536870911L) / 536870912L, 1L, 100L);
            ContainerLayout spec = new ContainerLayout(imageSize, dataBlocks, beUsed, gdtBlocks, ginBytes, ibitmapBlocks, directoryBlocks, directoryBytes, descriptorCount, sidecarClusters, inodeBlocks, ginBuckets);
            // The layout is rejected unless its fixed tables fit in one 4096-byte block and data
            // blocks remain after the metadata. In the example, tableBytes is 8 + 2528 = 2536 and
            // the first sum is 8 + 32 + 2536 = 2576. That leaves 2048 - (1+8+160+16+6+8) = 1849
            // blocks, so the spec is returned.
            int tableBytes = (directoryBlocks * 2 + 7) / 8 * 8 + (directoryBlocks * 8 + 2520);
            if (gdtBlocks * 8 + ((directoryBlocks * 32 + 7) / 8 * 8 + tableBytes) <= 4096
                    && dataBlocks - (1L + ginBytes + ibitmapBlocks + directoryBytes + descriptorCount + 8L) > 0L) {
                return spec;
            }
        }
        return null;
    }

    /**
     * Returns true when any certificate in the package's signing history matches the chosen
     * trusted set; a null PackageInfo gives false. For the two listed package names, the extended
     * set is kept only when a system flag is set. Any other package keeps the extended set
     * whenever useFullSet is true.
     */
    public static final boolean isGoogleSigned(PackageInfo info, boolean useFullSet) {
        if (info != null) {
            if (useFullSet && ("com.android.vending".equals(info.packageName)
                    || "com.google.android.gms".equals(info.packageName))) {
                ApplicationInfo applicationInfo = info.applicationInfo;
                // 0x81: system app or updated system app
                if (applicationInfo == null || (applicationInfo.flags & 0x81) == 0) {
                    useFullSet = false;
                } else {
                    useFullSet = true;
                }
            }
            try {
                // Chosen after the package test above, so a non-system copy of either listed
                // package is checked against the standard set only.
                SignatureList trusted = useFullSet ? TrustedCertificates.extendedSet : TrustedCertificates.standardSet;
                SigningInfo signingInfo = info.signingInfo;
                ArraySignatureList history;
                // History is read only for a single signer. With multiple signers or no
                // SigningInfo, the list stays empty and the exception below sends the check to the
                // legacy path.
                if (signingInfo != null && !signingInfo.hasMultipleSigners()
                        && signingInfo.getSigningCertificateHistory() != null) {
                    // Starts with room for four certificates and grows by about half: the fifth
                    // entry raises capacity from 4 to (4>>1)+4+1 = 7.
                    Object[] certificates = new Object[4];
                    Signature[] signingCertificateHistory = signingInfo.getSigningCertificateHistory();
                    int length = signingCertificateHistory.length;
                    int count = 0;
                    for (int index = 0; index < length; index++) {
                        byte[] bytes = signingCertificateHistory[index].toByteArray();
                        int capacity = certificates.length;
                        int newCount = count + 1;
                        // newCount turns negative only after int overflow, and that case is
                        // reported instead of wrapping.
                        if (newCount < 0) {
                            throw new IllegalArgumentException("cannot store more than Integer.MAX_VALUE elements");
                        }
                        int newCapacity;
                        if (newCount <= capacity) {
                            newCapacity = capacity;
                        } else {
                            newCapacity = (capacity >> 1) + capacity + 1;
                            if (newCapacity < newCount) {
                                int highestOneBit = Integer.highestOneBit(count);
                                newCapacity = highestOneBit + highestOneBit;
                            }
                            // A capacity that overflowed is clamped to Integer.MAX_VALUE.
                            if (newCapacity < 0) {
                                newCapacity = Integer.MAX_VALUE;
                            }
                        }
                        if (newCapacity > capacity) {
                            certificates = Arrays.copyOf(certificates, newCapacity);
                        }
                        certificates[count] = bytes;
                        count = newCount;
                    }
                    int marker = SignatureList.marker;
                    if (count == 0) {
                        history = ArraySignatureList.EMPTY;
                    } else {
                        history = new ArraySignatureList(count, certificates);
                    }
                } else {
                    int marker = SignatureList.marker;
                    history = ArraySignatureList.EMPTY;
                }
                if (history.isEmpty()) {
                    // Thrown on purpose so that the catch below retries with the legacy signatures
                    // array.
                    throw new IllegalArgumentException("Unable to obtain package certificate history.");
                }
                List<?> list = history.asList();
                int size = list.size();
                // One history entry matching any trusted certificate is enough; the trusted list
                // is iterated from the start again for each entry.
                for (int index = 0; index < size; index++) {
                    byte[] bytes = (byte[]) list.get(index);
                    SignatureListIterator iterator = trusted.listIterator(0);
                    while (iterator.hasNext()) {
                        if (Arrays.equals(bytes, (byte[]) iterator.next())) {
                            return true;
                        }
                    }
                }
                return false;
            } catch (IllegalArgumentException e) {
                Log.i("GoogleSignatureVerifier", "package info is not set correctly");
                if ((useFullSet ? findSignature(info, TrustedCertificates.knownCertificates) : findSignature(info, TrustedCertificates.knownCertificates[0])) == null) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Matches the package's legacy signatures array against the candidates and returns the first
     * equal candidate. Returns null when the array is null, when it holds anything other than
     * exactly one signature, or when nothing matches.
     */
    public static CertificateData findSignature(PackageInfo info, CertificateData... candidates) {
        Signature[] signatures = info.signatures;
        if (signatures != null) {
            if (signatures.length != 1) {
                Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
                return null;
            }
            // The raw bytes are wrapped so the candidates can be compared through their equals
            // method.
            RawCertificateData signature = new RawCertificateData(info.signatures[0].toByteArray());
            for (int i = 0; i < candidates.length; i++) {
                if (candidates[i].equals(signature)) {
                    return candidates[i];
                }
            }
        }
        return null;
    }

    @Override
    public float getDefaultSpeed() {
        return 0.0f;
    }

    @Override
    public LocalOwner getDefaultSize() {
        // The default size is the unit density, 1.0 on both values.
        return defaultDensity;
    }

    @Override
    public long measureLabel(NodeScope buffer, int index) {
        // Assumes the node's entry is a TextEntry; packRange packs the start and end of the line
        // that contains index into one long.
        String text = ((TextEntry) buffer.entry).info.layout.text;
        return CommonHelpers.packRange(PlatformUtils.indexOfLineStart(text, index), PlatformUtils.indexOfLineEnd(text, index));
    }

    @Override
    public long getUnspecifiedSize() {
        // Two packed NaN floats
        return 9205357640488583168L;
    }

    @Override
    public void accept(CollectionAdapter entries) {
        // Visiting empties the collection outright rather than inspecting its entries.
        entries.clear();
    }

    @Override
    public Rect getWindowBounds(Activity activity) {
        // Reads the bounds through the hidden windowConfiguration field of Configuration by
        // reflection. It returns a new Rect, so callers can change it without touching the
        // configuration's rectangle.
        Configuration configuration = activity.getResources().getConfiguration();
        try {
            Field windowConfigurationField = Configuration.class.getDeclaredField("windowConfiguration");
            windowConfigurationField.setAccessible(true);
            Object windowConfiguration = windowConfigurationField.get(configuration);
            Method getBoundsMethod = windowConfiguration.getClass().getDeclaredMethod("getBounds");
            Object result = getBoundsMethod.invoke(windowConfiguration);
            return new Rect((Rect) result);
        } catch (Exception e) {
            // Only the four reflection failures log a warning and fall back to the display-rect
            // lookup. Any other exception, such as a ClassCastException on the result, is rethrown
            // unchanged through sneakyThrow.
            boolean expected = false;
            if (!(e instanceof NoSuchFieldException)) {
                if (!(e instanceof NoSuchMethodException)) {
                    if (!(e instanceof IllegalAccessException)) {
                        if (e instanceof InvocationTargetException) {
                            expected = true;
                        }
                        if (!expected) {
                            throw sneakyThrow(e);
                        }
                    }
                }
            }
            MeasureProvider.INSTANCE.getClass();
            Log.w(WindowTags.TAG, e);
            return EqualityPolicy.KIND_ONE.getSafeDisplayRect(activity);
        }
    }

    /**
     * Places the children along totalSize through distributeSpacing. Only the last flag differs,
     * true for right-to-left, so positions mirror for Rtl; density is not read.
     */
    @Override
    public void arrangeHorizontal(LocalOwner density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPosition) {
        if (layoutDirection == LayoutDirection.Ltr) {
            ComposeScreens.distributeSpacing(totalSize, sizes, outPosition, false);
        } else {
            ComposeScreens.distributeSpacing(totalSize, sizes, outPosition, true);
        }
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        // Always left-to-right, taken from defaultLayoutDirection.
        return defaultLayoutDirection;
    }

    /**
     * Always reports a difference, so no two bounds are ever treated as equal.
     */
    @Override
    public boolean matches(Object bounds, Object newBounds) {
        return false;
    }

    /**
     * Lays out in left-to-right order whatever the direction; the TextMeasurer argument is not
     * read.
     */
    @Override
    public void consumeScroll(int scroll, TextMeasurer layout, int[] widths, int[] positions) {
        ComposeScreens.distributeSpacing(scroll, widths, positions, false);
    }

    /**
     * Draws a switch thumb whose color and border width depend on active, enabled and interaction
     * state, and animates only while active. Defaults come from the $default bits: 8 gives
     * errorColor the identity modifier, 64 sets focused to 2.0 and 128 sets iconColor to 1.0.
     */
    public void renderSwitch(boolean active, boolean enabled, InteractionSource modifier, ChainableModifier errorColor, TypographyStyle icon, Shape borderWidth, float focused, float iconColor, Composer $composer, int $changed, int $default) {
        $composer.startRestartGroup(1035477640);
        // Each parameter owns a bit group in $dirty. It holds the changed value (for example 4 for
        // active) or the unchanged value (2) as the composer reports, and the caller's $changed
        // bits are merged in.
        int $dirty = ($composer.changed(active) ? 4 : 2) | $changed | ($composer.changed(enabled) ? 32 : 16) | ($composer.changed(modifier) ? 256 : 128);
        boolean defaultModifier = ($default & 8) != 0;
        if (defaultModifier) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer.changed(errorColor) ? 2048 : 1024;
        }
        $dirty = $dirty | ($composer.changed(icon) ? 16384 : 8192) | ($composer.changed(borderWidth) ? 131072 : 65536);
        if (($changed & 1572864) == 0) {
            $dirty |= ($default & 64) == 0 && $composer.changed(focused) ? 1048576 : 524288;
        }
        if ((12582912 & $changed) == 0) {
            $dirty |= ($default & 128) == 0 && $composer.changed(iconColor) ? 8388608 : 4194304;
        }
        // The body runs unless bit 0 allows skipping and every argument group reads unchanged. In
        // the skip case only the restart lambda is registered again.
        if ($composer.shouldExecute($dirty & 1, (0x2492493 & $dirty) != 38347922)) {
            $composer.startDefaults();
            // When bit 0 is set and the defaults are still valid, the default-parameter bits are
            // only cleared; otherwise the default values are put in.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if (($default & 64) != 0) {
                    $dirty &= -3670017;
                }
                if (($default & 128) != 0) {
                    $dirty &= 0xfe3fffff;
                }
            } else {
                if (defaultModifier) {
                    errorColor = IdentityModifier.INSTANCE;
                }
                if (($default & 64) != 0) {
                    $dirty &= -3670017;
                    focused = 2.0f;
                }
                if (($default & 128) != 0) {
                    $dirty &= 0xfe3fffff;
                    iconColor = 1.0f;
                }
            }
            $composer.endDefaults();
            // Interaction state for the InteractionSource in modifier. While it is active, the
            // thumb and track use their interaction color slots and the border animates to
            // focused.
            boolean interacting = (Boolean) InteractionStates.collectAsState(modifier, $composer, ($dirty >> 6) & 14).getValue();
            // Thumb color by state: inactive uses slot 14 and active and enabled uses slot 15;
            // active but not enabled uses slot 12 while interacting and slot 13 otherwise.
            long thumbTargetColor = !active ? icon.slot14 : enabled ? icon.slot15 : interacting ? icon.slot12 : icon.slot13;
            MotionToken fastEffects = MotionToken.FastEffects;
            SpringSpec fastEffectsFloatSpec = DriveLayoutUtils.colorForState(fastEffects, $composer);
            ColorState thumbColorAnimationState;
            // Inactive switches keep a remembered state instead of an animation, so their color
            // changes without a transition. The separate group keys keep the two forms apart
            // across recompositions.
            if (active) {
                $composer.startReplaceableGroup(-1674507999);
                thumbColorAnimationState = ColorAnimator.animateColor(thumbTargetColor, fastEffectsFloatSpec, null, $composer, 0, 12);
                $composer.endReplaceableGroup(false);
            } else {
                $composer.startReplaceableGroup(-1674427244);
                thumbColorAnimationState = StorageUtilsKt.rememberMutableState(new Bits(thumbTargetColor), $composer);
                $composer.endReplaceableGroup(false);
            }
            SpringSpec fastSpatialFloatSpec = DriveLayoutUtils.colorForState(MotionToken.FastSpatial, $composer);
            ColorState borderWidthState;
            if (active) {
                $composer.startReplaceableGroup(-1674245832);
                // Animates toward focused while interacting and toward iconColor otherwise;
                // inactive switches stay at iconColor.
                borderWidthState = AnimateKt.animateDp(interacting ? focused : iconColor, fastSpatialFloatSpec, $composer);
                $composer.endReplaceableGroup(false);
            } else {
                $composer.startReplaceableGroup(-1674063769);
                borderWidthState = StorageUtilsKt.rememberMutableState(new Dp2(iconColor), $composer);
                $composer.endReplaceableGroup(false);
            }
            // Combines the current border width and thumb color into a solid-brush stroke, which
            // the border element below reads.
            ColorState thumbStrokeState = StorageUtilsKt.rememberMutableState(ComposeRuntimeUtils.createSolidBrush(((Dp2) borderWidthState.getValue()).value, ((Bits) thumbColorAnimationState.getValue()).value), $composer);
            // Track colors follow the same choice as the thumb, with slots 7, 8, 5 and 6, but they
            // are always animated.
            long trackTargetColor = !active ? icon.slot07 : enabled ? icon.slot08 : interacting ? icon.slot05 : icon.slot06;
            SpringSpec fastEffectsFloatSpec2 = DriveLayoutUtils.colorForState(fastEffects, $composer);
            ColorState trackColorState = ColorAnimator.animateColor(trackTargetColor, fastEffectsFloatSpec2, null, $composer, 0, 12);
            StrokeValue stroke = (StrokeValue) thumbStrokeState.getValue();
            float strokeWidth = stroke.width;
            BrushValue strokeBrush = stroke.brush;
            ChainableModifier thumbModifier = errorColor.andThen(new BorderElement(strokeWidth, strokeBrush, borderWidth));
            // The semantics callback reads the track color through a reference to the state's
            // value getter, not through a copied color.
            StateRef stateRef = new StateRef(0, 2, ColorState.class, trackColorState, "value", "getValue()Ljava/lang/Object;");
            StateHolder2 stateHolder = new StateHolder2(stateRef);
            ComposeRenderer.render(Objects2.composeWith(thumbModifier, new SemanticsCallback(8, borderWidth, stateHolder)), $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        // A non-null scope means the composer may restart this group; the stored lambda calls
        // renderSwitch again with the same arguments and flags.
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SwitchRecomposer(this, active, enabled, modifier, errorColor, icon, borderWidth, focused, iconColor, $changed, $default);
        }
    }

    /**
     * Draws the drawable inside the standard padding. The draw function is remembered per drawable
     * instance, so it is rebuilt only when a different object is passed.
     */
    public void renderIcon(Drawable view, Composer $composer, int $changed) {
        $composer.startRestartGroup(257732500);
        int $dirty = ($composer.changedInstance(view) ? 4 : 2) | $changed;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            ChainableModifier modifier = Padding.withPadding(IdentityModifier.INSTANCE, EdgeInsets.standard);
            boolean invalid = $composer.changedInstance(view);
            Object value = $composer.rememberedValue();
            if (invalid || value == RememberSentinel.EMPTY) {
                value = new DispatchFunction(29, view);
                $composer.updateRememberedValue(value);
            }
            ComposeRenderer.render(Objects2.applyTo(modifier, (Transform) value), $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeLambda($changed, 27, this, view);
        }
    }

    /**
     * Returns one BillingManager for the process, created from the application context and
     * connected on the first request. The check is repeated while holding this object's monitor,
     * and later calls skip the lock entirely.
     */
    /**
     * The process-wide BillingManager holder: billing.get(context) is getImageLoader(context).
     */
    public static final GoogleSignatureChecker billing = variantSeventeenMarker;

    public BillingManager get(Context context) {
        return getImageLoader(context);
    }

    /**
     * The AppLanguage for a stored language tag; a null or unknown tag gives the system choice,
     * whose locale is null.
     */
    public static AppLanguage fromTag(String tag) {
        return AppLanguage.fromCode(tag);
    }

    public BillingManager getImageLoader(Context context) {
        BillingManager imageLoader = appInstance;
        if (imageLoader == null) {
            BillingManager billingManager;
            synchronized (this) {
                billingManager = appInstance;
                if (billingManager == null) {
                    Context applicationContext = context.getApplicationContext();
                    billingManager = new BillingManager(applicationContext);
                    // The manager is connected before the field is written, so other threads never
                    // get an unconnected manager from appInstance.
                    billingManager.connect();
                    appInstance = billingManager;
                }
            }
            return billingManager;
        }
        return imageLoader;
    }

    /**
     * Unbinding a connection that is not bound, or whose service is gone, raises one of these
     * exceptions; they are ignored, so the call can be repeated.
     */
    public void unbindSafely(Context context, ServiceConnectionListener serviceConnectionList) {
        try {
            context.unbindService(serviceConnectionList);
        } catch (IllegalArgumentException ignored) {
        } catch (IllegalStateException ignored2) {
        } catch (NoSuchElementException ignored3) {
        }
    }

    @Override
    public String toString() {
        // Only kind 29 has a readable name; every other kind uses Object's class-and-hash string.
        switch (this.kind) {
            case 29:
                return "Arrangement#Center";
            default:
                return super.toString();
        }
    }

    public GoogleSignatureChecker(int i) {
        this.kind = i;
    }

    /**
     * Kind 0 is the variant that getInstance creates.
     */
    public GoogleSignatureChecker(Context context) {
        this.kind = 0;
        context.getApplicationContext();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Returning RuntimeException lets callers write throw sneakyThrow(e), so the compiler sees
        // that path end; the method itself never returns.
        throw (T) thrown;
    }
}
