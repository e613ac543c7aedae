/*
 * Calls the mail helper, the crypto helpers, the base-36 codec and the logging service provider
 * interface once each from main, printing what each produces. The message goes to standard output
 * as raw MIME, and the ciphertext is decrypted again before it is printed. The logging provider
 * must be initialized before its factory is read.
 */
import jakarta.mail.Session;
import jakarta.mail.internet.MimeMessage;
import java.nio.charset.StandardCharsets;
import java.util.HexFormat;
import java.util.Properties;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.elbenia.commons.logging.ILoggingFactory;
import org.elbenia.commons.logging.spi.LoggingServiceProvider;
import org.elbenia.commons.mail.MimeMessageHelper;
import org.elbenia.commons.utils.CryptoUtil;
import org.elbenia.commons.utils.codec.Base36Digit;

/** Uses each module of the library once, as a caller would. */
public class Example {

  /** A logging implementation of its own, plugged in through the service provider interface. */
  static class ConsoleLoggingProvider implements LoggingServiceProvider {
    /**
     * Stays null until initialize runs. getILoggingFactory returns it as it is.
     */
    private ILoggingFactory factory;

    public void initialize() {
      // ILoggingFactory declares no methods, so an empty anonymous class is a complete
      // implementation.
      factory = new ILoggingFactory() {};
      System.out.println("provider initialized");
    }

    public ILoggingFactory getILoggingFactory() {
      return factory;
    }
  }

  public static void main(String[] args) throws Exception {
    MimeMessageHelper helper = new MimeMessageHelper(new MimeMessage(Session.getInstance(new Properties())));
    helper.setFrom("Ana <ana@example.org>");
    helper.setTo("bob@example.org");
    helper.setCc("carl@example.org, dora@example.org");
    helper.setSubject("Grüße aus Köln");
    helper.setText("<p>Hallo, schöne Grüße!</p>", true);
    // MimeMessage.writeTo saves changes before writing when the message is unsaved, so the
    // Content-Type header appears without an explicit saveChanges call.
    helper.getMimeMessage().writeTo(System.out);
    System.out.println();

    SecretKeySpec key = new SecretKeySpec("0123456789abcdef".getBytes(StandardCharsets.UTF_8), "AES");
    IvParameterSpec iv = new IvParameterSpec(new byte[16]);
    // The 8-byte plaintext pads to one 16-byte block. Encryption passes NONPROVIDER and decryption
    // an empty string, the same two forms the tests round-trip.
    byte[] secret = CryptoUtil.cipher("AES/CBC/PKCS5Padding", CryptoUtil.NONPROVIDER, Cipher.ENCRYPT_MODE,
        key, iv, "a secret".getBytes(StandardCharsets.UTF_8));
    byte[] plain = CryptoUtil.cipher("AES/CBC/PKCS5Padding", "", Cipher.DECRYPT_MODE, key, iv, secret);
    System.out.println("decrypted: " + new String(plain, StandardCharsets.UTF_8));
    System.out.println("SHA-256 of abc: "
        + HexFormat.of().formatHex(CryptoUtil.md("SHA-256", "abc".getBytes(StandardCharsets.UTF_8))));

    String digits = Base36Digit.encode(1234567890L);
    System.out.println("base36: " + digits + " -> " + Base36Digit.decode(digits));

    LoggingServiceProvider provider = new ConsoleLoggingProvider();
    // initialize must come first. Without it the factory stays null and the line below prints
    // false.
    provider.initialize();
    System.out.println("logging factory: " + (provider.getILoggingFactory() != null));
  }
}
