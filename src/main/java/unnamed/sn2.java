/*
 * The text modifier element of the string emitter under its letter name (Compose's
 * TextStringSimpleElement): text, style, font resolver, overflow, softWrap, maxLines, minLines. It
 * is dk2's element for a plain string with no callbacks.
 */
package unnamed;

public final class sn2 extends dk2 {
    public sn2(String text, wn2 style, lo0 resolver, int overflow, boolean softWrap, int maxLines, int minLines) {
        super(new sa(text), style, resolver, null, overflow, softWrap, maxLines, minLines, null, null, null);
    }
}
