package com.hyphenate.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EMClientTest {
    private final EMClient client = EMClient.getInstance();
    private final List<EMMessage> received = new ArrayList<>();

    @Test
    public void messageReachesLoggedInRecipientUnlessSenderBlacklisted() throws Exception {
        EMMessageListener listener = new EMMessageListener() {
            public void onMessageReceived(List<EMMessage> messages) {
                assertTrue(Looper.getMainLooper().isCurrentThread());
                received.addAll(messages);
            }
            public void onCmdMessageReceived(List<EMMessage> messages) { }
            public void onMessageRead(List<EMMessage> messages) { }
            public void onMessageDelivered(List<EMMessage> messages) { }
            public void onMessageRecalled(List<EMMessage> messages) { }
            public void onMessageChanged(EMMessage message, Object change) { }
        };
        client.chatManager().addMessageListener(listener);
        // bob writes to alice while she is offline: she gets it when she logs in
        login("bob");
        EMMessage hello = EMMessage.createTxtSendMessage("hello", "alice");
        hello.setAttribute("Nickname", "Bob");
        client.chatManager().sendMessage(hello);
        login("alice");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals("bob", received.get(0).getFrom());
        assertEquals("hello", received.get(0).getBody().getMessage());
        assertEquals("Bob", received.get(0).getStringAttribute("Nickname"));
        assertEquals(1, client.chatManager().getUnreadMessageCount());

        // a message to the logged-in user arrives at once
        EMMessage again = EMMessage.createTxtSendMessage("again", "alice");
        again.setFrom("bob");
        client.chatManager().sendMessage(again);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, received.size());
        EMConversation withBob = client.chatManager().getConversation("bob");
        assertEquals(2, withBob.getUnreadMsgCount());
        withBob.markAllMessagesAsRead();
        assertEquals(0, client.chatManager().getUnreadMessageCount());

        // blacklisted: dropped
        client.contactManager().addUserToBlackList("bob", true);
        EMMessage blocked = EMMessage.createTxtSendMessage("blocked", "alice");
        blocked.setFrom("bob");
        client.chatManager().sendMessage(blocked);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, received.size());
        assertEquals(2, withBob.getAllMessages().size());
        client.chatManager().removeMessageListener(listener);
    }

    private void login(String user) {
        client.login(user, "pw", new EMCallBack() {
            public void onSuccess() { }
            public void onError(int code, String error) { throw new AssertionError(error); }
            public void onProgress(int progress, String status) { }
        });
    }
}
