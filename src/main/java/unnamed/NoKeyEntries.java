/*
 * An unlock outcome: the volume has no key protector for this kind of credential. The unlock task calls it NoSuchProtector.
 */
package unnamed;

public final class NoKeyEntries implements VolumeResult, NoSuchProtector {
    public static final NoKeyEntries INSTANCE = new NoKeyEntries();

    private NoKeyEntries() {
    }

    @Override
    public final String toString() {
        return "NoKeyEntries";
    }
}
