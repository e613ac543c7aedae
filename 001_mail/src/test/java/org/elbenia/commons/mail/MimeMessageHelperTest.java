/*
 * Tests MimeMessageHelper against a real MimeMessage and reads the results back from its headers.
 * setUp builds a fresh helper for each test, so the encoding and validation settings never carry
 * over between tests.
 */
package org.elbenia.commons.mail;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jakarta.mail.Message.RecipientType;
import jakarta.mail.Session;
import jakarta.mail.internet.AddressException;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;
import java.util.Properties;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MimeMessageHelperTest {

  private MimeMessageHelper helper;

  @BeforeEach
  void setUp() throws Exception {
    helper = new MimeMessageHelper(new MimeMessage(Session.getInstance(new Properties())));
  }

  /**
   * Joins all values of the header with ", " so a header with several addresses compares as one
   * string. It returns null when the header is absent, which the From check in the validation test
   * relies on.
   */
  private String header(String name) throws Exception {
    return helper.getMimeMessage().getHeader(name, ", ");
  }

  @Test
  void addressesLandInHeaders() throws Exception {
    // Two addresses are given, but the assertion below expects getFrom to hold only the first, so
    // a From list is cut down to one sender.
    helper.setFrom("ana@example.org, other@example.org");
    helper.setTo("bob@example.org, carl@example.org");
    helper.setCc(InternetAddress.parse("dora@example.org"));
    helper.setBcc("eve@example.org");
    helper.setReplyTo(new InternetAddress("fay@example.org"));
    MimeMessage message = helper.getMimeMessage();
    assertArrayEquals(InternetAddress.parse("ana@example.org"), message.getFrom());
    assertEquals("bob@example.org, carl@example.org", header("To"));
    assertEquals("dora@example.org", header("Cc"));
    assertArrayEquals(InternetAddress.parse("eve@example.org"), message.getRecipients(RecipientType.BCC));
    assertEquals("fay@example.org", header("Reply-To"));
  }

  @Test
  void subjectAndTextCarryTheCharset() throws Exception {
    // No encoding is set yet, so the test expects a UTF-8 encoded-word. After setEncoding, the
    // next subject must be encoded in the new charset and still decode back to the same text.
    helper.setSubject("Grüße");
    assertTrue(header("Subject").startsWith("=?UTF-8?"), header("Subject"));
    helper.setEncoding("ISO-8859-1");
    helper.setSubject("Grüße");
    assertTrue(header("Subject").startsWith("=?ISO-8859-1?"), header("Subject"));
    assertEquals("Grüße", helper.getMimeMessage().getSubject());
    helper.setText("<p>Grüße</p>", true);
    // saveChanges has Jakarta Mail write the Content-Type header from the content, so it must run
    // before that header is read.
    helper.getMimeMessage().saveChanges();
    assertEquals("text/html; charset=ISO-8859-1", header("Content-Type"));
    helper.setText("plain");
    helper.getMimeMessage().saveChanges();
    assertEquals("text/plain; charset=ISO-8859-1", header("Content-Type"));
  }

  @Test
  void validationRejectsAnAddressWithoutDomainOnlyWhenOn() throws Exception {
    // This To is set while validation is off. The two rejected calls below must leave it untouched
    // and leave From unset.
    helper.setTo("bob@example.org");
    helper.setValidateAddresses(true);
    assertThrows(AddressException.class, () -> helper.setTo("joe"));
    assertThrows(AddressException.class, () -> helper.setFrom("joe"));
    assertEquals("bob@example.org", header("To"));
    assertNull(header("From"));
    helper.setValidateAddresses(false);
    helper.setTo("joe");
    assertEquals("joe", header("To"));
  }
}
