/*
 * The blank-log result under the name NtfsChecker compares with: EmptyLogState's object.
 */
package unnamed;

public interface LogEmpty extends RestartResult {
    EmptyLogState INSTANCE = EmptyLogState.INSTANCE;
}
