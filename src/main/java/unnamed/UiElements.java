/*
 * Names the app's screens read under UiElements: START is the start (left in LTR) horizontal
 * alignment of a column (Alignments.start); REGISTRY keeps, per activity, the flag that makes a
 * screen show every option (the drive list then behaves as in expert mode), off until something
 * sets it; and an implementing screen part (GoogleSignatureChecker) draws an Android drawable as
 * an image through drawableImage (its renderIcon).
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import java.util.Map;
import java.util.WeakHashMap;

public interface UiElements {
    VerticalBias START = Alignments.start;
    Registry REGISTRY = new Registry();

    void renderIcon(Drawable drawable, Composer composer, int changed);

    default void drawableImage(Drawable drawable, Composer composer, int changed) {
        renderIcon(drawable, composer, changed);
    }

    /** The flags of one activity: showAll is a state flow of Boolean. */
    final class Flags {
        public final mg2 showAll = Objects2.mutableStateFlow(Boolean.FALSE);

        public void setShowAll(boolean value) {
            this.showAll.setValue(Boolean.valueOf(value));
        }
    }

    /** One Flags per live activity (weakly keyed, so a destroyed activity's flags go with it). */
    final class Registry {
        private final Map<Activity, Flags> flags = new WeakHashMap<>();

        public synchronized Flags forActivity(Activity activity) {
            Flags found = this.flags.get(activity);
            if (found == null) {
                found = new Flags();
                this.flags.put(activity, found);
            }
            return found;
        }
    }
}
