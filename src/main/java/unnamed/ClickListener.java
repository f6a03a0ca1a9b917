/*
 * The click listener a SpanNodeRef element carries to its node (compared with equals).
 */
package unnamed;

public interface ClickListener {
}
