/*
 * Defines an icon as a list of two vector path strings, tagged 0 in an ItemList, and pairs it with
 * the Primary color role. Both fields are set once, when the class is first loaded. The path
 * strings are stored as they are, and all drawing is done by the code that reads the icon.
 */
package unnamed;

import java.util.List;

public abstract class IconPaths {
    public static final ItemList icon;
    public static final ColorRole colorRole;

    static {
        List paths = CollectionUtils.listOfVarargs(new String[]{"M543.9 555V340H603.9L675.6 461.1V340H735V555H675L603.3 439.9V555Z M819.5 555V387.5H756.8V340H941.8V387.5H879.1V555Z", "M553.5 810V595H710.6V642.5H578.9L612.8 607.4V705.8L578.9 681.3H705.2V728.5H578.9L612.8 704V810Z M831.8 814.8Q802.1 814.8 781.2 805.5Q760.3 796.1 748.8 778.8Q737.3 761.5 735.8 737.9L794.8 735.2Q796.3 745.8 800.9 753.2Q805.4 760.6 813.1 764.4Q820.8 768.2 832.4 768.2Q841.4 768.2 847.8 766.2Q854.2 764.3 857.5 760Q860.8 755.8 860.8 749.4Q860.8 743.7 857.9 739.3Q855.1 734.9 846.7 731.4Q838.4 727.9 822.1 724.6Q792.7 718.5 774.5 710.5Q756.3 702.5 748 689.8Q739.7 677.1 739.7 657.4Q739.7 637.4 750 622.3Q760.3 607.1 779.7 598.6Q799 590.2 826.3 590.2Q855.1 590.2 874.4 599.8Q893.8 609.5 904.6 626.5Q915.3 643.5 917.4 665.9L859 668.3Q858.4 658.3 854.2 651.3Q849.9 644.4 842.8 640.6Q835.7 636.8 825.7 636.8Q813 636.8 806 641.9Q799 647.1 799 655.6Q799 662.2 802.5 666.8Q806 671.3 814 674.3Q822.1 677.4 836 679.8Q867.8 685.2 886.3 694.6Q904.7 704 912.5 717Q920.2 730.1 920.2 747Q920.2 767.9 909.7 783.2Q899.3 798.5 879.4 806.7Q859.6 814.8 831.8 814.8Z"});
        icon = new ItemList(0, paths);
        colorRole = ColorRole.Primary;
    }
}
