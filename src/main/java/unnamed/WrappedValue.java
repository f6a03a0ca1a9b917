/*
 * A value wrapped for a callback (TaskRunner3 kind 5 unwraps it and passes value on): a
 * remembered writing drive (WriteTermsEntry) hands its id to the settings list's Forget.
 */
package unnamed;

public class WrappedValue {
    public final Object value;

    public WrappedValue(Object value) {
        this.value = value;
    }
}
