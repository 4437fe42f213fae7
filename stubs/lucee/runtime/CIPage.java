// Stand-in for the CFML engine: a compiled sub-page; only named as a type here.
package lucee.runtime;

public interface CIPage {
}
