/*
 * A per-container controller for pending and running view operations, cached on the ViewGroup as a
 * tag so each container has one instance. executePendingOperations first marks every operation
 * started. It then gathers the special-effect transitions, removes duplicates, and ends each
 * transition that was not yet running before marking it running.
 */
package unnamed;

import android.view.ViewGroup;

import com.ralsafen.ntfsforge.R;

import java.util.ArrayList;
import java.util.List;

public final class SpecialEffectsController {
    public final ViewGroup container;
    public final ArrayList pendingOperations;
    public final ArrayList runningOperations = new ArrayList();

    public SpecialEffectsController(ViewGroup viewGroup) {
        this.container = viewGroup;
        this.pendingOperations = new ArrayList();
    }

    public static final SpecialEffectsController getOrCreate(ViewGroup viewGroup, Listeners fragmentManager) {
        // A tag holding any other type is replaced with a new controller.
        int i = R.id.special_effects_controller_view_tag;
        Object tag = viewGroup.getTag(i);
        if (tag instanceof SpecialEffectsController) {
            return (SpecialEffectsController) tag;
        }
        SpecialEffectsController specialEffectsController = new SpecialEffectsController(viewGroup);
        viewGroup.setTag(i, specialEffectsController);
        return specialEffectsController;
    }

    /**
     * Operations that are already started are left as they are, so repeated calls do not restart
     * them.
     */
    public final void executePendingOperations(ArrayList arrayList) {
        int size = arrayList.size();
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            ViewAttachmentCallback operation = (ViewAttachmentCallback) arrayList.get(i2);
            if (!operation.isStarted) {
                operation.isStarted = true;
            }
        }
        ArrayList arrayList3 = new ArrayList();
        int size2 = arrayList.size();
        for (int i3 = 0; i3 < size2; i3++) {
            ViewAttachmentCallback operation = (ViewAttachmentCallback) arrayList.get(i3);
            ListExtensions.addAll(arrayList3, null);
        }
        // Going through a set keeps each transition once, so none is ended twice in one call.
        List e1 = ListUtils.toList((Iterable) ListUtils.toSet(arrayList3));
        int size3 = e1.size();
        while (i < size3) {
            ViewTransition specialEffectsInfo = (ViewTransition) e1.get(i);
            // A transition that is already running is not ended again; it only stays marked as
            // running.
            if (!specialEffectsInfo.isRunning) {
                specialEffectsInfo.endTransition(this.container);
            }
            specialEffectsInfo.isRunning = true;
            i++;
        }
    }
}
