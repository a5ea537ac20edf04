/*
 * Sends a plain-text message through an SMTP server over JavaMail. The constructor builds a
 * Session with host, port, authentication and STARTTLS set. It passes this object as the Session's
 * authenticator, so JavaMail takes the account through getPasswordAuthentication when it logs in.
 * sendMail then builds a MimeMessage on that session and sends it.
 */
package com.orange.payroll_vivowb.MailSender;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends plain-text mail through the SMTP server configured for the company, logging in with the
 * given account (STARTTLS when the server offers it).
 */
public class GMailSender extends Authenticator {

    private final String user;
    private final String password;
    /**
     * Built once in the constructor and shared by every sendMail call.
     */
    private final Session session;

    public GMailSender(String user, String password, String mailHost, int port) {
        this.user = user;
        this.password = password;
        Properties props = new Properties();
        props.put("mail.smtp.host", mailHost);
        // JavaMail reads properties as strings, so the port is converted.
        props.put("mail.smtp.port", String.valueOf(port));
        props.put("mail.smtp.auth", "true");
        props.put("mail.smtp.starttls.enable", "true");
        // Passing this as the Authenticator makes JavaMail call getPasswordAuthentication when the
        // server asks for login.
        session = Session.getInstance(props, this);
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(user, password);
    }

    /**
     * recipients is a comma-separated address list.
     */
    public synchronized void sendMail(String subject, String body, String sender, String recipients) throws Exception {
        // synchronized, so calls on one sender send one message at a time.
        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(sender));
        // InternetAddress.parse splits the comma list and throws AddressException on a malformed
        // address.
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
        message.setSubject(subject);
        message.setText(body);
        // Connects, sends and closes in one blocking call; on Android this has to run off the main
        // thread or it fails with NetworkOnMainThreadException.
        Transport.send(message);
    }
}
