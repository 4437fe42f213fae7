// Stand-in for the CFML engine: ends the page; the start takes it as a normal end.
package lucee.runtime.exp;

public class Abort extends PageException {
    public static final int SCOPE_PAGE = 0;

    private Abort() {
        super("page aborted");
    }

    public static Abort newInstance(int scope) {
        // The scope is ignored, so every abort ends only the page.
        return new Abort();
    }
}
