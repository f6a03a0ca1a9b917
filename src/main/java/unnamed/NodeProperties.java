/*
 * The properties object a ModifierNodeHost is given by its element (held as layoutPolicy; nothing
 * in the tree reads a member of it). FocusProperties is the element's name for it.
 */
package unnamed;

public interface NodeProperties {
    /** Semantics keys the autofill updater compares (interface fields: static and final). */
    SemanticsKey dataType = new SemanticsKey("ContentDataType");
    SemanticsKey text = SemanticsKeys.EDITABLE_TEXT;
    SemanticsKey toggleState = SemanticsKeys.TOGGLEABLE_STATE;
    SemanticsKey autofillValue = new SemanticsKey("FillableData");
    SemanticsKey tracked = SemanticsKeys.TEXT_ENTRY_KEY;
}
