/*
 * The arguments of one recorded change operation (StackOpcode reads them): object arguments by
 * index through get, int arguments through intAt. NODE_FACTORY is the layout node factory, under
 * the name FinishScreen reads it by.
 */
package unnamed;

public class Frame {
    public static final NodeFactory NODE_FACTORY = LayoutNode.CONSTRUCTOR;

    public final Object[] objects;
    public final int[] ints;

    public Frame(Object[] objects, int[] ints) {
        this.objects = objects;
        this.ints = ints;
    }

    public Object get(int index) {
        return this.objects[index];
    }

    public int intAt(int index) {
        return this.ints[index];
    }
}
