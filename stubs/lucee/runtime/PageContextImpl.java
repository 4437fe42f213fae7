// Stand-in for the CFML engine: the page context with its tag and parameter handling.
package lucee.runtime;

import lucee.runtime.engine.CFMLEngineImpl;
import lucee.runtime.exp.PageException;

public class PageContextImpl extends PageContext {
    public PageContextImpl(CFMLEngineImpl engine) {
        super(engine);
    }

    /** Makes the tag of the class named, for this page context. */
    public Object use(String tagClassName, String fullname, int attrType, String sourcePath) throws ReflectiveOperationException {
        return Class.forName(tagClassName).getConstructor(PageContext.class).newInstance(this);
    }

    public void reuse(Object tag) {
    }

    /** Sets the default value of a cfparam when the variable was missing. */
    public void subparam(String type, String name, Object value, double min, double max, String strPattern, int maxLength, boolean isNew) throws PageException {
        // Unlike Lucee, type, range, pattern and length go unchecked.
        if (isNew) scope(name).set(keyOf(name), value);
    }
}
