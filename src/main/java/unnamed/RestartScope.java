/*
 * Restart scope as the UI files name it: the composer returns it from endRestartGroup and the
 * caller stores the block that calls the composable again under updateBlock, block or
 * restartBlock. One chain: k32 <- RestartScope <- RecomposeScope.
 */
package unnamed;

public abstract class RestartScope extends k32 {
    public Object updateBlock;
    public Object block;
    public Object restartBlock;
    public Object updater;
}
