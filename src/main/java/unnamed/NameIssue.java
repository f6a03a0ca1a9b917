/*
 * What is wrong with a FAT entry's name as listed: INVALID_CHARACTER, a character FAT names may
 * not hold.
 */
package unnamed;

public enum NameIssue {
    INVALID_CHARACTER
}
