/*
 * Exposes the color value held in a StateRef and uses that same reference as its key, so equality
 * and hashing follow the StateRef.
 */
package unnamed;

public final class StateHolder2 implements ColorSource, KeyedState
{
    public final StateRef stateRef;

    public StateHolder2(final StateRef stateRef)
    {
        this.stateRef = stateRef;
    }

    @Override
    public final long getValue()
    {
        return ((ColorCodec) this.stateRef.get()).value;
    }

    @Override
    public final Hashable getKey()
    {
        return this.stateRef;
    }

    @Override
    public final boolean equals(final Object o)
    {
        // Any object that is both a ColorSource and a KeyHolder matches when its key equals
        // stateRef.
        if (o instanceof ColorSource && o instanceof KeyedState)
        {
            final Hashable key = ((KeyedState) o).getKey();
            return this.stateRef.equals(key);
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        return this.stateRef.hashCode();
    }
}
