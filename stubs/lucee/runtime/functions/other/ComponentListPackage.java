// Stand-in for the CFML engine: lists the names of the components configured in a package.
package lucee.runtime.functions.other;

import java.util.List;

import lucee.runtime.PageContext;
import lucee.runtime.exp.PageException;

public final class ComponentListPackage {
    public static List<String> call(PageContext pc, String packageName) throws PageException {
        return pc.engine.components(packageName).keyNames();
    }
}
