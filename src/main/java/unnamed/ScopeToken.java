/*
 * The token of one registration in a ScopeRegistry (what ResourceScope unregisters on close).
 */
package unnamed;

public interface ScopeToken {
}
