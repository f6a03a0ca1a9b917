package unnamed;

public abstract class ColorPalette {
    public static final r00 PRIMARY;
    /** Icons the buttons take from here (placeholder images, see ln): the action button's default, back, confirm. */
    public static final ky0 defaultIcon = ln.circle("AutoMirrored.Filled.ArrowForward");
    public static final ky0 backIcon = ln.circle("AutoMirrored.Filled.ArrowBack");
    public static final ky0 accent = ln.v;

    static {
        new r00(0.2f, 0.0f, 0.0f, 1.0f);
        PRIMARY = new r00(0.3f, 0.0f, 0.8f, 0.15f);
        new r00(0.05f, 0.7f, 0.1f, 1.0f);
        new r00(0.4f, 0.0f, 0.2f, 1.0f);
        new r00(0.4f, 0.0f, 1.0f, 1.0f);
        new r00(0.0f, 0.0f, 0.2f, 1.0f);
        new r00(0.0f, 0.0f, 1.0f, 1.0f);
        new r00(0.2f, 0.0f, 0.0f, 1.0f);
        new r00(0.3f, 0.0f, 1.0f, 1.0f);
        new r00(0.0f, 0.0f, 0.0f, 1.0f);
    }
}
