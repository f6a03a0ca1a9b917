/*
 * Resumes a suspended Pipeline.execute call: invokeSuspend stores the resumed value in result,
 * sets the top bit of label and calls execute again with this object as its continuation.
 */
package unnamed;

public final class RetryContinuation extends BaseNode {
    public Object result;
    public final Pipeline pipeline;
    public int label;

    public RetryContinuation(Pipeline pipeline, BaseNode baseNode) {
        super(baseNode);
        this.pipeline = pipeline;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.pipeline.execute(0L, null, this);
    }
}
