/*
 * Transform whose behaviour classId selects: 0 turns an ActionCallback into a NodeElement3, and
 * any other id stores a measured size, rounded to pixels by scope, into state.
 */
package unnamed;

public final class StateSetter implements Transform {
    public final int classId;
    public final LocalOwner scope;
    public final MutableState state;

    public StateSetter(LocalOwner localOwner, MutableState mutableState, int classId) {
        this.classId = classId;
        this.scope = localOwner;
        this.state = mutableState;
    }

    /** Setters 8 to 10 of the main screen: store the value given (a drive key or text) in state. */
    public StateSetter(MutableState mutableState, int classId) {
        this(null, mutableState, classId);
    }

    @Override
    public final Object invoke(Object obj) {
        int classId = this.classId;
        MutableState mutableState = this.state;
        LocalOwner localOwner = this.scope;
        if (classId >= 8 && classId <= 10) {
            mutableState.setValue(obj);
            return Unit.INSTANCE;
        }
        switch (classId) {
            case 0:
                ActionCallback actionCallback = (ActionCallback) obj;
                GoogleSignatureChecker variant = GoogleSignatureChecker.variantSixteen;
                CallbackWrapper callbackWrapper = new CallbackWrapper(actionCallback, 6);
                // The nested setter shares this scope and state with id 1, so sizes it receives
                // land in the same state.
                StateSetter sizeSetter = new StateSetter(localOwner, mutableState, 1);
                DefaultValue defaults = Defaults.value;
                return new NodeElement3(callbackWrapper, sizeSetter, variant);
            default:
                long packed = ((Measured) obj).packedValue;
                int width = localOwner.roundToPx(Measured.width(packed));
                // Width goes in the high 32 bits and height, masked, in the low ones; 10 by 20
                // pixels packs to (10 << 32) | 20.
                mutableState.setValue(new IntSizeBox((((long) width) << 32) | (((long) localOwner.roundToPx(Measured.height(packed))) & 4294967295L)));
                return Unit.INSTANCE;
        }
    }
}
