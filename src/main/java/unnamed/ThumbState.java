/*
 * The switch's remembered MutableInteractionSource (MutableInteractionSource): the thumb's indication and its position
 * node both read the interactions emitted into it.
 */
package unnamed;

public final class ThumbState extends MutableInteractionSource {
    public ThumbState() {
        super();
    }
}
