/*
 * The semantics property keys nodes set and the accessibility code reads. The short names (b, d,
 * k, u, O) and the older aliases point at the same keys as the long names.
 */
package unnamed;

/**
 * Each key is defined once here as a shared SemanticsKey instance. SemanticsKey does not override
 * equals, so a key matches only itself, and every setter and reader must go through these fields
 * rather than build a new key with the same name. The letter fields and older aliases hold the
 * same instances, not copies. The properties array gathers the keys for code that walks all of
 * them.
 */
public class SemanticsKeys {
    /**
     * Like every key here, this one is built with the one-argument constructor, so hasDefaultFlag
     * is false and there is no merge policy. SemanticsKey.merge therefore keeps the parent's value
     * unless it is null: a null parent and a child of ["Play"] merge to ["Play"]. SemanticsProps.e
     * stores a one-element list under this key.
     */
    public static final SemanticsKey CONTENT_DESCRIPTION = new SemanticsKey("ContentDescription");
    public static final SemanticsKey STATE_DESCRIPTION = new SemanticsKey("StateDescription");
    public static final SemanticsKey PROGRESS_RANGE = new SemanticsKey("ProgressBarRangeInfo");
    public static final SemanticsKey PANE_TITLE = new SemanticsKey("PaneTitle");
    public static final SemanticsKey SELECTABLE_GROUP = new SemanticsKey("SelectableGroup");
    public static final SemanticsKey COLLECTION_INFO = new SemanticsKey("CollectionInfo");
    public static final SemanticsKey COLLECTION_ITEM_INFO = new SemanticsKey("CollectionItemInfo");
    /**
     * SemanticsBlock kind 14 stores Unit.INSTANCE under this key.
     */
    public static final SemanticsKey HEADING = new SemanticsKey("Heading");
    public static final SemanticsKey LEVEL = new SemanticsKey("Level");
    public static final SemanticsKey ERROR = new SemanticsKey("Error");
    public static final SemanticsKey FOCUSED = new SemanticsKey("Focused");
    public static final SemanticsKey IS_EDITABLE = new SemanticsKey("IsEditable");
    public static final SemanticsKey IS_SENSITIVE_DATA = new SemanticsKey("IsSensitiveData");
    public static final SemanticsKey LIVE_REGION = new SemanticsKey("LiveRegion");
    public static final SemanticsKey HORIZONTAL_SCROLL_AXIS_RANGE = new SemanticsKey("HorizontalScrollAxisRange");
    public static final SemanticsKey VERTICAL_SCROLL_AXIS_RANGE = new SemanticsKey("VerticalScrollAxisRange");
    public static final SemanticsKey ROLE = new SemanticsKey("Role");
    public static final SemanticsKey TEST_TAG = new SemanticsKey("TestTag");
    public static final SemanticsKey TEXT = new SemanticsKey("Text");
    public static final SemanticsKey TEXT_SUBSTITUTION = new SemanticsKey("TextSubstitution");
    public static final SemanticsKey EDITABLE_TEXT = new SemanticsKey("EditableText");
    /**
     * The field name and the key name differ. Readers match by instance, so the name "ContentType"
     * shows up only in toString.
     */
    public static final SemanticsKey TEXT_ENTRY_KEY = new SemanticsKey("ContentType");
    public static final SemanticsKey TOGGLEABLE_STATE = new SemanticsKey("ToggleableState");
    public static final SemanticsKey SELECTED = new SemanticsKey("Selected");
    public static final SemanticsKey PASSWORD = new SemanticsKey("Password");
    public static final SemanticsKey MAX_TEXT_LENGTH = new SemanticsKey("MaxTextLength");
    public static final SemanticsKey SHAPE = new SemanticsKey("Shape");
    public static final SemanticsKey TRAVERSAL_INDEX = new SemanticsKey("TraversalIndex");
    public static final SemanticsKey INVISIBLE_TO_USER = new SemanticsKey("InvisibleToUser");
    /** The action key that sets a text substitution. */
    public static final SemanticsKey setTextSubstitution = new SemanticsKey("SetTextSubstitution");
    /** The key a node's clipped bounds are reported under. */
    public static final SemanticsKey clipKey = new SemanticsKey("ClipToBounds");
    /** The action key of a long click (AccessibilityAction: label and the action to run). */
    public static final SemanticsKey ON_LONG_CLICK = new SemanticsKey("OnLongClick");
    /**
     * These aliases share the instance, so b == CONTENT_DESCRIPTION holds, and a value set under
     * one name is read under the other.
     */
    public static final SemanticsKey INSTANCE = CONTENT_DESCRIPTION;
    public static final SemanticsKey b = CONTENT_DESCRIPTION;
    public static final SemanticsKey d = STATE_DESCRIPTION;
    public static final SemanticsKey k = LIVE_REGION;
    public static final SemanticsKey u = TRAVERSAL_INDEX;
    public static final SemanticsKey O = PANE_TITLE;

    /** Every key above, in declaration order. */
    public static final SemanticsKey[] properties = {CONTENT_DESCRIPTION, STATE_DESCRIPTION, PROGRESS_RANGE, PANE_TITLE,
            SELECTABLE_GROUP, COLLECTION_INFO, COLLECTION_ITEM_INFO, HEADING, LEVEL, ERROR, FOCUSED, IS_EDITABLE,
            IS_SENSITIVE_DATA, LIVE_REGION, HORIZONTAL_SCROLL_AXIS_RANGE, VERTICAL_SCROLL_AXIS_RANGE, ROLE, TEST_TAG,
            TEXT, TEXT_SUBSTITUTION, EDITABLE_TEXT, TEXT_ENTRY_KEY, TOGGLEABLE_STATE, SELECTED, PASSWORD,
            MAX_TEXT_LENGTH, SHAPE, TRAVERSAL_INDEX, INVISIBLE_TO_USER, setTextSubstitution, clipKey};

    /**
     * The constructor is protected so that SemanticProperties and SemanticsProperties can extend
     * this class and reach the keys through their own names; both keep their own constructors
     * private.
     */
    protected SemanticsKeys() {
    }
}
