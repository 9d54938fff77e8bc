// Stand-in for Firebase Cloud Messaging's message, a Google service not available here: the members the app uses.
package com.google.firebase.messaging;

/** A push message with its notification's title and text. */
public class RemoteMessage {
    private final Notification notification;

    public RemoteMessage(String title, String body) {
        this.notification = new Notification(title, body);
    }

    /**
     * Never null here, since every message is built with a notification, while the library gives
     * null for a data-only message.
     */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
