/*
 * Unchecked exception that carries an OFD error type and builds its message as code:description
 * from that type.
 */
package kd.eafc.common.util.ofd.exception;

import kd.eafc.common.util.ofd.OfdErrorType;

/**
 * OFD读取异常，携带错误类型
 */
public class ReadException extends RuntimeException {

    private final OfdErrorType errorType;

    public ReadException(OfdErrorType errorType) {
        super(errorType.getErrcode() + ":" + errorType.getDescription());
        this.errorType = errorType;
    }

    public OfdErrorType getErrorType() {
        return errorType;
    }
}
