// Stand-in for the CFML engine: the state of one request: its scopes, its output and the pages it can include.
package lucee.runtime;

import java.util.HashMap;
import java.util.Map;

import lucee.runtime.engine.CFMLEngineImpl;
import lucee.runtime.exp.PageException;
import lucee.runtime.op.Caster;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;

public class PageContext {
    public final CFMLEngineImpl engine;
    public final Map<String, PageImpl> pages = new HashMap<>();
    public final StringBuilder out = new StringBuilder();
    /** The target of a redirect, once the cflocation tag has run. */
    public String location;
    private final Collection variables = new Collection(), request = new Collection(), session = new Collection(),
            url = new Collection(), form = new Collection();

    public PageContext(CFMLEngineImpl engine) {
        this.engine = engine;
    }

    public Collection us() {
        return variables;
    }

    public Collection requestScope() {
        return request;
    }

    public Collection sessionScope() {
        return session;
    }

    public Collection urlScope() {
        return url;
    }

    public Collection formScope() {
        return form;
    }

    /** The url or form scope that a name such as url.x starts with. */
    public Collection scope(String name) throws PageException {
        switch (name.substring(0, name.indexOf('.') + 1).toLowerCase()) {
            case "url.": return url;
            case "form.": return form;
            default: throw new PageException("no scope in [" + name + "]");
        }
    }

    /** The key that follows the scope in a name such as url.x. */
    public static Collection.Key keyOf(String name) {
        return KeyImpl.intern(name.substring(name.indexOf('.') + 1));
    }

    public void write(String str) {
        out.append(str);
    }

    public void outputStart() {
    }

    public void outputEnd() {
    }

    public Object get(Object coll, Collection.Key key) throws PageException {
        return Caster.toCollection(coll).get(key);
    }

    public Collection getCollection(Object coll, Collection.Key key) throws PageException {
        return Caster.toCollection(coll).getCollection(key);
    }

    public Object set(Object coll, Collection.Key key, Object value) throws PageException {
        return Caster.toCollection(coll).set(key, value);
    }

    /** Answers the struct under key, creating it when it is missing. */
    public Object touch(Object coll, Collection.Key key) throws PageException {
        Object value = Caster.toCollection(coll).get(key, null);
        return value != null ? value : set(coll, key, new Collection());
    }

    public Object getFunction(Object coll, Collection.Key key, Object[] args) throws PageException {
        Object function = get(coll, key);
        if (!(function instanceof UDF)) throw new PageException("[" + key + "] is not a function");
        return ((UDF) function).call(this, args);
    }

    /**
     * runOnce is ignored here, unlike Lucee, where true includes a template at most once per
     * request.
     */
    public void doInclude(String template, boolean runOnce) throws Throwable {
        PageImpl page = pages.get(template);
        if (page == null) throw new PageException("template [" + template + "] not found");
        page.call(this);
    }
}
