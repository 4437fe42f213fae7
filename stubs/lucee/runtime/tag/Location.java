// Stand-in for the CFML engine: the cflocation tag; it records the target on the page context and ends the page.
package lucee.runtime.tag;

import lucee.runtime.PageContext;

public final class Location {
    private final PageContext pc;
    private String url;

    public Location(PageContext pc) {
        this.pc = pc;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAddtoken(boolean addtoken) {
    }

    public void doStartTag() {
        // This only records the target; Lucee sends the redirect itself.
        pc.location = url;
    }

    public int doEndTag() {
        return 5;
    }
}
