// Stand-in for the CFML engine: casts between the engine's types.
package lucee.runtime.op;

import lucee.runtime.exp.PageException;
import lucee.runtime.type.Collection;

public final class Caster {
    public static String toString(Object o) throws PageException {
        // Dates throw in this stub; Lucee casts them to strings.
        if (o instanceof String || o instanceof Number || o instanceof Boolean || o instanceof Collection.Key) return o.toString();
        throw new PageException("can't cast [" + typeName(o) + "] to a string");
    }

    public static Collection toCollection(Object o) throws PageException {
        if (o instanceof Collection) return (Collection) o;
        throw new PageException("can't cast [" + typeName(o) + "] to a struct");
    }

    private static String typeName(Object o) {
        return o == null ? "null" : o.getClass().getSimpleName();
    }
}
