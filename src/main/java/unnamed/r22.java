/*
 * A provided composition-local value under its letter name (see LocalProvision); ProvidedValue is
 * the instance class.
 */
package unnamed;

public abstract class r22 extends LocalProvision {
}
