/*
 * Single-method contract that maps a RecordTransformPair to a Response.
 */
package unnamed;

public interface Resolver {
    Response resolve(RecordTransformPair feature);
}
