/*
 * A composition local as the providers see it: the key of its entry in a locals map.
 * updatedHolder gives the map value for a provision: the previous holder when it already holds
 * an equal value, else a new ProvidedHolder.
 */
package unnamed;

public interface LocalKey {
    default ValueHolder updatedHolder(LocalProvision provision, ValueHolder previous) {
        ProvidedHolder holder = new ProvidedHolder(provision.getValue());
        return holder.equals(previous) ? previous : holder;
    }
}
