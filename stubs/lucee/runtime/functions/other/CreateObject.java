// Stand-in for the CFML engine: createObject of a component configured in the engine's config.
package lucee.runtime.functions.other;

import lucee.runtime.PageContext;
import lucee.runtime.exp.PageException;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;

public final class CreateObject {
    /** Makes the component at path (package.name), whose getId() answers its configured id. */
    public static Object call(PageContext pc, String type, String path) throws PageException {
        int dot = path.lastIndexOf('.');
        // Only component is made here; Lucee's createObject also makes java and webservice
        // objects.
        if (!"component".equalsIgnoreCase(type) || dot < 0) throw new PageException("can't create [" + type + "] [" + path + "]");
        Object id = pc.engine.components(path.substring(0, dot)).get(KeyImpl.intern(path.substring(dot + 1)));
        Collection component = new Collection();
        component.set(KeyImpl.intern("getId"), (UDF) (p, args) -> id);
        return component;
    }
}
