/*
 * Checked exception carrying only a message; callers must catch or declare it.
 */
package kd.eafc.common.exception;

public class EafcFileException extends Exception{
    public EafcFileException(String message) {
        super(message);
    }
}
