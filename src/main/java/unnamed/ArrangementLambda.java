/*
 * The merged lambda class of Assertions under the name some screens use (kind 4: the start
 * alignment of spacedBy arrangements); its static failure helpers are Assertions', with
 * unmatchedBranch for an exhausted when.
 */
package unnamed;

public class ArrangementLambda extends Assertions {

    public ArrangementLambda(int kind) {
        super(kind);
    }

    public static RuntimeException unmatchedBranch() {
        return noWhenBranch();
    }
}
