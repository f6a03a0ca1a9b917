/*
 * VolumeIdentity under the name the per-volume formatter (VariantHolder) builds it by.
 */
package unnamed;

public final class ExtIdentity extends VolumeIdentity {
    public ExtIdentity(String label, byte[] uuid, byte[] hashSeed, long createdAt) {
        super(label, uuid, hashSeed, createdAt);
    }
}
