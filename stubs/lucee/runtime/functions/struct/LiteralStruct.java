// Stand-in for the CFML engine: a struct literal; the pages only make empty ones.
package lucee.runtime.functions.struct;

import lucee.runtime.PageContext;
import lucee.runtime.type.Collection;

public final class LiteralStruct {
    public static Collection call(PageContext pc, Object[] objArr) {
        // The entries in objArr are ignored; in Lucee they fill the struct.
        return new Collection();
    }
}
