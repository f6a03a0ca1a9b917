/*
 * The reporter a semantics owner is built with: an AutofillReporter under the name its
 * constructor uses.
 */
package unnamed;

public interface NodeReporter extends AutofillReporter {
}
