/**
 * java elbenia mail module
 */
module elbenia.commons.mail {
  requires jakarta.mail;
  requires com.sun.mail;

  // Exports the single package holding MimeMessageHelper to other modules.
  exports org.elbenia.commons.mail;
}
