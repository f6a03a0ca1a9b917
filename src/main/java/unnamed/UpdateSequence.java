/*
 * The update sequence (fixup) check under the name the $I30 reader uses: applyFixups undoes the
 * fixups of a block read from disk and says whether every sector end matched.
 */
package unnamed;

public final class UpdateSequence {
    private UpdateSequence() {
    }

    public static boolean applyFixups(byte[] block) {
        return NtfsRecords.removeFixups(block);
    }
}
