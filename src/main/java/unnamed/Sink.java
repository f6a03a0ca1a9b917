/*
 * Something whose content is written out on request; writeTo gives what was written.
 */
package unnamed;

public interface Sink {
    Object writeTo();
}
