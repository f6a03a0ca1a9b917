/*
 * Result of one volume operation (a lookup, a write, a file-system step): each caller family has
 * its own success and failure variants that implement this. CANCELLED is the shared marker for a
 * run stopped by the user before it finished.
 */
package unnamed;

public interface Outcome {
    Outcome CANCELLED = new Outcome() {
        @Override
        public String toString() {
            return "Cancelled";
        }
    };
}
