/*
 * Base of the generated protobuf-lite messages: each registers its default instance; newMessage(method) answers the generated method numbers (1 is-initialized, 3 schema info, 4 new instance, 5 new builder, 6 default instance).
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoMessage {
    public static final int IS_INITIALIZED = 1;
    public static final int BUILD_MESSAGE_INFO = 3;
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;
    public static final int GET_DEFAULT_INSTANCE = 6;

    private static final ConcurrentHashMap<Class, ProtoMessage> DEFAULTS = new ConcurrentHashMap<>();

    public static void registerDefault(Class type, ProtoMessage defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    /** The registered default instance of type (loading the class first), or null. */
    public static ProtoMessage getDefault(Class type) {
        ProtoMessage instance = DEFAULTS.get(type);
        if (instance == null) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = DEFAULTS.get(type);
        }
        return instance;
    }

    public abstract Object newMessage(int method);

    public final ProtoMessage newMutableInstance() {
        return (ProtoMessage) newMessage(NEW_MUTABLE_INSTANCE);
    }

    public final boolean isInitialized() {
        return ((Number) newMessage(IS_INITIALIZED)).byteValue() == 1;
    }
}
