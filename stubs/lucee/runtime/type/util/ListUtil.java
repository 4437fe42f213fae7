// Stand-in for the CFML engine: list functions.
package lucee.runtime.type.util;

import java.util.StringTokenizer;

public final class ListUtil {
    /** Answers the index of value among the items of list, without regard to case, or -1. */
    public static int listFindForSwitch(String list, String value, String delimiter) {
        StringTokenizer items = new StringTokenizer(list, delimiter);
        for (int i = 0; items.hasMoreTokens(); i++) {
            if (items.nextToken().equalsIgnoreCase(value)) return i;
        }
        return -1;
    }
}
