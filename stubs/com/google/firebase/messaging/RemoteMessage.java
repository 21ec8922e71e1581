// Stand-in for Firebase Cloud Messaging's message (Google's service is not here): a data message
// built from its data map.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    /**
     * Always null here; FCM gives the sender.
     */
    public String getFrom() {
        return null;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return null;
    }

    public static class Notification {
        public String getBody() {
            return null;
        }
    }
}
