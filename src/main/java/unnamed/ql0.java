/*
 * A Play services feature (gms Feature) under its letter name: its name, the old integer version
 * (-1 when unused), its version and whether it is fully rolled out. Equal when name and version
 * match.
 */
package unnamed;

public final class ql0 {
    public final String a;
    public final int b;
    public final long c;
    public final boolean d;

    public ql0(String name, int oldVersion, long version, boolean fullyRolledOut) {
        this.a = name;
        this.b = oldVersion;
        this.c = version;
        this.d = fullyRolledOut;
    }

    /** The version in use: the long version, or the old int version when that is set. */
    public final long getVersion() {
        return this.b == -1 ? this.c : (long) this.b;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ql0)) {
            return false;
        }
        ql0 feature = (ql0) other;
        return this.a.equals(feature.a) && getVersion() == feature.getVersion();
    }

    @Override
    public int hashCode() {
        return this.a.hashCode() * 31 + Long.hashCode(getVersion());
    }

    @Override
    public String toString() {
        return "Feature{name=" + this.a + ", version=" + getVersion() + "}";
    }
}
