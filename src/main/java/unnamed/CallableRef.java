/*
 * A callable reference (Kotlin's CallableReference) as the screens see the cached references they
 * rebuild: the bound receiver, the referenced name and signature.
 */
package unnamed;

public interface CallableRef {
    Object getBoundReceiver();

    String getName();

    String getSignature();
}
