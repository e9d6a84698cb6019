// Stand-in for the Easemob chat SDK (com.hyphenate): the logged-in user's blacklist; messages from
// a blacklisted user are dropped by the in-process chat service.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

public class EMContactManager {
    private final EMClient client;

    EMContactManager(EMClient client) {
        this.client = client;
    }

    public void addUserToBlackList(String username, boolean both) throws HyphenateException {
        synchronized (client) {
            client.current("addUserToBlackList").blacklist.add(username);
        }
    }

    public void removeUserFromBlackList(String username) throws HyphenateException {
        synchronized (client) {
            client.current("removeUserFromBlackList").blacklist.remove(username);
        }
    }
}
