package org.elbenia.commons.logging.spi;

import org.elbenia.commons.logging.ILoggingFactory;

/**
 * Service provider interface for logging implementations.
 */
public interface LoggingServiceProvider {

  void initialize();

  /**
   * Returns the logging factory this provider implementation supplies.
   */
  ILoggingFactory getILoggingFactory();
}
