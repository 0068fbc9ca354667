// Stand-in for Firebase Cloud Messaging: a push message with an optional notification body and data.
package com.google.firebase.messaging;

import java.util.Map;

public final class RemoteMessage {
    private final Notification notification;
    private final Map<String, String> data;

    public RemoteMessage(String body, Map<String, String> data) {
        this.notification = body == null ? null : new Notification(body);
        this.data = data;
    }

    public Notification getNotification() {
        return notification;
    }

    public Map<String, String> getData() {
        // Returns the map as given, null included; the library's is never null.
        return data;
    }

    public static final class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
