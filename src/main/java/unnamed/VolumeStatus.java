/*
 * What a drive card says about its volume: waiting for USB permission, permission refused,
 * opening, ready, no supported volume, a locked (BitLocker) volume, opening failed, converting,
 * finishing, released, ejected, ejected before a conversion finished. ComposeLambda's volume card
 * list picks one per drive event; FinishWindowsState keeps it as the card's status.
 */
package unnamed;

public enum VolumeStatus implements ja0 {
    WaitingForPermission,
    PermissionRefused,
    Opening,
    Ready,
    NoSupportedVolume,
    Locked,
    OpenFailed,
    Converting,
    Finishing,
    Released,
    Ejected,
    EjectedUnfinished
}
