/*
 * Holds sixteen long values as an immutable value object and copies twelve of them into second,
 * named fields at construction. Equality and hashing look only at the sixteen stat fields, which
 * is enough because the named fields are always copies of them. Each comparison goes through gt.c
 * rather than ==, and the hash folds the values with multiplier 31 through Formatter2.c.
 */
package unnamed;

public final class StatsSnapshot {

    public final long statA;
    public final long statB;
    public final long statC;
    public final long statD;
    public final long statE;
    public final long statF;
    public final long statG;
    public final long statH;
    public final long statI;
    public final long statJ;
    public final long statK;
    public final long statL;
    public final long statM;
    public final long statN;
    public final long statO;
    public final long statP;
    /** The same colours under Material's SwitchColors names (stats in SwitchColors' order). */
    public final long checkedThumbColor;
    public final long checkedTrackColor;
    public final long checkedBorderColor;
    public final long uncheckedThumbColor;
    public final long uncheckedTrackColor;
    public final long uncheckedBorderColor;
    public final long disabledCheckedThumbColor;
    public final long disabledCheckedTrackColor;
    public final long disabledCheckedBorderColor;
    public final long disabledUncheckedThumbColor;
    public final long disabledUncheckedTrackColor;
    public final long disabledUncheckedBorderColor;

    /**
     * The constructor takes only the sixteen stats; the twelve named fields cannot be set on their
     * own.
     */
    public StatsSnapshot(
        long statA,
        long statB,
        long statC,
        long statD,
        long statE,
        long statF,
        long statG,
        long statH,
        long statI,
        long statJ,
        long statK,
        long statL,
        long statM,
        long statN,
        long statO,
        long statP
    ) {
        this.statA = statA;
        this.statB = statB;
        this.statC = statC;
        this.statD = statD;
        this.statE = statE;
        this.statF = statF;
        this.statG = statG;
        this.statH = statH;
        this.statI = statI;
        this.statJ = statJ;
        this.statK = statK;
        this.statL = statL;
        this.statM = statM;
        this.statN = statN;
        this.statO = statO;
        this.statP = statP;
        // The named fields take the stats in runs of three, skipping every fourth: A, B, C, then
        // E, F, G, then I, J, K, then M, N, O. statD, statH, statL and statP have no named copy.
        this.checkedThumbColor = statA;
        this.checkedTrackColor = statB;
        this.checkedBorderColor = statC;
        this.uncheckedThumbColor = statE;
        this.uncheckedTrackColor = statF;
        this.uncheckedBorderColor = statG;
        this.disabledCheckedThumbColor = statI;
        this.disabledCheckedTrackColor = statJ;
        this.disabledCheckedBorderColor = statK;
        this.disabledUncheckedThumbColor = statM;
        this.disabledUncheckedTrackColor = statN;
        this.disabledUncheckedBorderColor = statO;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof StatsSnapshot)) return false;
        StatsSnapshot that = (StatsSnapshot) o;
        // A mismatch in any of the sixteen stats makes the objects unequal, including the four
        // stats without a named copy.
        if (!gt.c(statA, that.statA)) return false;
        if (!gt.c(statB, that.statB)) return false;
        if (!gt.c(statC, that.statC)) return false;
        if (!gt.c(statD, that.statD)) return false;
        if (!gt.c(statE, that.statE)) return false;
        if (!gt.c(statF, that.statF)) return false;
        if (!gt.c(statG, that.statG)) return false;
        if (!gt.c(statH, that.statH)) return false;
        if (!gt.c(statI, that.statI)) return false;
        if (!gt.c(statJ, that.statJ)) return false;
        if (!gt.c(statK, that.statK)) return false;
        if (!gt.c(statL, that.statL)) return false;
        if (!gt.c(statM, that.statM)) return false;
        if (!gt.c(statN, that.statN)) return false;
        if (!gt.c(statO, that.statO)) return false;
        if (!gt.c(statP, that.statP)) return false;
        return true;
    }

    public int hashCode() {
        int h = gt.h;
        // Starts from statA's Long hash times 31 and passes statB through statO in order to
        // Formatter2.c with 31. It then adds statP's Long hash last with no further multiply.
        int result = Formatter2.c(Formatter2.c(Formatter2.c(Formatter2.c(Formatter2.c(Formatter2.c(Formatter2.c(Formatter2.c(Formatter2.c(Formatter2.c(Formatter2.c(Formatter2.c(Formatter2.c(Formatter2.c(Long.hashCode(statA)
                * 31, 31, statB), 31, statC), 31, statD), 31, statE), 31, statF), 31, statG), 31, statH), 31, statI), 31, statJ), 31, statK), 31, statL),
                31, statM), 31, statN), 31, statO);
        return Long.hashCode(statP) + result;
    }
}
