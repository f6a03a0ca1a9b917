/*
 * A path that could not be resolved below its start: the result still succeeds, with the id as
 * it was given (the fallback), so the caller keeps that id.
 */
package unnamed;

public final class NotFoundResult extends SuccessResult {
    public NotFoundResult(String fallbackId) {
        super((Object) fallbackId);
    }
}
