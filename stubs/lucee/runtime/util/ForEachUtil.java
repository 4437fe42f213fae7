// Stand-in for the CFML engine: the for-in loop over a collection's keys.
package lucee.runtime.util;

import java.util.Iterator;

import lucee.runtime.exp.PageException;
import lucee.runtime.op.Caster;

public final class ForEachUtil {
    public static Iterator<String> loopCollection(Object o) throws PageException {
        return Caster.toCollection(o).keyNames().iterator();
    }

    public static void reset(Iterator<?> it) {
    }
}
