/*
 * Semantics property setters (Compose's SemanticsPropertiesKt) under their letter names: a lists
 * the delegated properties (index 0 content description, 2 state description, 3 live region, 11
 * traversal index, as PropertyApplier uses them), e sets the content description, h the role.
 */
package unnamed;

import java.util.Collections;

public final class SemanticsProps {
    public static final PropertyRef[] a = {
            new PropertyRef("contentDescription", SemanticsKeys.CONTENT_DESCRIPTION),
            new PropertyRef("paneTitle", SemanticsKeys.PANE_TITLE),
            new PropertyRef("stateDescription", SemanticsKeys.STATE_DESCRIPTION),
            new PropertyRef("liveRegion", SemanticsKeys.LIVE_REGION),
            new PropertyRef("focused", SemanticsKeys.FOCUSED),
            new PropertyRef("horizontalScrollAxisRange", SemanticsKeys.HORIZONTAL_SCROLL_AXIS_RANGE),
            new PropertyRef("verticalScrollAxisRange", SemanticsKeys.VERTICAL_SCROLL_AXIS_RANGE),
            new PropertyRef("role", SemanticsKeys.ROLE),
            new PropertyRef("testTag", SemanticsKeys.TEST_TAG),
            new PropertyRef("textSubstitution", SemanticsKeys.TEXT_SUBSTITUTION),
            new PropertyRef("editableText", SemanticsKeys.EDITABLE_TEXT),
            new PropertyRef("traversalIndex", SemanticsKeys.TRAVERSAL_INDEX),
            new PropertyRef("selected", SemanticsKeys.SELECTED),
            new PropertyRef("toggleableState", SemanticsKeys.TOGGLEABLE_STATE),
    };

    /** a under the name the semantics blocks read it. */
    public static final PropertyRef[] PROPERTIES = a;

    private SemanticsProps() {
    }

    /** contentDescription = value (stored as a one-element list, as readers expect). */
    public static void e(Event2 receiver, String value) {
        receiver.b(SemanticsKeys.CONTENT_DESCRIPTION, Collections.singletonList(value));
    }

    /** role = Role(role). */
    public static void h(Event2 receiver, int role) {
        receiver.b(SemanticsKeys.ROLE, new NodeRole(role));
    }

    /** testTag = tag. */
    public static void applyTag(Event2 receiver, String tag) {
        receiver.b(SemanticsKeys.TEST_TAG, tag);
    }
}
