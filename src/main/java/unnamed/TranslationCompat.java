/*
 * View-translation response accessors (API 31+) for ForgeSupport.applyTranslations: the response
 * object, its text value, and that value's text.
 */
package unnamed;

import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public final class TranslationCompat {
    private TranslationCompat() {
    }

    public static ViewTranslationResponse responseOf(Object response) {
        return (ViewTranslationResponse) response;
    }

    /** The translated value of the view's text ("android:text"), or null. */
    public static TranslationResponseValue textValueOf(ViewTranslationResponse response) {
        return response.getValue("android:text");
    }

    public static CharSequence textOf(TranslationResponseValue value) {
        return value.getText();
    }
}
