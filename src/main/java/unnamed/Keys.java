/*
 * Key values and key helpers merged under one name (Compose's Key constants; R8 merged the
 * string helper in): a key is the Android key code packed into the high 32 bits of a long
 * (KeyEvents.keyEventToKey), matches compares two keys, and of builds a drive key such as
 * "usb1002" from a kind and a device id.
 */
package unnamed;

import android.view.KeyEvent;

public class Keys {
    public static final long PREVIOUS = key(KeyEvent.KEYCODE_NAVIGATE_PREVIOUS);
    public static final long NEXT = key(KeyEvent.KEYCODE_NAVIGATE_NEXT);
    public static final long TAB = key(KeyEvent.KEYCODE_TAB);
    public static final long RIGHT = key(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long LEFT = key(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long UP = key(KeyEvent.KEYCODE_DPAD_UP);
    public static final long DOWN = key(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long PAGE_UP = key(KeyEvent.KEYCODE_PAGE_UP);
    public static final long PAGE_DOWN = key(KeyEvent.KEYCODE_PAGE_DOWN);
    public static final long CENTER = key(KeyEvent.KEYCODE_DPAD_CENTER);
    public static final long ENTER = key(KeyEvent.KEYCODE_ENTER);
    public static final long NUMPAD_ENTER = key(KeyEvent.KEYCODE_NUMPAD_ENTER);
    public static final long BACK = key(KeyEvent.KEYCODE_BACK);
    public static final long ESCAPE = key(KeyEvent.KEYCODE_ESCAPE);

    protected Keys() {
    }

    /** The key of an Android key code. */
    public static long key(int keyCode) {
        return ((long) keyCode) << 32;
    }

    public static boolean matches(long key, long other) {
        return key == other;
    }

    /** A drive key: kind followed by the device id (Strings.formatDeviceId). */
    public static String of(String kind, int id) {
        return Strings.formatDeviceId(kind, id);
    }
}
