/*
 * The unlock outcome "the password or recovery key did not open the volume key" under the unlock
 * task's name: BitLocker's NoVolumeKey.
 */
package unnamed;

public interface WrongSecret {
    Object INSTANCE = NoVolumeKey.INSTANCE;
}
