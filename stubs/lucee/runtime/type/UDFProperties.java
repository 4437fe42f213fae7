// Stand-in for the CFML engine: the properties of a page's functions; only named as a type here.
package lucee.runtime.type;

public class UDFProperties {
}
