/*
 * One option of an option list (ComposeScreens.optionListScreen: a settings choice such as the
 * theme): its index in the setting's list of values, its label and whether it is the current
 * value. The row's click hands it to the list's callback (TaskRunner3 kind 11).
 */
package unnamed;

public final class SelectedOption {
    public final int index;
    public final String label;
    public final boolean selected;

    public SelectedOption(int index, String label, boolean selected) {
        this.index = index;
        this.label = label;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SelectedOption && ((SelectedOption) other).index == this.index
                && ((SelectedOption) other).label.equals(this.label) && ((SelectedOption) other).selected == this.selected;
    }

    @Override
    public int hashCode() {
        return (this.index * 31 + this.label.hashCode()) * 31 + (this.selected ? 1 : 0);
    }
}
