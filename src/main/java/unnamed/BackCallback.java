/*
 * A back callback (androidx's NavigationEventCallback): owner is the holder it is registered with
 * (null when detached); started is true while a gesture it handles is in progress; invoke runs the
 * back action when the gesture completes.
 */
package unnamed;

public abstract class BackCallback {
    public NtfsSecureFile owner;
    public boolean started;

    public abstract Object invoke();
}
