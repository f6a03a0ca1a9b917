/*
 * Compose's State under its letter name (what rememberUpdatedState, qc2.z, returns): getValue.
 * mi1 (MutableState) extends it.
 */
package unnamed;

public interface jg2 extends ColorState {
}
