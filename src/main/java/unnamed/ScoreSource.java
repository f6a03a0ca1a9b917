/*
 * A score an item carries, with a second score (metrics) measured for it; score() reads the current
 * value, which may change between reads.
 */
package unnamed;

public class ScoreSource {
    public volatile float value;
    public final ScoreSource metrics;

    public ScoreSource(float value, ScoreSource metrics) {
        this.value = value;
        this.metrics = metrics;
    }

    public float score() {
        return this.value;
    }
}
