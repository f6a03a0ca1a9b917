/*
 * The argument stack of Compose's change-list operations (Operations) as AppUtilsKt's
 * setStackValue/setTwoStackValues write it: values holds the object arguments of the pushed
 * operations (size of them in use), frames the pushed operations (frameCount of them), each frame
 * knowing how many object arguments it takes (base). A pushed operation's arguments are the last
 * base values, so argument i of the top one is values[size - base + i].
 */
package unnamed;

public final class ValueStack {
    /** One pushed operation: base is its number of object arguments. */
    public static final class Frame {
        public final int base;

        public Frame(int base) {
            this.base = base;
        }
    }

    public Object[] values = new Object[16];
    public int size;
    public Frame[] frames = new Frame[16];
    public int frameCount;

    /** Pushes an operation taking objectArgs object arguments (all null until written). */
    public void push(Frame frame) {
        if (this.frameCount == this.frames.length) {
            this.frames = java.util.Arrays.copyOf(this.frames, this.frames.length * 2);
        }
        this.frames[this.frameCount++] = frame;
        while (this.size + frame.base > this.values.length) {
            this.values = java.util.Arrays.copyOf(this.values, this.values.length * 2);
        }
        this.size += frame.base;
    }
}
