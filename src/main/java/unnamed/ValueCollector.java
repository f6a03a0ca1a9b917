/*
 * The producer scope of a channel flow under the name its collectors use: a HandlerScope.
 */
package unnamed;

public interface ValueCollector extends HandlerScope {
}
