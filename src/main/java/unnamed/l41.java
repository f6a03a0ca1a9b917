/*
 * Why a volume label cannot be used for the chosen file system (fd1.R): too long, a character
 * that is not allowed, empty where a name is required, a character a Mac refuses, or not plain
 * ASCII. labelField shows one message per value, in this order.
 */
package unnamed;

public enum l41 {
    TOO_LONG,
    BAD_CHAR,
    EMPTY,
    MAC_CHAR,
    NOT_ASCII
}
