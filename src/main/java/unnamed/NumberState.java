/*
 * A read-only state holding a number (an animated float's State<Float>), as the checkbox drawing
 * reads the check offset and progress.
 */
package unnamed;

public interface NumberState extends ColorState {
}
