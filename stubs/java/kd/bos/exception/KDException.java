/*
 * Stand-in for the platform's unchecked exception; its message names the error code.
 */
package kd.bos.exception;

public class KDException extends RuntimeException {

    public KDException(Throwable cause, ErrorCode errorCode, Object... args) {
        super(errorCode.code() + ": " + (cause == null ? errorCode.message() : cause.getMessage()), cause);
    }
}
