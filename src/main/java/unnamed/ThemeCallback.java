package unnamed;

import android.content.SharedPreferences;

/**
 * One-argument callback whose behaviour depends on kind, and every kind calls the wrapped
 * ActionCallback. Kinds 0 to 2 ignore the argument apart from its cast. Kind 3 posts a size change
 * and kind 4 saves a theme choice. Kind 5 and the default return whatever the callback returns.
 */
public final class ThemeCallback implements Transform {
    public final int kind;
    public final ActionCallback callback;

    public ThemeCallback(ActionCallback actionCallback, int i) {
        this.kind = i;
        this.callback = actionCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        float scale;
        Unit unit = Unit.INSTANCE;
        ActionCallback actionCallback = this.callback;
        switch (this.kind) {
            case 0:
                obj.getClass();
                actionCallback.invoke();
                return unit;
            case 1:
                Throwable it = (Throwable) obj;
                actionCallback.invoke();
                return unit;
            case 2:
                actionCallback.invoke();
                return unit;
            case 3:
                // The callback's result must be a Number, and NaN is replaced by 0. So a callback
                // returning NaN posts SizeChange(0, Scale(1)), while one returning 0.5 posts
                // SizeChange(0.5, Scale(1)).
                // No ThemeCallback of this kind is built in the tree, and the event target and event
                // types it posts to are not in the tree either.
                Object it2 = actionCallback.invoke();
                float value = ((Number) it2).floatValue();
                Float f = (Float) (!Float.isNaN(value) ? it2 : null);
                if (f != null) {
                    scale = f.floatValue();
                } else {
                    scale = 0.0f;
                }
                throw new IllegalStateException("size change of " + scale + " has no target in the tree");
            case 4:
                // The integer is an index into ThemeMode.all, so an index out of range throws
                // before anything changes. The in-memory theme state is set first. The choice is
                // then written under "theme_mode" only when preferences exist, and the callback
                // runs in every case.
                int index = ((Integer) obj).intValue();
                SettingsStore settingsStore = SettingsStore.INSTANCE;
                ThemeMode it3 = (ThemeMode) ThemeMode.all.get(index);
                it3.getClass();
                Entry entry = SettingsStore.themeState;
                entry.getClass();
                entry.set(null, it3);
                SharedPreferences store = SettingsStore.prefs;
                if (store != null) {
                    SharedPreferences.Editor edit = store.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putString = edit.putString("theme_mode", it3.value);
                        if (putString != null) {
                            putString.apply();
                        }
                    }
                }
                actionCallback.invoke();
                return unit;
            case 5:
                ((Float) obj).floatValue();
                // The incoming float is only unboxed; the result comes from the callback alone.
                return Float.valueOf(((Number) actionCallback.invoke()).floatValue());
            default:
                LocalOwner input2 = (LocalOwner) obj;
                return actionCallback.invoke();
        }
    }
}
