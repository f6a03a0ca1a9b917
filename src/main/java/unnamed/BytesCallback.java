/*
 * Told how many bytes a format writer has written out of how many it expects: report(done,
 * total) through Action2's names.
 */
package unnamed;

public interface BytesCallback extends Action2 {
}
