/*
 * TextLinkScope under its letter name: the links of one annotated text. a is the state holding the
 * text's last TextLayoutResult (fn2, null before the first layout); b() the text the emitter lays
 * out (applyAnnotators: the text itself); d() shouldMeasureLinks (the last layout is of that
 * text); a(changed, composer) LinksComposables: one box per non-empty link, placed over the
 * link's text by the link measure policy (its parent data is a pn2 over this scope and the link's
 * range) and opening the link's URL when clicked; c(range, layout) the part of a link range that
 * the layout shows (null when the link starts after the last visible character).
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import java.util.List;
import java.util.Objects;

public final class jn2 {
    public final sa text;
    public final mi1 a;

    public jn2(sa text) {
        this.text = text;
        this.a = qc2.u(null);
    }

    /** applyAnnotators: the text with its links, as the text node lays it out. */
    public sa b() {
        return this.text;
    }

    /** shouldMeasureLinks: the last layout is of this scope's text. */
    public boolean d() {
        fn2 layout = (fn2) this.a.getValue();
        return layout != null && Objects.equals(b(), layout.a.a);
    }

    /** calculateVisibleLinkRange. */
    public static AnnotatedRange c(AnnotatedRange range, fn2 layout) {
        int lines = layout.layout.getLineCount();
        int lastOffset = lines > 0 ? layout.layout.getLineEnd(lines - 1) : 0;
        if (range.b >= lastOffset) {
            return null;
        }
        return new AnnotatedRange(range.item, range.start, Math.min(lastOffset, range.end), range.tag);
    }

    /** LinksComposables. */
    public void a(int changed, js0 composer) {
        composer.V(1154651354);
        List annotations = this.text.f;
        if (annotations != null) {
            for (int i = 0; i < annotations.size(); i++) {
                Object item = annotations.get(i);
                if (!(item instanceof AnnotatedRange)) {
                    continue;
                }
                AnnotatedRange range = (AnnotatedRange) item;
                if (!(range.item instanceof LinkTarget) || range.start == range.end) {
                    continue;
                }
                Context context = (Context) composer.j(o5.b);
                LinkTarget target = (LinkTarget) range.item;
                zq0 onClick = new zq0() {
                    @Override
                    public Object invoke() {
                        open(context, target);
                        return Unit.INSTANCE;
                    }
                };
                uf1 modifier = SizeModifiers.clickable(rf1.a.c(new pn2(this, range)), true, onClick);
                zm.a(modifier, composer, 0);
            }
        }
        composer.p(false);
    }

    /** handleLink: a URL link opens in the app that views it. */
    static void open(Context context, LinkTarget target) {
        if (!(target instanceof UrlTarget) || context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(((UrlTarget) target).url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app can open the link: nothing happens, as with Compose's UriHandler failure.
        }
    }
}
