/*
 * ProtoMessage under the names EmptyProtoMessage uses (registerDefaultInstance, dynamicMethod).
 */
package unnamed;

/**
 * Bridges ProtoMessage to the names generated messages call: registerDefaultInstance forwards to
 * registerDefault, and newMessage hands every request to the subclass's dynamicMethod.
 */
public abstract class MessageBase extends ProtoMessage {
    public static void registerDefaultInstance(Class type, MessageBase defaultInstance) {
        registerDefault(type, defaultInstance);
    }

    public abstract Object dynamicMethod(int method);

    @Override
    public final Object newMessage(int method) {
        return dynamicMethod(method);
    }
}
