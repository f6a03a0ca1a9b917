/*
 * Holder whose role is fixed by the constructor, one class for several small unrelated ones:
 *  - kind 5: a Region wrapper (region) that addBounds sets to a rectangle; the semantics walk uses
 *    one as its scratch clip and one as the still-uncovered screen area;
 *  - kind 12: a lazily started single-thread executor (executor, a SynchronizedLazy) on which the
 *    volume registry runs deferred deletes;
 *  - kind 13: an empty holder whose value the owner sets (ShaderBrush's cached shader);
 *  - long[]: a growable list (values) seeded with a LongSet's extra values;
 *  - View: a software keyboard controller whose inner controller shows and hides the IME for the
 *    view (through the window insets controller from API 30, else through InputMethodManager);
 *  - ValueListener: holds a Play services connection-failed listener (listener).
 */
package unnamed;

import android.content.Context;
import android.graphics.Region;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.Executors;

public final class LongSetBuilder {
    static final int KIND_REGION = 5;
    static final int KIND_EXECUTOR = 12;
    static final int KIND_VALUE = 13;
    static final int KIND_LONG_LIST = 30;
    static final int KIND_KEYBOARD_CONTROLLER = 31;
    static final int KIND_KEYBOARD = 32;
    static final int KIND_LISTENER = 33;

    public final int kind;
    /** Kind 5: the android.graphics.Region. */
    public Object region;
    /** Kind 12: a SynchronizedLazy of the ExecutorService. */
    public Object executor;
    /** Kind 13: whatever the owner stores. */
    public Object value;
    /** long[] kind: the GrowableLongList. */
    public Object values;
    /** View kind: the controller that does the work (a LongSetBuilder of the keyboard kind). */
    public Object inner;
    /** ValueListener kind: the listener. */
    public Object listener;
    /** Keyboard kind: the view the IME is shown for. */
    public final View view;

    public LongSetBuilder(int kind) {
        this.kind = kind;
        this.view = null;
        switch (kind) {
            case KIND_REGION:
                this.region = new Region();
                break;
            case KIND_EXECUTOR:
                this.executor = new SynchronizedLazy(new zq0() {
                    @Override
                    public Object a() {
                        return Executors.newSingleThreadExecutor(runnable -> {
                            Thread thread = new Thread(runnable, "volume-deferred");
                            thread.setDaemon(true);
                            return thread;
                        });
                    }
                });
                break;
            default:
                break;
        }
    }

    /** Leaves value null; the owner assigns it. */
    public LongSetBuilder(int kind, boolean unused) {
        this.kind = kind;
        this.view = null;
    }

    public LongSetBuilder(long[] extraValues) {
        this.kind = KIND_LONG_LIST;
        this.view = null;
        this.values = new GrowableLongList(extraValues);
    }

    public LongSetBuilder(View view) {
        this.kind = KIND_KEYBOARD_CONTROLLER;
        this.view = view;
        this.inner = new LongSetBuilder(KIND_KEYBOARD, view);
    }

    private LongSetBuilder(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    public LongSetBuilder(ValueListener listener) {
        this.kind = KIND_LISTENER;
        this.view = null;
        this.listener = listener;
    }

    /** Kind 5: the region becomes exactly the rectangle. */
    public void addBounds(BoundsRect bounds) {
        ((Region) this.region).set(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /** Keyboard kinds: shows the soft keyboard for the view. */
    public void show() {
        if (this.kind == KIND_KEYBOARD_CONTROLLER) {
            ((LongSetBuilder) this.inner).show();
            return;
        }
        View target = this.view;
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = target.getWindowInsetsController();
            if (controller != null) {
                controller.show(WindowInsets.Type.ime());
                return;
            }
        }
        if (!target.hasFocus()) {
            target.requestFocus();
        }
        inputMethodManager(target).showSoftInput(target, 0);
    }

    /** Keyboard kinds: hides the soft keyboard of the view's window. */
    public void hide() {
        if (this.kind == KIND_KEYBOARD_CONTROLLER) {
            ((LongSetBuilder) this.inner).hide();
            return;
        }
        View target = this.view;
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = target.getWindowInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.ime());
                return;
            }
        }
        inputMethodManager(target).hideSoftInputFromWindow(target.getWindowToken(), 0);
    }

    private static InputMethodManager inputMethodManager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
