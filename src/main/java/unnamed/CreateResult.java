/*
 * The outcome of creating a document in a folder (ScreenLambda kind 5): Created (the new entry's
 * id), AlreadyExists (the name is taken) or CreateFailed (why it could not be made).
 */
package unnamed;

public interface CreateResult {
}
