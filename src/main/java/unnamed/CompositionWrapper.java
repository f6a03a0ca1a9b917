/*
 * The composition of a compose view as it is kept in its owner view's tag (Compose's
 * WrappedComposition): setContent gives the composition the host's locals (context, resources,
 * view, density, layout direction, clipboard, haptics, window info, focus manager, font
 * resolver, text toolbar) and composes the content; dispose ends the composition and clears the
 * tag.
 */
package unnamed;

import com.ralsafen.ntfsforge.R;

import java.util.HashMap;

public class CompositionWrapper {
    public final ComposeOwnerView owner;
    public final CompositionHandle original;
    public Object lastContent;
    public boolean disposed;

    public CompositionWrapper(ComposeOwnerView owner, CompositionHandle original) {
        this.owner = owner;
        this.original = original;
    }

    public final CompositionHandle getOriginal() {
        return this.original;
    }

    public final void setContent(Action2 content) {
        if (this.disposed) {
            throw new IllegalStateException("The composition is disposed");
        }
        this.lastContent = content;
        HashMap<Object, Object> locals = new HashMap<>();
        locals.put(o5.b, this.owner.getContext());
        locals.put(o5.c, this.owner.getResources());
        locals.put(o5.f, this.owner);
        locals.put(CompositionKeys.LocalDensity, this.owner);
        locals.put(CompositionKeys.LocalLayoutDirection, this.owner.layoutDirection());
        locals.put(CompositionKeys.LocalClipboardManager, ts.forContext(this.owner.getContext()));
        locals.put(CompositionKeys.LocalHapticFeedback, ju0.forView(this.owner));
        locals.put(CompositionKeys.LocalWindowInfo, this.owner.windowInfo);
        locals.put(CompositionKeys.LocalFocusManager, this.owner.getFocusOwner());
        locals.put(CompositionKeys.LocalFontFamilyResolver, lo0.platform());
        locals.put(CompositionKeys.LocalTextToolbar, xn2.forView(this.owner));
        Object lifecycleOwner = DriveLayoutUtils.findViewTreeLifecycleOwner(this.owner);
        if (lifecycleOwner != null) {
            locals.put(ha1.a, lifecycleOwner);
        }
        this.original.provideRootLocals(locals);
        this.original.setContent(content);
    }

    public final void dispose() {
        if (this.disposed) {
            return;
        }
        this.disposed = true;
        this.owner.setTag(R.id.wrapped_composition_tag, null);
        this.original.dispose();
    }

    public final boolean isDisposed() {
        return this.disposed;
    }
}
