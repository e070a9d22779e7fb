package kd.eafc.common.util.ofd.exception;

import kd.eafc.common.util.ofd.OfdErrorType;

/**
 * OFD校验异常，携带错误类型
 */
public class VerifyException extends RuntimeException {

    private final OfdErrorType errorType;

    public VerifyException(OfdErrorType errorType) {
        super(errorType.getErrcode() + ":" + errorType.getDescription());
        this.errorType = errorType;
    }

    public OfdErrorType getErrorType() {
        return errorType;
    }
}
