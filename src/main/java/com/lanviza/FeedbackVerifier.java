package com.lanviza;

/**
 * Checks what the user entered in the feedback form before it is sent.
 */
public interface FeedbackVerifier {
    /**
     * @return null to accept, or the reason the form shows for refusing.
     */
    String verify(String text, String email);
}
