/*
 * A function of five arguments (Kotlin's Function5), as ProcessTextAction implements it.
 */
package unnamed;

public interface FiveArgFunction {
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth);
}
