package org.elbenia.commons.utils.http;

/**
 * The {@code HttpTLSException} are used to indicate Transport Layer Security(TLS) related
 * failures when executing Http Request
 */
public class HttpTLSException extends HttpRuntimeException {

  /** Constructs a {@code HttpTLSException} with a {@code null} detail message. */
  public HttpTLSException() {
    // Sets neither a message nor a cause. Use a cause constructor to keep the underlying TLS
    // failure.
    super();
  }

  /**
   * Constructs a {@code HttpTLSException} with a detail message.
   *
   * @param message The detail message for exception (which is saved for later retrieval by the
   *                {@link #getMessage()} method)
   */
  public HttpTLSException(String message) {
    super(message);
  }

  /**
   * Constructs a {@code HttpTLSException} with a detail cause.
   *
   * @param cause the cause (which is saved for later retrieval by the {@link #getCause()} method)
   */
  public HttpTLSException(Throwable cause) {
    // Unlike the interrupt exception, this accepts any Throwable as the cause, so the original TLS
    // failure can be chained unchanged and read back with getCause.
    super(cause);
  }

  /**
   * Constructs a {@code HttpTLSException} with a detail message and cause.
   *
   * @param message The detail message for exception (which is saved for later retrieval by the
   *                {@link #getMessage()} method)
   * @param cause the cause (which is saved for later retrieval by the {@link #getCause()} method)
   */
  public HttpTLSException(String message, Throwable cause) {
    super(message, cause);
  }
}
