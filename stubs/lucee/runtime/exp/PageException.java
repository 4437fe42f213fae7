// Stand-in for the CFML engine: an error raised by a page.
package lucee.runtime.exp;

public class PageException extends Exception {
    public PageException(String message) {
        super(message);
    }
}
