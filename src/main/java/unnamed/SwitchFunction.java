/*
 * The merged lambda class of Assertions under the name some files use (kind 4: the start
 * alignment of spacedBy arrangements); its static failure helpers are inherited.
 */
package unnamed;

public class SwitchFunction extends Assertions {

    public SwitchFunction(int kind) {
        super(kind);
    }
}
