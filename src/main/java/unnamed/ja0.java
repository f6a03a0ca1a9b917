/*
 * The drive card status enum (VolumeStatus) under its letter name: its constants, so a card's
 * status (v70.c) compares against ja0.X; VolumeStatus implements it.
 */
package unnamed;

public interface ja0 {
    VolumeStatus WaitingForPermission = VolumeStatus.WaitingForPermission;
    VolumeStatus PermissionRefused = VolumeStatus.PermissionRefused;
    VolumeStatus Opening = VolumeStatus.Opening;
    VolumeStatus Ready = VolumeStatus.Ready;
    VolumeStatus NoSupportedVolume = VolumeStatus.NoSupportedVolume;
    VolumeStatus Locked = VolumeStatus.Locked;
    VolumeStatus OpenFailed = VolumeStatus.OpenFailed;
    VolumeStatus Converting = VolumeStatus.Converting;
    VolumeStatus Finishing = VolumeStatus.Finishing;
    VolumeStatus Released = VolumeStatus.Released;
    VolumeStatus Ejected = VolumeStatus.Ejected;
    VolumeStatus EjectedUnfinished = VolumeStatus.EjectedUnfinished;

    int ordinal();
}
