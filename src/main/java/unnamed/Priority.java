/*
 * Upload priority of the event transport's events; also serves as the UploadPriority the job
 * scheduler reads.
 */
package unnamed;

public enum Priority implements UploadPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
