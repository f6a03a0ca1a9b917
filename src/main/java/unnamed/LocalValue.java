/*
 * A provided composition-local value under the name some files use (see LocalProvision);
 * ProvidedValue is the instance class.
 */
package unnamed;

public abstract class LocalValue extends r22 {
}
