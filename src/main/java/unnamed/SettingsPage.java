/*
 * The settings page (StorageUtilsKt.UnlockPanel), shown in a full-window dialog over the home
 * screen, under the app theme (AppTheme.apply). Its content is one of three pages: the settings (ComposeScreens.scrollableScreen titled
 * Settings, with back, over ScreenLambda's settings body), the choice of one appearance setting
 * (ComposeScreens.optionListScreen, opened by the setting's row) or the open-source notices
 * (ComposeLambda kind 0, opened from About). The settings' callbacks travel in an ItemContainer:
 * callback opens a setting's choice (it gets the row's SettingKey), transform opens a page (a
 * SettingsEntry), and the two switches save their setting (SettingsStore's setters, DispatchTask
 * 17 and 18). A choice is saved by the setting's own handler: the theme by ThemeCallback kind 4,
 * the background by DispatchTask 16, the language by ActionDispatcher kind 16 (which recreates the
 * activity). The values shown are SettingsStore's, collected, so a saved choice redraws the page.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.ralsafen.ntfsforge.R;

import java.util.ArrayList;
import java.util.List;

public final class SettingsPage {
    final SettingsDeps deps;
    final zq0 onBack;
    final ItemContainer container;
    /** The setting whose choice is open (a SettingKey), or null. */
    final MutableState choice;
    /** The page opened from the settings (a SettingsEntry), or null. */
    final MutableState page;

    SettingsPage(SettingsDeps deps, zq0 onBack, ItemContainer container, MutableState choice, MutableState page) {
        this.deps = deps;
        this.onBack = onBack;
        this.container = container;
        this.choice = choice;
        this.page = page;
    }

    /** UnlockPanel: remembers the page's states and callbacks, then shows the dialog. */
    public static void show(SettingsDeps deps, zq0 onBack, js0 composer) {
        Object remembered = composer.K();
        if (remembered == cw.a) {
            MutableState choice = StorageUtilsKt.mutableStateOf(null);
            MutableState page = StorageUtilsKt.mutableStateOf(null);
            ItemContainer container = new ItemContainer(new Setter(choice), new Setter(page),
                    new DispatchTask(1, SettingsStore.INSTANCE, SettingsStore.class, "setVibrateWhenDone",
                            "setVibrateWhenDone(Z)V", 0, 0, 17),
                    new DispatchTask(1, SettingsStore.INSTANCE, SettingsStore.class, "setSystemPartitions",
                            "setSystemPartitions(Z)V", 0, 0, 18));
            remembered = new Object[] {choice, page, container};
            composer.f0(remembered);
        }
        Object[] states = (Object[]) remembered;
        MutableState choice = (MutableState) states[0];
        MutableState page = (MutableState) states[1];
        SettingsPage content = new SettingsPage(deps, onBack, (ItemContainer) states[2], choice, page);
        // Back closes the open choice or page first, then the settings.
        Dialogs.ModalSheet(new Back(choice, page, onBack), true, false, f21.H(-1520476161, new Themed(content), composer),
                composer, 0, 0);
    }

    /**
     * The page under the app theme of its own: a theme or background chosen here redraws the page
     * too (the dialog's window keeps the locals it was opened with).
     */
    static final class Themed {
        final SettingsPage page;

        Themed(SettingsPage page) {
            this.page = page;
        }

        public Object invoke(Object composer, Object changed) {
            AppTheme.apply(f21.H(-1520476167, this.page, (js0) composer), (js0) composer, 0);
            return Unit.INSTANCE;
        }
    }

    /** The dialog's content: (composer, changed). */
    public Object invoke(Object composerArg, Object changedArg) {
        js0 composer = (js0) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (!composer.N(changed & 1, (changed & 3) != 2)) {
            composer.Q();
            return Unit.INSTANCE;
        }
        ThemeMode theme = (ThemeMode) a23.r(SettingsStore.themeFlow, composer).getValue();
        CanvasStyle canvas = (CanvasStyle) a23.r(SettingsStore.canvasFlow, composer).getValue();
        AppLanguage language = (AppLanguage) a23.r(SettingsStore.languageFlow, composer).getValue();
        boolean vibrate = (Boolean) a23.r(SettingsStore.vibrateFlow, composer).getValue();
        boolean systemPartitions = (Boolean) a23.r(SettingsStore.systemPartitionsFlow, composer).getValue();
        SettingKey key = (SettingKey) this.choice.getValue();
        if (key != null) {
            composer.V(-1520476162);
            ArrayList options = new ArrayList();
            int title;
            List values;
            if (key == SettingKey.Theme) {
                title = R.string.settings_theme;
                values = ThemeMode.ALL;
            } else if (key == SettingKey.DisplayMode) {
                title = R.string.settings_display_mode;
                values = CanvasStyle.ALL;
            } else {
                title = R.string.settings_language;
                values = AppLanguage.entries;
            }
            for (int index = 0; index < values.size(); index++) {
                Object value = values.get(index);
                int label = key == SettingKey.Theme ? AppUtilsKt.themeNameRes((ThemeMode) value)
                        : key == SettingKey.DisplayMode ? AppUtilsKt.canvasNameRes((CanvasStyle) value)
                        : AppUtilsKt.languageNameRes((AppLanguage) value);
                options.add(new SelectedOption(index, bd1.z(label, composer), value == theme || value == canvas || value == language));
            }
            ActionCallback close = new StateAction(this.choice, 18);
            Context context = (Context) composer.j(o5.b);
            ComposeScreens.optionListScreen(bd1.z(title, composer), options, new Choose(key, close, language, activity(context)),
                    close, composer, 0);
            composer.p(false);
        } else if (this.page.getValue() == SettingsEntry.Notices) {
            composer.V(-1520476163);
            fn colors = (fn) composer.j(bo2.f);
            ei2.a(je2.c, null, colors.a, 0L, 0.0F, 0.0F,
                    f21.H(-1520476164, new ComposeLambda(0, new StateAction(this.page, 19), colors), composer), composer,
                    12582918, 122);
            composer.p(false);
        } else {
            composer.V(-1520476165);
            SettingsUiState state = new SettingsUiState(theme, canvas, language, vibrate, systemPartitions, this.deps);
            ComposeScreens.scrollableScreen(bd1.z(R.string.settings_title, composer), this.onBack,
                    f21.H(-1520476166, new ScreenLambda(state, this.container, this.deps, 8), composer), composer, 0);
            composer.p(false);
        }
        return Unit.INSTANCE;
    }

    /** The activity context stands for (a dialog's context wraps it), or null. */
    static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Puts the value it is given into state (opens a setting's choice or a page). */
    static final class Setter implements Transform {
        final MutableState state;

        Setter(MutableState state) {
            this.state = state;
        }

        @Override
        public Object invoke(Object value) {
            this.state.setValue(value);
            return Unit.INSTANCE;
        }
    }

    /** The chosen option of key's choice, saved by that setting's handler; the choice then closes. */
    static final class Choose implements kr0 {
        final SettingKey key;
        final ActionCallback close;
        final AppLanguage language;
        final Activity activity;

        Choose(SettingKey key, ActionCallback close, AppLanguage language, Activity activity) {
            this.key = key;
            this.close = close;
            this.language = language;
            this.activity = activity;
        }

        @Override
        public Object invoke(Object option) {
            int index = ((SelectedOption) option).index;
            if (this.key == SettingKey.Theme) {
                new ThemeCallback(this.close, 4).invoke(Integer.valueOf(index));
            } else if (this.key == SettingKey.DisplayMode) {
                new DispatchTask(1, SettingsStore.INSTANCE, SettingsStore.class, "setCanvas", "setCanvas(Lunnamed/CanvasStyle;)V",
                        0, 0, 16).invoke(CanvasStyle.ALL.get(index));
                this.close.invoke();
            } else {
                new ActionDispatcher(this.close, this.language, this.activity, 16).invoke(Integer.valueOf(index));
            }
            return Unit.INSTANCE;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Choose && ((Choose) other).key == this.key && ((Choose) other).language == this.language
                    && ((Choose) other).activity == this.activity;
        }

        @Override
        public int hashCode() {
            return this.key.hashCode();
        }
    }

    /** Back: closes the open choice, else the open page, else the settings. */
    static final class Back implements zq0 {
        final MutableState choice;
        final MutableState page;
        final zq0 onBack;

        Back(MutableState choice, MutableState page, zq0 onBack) {
            this.choice = choice;
            this.page = page;
            this.onBack = onBack;
        }

        @Override
        public Object invoke() {
            if (this.choice.getValue() != null) {
                this.choice.setValue(null);
            } else if (this.page.getValue() != null) {
                this.page.setValue(null);
            } else {
                this.onBack.invoke();
            }
            return Unit.INSTANCE;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Back && ((Back) other).choice == this.choice && ((Back) other).onBack.equals(this.onBack);
        }

        @Override
        public int hashCode() {
            return this.choice.hashCode();
        }
    }
}
