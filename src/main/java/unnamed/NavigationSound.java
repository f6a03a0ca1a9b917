/*
 * Plays the platform's navigation sound for a focus move on the owner view (Compose's
 * AndroidComposeView focus sound): the view's sound effect for the move's direction, marked as
 * repeated on platforms that tell repeats apart.
 */
package unnamed;

import android.os.Build;
import android.view.SoundEffectConstants;
import android.view.View;

public final class NavigationSound {
    public final View view;

    public NavigationSound(View view) {
        this.view = view;
    }

    public void play(FocusMove direction, boolean repeat) {
        Integer viewDirection = FocusDirections.toViewDirection(direction.code);
        if (viewDirection == null) {
            return;
        }
        int effect;
        if (Build.VERSION.SDK_INT >= 34) {
            effect = SoundEffectConstants.getConstantForFocusDirection(viewDirection.intValue(), repeat);
        } else {
            effect = SoundEffectConstants.getContantForFocusDirection(viewDirection.intValue());
        }
        this.view.playSoundEffect(effect);
    }
}
