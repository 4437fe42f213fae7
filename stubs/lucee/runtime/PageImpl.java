// Stand-in for the CFML engine: the base of a compiled page.
package lucee.runtime;

import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public abstract class PageImpl {
    protected UDFProperties[] udfs;
    /**
     * This stub keeps no page source; Lucee's page stores the one it is given.
     */
    public void setPageSource(PageSource ps) {
    }

    public abstract long getVersion();

    public abstract ImportDefintion[] getImportDefintions();

    public abstract long getSourceLastModified();

    public abstract long getSourceLength();

    public abstract long getCompileTime();

    public abstract int getHash();

    public abstract Object call(PageContext pc) throws Throwable;

    public abstract Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable;

    public abstract void threadCall(PageContext pc, int threadIndex) throws Throwable;

    public abstract Object udfDefaultValue(PageContext pc, int udfIndex, int arrIndex, Object defaultValue) throws PageException;
}
