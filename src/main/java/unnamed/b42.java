/*
 * A captured mutable float (Kotlin's Ref.FloatRef) under its letter name: f is the value.
 */
package unnamed;

public final class b42 {
    public float f;
}
