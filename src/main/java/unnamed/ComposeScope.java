/*
 * The receiver of a column's content (Compose's ColumnScope) under the long name the screen
 * lambdas cast it to; au.a is the one instance the column composables pass.
 */
package unnamed;

public interface ComposeScope {
}
