/*
 * The outcome of a volume operation as the documents provider sees it: NumberPropertyValue carries
 * the value on success; the other outcomes carry an error or a failure text.
 */
package unnamed;

public interface PropertyValue {
}
