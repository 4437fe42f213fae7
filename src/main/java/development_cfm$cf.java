/*
 * Dumps diagnostic data for one entry of admin.contextes. It copies that collection into
 * contextes, binds its first element as key, prints the key, and then dumps the engine
 * specification version, the servlet context, the config and the entry itself. All writing happens
 * between outputStart and outputEnd, and each dump uses a pooled cfdump tag backed by Dump.cfc.
 */
import java.util.Iterator;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.tag.CFTagCore;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.ForEachUtil;

public final class development_cfm$cf extends PageImpl {
    private final ImportDefintion[] imports;
    private Collection.Key[] keys;
    private CIPage[] subs;

    /**
     * keys must be filled before call runs, because every keys[i] in call indexes that array.
     */
    public development_cfm$cf(PageSource ps) {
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
        return 1690842092043L;
    }

    @Override
    public long getSourceLength() {
        return 1124L;
    }

    @Override
    public long getCompileTime() {
        return 1692099433493L;
    }

    @Override
    public int getHash() {
        return 891471261;
    }

    @Override
    public Object call(PageContext pc) throws Throwable {
        pc.write("\r\n\r\n");

        // contextes (keys[0]) is read from the admin collection (keys[1]) and stored in the page
        // variables for the rest of call.
        pc.us().set(this.keys[0], pc.get(pc.us().getCollection(this.keys[1]), this.keys[0]));pc.write("\r\n\r\n");

        // outputStart is paired with outputEnd in the finally block, so output mode is closed even
        // when a dump throws or aborts.
        pc.outputStart();
        try {
            pc.write("\r\n");

            // Because this is an if rather than a loop, only the first element yielded is handled.
            // An empty contextes writes nothing but the surrounding line breaks.
            VariableReference key = VariableInterpreter.getVariableReference(pc, "key"); Iterator it$1 = ForEachUtil.loopCollection(pc.us().get(this.keys[0]));
            if (it$1.hasNext()) {
                key.set(pc, it$1.next());pc.write("\r\n\t");

                // con is contextes[key], with the key string interned so it can be used as a
                // Collection key.
                pc.us().set(this.keys[2], pc.get(pc.us().getCollection(this.keys[0]), KeyImpl.intern(Caster.toString(pc.us().get(KeyConstants._KEY)))));pc.write("\r\n\t");

                // _config is the config member of that same entry, so con and _config both depend
                // on the key bound above.
                pc.us().set(this.keys[3], pc.get(pc.getCollection(pc.us().getCollection(this.keys[0]), KeyImpl.intern(Caster.toString(pc.us().get(KeyConstants._KEY)))), KeyConstants._CONFIG));pc.write("\r\n\tkey:");

                // The key is printed before the dumps, as "key:" followed by its value and a <br>.
                pc.write(Caster.toString(pc.us().get(KeyConstants._KEY)));pc.write("<br>\r\n\t");

                // cfdump runs as a CFTagCore tag: hasBody(false) and the set__ calls point it at
                // Dump.cfc under /mapping-tag as a non-web tag. The instance goes back to the pool
                // through reuse in finally.
                CFTagCore cftag0 = (CFTagCore)((PageContextImpl)pc).use("lucee.runtime.tag.CFTagCore", "cfdump", 4, "C:\\work\\Lucee-ghsa-vwjx-mmwm-pwrf\\core\\src\\main\\cfml\\context\\admin\\development.cfm:31");
                try {
                    cftag0.hasBody(false);
                    cftag0.set__filename("Dump.cfc");
                    cftag0.set__name("Dump");
                    cftag0.set__isweb(false);
                    cftag0.set__mapping("/mapping-tag");
                    // Dumps the specificationVersion member of con.engineInfo.
                    cftag0.setDynamicAttribute(null, KeyConstants._var, pc.get(pc.getCollection(pc.us().getCollection(this.keys[2]), this.keys[4]), this.keys[5]));
                    cftag0.doStartTag();
                    if (cftag0.doEndTag() == 5) {
                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                    }
                } finally {
                    ((PageContextImpl)pc).reuse(cftag0);
                }
                pc.write("\r\n\t");

                cftag0 = (CFTagCore)((PageContextImpl)pc).use("lucee.runtime.tag.CFTagCore", "cfdump", 4, "C:\\work\\Lucee-ghsa-vwjx-mmwm-pwrf\\core\\src\\main\\cfml\\context\\admin\\development.cfm:32");
                try {
                    cftag0.hasBody(false);
                    cftag0.set__filename("Dump.cfc");
                    cftag0.set__name("Dump");
                    cftag0.set__isweb(false);
                    cftag0.set__mapping("/mapping-tag");
                    // Dumps _config.servletContext. The next two dumps show _config and then con
                    // in full.
                    cftag0.setDynamicAttribute(null, KeyConstants._var, pc.get(pc.us().getCollection(this.keys[3]), this.keys[6]));
                    cftag0.doStartTag();
                    if (cftag0.doEndTag() == 5) {
                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                    }
                } finally {
                    ((PageContextImpl)pc).reuse(cftag0);
                }
                pc.write("\r\n\t");

                cftag0 = (CFTagCore)((PageContextImpl)pc).use("lucee.runtime.tag.CFTagCore", "cfdump", 4, "C:\\work\\Lucee-ghsa-vwjx-mmwm-pwrf\\core\\src\\main\\cfml\\context\\admin\\development.cfm:33");
                try {
                    cftag0.hasBody(false);
                    cftag0.set__filename("Dump.cfc");
                    cftag0.set__name("Dump");
                    cftag0.set__isweb(false);
                    cftag0.set__mapping("/mapping-tag");
                    cftag0.setDynamicAttribute(null, KeyConstants._var, pc.us().get(this.keys[3]));
                    cftag0.doStartTag();
                    if (cftag0.doEndTag() == 5) {
                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                    }
                } finally {
                    ((PageContextImpl)pc).reuse(cftag0);
                }
                pc.write("\r\n\t");

                cftag0 = (CFTagCore)((PageContextImpl)pc).use("lucee.runtime.tag.CFTagCore", "cfdump", 4, "C:\\work\\Lucee-ghsa-vwjx-mmwm-pwrf\\core\\src\\main\\cfml\\context\\admin\\development.cfm:34");
                try {
                    cftag0.hasBody(false);
                    cftag0.set__filename("Dump.cfc");
                    cftag0.set__name("Dump");
                    cftag0.set__isweb(false);
                    cftag0.set__mapping("/mapping-tag");
                    cftag0.setDynamicAttribute(null, KeyConstants._var, pc.us().get(this.keys[2]));
                    cftag0.doStartTag();
                    if (cftag0.doEndTag() == 5) {
                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                    }
                } finally {
                    ((PageContextImpl)pc).reuse(cftag0);
                }
                pc.write("\r\n\t<br>\r\n\t");

            }ForEachUtil.reset(it$1);pc.write("\r\n");

        } finally {
            pc.outputEnd();
        }pc.write("\r\n");

        return null;
    }

    /**
     * No functions exist on this page, so null is returned, threadCall is empty, and
     * udfDefaultValue returns its given default.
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
     * Order matters: CONTEXTES is keys[0], ADMIN keys[1], CON keys[2], _CONFIG keys[3], and so on
     * to SERVLETCONTEXT at keys[6].
     */
    private final void initKeys() {
        this.keys = new Collection.Key[] { KeyImpl.intern("CONTEXTES"), KeyImpl.intern("ADMIN"), KeyImpl.intern("CON"), KeyImpl.intern("_CONFIG"), KeyImpl.intern("ENGINEINFO"), KeyImpl.intern("SPECIFICATIONVERSION"), KeyImpl.intern("SERVLETCONTEXT") };
    }
}
