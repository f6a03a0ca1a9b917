/*
 * The unlock outcome "the volume has no protector of this kind" under the unlock task's name:
 * BitLocker's NoKeyEntries.
 */
package unnamed;

public interface NoSuchProtector {
    Object INSTANCE = NoKeyEntries.INSTANCE;
}
