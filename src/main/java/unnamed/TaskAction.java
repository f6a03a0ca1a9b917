/*
 * Work a TaskRunner (kind 14) performs on a background executor.
 */
package unnamed;

public interface TaskAction {
    void perform();
}
