/*
 * A compiled regular expression (Kotlin's Regex): pattern is the java.util.regex.Pattern.
 */
package unnamed;

import java.util.regex.Pattern;

public final class RegexHolder {
    public final Pattern pattern;

    public RegexHolder(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public String toString() {
        return this.pattern.toString();
    }
}
