/*
 * Renders the list screen of debugging templates. call first writes a table with one row per entry
 * of variables.DEBUG, showing its label, type and ip range. When variables.HASACCESS equals "yes",
 * ignoring case, it writes a form that posts back to request.SELF with action2=create. That form
 * holds a label field and a select with one option per key of DRIVERS; otherwise a single
 * no-access line is written. Both loops bind each element to a named variable through a
 * VariableReference, read it back from the variables scope and hand the iterator back to
 * ForEachUtil afterwards.
 */
import java.util.Iterator;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.ForEachUtil;

/**
 * List view of the debugging templates screen: a row per debug entry, then the form that creates a
 * new entry with one of the drivers, or a line saying that there is no access.
 */
public final class debugging_templates_list_cfm$cf extends PageImpl {
    private final ImportDefintion[] imports;
    private Collection.Key[] keys;
    private CIPage[] subs;

    public debugging_templates_list_cfm$cf(PageSource ps) {
        // keys must exist before call, which reads every variable through these indexes.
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
        pc.write("<table>\r\n<tr><th>Label</th><th>Type</th><th>IP Range</th></tr>\r\n");

        // One row per debug entry of DEBUG.
        VariableReference row = VariableInterpreter.getVariableReference(pc, "row"); Iterator it$1 = ForEachUtil.loopCollection(pc.us().get(this.keys[0]));
        while (it$1.hasNext()) {
            // The iterator yields DEBUG's keys; each entry is fetched again by its key and bound
            // to row, so the cells below read it back as variables.ROW.
            row.set(pc, pc.get(pc.us().getCollection(this.keys[0]), KeyImpl.intern(Caster.toString(it$1.next()))));pc.write("<tr><td>");
            // Cells come in the header's order, label then type then ip range, e.g. Everyone,
            // classic and *.
            pc.write(Caster.toString(pc.get(pc.us().getCollection(this.keys[1]), this.keys[2])));pc.write("</td><td>");
            pc.write(Caster.toString(pc.get(pc.us().getCollection(this.keys[1]), KeyConstants._type)));pc.write("</td><td>");
            pc.write(Caster.toString(pc.get(pc.us().getCollection(this.keys[1]), this.keys[3])));pc.write("</td></tr>\r\n");
        }ForEachUtil.reset(it$1);pc.write("</table>\r\n");

        // The comparison ignores case, so "Yes" or "YES" also shows the form; any other value,
        // such as "no", gives the no-access line.
        if (Operator.compare(pc.us().get(this.keys[4]), "yes") == 0) {
            pc.write("<form method=\"post\" action=\"");
            // The action is SELF plus a fixed query, e.g. SELF server.cfm posts to
            // server.cfm?action=debugging.templates&action2=create.
            pc.write(Caster.toString(pc.requestScope().get(this.keys[5])));pc.write("?action=debugging.templates&action2=create\">\r\n<input type=\"text\" name=\"label\">\r\n<select name=\"type\">\r\n");

            // One option per key of DRIVERS, which is the driver's id.
            VariableReference id = VariableInterpreter.getVariableReference(pc, "id"); Iterator it$2 = ForEachUtil.loopCollection(pc.us().get(this.keys[6]));
            while (it$2.hasNext()) {
                // id holds the current key of DRIVERS, and the option text reads it back from
                // variables.ID.
                id.set(pc, it$2.next());pc.write("<option>");
                pc.write(Caster.toString(pc.us().get(this.keys[7])));pc.write("</option>\r\n");
            }ForEachUtil.reset(it$2);pc.write("</select>\r\n<input type=\"submit\" value=\"create\">\r\n</form>\r\n");
        } else {
            pc.write("<p>You have no access to create debug templates.</p>\r\n");
        }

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
        // The order fixes the indexes used in call: 0 DEBUG, 1 ROW, 2 LABEL, 3 IPRANGE, 4
        // HASACCESS, 5 SELF, 6 DRIVERS, 7 ID.
        this.keys = new Collection.Key[] { KeyImpl.intern("DEBUG"), KeyImpl.intern("ROW"), KeyImpl.intern("LABEL"), KeyImpl.intern("IPRANGE"), KeyImpl.intern("HASACCESS"), KeyImpl.intern("SELF"), KeyImpl.intern("DRIVERS"), KeyImpl.intern("ID") };
    }
}
