/*
 * Six public static int arrays of fixed identifiers, with no logic; final fixes only the
 * references, so any caller can change the elements.
 */
package unnamed;

public abstract class StyleableIds {
    public static final int[] attrsA = new int[]{16843173, 16843551, 16844359, 2130903042, 2130903078};
    public static final int[] attrsB = new int[]{2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070};
    public static final int[] attrsC = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903062, 2130903071, 2130903072, 2130903073, 2130903099};
    /**
     * Each value here also appears in attrsB or attrsC.
     */
    public static final int[] attrsD = new int[]{2130903069, 2130903070, 2130903072};
    public static final int[] attrsE = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] attrsF = new int[]{16843173, 16844052};
    /** attrsE and attrsF under the names the complex-color inflater uses: the gradient's and a gradient item's attributes. */
    public static final int[] GRADIENT = attrsE;
    public static final int[] GRADIENT_ITEM = attrsF;
    /** attrsB, attrsD and attrsC under the names the font XML parser uses: font-family's attributes, a fallback's, a font's. */
    public static final int[] FONT_FAMILY = attrsB;
    public static final int[] FONT_FALLBACK = attrsD;
    public static final int[] FONT = attrsC;
}
