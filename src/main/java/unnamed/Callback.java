/*
 * Single-method callback: implementations receive each Event4 through accept.
 */
package unnamed;

public interface Callback {
   void accept(Event4 event);
}
