/*
 * A volume probe that found no signature of the filesystem it looks for.
 */
package unnamed;

public final class ProbeNone implements Probe {
    public static final ProbeNone INSTANCE = new ProbeNone();

    private ProbeNone() {
    }

    @Override
    public String toString() {
        return "None";
    }
}
