/*
 * Merged R8 class: with (features, changed, kind) the restart block of ComposeScreens
 * unlockedThanks (kind 1) or featureListCard (kind 2); with (contents) the content that composes
 * each of a list of composable lambdas in order (a flow layout's combined content).
 */
package unnamed;

import java.util.List;

public final class z41 implements or0 {
    public final List a;
    public final int changed;
    public final int kind;

    public z41(List features, int changed, int kind) {
        this.a = features;
        this.changed = changed;
        this.kind = kind;
    }

    public z41(List contents) {
        this(contents, 0, 0);
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        js0 composer = (js0) composerArg;
        switch (this.kind) {
            case 0: {
                int changed = changedArg instanceof Integer ? (Integer) changedArg : 0;
                if (!composer.N(changed & 1, (changed & 3) != 2)) {
                    composer.Q();
                    return Unit.INSTANCE;
                }
                for (Object content : this.a) {
                    ((fv) content).g(composer, Integer.valueOf(0));
                }
                return Unit.INSTANCE;
            }
            case 1:
                ComposeScreens.unlockedThanks(this.a, composer, RecomposeScope.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ComposeScreens.featureListCard(this.a, composer, RecomposeScope.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
