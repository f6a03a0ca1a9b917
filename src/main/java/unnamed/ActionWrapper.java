/*
 * Runs one of nine small callbacks chosen by kind, each reading first and second as the objects it
 * needs and obj as its one argument. Kinds 0, 1, 2 and 7 are teardown steps that detach or close
 * state and return the shared unit value ur2.a. Kinds 3, 4 and the default read a key event from a
 * w31 and return a Boolean that tells whether the event was consumed. Kind 5 builds an li1 with a
 * fresh id, and kind 6 maps a list index through a50.
 */
package unnamed;

import android.view.Choreographer;
import android.view.InputDevice;
import android.view.KeyEvent;

import java.util.ArrayList;

/**
 * Which branch runs is fixed by kind at construction, so first and second must hold the types that
 * branch casts them to, or i throws ClassCastException.
 */
public class ActionWrapper implements Transform<Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionWrapper(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object i(Object obj) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                {
                    Throwable th = (Throwable) obj;
                    h01 h01Var = (h01) this.first;
                    // All changes to h01Var run under its lock c; e is set before the sweep so it
                    // is already true when the sweep runs.
                    synchronized (h01Var.c) {
                        h01Var.e = true;
                        MutableVector oi1Var = h01Var.d;
                        int i6 = oi1Var.h;
                        Object[] objArr = oi1Var.f;
                        // Only the first h slots of f are live; any slot whose get() returns null,
                        // or whose or1 has no connection, is skipped.
                        for (int i7 = 0; i7 < i6; i7++) {
                            or1 or1Var = (or1) ((iw2) objArr[i7]).get();
                            if (or1Var != null) {
                                u32 u32Var = or1Var.b;
                                if (u32Var != null) {
                                    u32Var.closeConnection();
                                    // The reference is nulled after closing, so a later sweep will
                                    // not close the same connection twice.
                                    or1Var.b = null;
                                }
                            }
                        }
                        // Clears the list after every live connection is closed, while the lock is
                        // still held.
                        h01Var.d.h();
                    }
                    // Runs after the lock is released: the TextInputService reference is cleared before a.g()
                    // is called.
                    TextInputService vm2Var = ((x7) this.second).g;
                    vm2Var.b.set(null);
                    vm2Var.a.g();
                    return ur2.a;
                }
            case 1:
                {
                    Throwable th = (Throwable) obj;
                    AndroidUiDispatcher n9Var = (AndroidUiDispatcher) this.first;
                    o9 o9Var = (o9) this.second;
                    synchronized (n9Var.j) {
                        // Removal happens under n9Var.j, the lock that guards the list l.
                        n9Var.l.remove(o9Var);
                    }
                    return ur2.a;
                }
            case 2:
                {
                    Throwable th = (Throwable) obj;
                    AndroidUiFrameClock p9Var = (AndroidUiFrameClock) this.first;
                    ((Choreographer) p9Var.g).removeFrameCallback((o9) this.second);
                    return ur2.a;
                }
            case 3:
                {
                    w31 w31Var2 = (w31) obj;
                    KeyEvent keyEvent4 = w31Var2.a;
                    mi1 mi1Var = (mi1) this.second;
                    // Always returns false, so the key event is never consumed here; the flag is
                    // reset only when lp2.b() is false.
                    if (!((lp2) this.first).b()) {
                        mi1Var.setValue(Boolean.FALSE);
                    }
                    return Boolean.FALSE;
                }
            case 4:
                {
                    KeyEvent keyEvent3 = ((w31) obj).a;
                    // Consumes the event only in Selection mode, for key code 4 (KEYCODE_BACK),
                    // and only when keyActionType gives 1; in that case TextFieldSelectionManager.g(null) runs first.
                    if (((f81) this.first).a() == du0.Selection && keyEvent3.getKeyCode() == 4 && DriveLayoutUtils.keyActionType(keyEvent3) == 1) {
                        ((TextFieldSelectionManager) this.second).g(null);
                        z = true;
                    }
                    return Boolean.valueOf(z);
                }
            case 5:
                {
                    SnapshotIdSet ze2Var = (SnapshotIdSet) obj;
                    long j;
                    // Post-increment under the bf2.c lock gives each call its own id, for example
                    // e = 7 yields id 7 and leaves e at 8.
                    synchronized (bf2.c) {
                        j = Snapshots.nextId++;
                    }
                    return new li1(j, ze2Var, (Transform) this.first, (Transform) this.second);
                }
            case 6:
                {
                    int intValue = ((Number) obj).intValue();
                    // obj must be a valid index into the list in second; an out-of-range number
                    // throws IndexOutOfBoundsException.
                    return ((a50) this.first).i(((ArrayList) this.second).get(intValue));
                }
            case 7:
                {
                    Throwable th = (Throwable) obj;
                    uj ujVar = (uj) this.first;
                    Object lock = ujVar.c;
                    bq bqVar = (bq) this.second;
                    // The list in ujVar.a is changed only while holding ujVar.c.
                    synchronized (lock) {
                        ((ArrayList) ujVar.a).remove(bqVar);
                    }
                    return ur2.a;
                }
            default:
                {
                    KeyEvent keyEvent = ((w31) obj).a;
                    vn0 vn0Var = (vn0) this.first;
                    InputDevice device = keyEvent.getDevice();
                    // Only hardware D-pad key-down events move the focus here.
                    if (device != null && device.supportsSource(513) && (!device.isVirtual() || keyEvent.getSource() == 33554433)
                            && DriveLayoutUtils.keyActionType(keyEvent) == 2 && keyEvent.getSource() != 257) {
                        // Key codes 19 to 22 are the D-pad up, down, left and right keys, each
                        // sent to yn0.g with its own number; the result of g becomes the return
                        // value.
                        if (AppUtilsKt.isKeyCode(19, keyEvent)) {
                            z = ((yn0) vn0Var).g(5, true);
                        } else if (AppUtilsKt.isKeyCode(20, keyEvent)) {
                            z = ((yn0) vn0Var).g(6, true);
                        } else if (AppUtilsKt.isKeyCode(21, keyEvent)) {
                            z = ((yn0) vn0Var).g(3, true);
                        } else if (AppUtilsKt.isKeyCode(22, keyEvent)) {
                            z = ((yn0) vn0Var).g(4, true);
                        } else if (AppUtilsKt.isKeyCode(23, keyEvent)) {
                            // The D-pad center key (23) calls b() when an SoftwareKeyboardController is present, and the
                            // event counts as consumed even when none is.
                            SoftwareKeyboardController mf2Var = ((f81) this.second).c;
                            if (mf2Var != null) {
                                ((z20) mf2Var).b();
                            }
                            z = true;
                        }
                    }
                    return Boolean.valueOf(z);
                }
        }
    }
}
