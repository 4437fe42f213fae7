// Stand-in for the CFML engine: the comparison operator.
package lucee.runtime.op;

import lucee.runtime.exp.PageException;

public final class Operator {
    /** Compares as strings, without regard to case. */
    public static int compare(Object left, String right) throws PageException {
        // Unlike Lucee, numeric text compares as text, so "10" sorts before "9".
        return Caster.toString(left).compareToIgnoreCase(right);
    }
}
