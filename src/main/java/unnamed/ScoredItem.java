/*
 * An item of ItemContainer's scored list: MaxScoreProvider compares provider.score() (kind 0) or
 * provider.metrics.score() (other kinds) across the items.
 */
package unnamed;

public final class ScoredItem {
    public final ScoreSource provider;

    public ScoredItem(ScoreSource provider) {
        this.provider = provider;
    }
}
