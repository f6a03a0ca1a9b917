/*
 * Builds a generated message: starts from a new mutable instance of the default instance's type; build returns it.
 */
package unnamed;

public final class MessageBuilder {
    public final ProtoMessage defaultInstance;
    public ProtoMessage instance;

    public MessageBuilder(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance.newMutableInstance();
    }

    public ProtoMessage build() {
        return this.instance;
    }
}
