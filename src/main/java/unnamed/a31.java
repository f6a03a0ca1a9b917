/*
 * A job completion handler (kotlinx.coroutines' CompletionHandlerBase / JobNode) under its letter
 * name: invoke gets the cause (null after a normal completion); r() says whether it wants to hear
 * of cancellation as soon as it starts rather than at completion.
 */
package unnamed;

public abstract class a31 {
    public abstract void invoke(Throwable cause);

    public boolean r() {
        return false;
    }
}
