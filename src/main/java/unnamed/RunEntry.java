/*
 * Pairs a start VCN with a DataRun; only run can be replaced.
 */
package unnamed;

public final class RunEntry {
    public final long startVcn;
    public Segment run;

    public RunEntry(long startVcn, Segment run) {
        this.startVcn = startVcn;
        this.run = run;
    }
}
