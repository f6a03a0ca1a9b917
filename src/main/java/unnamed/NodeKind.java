/*
 * Why a layout node is queued for the next pass, as EmojiCache.routeNode sorts it: a measure or a
 * lookahead measure (queued with the measure or lookahead set and the combined set), a layout or
 * a lookahead layout (a root goes with the measure or lookahead set, any other node with the
 * combined set).
 */
package unnamed;

public enum NodeKind {
    Measure,
    LookaheadMeasure,
    Layout,
    LookaheadLayout
}
