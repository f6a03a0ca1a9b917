/*
 * One read from a file open for writing (kind 0, ProxyFileCallback.onRead), run under the volume
 * lock by VolumeFile.requireOpen: the file's pending bytes are written first, so the read sees
 * them; then size bytes at offset are read from the file system (the file at the entry's path in
 * the volume) into data from dataOffset. Answers FileOpOk with the count read (less at the end of
 * the file), the flush's failure, FileOpError when the file cannot be opened or FileOpFailure when
 * the read fails.
 */
package unnamed;

public final class ReadAction implements ActionCallback {
    public final VolumeFile file;
    public final long offset;
    public final int size;
    public final byte[] data;
    public final int dataOffset;

    public ReadAction(VolumeFile file, long offset, int size, byte[] data, int dataOffset) {
        this.file = file;
        this.offset = offset;
        this.size = size;
        this.data = data;
        this.dataOffset = dataOffset;
    }

    @Override
    public Object invoke() {
        VolumeFile file = this.file;
        WriteFailure failure = file.flushPending();
        if (failure != null) {
            return failure;
        }
        PropertyValue opened = file.volume.registry.getMountedVolume(file.name);
        if (!(opened instanceof NumberPropertyValue)) {
            return new FileOpError(file.path + ": " + opened);
        }
        LayoutResult handle = (LayoutResult) ((NumberPropertyValue) opened).value;
        PropertyValue read = handle.measure(this.size, this.offset);
        if (!(read instanceof NumberPropertyValue)) {
            return new FileOpFailure("read " + file.path + ": " + read);
        }
        byte[] bytes = (byte[]) ((NumberPropertyValue) read).value;
        int count = Math.min(bytes.length, this.size);
        System.arraycopy(bytes, 0, this.data, this.dataOffset, count);
        return new FileOpOk(Integer.valueOf(count));
    }
}
