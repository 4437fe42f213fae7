// Stand-in for the CFML engine: the cfdump tag, writing its var readably.
package lucee.runtime.tag;

import java.util.Iterator;
import java.util.Map;

import lucee.runtime.PageContext;
import lucee.runtime.exp.PageException;
import lucee.runtime.op.Caster;
import lucee.runtime.type.Collection;

public final class CFTagCore {
    private final PageContext pc;
    private Object var;

    public CFTagCore(PageContext pc) {
        this.pc = pc;
    }

    public void hasBody(boolean hasBody) {
    }

    public void set__filename(String filename) {
    }

    public void set__name(String name) {
    }

    public void set__isweb(boolean isweb) {
    }

    public void set__mapping(String mapping) {
    }

    /**
     * Every attribute overwrites var whatever its name; Lucee's CFTagCore keeps each attribute
     * under its own name.
     */
    public void setDynamicAttribute(String uri, Collection.Key name, Object value) {
        var = value;
    }

    public void doStartTag() throws PageException {
        pc.write(dump(var));
    }

    public int doEndTag() {
        return 6;
    }

    /** A simple value as its text, a struct as a table of key/value rows. */
    private static String dump(Object value) throws PageException {
        if (!(value instanceof Collection)) return Caster.toString(value);
        StringBuilder sb = new StringBuilder("<table>");
        for (Iterator<Map.Entry<Collection.Key, Object>> it = ((Collection) value).entryIterator(); it.hasNext();) {
            Map.Entry<Collection.Key, Object> e = it.next();
            sb.append("<tr><td>").append(e.getKey()).append("</td><td>").append(dump(e.getValue())).append("</td></tr>");
        }
        return sb.append("</table>").toString();
    }
}
