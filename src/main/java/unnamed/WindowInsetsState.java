/*
 * The window insets of one view as Compose reads them (Compose's WindowInsetsHolder): one holder per
 * view (viewMap, forView), an inset value per inset type kept in snapshot state, the ime animation
 * source and target (insetsRectB, insetsRectA), and the listener (attachListener, an InsetsApplier2)
 * that feeds it. The first user (incrementAccessors) installs the listener on the view; the last
 * user to leave (ViewAttachmentNode) removes it. consumesInsets: the insets are not passed on to
 * child views.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class WindowInsetsState {
    public static final WeakHashMap viewMap = new WeakHashMap();

    /** The inset types tracked, as WindowInsetsCompat.Type masks, and their names. */
    public static final int[] TYPES = {1, 2, 4, 8, 16, 32, 64, 128};
    public static final String[] TYPE_NAMES = {"statusBars", "navigationBars", "captionBar", "ime",
            "systemGestures", "mandatorySystemGestures", "tappableElement", "displayCutout"};

    public final boolean consumesInsets;
    /** The ime insets an ime animation moves to. */
    public final NamedRectModifier insetsRectA = new NamedRectModifier(new IntInsets(0, 0, 0, 0), "imeAnimationTarget");
    /** The ime insets an ime animation starts from. */
    public final NamedRectModifier insetsRectB = new NamedRectModifier(new IntInsets(0, 0, 0, 0), "imeAnimationSource");
    public final NamedRectModifier[] typeInsets = new NamedRectModifier[TYPES.length];
    public final InsetsApplier2 attachListener;
    public int accessCount;

    public WindowInsetsState(boolean consumesInsets) {
        this.consumesInsets = consumesInsets;
        for (int i = 0; i < TYPES.length; i++) {
            this.typeInsets[i] = new NamedRectModifier(new IntInsets(0, 0, 0, 0), TYPE_NAMES[i]);
        }
        this.attachListener = new InsetsApplier2(this);
    }

    /** The holder of view, made on first use. */
    public static WindowInsetsState forView(View view) {
        synchronized (viewMap) {
            WindowInsetsState state = (WindowInsetsState) viewMap.get(view);
            if (state == null) {
                state = new WindowInsetsState(true);
                viewMap.put(view, state);
            }
            return state;
        }
    }

    /** The insets of one type mask (one of TYPES), or null for a mask not tracked. */
    public NamedRectModifier insetsOf(int typeMask) {
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i] == typeMask) {
                return this.typeInsets[i];
            }
        }
        return null;
    }

    /** One more user; the first one installs the listener on view and asks for the insets. */
    public void incrementAccessors(View view) {
        if (this.accessCount == 0) {
            WindowInsetsHelper.setInsetsListener(view, this.attachListener);
            if (view.isAttachedToWindow()) {
                view.requestApplyInsets();
            }
            view.addOnAttachStateChangeListener(this.attachListener);
            WindowInsetsCompatHelper.setInsetsCallback(view, this.attachListener);
        }
        this.accessCount++;
    }

    /** update(windowInsets): every tracked type takes its value from insets. */
    public static void applyInsets(WindowInsetsState state, InsetsWrapper insets) {
        InsetsHolder impl = insets.impl;
        for (int i = 0; i < TYPES.length; i++) {
            state.typeInsets[i].setRect(AppUtils.toRectCopy(impl.getInsets(TYPES[i])));
        }
    }
}
