/*
 * A question asked of each volume report of a format run (was it formatted? verified?): TRUE,
 * FALSE, or null when not known yet.
 */
package unnamed;

public interface VolumeTest {
    Object invoke(VolumeReport report);
}
