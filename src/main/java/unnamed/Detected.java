/*
 * Probe outcome: a usable container was found; info describes it (a ContainerInfo).
 */
package unnamed;

public final class Detected implements ProbeResult {
    public final Object info;

    public Detected(Object info) {
        this.info = info;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof Detected && Objects2.areEqual(this.info, ((Detected) other).info));
    }

    @Override
    public int hashCode() {
        return this.info == null ? 0 : this.info.hashCode();
    }

    @Override
    public String toString() {
        return "Detected(info=" + this.info + ")";
    }
}
