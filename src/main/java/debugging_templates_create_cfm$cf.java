/*
 * Renders the create form for one debug driver. call looks up DRIVERS[trim(form.type)] in the
 * variables scope and keeps it as DRIVER. It then writes a form whose label field echoes
 * form.label and whose read-only type field shows what DRIVER.getId() answers. The iprange field
 * starts at "*", and submitting posts mainAction=save. The other overrides answer fixed values or
 * do nothing.
 */
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Constants;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

/**
 * Create view of the debugging templates screen: the form of a new debug entry for the driver that
 * form.type names, with form.label as its label.
 */
public final class debugging_templates_create_cfm$cf extends PageImpl {
    private final ImportDefintion[] imports;
    private Collection.Key[] keys;
    private CIPage[] subs;

    public debugging_templates_create_cfm$cf(PageSource ps) {
        // keys must be built before call runs, since every lookup in call indexes into it.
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
        return 0L;
    }

    @Override
    public long getSourceLength() {
        return 0L;
    }

    @Override
    public long getCompileTime() {
        return 0L;
    }

    @Override
    public int getHash() {
        return 0;
    }

    @Override
    public Object call(PageContext pc) throws Throwable {
        // DRIVER is DRIVERS[trim(form.type)]. A missing or unknown type throws.
        pc.us().set(this.keys[0], pc.get(pc.us().getCollection(this.keys[1]), KeyImpl.intern(Trim.call(pc, Caster.toString(pc.formScope().get(KeyConstants._type))))));
        pc.write("<form method=\"post\">\r\n<input type=\"text\" name=\"label\" value=\"");
        // The label is written back as posted, e.g. form label=Mine gives value="Mine".
        pc.write(Caster.toString(pc.formScope().get(this.keys[2])));pc.write("\">\r\n<input type=\"text\" name=\"type\" readonly value=\"");
        // getFunction throws a PageException when DRIVER.getId is not a UDF; e.g. form type
        // "+modern" decodes to " modern", is trimmed to modern, and the field shows the id that
        // driver answers, modern.
        pc.write(Caster.toString(pc.getFunction(pc.us().getCollection(this.keys[0]), this.keys[3], Constants.EMPTY_OBJECT_ARRAY)));pc.write("\">\r\n<input type=\"text\" name=\"iprange\" value=\"*\">\r\n<input type=\"submit\" name=\"mainAction\" value=\"save\">\r\n</form>\r\n");

        return null;
    }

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

    private final void initKeys() {
        // The order fixes the indexes used in call: 0 DRIVER, 1 DRIVERS, 2 LABEL, 3 getId.
        this.keys = new Collection.Key[] { KeyImpl.intern("DRIVER"), KeyImpl.intern("DRIVERS"), KeyImpl.intern("LABEL"), KeyImpl.intern("getId") };
    }
}
