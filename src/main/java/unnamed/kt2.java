/*
 * A failed USB bulk transfer (a SenseKey): the link dropped (bt2.a, SenseCategory) or a transfer
 * moved fewer bytes than asked (zs2). ResultUtils.createOptionalTag makes one from the phase and
 * the count bulkTransfer returned.
 */
package unnamed;

public interface kt2 extends SenseKey {
}
