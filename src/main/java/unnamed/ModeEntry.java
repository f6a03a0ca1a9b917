/*
 * One conversion mode offered in the finish window's mode list (FinishWindowsState.modes): the
 * ConvertMode it stands for.
 */
package unnamed;

public final class ModeEntry {
    public final ConvertMode mode;

    public ModeEntry(ConvertMode mode) {
        this.mode = mode;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ModeEntry && mode == ((ModeEntry) other).mode;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(mode);
    }

    @Override
    public String toString() {
        return "ModeEntry(mode=" + mode + ")";
    }
}
