/*
 * Prints one command of a failed edit batch for the error message (Compose's EditProcessor batch
 * message): the command that threw is marked " > ", the others are indented by three spaces.
 */
package unnamed;

public final class EditOpPrinter implements Transform {
    public final Object failed;
    public final Object owner;

    public EditOpPrinter(Object failed, Object owner) {
        this.failed = failed;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object command) {
        String prefix = command == this.failed ? " > " : "   ";
        String text = command == null ? "null" : command.toString();
        return prefix + text;
    }
}
