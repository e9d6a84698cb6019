// Stand-in for the Easemob chat SDK (com.hyphenate): an in-process chat service. Accounts (made on
// first login), the logged-in user, conversations, unread counts and blacklists live in memory;
// a message sent to the logged-in user reaches the registered listeners on the main thread.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    /** What the chat service keeps for one user. */
    static class Account {
        final Map<String, EMConversation> conversations = new LinkedHashMap<>();
        final Set<String> blacklist = new HashSet<>();
        final List<EMMessage> undelivered = new ArrayList<>();

        EMConversation conversation(String peer) {
            EMConversation conversation = conversations.get(peer);
            if (conversation == null) {
                conversation = new EMConversation(peer);
                conversations.put(peer, conversation);
            }
            return conversation;
        }
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMContactManager contactManager = new EMContactManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public synchronized void createAccount(String username, String password) throws HyphenateException {
        if (TextUtils.isEmpty(username)) {
            throw new HyphenateException(HyphenateException.INVALID_USER_NAME, "invalid user name");
        }
        if (accounts.containsKey(username)) {
            throw new HyphenateException(HyphenateException.USER_ALREADY_EXIST, "user already exists");
        }
        accounts.put(username, new Account());
    }

    /** The app's own login is the sign-in: the password is not checked, and a new name gets an account. */
    public void login(String username, String password, EMCallBack callback) {
        List<EMMessage> offline;
        synchronized (this) {
            if (TextUtils.isEmpty(username)) {
                callback.onError(HyphenateException.INVALID_USER_NAME, "invalid user name");
                return;
            }
            if (!accounts.containsKey(username)) {
                accounts.put(username, new Account());
            }
            currentUser = username;
            Account account = accounts.get(username);
            offline = new ArrayList<>(account.undelivered);
            account.undelivered.clear();
        }
        callback.onSuccess();
        chatManager.deliver(offline);
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
        }
        callback.onSuccess();
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /** The logged-in user's account, or null. */
    synchronized Account current() {
        return currentUser == null ? null : accounts.get(currentUser);
    }

    synchronized Account current(String what) throws HyphenateException {
        Account account = current();
        if (account == null) {
            throw new HyphenateException(HyphenateException.USER_NOT_LOGIN, what + ": not logged in");
        }
        return account;
    }

    /** The account of username, made when it has none yet. */
    synchronized Account account(String username) {
        Account account = accounts.get(username);
        if (account == null) {
            account = new Account();
            accounts.put(username, account);
        }
        return account;
    }
}
