// Stand-in for the CFML engine: the cfadmin tag; it checks the password of the admin type and answers from the engine's config.
package lucee.runtime.tag;

import lucee.runtime.PageContext;
import lucee.runtime.exp.PageException;
import lucee.runtime.op.Caster;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.util.KeyConstants;

public final class Admin {
    private final PageContext pc;
    private final Collection attributes = new Collection();

    public Admin(PageContext pc) {
        this.pc = pc;
    }

    public void setDynamicAttribute(String uri, Collection.Key name, Object value) {
        attributes.set(name, value);
    }

    public void doStartTag() throws PageException {
        String type = Caster.toString(attributes.get(KeyConstants._type));
        Object password = pc.getCollection(pc.engine, KeyImpl.intern("passwords")).get(KeyImpl.intern(type), null);
        if (password == null || !password.equals(attributes.get(KeyConstants._password, null))) {
            throw new PageException("wrong password for the " + type + " administrator");
        }
        String action = Caster.toString(attributes.get(KeyConstants._action));
        // Only these three actions work in this stub, any other throws; Lucee's cfadmin has many
        // more.
        Object result = switch (action.toLowerCase()) {
            case "getdebugentry" -> pc.get(pc.engine, KeyImpl.intern("debugEntries"));
            case "getdebug" -> pc.get(pc.engine, KeyImpl.intern("debug"));
            case "securitymanager" -> pc.get(pc.getCollection(pc.engine, KeyImpl.intern("access")),
                    KeyImpl.intern(Caster.toString(attributes.get(KeyImpl.intern("sectype")))));
            default -> throw new PageException("unknown action [" + action + "]");
        };
        pc.us().set(KeyImpl.intern(Caster.toString(attributes.get(KeyImpl.intern("returnvariable")))), result);
    }

    public int doEndTag() {
        return 6;
    }
}
