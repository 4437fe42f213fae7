// Stand-in for the CFML engine: the trim function.
package lucee.runtime.functions.string;

import lucee.runtime.PageContext;

public final class Trim {
    public static String call(PageContext pc, String str) {
        return str.trim();
    }
}
