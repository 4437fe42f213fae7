/*
 * Renders the admin page for debugging templates. It gives url.action2 the default "list" and
 * form.mainAction and form.subAction the default "none", then runs three cfadmin calls that load
 * the debug entries, the debug settings and the debugging access right into page variables. It
 * then builds a linked struct of component names through three chained lookups, instantiates each
 * entry other than Debug, Field and Group, and stores the instance in drivers under its trimmed
 * getId() value. Last, url.action2 selects the list or create sub-page to include.
 */
import java.util.Iterator;
import java.util.Map;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.other.CreateObject;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.struct.LiteralStruct;
import lucee.runtime.functions.struct.StructNew;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Constants;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Admin;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.ForEachUtil;

public final class debugging_templates_cfm$cf extends PageImpl {
  private final ImportDefintion[] imports;
  private Collection.Key[] keys;
  private CIPage[] subs;

  /**
   * initKeys runs first because call indexes keys throughout. udfs is an empty array because the
   * page declares no functions, so udfCall and udfDefaultValue have nothing to dispatch.
   */
  public debugging_templates_cfm$cf(PageSource ps) {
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
    return 1690842092042L;
  }

  @Override
  public long getSourceLength() {
    return 1929L;
  }

  @Override
  public long getCompileTime() {
    return 1692099433435L;
  }

  @Override
  public int getHash() {
    return 1882076942;
  }

  @Override
  public Object call(PageContext pc) throws Throwable {
    // touch creates the error struct when it is absent, so message and detail can both be cleared
    // to empty strings before later code reads them.
    pc.set(pc.touch(pc.us(), KeyConstants._ERROR), KeyConstants._MESSAGE, "");pc.write("\r\n");

    pc.set(pc.touch(pc.us(), KeyConstants._ERROR), KeyConstants._DETAIL, "");pc.write("\r\n");
    // The NULL sentinel is passed as the fallback, so the identity check below can tell an absent
    // url.action2 apart from one that holds any value.
    Object _tmp = VariableInterpreter.getVariableEL(pc, "url.action2", NullSupportHelper.NULL(pc));

    {
    	 boolean _boolean = false;
         // When the value is absent, the default "list" is used and _boolean records that it came
         // from the default; subparam receives that flag as its last argument.
         if (NullSupportHelper.NULL(pc) == _tmp) {
           if ("list" == null)
             throw new ExpressionException(new StringBuilder().append("The required parameter [").append("url.action2").append("] was not provided.").toString());
           _tmp = "list";
           _boolean = true;
         }
         ((PageContextImpl)pc).subparam("any", "url.action2", _tmp, Double.NaN, Double.NaN, null, -1, _boolean);

         pc.write("\r\n");
    }
    {
    	// Uses the same defaulting pattern with "none" for form.mainAction. Each block keeps its
    	// own temporary and flag.
    	Object _tmp2 = VariableInterpreter.getVariableEL(pc, "form.mainAction", NullSupportHelper.NULL(pc));
    	boolean _boolean2 = false;
    	if (NullSupportHelper.NULL(pc) == _tmp2) {
    		if ("none" == null)
    			throw new ExpressionException(new StringBuilder().append("The required parameter [").append("form.mainAction").append("] was not provided.").toString());
    		_tmp2 = "none";
    		_boolean2 = true;
    	}
    	((PageContextImpl)pc).subparam("any", "form.mainAction", _tmp2, Double.NaN, Double.NaN, null, -1, _boolean2);

    	pc.write("\r\n");

    }
	// form.subAction also falls back to "none" when absent.
	Object _tmp3 = VariableInterpreter.getVariableEL(pc, "form.subAction", NullSupportHelper.NULL(pc));
    boolean _boolean3 = false;
    if (NullSupportHelper.NULL(pc) == _tmp3) {
      if ("none" == null)
        throw new ExpressionException(new StringBuilder().append("The required parameter [").append("form.subAction").append("] was not provided.").toString());
      _tmp3 = "none";
      _boolean3 = true;
    }
    ((PageContextImpl)pc).subparam("any", "form.subAction", _tmp3, Double.NaN, Double.NaN, null, -1, _boolean3);

    pc.write("\r\n\r\n\r\n");

    // The Admin tag instance is taken from the page context's pool and handed back by reuse in the
    // finally block, so it returns to the pool even when doStartTag or doEndTag throws.
    Admin admin = (Admin)((PageContextImpl)pc).use("lucee.runtime.tag.Admin", "cfadmin", 1, "C:\\work\\Lucee-ghsa-vwjx-mmwm-pwrf\\core\\src\\main\\cfml\\context\\admin\\debugging.templates.cfm:8");
    try {
      admin.setDynamicAttribute(null, KeyConstants._action, "getDebugEntry");
      admin.setDynamicAttribute(null, KeyConstants._type, pc.requestScope().get(KeyConstants._ADMINTYPE));
      // The password is read from the session key "password" followed by request.adminType; for
      // example, adminType "web" reads "passwordweb". All three cfadmin calls build type and
      // password this way.
      admin.setDynamicAttribute(null, KeyConstants._password, pc.sessionScope().get(KeyImpl.intern(new StringBuilder().append("password").append(Caster.toString(pc.requestScope().get(KeyConstants._ADMINTYPE))).toString())));
      // keys[0] is returnvariable, so the getDebugEntry result is stored in debug, while getDebug
      // below fills _debug.
      admin.setDynamicAttribute(null, this.keys[0], "debug");
      admin.doStartTag();
      // A doEndTag result of 5 ends the page at once through a page-scope Abort. The same check
      // follows every tag call in these pages.
      if (admin.doEndTag() == 5) {
        throw Abort.newInstance(Abort.SCOPE_PAGE);
      }
    }
    finally {
      ((PageContextImpl)pc).reuse(admin);
    }
    pc.write("\r\n    \r\n\r\n");

    admin = (Admin)((PageContextImpl)pc).use("lucee.runtime.tag.Admin", "cfadmin", 1, "C:\\work\\Lucee-ghsa-vwjx-mmwm-pwrf\\core\\src\\main\\cfml\\context\\admin\\debugging.templates.cfm:15");
    try {
      admin.setDynamicAttribute(null, KeyConstants._action, "getDebug");
      admin.setDynamicAttribute(null, KeyConstants._type, pc.requestScope().get(KeyConstants._ADMINTYPE));
      admin.setDynamicAttribute(null, KeyConstants._password, pc.sessionScope().get(KeyImpl.intern(new StringBuilder().append("password").append(Caster.toString(pc.requestScope().get(KeyConstants._ADMINTYPE))).toString())));
      admin.setDynamicAttribute(null, this.keys[0], "_debug");
      admin.doStartTag();
      if (admin.doEndTag() == 5) {
        throw Abort.newInstance(Abort.SCOPE_PAGE);
      }
    }
    finally {
      ((PageContextImpl)pc).reuse(admin);
    }
    pc.write("\r\n    \r\n");

    admin = (Admin)((PageContextImpl)pc).use("lucee.runtime.tag.Admin", "cfadmin", 1, "C:\\work\\Lucee-ghsa-vwjx-mmwm-pwrf\\core\\src\\main\\cfml\\context\\admin\\debugging.templates.cfm:21");
    try {
      admin.setDynamicAttribute(null, KeyConstants._action, "securityManager");
      admin.setDynamicAttribute(null, KeyConstants._type, pc.requestScope().get(KeyConstants._ADMINTYPE));
      admin.setDynamicAttribute(null, KeyConstants._password, pc.sessionScope().get(KeyImpl.intern(new StringBuilder().append("password").append(Caster.toString(pc.requestScope().get(KeyConstants._ADMINTYPE))).toString())));
      // securityManager with sectype "debugging" (keys[1]) returns its result into access, which
      // is then assigned to hasAccess.
      admin.setDynamicAttribute(null, this.keys[0], "access");
      admin.setDynamicAttribute(null, this.keys[1], "debugging");
      admin.doStartTag();
      if (admin.doEndTag() == 5) {
        throw Abort.newInstance(Abort.SCOPE_PAGE);
      }
    }
    finally {
      ((PageContextImpl)pc).reuse(admin);
    }
    pc.write("\r\n");

    pc.us().set(this.keys[2], pc.us().get(KeyConstants._ACCESS));
    pc.write("\r\n\r\n    \r\n\r\n");

    // A linked struct keeps keys in insertion order, so the loop below visits entries in the order
    // the lookups added them.
    pc.us().set(this.keys[3], StructNew.call(pc, "linked"));
    pc.write("\r\n");

    // Each ComponentListPackageAsStruct call receives the current driverNames as its second
    // argument, and its result replaces driverNames. The packages are therefore applied in this
    // order: lucee-server.admin.debug, lucee.admin.debug, then debug.
    pc.us().set(this.keys[3], pc.getFunction(pc.us(), this.keys[4], new Object[] { "lucee-server.admin.debug", pc.us().get(this.keys[3]) }));
    pc.write("\r\n");

    pc.us().set(this.keys[3], pc.getFunction(pc.us(), this.keys[4], new Object[] { "lucee.admin.debug", pc.us().get(this.keys[3]) }));
    pc.write("\r\n");

    pc.us().set(this.keys[3], pc.getFunction(pc.us(), this.keys[4], new Object[] { "debug", pc.us().get(this.keys[3]) }));
    pc.write("\r\n\r\n\r\n");

    // drivers starts empty and is filled only inside the loop. If every entry is Debug, Field or
    // Group, it stays empty.
    pc.us().set(this.keys[5], LiteralStruct.call(pc, new Object[0]));pc.write("\r\n    ");

    // n and fn are variable references, so each entry's key and value are written to the variables
    // n and fn, which the loop body then reads back by name.
    VariableReference n = VariableInterpreter.getVariableReference(pc, "n");VariableReference fn = 
      VariableInterpreter.getVariableReference(pc, "fn"); Iterator it$15 = Caster.toCollection(pc.us().get(this.keys[3])).entryIterator();
    while (it$15.hasNext()) {
      Map.Entry e = (Map.Entry)it$15.next();
      n.set(pc, Caster.toString(e.getKey()));fn.set(pc, e.getValue());pc.write("\r\n    \t");

      // the base components are skipped, every other one is instantiated and registered by its id
      if (
        (Operator.compare(pc.us().get(KeyConstants._N), "Debug") == 0) || 
        (Operator.compare(pc.us().get(KeyConstants._N), "Field") == 0) || 
        (Operator.compare(pc.us().get(KeyConstants._N), "Group") == 0)) {
        pc.write("\r\n        \t");
      } else {
        pc.write("\r\n    \t");

        // The component is created from the entry's value held in fn, not from its key n.
        pc.us().set(KeyConstants._TMP, CreateObject.call(pc, "component", Caster.toString(pc.us().get(this.keys[6]))));pc.write("\r\n   \t\t");

        // The getId() result is cast to a string, trimmed and interned as the key; for example, "
        // console " becomes "console". Two components with the same trimmed id leave only the one
        // met last, because set overwrites the earlier entry.
        pc.set(pc.touch(pc.us(), this.keys[5]), KeyImpl.intern(Trim.call(pc, Caster.toString(pc.getFunction(pc.us().getCollection(KeyConstants._TMP), this.keys[7], Constants.EMPTY_OBJECT_ARRAY)))), pc.us().get(KeyConstants._TMP));pc.write("\r\n    ");

      }


    }ForEachUtil.reset(it$15);pc.write("\t\r\n\r\n\r\n\r\n");



    // url.action2 is read again here: "list" includes the list page, "create" includes the create
    // page, and any other value includes nothing.
    String action2 = Caster.toString(pc.urlScope().get(this.keys[8]));
    if (ListUtil.listFindForSwitch("list", action2, ",") != -1) {
      pc.doInclude("debugging.templates.list.cfm", false);
    } else if (ListUtil.listFindForSwitch("create", action2, ",") != -1) {
      pc.doInclude("debugging.templates.create.cfm", false);
    }

    return null;
  }

  /**
   * Returns null because this page has no functions. threadCall does nothing, and udfDefaultValue
   * passes the given default through.
   */
  @Override
  public Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable
  {
    return null;
  }

  @Override
  public void threadCall(PageContext pc, int threadIndex) throws Throwable {
  }

  @Override
  public Object udfDefaultValue(PageContext pc, int udfIndex, int arrIndex, Object defaultValue) throws PageException
  {
    return defaultValue;
  }

  /**
   * The index order is fixed: call uses returnvariable as keys[0] and sectype as keys[1], through
   * ACTION2 at keys[8], so inserting a key shifts every index used in call.
   */
  private final void initKeys() {
    this.keys = new Collection.Key[] { KeyImpl.intern("returnvariable"), KeyImpl.intern("sectype"), KeyImpl.intern("HASACCESS"), KeyImpl.intern("DRIVERNAMES"), KeyImpl.intern("COMPONENTLISTPACKAGEASSTRUCT"), KeyImpl.intern("DRIVERS"), KeyImpl.intern("FN"), KeyImpl.intern("getId"), KeyImpl.intern("ACTION2") };
  }
}
