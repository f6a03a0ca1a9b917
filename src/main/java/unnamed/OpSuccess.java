/*
 * A file-system operation's success (VolumeSuccess) under the name the file operations use.
 */
package unnamed;

public final class OpSuccess extends VolumeSuccess {
    public OpSuccess(Object value) {
        super(value);
    }
}
