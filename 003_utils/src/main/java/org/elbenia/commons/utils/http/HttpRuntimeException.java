package org.elbenia.commons.utils.http;

/**
 * The {@code HttpRuntimeException} is the unchecked base of the Http request failures, so that
 * callers need not declare them.
 */
public class HttpRuntimeException extends RuntimeException {

  /** Constructs a {@code HttpRuntimeException} with a {@code null} detail message. */
  public HttpRuntimeException() {
    super();
  }

  /**
   * Constructs a {@code HttpRuntimeException} with a detail message.
   *
   * @param message The detail message (which is saved for later retrieval by the
   *                {@link #getMessage()} method)
   */
  public HttpRuntimeException(String message) {
    super(message);
  }

  /**
   * Constructs a {@code HttpRuntimeException} with a detail cause.
   *
   * @param cause the cause (which is saved for later retrieval by the {@link #getCause()} method)
   */
  public HttpRuntimeException(Throwable cause) {
    super(cause);
  }

  /**
   * Constructs a {@code HttpRuntimeException} with a detail message and cause.
   *
   * @param message The detail message (which is saved for later retrieval by the
   *                {@link #getMessage()} method)
   * @param cause the cause (which is saved for later retrieval by the {@link #getCause()} method)
   */
  public HttpRuntimeException(String message, Throwable cause) {
    super(message, cause);
  }
}
