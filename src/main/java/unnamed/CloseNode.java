/*
 * The close command under the name the path-data parser uses (CloseNode.INSTANCE is
 * CloseCommand's single instance, so buildPath sees a CloseCommand).
 */
package unnamed;

public final class CloseNode {
    public static final CloseCommand INSTANCE = CloseCommand.INSTANCE;

    private CloseNode() {
    }
}
