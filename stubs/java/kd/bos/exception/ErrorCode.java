/*
 * Stand-in for the platform's error code.
 */
package kd.bos.exception;

public record ErrorCode(String code, String message) {
}
