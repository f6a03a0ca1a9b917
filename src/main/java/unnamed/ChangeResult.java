/*
 * What a structural change did to a document; a move or rename is a MovedChange.
 */
package unnamed;

public interface ChangeResult {
}
