/*
 * Pairs a text with its offset mapping as a value. Equality needs both to be equal, and hashCode
 * and equals call into both fields, so neither may be null.
 */
package unnamed;

public final class TransformedText {

    public TransformedText(ComposeText composeText, Sized sized) {

        this.text = composeText;

        this.offsetMapping = sized;

    }

    public final ComposeText text;
    public final Sized offsetMapping;

    @Override
    public final boolean equals(Object obj) {

        if (this != obj) {

            if (obj instanceof TransformedText) {

                TransformedText transformedText = (TransformedText) obj;

                return Objects2.areEqual(this.text, transformedText.text) && this.offsetMapping.equals(transformedText.offsetMapping);

            }

            return false;

        }

        return true;

    }

    @Override
    public final int hashCode() {

        return this.offsetMapping.hashCode() + (this.text.hashCode() * 31);

    }

    @Override
    public final String toString() {

        return "TransformedText(text=" + this.text + ", offsetMapping=" + this.offsetMapping + ")";

    }

}
