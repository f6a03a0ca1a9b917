/*
 * Plays the view's click sound effect (SoundEffectConstants.CLICK, value 0) each time a() is
 * called.
 */
package unnamed;

import android.view.View;

public final class ViewSoundCallback implements rf2 {
    public final View playSound;

    public ViewSoundCallback(View view) {
        this.playSound = view;
    }

    @Override // unnamed.rf2
    public final void a() {
        this.playSound.playSoundEffect(0);
    }
}
