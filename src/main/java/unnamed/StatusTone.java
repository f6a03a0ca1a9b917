/*
 * ChipTone under the name ComposeUtils uses: its constants are ChipTone's.
 */
package unnamed;

public interface StatusTone {
    ChipTone Ready = ChipTone.Ready;
    ChipTone Info = ChipTone.Info;
    ChipTone Warn = ChipTone.Warn;
    ChipTone Danger = ChipTone.Danger;
    ChipTone Neutral = ChipTone.Neutral;
}
