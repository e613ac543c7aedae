package org.elbenia.commons.logging;

/**
 * Logging factory that a logging implementation supplies through its
 * {@link org.elbenia.commons.logging.spi.LoggingServiceProvider}.
 */
public interface ILoggingFactory {
}
