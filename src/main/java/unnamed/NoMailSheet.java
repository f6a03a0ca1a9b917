/*
 * Modifier element that tags its node with the fixed label no_mail_sheet. Every instance is equal
 * to every other and shares one constant hash, so an update only reapplies the same tag to an
 * existing node.
 */
package unnamed;

final class NoMailSheet extends ModifierNodeElement {
    @Override
    public final Node create() {
        TagNode tagNode = new TagNode();
        tagNode.tag = "no_mail_sheet";
        return tagNode;
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof NoMailSheet);
    }

    @Override
    public final void update(Node node) {
        ((TagNode) node).tag = "no_mail_sheet";
    }

    public final int hashCode() {
        return -645712363;
    }

    public NoMailSheet() {}
}
