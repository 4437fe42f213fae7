// Stand-in for the CFML engine: shared constant values.
package lucee.runtime.op;

public final class Constants {
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];
}
