/*
 * Unchecked exception whose message joins the error type's code and description with ':'. The
 * second constructor appends ':' and extra detail. The error type stays available through
 * getErrorType.
 */
package kd.eafc.common.util.ofd.exception;

import kd.eafc.common.util.ofd.OfdErrorType;

/**
 * OFD转换异常，携带错误类型
 */
public class ConvertException extends RuntimeException {

    private final OfdErrorType errorType;

    public ConvertException(OfdErrorType errorType) {
        super(errorType.getErrcode() + ":" + errorType.getDescription());
        this.errorType = errorType;
    }

    public ConvertException(OfdErrorType errorType, String message) {
        super(errorType.getErrcode() + ":" + errorType.getDescription() + ":" + message);
        this.errorType = errorType;
    }

    public OfdErrorType getErrorType() {
        return errorType;
    }
}
