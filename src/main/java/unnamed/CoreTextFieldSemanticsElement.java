/*
 * Describes a text field's semantics as an immutable element that becomes a FieldSemanticsNode.
 * create copies every field into a fresh node. update overwrites the fields of an existing node
 * and asks for invalidation when the relevant inputs change. It also binds a new SemanticsAction
 * as the manager's listener when the manager is a different object. toString always reports
 * readOnly as false.
 */
package unnamed;

public final class CoreTextFieldSemanticsElement extends NodeElement4 {
  public final TransformedTextValue transformedText;
  public final FieldValue value;
  public final FieldState state;
  public final boolean enabled;
  public final boolean isPassword;
  public final Sized offsetMapping;
  public final FieldSelectionManager manager;
  public final ImeConfig imeOptions;
  public final FocusRequesterChecks focusRequester;

  public CoreTextFieldSemanticsElement(
      TransformedTextValue transformedText,
      FieldValue value,
      FieldState state,
      boolean enabled,
      boolean isPassword,
      Sized offsetMapping,
      FieldSelectionManager manager,
      ImeConfig imeOptions,
      FocusRequesterChecks focusRequester) {
    this.transformedText = transformedText;
    this.value = value;
    this.state = state;
    this.enabled = enabled;
    this.isPassword = isPassword;
    this.offsetMapping = offsetMapping;
    this.manager = manager;
    this.imeOptions = imeOptions;
    this.focusRequester = focusRequester;
  }

  @Override
  public final Node2 create() {
    FieldSemanticsNode node = new FieldSemanticsNode();
    node.transformedText = transformedText;
    node.value = value;
    node.state = state;
    node.enabled = enabled;
    node.isPassword = isPassword;
    node.offsetMapping = offsetMapping;
    FieldSelectionManager manager = node.manager = this.manager;
    node.imeOptions = imeOptions;
    node.focusRequester = focusRequester;
    // Points the manager's listener back at the new node. The action is built with 4 here and with
    // 0 in update.
    manager.listener = new SemanticsAction(node, 4);
    return node;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CoreTextFieldSemanticsElement)) return false;
    CoreTextFieldSemanticsElement CoreTextFieldSemanticsElement = (CoreTextFieldSemanticsElement) o;
    if (!this.transformedText.equals(CoreTextFieldSemanticsElement.transformedText)
        || !this.value.equals(CoreTextFieldSemanticsElement.value)) return false;
    // state and manager must be the very same objects, not merely equal ones, for two elements to
    // match. The remaining fields compare by value.
    if (this.state != CoreTextFieldSemanticsElement.state) return false;
    if (this.enabled != CoreTextFieldSemanticsElement.enabled || this.isPassword != CoreTextFieldSemanticsElement.isPassword
        || !this.offsetMapping.equals(CoreTextFieldSemanticsElement.offsetMapping)) return false;
    if (this.manager != CoreTextFieldSemanticsElement.manager) return false;
    if (!Objects2.areEqual(this.imeOptions, CoreTextFieldSemanticsElement.imeOptions)
        || !Objects2.areEqual(this.focusRequester, CoreTextFieldSemanticsElement.focusRequester)) return false;
    return true;
  }

  @Override
  public final void update(Node2 node) {
    FieldSemanticsNode node2 = (FieldSemanticsNode) node;
    // The old values are read before the fields are overwritten, because the invalidation test
    // below compares against them.
    boolean oldEnabled = node2.enabled;
    boolean oldIsPassword = node2.isPassword;
    ImeConfig oldImeOptions = node2.imeOptions;
    FieldSelectionManager oldManager = node2.manager;
    node2.transformedText = transformedText;
    FieldValue value = node2.value = this.value;
    node2.state = state;
    boolean enabled = this.enabled;
    node2.enabled = enabled;
    node2.offsetMapping = offsetMapping;
    FieldSelectionManager manager = this.manager;
    node2.manager = manager;
    ImeConfig imeOptions = node2.imeOptions = this.imeOptions;
    node2.focusRequester = focusRequester;
    // Invalidation follows a change in enabled, IME options or the password flag. A non-collapsed
    // selection also triggers it on every update, even when nothing else changed; for example, a
    // selection from 2 to 5 always invalidates.
    if (enabled != oldEnabled || enabled != oldEnabled || !Objects2.areEqual(imeOptions, oldImeOptions) || isPassword != oldIsPassword || !RangeUtils.isCollapsed(value.selection)) {
      AppUtils.invalidateNode(node2);
    }
    // This is an identity check. Passing the same manager again keeps its existing listener, and
    // only a different manager gets one bound to this node.
    if (manager != oldManager) {
      manager.listener = new SemanticsAction(node2, 0);
    }
  }

  @Override
  public final int hashCode() {
    int result = this.transformedText.hashCode() * 31;
    result = (this.value.hashCode() + result) * 31;
    // A constant false is mixed in between state and enabled, at the position where toString lists
    // readOnly.
    result =
        Formatter2.mixBoolean(Formatter2.mixBoolean(Formatter2.mixBoolean((this.state.hashCode() + result) * 31, 31, false), 31, this.enabled), 31, this.isPassword);
    result = (this.offsetMapping.hashCode() + result) * 31;
    result = (this.manager.hashCode() + result) * 31;
    result = (this.imeOptions.hashCode() + result) * 31;
    return this.focusRequester.hashCode() + result;
  }

  @Override
  public final String toString() {
    return "CoreTextFieldSemanticsModifier(transformedText="
        + this.transformedText
        + ", value="
        + this.value
        + ", state="
        + this.state
        + ", readOnly="
        + false
        + ", enabled="
        + this.enabled
        + ", isPassword="
        + this.isPassword
        + ", offsetMapping="
        + this.offsetMapping
        + ", manager="
        + this.manager
        + ", imeOptions="
        + this.imeOptions
        + ", focusRequester="
        + this.focusRequester
        + ")";
  }
}
