/*
 * A back-input registration ActivityInitializer kind 2 adds to the back dispatcher's callbacks and
 * returns: a token that stands for one registration (its identity is what the dispatcher keeps).
 */
package unnamed;

public final class BackEntry {
}
