/*
 * Fills in a Jakarta Mail MimeMessage by wrapping it and writing sender, recipients, subject and
 * body straight into it. The constructor first sets the message content to a "mixed" multipart
 * that holds one "related" part. Address setters parse strings into InternetAddress arrays. Each
 * address is checked before it is stored, but only when validation has been switched on. Subject
 * and text use the current encoding, which is UTF-8 unless changed, so setEncoding must come
 * before the calls it should affect.
 */
package org.elbenia.commons.mail;

import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.internet.AddressException;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.nio.charset.StandardCharsets;

public class MimeMessageHelper {

  private final MimeMessage message;
  private boolean validateAddresses;
  /**
   * Charset name that the subject and text setters read on each call, so a change affects only
   * later calls.
   */
  private String encoding;

  public MimeMessageHelper(MimeMessage message) throws MessagingException {
    this.encoding = StandardCharsets.UTF_8.name();
    this.message = message;
    this.validateAddresses = false;

    createMimeMultiparts(message);
  }

  // Root "mixed" multipart holding a nested "related" multipart
  private void createMimeMultiparts(MimeMessage message) throws MessagingException {
    MimeMultipart rootMixedMultipart = new MimeMultipart("mixed");
    message.setContent(rootMixedMultipart);

    MimeMultipart nestedRelatedMultipart = new MimeMultipart("related");

    MimeBodyPart relatedBodyPart = new MimeBodyPart();
    relatedBodyPart.setContent(nestedRelatedMultipart);
    rootMixedMultipart.addBodyPart(relatedBodyPart);
  }

  public void setFrom(String from) throws MessagingException {
    setFrom(InternetAddress.parse(from)[0]);
  }

  public void setFrom(InternetAddress from) throws MessagingException {
    validateAddress(from);
    this.message.setFrom(from);
  }

  public void setTo(String to) throws MessagingException {
    setTo(InternetAddress.parse(to));
  }

  public void setTo(InternetAddress[] to) throws MessagingException {
    // Validation runs before setRecipients, so a failing address leaves the earlier TO recipients
    // in place.
    validateAddresses(to);
    this.message.setRecipients(Message.RecipientType.TO, to);
  }

  public void setCc(String cc) throws MessagingException {
    setCc(InternetAddress.parse(cc));
  }

  public void setCc(InternetAddress[] cc) throws MessagingException {
    validateAddresses(cc);
    this.message.setRecipients(Message.RecipientType.CC, cc);
  }

  public void setBcc(String bcc) throws MessagingException {
    setBcc(InternetAddress.parse(bcc));
  }

  public void setBcc(InternetAddress[] bcc) throws MessagingException {
    validateAddresses(bcc);
    this.message.setRecipients(Message.RecipientType.BCC, bcc);
  }

  public void setReplyTo(InternetAddress[] replyTo) throws MessagingException {
    validateAddresses(replyTo);
    this.message.setReplyTo(replyTo);
  }

  public void setReplyTo(InternetAddress replyTo) throws MessagingException {
    setReplyTo(new InternetAddress[] { replyTo });
  }

  public void setSubject(String subject) throws MessagingException {
    this.message.setSubject(subject, this.encoding);
  }

  public void setText(String text) throws MessagingException {
    setText(text, false);
  }

  public void setText(String text, boolean isHtml) throws MessagingException {
    if(isHtml) {
      // The "html" subtype makes the body text/html, while the other branch gives text/plain.
      this.message.setText(text, this.encoding, "html");
    } else {
      this.message.setText(text, this.encoding);
    }
  }

  public void setEncoding(String encoding) {
    this.encoding = encoding;
  }

  public MimeMessage getMimeMessage() {
    return message;
  }

  public boolean isValidateAddresses() {
    return validateAddresses;
  }

  public void setValidateAddresses(boolean validateAddresses) {
    this.validateAddresses = validateAddresses;
  }

  private void validateAddress(InternetAddress address) throws AddressException {
    if(isValidateAddresses()) {
      // Throws AddressException when the address fails the syntax check.
      address.validate();
    }
  }

  private void validateAddresses(InternetAddress[] addresses) throws AddressException {
    // Stops at the first invalid address. With validation off, each call does nothing.
    for (InternetAddress address : addresses) {
      validateAddress(address);
    }
  }

}
