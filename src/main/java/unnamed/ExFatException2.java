/*
 * An exFAT structure that breaks the format's rules, or a change the exFAT editor refuses: the
 * message says what. Device errors are ExFatException.
 */
package unnamed;

import java.io.IOException;

public class ExFatException2 extends IOException {
    public ExFatException2(String message) {
        super(message);
    }
}
