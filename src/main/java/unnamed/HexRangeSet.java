/*
 * Parses a space-separated list of hexadecimal code points and ranges into i11 values and answers
 * whether an int falls inside any of them. Both constructor branches run the same steps, as do
 * both contains branches, so kind only records the value passed in. contains scans the list in
 * order and returns on the first match.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HexRangeSet {
    public final int kind;
    public final ArrayList ranges;

    public HexRangeSet(String str, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                // Consecutive spaces yield empty parts, which the next loop drops; an input with
                // no tokens leaves ranges empty, and contains then always returns false.
                List parts = StringUtils.split(str, new char[]{' '});
                ArrayList nonEmpty = new ArrayList();
                for (Object part : parts) {
                    if (((String) part).length() > 0) {
                        nonEmpty.add(part);
                    }
                }
                ArrayList parsed = new ArrayList(ComposeScreens.sizeOrDefault(nonEmpty, 10));
                for (Object item : nonEmpty) {
                    String token = (String) item;
                    // A token is either "start-end" or a single code point.
                    List bounds = StringUtils.containsChar(token, '-') ? StringUtils.split(token, new char[]{'-'}) : ComposeScreens.listOfVarargs(new String[]{token, token});
                    String start = (String) bounds.get(0);
                    String end = (String) bounds.get(1);
                    i11 emptyRange = i11.i;
                    ComposeUtils.checkRadix(16);
                    int parseInt = Integer.parseInt(start, 16);
                    ComposeUtils.checkRadix(16);
                    // Example: 41-5A parses to 65 and 90, passed as new i11(65, 90, 1); an invalid
                    // hex digit throws NumberFormatException out of the constructor.
                    parsed.add(new i11(parseInt, Integer.parseInt(end, 16), 1));
                }
                this.ranges = parsed;
                break;
            default:
                List parts2 = StringUtils.split(str, new char[]{' '});
                ArrayList nonEmpty2 = new ArrayList();
                for (Object part : parts2) {
                    if (((String) part).length() > 0) {
                        nonEmpty2.add(part);
                    }
                }
                ArrayList parsed2 = new ArrayList(ComposeScreens.sizeOrDefault(nonEmpty2, 10));
                for (Object item : nonEmpty2) {
                    String token = (String) item;
                    List bounds = StringUtils.containsChar(token, '-') ? StringUtils.split(token, new char[]{'-'}) : ComposeScreens.listOfVarargs(new String[]{token, token});
                    String start = (String) bounds.get(0);
                    String end = (String) bounds.get(1);
                    i11 emptyRange2 = i11.i;
                    ComposeUtils.checkRadix(16);
                    int parseInt2 = Integer.parseInt(start, 16);
                    ComposeUtils.checkRadix(16);
                    parsed2.add(new i11(parseInt2, Integer.parseInt(end, 16), 1));
                }
                this.ranges = parsed2;
                break;
        }
    }

    public final boolean contains(int i) {
        ArrayList list;
        switch (this.kind) {
            case 0:
                list = this.ranges;
                if (list != null && list.isEmpty()) {
                    break;
                }
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    i11 range = (i11) it.next();
                    // Both bounds are inclusive: a value equal to range.f or range.g counts as
                    // inside.
                    if (i <= range.g && range.f <= i) {
                        return true;
                    }
                }
                break;
            default:
                list = this.ranges;
                if (list != null && list.isEmpty()) {
                    break;
                }
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    i11 range2 = (i11) it2.next();
                    if (i <= range2.g && range2.f <= i) {
                        return true;
                    }
                }
                break;
        }
        return false;
    }
}
