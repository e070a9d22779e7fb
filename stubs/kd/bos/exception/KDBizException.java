// Stand-in for the Kingdee Cosmic platform's class kd.bos.exception.KDBizException.
package kd.bos.exception;

/** A business error shown to the user. */
public class KDBizException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public KDBizException(String message) {
        super(message);
    }
}
