package org.elbenia.commons.utils.codec;

import java.math.BigInteger;

/**
 * Base36 digit encoding uses the digits `0`–`9` and the letters `A` to `Z`, upper case by
 * default.
 */
public class Base36Digit {
  private Base36Digit() {}

  /**
   * Encode a number to base36 digit.
   *
   * @param source the number
   * @return upper case digit
   */
  public static String encode(long source) {
    return encode(source, false);
  }

  /**
   * Encode a number to base36 digit.
   *
   * @param source the number
   * @param toLowercase is the digit case
   * @return digit
   */
  public static String encode(long source, boolean toLowercase) {
    // The result is lowercase, with a leading minus for negatives, so 35 gives "z" and -35 gives
    // "-z".
    final String encoded = BigInteger.valueOf(source).toString(36);
    return toLowercase ? encoded : encoded.toUpperCase();
  }

  /**
   * Decode digit return base10 number.
   *
   * @param text base36 digit
   * @return base10 number
   */
  public static long decode(final String text) {
    // Letters of either case parse. A value outside the long range keeps only its low 64 bits.
    // Invalid text throws NumberFormatException.
    return new BigInteger(text, 36).longValue();
  }

}
