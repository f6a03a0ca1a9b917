/*
 * Immutable NtfsAttribute value carrying a type, a name, the header flags and an id, plus the
 * raw data bytes. The interface getters return the stored fields. The data is reachable only through the
 * public field.
 */
package unnamed;

public class ResourceEntry implements NtfsAttribute {
    /**
     * The constructor keeps the caller's array reference.
     */
    public final byte[] data;
    public final int id;
    public final String name;
    public final int flags;
    public final int type;

    /**
     * The constructor takes its arguments in the order type, name, flags, id, data.
     */
    public ResourceEntry(int type, String name, int flags, int id, byte[] data) {
        this.type = type;
        this.name = name;
        this.flags = flags;
        this.id = id;
        this.data = data;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final int getFlags() {
        return this.flags;
    }

    @Override
    public final int getId() {
        return this.id;
    }
}
