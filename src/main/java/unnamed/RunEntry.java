/*
 * Pairs a start VCN with a DataRun; only run can be replaced.
 */
package unnamed;

public final class RunEntry {
    public final long startVcn;
    public DataRun run;

    public RunEntry(long startVcn, DataRun run) {
        this.startVcn = startVcn;
        this.run = run;
    }
}
