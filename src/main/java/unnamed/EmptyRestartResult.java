/*
 * The blank-log result under the name findRestartArea returns it by: EmptyLogState's object.
 */
package unnamed;

public interface EmptyRestartResult extends RestartResult {
    EmptyLogState INSTANCE = EmptyLogState.INSTANCE;
}
