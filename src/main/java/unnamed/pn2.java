/*
 * TextRangeLayoutModifier under its letter name: the parent data of one link box of a text
 * (jn2's LinksComposables). a holds what the link measure policy needs: g the link scope (jn2)
 * and h the link's range. As a modifier element it makes the node's parent data this object.
 */
package unnamed;

import java.util.Objects;

public final class pn2 extends NodeElement4 {
    /** The link scope (g) and the link's range (h). */
    public static final class Link {
        public final Object g;
        public final Object h;

        public Link(Object g, Object h) {
            this.g = g;
            this.h = h;
        }
    }

    public final Link a;

    public pn2(jn2 scope, AnnotatedRange range) {
        this.a = new Link(scope, range);
    }

    @Override
    public Node2 create() {
        return new DataNode(this);
    }

    @Override
    public void update(Node2 node) {
        ((DataNode) node).data = this;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof pn2 && ((pn2) obj).a.g == this.a.g && Objects.equals(((pn2) obj).a.h, this.a.h);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.a.g) * 31 + Objects.hashCode(this.a.h);
    }

    static final class DataNode extends Node2 implements LayoutNode.ParentData {
        pn2 data;

        DataNode(pn2 data) {
            this.data = data;
        }

        @Override
        public Object modifyParentData(Density density, Object parentData) {
            return this.data;
        }
    }
}
