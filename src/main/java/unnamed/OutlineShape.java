/*
 * Compose's Shape under the name the background element and toggle code use (createOutline).
 */
package unnamed;

public interface OutlineShape extends Shape, fd2 {
}
