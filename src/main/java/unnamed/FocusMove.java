/*
 * A focus direction (Compose's FocusDirection) boxed: code 1 next, 2 previous, 3 left, 4 right,
 * 5 up, 6 down, 7 enter, 8 exit.
 */
package unnamed;

/**
 * Wraps an int focus direction code with value semantics: two instances are equal exactly when
 * their codes match, and the hash is the code itself. The constructor accepts any int without
 * checking it, so a code outside 1 to 8, such as 0 or 9, still builds an instance, and toString
 * names it "Invalid FocusDirection".
 */
public final class FocusMove {
    public final int code;

    public FocusMove(int code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FocusMove && ((FocusMove) obj).code == this.code;
    }

    @Override
    public int hashCode() {
        return this.code;
    }

    @Override
    public String toString() {
        switch (this.code) {
            case 1:
                return "Next";
            case 2:
                return "Previous";
            case 3:
                return "Left";
            case 4:
                return "Right";
            case 5:
                return "Up";
            case 6:
                return "Down";
            case 7:
                return "Enter";
            case 8:
                return "Exit";
            default:
                return "Invalid FocusDirection";
        }
    }
}
