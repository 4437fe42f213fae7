// Stand-in for the CFML engine: the value that stands for null.
package lucee.runtime.config;

import lucee.runtime.PageContext;

public final class NullSupportHelper {
    private static final Object NULL = new Object();

    public static Object NULL(PageContext pc) {
        return NULL;
    }
}
