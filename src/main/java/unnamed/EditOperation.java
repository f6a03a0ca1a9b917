/*
 * An input-method edit command under the name SetComposingTextCommand implements (EditCommand).
 */
package unnamed;

public interface EditOperation extends EditCommand {
}
