/*
 * Frame that stores the result it is resumed with and sets the high bit of labelBits. It then
 * hands itself to owner.resume so the owning handler can continue.
 */
package unnamed;

public final class ResumableFrame extends BaseNode {
    public final ResumeHandler owner;
    public Object[] buffer;
    public int state;
    public int labelBits;
    public int savedIndex;
    public Object result;
    public RectValue bounds;

    public ResumableFrame(ResumeHandler handler, BaseNode parent) {
        super(parent);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= 0x80000000;
        return owner.resume(null, this);
    }
}
