/*
 * The HFS+ name rules (NameRules' singleton object).
 */
package unnamed;

public final class NameRuleSet {
    NameRuleSet() {
    }
}
