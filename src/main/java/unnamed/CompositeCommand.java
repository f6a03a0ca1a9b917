/*
 * Several edit commands applied to the buffer as one, in order.
 */
package unnamed;

import java.util.Arrays;

public final class CompositeCommand implements EditCommand {
    public final EditCommand[] commands;

    public CompositeCommand(EditCommand[] commands) {
        this.commands = commands;
    }

    @Override
    public void applyTo(EditingBuffer buffer) {
        for (EditCommand command : this.commands) {
            command.applyTo(buffer);
        }
    }

    @Override
    public String toString() {
        return "CompositeCommand(" + Arrays.toString(this.commands) + ")";
    }
}
