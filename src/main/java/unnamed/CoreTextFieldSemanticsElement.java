/*
 * Describes a text field's semantics as an immutable element that becomes a FieldSemanticsNode.
 * (create and update are not in this build.) toString always reports
 * readOnly as false.
 */
package unnamed;

public final class CoreTextFieldSemanticsElement extends NodeElement4 {
  public final TransformedText transformedText;
  public final TextFieldValue value;
  public final f81 state;
  public final boolean enabled;
  public final boolean isPassword;
  public final Sized offsetMapping;
  public final TextFieldSelectionManager manager;
  public final ImeConfig imeOptions;
  public final FocusRequesterChecks focusRequester;

  public CoreTextFieldSemanticsElement(
      TransformedText transformedText,
      TextFieldValue value,
      f81 state,
      boolean enabled,
      boolean isPassword,
      Sized offsetMapping,
      TextFieldSelectionManager manager,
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
