/*
 * The keys the text field's key mapping tests (Compose's Key constants: the Android key code in
 * the high 32 bits, as Keys packs it), added to Keys' navigation keys; matches is Keys'.
 */
package unnamed;

import android.view.KeyEvent;

/**
 * Holds the key values that text-field key mapping compares against. Each constant is an Android
 * key code packed by the inherited Keys.key, which shifts the code into the high 32 bits of a
 * long. Because the class extends Keys, Keys' navigation constants and matches are also reachable
 * through this name.
 */
public final class KeyCodes extends Keys {
    /**
     * Packing example: a key code k becomes k << 32, so code 1 gives 4294967296 and the low 32
     * bits stay zero. DIRECTION_LEFT has the same key code as Keys.LEFT, so the two values are
     * equal and matches treats them as the same key.
     */
    public static final long DIRECTION_LEFT = key(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long DIRECTION_RIGHT = key(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long DIRECTION_UP = key(KeyEvent.KEYCODE_DPAD_UP);
    public static final long DIRECTION_DOWN = key(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long DIRECTION_CENTER = key(KeyEvent.KEYCODE_DPAD_CENTER);
    /**
     * The numeric keypad doubles as navigation: 8 up, 2 down, 4 left, 6 right, 7 home, 1 end, 9
     * page up, 3 page down and 0 insert.
     */
    public static final long NUMPAD_UP = key(KeyEvent.KEYCODE_NUMPAD_8);
    public static final long NUMPAD_DOWN = key(KeyEvent.KEYCODE_NUMPAD_2);
    public static final long NUMPAD_LEFT = key(KeyEvent.KEYCODE_NUMPAD_4);
    public static final long NUMPAD_RIGHT = key(KeyEvent.KEYCODE_NUMPAD_6);
    public static final long NUMPAD_HOME = key(KeyEvent.KEYCODE_NUMPAD_7);
    public static final long NUMPAD_END = key(KeyEvent.KEYCODE_NUMPAD_1);
    public static final long NUMPAD_PAGE_UP = key(KeyEvent.KEYCODE_NUMPAD_9);
    public static final long NUMPAD_PAGE_DOWN = key(KeyEvent.KEYCODE_NUMPAD_3);
    public static final long NUMPAD_INSERT = key(KeyEvent.KEYCODE_NUMPAD_0);
    public static final long MOVE_HOME = key(KeyEvent.KEYCODE_MOVE_HOME);
    public static final long MOVE_END = key(KeyEvent.KEYCODE_MOVE_END);
    public static final long INSERT = key(KeyEvent.KEYCODE_INSERT);
    /** Forward delete. */
    public static final long DELETE = key(KeyEvent.KEYCODE_FORWARD_DEL);
    /** Android's KEYCODE_DEL deletes backwards. */
    public static final long BACKSPACE = key(KeyEvent.KEYCODE_DEL);
    public static final long BACKSLASH = key(KeyEvent.KEYCODE_BACKSLASH);
    public static final long PASTE = key(KeyEvent.KEYCODE_PASTE);
    public static final long CUT = key(KeyEvent.KEYCODE_CUT);
    public static final long COPY = key(KeyEvent.KEYCODE_COPY);
    /**
     * Letter keys are bare key codes, and the packed value carries no modifier state.
     */
    public static final long KEY_A = key(KeyEvent.KEYCODE_A);
    public static final long KEY_C = key(KeyEvent.KEYCODE_C);
    public static final long KEY_H = key(KeyEvent.KEYCODE_H);
    public static final long KEY_V = key(KeyEvent.KEYCODE_V);
    public static final long KEY_X = key(KeyEvent.KEYCODE_X);
    public static final long KEY_Y = key(KeyEvent.KEYCODE_Y);
    public static final long KEY_Z = key(KeyEvent.KEYCODE_Z);

    /**
     * The private constructor allows no instances, so the constants are read statically.
     */
    private KeyCodes() {
    }
}
