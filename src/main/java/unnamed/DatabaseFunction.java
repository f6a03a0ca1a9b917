/*
 * A step run against the event store's SQLiteDatabase (or a Cursor it read): apply gives its
 * result.
 */
package unnamed;

public interface DatabaseFunction {
    Object apply(Object database);
}
