/*
 * Path command z: closes the current subpath.
 */
package unnamed;

public class CloseCommand extends PathCommand {
    public static final CloseCommand INSTANCE = new CloseCommand();

    protected CloseCommand() {
        super(3);
    }

    @Override
    public String toString() {
        return "Close";
    }
}
