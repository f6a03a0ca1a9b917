/*
 * A tooltip's position provider as TooltipPopups.RichTooltip (Material's TooltipBox) takes it: the
 * PopupPositionProvider that places the tooltip against its anchor.
 */
package unnamed;

public interface TooltipData extends TooltipAnchor {
}
