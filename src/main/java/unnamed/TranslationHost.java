/*
 * What applies view-translation responses to the semantics tree (the content capture / accessibility
 * side of the compose view): semanticsNodes maps each visible semantics node id to its
 * SemanticsEntry (the map ForgeSupport.collectSemanticsMap builds).
 */
package unnamed;

public interface TranslationHost {
    IntObjectMap semanticsNodes();
}
