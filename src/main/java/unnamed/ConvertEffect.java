/*
 * The conversion dialog's effect when a job ends: a confirming haptic when it converted, a
 * rejecting one when it ended otherwise, nothing while there is no verdict (convertedOk null) or
 * while the "vibrate when done" setting is off.
 */
package unnamed;

import android.os.Build;
import android.view.HapticFeedbackConstants;

public final class ConvertEffect implements or0 {
    public final Boolean convertedOk;
    public final ju0 haptics;
    public final Object completion;

    public ConvertEffect(Boolean convertedOk, ju0 haptics, Object completion) {
        this.convertedOk = convertedOk;
        this.haptics = haptics;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (this.convertedOk != null && this.haptics != null
                && Boolean.TRUE.equals(SettingsStore.vibrateFlow.getValue())) {
            int type;
            if (Build.VERSION.SDK_INT >= 30) {
                type = this.convertedOk ? HapticFeedbackConstants.CONFIRM : HapticFeedbackConstants.REJECT;
            } else {
                type = HapticFeedbackConstants.LONG_PRESS;
            }
            this.haptics.a(type);
        }
        return Unit.INSTANCE;
    }
}
