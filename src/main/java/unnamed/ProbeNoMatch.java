/*
 * The probed partition has no ext superblock magic.
 */
package unnamed;

public final class ProbeNoMatch implements VolumeProbe {
    public static final ProbeNoMatch a = new ProbeNoMatch();
    public static final ProbeNoMatch INSTANCE = a;

    private ProbeNoMatch() {
    }

    @Override
    public String toString() {
        return "ProbeNoMatch";
    }
}
