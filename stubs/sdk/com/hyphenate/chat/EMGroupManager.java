// Stand-in for the Easemob chat SDK (com.hyphenate): the app has no group chats; nothing to load.
package com.hyphenate.chat;

public class EMGroupManager {

    public void loadAllGroups() {
    }
}
