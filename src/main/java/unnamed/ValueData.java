/*
 * The value ComposeUtils.appendValueModifier attaches to a layout node through ValueElement: any
 * object compared with equals/hashCode (the element keeps the node while the value is equal).
 */
package unnamed;

public interface ValueData {
}
