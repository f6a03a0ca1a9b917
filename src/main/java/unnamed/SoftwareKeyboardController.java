/*
 * Compose's SoftwareKeyboardController: a hides the software keyboard, b
 * shows it.
 */
package unnamed;

public interface SoftwareKeyboardController {
    void a();

    void b();
}
