/*
 * One queued drawing step of a draw node's content.
 */
package unnamed;

public interface DrawCommand {
    void draw(DrawScope scope);
}
