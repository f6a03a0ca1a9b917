/*
 * Declares two Object-returning hooks: transform, given a Continuation2 and a value, and unwrap,
 * given a value.
 */
package unnamed;

public interface ResultMapper {

    public abstract Object transform(
        final Continuation2 continuation,
        final Object value
    );

    public abstract Object unwrap(final Object value);

};
