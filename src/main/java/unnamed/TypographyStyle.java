/*
 * Material's TextFieldColors under the name the text-field code uses: 43 slots, slotNN being
 * Material's parameter NN (text, container, cursor, selection colours, indicator, leading and
 * trailing icon, label, placeholder, supporting text, prefix and suffix colours, each focused,
 * unfocused, disabled and error). Colours are packed colour longs; slot 11 is the selection colours.
 */
package unnamed;

import java.util.Objects;

/**
 * Every field is final, so an instance never changes after construction; a different colour set is
 * made with copy. Each state accessor picks one of four slots by a fixed precedence: disabled
 * first, then error, then focused, then unfocused.
 */
public final class TypographyStyle {
    /** focusedTextColor. */
    public final long slot01;
    /** unfocusedTextColor. */
    public final long slot02;
    /** disabledTextColor. */
    public final long slot03;
    /** errorTextColor. */
    public final long slot04;
    /** focusedContainerColor. */
    public final long slot05;
    /** unfocusedContainerColor. */
    public final long slot06;
    /** disabledContainerColor. */
    public final long slot07;
    /** errorContainerColor. */
    public final long slot08;
    /** cursorColor. */
    public final long slot09;
    /** errorCursorColor. */
    public final long slot10;
    /** textSelectionColors. */
    public final SelectionColors slot11;
    /** focusedIndicatorColor. */
    public final long slot12;
    /** unfocusedIndicatorColor. */
    public final long slot13;
    /** disabledIndicatorColor. */
    public final long slot14;
    /** errorIndicatorColor. */
    public final long slot15;
    /** focusedLeadingIconColor. */
    public final long slot16;
    /** unfocusedLeadingIconColor. */
    public final long slot17;
    /** disabledLeadingIconColor. */
    public final long slot18;
    /** errorLeadingIconColor. */
    public final long slot19;
    /** focusedTrailingIconColor. */
    public final long slot20;
    /** unfocusedTrailingIconColor. */
    public final long slot21;
    /** disabledTrailingIconColor. */
    public final long slot22;
    /** errorTrailingIconColor. */
    public final long slot23;
    /** focusedLabelColor. */
    public final long slot24;
    /** unfocusedLabelColor. */
    public final long slot25;
    /** disabledLabelColor. */
    public final long slot26;
    /** errorLabelColor. */
    public final long slot27;
    /** focusedPlaceholderColor. */
    public final long slot28;
    /** unfocusedPlaceholderColor. */
    public final long slot29;
    /** disabledPlaceholderColor. */
    public final long slot30;
    /** errorPlaceholderColor. */
    public final long slot31;
    /** focusedSupportingTextColor. */
    public final long slot32;
    /** unfocusedSupportingTextColor. */
    public final long slot33;
    /** disabledSupportingTextColor. */
    public final long slot34;
    /** errorSupportingTextColor. */
    public final long slot35;
    /** focusedPrefixColor. */
    public final long slot36;
    /** unfocusedPrefixColor. */
    public final long slot37;
    /** disabledPrefixColor. */
    public final long slot38;
    /** errorPrefixColor. */
    public final long slot39;
    /** focusedSuffixColor. */
    public final long slot40;
    /** unfocusedSuffixColor. */
    public final long slot41;
    /** disabledSuffixColor. */
    public final long slot42;
    /** errorSuffixColor. */
    public final long slot43;

    /**
     * Parameters are stored in declaration order, one per slot. All but textSelectionColors are
     * long, so two swapped colour arguments still compile and land in each other's slots. Callers
     * must keep the parameter order exactly.
     */
    public TypographyStyle(long focusedTextColor, long unfocusedTextColor, long disabledTextColor, long errorTextColor, long focusedContainerColor, long unfocusedContainerColor, long disabledContainerColor, long errorContainerColor, long cursorColor, long errorCursorColor, SelectionColors textSelectionColors, long focusedIndicatorColor, long unfocusedIndicatorColor, long disabledIndicatorColor, long errorIndicatorColor, long focusedLeadingIconColor, long unfocusedLeadingIconColor, long disabledLeadingIconColor, long errorLeadingIconColor, long focusedTrailingIconColor, long unfocusedTrailingIconColor, long disabledTrailingIconColor, long errorTrailingIconColor, long focusedLabelColor, long unfocusedLabelColor, long disabledLabelColor, long errorLabelColor, long focusedPlaceholderColor, long unfocusedPlaceholderColor, long disabledPlaceholderColor, long errorPlaceholderColor, long focusedSupportingTextColor, long unfocusedSupportingTextColor, long disabledSupportingTextColor, long errorSupportingTextColor, long focusedPrefixColor, long unfocusedPrefixColor, long disabledPrefixColor, long errorPrefixColor, long focusedSuffixColor, long unfocusedSuffixColor, long disabledSuffixColor, long errorSuffixColor) {
        this.slot01 = focusedTextColor;
        this.slot02 = unfocusedTextColor;
        this.slot03 = disabledTextColor;
        this.slot04 = errorTextColor;
        this.slot05 = focusedContainerColor;
        this.slot06 = unfocusedContainerColor;
        this.slot07 = disabledContainerColor;
        this.slot08 = errorContainerColor;
        this.slot09 = cursorColor;
        this.slot10 = errorCursorColor;
        // The one reference-typed slot is stored as passed, with no null check. equals and
        // hashCode still work when it is null, because they go through Objects.equals and
        // Objects.hash.
        this.slot11 = textSelectionColors;
        this.slot12 = focusedIndicatorColor;
        this.slot13 = unfocusedIndicatorColor;
        this.slot14 = disabledIndicatorColor;
        this.slot15 = errorIndicatorColor;
        this.slot16 = focusedLeadingIconColor;
        this.slot17 = unfocusedLeadingIconColor;
        this.slot18 = disabledLeadingIconColor;
        this.slot19 = errorLeadingIconColor;
        this.slot20 = focusedTrailingIconColor;
        this.slot21 = unfocusedTrailingIconColor;
        this.slot22 = disabledTrailingIconColor;
        this.slot23 = errorTrailingIconColor;
        this.slot24 = focusedLabelColor;
        this.slot25 = unfocusedLabelColor;
        this.slot26 = disabledLabelColor;
        this.slot27 = errorLabelColor;
        this.slot28 = focusedPlaceholderColor;
        this.slot29 = unfocusedPlaceholderColor;
        this.slot30 = disabledPlaceholderColor;
        this.slot31 = errorPlaceholderColor;
        this.slot32 = focusedSupportingTextColor;
        this.slot33 = unfocusedSupportingTextColor;
        this.slot34 = disabledSupportingTextColor;
        this.slot35 = errorSupportingTextColor;
        this.slot36 = focusedPrefixColor;
        this.slot37 = unfocusedPrefixColor;
        this.slot38 = disabledPrefixColor;
        this.slot39 = errorPrefixColor;
        this.slot40 = focusedSuffixColor;
        this.slot41 = unfocusedSuffixColor;
        this.slot42 = disabledSuffixColor;
        this.slot43 = errorSuffixColor;
    }

    /** A new set with the given slots (Material's TextFieldColors.copy). */
    public TypographyStyle copy(long focusedTextColor, long unfocusedTextColor, long disabledTextColor, long errorTextColor, long focusedContainerColor, long unfocusedContainerColor, long disabledContainerColor, long errorContainerColor, long cursorColor, long errorCursorColor, SelectionColors textSelectionColors, long focusedIndicatorColor, long unfocusedIndicatorColor, long disabledIndicatorColor, long errorIndicatorColor, long focusedLeadingIconColor, long unfocusedLeadingIconColor, long disabledLeadingIconColor, long errorLeadingIconColor, long focusedTrailingIconColor, long unfocusedTrailingIconColor, long disabledTrailingIconColor, long errorTrailingIconColor, long focusedLabelColor, long unfocusedLabelColor, long disabledLabelColor, long errorLabelColor, long focusedPlaceholderColor, long unfocusedPlaceholderColor, long disabledPlaceholderColor, long errorPlaceholderColor, long focusedSupportingTextColor, long unfocusedSupportingTextColor, long disabledSupportingTextColor, long errorSupportingTextColor, long focusedPrefixColor, long unfocusedPrefixColor, long disabledPrefixColor, long errorPrefixColor, long focusedSuffixColor, long unfocusedSuffixColor, long disabledSuffixColor, long errorSuffixColor) {
        // Every slot of the new instance comes from the arguments; none defaults to this
        // instance's value. A caller changing one colour must read the other 42 from this object
        // and pass them back. This instance is left as it was.
        return new TypographyStyle(focusedTextColor, unfocusedTextColor, disabledTextColor, errorTextColor, focusedContainerColor, unfocusedContainerColor, disabledContainerColor, errorContainerColor, cursorColor, errorCursorColor, textSelectionColors, focusedIndicatorColor, unfocusedIndicatorColor, disabledIndicatorColor, errorIndicatorColor, focusedLeadingIconColor, unfocusedLeadingIconColor, disabledLeadingIconColor, errorLeadingIconColor, focusedTrailingIconColor, unfocusedTrailingIconColor, disabledTrailingIconColor, errorTrailingIconColor, focusedLabelColor, unfocusedLabelColor, disabledLabelColor, errorLabelColor, focusedPlaceholderColor, unfocusedPlaceholderColor, disabledPlaceholderColor, errorPlaceholderColor, focusedSupportingTextColor, unfocusedSupportingTextColor, disabledSupportingTextColor, errorSupportingTextColor, focusedPrefixColor, unfocusedPrefixColor, disabledPrefixColor, errorPrefixColor, focusedSuffixColor, unfocusedSuffixColor, disabledSuffixColor, errorSuffixColor);
    }

    /** The text colour for the field's state (TextFieldColors.textColor). */
    public long textColor(boolean enabled, boolean isError, boolean focused) {
        // The enabled flag is tested first, so a disabled field shows slot03 even when isError and
        // focused are both true. With enabled=true, isError=true and focused=true the result is
        // slot04, because error is tested before focus. With enabled=true, isError=false and
        // focused=false the result is slot02.
        return !enabled ? this.slot03 : isError ? this.slot04 : focused ? this.slot01 : this.slot02;
    }

    /** The container colour for the field's state. */
    public long containerColor(boolean enabled, boolean isError, boolean focused) {
        // Same precedence as textColor. For example, a disabled field in error gets slot07, not
        // slot08, because the error container colour is reached only when enabled is true.
        return !enabled ? this.slot07 : isError ? this.slot08 : focused ? this.slot05 : this.slot06;
    }

    /** The cursor colour (the error one while the field shows an error). */
    public long cursorColor(boolean isError) {
        // Unlike the other accessors, this one ignores enabled and focused. Only the error flag
        // chooses between the two cursor slots, so a disabled field in error still gets slot10.
        return isError ? this.slot10 : this.slot09;
    }

    /** The indicator (outline) colour for the field's state. */
    public long indicatorColor(boolean enabled, boolean isError, boolean focused) {
        // An enabled field in error gets slot15 whether focused or not, because focus is tested
        // only after the error flag. The focused indicator, slot12, appears only on an enabled
        // field without error.
        return !enabled ? this.slot14 : isError ? this.slot15 : focused ? this.slot12 : this.slot13;
    }

    /** The leading icon colour for the field's state. */
    public long leadingIconColor(boolean enabled, boolean isError, boolean focused) {
        // The slots are stored in focused, unfocused, disabled, error order (16 to 19), but tested
        // in disabled, error, focused order. The returned slot therefore does not follow field
        // order. For example, enabled=false gives slot18.
        return !enabled ? this.slot18 : isError ? this.slot19 : focused ? this.slot16 : this.slot17;
    }

    /** The trailing icon colour for the field's state. */
    public long trailingIconColor(boolean enabled, boolean isError, boolean focused) {
        // Traced with enabled=true, isError=false and focused=false: the first two tests fail, the
        // focused test fails, and slot21 is returned.
        return !enabled ? this.slot22 : isError ? this.slot23 : focused ? this.slot20 : this.slot21;
    }

    /** The label colour for the field's state. */
    public long labelColor(boolean enabled, boolean isError, boolean focused) {
        // Same four-way choice over slots 24 to 27. A focused, enabled label without error gets
        // slot24. Adding isError=true moves it to slot27, even though focus is unchanged.
        return !enabled ? this.slot26 : isError ? this.slot27 : focused ? this.slot24 : this.slot25;
    }

    /** The placeholder colour for the field's state. */
    public long placeholderColor(boolean enabled, boolean isError, boolean focused) {
        // The placeholder follows the same precedence over slots 28 to 31. When enabled is false,
        // isError and focused are never read.
        return !enabled ? this.slot30 : isError ? this.slot31 : focused ? this.slot28 : this.slot29;
    }

    /** The supporting text colour for the field's state. */
    public long supportingTextColor(boolean enabled, boolean isError, boolean focused) {
        // Supporting text uses slots 32 to 35. An enabled field in error gets slot35 regardless of
        // focus, matching the label and indicator for the same state.
        return !enabled ? this.slot34 : isError ? this.slot35 : focused ? this.slot32 : this.slot33;
    }

    /** The prefix colour for the field's state. */
    public long prefixColor(boolean enabled, boolean isError, boolean focused) {
        // Prefix colours use slots 36 to 39 with the same order. With enabled=true, isError=false
        // and focused=true the result is slot36.
        return !enabled ? this.slot38 : isError ? this.slot39 : focused ? this.slot36 : this.slot37;
    }

    /** The suffix colour for the field's state. */
    public long suffixColor(boolean enabled, boolean isError, boolean focused) {
        // Suffix colours use slots 40 to 43 under the same precedence as prefix. The last slot,
        // slot43, is returned only for an enabled field in error.
        return !enabled ? this.slot42 : isError ? this.slot43 : focused ? this.slot40 : this.slot41;
    }

    /**
     * Equality is by value over all 43 slots. Two separately built sets with the same colours are
     * equal, which lets them be compared as values rather than by identity.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        // Because the class is final, instanceof is as strict here as a getClass comparison.
        if (!(obj instanceof TypographyStyle)) {
            return false;
        }
        // The cast cannot fail, because the instanceof test above already returned for every other
        // type.
        TypographyStyle o = (TypographyStyle) obj;
        // The 42 long slots are compared with ==, which requires the packed colour values to match
        // exactly. slot11 goes through Objects.equals, which calls SelectionColors.equals and
        // treats two nulls as equal. The && chain stops at the first differing slot.
        return this.slot01 == o.slot01
                && this.slot02 == o.slot02
                && this.slot03 == o.slot03
                && this.slot04 == o.slot04
                && this.slot05 == o.slot05
                && this.slot06 == o.slot06
                && this.slot07 == o.slot07
                && this.slot08 == o.slot08
                && this.slot09 == o.slot09
                && this.slot10 == o.slot10
                && Objects.equals(this.slot11, o.slot11)
                && this.slot12 == o.slot12
                && this.slot13 == o.slot13
                && this.slot14 == o.slot14
                && this.slot15 == o.slot15
                && this.slot16 == o.slot16
                && this.slot17 == o.slot17
                && this.slot18 == o.slot18
                && this.slot19 == o.slot19
                && this.slot20 == o.slot20
                && this.slot21 == o.slot21
                && this.slot22 == o.slot22
                && this.slot23 == o.slot23
                && this.slot24 == o.slot24
                && this.slot25 == o.slot25
                && this.slot26 == o.slot26
                && this.slot27 == o.slot27
                && this.slot28 == o.slot28
                && this.slot29 == o.slot29
                && this.slot30 == o.slot30
                && this.slot31 == o.slot31
                && this.slot32 == o.slot32
                && this.slot33 == o.slot33
                && this.slot34 == o.slot34
                && this.slot35 == o.slot35
                && this.slot36 == o.slot36
                && this.slot37 == o.slot37
                && this.slot38 == o.slot38
                && this.slot39 == o.slot39
                && this.slot40 == o.slot40
                && this.slot41 == o.slot41
                && this.slot42 == o.slot42
                && this.slot43 == o.slot43;
    }

    /**
     * The hash covers exactly the slots equals compares, so equal instances always hash alike, as
     * hash-based collections require.
     */
    @Override
    public int hashCode() {
        // Objects.hash boxes each long into a Long and hashes a 43-element varargs array built on
        // every call. A null slot11 contributes 0, the same value Objects.hash uses for any null
        // element.
        return Objects.hash(this.slot01, this.slot02, this.slot03, this.slot04, this.slot05, this.slot06, this.slot07, this.slot08, this.slot09, this.slot10, this.slot11, this.slot12, this.slot13, this.slot14, this.slot15, this.slot16, this.slot17, this.slot18, this.slot19, this.slot20, this.slot21, this.slot22, this.slot23, this.slot24, this.slot25, this.slot26, this.slot27, this.slot28, this.slot29, this.slot30, this.slot31, this.slot32, this.slot33, this.slot34, this.slot35, this.slot36, this.slot37, this.slot38, this.slot39, this.slot40, this.slot41, this.slot42, this.slot43);
    }
}
