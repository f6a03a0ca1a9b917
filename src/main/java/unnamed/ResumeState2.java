/*
 * Each call to q stores its argument in input, sets the top bit of resumeFlags, and re-enters
 * owner.execute with this object, returning execute's result.
 */
package unnamed;

public final class ResumeState2 extends cy {
    public final SuspendingTask owner;
    public Object input;
    public int resumeFlags;
    public SuspendingTask current;

    public ResumeState2(SuspendingTask owner, cy completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object obj) {
        this.input = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        Object result = owner.execute(this);
        return result;
    }
}
