/*
 * Holds two deferred actions, chosen by the constructor used. Kind 0 turns typed text into a
 * credential and hands it to a callback. Kind 1 builds a block write command for a chunk of
 * sectors and sends it, with the data, over the USB transport.
 */
package unnamed;

public final class BlockWriter implements ActionCallback {
	public final int kind;
	public final boolean flag;
	public final Object owner;
	public final Object source;
	public final Object payload;

	public BlockWriter(boolean flag, Transform callback, MutableState nameState, MutableState enabledState) {
		kind = 0;
		this.flag = flag;
		owner = callback;
		source = nameState;
		payload = enabledState;
	}
		public BlockWriter(UsbBlockDevice device, SectorChunk chunk, boolean flag, byte[] data) {
		kind = 1;
		source = chunk;
		owner = device;
		this.payload = data;
		this.flag = flag;
	}

	@Override
	public final Object call() {
		Object result;

		switch (kind) {
			// Kind 1 is handled by the default branch.
			default: {
				UsbBlockDevice usb = (UsbBlockDevice) owner;
				SectorChunk chunk = (SectorChunk) source;
				byte[] data = (byte[]) payload;
				UsbBulkTransport transport = usb.transport;
				long lba = chunk.startSector;
				int count = chunk.sectorCount;
				int fuaFlag = 8;
				byte[] cmd;
				// A range that fails isValidBlockRange gets an opcode 138 command from buildCdb;
				// otherwise a 10-byte command is packed by hand.
				boolean valid = EqualityPolicy.isValidBlockRange(count, lba);
				if (!valid) {
					int opcode = 138;
					int flags = 0;
					// flag puts the value 8 in the flags byte.
					if (flag) {
						flags = fuaFlag;
					}
					cmd = EqualityPolicy.buildCdb(opcode, flags, count, lba);
				} else {
					EqualityPolicy.checkCdb10Range(count, lba);
					int flags = 0;
					if (flag) {
						flags = fuaFlag;
					}
					byte blank = 0;
					byte flagByte = (byte) flags;
					// Start sector goes big-endian into bytes 2–5 and count into bytes 7–8; e.g.
					// lba 0x12345 with count 16 gives bytes 0, 1, 0x23, 0x45 and then 0, 16.
					byte b1 = (byte) ((lba >> 24) & 255);
					byte b2 = (byte) ((lba >> 16) & 255);
					byte b3 = (byte) ((lba >> 8) & 255);
					byte b4 = (byte) (lba & 255);
					byte countHigh = (byte) ((count >> 8) & 255);
					byte countLow = (byte) (count & 255);
					cmd = new byte[]{42, flagByte, b1, b2, b3, b4, blank, countHigh, countLow, blank};
				}
				result = UsbBulkTransport.executeDataOut(transport, cmd, data);
				return result;
			}

			case 0: {
				boolean forceReset = flag;
				Transform callback = (Transform) owner;
				MutableState valueState = (MutableState) source;
				MutableState enabledState = (MutableState) payload;
				String name = (String) valueState.getValue();
				int len = name.length();
				// Does nothing when the text is empty or flag is true; otherwise enabledState
				// chooses RecoveryKeyCredential or PassphraseCredential, built from the current
				// text.
				if (len > 0 && !forceReset) {
					boolean enabled = (boolean) enabledState.getValue();
					Object inner;
					if (enabled) {
						inner = new RecoveryKeyCredential((String) valueState.getValue());
					} else {
						inner = new PassphraseCredential((String) valueState.getValue());
					}
					callback.invoke(inner);
				}
				result = Unit.INSTANCE;
				return result;
			}
		}
	}
}
