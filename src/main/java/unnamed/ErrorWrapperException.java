/*
 * A checked exception that carries a CommandError to the code that catches it.
 */
package unnamed;

public final class ErrorWrapperException extends Exception {
        public final CommandError error;
        public ErrorWrapperException(CommandError error) {
            this.error = error;
        }
    }
