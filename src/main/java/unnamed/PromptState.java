/*
 * The outcome of a partition slot's permission request as StorageUtilsKt.renderPermissionPrompt
 * keeps it (null while none has arrived) and hands it to the prompt's body. What the outcome holds
 * is not in the tree: nothing creates one (PermissionPromptAction's effect is not in the tree).
 */
package unnamed;

public final class PromptState {
    public final Object outcome;

    public PromptState(Object outcome) {
        this.outcome = outcome;
    }
}
