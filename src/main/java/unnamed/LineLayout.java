/*
 * The flow layout's line builder a placeable-size lambda (DateTimeLambda) belongs to.
 */
package unnamed;

public interface LineLayout {
}
