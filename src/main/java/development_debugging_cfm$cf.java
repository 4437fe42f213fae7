/*
 * Redirects the request to the debugging templates admin action and writes no content of its own.
 * The target is request.self with "?action=debugging.templates" appended. The cflocation tag is
 * taken from the pool and returned by reuse even if it throws.
 */
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.op.Caster;
import lucee.runtime.tag.Location;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class development_debugging_cfm$cf extends PageImpl {
    private final ImportDefintion[] imports;
    private Collection.Key[] keys;
    private CIPage[] subs;

    public development_debugging_cfm$cf(PageSource ps) {
        initKeys();
        this.imports = new ImportDefintion[0];
        this.udfs = new UDFProperties[0];
        super.setPageSource(ps);
    }

    @Override
    public long getVersion() {
        return 8936137807491796448L;
    }

    @Override
    public ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }

    @Override
    public long getSourceLastModified() {
        return 1690842092044L;
    }

    @Override
    public long getSourceLength() {
        return 74L;
    }

    @Override
    public long getCompileTime() {
        return 1692099433500L;
    }

    @Override
    public int getHash() {
        return -701296980;
    }

    @Override
    public Object call(PageContext pc) throws Throwable {

        Location cflocation1 = (Location) ((PageContextImpl) pc).use("lucee.runtime.tag.Location", "cflocation", 0, "C:\\work\\Lucee-ghsa-vwjx-mmwm-pwrf\\core\\src\\main\\cfml\\context\\admin\\development.debugging.cfm:1");
        try {
            // keys[0] is SELF; for example, a request.self of "index.cfm" gives the target
            // "index.cfm?action=debugging.templates". setAddtoken(false) keeps session tokens off
            // that URL.
            cflocation1.setUrl(Caster.toString(pc.requestScope().get(this.keys[0])).concat("?action=debugging.templates"));
            cflocation1.setAddtoken(false);
            cflocation1.doStartTag();
            // A doEndTag result of 5 aborts the rest of the page, so nothing after the tag runs.
            if (cflocation1.doEndTag() == 5) {
                throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
        } finally {
            ((PageContextImpl) pc).reuse(cflocation1);
        }pc.write("");

        return null;
    }

    /**
     * The page defines no functions, so udfCall returns null and udfDefaultValue returns the given
     * default unchanged.
     */
    @Override
    public Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
        return null;
    }

    @Override
    public void threadCall(PageContext pc, int threadIndex) throws Throwable {
    }

    @Override
    public Object udfDefaultValue(PageContext pc, int udfIndex, int arrIndex, Object defaultValue) throws PageException {
        return defaultValue;
    }

    /**
     * SELF is the only key, and call reads it as keys[0].
     */
    private final void initKeys() {
        this.keys = new Collection.Key[] { KeyImpl.intern("SELF") };
    }
}
