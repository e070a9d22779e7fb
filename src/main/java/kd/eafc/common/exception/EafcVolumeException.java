/*
 * Checked exception built from a message alone; callers must catch or declare it.
 */
package kd.eafc.common.exception;

public class EafcVolumeException extends Exception{
    public EafcVolumeException(String message) {
        super(message);
    }

}
