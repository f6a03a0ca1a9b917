/*
 * Inflates a <selector> color state list (AndroidX's ColorStateListInflaterCompat) from a parser
 * positioned on the selector's start tag: each direct <item> gives a color (android:color, scaled
 * by android:alpha) for the state set made of its other boolean attributes; theme attributes are
 * resolved with the theme when one is given.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Walks the selector's children once and collects one state spec and one color for each direct
 * item, in document order. It then builds a ColorStateList from the two parallel lists, so at
 * lookup the first item whose states match wins. Attributes are read through the theme when one is
 * given, and otherwise from resources alone, so theme references resolve only in the first case.
 */
public final class ColorStateListInflater {
    private static final int[] ITEM_ATTRS = new int[]{android.R.attr.color, android.R.attr.alpha};

    private ColorStateListInflater() {
    }

    public static ColorStateList inflate(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        // Items of this selector sit exactly one level below the parser's current depth.
        int innerDepth = parser.getDepth() + 1;
        ArrayList<int[]> states = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        int type;
        int depth;
        // The loop stops at the end of the document or at an end tag above item depth, which is
        // the selector's own closing tag.
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && ((depth = parser.getDepth()) >= innerDepth || type != XmlPullParser.END_TAG)) {
            // Nested elements and tags other than item are skipped.
            if (type != XmlPullParser.START_TAG || depth > innerDepth || !parser.getName().equals("item")) {
                continue;
            }
            TypedArray array = theme == null ? resources.obtainAttributes(attrs, ITEM_ATTRS)
                    : theme.obtainStyledAttributes(attrs, ITEM_ATTRS, 0, 0);
            // An item without a usable color becomes magenta.
            int color = array.getColor(0, Color.MAGENTA);
            float alpha = array.hasValue(1) ? array.getFloat(1, 1.0F) : 1.0F;
            array.recycle();
            int count = attrs.getAttributeCount();
            int[] stateSpec = new int[count];
            int used = 0;
            for (int i = 0; i < count; i++) {
                int name = attrs.getAttributeNameResource(i);
                // Color and alpha are not states, and a name resource of 0 means the attribute has
                // no resource id.
                if (name != android.R.attr.color && name != android.R.attr.alpha && name != 0) {
                    // A false state is stored negated, so state_pressed="false" adds
                    // -state_pressed.
                    stateSpec[used++] = attrs.getAttributeBooleanValue(i, false) ? name : -name;
                }
            }
            // The color's own alpha is scaled: 255 with android:alpha 0.5 gives round(127.5) =
            // 128, which replaces the top byte.
            int scaledAlpha = Math.round(Color.alpha(color) * alpha);
            colors.add((color & 0xFFFFFF) | (Math.max(0, Math.min(255, scaledAlpha)) << 24));
            states.add(Arrays.copyOf(stateSpec, used));
        }
        int[][] stateArray = states.toArray(new int[0][]);
        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colorArray.length; i++) {
            colorArray[i] = colors.get(i);
        }
        return new ColorStateList(stateArray, colorArray);
    }
}
