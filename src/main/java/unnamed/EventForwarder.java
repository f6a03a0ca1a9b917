/*
 * Runs a fixed call on the callbacks in owner when get() is invoked, with kind choosing the
 * callback and what part of event it gets. Some kinds pass the whole state, some pass only
 * event.key, some a list derived from event.entries, and kind 10 and the default pass the state
 * together with its resolved file system. get always returns the unit value ur2.a.
 */
package unnamed;

/**
 * owner and event are fixed at construction, so the same instance always forwards the same state
 * to the same callback.
 */
public final class EventForwarder implements ActionCallback {
    public final int kind;
    public final StateCallbacks owner;
    public final FinishWindowsState event;

    public EventForwarder(StateCallbacks stateCallbacks, FinishWindowsState finishWindowsState, int kind) {
        this.kind = kind;
        this.owner = stateCallbacks;
        this.event = finishWindowsState;
    }

    // Each kind hands the state, or a part of it, to one of the callbacks.
    @Override // unnamed.ActionCallback
    public final Object get() {
        ur2 unit = ur2.a;
        switch (this.kind) {
            // Kinds 0, 2 and 7 behave the same: the whole state goes to stateHandler.
            case 0:
                ((Transform) this.owner.stateHandler).i(this.event);
                break;
            case 1:
                ((Transform) this.owner.keyHandler).i(this.event.key);
                break;
            case 2:
                ((Transform) this.owner.stateHandler).i(this.event);
                break;
            case 3:
                ((Transform) this.owner.thirdStateHandler).i(this.event);
                break;
            case 4:
                ((Transform) this.owner.secondStateHandler).i(this.event);
                break;
            case 5:
                ((Transform) this.owner.thirdKeyHandler).i(this.event.key);
                break;
            // Kinds 6 and 11 both pass the result of ListUtils.H0 on entries, not the entries
            // field itself.
            case 6:
                ((Transform) this.owner.listHandler).i(ListUtils.H0(this.event.entries));
                break;
            case 7:
                ((Transform) this.owner.stateHandler).i(this.event);
                break;
            case 8:
                ((Transform) this.owner.keyHandler).i(this.event.key);
                break;
            case 9:
                ((Transform) this.owner.secondKeyHandler).i(this.event.key);
                break;
            // Kind 10 and the default both resolve the file system at call time and pass it with
            // the state to the two-argument handler.
            case 10:
                ((Action2) this.owner.resolvedStateHandler).g(this.event, VolumeUtils2.resolveFileSystem(this.event));
                break;
            case 11:
                ((Transform) this.owner.listHandler).i(ListUtils.H0(this.event.entries));
                break;
            default:
                ((Action2) this.owner.resolvedStateHandler).g(this.event, VolumeUtils2.resolveFileSystem(this.event));
                break;
        }
        return unit;
    }
}
