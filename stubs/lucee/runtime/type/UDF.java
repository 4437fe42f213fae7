// Stand-in for the CFML engine: a function value, called with its arguments.
package lucee.runtime.type;

import lucee.runtime.PageContext;
import lucee.runtime.exp.PageException;

public interface UDF {
    Object call(PageContext pc, Object[] args) throws PageException;
}
