/*
 * Compose's platform selection behaviours under their letter name (made by coreTextField for its
 * selection manager): the coroutine context they run suggestions in (a), the context (b), what kind
 * of text is selected (c) and the text's locales (d).
 */
package unnamed;

import android.content.Context;

public final class tz1 {
    public final xz a;
    public final Context b;
    public final SelectedTextType c;
    public final LocaleList d;

    public tz1(xz coroutineContext, Context context, SelectedTextType selectedTextType, LocaleList localeList) {
        this.a = coroutineContext;
        this.b = context;
        this.c = selectedTextType;
        this.d = localeList;
    }
}
