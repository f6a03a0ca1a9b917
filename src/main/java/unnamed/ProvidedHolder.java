/*
 * What a locals map holds for a provided composition local: the provided value. Equal values
 * give equal holders, so a provider whose value did not change keeps its locals map. The
 * composer's locals reader unwraps it (key() is the value).
 */
package unnamed;

public final class ProvidedHolder extends ValueHolder {
    public final Object provided;

    public ProvidedHolder(Object provided) {
        super(0);
        this.provided = provided;
    }

    @Override
    public Object key() {
        return this.provided;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ProvidedHolder && Objects2.areEqual(this.provided, ((ProvidedHolder) other).provided));
    }

    @Override
    public int hashCode() {
        return this.provided == null ? 0 : this.provided.hashCode();
    }

    @Override
    public String toString() {
        return "ProvidedHolder(" + this.provided + ")";
    }
}
