/*
 * An unlock outcome: no key protector opened the volume master key with this credential. The unlock task calls it WrongSecret.
 */
package unnamed;

public final class NoVolumeKey implements VolumeResult, WrongSecret {
    public static final NoVolumeKey INSTANCE = new NoVolumeKey();

    private NoVolumeKey() {
    }

    @Override
    public final String toString() {
        return "NoVolumeKey";
    }
}
