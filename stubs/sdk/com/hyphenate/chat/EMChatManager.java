// Stand-in for the Easemob chat SDK (com.hyphenate): the logged-in user's conversations and the
// sending and delivery of messages.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Conversations are kept in memory: nothing to load. */
    public void loadAllConversations() {
    }

    /**
     * Stores message in the sender's conversation with its recipient and, unless the recipient
     * has blacklisted the sender, as unread in the recipient's conversation with the sender; a
     * logged-in recipient's listeners get it at once, others when the recipient logs in. A
     * message made while nobody was logged in has no sender and goes nowhere.
     */
    public void sendMessage(EMMessage message) {
        if (message.getFrom() == null) {
            return;
        }
        EMMessage received = message.receivedCopy();
        boolean online;
        synchronized (client) {
            client.account(message.getFrom()).conversation(message.getTo()).add(message);
            EMClient.Account recipient = client.account(message.getTo());
            if (recipient.blacklist.contains(message.getFrom())) {
                return;
            }
            recipient.conversation(message.getFrom()).add(received);
            online = message.getTo().equals(client.getCurrentUser());
            if (!online) {
                recipient.undelivered.add(received);
            }
        }
        if (online) {
            deliver(Collections.singletonList(received));
        }
    }

    void deliver(List<EMMessage> messages) {
        if (messages.isEmpty()) {
            return;
        }
        List<EMMessage> batch = new ArrayList<>(messages);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EMMessageListener listener : listeners) {
                listener.onMessageReceived(batch);
            }
        });
    }

    /** The conversation with username, or null when there is none or nobody is logged in. */
    public EMConversation getConversation(String username) {
        synchronized (client) {
            EMClient.Account account = client.current();
            return account == null ? null : account.conversations.get(username);
        }
    }

    public EMConversation getConversation(String username, EMConversation.EMConversationType type,
                                          boolean createIfNotExists) {
        synchronized (client) {
            EMClient.Account account = client.current();
            if (account == null || !createIfNotExists) {
                return getConversation(username);
            }
            return account.conversation(username);
        }
    }

    public Map<String, EMConversation> getAllConversations() {
        synchronized (client) {
            EMClient.Account account = client.current();
            return account == null ? new LinkedHashMap<>() : new LinkedHashMap<>(account.conversations);
        }
    }

    public boolean deleteConversation(String username, boolean deleteMessages) {
        synchronized (client) {
            EMClient.Account account = client.current();
            return account != null && account.conversations.remove(username) != null;
        }
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }
}
