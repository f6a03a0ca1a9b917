/*
 * Immutable snapshot of the settings screen (mode, canvas, language, two switches and its
 * dependencies) with value equality, hashing and a readable toString.
 */
package unnamed;

public final /* data */ class SettingsUiState {
    public final ThemeMode mode;
    public final CanvasPreset canvas;
    public final LanguageChoice language;
    public final boolean vibrateWhenDone;
    public final boolean systemPartitions;
    public final SettingsDeps deps;
    /** The same values under the settings screen's names: background canvas, theme, switches. */
    public final CanvasPreset displayMode;
    public final ThemeMode theme;
    public final boolean vibrate;
    public final boolean showSystemPartitions;

    public SettingsUiState(ThemeMode mode, CanvasPreset canvas, LanguageChoice language, boolean vibrateWhenDone, boolean systemPartitions, SettingsDeps deps) {
        this.mode = mode;
        this.canvas = canvas;
        this.language = language;
        this.vibrateWhenDone = vibrateWhenDone;
        this.systemPartitions = systemPartitions;
        this.deps = deps;
        this.displayMode = canvas;
        this.theme = mode;
        this.vibrate = vibrateWhenDone;
        this.showSystemPartitions = systemPartitions;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SettingsUiState) {
                SettingsUiState other = (SettingsUiState) obj;
                // mode, canvas and language are compared by reference and deps by equals; a field
                // added here must also be added to hashCode and toString.
                if (!(this.mode != other.mode || this.canvas != other.canvas || this.language != other.language || this.vibrateWhenDone != other.vibrateWhenDone || this.systemPartitions != other.systemPartitions || !this.deps.equals(other.deps))) {
                   return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds mode, canvas and language with multiplier 31, adds the two booleans through
        // Formatter2.hashBoolean, then adds the deps hash; deps must not be null.
        return Formatter2.hashBoolean(Formatter2.hashBoolean((this.language.hashCode() + ((this.canvas.hashCode() + (this.mode.hashCode() * 31)) * 31)) * 31, 31, this.vibrateWhenDone), 31, this.systemPartitions) + this.deps.hashCode();
    }

    @Override
    public String toString() {
        return "SettingsUiState(mode=" + this.mode + ", canvas=" + this.canvas + ", language=" + this.language + ", vibrateWhenDone=" + this.vibrateWhenDone + ", systemPartitions=" + this.systemPartitions + ", deps=" + this.deps + ")";
    }
}
