/*
 * The composer's companion under its letter name: cw.a is the empty-slot marker that
 * rememberedValue returns while nothing is stored (Composer.Empty itself).
 */
package unnamed;

public final class cw {
    public static final ck a = (ck) Composer.Empty;

    private cw() {
    }
}
