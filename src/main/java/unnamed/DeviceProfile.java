/*
 * A device a configuration is made for; descriptor identifies it.
 */
package unnamed;

public final class DeviceProfile {
    public final Object descriptor;

    public DeviceProfile(Object descriptor) {
        this.descriptor = descriptor;
    }
}
