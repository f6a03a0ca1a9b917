/*
 * Shared constants UiUtils.kt reaches under this name: the Box alignments it uses (TopStart,
 * Center) and the continuation-interceptor context key (lt0.A).
 */
package unnamed;

public final class SharedKeys {
    public static final BiasAlignment topStartAlignment = lt0.h;
    public static final BiasAlignment centerAlignment = lt0.l;
    public static final lt0 interceptorKey = lt0.A;

    private SharedKeys() {
    }
}
