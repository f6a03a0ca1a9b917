/*
 * The holder behind GoogleSignatureChecker.emptyHolder: a shared instance that carries no value.
 */
package unnamed;

public final class EmptyValueHolder {
}
