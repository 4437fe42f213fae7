// Stand-in for the CFML engine: an import of a page; only named as a type here.
package lucee.runtime.component;

public class ImportDefintion {
}
