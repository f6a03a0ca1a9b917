/*
 * A space-manager step run through ByteSource.execute (SpacePoolTask): a function of no arguments.
 */
package unnamed;

public interface IActualTaskWrapper extends ActionCallback {
}
