/*
 * Checks CryptoUtil's helpers for ciphers, digests, MACs, password-based keys, key pairs and
 * signatures against the JDK's built-in providers. Each test either round-trips data or compares
 * the output with fixed expected bytes, so a change in how a helper picks its provider or
 * initializes its engine shows up as a failure.
 */
package org.elbenia.commons.utils;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.KeyPair;
import java.security.Security;
import java.util.Arrays;
import java.util.HexFormat;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.jupiter.api.Test;

class CryptoUtilTest {

  /**
   * Sixteen ASCII bytes make a 128-bit AES key. The IV is sixteen bytes to match the AES block
   * size.
   */
  private static final SecretKeySpec KEY = new SecretKeySpec("0123456789abcdef".getBytes(UTF_8), "AES");
  private static final IvParameterSpec IV = new IvParameterSpec(new byte[16]);
  /**
   * DATA is 17 bytes, one more than an AES block. Padded encryption therefore yields 32 bytes, and
   * the NoPadding test must fail.
   */
  private static final byte[] DATA = "some data to keep".getBytes(UTF_8);

  private static String hex(byte[] bytes) {
    return HexFormat.of().formatHex(bytes);
  }

  @Test
  void cipherEncryptsAndDecryptsBackByProviderObjectOrName() throws Exception {
    // Here the provider is passed as a Provider object. Decryption below passes an empty string
    // instead and must still recover the plaintext.
    byte[] encrypted = CryptoUtil.cipher("AES/CBC/PKCS5Padding", Security.getProvider("SunJCE"),
        Cipher.ENCRYPT_MODE, KEY, IV, DATA);
    assertFalse(Arrays.equals(DATA, encrypted));
    assertArrayEquals(DATA,
        CryptoUtil.cipher("AES/CBC/PKCS5Padding", "", Cipher.DECRYPT_MODE, KEY, IV, encrypted));
    // Without a spec the cipher is initialized with the key only.
    byte[] ecb = CryptoUtil.cipher("AES/ECB/PKCS5Padding", "SunJCE", Cipher.ENCRYPT_MODE, KEY, null, DATA);
    // This ECB round trip shows that NONPROVIDER is also accepted where a provider name goes.
    assertArrayEquals(DATA,
        CryptoUtil.cipher("AES/ECB/PKCS5Padding", CryptoUtil.NONPROVIDER, Cipher.DECRYPT_MODE, KEY, null, ecb));
  }

  @Test
  void cipherWithoutPaddingRejectsPartialBlocks() {
    // With NoPadding, 17 bytes is not a multiple of 16, so the helper is expected to let
    // IllegalBlockSizeException escape unwrapped.
    assertThrows(IllegalBlockSizeException.class, () -> CryptoUtil.cipher("AES/CBC/NoPadding",
        CryptoUtil.NONPROVIDER, Cipher.ENCRYPT_MODE, KEY, IV, DATA));
  }

  @Test
  void digestAndMacMatchPublishedVectors() throws Exception {
    assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
        hex(CryptoUtil.md("SHA-256", "abc".getBytes(UTF_8))));
    // RFC 4231, test case 1
    byte[] secret = new byte[20];
    Arrays.fill(secret, (byte) 0x0b);
    assertEquals("b0344c61d8db38535ca8afceaf0bf12b881dc200c9833da726e9376c2e32cff7",
        hex(CryptoUtil.mac("Hi There".getBytes(UTF_8), secret, "HmacSHA256", "HmacSHA256")));
  }

  @Test
  void secretKeyFactoryDerivesTheSameKeyForTheSameInput() throws Exception {
    byte[] key = CryptoUtil.secretKeyFactory("PBKDF2WithHmacSHA256",
        new PBEKeySpec("password".toCharArray(), "salt".getBytes(UTF_8), 1000, 256));
    // The spec asks for 256 bits, so the derived key must be 32 bytes. Equal inputs must give
    // equal bytes.
    assertEquals(32, key.length);
    assertArrayEquals(key, CryptoUtil.secretKeyFactory("PBKDF2WithHmacSHA256",
        new PBEKeySpec("password".toCharArray(), "salt".getBytes(UTF_8), 1000, 256)));
  }

  @Test
  void signatureVerifiesOnlyTheSignedData() throws Exception {
    // A new 2048-bit RSA pair is made on each run. Verification must return false, not throw, for
    // data that was not signed.
    KeyPair pair = CryptoUtil.keyPairGenerator("RSA", 2048);
    byte[] signed = CryptoUtil.signatureSign("SHA256withRSA", pair.getPrivate(), DATA);
    assertTrue(CryptoUtil.signatureVerify("SHA256withRSA", pair.getPublic(), DATA, signed));
    assertFalse(CryptoUtil.signatureVerify("SHA256withRSA", pair.getPublic(),
        "other data".getBytes(UTF_8), signed));
  }
}
