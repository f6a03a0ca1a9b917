/*
 * The review prompt's throttle counters as kept in SharedPreferences: the current streak of clean
 * operations, all successes, how often the prompt was shown, the success count at the last ask
 * and when that was (epoch ms). updated is the Kotlin data-class copy: each set bit of mask keeps
 * that field (1 cleanStreak, 2 successes, 4 asks, 8 successesAtLastAsk, 16 lastAskAt).
 */
package unnamed;

public final class ReviewState {
    public final int cleanStreak;
    public final int successes;
    public final int asks;
    public final int successesAtLastAsk;
    public final long lastAskAt;

    public ReviewState(int cleanStreak, int successes, int asks, int successesAtLastAsk, long lastAskAt) {
        this.cleanStreak = cleanStreak;
        this.successes = successes;
        this.asks = asks;
        this.successesAtLastAsk = successesAtLastAsk;
        this.lastAskAt = lastAskAt;
    }

    public static ReviewState updated(ReviewState state, int cleanStreak, int successes, int asks, int successesAtLastAsk, long lastAskAt, int mask) {
        return new ReviewState(
                (mask & 1) != 0 ? state.cleanStreak : cleanStreak,
                (mask & 2) != 0 ? state.successes : successes,
                (mask & 4) != 0 ? state.asks : asks,
                (mask & 8) != 0 ? state.successesAtLastAsk : successesAtLastAsk,
                (mask & 16) != 0 ? state.lastAskAt : lastAskAt);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReviewState)) return false;
        ReviewState o = (ReviewState) other;
        return cleanStreak == o.cleanStreak && successes == o.successes && asks == o.asks
                && successesAtLastAsk == o.successesAtLastAsk && lastAskAt == o.lastAskAt;
    }

    @Override
    public int hashCode() {
        return (((cleanStreak * 31 + successes) * 31 + asks) * 31 + successesAtLastAsk) * 31 + Long.hashCode(lastAskAt);
    }

    @Override
    public String toString() {
        return "ReviewState(cleanStreak=" + cleanStreak + ", successes=" + successes + ", asks=" + asks
                + ", successesAtLastAsk=" + successesAtLastAsk + ", lastAskAt=" + lastAskAt + ")";
    }
}
