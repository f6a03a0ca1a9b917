/*
 * The platform text input service (a02) a text field remembers, over Android's InputMethodManager.
 * The field's adapter modifier attaches the View it sits in; until then input requests are only
 * recorded. It keeps the running value, IME options and callbacks for the view's InputConnection,
 * restarts input on start, restarts and hides the keyboard on stop, asks the view to bring the
 * focused rectangle on screen, and tells the IME about text, selection and composition changes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Objects;

public final class e7 implements a02 {
    /** The View input runs in, or null while no adapter modifier is attached. */
    public View view;

    /** The value the running input edits (the IME reads it through the view's InputConnection). */
    public qm2 value;

    public py0 imeOptions;

    public kr0 onEditCommand;

    public kr0 onImeAction;

    /** True between a and g. */
    public boolean inputStarted;

    /** Attaches the View input runs in; input already started is restarted there. */
    public final void attach(View view) {
        this.view = view;
        if (this.inputStarted) {
            InputMethodManager imm = inputMethodManager();
            if (imm != null) {
                imm.restartInput(view);
            }
        }
    }

    /** Detaches view if it is the attached one. */
    public final void detach(View view) {
        if (this.view == view) {
            this.view = null;
        }
    }

    /** The attached view's InputMethodManager, or null while none is attached. */
    public final InputMethodManager inputMethodManager() {
        View v = this.view;
        return v == null ? null : (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public final void a(qm2 value, py0 imeOptions, kr0 onEditCommand, kr0 onImeAction) {
        this.inputStarted = true;
        this.value = value;
        this.imeOptions = imeOptions;
        this.onEditCommand = onEditCommand;
        this.onImeAction = onImeAction;
        InputMethodManager imm = inputMethodManager();
        if (imm != null) {
            imm.restartInput(this.view);
        }
    }

    @Override
    public final void g() {
        this.inputStarted = false;
        this.onEditCommand = null;
        this.onImeAction = null;
        InputMethodManager imm = inputMethodManager();
        if (imm != null) {
            imm.restartInput(this.view);
            imm.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
        }
    }

    @Override
    public final void h(x32 rect) {
        View v = this.view;
        if (v != null) {
            v.requestRectangleOnScreen(new Rect(Math.round(rect.a), Math.round(rect.b), Math.round(rect.c),
                    Math.round(rect.d)));
        }
    }

    @Override
    public final void updateState(qm2 oldValue, qm2 newValue) {
        qm2 stored = this.value;
        boolean selectionDiffers = stored == null || stored.b != newValue.b || !Objects.equals(stored.c, newValue.c);
        this.value = newValue;
        InputMethodManager imm = inputMethodManager();
        if (imm == null) {
            return;
        }
        // Changed text, or a changed composition over the same selection, restarts input; a
        // selection or composition change alone is reported through updateSelection.
        if (oldValue != null && !Objects.equals(oldValue, newValue)
                && (!Objects.equals(oldValue.a.g, newValue.a.g)
                || (oldValue.b == newValue.b && !Objects.equals(oldValue.c, newValue.c)))) {
            imm.restartInput(this.view);
            return;
        }
        if (selectionDiffers) {
            on2 composition = newValue.c;
            imm.updateSelection(this.view, (int) (newValue.b >> 32), (int) newValue.b,
                    composition == null ? -1 : (int) (composition.a >> 32),
                    composition == null ? -1 : (int) composition.a);
        }
    }
}
