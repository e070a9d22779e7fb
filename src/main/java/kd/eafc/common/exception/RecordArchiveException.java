package kd.eafc.common.exception;

/**
 * 归档/反归档台账记录异常
 */
public class RecordArchiveException extends Exception {

    /**
     * @param cause   引起异常的原因，可为空
     * @param message 异常信息
     */
    public RecordArchiveException(Throwable cause, String message) {
        // Argument order differs from Exception: the cause comes first here.
        super(message, cause);
    }
}
