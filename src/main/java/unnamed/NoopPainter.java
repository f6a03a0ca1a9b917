package unnamed;

/**
 * Drawer whose draw ignores every input except the buffer, which it clears. Default is one shared
 * instance built with the arguments 0, 0 and 3.
 */
public final class NoopPainter extends BaseDrawer {
    public static final NoopPainter Default = new NoopPainter(0, 0, 3);

    @Override
    public final void draw(DrawSurface surface, DrawState state, GapBuffer buffer, DrawOptions options, DrawSettings settings) {
        buffer.clear();
    }

    public NoopPainter(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
