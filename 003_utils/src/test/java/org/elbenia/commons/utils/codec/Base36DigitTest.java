/*
 * Pins Base36Digit's encoding to fixed strings and checks that decoding accepts either letter case
 * and a leading minus sign.
 */
package org.elbenia.commons.utils.codec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class Base36DigitTest {

  @Test
  void encodesInEitherCaseAndDecodesBack() {
    // Worked check: 1234567890 = 20·36^5 + 15·36^4 + 1·36^3 + 2·36^2 + 24·36 + 18, and the digits
    // 20, 15, 24 and 18 are K, F, O and I.
    assertEquals("KF12OI", Base36Digit.encode(1234567890L));
    assertEquals("kf12oi", Base36Digit.encode(1234567890L, true));
    assertEquals("-Z", Base36Digit.encode(-35L));
    assertEquals(1234567890L, Base36Digit.decode("KF12OI"));
    assertEquals(1234567890L, Base36Digit.decode("kf12oi"));
    assertEquals(-35L, Base36Digit.decode("-Z"));
  }

  @Test
  void decodeRejectsInvalidText() {
    // A minus sign is valid only at the front, so one in the middle must fail.
    assertThrows(NumberFormatException.class, () -> Base36Digit.decode("K-1"));
  }
}
