/*
 * The arguments a call is made with (what a BaseCall carries).
 */
package unnamed;

public interface CallArgs {
}
