/*
 * The scope of a text's links that builds their open tasks (TaskRunner3 kind 10).
 */
package unnamed;

public interface LinkScope {
}
