/*
 * Keeps a list of autofill sessions and pushes node changes to them. diffAndNotify compares a
 * node's previous configuration with its current one and turns each difference into a visibility
 * event, a value-change event or an update of the session's tracked-id set. A null configuration
 * on either side counts as having none of the properties, so gaining a property reports visible
 * and losing it reports hidden. newTransaction starts a hit-test result bound to the root and
 * layout node, with a fresh, empty configuration holder.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class AutofillNodeUpdater {
    public final LayoutNode context;
    public final NodeRoot root;
    public final AutofillReporter reporter;
    public final ObjectArrayList tracker;

    public AutofillNodeUpdater(LayoutNode layoutNode, NodeRoot nodeRoot, NodeReporter nodeReporter) {
        this.context = layoutNode;
        this.root = nodeRoot;
        this.reporter = nodeReporter;
        // The tracker starts with capacity 2 and holds AutofillSession objects. diffAndNotify
        // casts every element to that type.
        this.tracker = new ObjectArrayList(2);
    }

    /** The merged root semantics node (SemanticsOwner.rootSemanticsNode) of the root layout node (U). */
    public final HitTestResult rootNode() {
        return new HitTestResult(this.root, true, this.context, new ConfigHolder());
    }

    public final HitTestResult newTransaction() {
        ConfigHolder configHolder = new ConfigHolder();
        return new HitTestResult(this.root, false, this.context, configHolder);
    }

    // Compares the previous configuration of a node with its current one and reports the differences to every registered session.
    public final void diffAndNotify(LayoutNode layoutNode, ConfigHolder configHolder) {
        ObjectArrayList objectArrayList = this.tracker;
        Object[] data = objectArrayList.data;
        // The bound is read once from size, so the loop covers only the sessions present when it
        // starts.
        int count = objectArrayList.size;
        for (int i = 0; i < count; i++) {
            AutofillSession session = (AutofillSession) data[i];
            // getClass acts only as a null check, so a null element fails here.
            session.getClass();
            ConfigHolder config = layoutNode.getConfig();
            int id = layoutNode.id;
            VariantHolder variantHolder = session.root;
            android.view.View view = session.context;
            DataType oldType = configHolder != null ? (DataType) configHolder.properties.getOrNull(NodeProperties.dataType) : null;
            DataType newType = config != null ? (DataType) config.properties.getOrNull(NodeProperties.dataType) : null;
            DataType channelZero = EqualityPolicy.CHANNEL_ZERO;
            // When the new data type is CHANNEL_ZERO, the node is reported hidden only on the
            // transition into it. The text, toggle and autofill-value comparisons below are then
            // skipped.
            if (Objects2.areEqual(newType, channelZero)) {
                if (!Objects2.areEqual(oldType, channelZero)) {
                    variantHolder.notifyViewVisibility(view, id, false);
                }
            } else {
                // Leaving CHANNEL_ZERO reports the node visible again before its values are
                // compared.
                if (Objects2.areEqual(oldType, channelZero) && !Objects2.areEqual(newType, channelZero)) {
                    variantHolder.notifyViewVisibility(view, id, true);
                }
                ComposeText composeText = configHolder != null ? (ComposeText) configHolder.properties.getOrNull(NodeProperties.text) : null;
                String oldText = composeText != null ? composeText.text : null;
                ComposeText composeText2 = config != null ? (ComposeText) config.properties.getOrNull(NodeProperties.text) : null;
                String newText = composeText2 != null ? composeText2.text : null;
                // Text is compared by value. Text that appears reports visible and text that
                // vanishes reports hidden. A change between two strings sends the truncated text
                // as a value only when the new type is CHANNEL_ONE.
                if (!Objects2.areEqual(oldText, newText)) {
                    if (oldText == null) {
                        variantHolder.notifyViewVisibility(view, id, true);
                    } else if (newText == null) {
                        variantHolder.notifyViewVisibility(view, id, false);
                    } else if (Objects2.areEqual(newType, EqualityPolicy.CHANNEL_ONE)) {
                        AutofillValue forText = AutofillValue.forText(ForgeSupport.truncateLongText(newText));
                        variantHolder.getAutofillManager().notifyValueChanged(view, id, forText);
                    }
                }
                ToggleState oldToggle = configHolder != null ? (ToggleState) configHolder.properties.getOrNull(NodeProperties.toggleState) : null;
                ToggleState newToggle = config != null ? (ToggleState) config.properties.getOrNull(NodeProperties.toggleState) : null;
                if (oldToggle != newToggle) {
                    if (oldToggle == null) {
                        variantHolder.notifyViewVisibility(view, id, true);
                    } else if (newToggle == null) {
                        variantHolder.notifyViewVisibility(view, id, false);
                    } else if (Objects2.areEqual(newType, EqualityPolicy.CHANNEL_TWO)) {
                        int ordinal = newToggle.ordinal();
                        // Ordinal 0 maps to true and 1 maps to false. Any other ordinal yields
                        // null, so a third toggle state sends no value.
                        Boolean bool = ordinal != 0 ? ordinal != 1 ? null : Boolean.FALSE : Boolean.TRUE;
                        if (bool != null) {
                            boolean booleanValue = bool.booleanValue();
                            AutofillValue forToggle = AutofillValue.forToggle(booleanValue);
                            variantHolder.getAutofillManager().notifyValueChanged(view, id, forToggle);
                        }
                    }
                }
                AutofillValueHolder oldValue = configHolder != null ? (AutofillValueHolder) configHolder.properties.getOrNull(NodeProperties.autofillValue) : null;
                AutofillValueHolder newValue = config != null ? (AutofillValueHolder) config.properties.getOrNull(NodeProperties.autofillValue) : null;
                // Like text and unlike toggle, the value holder is compared with areEqual. Any change
                // between two non-null holders is sent with no data-type check.
                if (!Objects2.areEqual(oldValue, newValue)) {
                    if (oldValue == null) {
                        variantHolder.notifyViewVisibility(view, id, true);
                    } else if (newValue == null) {
                        variantHolder.notifyViewVisibility(view, id, false);
                    } else {
                        AutofillValue value = newValue.value;
                        variantHolder.getAutofillManager().notifyValueChanged(view, id, value);
                    }
                }
            }
            // Tracking is updated for every session, even in CHANNEL_ZERO, and only the key's
            // presence matters. A node that gains it is added to accessibilityState and one that
            // loses it is removed.
            boolean wasTracked = configHolder != null ? configHolder.properties.contains(NodeProperties.tracked) : false;
            boolean tracked = config != null ? config.properties.contains(NodeProperties.tracked) : false;
            if (wasTracked != tracked) {
                IdSet idSet = session.accessibilityState;
                if (tracked) {
                    idSet.add(id);
                } else {
                    idSet.remove(id);
                }
            }
        }
    }
}
