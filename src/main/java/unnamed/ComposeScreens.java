/*
 * Collects the app's Compose screen pieces and the text-field machinery beneath them as static
 * methods that share the style constants set up in the static block. Nearly every composable
 * follows one shape. It calls composer.W, packs a 2-or-4 style flag for each parameter into its
 * own bit slot of a dirty mask, and then branches on composer.N. One branch builds layout nodes
 * and children; the other calls composer.Q. Finally it stores a restart object in the scope
 * returned by composer.r. Screens nest: unlockedThanks
 * calls featureListCard, and clickableRow and toggleRow feed iconRow. The f81
 * state and TextFieldSelectionManager manager are of the kind that the three
 * input-session helpers take. Plain helpers for lists, permissions, receiver registration, emoji
 * font lookup, an index quicksort, range arithmetic and packed float pairs sit alongside.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.ralsafen.ntfsforge.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Declared abstract and holding only static members, so it works as a namespace for composable
 * functions, shared style constants and small helpers rather than as an object with state.
 */
public abstract class ComposeScreens {

    /** Kotlin's exhaustive-when failure: a subtype no branch names. */
    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
    /**
     * Arrangement handed to b72.a by unsafeLinkNotice for its clickable row; creating it once here
     * means every call reuses the same instance instead of allocating one each time.
     */
    public static final bf rowArrangement = new bf(2);
    public static final cf sharedInstance = new cf();
    public static final lt0 sharedLambda = new lt0(29);
    public static final fv composableContent;
    public static final qy0 inactiveState;
    public static final nt containerColor;
    public static final hd2 containerShape;
    public static final nt contentColor;
    public static final hr2 contentTypography;
    public static final nt onSurfaceColor;
    public static final nt defaultTextColor;
    public static final float iconSize;
    public static final nt primaryColor;
    public static final nt onSurfaceVariantColor;
    public static final nt surfaceColor;
    public static final float fullAlpha;
    public static final nt disabledTextColor;
    public static final float disabledAlpha;
    public static final nt disabledContentColor;
    public static final float disabledContainerAlpha;
    public static final nt disabledIconColor;
    public static final float disabledIconAlpha;
    public static final nt trackColor;
    public static final float disabledTrackAlpha;
    public static final nt disabledTrackColor;
    public static final nt disabledHandleColor;
    public static final hd2 fullShape;
    public static final float pressedHandleSize;
    public static final float handleSize;
    public static final nt handleIconColor;
    public static final float stateLayerSize;
    public static final float trackHeight;
    public static final float outlineWidth;
    public static final hd2 trackShape;
    public static final float trackWidth;
    public static final float unselectedHandleSize;
    public static final nt disabledTrackOutlineColor;

    static {
        // Runs once when the class loads and assigns the constants in textual order. Several
        // fields below are aliases that read a field set a few lines earlier, so an alias must
        // never be moved above the field it copies.
        i contentBlock = new i(6);
        // composableContent wraps contentBlock in an fv with the given key and a false flag;
        // lazyItems and dialog build fv objects the same way but pass true.
        composableContent = new fv(-1131826196, false, contentBlock);
        inactiveState = new qy0(false);
        containerColor = nt.InverseSurface;
        containerShape = hd2.CornerExtraSmall;
        contentColor = nt.InverseOnSurface;
        contentTypography = hr2.BodySmall;
        onSurfaceColor = nt.OnSurface;
        // defaultTextColor is the very same nt value as onSurfaceColor, so changing the OnSurface
        // entry changes both.
        defaultTextColor = onSurfaceColor;
        iconSize = 20.0F;
        primaryColor = nt.Primary;
        onSurfaceVariantColor = nt.OnSurfaceVariant;
        surfaceColor = nt.Surface;
        fullAlpha = 1.0F;
        // The disabled colour chain resolves step by step: disabledTextColor takes
        // defaultTextColor, which is onSurfaceColor; disabledContentColor, disabledIconColor and
        // later disabledHandleColor each copy the previous link, so all four end at nt.OnSurface.
        disabledTextColor = defaultTextColor;
        // Because the disabled colours alias enabled ones, the alphas are what set them apart:
        // 0.38 for text, icon and track, 0.12 for the container, against fullAlpha of 1.0.
        disabledAlpha = 0.38F;
        disabledContentColor = disabledTextColor;
        disabledContainerAlpha = 0.12F;
        disabledIconColor = disabledContentColor;
        disabledIconAlpha = 0.38F;
        trackColor = nt.SurfaceContainerHighest;
        disabledTrackAlpha = 0.38F;
        // disabledTrackColor copies trackColor and disabledTrackOutlineColor later copies
        // disabledTrackColor, so both resolve to nt.SurfaceContainerHighest and differ from the
        // live track only through disabledTrackAlpha.
        disabledTrackColor = trackColor;
        disabledHandleColor = disabledIconColor;
        fullShape = hd2.CornerFull;
        // Handle sizes step through 16 unselected, 24 normal and 28 pressed; all three fit inside
        // the 32 trackHeight, while the 40 stateLayerSize is larger than the track height.
        pressedHandleSize = 28.0F;
        handleSize = 24.0F;
        handleIconColor = nt.OnPrimaryContainer;
        stateLayerSize = 40.0F;
        trackHeight = 32.0F;
        outlineWidth = 2.0F;
        // trackShape is fullShape, itself hd2.CornerFull, so the track shape and the full shape
        // always change together.
        trackShape = fullShape;
        trackWidth = 52.0F;
        unselectedHandleSize = 16.0F;
        disabledTrackOutlineColor = disabledTrackColor;
    }

    /**
     * Lays out a column with 8 units of spacing. It holds the title string, styled from the
     * typography local's i entry and coloured by the colour local's k entry, followed by content
     * inside an xn.e call with zero padding.
     */
    public static final void titledSection(String title, fv content, js0 composer, int changed) {
        composer.W(1943915987);
        // The title takes slot bits 1 to 2: 4 when composer.f(title) is true, 2 when false. The
        // caller's changed bits are OR-ed in, and the content slot at bits 4 to 6 comes only from
        // changed, since content is never probed here.
        int dirty = changed | (composer.f(title) ? 4 : 2);
        // Mask 0x13 keeps bit 0, the title bit 1 and the content bit 4. It equals 18 only when bit
        // 0 is clear, the title reports 2 and content's slot holds 16. Example: changed 16 and
        // composer.f false give dirty 18, so the second argument is false and the else path calls
        // composer.Q.
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            // Column policy with 8 units between children and lt0.t as cross-axis alignment; the
            // trailing 6 is the changed value handed to xt.a.
            zt columnPolicy = xt.a(new ef(8.0F, new l2(4)), lt0.t, composer, 6);
            int compositeKeyHash = Long.hashCode(composer.T);
            PersistentCompositionLocalMap localMap = composer.l();
            rf1 emptyModifier = rf1.a;
            uf1 materialized = materializeModifier(composer, emptyModifier);
            // composer.S chooses between composer.k with the factory k51.U and composer.i0. Every
            // node in this file opens this way and closes with composer.p(true), so the opening
            // and closing calls must stay paired when children are added or removed.
            composer.Y();
            if (composer.S) {
                composer.k(k51.U);
            } else {
                composer.i0();
            }
            // The node setup order is fixed: measure policy, the local map from composer.l, the
            // key hash derived from composer.T, then qc2.y, then the materialized modifier. Outer
            // nodes repeat this exact sequence, and nested ones replace the key-hash step with
            // sl0.t.
            qc2.D(s62.n, composer, columnPolicy);
            qc2.D(s62.m, composer, localMap);
            qc2.D(s62.o, composer, compositeKeyHash);
            qc2.y(composer);
            qc2.D(s62.l, composer, materialized);
            // Style and colour are looked up through composer.j on the ir2.a and bo2.f locals,
            // taking the i entry of the typography and the k entry of the colours.
            wn2 titleStyle = ((gr2) composer.j(ir2.a)).i;
            long titleColor = ((fn) composer.j(bo2.f)).k;
            // The semantics lambda has no key. It is built only when composer.K returns the cw.a
            // marker and is then handed to composer.f0; on later calls the object from composer.K
            // is used as is.
            Object semantics = composer.K();
            if (semantics == cw.a) {
                semantics = new r82(25);
                composer.f0(semantics);
            }
            // dirty & 0xe forwards just the title's slot as cn2.b's first changed value; 131064
            // and the run of zero and false arguments are passed through unchanged.
            cn2.b(title, jb2.a(emptyModifier, false, (kr0) semantics), titleColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                    titleStyle, composer, dirty & 0xe, 0, 131064);
            // Content goes into xn.e with an PaddingValues of four zeros and 0 as the fourth value; 28032 is
            // the changed value and 3 the trailing mask passed with it.
            xn.e(null, null, new PaddingValues(0.0F, 0.0F, 0.0F, 0.0F), 0.0F, content, composer, 28032, 3);
            composer.p(true);
        } else {
            composer.Q();
        }
        // After the body, the scope from composer.r, when not null, gets a tk1 holding changed,
        // title and content. It keeps the caller's changed rather than dirty, and every composable
        // in this file ends the same way.
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new tk1(changed, 25, title, content);
        }
    }

    /**
     * Fills the whole area via ei2.a with colour a as background and places title, onBack, a
     * scroll state from f21.I and content together in a uy lambda, variant 1.
     */
    public static final void scrollableScreen(String title, zq0 onBack, fv content, js0 composer, int changed) {
        composer.W(-1344868848);
        int dirty;
        // Each slot is probed only when the caller left its bits zero: (changed & 6) for title,
        // 0x30 for onBack and 0x180 for content. Example: a caller passing 0x180 has already
        // stated content's status, so composer.h(content) is not called.
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onBack) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(content) ? 256 : 128;
        }
        // 0x93 covers bit 0 and the lowest bit of each of the three slots; 146 is 2 + 16 + 128,
        // the value when every slot reports its low code.
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            m92 scrollState = f21.I(composer);
            // ei2.a receives je2.c, colour a, and 12582918 and 122 as its changed and mask values,
            // unchanged.
            ei2.a(je2.c, null, ((fn) composer.j(bo2.f)).a, 0L, 0.0F, 0.0F,
                    f21.H(131025365, new uy(title, onBack, scrollState, content, 1), composer), composer, 12582918, 122);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new l(title, onBack, content, changed);
        }
    }

    /**
     * Builds a row of icon, title and subtitle with a trailing part driven by checked. The
     * whole-row modifier from tq2.U carries checked, a role and onCheckedChange.
     */
    public static final void toggleRow(ky0 icon, String title, String subtitle, boolean checked, kr0 onCheckedChange,
            js0 composer, int changed) {
        composer.W(-612876834);
        // Five slots in order: icon 4/2, title 32/16, subtitle 256/128, checked 2048/1024 and
        // onCheckedChange 16384/8192. Mask 0x2493 tests bit 0 and the low bit of each slot, and
        // 9362 is 2 + 16 + 128 + 1024 + 8192.
        int dirty = changed | (composer.f(icon) ? 4 : 2) | (composer.f(title) ? 32 : 16)
                | (composer.f(subtitle) ? 256 : 128) | (composer.g(checked) ? 2048 : 1024)
                | (composer.h(onCheckedChange) ? 16384 : 8192);
        if (composer.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            fn colors = (fn) composer.j(bo2.f);
            n62 role = new n62(2);
            // Passing tint 0L with defaults 4 makes iconRow replace the tint with the colour
            // local's i entry. The changed value keeps the icon slot and adds 0x6c00, which fills
            // iconRow's content and trailing slots so iconRow does not call composer.h on them.
            iconRow(icon, tq2.U(rf1.a, checked, false, role, onCheckedChange, 10), 0L,
                    f21.H(987818859, new xj1(colors, title, subtitle, 7), composer),
                    f21.H(-1925172110, new u8(checked, colors, 2), composer), composer, dirty & 0xe | 0x6c00, 4);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new hn(icon, title, subtitle, checked, onCheckedChange, changed);
        }
    }

    /**
     * Shows the column displayed after unlocking: a 176-size box drawing a canvas background and a
     * central icon, then a title, an owned notice and the feature list card.
     */
    public static final void unlockedThanks(List features, js0 composer, int changed) {
        composer.W(1759252427);
        int dirty = changed | (composer.f(features) ? 4 : 2);
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            fn colors = (fn) composer.j(bo2.f);
            ul0 fillWidth = je2.a;
            ij centerHorizontally = lt0.u;
            // Children are spaced 16 apart and centred with lt0.u, and the column itself takes the
            // je2.a modifier.
            zt columnPolicy = xt.a(new ef(16.0F, new l2(4)), centerHorizontally, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.T);
            PersistentCompositionLocalMap localMap = composer.l();
            uf1 materialized = materializeModifier(composer, fillWidth);
            composer.Y();
            boolean inserting = composer.S;
            pw nodeFactory = k51.U;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            i setMeasurePolicy = s62.n;
            qc2.D(setMeasurePolicy, composer, columnPolicy);
            i setLocalMap = s62.m;
            qc2.D(setLocalMap, composer, localMap);
            i setCompositeKeyHash = s62.o;
            qc2.D(setCompositeKeyHash, composer, compositeKeyHash);
            qc2.y(composer);
            i setModifier = s62.l;
            qc2.D(setModifier, composer, materialized);
            // The icon box is sized to 176 through je2.f, with its children placed by zm.d(lt0.l,
            // false).
            uf1 iconBoxModifier = je2.f(rf1.a, 176.0F);
            td1 boxPolicy = zm.d(lt0.l, false);
            int boxKeyHash = Long.hashCode(composer.T);
            PersistentCompositionLocalMap boxLocalMap = composer.l();
            uf1 boxMaterialized = materializeModifier(composer, iconBoxModifier);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            qc2.D(setMeasurePolicy, composer, boxPolicy);
            qc2.D(setLocalMap, composer, boxLocalMap);
            sl0.t(boxKeyHash, composer, setCompositeKeyHash, composer);
            qc2.D(setModifier, composer, boxMaterialized);
            ul0 fillSize = je2.c;
            // The draw lambda uk2 captures colors, so it is rebuilt when composer.f(colors) is
            // true and kept otherwise; canvas then receives je2.c as its modifier.
            boolean colorsChanged = composer.f(colors);
            Object remembered = composer.K();
            if (colorsChanged || remembered == cw.a) {
                remembered = new uk2(4, colors);
                composer.f0(remembered);
            }
            canvas(fillSize, (kr0) remembered, composer, 6);
            ky0 icon = ln.w;
            long accent = colors.k;
            // The icon uses colour k at size 76, with two alpha variants of it from gt.b at 0.16
            // and 0.55 and 18 as the next value; 196992 is the changed value.
            xn.d(icon, accent, 76.0F, gt.b(0.16F, accent), gt.b(0.55F, colors.k), 18.0F, composer, 196992);
            // Closes the box. The texts and feature card after it belong to the outer column,
            // which the second composer.p(true) closes.
            composer.p(true);
            String title = bd1.z(R.string.unlock_thanks_title, composer);
            ProvidableCompositionLocal typographyLocal = ir2.a;
            wn2 titleStyle = ((gr2) composer.j(typographyLocal)).e;
            cn2.b(title, null, colors.f, 0L, 0L, new ak2(3), 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 130042);
            String owned = bd1.z(R.string.unlock_owned, composer);
            wn2 bodyStyle = ((gr2) composer.j(typographyLocal)).j;
            cn2.b(owned, null, colors.h, 0L, 0L, new ak2(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 130042);
            // dirty & 0xe forwards only the features slot, which sits in the same position in
            // featureListCard's own mask.
            featureListCard(features, composer, dirty & 0xe);
            composer.p(true);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new z41(features, changed, 1);
        }
    }

    /**
     * The label line is always shown; the value line appears only when value is non-null, and the
     * two branches open groups with different keys.
     */
    public static final void labelValueText(String label, String value, js0 composer, int changed) {
        composer.W(-544071638);
        int dirty = changed | (composer.f(label) ? 4 : 2) | (composer.f(value) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            wn2 labelStyle = ((gr2) composer.j(ir2.a)).k;
            ProvidableCompositionLocal colorsLocal = bo2.f;
            // The label uses typography entry k and colour g; the value below uses the fixed style
            // bo2.d and colour j.
            cn2.b(label, null, ((fn) composer.j(colorsLocal)).g, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer,
                    dirty & 0xe, 0, 131066);
            if (value == null) {
                composer.V(768555193);
                composer.p(false);
            } else {
                composer.V(768555194);
                wn2 valueStyle = bo2.d;
                cn2.b(value, null, ((fn) composer.j(colorsLocal)).j, 0L, 0L, null, 0L, 0, false, 0, 0, valueStyle,
                        composer, 0, 0, 131066);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new m80(changed, label, value);
        }
    }

    /**
     * Opens a dialog via n5.i whose body, a wr2 lambda, receives colours, the unlocked flag,
     * onDismiss, a scroll state, features, the purchase and restore states, and the buy and
     * restore callbacks.
     */
    public static final void unlockDialog(boolean unlocked, xj purchaseState, j52 restoreState, zq0 onBuy,
            zq0 onRestore, zq0 onDismiss, lq0 features, js0 composer, int changed) {
        composer.W(-494768178);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(unlocked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(purchaseState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // restoreState's slot picks its probe from caller bit 0x200: clear means composer.f,
            // set means composer.h.
            dirty |= ((changed & 0x200) == 0 ? composer.f(restoreState) : composer.h(restoreState)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onBuy) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onRestore) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onDismiss) ? 131072 : 65536;
        }
        // features takes the seventh slot, bits 19 to 21, with 1048576 or 524288; fullDirty equals
        // dirty when the caller already filled that slot.
        int fullDirty = (0x180000 & changed) == 0 ? dirty | (composer.h(features) ? 1048576 : 524288) : dirty;
        // 0x92493 keeps bit 0 and each slot's low bit; 599186 is 2 + 16 + 128 + 1024 + 8192 +
        // 65536 + 524288, the value with all seven slots at their low code.
        if (composer.N(fullDirty & 1, (0x92493 & fullDirty) != 599186)) {
            // Between composer.S and composer.q, composer.Q is called only when changed bit 0 is
            // set and composer.x returns false; this method has no defaults mask, so nothing else
            // happens there.
            composer.S();
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
            }
            composer.q();
            fn colors = (fn) composer.j(bo2.f);
            m92 scrollState = f21.I(composer);
            // fullDirty >> 15 & 0xe moves onDismiss from bits 16 to 18 down to bits 1 to 3 for
            // n5.i's first slot, and 0xc00 marks its fourth slot, the content.
            n5.i(onDismiss, false, false, f21.H(2037094491,
                    new wr2(colors, unlocked, onDismiss, scrollState, features, purchaseState, restoreState, onBuy, onRestore),
                    composer), composer, fullDirty >> 15 & 0xe | 0xc00, 6);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new rr(unlocked, purchaseState, restoreState, onBuy, onRestore, onDismiss, features, changed);
        }
    }

    /**
     * Card with colour n as background, padding 18/16/18/16 and 12 as the fourth xn.e argument;
     * its content lambda gx0, variant 6, gets the colours and onClick.
     * (gx0 is ComposeScreenLambda: variant 6 is the "Writing needs Pro" panel, Unlock Pro calling onClick.)
     */
    public static final void actionCard(zq0 onClick, js0 composer, int changed) {
        composer.W(-1521721609);
        int dirty = (composer.h(onClick) ? 4 : 2) | changed;
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            fn colors = (fn) composer.j(bo2.f);
            long background = colors.n;
            xn.e(null, new gt(background), new PaddingValues(18.0F, 16.0F, 18.0F, 16.0F), 12.0F,
                    f21.H(1981060382, new ComposeScreenLambda(6, colors, onClick), composer), composer, 28032, 1);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new fy(changed, 2, onClick);
        }
    }

    /**
     * Shows a label and then three numbered rows, one per string resource, each number produced by
     * xn.j next to the step text.
     */
    public static final void doneSteps(int changed, js0 composer) {
        i setModifier = s62.l;
        i setCompositeKeyHash = s62.o;
        i setLocalMap = s62.m;
        i setMeasurePolicy = s62.n;
        composer.W(583785787);
        // With no parameters, changed is the only input: any non-zero value makes the second
        // argument true.
        if (composer.N(changed & 1, changed != 0)) {
            fn colors = (fn) composer.j(bo2.f);
            zt columnPolicy = xt.a(new ef(10.0F, new l2(4)), lt0.t, composer, 6);
            int compositeKeyHash = Long.hashCode(composer.T);
            PersistentCompositionLocalMap localMap = composer.l();
            rf1 emptyModifier = rf1.a;
            uf1 materialized = materializeModifier(composer, emptyModifier);
            composer.Y();
            boolean inserting = composer.S;
            pw nodeFactory = k51.U;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            qc2.D(setMeasurePolicy, composer, columnPolicy);
            qc2.D(setLocalMap, composer, localMap);
            qc2.D(setCompositeKeyHash, composer, compositeKeyHash);
            qc2.y(composer);
            qc2.D(setModifier, composer, materialized);
            String label = bd1.z(R.string.home_done_label, composer);
            wn2 labelStyle = ((gr2) composer.j(ir2.a)).i;
            cn2.b(label, null, colors.f, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
            composer.V(1724981045);
            // listOf over three Integer ids returns an Arrays.asList view, iterated once in order.
            Iterator iterator = listOf(new Integer[]{R.string.home_done_1, R.string.home_done_2, R.string.home_done_3})
                    .iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object step = iterator.next();
                // number is index plus one, so the rows show 1, 2 and 3 while index runs from 0 to
                // 2.
                int number = index + 1;
                // index starts at 0 and grows by one per element, so it could be negative only
                // after int overflow, which three entries cannot reach. throwIndexOverflow always
                // throws, so the throw null after it is never reached.
                if (index < 0) {
                    throwIndexOverflow();
                    throw null;
                }
                int stepRes = ((Number) step).intValue();
                c72 rowPolicy = b72.a(new ef(12.0F, new l2(4)), lt0.q, composer, 6);
                int rowKeyHash = Long.hashCode(composer.T);
                PersistentCompositionLocalMap rowLocalMap = composer.l();
                uf1 rowMaterialized = materializeModifier(composer, emptyModifier);
                composer.Y();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.i0();
                }
                qc2.D(setMeasurePolicy, composer, rowPolicy);
                qc2.D(setLocalMap, composer, rowLocalMap);
                qc2.D(setCompositeKeyHash, composer, rowKeyHash);
                qc2.y(composer);
                qc2.D(setModifier, composer, rowMaterialized);
                xn.j(number, 0, composer);
                String stepText = bd1.z(stepRes, composer);
                wn2 stepStyle = ((gr2) composer.j(ir2.a)).k;
                cn2.b(stepText, null, colors.h, 0L, 0L, null, 0L, 0, false, 0, 0, stepStyle, composer, 0, 0, 131066);
                composer.p(true);
                index = number;
            }
            // composer.p(false) closes the group opened before the loop, and composer.p(true)
            // closes the column.
            composer.p(false);
            composer.p(true);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new i(changed, 27);
        }
    }

    /**
     * Card with colour m as background, padding 14/12/14/12 and 0 as the fourth value, with
     * content from wy variant 1 taking the colours.
     */
    public static final void infoCard(int changed, js0 composer) {
        composer.W(636273291);
        if (composer.N(changed & 1, changed != 0)) {
            fn colors = (fn) composer.j(bo2.f);
            long background = colors.m;
            xn.e(null, new gt(background), new PaddingValues(14.0F, 12.0F, 14.0F, 12.0F), 0.0F,
                    f21.H(-1476519356, new wy(colors, 1), composer), composer, 24960, 9);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new i(changed, 26);
        }
    }

    /**
     * Keeps one TransitionAnimationState per call site built from the first initial and target values, passes a b6
     * update object through xx1.f and registers a q disposer through xx1.a. label, changed and
     * defaults are not read.
     */
    public static final TransitionAnimationState rememberFloatAnimation(InfiniteTransition transition, float initialValue, float targetValue, pz0 spec,
            String label, js0 composer, int changed, int defaults) {
        Float initial = initialValue;
        Float target = targetValue;
        Object remembered = composer.K();
        ck empty = cw.a;
        // The animation is created only when composer.K returns cw.a, so later initialValue and
        // targetValue reach it only through the update object.
        if (remembered == empty) {
            remembered = new TransitionAnimationState(transition, initial, target, spec);
            composer.f0(remembered);
        }
        TransitionAnimationState animation = (TransitionAnimationState) remembered;
        boolean specChanged = composer.h(spec);
        Object rememberedUpdate = composer.K();
        // The update object is rebuilt only when composer.h(spec) is true or nothing was stored,
        // yet xx1.f receives it on every call.
        if (specChanged || rememberedUpdate == empty) {
            b6 update = new b6(initial, animation, target, spec, 1);
            composer.f0(update);
            rememberedUpdate = update;
        }
        xx1.f((zq0) rememberedUpdate, composer);
        boolean transitionChanged = composer.h(transition);
        Object rememberedDispose = composer.K();
        // The disposer captures transition and animation and is rebuilt when the transition
        // changes; xx1.a takes animation as its key.
        if (transitionChanged || rememberedDispose == empty) {
            rememberedDispose = new q(21, transition, animation);
            composer.f0(rememberedDispose);
        }
        xx1.a(animation, (kr0) rememberedDispose, composer);
        return animation;
    }

    /**
     * An empty argument array gives a fresh empty ArrayList; otherwise the elements are copied
     * into a new ArrayList through an ArrayAsCollection wrapper.
     */
    public static ArrayList mutableListOf(Object... elements) {
        if (elements.length == 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(new ArrayAsCollection(elements));
    }

    /**
     * Wraps the solid colour in a pf2 brush and chains a km element carrying width, brush and
     * shape after the given modifier.
     */
    public static final uf1 border(uf1 modifier, float width, long color, fd2 shape) {
        pf2 brush = new pf2(color);
        return modifier.c(new km(width, brush, shape));
    }

    /**
     * Calls map.g(), sets map.h, then returns map when its g count is above zero and the shared
     * u91.i otherwise; in both cases h has already been set on the map that was passed in.
     */
    public static u91 freeze(u91 map) {
        map.g();
        map.h = true;
        if (map.g > 0) {
            return map;
        }
        return u91.i;
    }

    /**
     * Registers items.size() entries on scope.a, each with a key from w7 over keyFactory, a
     * content type from h8 and content from DriveListItemContent bound to the list and callbacks. The count is
     * taken now while the lambdas keep the list itself, so a later change in the list's size
     * leaves the two out of step.
     */
    public static final void lazyItems(h71 scope, ArrayList items, DriveListCallbacks callbacks) {
        a50 keyFactory = new a50(28, (byte) 0);
        int size = items.size();
        ActionWrapper key = new ActionWrapper(6, keyFactory, items);
        h8 contentType = new h8(1, items);
        DriveListItemContent itemContent = new DriveListItemContent(items, callbacks);
        fv content = new fv(802480018, true, itemContent);
        scope.a.a(size, new pe(key, contentType, content));
    }

    /**
     * Returns 0 for granted and -1 for denied, matching PackageManager's PERMISSION_GRANTED and
     * PERMISSION_DENIED.
     */
    public static int checkSelfPermission(Context context, String permission) {
        if (permission != null) {
            // Before API 33 POST_NOTIFICATIONS has no runtime grant to check, so the answer comes
            // from areNotificationsEnabled on wk1's a field instead.
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                if (new wk1(context).a.areNotificationsEnabled()) {
                    return 0;
                }
                return -1;
            }
            // Every other permission, and notifications on API 33 and later, goes to
            // Context.checkPermission for this process's pid and uid.
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        }
        // A null permission is passed to l2.i; the return 0 after it runs only if that call
        // returns.
        l2.i("permission must be non-null");
        return 0;
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        // getClass() on the argument throws NullPointerException for null. A Collection reports
        // its size; any other Iterable yields defaultSize without being walked.
        iterable.getClass();
        if (iterable instanceof Collection) {
            return ((Collection) iterable).size();
        }
        return defaultSize;
    }

    /**
     * Compares two entries' int sequences lexicographically, with a shorter sequence first when it
     * is a prefix of the other. An entry with a non-null slot in overrides is read from there;
     * otherwise source loads it into a scratch buffer.
     */
    public static int compareEntries(int first, int second, re1 source, zq2[] overrides, qe1 firstBuffer,
            qe1 secondBuffer) {
        int length = overrides.length;
        int index = 0;
        // An index at or past overrides.length, or a null slot, means the entry is read from
        // source instead.
        boolean firstOverridden = first < length && overrides[first] != null;
        boolean secondOverridden = second < overrides.length && overrides[second] != null;
        int firstSize;
        if (firstOverridden) {
            firstSize = overrides[first].a().e();
        } else {
            // Each side fills its own buffer before the loop, so firstBuffer and secondBuffer must
            // be distinct objects; with one shared buffer both sides would read the second entry.
            source.d(firstBuffer, first);
            firstSize = firstBuffer.e();
        }
        int secondSize;
        if (secondOverridden) {
            secondSize = overrides[second].a().e();
        } else {
            source.d(secondBuffer, second);
            secondSize = secondBuffer.e();
        }
        int min = Math.min(firstSize, secondSize);
        // Example: [1, 5] against [1, 3, 9] differs at index 1 and returns 1. [1, 2, 3] against
        // [1, 2] matches for two values, and Integer.compare of sizes 3 and 2 then gives 1.
        for (; index < min; index++) {
            int firstValue;
            if (firstOverridden) {
                firstValue = overrides[first].a().d(index);
            } else {
                firstValue = firstBuffer.d(index);
            }
            int secondValue;
            if (secondOverridden) {
                secondValue = overrides[second].a().d(index);
            } else {
                secondValue = secondBuffer.d(index);
            }
            if (firstValue != secondValue) {
                if (firstValue < secondValue) {
                    return -1;
                }
                return 1;
            }
        }
        return Integer.compare(firstSize, secondSize);
    }

    /**
     * Appends a ComposedModifier element wrapping block after modifier.
     */
    public static uf1 thenWith(uf1 modifier, pr0 block) {
        return modifier.c(new ComposedModifier(block));
    }

    /**
     * Returns -1 when count equals target. Otherwise it returns start, plus spacing for each of
     * count - 2 middle gaps, plus extra, rounded through fd1.j0.
     */
    /** CornerRadius.shrink: each radius of the packed pair less value, at least 0 (FlingStep). */
    public static final long subtractFromOffset(float value, long cornerRadius) {
        float x = Math.max(0.0f, Float.intBitsToFloat((int) (cornerRadius >> 32)) - value);
        float y = Math.max(0.0f, Float.intBitsToFloat((int) cornerRadius) - value);
        return (long) Float.floatToRawIntBits(x) << 32 | (long) Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    public static final int itemOffset(float start, float spacing, float extra, int count, int target) {
        if (count == target) {
            return -1;
        }
        int middleCount = count - 2;
        int lastCount = count - 1;
        // spacing is multiplied by count - 2 floored at 0, and extra by count - 1 capped at 1.
        // Example: start 10, spacing 4, extra 6 and count 5 give 10 + 12 + 6 = 28, while count 1
        // gives just start because both factors are 0. target matters only through the equality
        // test.
        return fd1.j0(extra * (lastCount <= 1 ? lastCount : 1) + (spacing * (middleCount < 0 ? 0 : middleCount) + start));
    }

    /**
     * Builds a new ha with the same f, timing fields and running flag, replacing the value and
     * copying the velocity into a fresh ia; state itself is not modified here.
     */
    public static ha withValue(ha state, float value) {
        float velocity = ((ia) state.h).a;
        long lastFrameTime = state.i;
        long finishedTime = state.j;
        boolean running = state.k;
        return new ha(state.f, Float.valueOf(value), new ia(velocity), lastFrameTime, finishedTime, running);
    }

    /**
     * Looks for a system content provider answering the emoji font action and collects its package
     * signatures. It returns an xo0 built on a vo0 request, or null when no such provider exists
     * or its package cannot be found.
     */
    public static xo0 createEmojiConfig(Context context) {
        PackageManager packageManager = context.getPackageManager();
        m31.i(packageManager, "Package manager required to locate emoji font provider");
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        int index = 0;
        // Candidates are taken in the order queryIntentContentProviders returns them, and the loop
        // stops at the first whose ApplicationInfo has flag 1, FLAG_SYSTEM. Entries without
        // providerInfo are passed over with continue, and non-system ones fall through to the next
        // pass.
        Iterator<ResolveInfo> iterator = packageManager.queryIntentContentProviders(intent, 0).iterator();
        xo0 config;
        ProviderInfo info;
        while (true) {
            boolean hasNext = iterator.hasNext();
            config = null;
            if (!hasNext) {
                // Running out of candidates leaves info null, which leads to the null result
                // below.
                info = null;
                break;
            }
            info = iterator.next().providerInfo;
            if (info == null) {
                continue;
            }
            ApplicationInfo applicationInfo = info.applicationInfo;
            // only system providers are accepted
            if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                break;
            }
        }
        vo0 request;
        if (info != null) {
            try {
                String authority = info.authority;
                String packageName = info.packageName;
                // Flag 64 is PackageManager.GET_SIGNATURES. Every signature's bytes go into one
                // inner list, and singletonList wraps that list as the request's only certificate
                // set.
                Signature[] signatures = packageManager.getPackageInfo(packageName, 64).signatures;
                ArrayList list = new ArrayList<>();
                int length = signatures.length;
                for (; index < length; index++) {
                    list.add(signatures[index].toByteArray());
                }
                List certificates = Collections.singletonList(list);
                request = new vo0(authority, packageName, "emojicompat-emoji-font", certificates, null, null);
            } catch (PackageManager.NameNotFoundException e) {
                // A package that vanishes between the query and getPackageInfo throws
                // NameNotFoundException, which is logged through Log.wtf and turned into a null
                // request instead of propagating.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                request = null;
            }
        } else {
            request = null;
        }
        // config is set to null on every loop pass, so the fallback when request is null is always
        // null.
        return request != null ? new xo0(new wo0(context, request)) : config;
    }

    /**
     * Column holding a buy button, a line under it, a restore button and a close button, wired to
     * onBuy, onRestore and onClose.
     */
    public static final void unlockActions(xj purchaseState, zq0 onBuy, zq0 onRestore, zq0 onClose, js0 composer,
            int changed) {
        composer.W(-702997388);
        int dirty = changed | (composer.h(purchaseState) ? 4 : 2) | (composer.h(onBuy) ? 32 : 16)
                | (composer.h(onRestore) ? 256 : 128) | (composer.h(onClose) ? 2048 : 1024);
        if (composer.N(dirty & 1, (dirty & 0x493) != 1170)) {
            zt columnPolicy = xt.a(new ef(10.0F, new l2(4)), lt0.t, composer, 6);
            int compositeKeyHash = Long.hashCode(composer.T);
            PersistentCompositionLocalMap localMap = composer.l();
            uf1 materialized = materializeModifier(composer, rf1.a);
            composer.Y();
            if (composer.S) {
                composer.k(k51.U);
            } else {
                composer.i0();
            }
            qc2.D(s62.n, composer, columnPolicy);
            qc2.D(s62.m, composer, localMap);
            qc2.D(s62.o, composer, compositeKeyHash);
            qc2.y(composer);
            qc2.D(s62.l, composer, materialized);
            sa buyLabel = new sa(bd1.z(R.string.unlock_buy, composer));
            // The buy button's sixth argument is false whenever purchaseState.a is one of
            // Purchasing, Pending or Owned, tested through qf.b1 over these three; purchaseState.b
            // is passed with it.
            vj[] busyStatuses = new vj[3];
            vj pending = vj.Pending;
            vj owned = vj.Owned;
            busyStatuses[0] = vj.Purchasing;
            busyStatuses[1] = pending;
            busyStatuses[2] = owned;
            // dirty & 0x70 keeps onBuy in the second slot, where xn.a takes it, and 0x6c00 marks
            // two further slots.
            xn.a(buyLabel, onBuy, null, true, true, !qf.b1(busyStatuses).contains(purchaseState.a), ln.p,
                    purchaseState.b, composer, dirty & 0x70 | 0x6c00, 4);
            String via = bd1.z(R.string.unlock_via, composer);
            // The line under the buy button takes je2.a with 4 as the fourth padding value, with 7
            // as the mask that goes along with it.
            uf1 viaModifier = fd1.Z(je2.a, 0.0F, 0.0F, 0.0F, 4.0F, 7);
            wn2 viaStyle = bo2.d;
            cn2.b(via, viaModifier, ((fn) composer.j(bo2.f)).j, 0L, 0L, new ak2(3), 0L, 0, false, 0, 0, viaStyle,
                    composer, 48, 0, 130040);
            // dirty >> 3 & 0x70 moves onRestore from bits 7 to 9 to bits 4 to 6. In the next call,
            // dirty >> 6 & 0x70 moves onClose from bits 10 to 12 to the same place, each matching
            // its callee's second slot.
            xn.f(bd1.z(R.string.unlock_restore, composer), onRestore, ln.u, null, true, null, composer,
                    dirty >> 3 & 0x70 | 0x6000, 40);
            xn.h(bd1.z(R.string.unlock_close, composer), onClose, null, true, composer, dirty >> 6 & 0x70 | 0xc00);
            composer.p(true);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new uy(purchaseState, onBuy, onRestore, onClose, changed, 5);
        }
    }

    /**
     * Ends the input session held in state.e, if any, after pushing the current value with its
     * composition dropped through state.v.
     */
    public static final void endInputSession(f81 state) {
        TextInputSession session = state.e;
        if (session != null) {
            f01 processor = state.d;
            // qm2.a with null, 0L and mask 3 derives a value from the processor's current one, and
            // state.v.i receives it before the session is torn down.
            state.v.i(qm2.a((qm2) processor.f, null, 0L, 3));
            TextInputService service = session.a;
            AtomicReference current = service.b;
            do {
                // service.b is cleared, and service.a.g() called, only when it still holds this
                // session. If another session was installed meanwhile, the loop ends without
                // touching it, because the do-while repeats only while the reference still equals
                // this session.
                if (current.compareAndSet(session, null)) {
                    service.a.g();
                    break;
                }
            } while (current.get() == session);
        }
        // state.e becomes null whether or not a session existed, so a later updateInputSession
        // returns early.
        state.e = null;
    }

    /**
     * Mask bit 2 means no velocity was given, so 0 is used. The new ha starts at value 0 with both
     * times at Long.MIN_VALUE and running false. Example: mask 2 with velocity 5 gives velocity 0,
     * while mask 0 keeps 5.
     */
    public static ha floatAnimationState(float velocity, int mask) {
        float initialVelocity = (mask & 2) != 0 ? 0.0F : velocity;
        return new ha(a23.i, Float.valueOf(0.0F), new ia(initialVelocity), Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    /**
     * Range from 0 to size - 1 with step 1; an empty collection gives 0 to -1.
     */
    public static i11 indices(Collection collection) {
        return new i11(0, collection.size() - 1, 1);
    }

    /**
     * Emits r21.b with the modifier combined with onDraw through g21.w; the modifier slot is
     * probed only when the caller left bits 1 to 2 clear.
     */
    public static final void canvas(uf1 modifier, kr0 onDraw, js0 composer, int changed) {
        composer.W(-932836462);
        int dirty = ((changed & 6) == 0 ? (composer.f(modifier) ? 4 : 2) | changed : changed)
                | (composer.h(onDraw) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            r21.b(composer, g21.w(modifier, onDraw));
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new ua(changed, 2, modifier, onDraw);
        }
    }

    /**
     * size - 1, so -1 for an empty list.
     */
    public static int lastIndex(List list) {
        return list.size() - 1;
    }

    /**
     * Shows either a single unlock button or an acknowledgement check and a cancel/convert pair.
     * Convert is enabled only when the form has no missing part and the label passes fd1.R.
     */
    public static final void convertActions(boolean requiresUnlock, ly form, zq0 onUnlock, zq0 onCancel,
            zq0 onConvert, kr0 onAcknowledgeChange, js0 composer, int changed) {
        composer.W(-1293443336);
        // Six slots from requiresUnlock to onAcknowledgeChange: 4/2, 32/16, 256/128, 2048/1024,
        // 16384/8192 and 131072/65536. Mask 0x12493 is compared with 74898, which is 2 + 16 + 128
        // + 1024 + 8192 + 65536.
        int dirty = changed | (composer.g(requiresUnlock) ? 4 : 2) | (composer.f(form) ? 32 : 16)
                | (composer.h(onUnlock) ? 256 : 128) | (composer.h(onCancel) ? 2048 : 1024)
                | (composer.h(onConvert) ? 16384 : 8192) | (composer.h(onAcknowledgeChange) ? 131072 : 65536);
        k32 scope;
        hy restart;
        if (composer.N(dirty & 1, (0x12493 & dirty) != 74898)) {
            fn colors = (fn) composer.j(bo2.f);
            // The unlock path stores its own restart, variant 0, and returns before the shared
            // tail, so the two paths never both set scope.d.
            if (requiresUnlock) {
                composer.V(1476388477);
                // dirty >> 3 & 0x70 moves onUnlock from bits 7 to 9 to bits 4 to 6, xn.b's second
                // slot.
                xn.b(bd1.z(R.string.drive_unlock_open, composer), onUnlock, null, true, composer,
                        dirty >> 3 & 0x70 | 0xc00, 4);
                composer.p(false);
                scope = composer.r();
                if (scope != null) {
                    restart = new hy(requiresUnlock, form, onUnlock, onCancel, onConvert, onAcknowledgeChange, changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            composer.V(1476493226);
            composer.p(false);
            String acknowledge = bd1.z(R.string.convert_acknowledge, composer);
            boolean acknowledged = form.d;
            ConvertMode fs = form.f;
            // dirty >> 9 & 0x380 moves onAcknowledgeChange from bits 16 to 18 to bits 7 to 9, the
            // third slot of kn.a.
            kn.a(acknowledge, acknowledged, onAcknowledgeChange, colors.q, false, composer, dirty >> 9 & 0x380, 16);
            String cancelLabel = bd1.z(R.string.convert_cancel, composer);
            String confirmLabel = bd1.z(tq2.v(fs).c, composer);
            // missing collects one ia2 entry per unmet requirement: ah2.j0 true for form.a or
            // form.c, form.b at or below 0, or form.d false. Example: a form with b 0 and d false
            // adds CAPACITY and ACKNOWLEDGEMENT, so convert stays disabled.
            SetBuilder missing = new SetBuilder();
            if (ah2.j0(form.a)) {
                missing.add(ia2.DEVICE_NAME);
            }
            if (form.b <= 0L) {
                missing.add(ia2.CAPACITY);
            }
            if (ah2.j0(form.c)) {
                missing.add(ia2.ERASURE_WARNING);
            }
            if (!form.d) {
                missing.add(ia2.ACKNOWLEDGEMENT);
            }
            vc1 entries = missing.f;
            // entries.b() runs before entries.n is read; when n is 0 the shared SetBuilder.g stands in
            // for missing in the emptiness test.
            entries.b();
            // Convert is enabled only when nothing is missing and fd1.R returns null for form.e
            // under the chosen fs, the same call labelField uses for its error. dirty >> 6 & 0x70
            // moves onCancel to bits 4 to 6, and dirty >> 3 & 0x1c00 moves onConvert to bits 10 to
            // 12.
            kn.d(cancelLabel, onCancel, confirmLabel, onConvert,
                    (entries.n <= 0 ? SetBuilder.g : missing).f.isEmpty() && fd1.R(form.e, fs) == null, colors.q, colors.r,
                    composer, dirty >> 6 & 0x70 | dirty >> 3 & 0x1c00);
        } else {
            composer.Q();
        }
        scope = composer.r();
        if (scope == null) {
            return;
        }
        restart = new hy(requiresUnlock, form, onUnlock, onCancel, onConvert, onAcknowledgeChange, changed, 1);
        scope.d = restart;
    }

    public static final uf1 orientationModifier(f71 state, eo spec, ju1 orientation) {
        return new g61(state, spec, orientation);
    }

    /**
     * Full-size ei2.a surface with colour a whose iy lambda arranges header, content, actions and
     * footer together with onBack.
     */
    public static final void screenLayout(zq0 onBack, fv header, fv content, fv actions, fv footer, js0 composer,
            int changed) {
        composer.W(963218555);
        // Only onBack is probed; the four content slots come from changed as is, and mask 0x2493
        // against 9362 covers five slots.
        int dirty = changed | (composer.h(onBack) ? 4 : 2);
        if (composer.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The inner iy takes onBack, actions, header, footer and content, while the restart iy
            // below takes onBack, header, content, actions and footer plus changed. The two
            // constructors order their arguments differently, so each call must follow its own.
            ei2.a(je2.c, null, ((fn) composer.j(bo2.f)).a, 0L, 0.0F, 0.0F,
                    f21.H(-912490026, new iy(onBack, actions, header, footer, content), composer), composer, 12582918,
                    122);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new iy(onBack, header, content, actions, footer, changed);
        }
    }

    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    /**
     * Format dialog. It keeps a selected filesystem, an acknowledgement and a label per drive and
     * filesystem, builds an ly form, and places header, body and actions lambdas inside n5.i.
     */
    public static final void formatDialog(v70 drive, ConvertMode initialFs, or0 onConfirm, zq0 onDismiss, zq0 onUnlock,
            zq0 onExtraAction, js0 composer, int changed) {
        List volumes = drive.d;
        String driveId = drive.a;
        composer.W(-1521696718);
        int dirty;
        if ((changed & 6) == 0) {
            // drive's slot probes with composer.h when caller bit 8 is set and with composer.f
            // otherwise, the same switch unlockDialog uses for restoreState.
            dirty = changed | (((changed & 8) == 0 ? composer.f(drive) : composer.h(drive)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // initialFs is compared by ordinal through composer.d, so only a different enum constant
        // counts as a change.
        int fullDirty = ((changed & 0x30) == 0 ? dirty | (composer.d(initialFs.ordinal()) ? 32 : 16) : dirty)
                | (composer.h(onConfirm) ? 256 : 128) | (composer.h(onDismiss) ? 2048 : 1024)
                | (composer.h(onUnlock) ? 16384 : 8192) | (composer.h(onExtraAction) ? 131072 : 65536);
        if (composer.N(fullDirty & 1, (0x12493 & fullDirty) != 74898)) {
            fn colors = (fn) composer.j(bo2.f);
            Object[] fsKeys = {driveId};
            int driveDirty = fullDirty & 0xe;
            // The selection factory is rebuilt when the drive slot is 4, when bit 8 is set and
            // composer.h(drive) is true, or when the initialFs slot is 32; x31.z also receives
            // driveId as its key.
            int fsKeyChanged = (driveDirty != 4 && ((fullDirty & 8) == 0 || !composer.h(drive)) ? 0 : 1)
                    | ((fullDirty & 0x70) == 32 ? 1 : 0);
            Object remembered = composer.K();
            ck empty = cw.a;
            if (fsKeyChanged != 0 || remembered == empty) {
                remembered = new o4(15, drive, initialFs);
                composer.f0(remembered);
            }
            mi1 selectedFs = (mi1) x31.z(fsKeys, (zq0) remembered, composer, 0);
            Iterator iterator = drive.q.iterator();
            Object option;
            // Linear search of drive.q for the option whose a equals the selected filesystem; no
            // match leaves option null, so proRequired is false.
            do {
                if (!iterator.hasNext()) {
                    option = null;
                    break;
                }
                option = iterator.next();
            } while (((vp0) option).a != (ConvertMode) selectedFs.getValue());
            vp0 selectedOption = (vp0) option;
            boolean proRequired;
            if ((selectedOption != null ? selectedOption.b : null) == wp0.Pro) {
                proRequired = true;
            } else {
                proRequired = false;
            }
            ww fsInfo = tq2.v((ConvertMode) selectedFs.getValue());
            Object[] ackKeys = {driveId, (ConvertMode) selectedFs.getValue()};
            Object rememberedAck = composer.K();
            // The acknowledgement factory pw(12) is stored once with no key; a reset for another
            // drive or filesystem can come only through the ackKeys passed to x31.z.
            if (rememberedAck == empty) {
                rememberedAck = new pw(12);
                composer.f0(rememberedAck);
            }
            mi1 acknowledged = (mi1) x31.z(ackKeys, (zq0) rememberedAck, composer, 48);
            Object[] labelKeys = {driveId, (ConvertMode) selectedFs.getValue()};
            boolean driveChanged = driveDirty == 4 || (fullDirty & 8) != 0 && composer.h(drive);
            // The label factory captures drive and selectedFs and is rebuilt when either of them
            // changes.
            boolean labelChanged = composer.f(selectedFs) | driveChanged;
            Object rememberedLabel = composer.K();
            if (labelChanged || rememberedLabel == empty) {
                rememberedLabel = new o4(16, drive, selectedFs);
                composer.f0(rememberedLabel);
            }
            mi1 label = (mi1) x31.z(labelKeys, (zq0) rememberedLabel, composer, 0);
            String name = drive.b;
            // A null drive name falls back to root_title_unnamed; each branch opens a group with
            // its own key before the shared composer.p(false).
            if (name == null) {
                composer.V(-2061635875);
                name = bd1.z(R.string.root_title_unnamed, composer);
            } else {
                composer.V(-2061636309);
            }
            composer.p(false);
            long capacity = drive.g;
            composer.V(-2061631086);
            // The filesystem name tries y70.f, then y70.d when ah2.j0 is true. If both fail, a
            // Locked drive gets a fixed literal and any other drive gets format_fs_unknown.
            String fsName = y70.f(drive);
            if (ah2.j0(fsName)) {
                fsName = y70.d(drive);
            }
            if (ah2.j0(fsName)) {
                if (drive.c == ja0.Locked) {
                    composer.V(1114044740);
                    composer.p(false);
                    fsName = "BitLocker";
                } else {
                    composer.V(1652338498);
                    fsName = bd1.z(R.string.format_fs_unknown, composer);
                    composer.p(false);
                }
            }
            composer.p(false);
            String eraseWarning;
            // With no volumes, format_erase_warning_any is used with the selected filesystem's f.
            // Otherwise bd1.t picks a quantity form of fsInfo.a by volumes.size() and passes the
            // count as the argument; with 2 volumes, 2 is both quantity and argument.
            if (volumes.isEmpty()) {
                composer.V(514201681);
                eraseWarning = bd1.A(R.string.format_erase_warning_any,
                        new Object[]{((ConvertMode) selectedFs.getValue()).f}, composer);
                composer.p(false);
            } else {
                composer.V(514302152);
                eraseWarning = bd1.t(fsInfo.a, volumes.size(), new Object[]{volumes.size()}, composer);
                composer.p(false);
            }
            boolean isAcknowledged = (Boolean) acknowledged.getValue();
            String labelValue = (String) label.getValue();
            ConvertMode fsValue = (ConvertMode) selectedFs.getValue();
            // The form is rebuilt on every pass from the current values, and convertActions later
            // reads its fields a through f.
            ly form = new ly(name, capacity, eraseWarning, isAcknowledged, labelValue, fsValue, fsName);
            fv header = f21.H(-1401891455, new f9(form, drive, selectedFs), composer);
            fv body = f21.H(-855648377, new hn(proRequired, colors, form, label, selectedFs), composer);
            fv actions = f21.H(688865226,
                    new FormatDialogActions(proRequired, form, onUnlock, onDismiss, onConfirm, selectedFs, acknowledged), composer);
            // fullDirty >> 9 & 0xe moves onDismiss from bits 10 to 12 to bits 1 to 3, and 0xc00
            // marks the fourth slot.
            n5.i(onDismiss, false, false,
                    f21.H(-618341825, new ty(onDismiss, header, body, actions, onExtraAction), composer), composer,
                    fullDirty >> 9 & 0xe | 0xc00, 6);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new dv(drive, initialFs, onConfirm, onDismiss, onUnlock, onExtraAction, changed);
        }
    }

    /**
     * Non-empty input returns Arrays.asList, a fixed-size view that writes through to the array;
     * empty input returns the shared ac0.f, so every empty result is the same object.
     */
    public static List listOf(Object... elements) {
        if (elements.length > 0) {
            return Arrays.asList(elements);
        }
        return ac0.f;
    }

    /** listOf under the name the drive and format code call it by (Kotlin listOf(vararg)). */
    /** Kotlin arrayListOf(vararg): a new mutable list of the elements. */
    public static java.util.ArrayList varargsArrayList(Object[] elements) {
        return CollectionUtils.varargsArrayList(elements);
    }

    /** Kotlin listOf(element) under the name the NTFS formatter calls. */
    public static List listOfOne(Object element) {
        return singletonListOf(element);
    }

    /** Kotlin listOf(element): an immutable one-element list. */
    public static List listOfSingle(Object element) {
        return singletonListOf(element);
    }

    /** Kotlin listOf(vararg) under its letter name (the HFS+ journal's byte orders to try). */
    public static List f0(Object[] elements) {
        return listOfVarargs(elements);
    }

    public static List listOfVarargs(Object[] elements) {
        return listOf(elements);
    }

    /**
     * Returns modifier untouched when modifier.b with m variant 24 is true. Otherwise it folds the
     * modifier with c0 over the composer, starting from rf1.a, and closes a group afterwards.
     */
    public static final uf1 materializeIfNeeded(js0 composer, uf1 modifier) {
        if (modifier.b(new m(24))) {
            return modifier;
        }
        composer.V(1219399079);
        uf1 materialized = (uf1) modifier.a(new c0(6, composer), rf1.a);
        composer.p(false);
        return materialized;
    }

    /**
     * Box with lt0.h alignment and true as second argument, around g21.b, which receives manager
     * and content.
     */
    public static final void textFieldRootBox(uf1 modifier, TextFieldSelectionManager manager, fv content, js0 composer, int changed) {
        composer.W(2036174316);
        int dirty = (composer.f(modifier) ? 4 : 2) | changed | (composer.h(manager) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            td1 boxPolicy = zm.d(lt0.h, true);
            int compositeKeyHash = Long.hashCode(composer.T);
            PersistentCompositionLocalMap localMap = composer.l();
            uf1 materialized = materializeModifier(composer, modifier);
            composer.Y();
            if (composer.S) {
                composer.k(k51.U);
            } else {
                composer.i0();
            }
            qc2.D(s62.n, composer, boxPolicy);
            qc2.D(s62.m, composer, localMap);
            qc2.D(s62.o, composer, compositeKeyHash);
            qc2.y(composer);
            qc2.D(s62.l, composer, materialized);
            // dirty >> 3 & 0x7e moves manager from bits 4 to 6 and content from bits 7 to 9 down
            // by one slot each, to bits 1 to 3 and 4 to 6.
            g21.b(manager, content, composer, dirty >> 3 & 0x7e);
            composer.p(true);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new f9(modifier, manager, content, changed, 8);
        }
    }

    /**
     * Wraps materializeIfNeeded in a group with a fixed key; every layout node in this file
     * materializes its modifier through here.
     */
    public static final <T extends uf1> T materializeModifier(js0 composer, uf1 modifier) {
        composer.V(439770924);
        uf1 materialized = materializeIfNeeded(composer, modifier);
        composer.p(false);
        return (T) materialized;
    }

    /**
     * Card with colour q as background, padding 16/14 and 8 as the fourth value. Its semantics
     * lambda, m variant 25, is built once and merged with true, unlike the false used by
     * titledSection.
     */
    public static final void noticeCard(String message, js0 composer, int changed) {
        composer.W(850790256);
        int dirty = (composer.f(message) ? 4 : 2) | changed;
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            fn colors = (fn) composer.j(bo2.f);
            long background = colors.q;
            PaddingValues padding = new PaddingValues(16.0F, 14.0F, 16.0F, 14.0F);
            Object remembered = composer.K();
            if (remembered == cw.a) {
                remembered = new m(25);
                composer.f0(remembered);
            }
            kr0 semantics = (kr0) remembered;
            xn.e(jb2.a(rf1.a, true, semantics), new gt(background), padding, 8.0F,
                    f21.H(-1011685527, new c(colors, message, 1), composer), composer, 28032, 0);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new gy(message, changed);
        }
    }

    /**
     * Behaves as mutableListOf does: an empty array gives a new empty ArrayList, otherwise the
     * elements are copied through ArrayAsCollection.
     */
    public static ArrayList arrayListOf(Object... elements) {
        if (elements.length == 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(new ArrayAsCollection(elements));
    }

    /**
     * Card with padding 16/14 and no colour or shape given; its content comes from gx0 variant 3
     * with the colours and form.
     */
    public static final void summaryCard(ly form, js0 composer, int changed) {
        composer.W(-706389638);
        int dirty = (composer.f(form) ? 4 : 2) | changed;
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            fn colors = (fn) composer.j(bo2.f);
            xn.e(null, null, new PaddingValues(16.0F, 14.0F, 16.0F, 14.0F), 0.0F,
                    f21.H(-318960653, new gx0(3, colors, form), composer), composer, 28032, 3);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new c0(changed, 8, form);
        }
    }

    public static uf1 wrapModifier(kj1 element) {
        return new nj1(element);
    }

    /**
     * Creates a g40 dialog window once per key set and feeds it the caller's content through a
     * state holder. The window is disposed through xx1.a and has its callbacks, properties and
     * layout direction refreshed through xx1.f.
     */
    public static final void dialog(zq0 onDismiss, d40 properties, fv content, js0 composer, int changed) {
        composer.W(826668973);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(properties) ? 32 : 16;
        }
        int fullDirty = (changed & 0x180) == 0 ? dirty | (composer.h(content) ? 256 : 128) : dirty;
        if (composer.N(fullDirty & 1, (fullDirty & 0x93) != 146)) {
            View view = (View) composer.j(o5.f);
            j30 density = (j30) composer.j(rw.h);
            t41 layoutDirection = (t41) composer.j(rw.n);
            hs0 compositionContext = g21.K(composer);
            // content is kept in a holder from qc2.z, so the wrapped dialog content can read the
            // newest lambda without the window being rebuilt.
            mi1 currentContent = qc2.z(content, composer);
            Object[] noKeys = new Object[0];
            Object remembered = composer.K();
            ck empty = cw.a;
            if (remembered == empty) {
                remembered = new f(8);
                composer.f0(remembered);
            }
            // The UUID comes from x31.z with an empty key array and the factory f variant 8, so a
            // dialog keeps one id across calls.
            UUID dialogId = (UUID) x31.z(noKeys, (zq0) remembered, composer, 48);
            int securePolicy = properties.g;
            boolean viewChanged = composer.f(view) | composer.f(density);
            // The window is rebuilt when securePolicy from properties.g, the view or the density
            // changes, and composer.f(null) also enters that key.
            boolean wrapperChanged = composer.d(securePolicy) | viewChanged | composer.f(null);
            Object rememberedWrapper = composer.K();
            if (wrapperChanged || rememberedWrapper == empty) {
                g40 wrapper = new g40(onDismiss, properties, view, layoutDirection, density, dialogId);
                h dialogContent = new h(currentContent, 1);
                fv wrappedContent = new fv(-1338939603, true, dialogContent);
                c40 dialogLayout = wrapper.m;
                // Before the wrapper is stored, its layout gets the parent composition context and
                // the wrapped content, has t set true, and only then gets e(), so e() runs with
                // both in place.
                dialogLayout.setParentCompositionContext(compositionContext);
                dialogLayout.p.setValue(wrappedContent);
                dialogLayout.t = true;
                dialogLayout.e();
                composer.f0(wrapper);
                rememberedWrapper = wrapper;
            }
            g40 wrapper = (g40) rememberedWrapper;
            boolean disposeChanged = composer.h(wrapper);
            Object rememberedDispose = composer.K();
            if (disposeChanged || rememberedDispose == empty) {
                rememberedDispose = new a6(wrapper, 0);
                composer.f0(rememberedDispose);
            }
            xx1.a(wrapper, (kr0) rememberedDispose, composer);
            // The update reruns when the wrapper changes, the onDismiss slot is 4, the properties
            // slot is 32, or the layout direction's ordinal changes.
            boolean updateChanged = composer.h(wrapper) | (fullDirty & 0xe) == 4 | (fullDirty & 0x70) == 32
                    | composer.d(layoutDirection.ordinal());
            Object rememberedUpdate = composer.K();
            if (updateChanged || rememberedUpdate == empty) {
                b6 update = new b6(wrapper, onDismiss, properties, layoutDirection, 0);
                composer.f0(update);
                rememberedUpdate = update;
            }
            xx1.f((zq0) rememberedUpdate, composer);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new l(onDismiss, properties, content, changed, 1);
        }
    }

    /**
     * Pushes the current layout and value to the open input session through qc2.v, doing nothing
     * when the layout, session or coordinates are missing.
     */
    public static final void updateInputSession(f81 state, qm2 value, bs1 offsetMapping) {
        // The current snapshot and its read observer are saved, and x31.v swaps in another before
        // the try; x31.D restores them in finally, so every early return still restores them.
        ve2 snapshot = x31.o();
        kr0 readObserver = snapshot != null ? snapshot.e() : null;
        ve2 previous = x31.v(snapshot);
        try {
            TextLayoutResultProxy layout = state.d();
            if (layout == null) {
                return;
            }
            TextInputSession session = state.e;
            if (session == null) {
                return;
            }
            s41 coordinates = state.c();
            if (coordinates == null) {
                return;
            }
            qc2.v(value, state.a, layout.a, coordinates, session, state.b(), offsetMapping);
        } finally {
            x31.D(snapshot, previous, readObserver);
        }
    }

    /**
     * Single layout node with the stored e6.b policy, calling content with only its own changed
     * bits.
     */
    public static final void simpleLayout(uf1 modifier, or0 content, js0 composer, int changed) {
        composer.W(1090521195);
        int dirty = (composer.f(modifier) ? 4 : 2) | changed | (composer.h(content) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            Object remembered = composer.K();
            if (remembered == cw.a) {
                remembered = e6.b;
                composer.f0(remembered);
            }
            td1 measurePolicy = (td1) remembered;
            int compositeKeyHash = Long.hashCode(composer.T);
            PersistentCompositionLocalMap localMap = composer.l();
            uf1 materialized = materializeModifier(composer, modifier);
            // Tracing the shifts, only dirty bits 4 to 6, content's slot, survive. They land on
            // bits 7 to 9 after << 6 & 0x380, and the later >> 6 & 0xe brings them to bits 1 to 3,
            // while the | 6 and other terms fall away. Example: dirty 32 gives 4.
            int contentChanged = (dirty << 3 & 0x70 | (dirty >> 3 & 0xe | 0x180)) << 6 & 0x380 | 6;
            composer.Y();
            if (composer.S) {
                composer.k(k51.U);
            } else {
                composer.i0();
            }
            qc2.D(s62.n, composer, measurePolicy);
            qc2.D(s62.m, composer, localMap);
            qc2.D(s62.o, composer, compositeKeyHash);
            qc2.y(composer);
            qc2.D(s62.l, composer, materialized);
            content.g(composer, contentChanged >> 6 & 0xe);
            composer.p(true);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new tk1(changed, 3, modifier, content);
        }
    }

    /**
     * Empty gives the shared ac0.f and one element gives a new singletonList. Two or more return
     * the same list without copying, so later changes to it remain visible.
     */
    public static final List toReadOnlyList(List list) {
        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                return list;
            }
            return singletonList(list.get(0));
        }
        return ac0.f;
    }

    /**
     * Lists each option of drive.q as a selectable card, with a body text chosen by filesystem
     * ordinal and an optional badge, inside a group carrying semantics from r82 variant 19.
     */
    public static final void filesystemPicker(v70 drive, ConvertMode selected, kr0 onSelect, js0 composer, int changed) {
        composer.W(149327620);
        int dirty = changed | (composer.f(drive) ? 4 : 2) | (composer.d(selected.ordinal()) ? 32 : 16)
                | (composer.h(onSelect) ? 256 : 128);
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            fn colors = (fn) composer.j(bo2.f);
            ef spacing = new ef(10.0F, new l2(4));
            ij start = lt0.t;
            zt columnPolicy = xt.a(spacing, start, composer, 6);
            int compositeKeyHash = Long.hashCode(composer.T);
            PersistentCompositionLocalMap localMap = composer.l();
            rf1 emptyModifier = rf1.a;
            uf1 materialized = materializeModifier(composer, emptyModifier);
            composer.Y();
            boolean inserting = composer.S;
            pw nodeFactory = k51.U;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            i setMeasurePolicy = s62.n;
            qc2.D(setMeasurePolicy, composer, columnPolicy);
            i setLocalMap = s62.m;
            qc2.D(setLocalMap, composer, localMap);
            i setCompositeKeyHash = s62.o;
            qc2.D(setCompositeKeyHash, composer, compositeKeyHash);
            qc2.y(composer);
            i setModifier = s62.l;
            qc2.D(setModifier, composer, materialized);
            String label = bd1.z(R.string.format_fs_label, composer);
            wn2 labelStyle = ((gr2) composer.j(ir2.a)).n;
            cn2.b(label, null, colors.h, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
            uf1 groupModifier = jb2.a(emptyModifier, false, new r82(19));
            zt groupPolicy = xt.a(new ef(10.0F, new l2(4)), start, composer, 6);
            int groupKeyHash = Long.hashCode(composer.T);
            PersistentCompositionLocalMap groupLocalMap = composer.l();
            uf1 groupMaterialized = materializeModifier(composer, groupModifier);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            qc2.D(setMeasurePolicy, composer, groupPolicy);
            qc2.D(setLocalMap, composer, groupLocalMap);
            sl0.t(groupKeyHash, composer, setCompositeKeyHash, composer);
            qc2.D(setModifier, composer, groupMaterialized);
            composer.V(-2095501920);
            for (vp0 option : (List<vp0>) drive.q) {
                ConvertMode fs = option.a;
                String fsName = fs.f;
                int bodyRes;
                // Ordinals 0 to 4 each map to one body resource; any other ordinal calls l2.l and
                // returns from the method.
                switch (fs.ordinal()) {
                    case 0:
                        bodyRes = R.string.format_exfat_body;
                        break;
                    case 1:
                        bodyRes = R.string.format_ntfs_body;
                        break;
                    case 2:
                        bodyRes = R.string.format_hfs_body;
                        break;
                    case 3:
                        bodyRes = R.string.format_apfs_body;
                        break;
                    case 4:
                        bodyRes = R.string.format_ext4_body;
                        break;
                    default:
                        l2.l();
                        return;
                }
                String body = bd1.z(bodyRes, composer);
                boolean isSelected = selected == option.a;
                // The click lambda captures onSelect and option and is rebuilt when the onSelect
                // slot is 256 or composer.h(option) is true.
                boolean clickChanged = (dirty & 0x380) == 256 | composer.h(option);
                Object rememberedClick = composer.K();
                if (clickChanged || rememberedClick == cw.a) {
                    rememberedClick = new o4(14, onSelect, option);
                    composer.f0(rememberedClick);
                }
                zq0 onClick = (zq0) rememberedClick;
                // The badge string is looked up for every option and then dropped unless option.b
                // is wp0.Pro.
                String badge = bd1.z(R.string.home_pro, composer);
                if (option.b != wp0.Pro) {
                    badge = null;
                }
                kn.b(fsName, body, isSelected, onClick, badge, composer, 0);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new f9(drive, selected, onSelect, changed, 3);
        }
    }

    /** Arrangement.Center's placement under the name the arrangement calls (= arrangeCenter). */
    public static void distributeSpacing(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
        arrangeCenter(totalSize, sizes, outPositions, reverseInput);
    }

    /**
     * Places items centred in totalSize by starting at half the unused space and advancing by each
     * item's size.
     */
    public static void arrangeCenter(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
        int index = 0;
        int consumedSize = 0;
        for (int size : sizes) {
            consumedSize += size;
        }
        // Example: totalSize 100 with sizes [20, 30] starts at 25, giving positions 25 and 45. If
        // the sizes exceed the total the start goes negative: 40 with [30, 30] starts at -10.
        // Math.round sends 2.5 to 3.
        float current = (totalSize - consumedSize) / 2.0F;
        if (!reverseInput) {
            int length = sizes.length;
            int outIndex = 0;
            while (index < length) {
                int size = sizes[index];
                outPositions[outIndex] = Math.round(current);
                current += (float) size;
                index++;
                outIndex++;
            }
        } else {
            // In reverse mode each position is still written at the item's own index, but the walk
            // starts from the last item: [20, 30] in 100 gives item 1 at 25 and item 0 at 55.
            for (int reverseIndex = sizes.length - 1; -1 < reverseIndex; reverseIndex--) {
                int size = sizes[reverseIndex];
                outPositions[reverseIndex] = Math.round(current);
                current += (float) size;
            }
        }
    }

    /**
     * Column holding a 60-size icon tinted with colour p over alpha variants of colour n, the
     * unlock title and an intro text.
     */
    public static final void unlockHeader(int changed, js0 composer) {
        composer.W(1995798601);
        if (composer.N(changed & 1, changed != 0)) {
            fn colors = (fn) composer.j(bo2.f);
            zt columnPolicy = xt.a(new ef(14.0F, new l2(4)), lt0.t, composer, 6);
            int compositeKeyHash = Long.hashCode(composer.T);
            PersistentCompositionLocalMap localMap = composer.l();
            uf1 materialized = materializeModifier(composer, rf1.a);
            composer.Y();
            if (composer.S) {
                composer.k(k51.U);
            } else {
                composer.i0();
            }
            qc2.D(s62.n, composer, columnPolicy);
            qc2.D(s62.m, composer, localMap);
            qc2.D(s62.o, composer, compositeKeyHash);
            qc2.y(composer);
            qc2.D(s62.l, composer, materialized);
            ky0 icon = ln.f;
            long iconTint = colors.p;
            long badgeColor = colors.n;
            xn.d(icon, iconTint, 60.0F, gt.b(0.14F, badgeColor), gt.b(0.5F, badgeColor), 14.0F, composer, 196992);
            String title = bd1.z(R.string.unlock_title, composer);
            ProvidableCompositionLocal typographyLocal = ir2.a;
            wn2 titleStyle = ((gr2) composer.j(typographyLocal)).e;
            cn2.b(title, null, colors.f, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
            String intro = bd1.z(R.string.unlock_intro, composer);
            wn2 introStyle = ((gr2) composer.j(typographyLocal)).j;
            cn2.b(intro, null, colors.h, 0L, 0L, null, 0L, 0, false, 0, 0, introStyle, composer, 0, 0, 131066);
            composer.p(true);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new qb2(changed, 12);
        }
    }

    /**
     * Quicksorts the entry indices in entries[low..high], both ends inclusive, ordering them by
     * compareEntries.
     */
    public static void sortEntries(int[] entries, re1 source, zq2[] overrides, qe1 firstBuffer, qe1 secondBuffer,
            int low, int high) {
        if (low >= high) {
            return;
        }
        // + binds before >>>, so this is (low + high) >>> 1; the unsigned shift keeps the midpoint
        // positive even when the sum exceeds Integer.MAX_VALUE.
        int middle = low + high >>> 1;
        // median of three pivot
        if (compareEntries(entries[middle], entries[low], source, overrides, firstBuffer, secondBuffer) < 0) {
            int swap = entries[low];
            entries[low] = entries[middle];
            entries[middle] = swap;
        }
        if (compareEntries(entries[high], entries[low], source, overrides, firstBuffer, secondBuffer) < 0) {
            int swap = entries[low];
            entries[low] = entries[high];
            entries[high] = swap;
        }
        if (compareEntries(entries[high], entries[middle], source, overrides, firstBuffer, secondBuffer) < 0) {
            int swap = entries[middle];
            entries[middle] = entries[high];
            entries[high] = swap;
        }
        // After the three swaps, entries[low] <= entries[middle] <= entries[high]. The median is
        // moved to high and used as the pivot for a partition that places smaller entries before
        // storeIndex + 1.
        int pivot = entries[middle];
        entries[middle] = entries[high];
        entries[high] = pivot;
        int storeIndex = low - 1;
        for (int index = low; index < high; index++) {
            if (compareEntries(entries[index], pivot, source, overrides, firstBuffer, secondBuffer) < 0) {
                storeIndex++;
                int swap = entries[storeIndex];
                entries[storeIndex] = entries[index];
                entries[index] = swap;
            }
        }
        // Example with plain values [3, 1, 2]: the median swaps give [1, 2, 3], and moving the
        // pivot 2 to the end gives [1, 3, 2]. Only 1 is smaller, so the pivot lands at index 1 and
        // each side has one element.
        int pivotIndex = storeIndex + 1;
        int swap = entries[pivotIndex];
        entries[pivotIndex] = entries[high];
        entries[high] = swap;
        sortEntries(entries, source, overrides, firstBuffer, secondBuffer, low, storeIndex);
        storeIndex += 2;
        // The pivot at storeIndex + 1 is already in place, so the right part starts two past
        // storeIndex; entries equal to the pivot stay on the right.
        sortEntries(entries, source, overrides, firstBuffer, secondBuffer, storeIndex, high);
    }

    /**
     * Shows a divider and a clickable row with link text and icon that toggles expanded; the
     * system notice appears only while expanded is true.
     */
    public static final void unsafeLinkNotice(int changed, js0 composer) {
        composer.W(-853480579);
        if (composer.N(changed & 1, changed != 0)) {
            fn colors = (fn) composer.j(bo2.f);
            Object[] noKeys = new Object[0];
            Object remembered = composer.K();
            ck empty = cw.a;
            if (remembered == empty) {
                remembered = new pw(20);
                composer.f0(remembered);
            }
            // expanded comes from x31.z with no keys and the factory pw variant 20.
            mi1 expanded = (mi1) x31.z(noKeys, (zq0) remembered, composer, 48);
            zt columnPolicy = xt.a(new ef(10.0F, new l2(4)), lt0.t, composer, 6);
            int compositeKeyHash = Long.hashCode(composer.T);
            PersistentCompositionLocalMap localMap = composer.l();
            rf1 emptyModifier = rf1.a;
            uf1 materialized = materializeModifier(composer, emptyModifier);
            composer.Y();
            boolean inserting = composer.S;
            pw nodeFactory = k51.U;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            i setMeasurePolicy = s62.n;
            qc2.D(setMeasurePolicy, composer, columnPolicy);
            i setLocalMap = s62.m;
            qc2.D(setLocalMap, composer, localMap);
            i setCompositeKeyHash = s62.o;
            qc2.D(setCompositeKeyHash, composer, compositeKeyHash);
            qc2.y(composer);
            i setModifier = s62.l;
            qc2.D(setModifier, composer, materialized);
            z00.f(null, 0.0F, colors.d, composer, 0);
            uf1 rowSize = je2.c(je2.a, 44.0F, Float.NaN);
            n62 role = new n62(0);
            boolean expandedChanged = composer.f(expanded);
            Object rememberedToggle = composer.K();
            // The toggle, g variant 13, captures expanded and is rebuilt when composer.f(expanded)
            // is true.
            if (expandedChanged || rememberedToggle == empty) {
                rememberedToggle = new g(expanded, 13);
                composer.f0(rememberedToggle);
            }
            uf1 rowModifier = fd1.t(rowSize, false, null, role, (zq0) rememberedToggle, 11);
            jj centerVertically = lt0.r;
            c72 rowPolicy = b72.a(ComposeScreens.rowArrangement, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            PersistentCompositionLocalMap rowLocalMap = composer.l();
            uf1 rowMaterialized = materializeModifier(composer, rowModifier);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            qc2.D(setMeasurePolicy, composer, rowPolicy);
            qc2.D(setLocalMap, composer, rowLocalMap);
            sl0.t(rowKeyHash, composer, setCompositeKeyHash, composer);
            qc2.D(setModifier, composer, rowMaterialized);
            String linkText = bd1.z(R.string.home_unsafe_link, composer);
            ProvidableCompositionLocal typographyLocal = ir2.a;
            wn2 linkStyle = ((gr2) composer.j(typographyLocal)).l;
            long linkColor = colors.k;
            cn2.b(linkText, new a61(1.0F, false), linkColor, 0L, 0L, null, 0L, 0, false, 0, 0, linkStyle, composer, 0,
                    0, 131064);
            ky0 icon = ln.t;
            long iconTint = colors.k;
            gy0.a(icon, null, je2.f(fd1.Z(emptyModifier, 6.0F, 0.0F, 0.0F, 0.0F, 14), 14.0F), iconTint, composer, 432, 0);
            composer.p(true);
            // Both branches open groups with different keys, and only the expanded one adds the
            // notice text.
            if ((Boolean) expanded.getValue()) {
                composer.V(-2147358381);
                String notice = bd1.z(R.string.home_system_notice, composer);
                wn2 noticeStyle = ((gr2) composer.j(typographyLocal)).l;
                cn2.b(notice, null, colors.h, 0L, 0L, null, 0L, 0, false, 0, 0, noticeStyle, composer, 0, 0, 131066);
                composer.p(false);
            } else {
                composer.V(-2147208465);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new i(changed, 25);
        }
    }

    /**
     * Registers a receiver after checking the export flags: bit 2 is RECEIVER_EXPORTED, bit 4
     * RECEIVER_NOT_EXPORTED, and exactly one of them must be set.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter,
            String permission, int flags) {
        int exported = flags & 2;
        // Neither flag, or both, goes to k91.j, and null is returned if that call returns.
        if (exported == 0 && (flags & 4) == 0) {
            k91.j("One of either RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED is required");
            return null;
        }
        if (exported != 0 && (flags & 4) != 0) {
            k91.j("Cannot specify both RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED");
            return null;
        }
        // API 33 and later pass the flags straight to Context.registerReceiver.
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, permission, null, flags);
        }
        // Older platforms cannot take the flags. There a not-exported receiver without a
        // permission is guarded by a permission named after the application context's package,
        // then after getOpPackageName; if neither is granted per f11.e, a RuntimeException is
        // thrown.
        if ((flags & 4) != 0 && permission == null) {
            String receiverPermission = context.getApplicationContext().getPackageName()
                    + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            if (f11.e(context, receiverPermission) != 0) {
                receiverPermission = context.getOpPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
                if (f11.e(context, receiverPermission) != 0) {
                    throw new RuntimeException(sl0.A("Permission ", receiverPermission,
                            " is required by your application to receive broadcasts, please add it to your manifest"));
                }
            }
            return context.registerReceiver(receiver, filter, receiverPermission, null);
        }
        // On older platforms, exported receivers and not-exported ones that carry a caller
        // permission register with flags 0.
        return context.registerReceiver(receiver, filter, permission, null, 0);
    }

    /**
     * Drive list screen. It bundles eleven callbacks into one DriveListCallbacks, then places a k lambda over
     * drives, layout mode, onUnlock and onSettings inside n5.g on a full-size background of colour
     * a.
     */
    public static final void driveListScreen(ArrayList drives, zq0 onRefresh, kr0 onOpenDrive, or0 onDriveAction,
            kr0 onFormat, kr0 onEject, kr0 onConvert, kr0 onDetails, zq0 onUnlock, uf1 modifier, o12 layoutMode,
            zq0 onSettings, or0 onRootAction, kr0 onSelect, kr0 onRemove, js0 composer, int changed) {
        composer.W(480677955);
        // The first mask probes nine slots and sets 0x30000000 for the modifier's tenth slot
        // without a probe; the second mask, for layoutMode through onRemove, has no caller bits
        // merged in.
        int dirty = changed | (composer.f(drives) ? 4 : 2) | (composer.h(onRefresh) ? 32 : 16)
                | (composer.h(onOpenDrive) ? 256 : 128) | (composer.h(onDriveAction) ? 2048 : 1024)
                | (composer.h(onFormat) ? 16384 : 8192) | (composer.h(onEject) ? 131072 : 65536)
                | (composer.h(onConvert) ? 1048576 : 524288) | (composer.h(onDetails) ? 8388608 : 4194304)
                | (composer.h(onUnlock) ? 67108864 : 33554432) | 0x30000000;
        int dirty1 = (composer.d(layoutMode.ordinal()) ? 4 : 2) | (composer.h(onSettings) ? 32 : 16)
                | (composer.h(onRootAction) ? 256 : 128) | (composer.h(onSelect) ? 2048 : 1024)
                | (composer.h(onRemove) ? 16384 : 8192);
        uf1 resolvedModifier;
        // The surface is built when either mask differs from its all-unchanged value: 306783378
        // for ten slots or 9362 for five.
        if (composer.N(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x2493) != 9362)) {
            composer.S();
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                resolvedModifier = modifier;
            } else {
                resolvedModifier = rf1.a;
            }
            composer.q();
            fn colors = (fn) composer.j(bo2.f);
            // DriveListCallbacks is also the type lazyItems hands to each item's content, next to the item list.
            DriveListCallbacks callbacks = new DriveListCallbacks(onRefresh, onOpenDrive, onDriveAction, onFormat, onEject, onConvert, onDetails,
                    onUnlock, onRootAction, onSelect, onRemove);
            n5.g(j53.n(resolvedModifier.c(je2.c), colors.a, a23.g), null,
                    f21.H(1391823789, new k(drives, layoutMode, onUnlock, onSettings, callbacks, 2), composer), composer,
                    3072);
        } else {
            composer.Q();
            resolvedModifier = modifier;
        }
        k32 scope = composer.r();
        if (scope != null) {
            // The restart holds resolvedModifier: the passed modifier on the else path and when
            // changed bit 0 is set with composer.x false, and rf1.a otherwise.
            scope.d = new ex0(drives, onRefresh, onOpenDrive, onDriveAction, onFormat, onEject, onConvert, onDetails,
                    onUnlock, resolvedModifier, layoutMode, onSettings, onRootAction, onSelect, onRemove, changed);
        }
    }

    /**
     * Stores one InfiniteTransition per call site and calls its a with 0 and the composer on every call; label
     * and changed are not read.
     */
    public static final InfiniteTransition rememberTransition(String label, js0 composer, int changed) {
        Object remembered = composer.K();
        if (remembered == cw.a) {
            remembered = new InfiniteTransition();
            composer.f0(remembered);
        }
        InfiniteTransition transition = (InfiniteTransition) remembered;
        transition.a(0, composer);
        return transition;
    }

    /**
     * Label text field with a hint or error line and a length counter, where fd1.R(label, fs)
     * decides the error and fs.i the maximum length.
     */
    public static final void labelField(String label, ConvertMode fs, kr0 onLabelChange, js0 composer, int changed) {
        composer.W(2060793981);
        int dirty = changed | (composer.f(label) ? 4 : 2) | (composer.d(fs.ordinal()) ? 32 : 16)
                | (composer.h(onLabelChange) ? 256 : 128);
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            fn colors = (fn) composer.j(bo2.f);
            l41 labelError = fd1.R(label, fs);
            int maxLength = fs.i;
            zt columnPolicy = xt.a(new ef(6.0F, new l2(4)), lt0.t, composer, 6);
            int compositeKeyHash = Long.hashCode(composer.T);
            PersistentCompositionLocalMap localMap = composer.l();
            rf1 emptyModifier = rf1.a;
            uf1 materialized = materializeModifier(composer, emptyModifier);
            composer.Y();
            boolean inserting = composer.S;
            pw nodeFactory = k51.U;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            i setMeasurePolicy = s62.n;
            qc2.D(setMeasurePolicy, composer, columnPolicy);
            i setLocalMap = s62.m;
            qc2.D(setLocalMap, composer, localMap);
            i setCompositeKeyHash = s62.o;
            qc2.D(setCompositeKeyHash, composer, compositeKeyHash);
            qc2.y(composer);
            i setModifier = s62.l;
            qc2.D(setModifier, composer, materialized);
            String title = bd1.z(R.string.convert_label, composer);
            ProvidableCompositionLocal typographyLocal = ir2.a;
            wn2 titleStyle = ((gr2) composer.j(typographyLocal)).n;
            long titleColor = colors.h;
            long errorColor = colors.s;
            long hintColor = colors.j;
            cn2.b(title, null, titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
            boolean hasError = labelError != null;
            w62 shape = ((jd2) composer.j(kd2.a)).b;
            long focusedColor = colors.e;
            long textColor = colors.b;
            TextFieldColors fieldColors = lt0.m(textColor, textColor, textColor, focusedColor, colors.q, composer);
            g41 keyboardOptions = new g41(0, 126);
            // The field gets label, onLabelChange and hasError. dirty & 0xe keeps the label slot,
            // 0x180 fills the third slot, and dirty >> 3 & 0x70 moves onLabelChange from bits 7 to
            // 9 to bits 4 to 6.
            OutlinedTextFieldKt.a(label, onLabelChange, je2.a, false, null, null, null, hasError, null, keyboardOptions, null, true, 0, 0,
                    shape, fieldColors, composer, dirty & 0xe | 0x180 | dirty >> 3 & 0x70, 12779520, 1925112);
            c72 rowPolicy = b72.a(new ef(12.0F, new l2(4)), lt0.q, composer, 6);
            int rowKeyHash = Long.hashCode(composer.T);
            PersistentCompositionLocalMap rowLocalMap = composer.l();
            uf1 rowMaterialized = materializeModifier(composer, emptyModifier);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            qc2.D(setMeasurePolicy, composer, rowPolicy);
            qc2.D(setLocalMap, composer, rowLocalMap);
            sl0.t(rowKeyHash, composer, setCompositeKeyHash, composer);
            qc2.D(setModifier, composer, rowMaterialized);
            int errorCase;
            // labelError's ordinal is mapped through ky's switch map, and no error yields -1,
            // which picks a hint chosen by whether fs.h is null.
            if (labelError == null) {
                errorCase = -1;
            } else {
                errorCase = ky.$SwitchMap$unnamed$l41[labelError.ordinal()];
            }
            String message;
            // Map values 1 to 5 select the too-long, bad-character, empty, mac-character and ascii
            // messages; any other value calls l2.l and returns.
            switch (errorCase) {
                case -1:
                    composer.V(320226930);
                    message = bd1.A(fs.h == null ? R.string.convert_label_hint : R.string.convert_label_hint_required,
                            new Object[]{maxLength}, composer);
                    composer.p(false);
                    break;
                case 1:
                    composer.V(320234251);
                    message = bd1.A(R.string.convert_label_too_long, new Object[]{maxLength}, composer);
                    composer.p(false);
                    break;
                case 2:
                    composer.V(320237542);
                    message = bd1.z(R.string.convert_label_bad_char, composer);
                    composer.p(false);
                    break;
                case 3:
                    composer.V(320240419);
                    message = bd1.z(R.string.convert_label_empty, composer);
                    composer.p(false);
                    break;
                case 4:
                    composer.V(320243462);
                    message = bd1.z(R.string.convert_label_mac_char, composer);
                    composer.p(false);
                    break;
                case 5:
                    composer.V(320246467);
                    message = bd1.z(R.string.convert_label_ascii, composer);
                    composer.p(false);
                    break;
                default:
                    composer.V(320226025);
                    composer.p(false);
                    l2.l();
                    return;
            }
            cn2.b(message, new a61(1.0F, true), labelError == null ? hintColor : errorColor, 0L, 0L, null, 0L, 0, false,
                    0, 0, ((gr2) composer.j(typographyLocal)).l, composer, 0, 0, 131064);
            // The counter is the raw length over maxLength, such as "4/11" for a four-character
            // label with maximum 11. It takes the error colour whenever the length exceeds
            // maxLength, independent of labelError.
            String counter = label.length() + "/" + maxLength;
            wn2 counterStyle = bo2.d;
            cn2.b(counter, null, label.length() > maxLength ? errorColor : hintColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                    counterStyle, composer, 0, 0, 131066);
            composer.p(true);
            composer.p(true);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new f9(label, fs, onLabelChange, changed, 4);
        }
    }

    /**
     * Subtracts amount from both packed float halves, never letting either fall below 0, and
     * repacks them with the low half masked. Example: (10, 4) shrunk by 6 gives (4, 0).
     */
    public static final long shrinkSize(float amount, long size) {
        float width = Math.max(0.0F, Float.intBitsToFloat((int) (size >> 32)) - amount);
        float height = Math.max(0.0F, Float.intBitsToFloat((int) (size & 0xffffffffL)) - amount);
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
    }

    /**
     * Clickable row with shape c from kd2.a and padding 4 and 10, holding a weighted column of
     * title and body and a trailing 20-size icon tinted with colour k.
     */
    public static final void moreFormatsRow(zq0 onClick, js0 composer, int changed) {
        composer.W(-1962196892);
        int dirty = changed | (composer.h(onClick) ? 4 : 2);
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            fn colors = (fn) composer.j(bo2.f);
            uf1 rowModifier = fd1.W(fd1.t(fd1.u(je2.a, ((jd2) composer.j(kd2.a)).c), false, null, new n62(0), onClick,
                    11), 4.0F, 10.0F);
            jj centerVertically = lt0.r;
            c72 rowPolicy = b72.a(new ef(12.0F, new l2(4)), centerVertically, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.T);
            PersistentCompositionLocalMap localMap = composer.l();
            uf1 materialized = materializeModifier(composer, rowModifier);
            composer.Y();
            boolean inserting = composer.S;
            pw nodeFactory = k51.U;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            i setMeasurePolicy = s62.n;
            qc2.D(setMeasurePolicy, composer, rowPolicy);
            i setLocalMap = s62.m;
            qc2.D(setLocalMap, composer, localMap);
            i setCompositeKeyHash = s62.o;
            qc2.D(setCompositeKeyHash, composer, compositeKeyHash);
            qc2.y(composer);
            i setModifier = s62.l;
            qc2.D(setModifier, composer, materialized);
            a61 weight = new a61(1.0F, true);
            zt columnPolicy = xt.a(new ef(2.0F, new l2(4)), lt0.t, composer, 6);
            int columnKeyHash = Long.hashCode(composer.T);
            PersistentCompositionLocalMap columnLocalMap = composer.l();
            uf1 columnMaterialized = materializeModifier(composer, weight);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            qc2.D(setMeasurePolicy, composer, columnPolicy);
            qc2.D(setLocalMap, composer, columnLocalMap);
            sl0.t(columnKeyHash, composer, setCompositeKeyHash, composer);
            qc2.D(setModifier, composer, columnMaterialized);
            String title = bd1.z(R.string.format_more_title, composer);
            ProvidableCompositionLocal typographyLocal = ir2.a;
            wn2 titleStyle = ((gr2) composer.j(typographyLocal)).i;
            cn2.b(title, null, colors.f, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
            String body = bd1.z(R.string.format_more_body, composer);
            wn2 bodyStyle = ((gr2) composer.j(typographyLocal)).l;
            cn2.b(body, null, colors.i, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
            composer.p(true);
            ky0 icon = ln.s;
            long iconTint = colors.k;
            gy0.a(icon, null, je2.f(rf1.a, 20.0F), iconTint, composer, 432, 0);
            composer.p(true);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new fy(changed, 1, onClick);
        }
    }

    /**
     * Opens an input session for the field and ties it to the state and the service.
     */
    public static final void startInputSession(TextInputService service, f81 state, qm2 value, py0 imeOptions, bs1 offsetMapping) {
        f01 processor = state.d;
        fz onValueChange = state.v;
        fz onImeAction = state.w;
        // sessionHolder goes into the edit callback empty; its g is set once the TextInputSession exists, so
        // the callback and the session end up referring to each other.
        e42 sessionHolder = new e42(0);
        hi editCallback = new hi(processor, onValueChange, sessionHolder);
        a02 platformService = service.a;
        // platformService.a starts with the value, options and callbacks before the TextInputSession is made
        // and stored in service.b.
        platformService.a(value, imeOptions, editCallback, onImeAction);
        TextInputSession session = new TextInputSession(service, platformService);
        service.b.set(session);
        sessionHolder.g = session;
        state.e = session;
        // updateInputSession returns early when state.e is null, so it must run after state.e is
        // assigned.
        updateInputSession(state, value, offsetMapping);
    }

    /**
     * Clickable icon row that resolves the selected and tint defaults itself, then hands off to
     * iconRow with defaults 0.
     */
    public static final void clickableRow(ky0 icon, String title, String subtitle, zq0 onClick, boolean selected,
            long tint, js0 composer, int changed, int defaults) {
        composer.W(1852874395);
        int dirty = (composer.f(icon) ? 4 : 2) | changed | (composer.f(title) ? 32 : 16);
        int fullDirty = ((changed & 0x180) == 0 ? dirty | (composer.f(subtitle) ? 256 : 128) : dirty)
                | (composer.h(onClick) ? 2048 : 1024);
        // defaults bit 0x10 means selected was not given: its slot is filled with 0x6000 and
        // selected later becomes false. Bit 0x20 means tint was not given: it becomes colour i and
        // its slot bits 0x70000 are cleared.
        int selectedDefault = defaults & 0x10;
        if (selectedDefault != 0) {
            fullDirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            fullDirty |= composer.g(selected) ? 16384 : 8192;
        }
        int tintBit;
        if ((defaults & 0x20) == 0 && composer.e(tint)) {
            tintBit = 131072;
        } else {
            tintBit = 65536;
        }
        int rowDirty = fullDirty | tintBit;
        if (composer.N(rowDirty & 1, (0x12493 & rowDirty) != 74898)) {
            composer.S();
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                if ((defaults & 0x20) != 0) {
                    rowDirty &= ~0x70000;
                }
            } else {
                if (selectedDefault != 0) {
                    selected = false;
                }
                if ((defaults & 0x20) != 0) {
                    tint = ((fn) composer.j(bo2.f)).i;
                    rowDirty &= ~0x70000;
                }
            }
            composer.q();
            n62 role = new n62(0);
            // rowDirty >> 9 & 0x380 moves tint from bits 16 to 18 to bits 7 to 9, iconRow's tint
            // slot. The icon keeps bits 1 to 3, and 0x6c00 fills the content and trailing slots.
            iconRow(icon, fd1.t(rf1.a, false, null, role, onClick, 11), tint,
                    f21.H(1156377070, new gx0(9, title, subtitle), composer),
                    f21.H(56635271, new vk(1, selected), composer), composer,
                    rowDirty >> 9 & 0x380 | (rowDirty & 0xe | 0x6c00), 0);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new vc2(icon, title, subtitle, onClick, selected, tint, changed, defaults);
        }
    }

    /**
     * Returns the typeface with weight or italic synthesized when the font lacks them; objects
     * that are not a Typeface pass through untouched.
     */
    public static final Object synthesizeTypeface(int synthesis, Object typeface, b52 font, FontWeight requestedWeight,
            int requestedStyle) {
        if (!(typeface instanceof Typeface)) {
            return typeface;
        }
        boolean italic = false;
        boolean synthesizeWeight;
        // Weight is synthesized only when synthesis bit 1 is set, the font's weight differs from
        // the request, the requested weight is at or above FontWeight.i and the font's weight is below
        // it, so a lighter request never triggers it.
        if ((synthesis & 1) != 0 && !g21.p(font.b, requestedWeight)) {
            FontWeight boldThreshold = FontWeight.i;
            synthesizeWeight = requestedWeight.a(boldThreshold) >= 0 && g21.s(font.b.f, boldThreshold.f) < 0;
        } else {
            synthesizeWeight = false;
        }
        boolean synthesizeStyle;
        // Style is synthesized when synthesis bit 2 is set and requestedStyle is non-zero, and
        // italic is set only for style 1. When only the style is synthesized, the font's own
        // weight is kept.
        if ((synthesis & 2) != 0) {
            synthesizeStyle = requestedStyle != 0;
        } else {
            synthesizeStyle = false;
        }
        if (!synthesizeStyle && !synthesizeWeight) {
            return typeface;
        }
        int weight = synthesizeWeight ? requestedWeight.f : font.b.f;
        if (synthesizeStyle) {
            if (requestedStyle == 1) {
                italic = true;
            }
        }
        // This is the Typeface.create overload taking a typeface, an int weight and an italic
        // flag, added in API 28.
        return Typeface.create((Typeface) typeface, weight, italic);
    }

    /**
     * Shows up to two status lines, one for the purchase and one for restore, each a string
     * resource chosen from the states.
     */
    public static final void unlockStatus(xj purchaseState, j52 restoreState, js0 composer, int changed) {
        Integer pendingMessage = R.string.unlock_pending;
        composer.W(-125377798);
        int dirty = (composer.h(purchaseState) ? 4 : 2) | changed | (composer.f(restoreState) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            vj status = purchaseState.a;
            Integer purchaseMessage;
            // Purchase message: Pending gives unlock_pending. Otherwise an error other than
            // sj.None goes through c41.k, Connecting gives unlock_connecting, and anything else
            // gives null.
            if (status == vj.Pending) {
                purchaseMessage = pendingMessage;
            } else {
                sj error = purchaseState.c;
                purchaseMessage = error != sj.None ? c41.k(error)
                        : status == vj.Connecting ? Integer.valueOf(R.string.unlock_connecting) : null;
            }
            Integer restoreMessage;
            // Restore message: a null state gives null, and e52, i52, h52 and g52 pick checking,
            // done, pending and nothing. An f52 error goes through c41.k, falling back to
            // unlock_error_generic; any other state calls l2.l and returns.
            if (restoreState == null) {
                restoreMessage = null;
            } else if (restoreState.equals(e52.a)) {
                restoreMessage = R.string.unlock_restore_checking;
            } else if (restoreState.equals(i52.a)) {
                restoreMessage = R.string.unlock_restore_done;
            } else if (restoreState.equals(h52.a)) {
                restoreMessage = pendingMessage;
            } else if (restoreState.equals(g52.a)) {
                restoreMessage = R.string.unlock_restore_nothing;
            } else {
                if (!(restoreState instanceof f52)) {
                    l2.l();
                    return;
                }
                Integer errorMessage = c41.k(((f52) restoreState).a);
                restoreMessage = errorMessage != null ? errorMessage.intValue() : R.string.unlock_error_generic;
            }
            ArrayList messages = qf.Q0(new Integer[]{purchaseMessage, restoreMessage});
            // When qf.Q0 yields an empty list, restart variant 0 is stored and the method returns
            // without a node; the path that draws stores variant 1.
            if (messages.isEmpty()) {
                k32 scope = composer.r();
                if (scope != null) {
                    scope.d = new xr2(purchaseState, restoreState, changed, 0);
                    return;
                }
                return;
            }
            uf1 padding = fd1.X(rf1.a, 0.0F, 12.0F, 1);
            zt columnPolicy = xt.a(new ef(8.0F, new l2(4)), lt0.t, composer, 6);
            int compositeKeyHash = Long.hashCode(composer.T);
            PersistentCompositionLocalMap localMap = composer.l();
            uf1 materialized = materializeModifier(composer, padding);
            composer.Y();
            if (composer.S) {
                composer.k(k51.U);
            } else {
                composer.i0();
            }
            qc2.D(s62.n, composer, columnPolicy);
            qc2.D(s62.m, composer, localMap);
            qc2.D(s62.o, composer, compositeKeyHash);
            qc2.y(composer);
            qc2.D(s62.l, composer, materialized);
            composer.V(1884151879);
            int size = messages.size();
            for (int index = 0; index < size; index++) {
                String message = bd1.z(((Number) messages.get(index)).intValue(), composer);
                wn2 messageStyle = ((gr2) composer.j(ir2.a)).k;
                cn2.b(message, null, ((fn) composer.j(bo2.f)).k, 0L, 0L, null, 0L, 0, false, 0, 0, messageStyle,
                        composer, 0, 0, 131066);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new xr2(purchaseState, restoreState, changed, 1);
        }
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    /**
     * Wraps a tc2 list over items, onSelect and the colours inside scrollableScreen.
     */
    public static final void optionListScreen(String title, ArrayList items, kr0 onSelect, zq0 onBack, js0 composer,
            int changed) {
        composer.W(-1897444605);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // items probes with composer.h when caller bit 0x40 is set and with composer.f
            // otherwise.
            dirty |= ((changed & 0x40) == 0 ? composer.f(items) : composer.h(items)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onSelect) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onBack) ? 2048 : 1024;
        }
        if (composer.N(dirty & 1, (dirty & 0x493) != 1170)) {
            fn colors = (fn) composer.j(bo2.f);
            // dirty >> 6 & 0x70 moves onBack from bits 10 to 12 to bits 4 to 6, scrollableScreen's
            // onBack slot. dirty & 0xe keeps title, and 0x180 fills the content slot so
            // scrollableScreen does not probe it.
            scrollableScreen(title, onBack, f21.H(697481652, new tc2(items, onSelect, colors, 1), composer), composer,
                    dirty >> 6 & 0x70 | (dirty & 0xe | 0x180));
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new ti(title, items, onSelect, onBack, changed);
        }
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Card with padding 16 and 4 and no colour or shape given, whose content, dx0 variant 1,
     * receives features and the colours.
     */
    public static final void featureListCard(List features, js0 composer, int changed) {
        composer.W(-2010990095);
        int dirty = (composer.f(features) ? 4 : 2) | changed;
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            fn colors = (fn) composer.j(bo2.f);
            xn.e(null, null, new PaddingValues(16.0F, 4.0F, 16.0F, 4.0F), 0.0F,
                    f21.H(-1524955368, new dx0(features, colors, 1), composer), composer, 28032, 3);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new z41(features, changed, 2);
        }
    }

    /**
     * Builds the list of unlock benefit string ids: write, an optional format point, and three
     * fixed points, handed to qf.Q0 in that order.
     */
    public static final ArrayList unlockPoints(lq0 features) {
        Integer writePoint = R.string.unlock_point_write;
        Integer formatPoint = R.string.unlock_point_format;
        List formats = features.d;
        // The format point stays only when some filesystem in features.d gives features.a(fs,
        // true) true and features.a(fs, false) false. An empty list, or no such entry, puts null
        // in its place instead.
        if (!formats.isEmpty()) {
            Iterator iterator = formats.iterator();
            ConvertMode fs;
            do {
                if (!iterator.hasNext()) {
                    Integer noFormatPoint = null;
                    return qf.Q0(new Integer[]{writePoint, noFormatPoint, R.string.unlock_point_once,
                            R.string.unlock_point_help, R.string.unlock_point_limits});
                }
                fs = (ConvertMode) iterator.next();
            } while (!features.a(fs, true) || features.a(fs, false));
            return qf.Q0(new Integer[]{writePoint, formatPoint, R.string.unlock_point_once, R.string.unlock_point_help,
                    R.string.unlock_point_limits});
        }
        formatPoint = null;
        return qf.Q0(new Integer[]{writePoint, formatPoint, R.string.unlock_point_once, R.string.unlock_point_help,
                R.string.unlock_point_limits});
    }

    /**
     * Shifts or trims a packed range after a deletion, reading each range's start with on2.f, its
     * end with on2.e and its length with on2.d, and repacking with m31.c.
     */
    public static final long adjustRangeAfterDelete(long range, long deleted) {
        int start = on2.f(range);
        int end = on2.e(range);
        int deletedStart = on2.f(deleted);
        int rangeEnd = on2.e(range);
        int zero = 0;
        int deletedLength;
        // The ranges overlap when the deletion starts before the range ends and the range starts
        // before the deletion ends.
        if (((deletedStart < rangeEnd ? 1 : 0) & (on2.f(range) < on2.e(deleted) ? 1 : 0)) != 0) {
            // A deletion covering the whole range collapses it to the deletion start. Example:
            // range (5, 10) with delete (0, 20) gives (0, 0).
            if (((on2.f(deleted) <= on2.f(range) ? 1 : 0) & (on2.e(range) <= on2.e(deleted) ? 1 : 0)) != 0) {
                start = on2.f(deleted);
                end = start;
            } else if (((on2.f(range) <= on2.f(deleted) ? 1 : 0) & (on2.e(deleted) <= on2.e(range) ? 1 : zero)) != 0) {
                deletedLength = on2.d(deleted);
                end -= deletedLength;
            } else {
                int overlapStart = on2.f(deleted);
                // A partial overlap at the tail cuts the end to the deletion start, so (5, 10)
                // minus (7, 12) gives (5, 7). At the head the start moves to the deletion start
                // and the end drops by the length, so (5, 10) minus (3, 7) gives (3, 6).
                if (start >= on2.e(deleted) || overlapStart > start) {
                    end = on2.f(deleted);
                } else {
                    start = on2.f(deleted);
                    deletedLength = on2.d(deleted);
                    end -= deletedLength;
                }
            }
        } else if (end > on2.f(deleted)) {
            start -= on2.d(deleted);
            deletedLength = on2.d(deleted);
            end -= deletedLength;
        }
        return m31.c(start, end);
    }

    public static final void divider(int changed, js0 composer) {
        composer.W(-1977119942);
        if (composer.N(changed & 1, changed != 0)) {
            z00.f(null, 0.0F, ((fn) composer.j(bo2.f)).d, composer, 0);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new qb2(changed, 5);
        }
    }

    /**
     * Both limits must be positive and minLines must not exceed maxLines, with failures reported
     * through a01.a. If a01.a returns, the second check still runs: (2, 1) reaches the second
     * message, while (0, 0) hits only the first.
     */
    public static final void validateMinMaxLines(int minLines, int maxLines) {
        if (minLines <= 0 || maxLines <= 0) {
            a01.a("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero");
        }
        if (minLines <= maxLines) {
            return;
        }
        a01.a("minLines " + minLines + " must be less than or equal to maxLines " + maxLines);
    }

    /**
     * Row with je2.c given 52, and 16 and 12 padding through fd1.W, holding a 20-size icon, a
     * weighted column for content, and trailing content after it.
     */
    public static final void iconRow(ky0 icon, uf1 modifier, long tint, fv content, pr0 trailing, js0 composer,
            int changed, int defaults) {
        composer.W(1426125682);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            int tintBit;
            // With defaults bit 4 the tint slot is 128 whatever tint holds, and tint is later
            // replaced by colour i.
            if ((defaults & 4) == 0 && composer.e(tint)) {
                tintBit = 256;
            } else {
                tintBit = 128;
            }
            dirty |= tintBit;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(content) ? 2048 : 1024;
        }
        // defaults bit 0x10 means trailing was not given: its slot is filled with 0x6000, and
        // trailing is later swapped for y01.h.
        int trailingDefault = defaults & 0x10;
        pr0 trailingContent;
        if (trailingDefault != 0) {
            dirty |= 0x6000;
            trailingContent = trailing;
        } else if ((changed & 0x6000) == 0) {
            trailingContent = trailing;
            dirty |= composer.h(trailing) ? 16384 : 8192;
        } else {
            trailingContent = trailing;
        }
        if (composer.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.S();
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
            } else {
                if ((defaults & 4) != 0) {
                    tint = ((fn) composer.j(bo2.f)).i;
                    dirty &= ~0x380;
                }
                if (trailingDefault != 0) {
                    trailingContent = y01.h;
                }
            }
            composer.q();
            uf1 rowModifier = fd1.W(je2.c(modifier.c(je2.a), 52.0F, Float.NaN), 16.0F, 12.0F);
            jj centerVertically = lt0.r;
            c72 rowPolicy = b72.a(new ef(14.0F, new l2(4)), centerVertically, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.T);
            PersistentCompositionLocalMap localMap = composer.l();
            uf1 materialized = materializeModifier(composer, rowModifier);
            composer.Y();
            boolean inserting = composer.S;
            pw nodeFactory = k51.U;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            i setMeasurePolicy = s62.n;
            qc2.D(setMeasurePolicy, composer, rowPolicy);
            i setLocalMap = s62.m;
            qc2.D(setLocalMap, composer, localMap);
            i setCompositeKeyHash = s62.o;
            qc2.D(setCompositeKeyHash, composer, compositeKeyHash);
            qc2.y(composer);
            i setModifier = s62.l;
            qc2.D(setModifier, composer, materialized);
            // dirty << 3 & 0x1c00 moves tint from bits 7 to 9 to bits 10 to 12 of gy0.a, and 0x1b0
            // fills its second and third slots.
            gy0.a(icon, null, je2.f(rf1.a, 20.0F), tint, composer, dirty << 3 & 0x1c00 | (dirty & 0xe | 0x1b0), 0);
            e72 rowScope = e72.a;
            uf1 weighted = rowScope.a(1.0F);
            ef columnSpacing = new ef(2.0F, new l2(4));
            int contentDirty = dirty & 0x1c00 | 0x30;
            zt columnPolicy = xt.a(columnSpacing, lt0.t, composer, 6);
            int columnKeyHash = Long.hashCode(composer.T);
            PersistentCompositionLocalMap columnLocalMap = composer.l();
            uf1 columnMaterialized = materializeModifier(composer, weighted);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            qc2.D(setMeasurePolicy, composer, columnPolicy);
            qc2.D(setLocalMap, composer, columnLocalMap);
            sl0.t(columnKeyHash, composer, setCompositeKeyHash, composer);
            qc2.D(setModifier, composer, columnMaterialized);
            // contentDirty >> 6 & 0x70 moves the content slot from bits 10 to 12 to bits 4 to 6,
            // where content.f takes it after the au.a scope.
            Integer contentChanged = contentDirty >> 6 & 0x70 | 6;
            content.f(au.a, composer, contentChanged);
            composer.p(true);
            // dirty >> 9 & 0x70 moves the trailing slot from bits 13 to 15 to bits 4 to 6.
            trailingContent.f(rowScope, composer, 6 | dirty >> 9 & 0x70);
            composer.p(true);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            // The restart keeps trailingContent, so once the default branch has run it holds y01.h
            // rather than the trailing that was passed.
            scope.d = new uc2(icon, modifier, tint, content, trailingContent, changed, defaults);
        }
    }

    /**
     * Scrolling column: the modifier is combined with je2.b and passed through f21.Q with a scroll
     * state from f21.I, the children are spaced 16 apart, and content is called with 6.
     */
    public static final void scrollColumn(uf1 modifier, fv content, js0 composer, int changed) {
        composer.W(1155696590);
        int dirty = (composer.f(modifier) ? 4 : 2) | changed;
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            uf1 scrollModifier = f21.Q(modifier.c(je2.b), f21.I(composer));
            zt columnPolicy = xt.a(new ef(16.0F, new l2(4)), lt0.t, composer, 6);
            int compositeKeyHash = Long.hashCode(composer.T);
            PersistentCompositionLocalMap localMap = composer.l();
            uf1 materialized = materializeModifier(composer, scrollModifier);
            composer.Y();
            if (composer.S) {
                composer.k(k51.U);
            } else {
                composer.i0();
            }
            qc2.D(s62.n, composer, columnPolicy);
            qc2.D(s62.m, composer, localMap);
            qc2.D(s62.o, composer, compositeKeyHash);
            qc2.y(composer);
            qc2.D(s62.l, composer, materialized);
            content.g(composer, 6);
            composer.p(true);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new ey(modifier, content, changed, 0);
        }
    }

    /** Whether this app holds permission (PackageManager.PERMISSION_GRANTED or DENIED), as ContextCompat.checkSelfPermission. */
    public static int checkPermissionGranted(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    /** registerReceiver under the name the USB drive manager uses. */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter,
            String permission, int flags) {
        return registerReceiver(context, receiver, filter, permission, flags);
    }

    /**
     * Kotlin's collectionSizeOrDefault: the size of a Collection, or the given default for any
     * other Iterable (whose size is not known without iterating).
     */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    /** Kotlin's listOf(element): an immutable one-element list. */
    public static List singletonListOf(Object element) {
        return Collections.singletonList(element);
    }

    /** The switch tokens under the names DriveSettingsToggles reads (set after the static block). */
    public static final float mediumSpacing = unselectedHandleSize;
    public static final float padding = handleSize;
    public static final float fieldHeight = trackWidth;
    public static final float iconContainerSize = trackHeight;
    public static final hd2 cornerFull = fullShape;
    public static final float trackOutlineWidth = outlineWidth;
    /** The tooltip's text role under the name DriveStatusPanel reads. */
    public static final hr2 bodySmallType = contentTypography;

    /** materializeModifier under the name DriveStatusPanel uses. */
    public static final <T extends uf1> T rememberWrapped(js0 composer, uf1 modifier) {
        return materializeModifier(composer, modifier);
    }

    /** A label line alone (labelValueText without a value), under the format dialog's name. */
    public static final void drawLabel(String label, js0 composer, int changed) {
        labelValueText(label, null, composer, changed);
    }

    /** The volume-label field for mode (labelField), under the format dialog's name. */
    public static final void drawConvertLabel(String label, ConvertMode mode, final Function1 onLabelChange, js0 composer, int changed) {
        kr0 onChange = onLabelChange instanceof kr0 ? (kr0) onLabelChange : new kr0() {
            @Override
            public Object invoke(Object value) {
                return onLabelChange.invoke(value);
            }
        };
        labelField(label, mode, onChange, composer, changed);
    }

    /** A switch row with an icon, title and subtitle (toggleRow), under the format dialog's name. */
    public static final void drawSwitchRow(Object icon, String title, String subtitle, boolean checked, Function1 onCheckedChange,
            js0 composer, int changed) {
        UiHelpers.drawSwitchRow(icon, title, subtitle, checked, onCheckedChange, composer, changed);
    }

    // The tooltip's colour roles (PlainTooltipTokens) that TooltipPopups reads.
    public static final nt inverseSurfaceColor = nt.InverseSurface;
    public static final nt inverseOnSurfaceColor = nt.InverseOnSurface;
    // The tooltip's container shape role (PlainTooltipTokens.ContainerShape), for StyleResolver.resolveStyle.
    public static final CornerType cornerExtraSmall = CornerType.CornerExtraSmall;

    /** The attribute blobs of a record in order, as the list buildRecord lays out. */
    public static final java.util.List<byte[]> concat(byte[][] parts) {
        return java.util.Arrays.asList(parts);
    }

    /** divider under the name the settings list calls between its rows. */
    public static final void rowDivider(int changed, js0 composer) {
        divider(changed, composer);
    }

    /** titledSection under the name its callers use (a titled column of content). */
    public static final void section(String title, ComposableBlock content, js0 composer, int changed) {
        titledSection(title, (fv) content, composer, changed);
    }

    /** Box(modifier) { content } with the default top-start alignment (n5.g). */
    public static final void box(ChainableModifier modifier, Action2 content, js0 composer, int changed) {
        n5.g(modifier, null, (fv) content, composer, changed);
    }
}
