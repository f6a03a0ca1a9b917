/*
 * ComponentsKt under the name ConvertUi calls it (ContentCard, ErrorBanner ...): the same static
 * composables, inherited.
 */
package unnamed;

public abstract class Components extends ComponentsKt {
}
