/*
 * One `local provides value` entry as the providers read it: the local (its key), the value and
 * whether it overrides a value the parent already provides (providesDefault does not). r22,
 * LocalValue and ProvidedValue are this same entry under other names (one chain).
 */
package unnamed;

public abstract class LocalProvision {
    public abstract LocalKey getKey();

    public abstract Object getValue();

    public abstract boolean getOverrides();
}
