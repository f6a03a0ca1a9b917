/*
 * A stack of ints (Compose's IntStack): the composer keeps the providersInvalid flags of the
 * enclosing providers in one, pushed as 1/0 when a provider starts and popped when it ends.
 */
package unnamed;

import java.util.Arrays;

public final class FlagStack {
    private int[] items = new int[16];
    private int size;

    public void push(int value) {
        if (this.size == this.items.length) {
            this.items = Arrays.copyOf(this.items, this.size * 2);
        }
        this.items[this.size++] = value;
    }

    public int pop() {
        if (this.size == 0) {
            throw new IllegalStateException("FlagStack is empty");
        }
        return this.items[--this.size];
    }

    public int peek() {
        if (this.size == 0) {
            throw new IllegalStateException("FlagStack is empty");
        }
        return this.items[this.size - 1];
    }

    public boolean isEmpty() {
        return this.size == 0;
    }

    public int getSize() {
        return this.size;
    }

    public void clear() {
        this.size = 0;
    }
}
