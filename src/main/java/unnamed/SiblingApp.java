/*
 * Describes another app by display name, package name and its opens set, with value equality and
 * hashing.
 */
package unnamed;

import java.util.Set;

public final /* data */ class SiblingApp implements zd2 {
    public final String name;
    public final String packageName;
    public final Set opens;

    public SiblingApp(String name, String packageName, Set set) {
        this.name = name;
        this.packageName = packageName;
        this.opens = set;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SiblingApp) {
                SiblingApp other = (SiblingApp) obj;
                // name and packageName must be non-null because their equals is called; opens is
                // compared null-aware.
                if (!this.name.equals(other.name) || !this.packageName.equals(other.packageName) || !Objects2.equal(this.opens, other.opens)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines name times 31 with packageName through Strings.hashWith, then adds the hash of
        // opens.
        return this.opens.hashCode() + Strings.hashWith(this.name.hashCode() * 31, 31, this.packageName);
    }

    @Override
    public String toString() {
        return Formatter2.buildString("SiblingApp(name=", this.name, ", packageName=", this.packageName, ", opens=").append(this.opens).append(")").toString();
    }
}
