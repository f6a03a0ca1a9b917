/*
 * Compose's SoftwareKeyboardController under its letter name: a hides the software keyboard, b
 * shows it.
 */
package unnamed;

public interface mf2 {
    void a();

    void b();
}
