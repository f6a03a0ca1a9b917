/*
 * Base for color spaces identified by a name, a packed model value and a small id, with range,
 * conversion and luminance queries left to subclasses. The constructor assigns the fields, then
 * passes an empty name or an id outside -1..63 to Logger2.raise. Equality needs the same concrete
 * class, id and name, plus ByteReader2.packedEquals on the model. hashCode mixes the same three
 * values, so equal spaces hash alike.
 */
package unnamed;

/**
 * A named color space with a packed color model and an id between -1 and 63.
 */
public abstract class ColorSpace2 extends pt {
    /**
     * The name of this color space; never empty.
     */
    public final String name;

    /**
     * The packed color model of this color space.
     */
    public final long model;

    /**
     * Integer identifier of this color space. Cannot be less than -1 or
     * bigger than 63.
     */
    public final int id;

    public ColorSpace2(int id, long model, String name) {
        super(model, id);
        this.name = name;
        this.model = model;
        this.id = id;
        if (name.length() == 0) {
            Logger2.raise("The name of a color space cannot be null and must contain at least 1 character");
            throw null;
        }
        if (id < -1 || id > 63) {
            Logger2.raise("The id must be between -1 and 63");
            throw null;
        }
        ColorCodec.register(this);
    }

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean isWideGamut() {
        return false;
    }

    @Override
    public boolean equals(Object o0) {
        if (this == o0) {
            return true;
        }
        // getClass rather than instanceof, so an instance of one subclass never equals an instance
        // of another, even with the same id, name and model.
        if (o0 != null && getClass() == o0.getClass()) {
            ColorSpace2 other = (ColorSpace2) o0;
            if (id == other.id && this.name.equals(other.name)) {
                return ByteReader2.packedEquals(model, other.model);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Name hash times 31, mixed with the model by HashingUtils.mixLong, then plus the id.
        return HashingUtils.mixLong(name.hashCode() * 31, 31, model) + id;
    }

    @Override
    public final String toString() {
        String modelString = ByteReader2.packedToString(model);
        return name + " (id=" + id + ", model=" + modelString + ")";
    }

    /** Returns the minimum valid value for the given component. */
    public abstract float getMinValue(int component);

    /** Returns the maximum valid value for the given component. */
    public abstract float getMaxValue(int component);

    public abstract long toRgb(float x, float y, float z);

    public abstract float getLuminance(float x, float y, float z);

    public abstract long transformTo(float r, float g, float b, float alpha, ColorSpace2 destination);
}
