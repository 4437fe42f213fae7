// Stand-in for the CFML engine: a reference to a variable of the variables scope.
package lucee.runtime.type.ref;

import lucee.runtime.PageContext;
import lucee.runtime.type.Collection;

public final class VariableReference {
    private final Collection.Key key;

    public VariableReference(Collection.Key key) {
        this.key = key;
    }

    public Object set(PageContext pc, Object value) {
        return pc.us().set(key, value);
    }
}
