/*
 * What the format dialog's label section shows about the conversion: title is its heading.
 */
package unnamed;

public final class ConversionInfo {
    public final String title;

    public ConversionInfo(String title) {
        this.title = title;
    }
}
