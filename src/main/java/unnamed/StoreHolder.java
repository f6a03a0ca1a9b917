package unnamed;

/**
 * Owns a single Canvas2 that is created with the holder and never replaced.
 */
public final class StoreHolder {
    public final Canvas2 store = NoOpCanvas.INSTANCE;
}
