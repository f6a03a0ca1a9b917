/*
 * Lets one class stand for three setting choices: kind 0 passes DisplayMode, kind 1 passes Theme,
 * and any other kind passes Language. run always returns Unit.
 */
package unnamed;

/**
 * Hands one fixed [SettingKey], chosen by [kind], to a callback.
 */
public final class SettingSelection implements ActionCallback {

	public final int kind;
	public final Function1 callback;

	public SettingSelection(Function1 function1, int i) {
		this.kind = i;
		this.callback = function1;
	}

	@Override
	public final Object run() {
		int i = this.kind;
		Unit unit = Unit.INSTANCE;
		Function1 function1 = this.callback;
		switch (i) {
			case 0:
				SettingKey settingKey = SettingKey.DisplayMode;
				function1.invoke(settingKey);
				return unit;
			case 1:
				SettingKey settingKey2 = SettingKey.Theme;
				function1.invoke(settingKey2);
				return unit;
			// Every kind other than 0 and 1 lands here, negative values included.
			default:
				SettingKey settingKey3 = SettingKey.Language;
				function1.invoke(settingKey3);
				return unit;
		}
	}
}
