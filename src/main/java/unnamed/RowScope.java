/*
 * The receiver of a row's content (Compose's RowScope) under the long name the screen lambdas
 * cast it to (a button's content is a row); fd1.RowScope.INSTANCE is the one instance the row
 * composables pass.
 */
package unnamed;

public interface RowScope {
}
