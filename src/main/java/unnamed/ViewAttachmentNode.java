/*
 * Modifier node that links itself to the InsetsHolder shared by its view for as long as it is
 * attached. onAttach counts itself as a user of the holder, maps the holder to insets through
 * stateMapper and reports a change only when the value differs. onDetach drops that count, and the
 * last user to leave removes the holder's callbacks and attach listener from the view. Each
 * onAttach must be paired with one onDetach.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewAttachmentNode extends InsetsModifierNode {

    /**
     * Must be set before onAttach, because it is applied without a null check.
     */
    public Transform stateMapper;

    public WindowInsetsState rootState;

    @Override
    public final void onAttach() {
        View view = ComposeUtils.requireView(this);
        WeakHashMap viewMap = WindowInsetsState.viewMap;
        WindowInsetsState holder = WindowInsetsState.forView(view);
        // Registers one more user of the holder, which onDetach later undoes.
        holder.incrementAccessors(view);
        IntrinsicMeasurer owner = (IntrinsicMeasurer) this.stateMapper.apply(holder);
        // onInsetsChanged runs only when the mapped insets differ from the current ones.
        if (!Objects2.areEqual(owner, insets)) {
            insets = owner;
            onInsetsChanged();
        }
        // The holder is remembered so that onDetach releases the same holder it attached to.
        this.rootState = holder;
        super.onAttach();
    }

    @Override
    public final void onDetach() {
        View view = ComposeUtils.requireView(this);
        WindowInsetsState listener = this.rootState;
        // The last user of the holder detaches its callbacks from the view
        if (listener != null && --listener.accessCount == 0) {
            int none = WindowInsetsHelper.NONE;
            WindowInsetsCompatHelper.setInsetsCallback(view, null);
            WindowInsetsHelper.setInsetsListener(view, null);
            view.removeOnAttachStateChangeListener(listener.attachListener);
        }
        super.onDetach();
    }

    public ViewAttachmentNode(IntrinsicMeasurer insets) {
        super(insets);
    }
}
