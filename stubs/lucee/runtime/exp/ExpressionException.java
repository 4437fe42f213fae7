// Stand-in for the CFML engine: an error in an expression.
package lucee.runtime.exp;

public class ExpressionException extends PageException {
    public ExpressionException(String message) {
        super(message);
    }
}
