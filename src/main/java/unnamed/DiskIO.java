/*
 * A bound reference to a FatVolume sector accessor, as FatTable calls it through DiskIo
 * (invoke(sector, count or data, context)): index 3 is readSectors (sector, sector count, context)
 * and gives the bytes; index 4 is writeSectors (sector, data, context) and gives Unit.
 */
package unnamed;

public final class DiskIO extends BoundCallable implements DiskIo {
    public final int index;

    public DiskIO(int arity, Object target, Class type, String name, String signature, int flags, int flags2, int index) {
        super(arity, target, type, name, signature, flags, flags2);
        this.index = index;
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        FatVolume volume = (FatVolume) this.target;
        switch (this.index) {
            case 3:
                return volume.readSectors(((Number) second).intValue(), ((Number) first).longValue(), (String) third);
            case 4:
                volume.writeSectors(((Number) first).longValue(), (String) third, (byte[]) second);
                return Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("reference " + this.name + " is not a sector accessor");
        }
    }
}
