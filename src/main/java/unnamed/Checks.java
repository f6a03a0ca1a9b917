/*
 * Static check helpers (Kotlin/AndroidX precondition outlines): index and range checks, null and
 * state checks that throw the matching exception, null-safe equality and linear interpolation.
 * Also the base of LineIndentUtils, and the settings page's sections (ScreenLambda's settings
 * body calls them in order: appearance, drives, writing, Pro, About), each a titled section
 * (ComposeScreens.titledSection) around its rows.
 */
package unnamed;

import android.content.Context;

import com.ralsafen.ntfsforge.R;

import java.util.List;

public class Checks {

    static String text(Object message) {
        return String.valueOf(message);
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects2.areEqual(first, second);
    }

    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    public static void checkIndex(int index, int size) {
        checkElementIndex(index, size);
    }

    public static void checkRangeBounds(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /**
     * The context a sub-composition takes from this point, made once and remembered
     * (rememberCompositionContext).
     */
    @SuppressWarnings("unchecked")
    public static <T> T rememberContext(Composer composer) {
        Object context = composer.rememberedValue();
        if (context == Composer.Empty) {
            context = composer.currentCompositionContext();
            composer.updateRememberedValue(context);
        }
        return (T) context;
    }

    /** Linear interpolation: start at fraction 0, stop at fraction 1. */
    public static float lerp(float start, float stop, float fraction) {
        return (1.0f - fraction) * start + fraction * stop;
    }

    public static RuntimeException fail() {
        throw new IllegalStateException("no when branch matched");
    }

    public static RuntimeException fail(Object message) {
        throw new IllegalStateException(text(message));
    }

    public static RuntimeException failCheck(Object message) {
        return fail(message);
    }

    public static RuntimeException reportInvalid(Object message) {
        throw new IllegalArgumentException(text(message));
    }

    public static RuntimeException report(Object message) {
        return reportInvalid(message);
    }

    public static RuntimeException preconditionFailure(Object message) {
        return reportInvalid(message);
    }

    /** "Key " + key + " was used multiple times ". */
    public static RuntimeException failWith(String prefix, Object value, String suffix) {
        return reportInvalid(prefix + value + suffix);
    }

    /** An NTFS log record that does not parse. */
    public static RuntimeException reportFailure(Object message) {
        throw Diagnostics.sneaky(new ReadFailureException(text(message)));
    }

    /**
     * The index of the interval that holds itemIndex in a list of contiguous intervals sorted by
     * start index (Compose's IntervalList binary search): the last interval whose start is not
     * after itemIndex.
     */
    public static int binarySearchIndex(int itemIndex, CommandQueue intervals) {
        Object[] content = intervals.content;
        int left = 0;
        int right = intervals.size - 1;
        while (left < right) {
            int middle = left + (right - left) / 2;
            int middleStart = ((IntervalEntry) content[middle]).startIndex;
            if (middleStart == itemIndex) {
                return middle;
            }
            if (middleStart < itemIndex) {
                left = middle + 1;
                if (itemIndex < ((IntervalEntry) content[left]).startIndex) {
                    return middle;
                }
            } else {
                right = middle - 1;
            }
        }
        return left;
    }

    /**
     * Material's ProvideContentColorTextStyle(contentColor, textStyle, content): content with the
     * colour as LocalContentColor and the style merged into LocalTextStyle (AppUtilsKt.ProvideLocalColor)
     * (U).
     */
    public static void composeStyledText(long color, TextLayoutInput style, BinaryOperation content, Composer composer, int changed) {
        AppUtilsKt.ProvideLocalColor(color, style, content, composer, changed);
    }

    /**
     * The bounds of coordinates in the root (LayoutCoordinates.boundsInRoot); clipBounds asks for
     * them clipped to the ancestors, which this layout tree does not clip, so they are the same.
     */
    public static RectValue getClippedBounds(s41 coordinates, boolean clipBounds) {
        return ((LayoutNode) coordinates).boundsInRoot();
    }

    /**
     * Background, theme and language rows (ComposeScreenLambda kind 10); a row's click hands its
     * SettingKey to onSelect, which opens that setting's choice.
     */
    public static void composeAppearanceSection(SettingsUiState state, Function1 onSelect, Composer composer, int changed) {
        ComposeScreens.titledSection(bd1.z(R.string.settings_section_appearance, composer),
                f21.H(-162600001, new ComposeScreenLambda(10, state, transform(onSelect)), composer), composer, 0);
    }

    /** The "vibrate when done" and "show system partitions" switches (ComposeScreenLambda kind 11). */
    public static void composeDrivesSection(SettingsUiState state, ItemContainer container, Composer composer, int changed) {
        ComposeScreens.titledSection(bd1.z(R.string.settings_section_drives, composer),
                f21.H(-162600002, new ComposeScreenLambda(11, state, container), composer), composer, 0);
    }

    /** The drives whose writing was turned on, each with its Forget (ScreenLambda kind 1). */
    public static void composeWritingSection(List drives, Transform onForget, Composer composer, int changed) {
        SpeedListState colors = (SpeedListState) composer.consume(ThemeLocals.colors);
        ComposeScreens.titledSection(bd1.z(R.string.settings_section_writing, composer),
                f21.H(-162600003, new ScreenLambda(drives, colors, onForget), composer), composer, 0);
    }

    /** Pro: unlocked, or the offer; the row opens the Pro page (onUpgrade). */
    public static void composeProSection(boolean owned, ActionCallback onUpgrade, Composer composer, int changed) {
        ComposeScreens.titledSection(bd1.z(R.string.settings_section_pro, composer),
                f21.H(-162600004, new SectionRows(owned ? SectionRows.OWNED : SectionRows.OFFER, onUpgrade, (ItemContainer) null), composer),
                composer, 0);
    }

    /**
     * About: the open-source notices (TaskDispatcher kind 11 opens that page through the
     * container's transform), feedback by mail (TaskRunner2 kind 0, ViewUtils.sendFeedback), the
     * share menu's mail, share, rate and home actions (ActionRunner's default kind with each
     * ShareAction) and the links (LinkActionTask kinds 0 to 6). When no app takes the mail, the
     * "no email app" dialog (ScreenLambda kind 0: the address with Copy, TaskRunner3 kind 0, and
     * Close) shows.
     */
    public static void composeAboutSection(ItemContainer container, Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        if (remembered == cw.a) {
            remembered = StorageUtilsKt.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
        }
        MutableState noMail = (MutableState) remembered;
        Context context = (Context) composer.j(o5.b);
        ComposeScreens.titledSection(bd1.z(R.string.about_open_title, composer),
                f21.H(-162600005, new SectionRows(container, context, noMail), composer), composer, 0);
        if ((Boolean) noMail.getValue()) {
            composer.startReplaceGroup(-162600006);
            ActionCallback close = new StateAction(noMail, 16);
            Dialogs.ModalSheet(close, true, true,
                    f21.H(-162600007, new SectionRows(SectionRows.NO_MAIL, close, context), composer), composer, 0, 6);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-162600008);
            composer.end(false);
        }
    }

    /** onSelect as a Transform (itself when it is one). */
    private static Transform transform(final Function1 onSelect) {
        if (onSelect instanceof Transform) {
            return (Transform) onSelect;
        }
        return new Transform() {
            @Override
            public Object invoke(Object arg) {
                return onSelect.invoke(arg);
            }
        };
    }

    /**
     * The rows of the Pro and About sections, (scope, composer, changed), and the card of the "no
     * email app" dialog, (composer, changed).
     */
    static final class SectionRows {
        static final int OWNED = 0;
        static final int OFFER = 1;
        static final int ABOUT = 2;
        static final int NO_MAIL = 3;
        /** The mail address the share menu's mail action writes to (the one the no-mail dialog gives). */
        static final String MAIL = "mailto:support@mail.example";
        static final int[] LINKS = {R.string.about_link_store, R.string.about_link_main_app, R.string.about_link_vendor,
                R.string.about_link_privacy, R.string.about_link_terms, R.string.about_link_product,
                R.string.about_link_companion};

        final int kind;
        final ActionCallback action;
        final ItemContainer container;
        final Context context;
        final MutableState noMail;

        SectionRows(int kind, ActionCallback action, ItemContainer container) {
            this(kind, action, container, null, null);
        }

        SectionRows(ItemContainer container, Context context, MutableState noMail) {
            this(ABOUT, null, container, context, noMail);
        }

        SectionRows(int kind, ActionCallback close, Context context) {
            this(kind, close, null, context, null);
        }

        private SectionRows(int kind, ActionCallback action, ItemContainer container, Context context, MutableState noMail) {
            this.kind = kind;
            this.action = action;
            this.container = container;
            this.context = context;
            this.noMail = noMail;
        }

        public Object invoke(Object scope, Object composerArg, Object changedArg) {
            js0 composer = (js0) composerArg;
            int changed = ((Number) changedArg).intValue();
            if (!composer.N(changed & 1, (changed & 0x11) != 0x10)) {
                composer.Q();
                return Unit.INSTANCE;
            }
            if (this.kind == ABOUT) {
                about(composer);
                return Unit.INSTANCE;
            }
            boolean owned = this.kind == OWNED;
            ComposeScreens.clickableRow(ColorPalette.e, bd1.z(owned ? R.string.unlock_title : R.string.home_get_pro, composer),
                    bd1.z(owned ? R.string.unlock_owned : R.string.unlock_intro, composer), this.action, false, 0L,
                    composer, 0, 0x20);
            return Unit.INSTANCE;
        }

        /** The no-mail dialog's card: ScreenLambda kind 0 on the dialog surface. */
        public Object invoke(Object composerArg, Object changedArg) {
            js0 composer = (js0) composerArg;
            int changed = ((Number) changedArg).intValue();
            if (!composer.N(changed & 1, (changed & 3) != 2)) {
                composer.Q();
                return Unit.INSTANCE;
            }
            fn colors = (fn) composer.j(bo2.f);
            uf1 surface = fd1.W(j53.n(je2.i(), colors.b, x62.a(16f)), 0f, 20f);
            zm.layout(composer, surface, xt.a(new ef(0f, new l2(4)), lt0.t, composer, 6),
                    () -> new ScreenLambda(colors, this.context, this.action, 0).invoke(au.a, composer, 0));
            return Unit.INSTANCE;
        }

        private void about(js0 composer) {
            Context context = this.context;
            String appName = bd1.z(R.string.app_name, composer);
            ActionRunner share = new ActionRunner(context,
                    StringResources.stringResourceWithArgs(R.string.about_share_text, new Object[] {appName, StoreLinks.HOME_URL}, (Composer) composer),
                    MAIL, this.noMail, 8);
            row(ColorPalette.noticesIcon, R.string.about_action_notices, new TaskDispatcher(11, this.container), false, composer);
            row(ColorPalette.mailIcon, R.string.about_action_feedback,
                    new TaskRunner2(context, appName, new StateAction(this.noMail, 26), 0), true, composer);
            row(ColorPalette.mailIcon, R.string.about_action_mail, new TaskRunner3(5, share, new WrappedValue(ShareAction.OPEN_LINK)), true, composer);
            row(ColorPalette.shareIcon, R.string.about_action_share, new TaskRunner3(5, share, new WrappedValue(ShareAction.SHARE_TEXT)), true, composer);
            row(ln.f, R.string.about_action_rate, new TaskRunner3(5, share, new WrappedValue(ShareAction.RATE)), true, composer);
            row(ColorPalette.linkIcon, R.string.about_action_home, new TaskRunner3(5, share, new WrappedValue(ShareAction.HOME)), true, composer);
            for (int kind = 0; kind < LINKS.length; kind++) {
                row(ColorPalette.linkIcon, LINKS[kind], new LinkActionTask(context, kind), true, composer);
            }
        }

        private static void row(ky0 icon, int title, zq0 onClick, boolean divided, js0 composer) {
            if (divided) {
                ComposeScreens.divider(0, composer);
            }
            ComposeScreens.clickableRow(icon, bd1.z(title, composer), null, onClick, false, 0L, composer, 0, 0x20);
        }
    }
}
