/*
 * One drive status chip: its label (a string resource), its tone and whether it carries the
 * status mark (the first chip of a ready drive does).
 */
package unnamed;

public final class ElementBundle {
    public final int textRes;
    public final ChipTone tone;
    public final boolean marked;

    public ElementBundle(int textRes, ChipTone tone, boolean marked) {
        this.textRes = textRes;
        this.tone = tone;
        this.marked = marked;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ElementBundle)) {
            return false;
        }
        ElementBundle o = (ElementBundle) other;
        return this.textRes == o.textRes && this.tone == o.tone && this.marked == o.marked;
    }

    @Override
    public int hashCode() {
        return (Integer.hashCode(this.textRes) * 31 + this.tone.hashCode()) * 31 + Boolean.hashCode(this.marked);
    }

    @Override
    public String toString() {
        return "ChipSpec(textRes=" + this.textRes + ", tone=" + this.tone + ", marked=" + this.marked + ")";
    }
}
