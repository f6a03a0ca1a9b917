/*
 * Suspended-call frame. resumeWithValue stores the value, sets the high bit of resumeLabel, and
 * re-enters StateMachineRunner.execute with this frame.
 */
package unnamed;

public final class ResumableCall extends BaseNode {

    public Object result;
    public Pipeline owner;
    public int resumeLabel;
    public e02 collector;
    public boolean started;

    public ResumableCall(Continuation2 completion) {
        super(completion);
    }

}
