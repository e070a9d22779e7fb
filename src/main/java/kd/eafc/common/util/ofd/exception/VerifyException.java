/*
 * Unchecked exception whose message is code:description; the error type itself is not stored.
 */
package kd.eafc.common.util.ofd.exception;

import kd.eafc.common.util.ofd.OfdErrorType;

/**
 * OFD校验异常，信息为错误类型的编码与描述
 */
public class VerifyException extends RuntimeException {

    public VerifyException(OfdErrorType errorType) {
        super(errorType.getErrcode() + ":" + errorType.getDescription());
    }
}
