/*
 * EmojiCompat's FontRequestEmojiCompatConfig under its letter name: the emoji configuration whose
 * metadata loader (a) fetches the emoji font from the system provider.
 */
package unnamed;

public final class xo0 {
    public final wo0 a;

    public xo0(wo0 loader) {
        this.a = loader;
    }
}
