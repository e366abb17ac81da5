package com.lanviza;

/**
 * How the feedback form looks: its title, whether it asks for a reply address, and whether a
 * screenshot of the screen goes with the feedback.
 */
public class FeedbackOptions {
    /**
     * The fields are final, so options cannot change once they are built.
     */
    private final String title;
    private final boolean emailFieldEnabled;
    private final boolean screenshotEnabled;

    private FeedbackOptions(Builder builder) {
        title = builder.title;
        emailFieldEnabled = builder.emailFieldEnabled;
        screenshotEnabled = builder.screenshotEnabled;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEmailFieldEnabled() {
        return emailFieldEnabled;
    }

    public boolean isScreenshotEnabled() {
        return screenshotEnabled;
    }

    /**
     * Defaults are the title "Send feedback", with the email field and the screenshot both on.
     */
    public static class Builder {
        private String title = "Send feedback";
        private boolean emailFieldEnabled = true;
        private boolean screenshotEnabled = true;

        public Builder setTitle(String title) {
            // Null is not checked and is kept as given.
            this.title = title;
            return this;
        }

        public Builder setEmailFieldEnabled(boolean enabled) {
            emailFieldEnabled = enabled;
            return this;
        }

        public Builder setScreenshotEnabled(boolean enabled) {
            screenshotEnabled = enabled;
            return this;
        }

        public FeedbackOptions build() {
            // The current values are copied, so later setter calls on this builder don't change
            // options already built.
            return new FeedbackOptions(this);
        }
    }
}
