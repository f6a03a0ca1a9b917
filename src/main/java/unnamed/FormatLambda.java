/*
 * One Callback2 class serves four composable bodies, chosen by kind and called with a composer and
 * a change mask. Each constructor fixes kind (2, 4, 1, or the value given to the general
 * constructor) and stores its arguments in the generic fields first to fourth, whose real types
 * differ per kind. invoke casts them back in that kind's branch. Kinds 0 and 2 forward to a
 * drawing helper, while kind 1 and the default branch test the change mask and may skip their
 * group.
 */
package unnamed;

import com.ralsafen.ntfsforge.R;

public final class FormatLambda implements Callback2 {

    /**
     * Selects the branch in invoke. Values other than 0 to 2 reach the default branch, which
     * expects the fields laid out by the OwnershipState constructor.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public final boolean locked;

    public final Object fourth;

    public final Object third;

    /**
     * Used for kind 2: the icon goes in third, title and subtitle in first and second, and the
     * switch callback in fourth.
     */
    public FormatLambda(ColorValue2 third, String first, String second, boolean locked, Callback1 fourth, int flags) {
        this.kind = 2;
        this.third = third;
        this.first = first;
        this.second = second;
        this.locked = locked;
        this.fourth = fourth;
    }

    /**
     * Used for the default branch. The three actions are stored in fourth, second and third, and
     * invoke passes them in that order as onFirst, onSecond and onThird.
     */
    public FormatLambda(OwnershipState first, boolean locked, Action fourth, Action second, Action third) {
        this.kind = 4;
        this.first = first;
        this.locked = locked;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    /**
     * Serves kind 0, which expects strings in second and third (kind 3 is not in this build).
     */
    public FormatLambda(String first, Object second, boolean locked, Action fourth, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.locked = locked;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * Used for kind 1: colors, conversion info, and the name and mode states.
     */
    public FormatLambda(boolean locked, SpeedListState first, ConversionInfo second, MutableValue third,
            MutableValue fourth) {
        this.kind = 1;
        this.locked = locked;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UnitValue a = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0: {
                final String title = (String) this.first;
                final String subtitle = (String) this.second;
                final ActionCallback action = (ActionCallback) this.fourth;
                final String extra = (String) this.third;
                final Composer composer = (Composer) composerArg;
                // Kinds 0 and 2 ignore changedArg and pass ComposeInternals.changedFlags(1) to
                // the helper.
                final int flags = ComposeInternals.changedFlags(1);
                ComposeComponents.drawTitledCard(title, subtitle, this.locked, action, extra, composer, flags);
                return a;
            }
            case 1: {
                final SpeedListState colors = (SpeedListState) this.first;
                final ConversionInfo info = (ConversionInfo) this.second;
                final MutableValue nameState = (MutableValue) this.third;
                final MutableValue modeState = (MutableValue) this.fourth;
                final Composer composer = (Composer) composerArg;
                final int intValue = (Integer) changedArg;
                // shouldExecute gets bit 0 of the mask and whether its low two bits differ from 2;
                // a mask of 2, for example, passes 0 and false. When it returns false, the group
                // is skipped and nothing is drawn.
                if (composer.shouldExecute(1 & intValue, (intValue & 0x3) != 2)) {
                    if (this.locked) {
                        // Each branch opens its own replace group with a distinct key, so the
                        // composer keeps the locked and unlocked contents apart when locked
                        // changes.
                        composer.startReplaceGroup(10145490);
                        // Shows the NTFS lock text when the mode has no macTarget, and the Mac
                        // lock text otherwise.
                        final String message = ResourceUtils.stringResource(
                                ((ConvertMode) modeState.getValue()).macTarget == null
                                        ? R.string.format_ntfs_locked
                                        : R.string.format_mac_locked,
                                composer);
                        final TextStyleSpec style = ((ThemeValues) composer.consume(ThemeColors.LOCAL)).bodyMedium;
                        TextComposables.text(message, null, colors.color, 0L, 0L, null, 0L, 0, false, 0, 0,
                                style, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(10388716);
                        ComposeScreens.drawLabel(info.title, composer, 0);
                        final String value = (String) nameState.getValue();
                        final ConvertMode mode = (ConvertMode) modeState.getValue();
                        final boolean changed = composer.changed(nameState);
                        // The setter is rebuilt only when nameState changed or nothing is
                        // remembered yet (the EMPTY sentinel), so recompositions reuse the same
                        // callback instance.
                        Object setter = composer.rememberedValue();
                        if (changed || setter == ComposeSentinels.EMPTY) {
                            setter = new ValueSetter(nameState, 5);
                            composer.updateRememberedValue(setter);
                        }
                        ComposeScreens.drawConvertLabel(value, mode, (Callback1) setter, composer, 0);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return a;
            }
            case 2: {
                final ColorValue2 icon = (ColorValue2) this.third;
                final String title = (String) this.first;
                final String subtitle = (String) this.second;
                final Callback1 onChange = (Callback1) this.fourth;
                final Composer composer = (Composer) composerArg;
                final int flags = ComposeInternals.changedFlags(1);
                ComposeScreens.drawSwitchRow(icon, title, subtitle, this.locked, onChange, composer, flags);
                return a;
            }
            default: {
                final OwnershipState state = (OwnershipState) this.first;
                final ActionCallback onFirst = (ActionCallback) this.fourth;
                final ActionCallback onSecond = (ActionCallback) this.second;
                final ActionCallback onThird = (ActionCallback) this.third;
                final Composer composer = (Composer) composerArg;
                final int intValue = (Integer) changedArg;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x3) != 2)) {
                    ForgeSupport.AboutHeader(state, this.locked, onFirst, onSecond, onThird, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return a;
            }
        }
    }
}
