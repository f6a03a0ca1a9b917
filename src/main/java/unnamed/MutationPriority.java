/*
 * How a state mutation ranks against one already running (Compose's MutatePriority): a mutation
 * of equal or higher priority cancels the running one.
 */
package unnamed;

public enum MutationPriority implements MutatePriority {
    Default,
    UserInput,
    PreventUserInput
}
