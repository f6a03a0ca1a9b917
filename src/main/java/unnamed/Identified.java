/*
 * A colour producer (Compose's ColorProducer) under the name LengthSource implements: length
 * gives the packed colour (Unspecified = 16 when there is none).
 */
package unnamed;

public interface Identified {
    long length();
}
