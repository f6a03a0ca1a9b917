/*
 * A list that can be frozen (protobuf's Internal.ProtobufList): isModifiable until makeImmutable;
 * mutableCopyWithCapacity gives a modifiable copy with room for capacity elements.
 */
package unnamed;

import java.util.List;

public interface ResizableList extends List<Object> {
    void makeImmutable();

    boolean isModifiable();

    ResizableList mutableCopyWithCapacity(int capacity);
}
