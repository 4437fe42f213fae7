// Stand-in for the CFML engine: the structNew function; every struct here keeps its order.
package lucee.runtime.functions.struct;

import lucee.runtime.PageContext;
import lucee.runtime.type.Collection;

public final class StructNew {
    public static Collection call(PageContext pc, String type) {
        // The type is ignored; Lucee's normal struct does not keep order.
        return new Collection();
    }
}
