/*
 * The scope a layout measures in (Compose's MeasureScope) under this name: TextMeasurer (density,
 * layout direction, layout(...) building the result). DrawScope is the instance.
 */
package unnamed;

public interface MeasureScope extends TextMeasurer {
}
