/*
 * Marks the password visual transformation: a field shown through it offers no cut or copy.
 */
package unnamed;

public interface PasswordMask {
}
