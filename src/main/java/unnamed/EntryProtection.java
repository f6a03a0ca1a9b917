/*
 * Write protection a drive reports (MODE SENSE WP bit): PROTECTED, WRITABLE or UNKNOWN when the
 * drive gave no answer.
 */
package unnamed;

public enum EntryProtection {
    PROTECTED,
    WRITABLE,
    UNKNOWN
}
