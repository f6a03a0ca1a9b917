package unnamed;

public abstract class ColorPalette {
    public static final r00 PRIMARY;
    /** Icons the buttons take from here (placeholder images, see ln): the action button's default, back, confirm. */
    public static final ky0 defaultIcon = ln.circle("AutoMirrored.Filled.ArrowForward");
    public static final ky0 backIcon = ln.circle("AutoMirrored.Filled.ArrowBack");
    public static final ky0 accent = ln.v;
    /** Icons of the drive cards, settings rows and check screens (placeholders as in ln). */
    public static final ky0 iconPrimary = ln.square("Filled.Usb");
    public static final ky0 unlockIcon = ln.o;
    public static final ky0 displayIcon = ln.square("Outlined.TextFields");
    public static final ky0 themeIcon = ln.circle("Outlined.DarkMode");
    public static final ky0 languageIcon = ln.circle("Outlined.Language");
    public static final ky0 vibrateIcon = ln.square("Outlined.Vibration");
    public static final ky0 CopyIcon = ln.square("Outlined.ContentCopy");
    public static final ky0 DriveIcon = ln.square("Outlined.Storage");
    public static final ky0 CheckIcon = ln.v;
    public static final ky0 ErrorIcon = ln.k;
    public static final ky0 PendingIcon = ln.circle("Outlined.Schedule");
    public static final ky0 CloseIcon = ln.circle("Filled.Close");
    /** The drive card's button icons under their letter names: open in Files, upgrade offer, write on, eject. */
    public static final ky0 d = ln.square("Outlined.FolderOpen");
    public static final ky0 e = ln.circle("Outlined.WorkspacePremium");
    public static final ky0 f = ln.square("Outlined.Edit");
    public static final ky0 g = ln.square("Outlined.Eject");
    /** The About rows' icons (placeholders as in ln): notices, mail, share, links. */
    public static final ky0 noticesIcon = ln.square("Outlined.Description");
    public static final ky0 mailIcon = ln.square("Outlined.Email");
    public static final ky0 shareIcon = ln.circle("Outlined.Share");
    public static final ky0 linkIcon = ln.circle("Outlined.Link");
    /** The sibling-app chip's icon (get the recovery app; placeholder as in ln). */
    public static final ky0 DEFAULT = ln.square("Outlined.GetApp");

    static {
        new r00(0.2f, 0.0f, 0.0f, 1.0f);
        PRIMARY = new r00(0.3f, 0.0f, 0.8f, 0.15f);
        new r00(0.05f, 0.7f, 0.1f, 1.0f);
        new r00(0.4f, 0.0f, 0.2f, 1.0f);
        new r00(0.4f, 0.0f, 1.0f, 1.0f);
        new r00(0.0f, 0.0f, 0.2f, 1.0f);
        new r00(0.0f, 0.0f, 1.0f, 1.0f);
        new r00(0.2f, 0.0f, 0.0f, 1.0f);
        new r00(0.3f, 0.0f, 1.0f, 1.0f);
        new r00(0.0f, 0.0f, 0.0f, 1.0f);
    }
}
