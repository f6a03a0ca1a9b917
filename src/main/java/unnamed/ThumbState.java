/*
 * The switch's remembered MutableInteractionSource (ph1): the thumb's indication and its position
 * node both read the interactions emitted into it.
 */
package unnamed;

public final class ThumbState extends ph1 {
    public ThumbState() {
        super();
    }
}
