/*
 * MessageSchemaInfo under the name EmptyProtoMessage uses.
 */
package unnamed;

public final class RawSchemaInfo extends MessageSchemaInfo {
    public RawSchemaInfo(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
