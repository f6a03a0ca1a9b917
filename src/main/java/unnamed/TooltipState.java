/*
 * The scope a tooltip's content runs in (Material's TooltipScope): TooltipBox remembers one per
 * tooltip and PlainTooltip / RichTooltip are called on it. anchorBounds holds the anchor's
 * layout coordinates once it is placed (null before).
 */
package unnamed;

public class TooltipState {
    public final MutableState anchorBounds = new MutableState(null, null);
}
