/*
 * One item of a result list: a value with its type (ValueWrapper).
 */
package unnamed;

public interface ResultItem {
}
