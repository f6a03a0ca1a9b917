/*
 * Suspended-call frame of StateMachineRunner.execute (resumeWithValue is not in this build).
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
