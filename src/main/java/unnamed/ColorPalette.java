package unnamed;

public abstract class ColorPalette {
    public static final r00 PRIMARY;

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
