/*
 * Callback with onValue for each value delivered and onComplete for the end.
 */
package unnamed;

public interface ResultListener<T> extends Callback {

    void onValue(T value);

    void onComplete();
}
