/*
 * What stateIn shares (kotlinx SharingConfig, from asSharingConfig): the upstream flow and the
 * extra context its collection runs in. kind is the merged class's tag the callers pass.
 */
package unnamed;

public final class SharingConfig {
    public final int kind;
    public final Object upstream;
    public final Object context;

    public SharingConfig(int kind, Object upstream, Object context) {
        this.kind = kind;
        this.upstream = upstream;
        this.context = context;
    }
}
