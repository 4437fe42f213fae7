// Stand-in for the CFML engine: reads and refers to variables by name.
package lucee.runtime.interpreter;

import lucee.runtime.PageContext;
import lucee.runtime.exp.PageException;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.ref.VariableReference;

public final class VariableInterpreter {
    public static VariableReference getVariableReference(PageContext pc, String name) {
        // A dotted name becomes one key here, unlike in Lucee.
        return new VariableReference(KeyImpl.intern(name));
    }

    /** Reads a variable such as url.x or form.x, or answers defaultValue when it is absent. */
    public static Object getVariableEL(PageContext pc, String name, Object defaultValue) throws PageException {
        return pc.scope(name).get(PageContext.keyOf(name), defaultValue);
    }
}
