/*
 * A modifier node carrying a string tag (NoMailSheet's "no_mail_sheet"); the tag is handed to the
 * parent as the child's layout id (parent data), where the parent's measure code can find it.
 */
package unnamed;

public final class TagNode extends Node implements LayoutNode.ParentData {
    public String tag;

    @Override
    public Object modifyParentData(Density density, Object parentData) {
        return this.tag;
    }
}
