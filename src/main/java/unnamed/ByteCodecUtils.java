/*
 * The same class as NumberUtils under the name other files use: the window insets controller base
 * (setVisible/setInteractive for the status and navigation bar appearance) with NumberUtils' static
 * helpers inherited (findMetadataBox, getPoolingContainerListenerHolder, updateChangedFlags and its
 * other names ...).
 */
package unnamed;

public abstract class ByteCodecUtils extends NumberUtils {
}
