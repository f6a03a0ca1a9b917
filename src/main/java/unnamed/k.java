/*
 * R8 composable-lambda class under its letter name (kind chosen at construction). Kind 2 is the
 * drive list screen's content (ComposeScreens.driveListScreen): a scrolling column with the app's
 * header (ForgeSupport.AboutHeader: title, Pro badge, settings gear running onSettings), the
 * notice that Android may offer to format the drive, one card per drive (the list's items
 * registered through ComposeScreens.lazyItems on an h71 and composed in order), the "when you're
 * done" steps, and the Get Pro card (onUnlock) while Pro is available to buy.
 */
package unnamed;

import com.ralsafen.ntfsforge.R;

import java.util.ArrayList;

public final class k {
    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;
    private final Object fifth;
    private final int kind;

    public k(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    /** (scope, composer, changed): the content placed in its container. */
    public final Object invoke(Object scope, Object composer, Object changed) {
        return invoke(composer, changed);
    }

    /** (composer, changed). */
    public final Object invoke(Object composerArg, Object changedArg) {
        js0 composer = (js0) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (this.kind != 2) {
            throw new IllegalStateException("k kind " + this.kind);
        }
        if (composer.N(changed & 1, (changed & 0x11) != 0x10)) {
            ComposeScreens.scrollColumn((uf1) SizeModifiers.padding(rf1.a, 16.0F),
                    f21.H(-1757418541, new DriveListColumn(this), composer), composer, 0);
        } else {
            composer.Q();
        }
        return ur2.a;
    }

    /** f as an ActionCallback (itself when it is one). */
    static ActionCallback callback(zq0 f) {
        if (f instanceof ActionCallback) {
            return (ActionCallback) f;
        }
        return new ActionCallback() {
            @Override
            public Object invoke() {
                return f.invoke();
            }
        };
    }

    /** The column's children for kind 2: (composer, changed). */
    static final class DriveListColumn {
        private final k owner;

        DriveListColumn(k owner) {
            this.owner = owner;
        }

        public final Object invoke(Object scope, Object composer, Object changed) {
            return invoke(composer, changed);
        }

        public final Object invoke(Object composerArg, Object changedArg) {
            js0 composer = (js0) composerArg;
            int changed = ((Number) changedArg).intValue();
            if (!composer.N(changed & 1, (changed & 3) != 2)) {
                composer.Q();
                return ur2.a;
            }
            ArrayList drives = (ArrayList) this.owner.first;
            o12 layoutMode = (o12) this.owner.second;
            zq0 onUnlock = (zq0) this.owner.third;
            zq0 onSettings = (zq0) this.owner.fourth;
            DriveListCallbacks callbacks = (DriveListCallbacks) this.owner.fifth;
            // The header: the title row (opens the settings page, where About is), the Pro badge
            // (the purchase sheet) and the settings gear; on a narrow screen the badge is compact.
            boolean compact = ((android.content.Context) composer.j(o5.b)).getResources().getConfiguration().screenWidthDp < 360;
            ForgeSupport.AboutHeader((OwnershipState) layoutMode, compact, callback(onSettings), callback(onUnlock),
                    callback(onSettings), (Composer) composer, 0);
            ComposeScreens.noticeCard(bd1.z(R.string.home_system_notice, composer), composer, 0);
            // The cards: lazyItems registers one item per drive, keyed by the drive's key.
            h71 items = new h71();
            ComposeScreens.lazyItems(items, drives, callbacks);
            items.compose(composer);
            if (!drives.isEmpty()) {
                composer.V(1843107715);
                DriveRows.h(R.string.home_done_label, true, composer, 0, 2);
                DriveRows.h(R.string.home_done_1, false, composer, 0, 2);
                DriveRows.h(R.string.home_done_2, false, composer, 0, 2);
                DriveRows.h(R.string.home_done_3, false, composer, 0, 2);
                composer.p(false);
            } else {
                composer.V(1843124151);
                composer.p(false);
            }
            if (layoutMode.ordinal() == OwnershipState.Available.ordinal()) {
                composer.V(1843131218);
                // The Get Pro card (gx0 kind 6) in actionCard's container; actionCard itself is the
                // drive card's "Writing needs Pro" panel.
                fn colors = (fn) composer.j(bo2.f);
                xn.e(null, new gt(colors.n), new PaddingValues(18.0F, 16.0F, 18.0F, 16.0F), 12.0F,
                        f21.H(1981060383, new gx0(6, colors, onUnlock), composer), composer, 28032, 1);
                composer.p(false);
            } else {
                composer.V(1843142610);
                composer.p(false);
            }
            return ur2.a;
        }
    }
}
