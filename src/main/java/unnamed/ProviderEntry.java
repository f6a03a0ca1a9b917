/*
 * A semantics action entry as PlatformUtils.firstResultOrNull reads it: provider is the function
 * the action runs. AccessibilityAction (label, action) extends it with action as the provider.
 */
package unnamed;

public abstract class ProviderEntry {
    public final Object provider;

    protected ProviderEntry(Object provider) {
        this.provider = provider;
    }
}
