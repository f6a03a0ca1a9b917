/*
 * Compose's DialogWrapper under its letter name: the platform dialog window that shows a dialog's
 * content. m is its DialogLayout (c40), set as the window's content; j is onDismissRequest, k the
 * DialogProperties (d40). Back and a tap outside ask onDismissRequest (when the properties allow)
 * instead of closing the window; the caller closes it by leaving the composition. The window has
 * no title and a transparent background, the secure flag follows the properties (or the host
 * window), and the content keeps the layout direction of the host. The dialog id names the
 * layout's saved-state key.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.UUID;

public final class g40 extends Dialog {
    public zq0 j;
    public d40 k;
    public final View l;
    public final c40 m;
    public final UUID n;

    public g40(zq0 onDismissRequest, d40 properties, View composeView, t41 layoutDirection, j30 density, UUID dialogId) {
        super(composeView.getContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.j = onDismissRequest;
        this.k = properties;
        this.l = composeView;
        this.n = dialogId;
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.m = new c40(getContext());
        this.m.setTag(dialogId.toString());
        this.m.setClipChildren(false);
        setContentView(this.m, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        a(onDismissRequest, properties, layoutDirection);
    }

    /** updateParameters: the callback, the properties and the layout direction. */
    public final void a(zq0 onDismissRequest, d40 properties, t41 layoutDirection) {
        this.j = onDismissRequest;
        this.k = properties;
        setCanceledOnTouchOutside(properties.b);
        Window window = getWindow();
        if (window != null) {
            boolean secure;
            if (properties.g == 1) {
                secure = true;
            } else if (properties.g == 2) {
                secure = false;
            } else {
                View root = this.l.getRootView();
                ViewGroup.LayoutParams params = root != null ? root.getLayoutParams() : null;
                secure = params instanceof WindowManager.LayoutParams
                        && (((WindowManager.LayoutParams) params).flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
            }
            if (secure) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
            window.setLayout(properties.d ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        this.m.setLayoutDirection(layoutDirection.ordinal() == 1 ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }

    /** disposeComposition of the layout. */
    public final void b() {
        this.m.disposeComposition();
    }

    @Override
    public void onBackPressed() {
        if (this.k.a && this.j != null) {
            this.j.invoke();
        }
    }

    /** A tap outside (setCanceledOnTouchOutside) asks onDismissRequest instead of closing. */
    @Override
    public void cancel() {
        if (this.j != null) {
            this.j.invoke();
        }
    }
}
