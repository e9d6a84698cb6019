// Stand-in for the Easemob chat SDK (com.hyphenate): a text message with string attributes.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
    public enum Direct {SEND, RECEIVE}

    private final String msgId;
    private String from;
    private final String to;
    private final EMTextMessageBody body;
    private final Map<String, String> attributes;
    private final long msgTime;
    private Direct direct;
    boolean unread;

    private EMMessage(String msgId, String from, String to, EMTextMessageBody body,
                      Map<String, String> attributes, long msgTime, Direct direct) {
        this.msgId = msgId;
        this.from = from;
        this.to = to;
        this.body = body;
        this.attributes = attributes;
        this.msgTime = msgTime;
        this.direct = direct;
    }

    /** A text message from the logged-in user to toChatUsername; send it with chatManager().sendMessage. */
    public static EMMessage createTxtSendMessage(String content, String toChatUsername) {
        return new EMMessage(UUID.randomUUID().toString(), EMClient.getInstance().getCurrentUser(),
                toChatUsername, new EMTextMessageBody(content), new HashMap<>(),
                System.currentTimeMillis(), Direct.SEND);
    }

    /** The recipient's copy. */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(msgId, from, to, body, new HashMap<>(attributes), msgTime, Direct.RECEIVE);
        copy.unread = true;
        return copy;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    /**
     * Returns EMTextMessageBody here, while the real getBody returns the base EMMessageBody, which
     * callers cast.
     */
    public EMTextMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Direct direct() {
        return direct;
    }

    public boolean isUnread() {
        return unread;
    }

    /**
     * Only string attributes are kept; the real SDK also stores int, long, boolean and JSON
     * values.
     */
    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public String getStringAttribute(String name) throws HyphenateException {
        String value = attributes.get(name);
        if (value == null) {
            throw new HyphenateException(HyphenateException.ATTRIBUTE_NOT_FOUND, "attribute " + name + " not found");
        }
        return value;
    }

    public String getStringAttribute(String name, String defaultValue) {
        String value = attributes.get(name);
        return value == null ? defaultValue : value;
    }
}
