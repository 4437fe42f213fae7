// Stand-in for the CFML engine: the source of a page; only named as a type here.
package lucee.runtime;

public class PageSource {
}
