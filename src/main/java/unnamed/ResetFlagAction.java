/*
 * ActionCallback that sets owner.active to false and returns ur2.a. Both switch arms do the same,
 * so kind does not change the effect.
 */
package unnamed;

public final class ResetFlagAction implements ActionCallback {
    public final int kind;
    public final Controller owner;

    public ResetFlagAction(Controller owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object run() {
        return switch (kind) {
            case 0 -> {
                ur2 unit = ur2.a;
                owner.active = false;
                yield unit;
            }
            default -> {
                ur2 unit = ur2.a;
                owner.active = false;
                yield unit;
            }
        };
    }
}
