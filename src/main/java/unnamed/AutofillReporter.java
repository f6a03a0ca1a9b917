/*
 * Receives semantics changes for autofill (Compose's SemanticsOwner listener role) as the
 * semantics owner holds it.
 */
package unnamed;

public interface AutofillReporter {
}
