/*
 * The part of a text field's state that runs IME actions (Compose's KeyboardActionRunner through
 * the field state): imeHandler.actions.perform(imeAction) runs the field's action for it and
 * tells whether one was run.
 */
package unnamed;

public class EditorHost {
    /** The field's keyboard actions (Done, Go, Search ...). */
    public interface ImeActions {
        boolean perform(int imeAction);
    }

    /** Holds the actions the IME handler runs. */
    public static final class ImeHandler {
        public final ImeActions actions;

        public ImeHandler(ImeActions actions) {
            this.actions = actions;
        }
    }

    public ImeHandler imeHandler;

    public EditorHost(ImeHandler imeHandler) {
        this.imeHandler = imeHandler;
    }
}
