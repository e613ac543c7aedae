package org.elbenia.commons.utils.http;

/**
 * The {@code HttpInterruptedException} is the InterruptedException cannot be covered by Runtime
 * Exception.
 *
 * <p>{@link java.lang.Thread} InterruptedException can be throw
 *
 * @see java.net.http.HttpConnectTimeoutException
 * @see java.net.http.HttpTimeoutException
 */
public class HttpInterruptedException extends HttpRuntimeException {

  /**
   * Fixed so that serialized instances stay readable after the class changes. Altering it makes
   * earlier serialized forms fail to deserialize.
   */
  private static final long serialVersionUID = 2077212906549421645L;

  /** Constructs a HttpInterruptedException with {@code null} as its error detail message. */
  public HttpInterruptedException() {
    super();
  }

  /**
   * Constructs a HttpInterruptedException with the specified detail message.
   *
   * @param message The detail message (which is saved for later retrieval by the
   *                {@link #getMessage()} method)
   */
  public HttpInterruptedException(String message) {
    super(message);
  }

  /**
   * Constructs a HttpInterruptedException with the specified cause.
   *
   * @param cause InterruptedException
   */
  public HttpInterruptedException(InterruptedException cause) {
    // The cause is typed as InterruptedException, so anything chained here is always an interrupt.
    // Other failures need a different exception type.
    super(cause);
  }

  /**
   * Constructs a HttpInterruptedException with the specified detail message and cause.
   *
   * @param message The detail message (which is saved for later retrieval by the
   *                {@link #getMessage()} method)
   * @param cause InterruptedException
   */
  public HttpInterruptedException(String message, InterruptedException cause) {
    super(message, cause);
  }
}
