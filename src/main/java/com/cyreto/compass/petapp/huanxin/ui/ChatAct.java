/*
 * Shows and sends one-to-one text messages with a single peer. On start the peer's name and avatar
 * are taken from the extras, or from the chat-user store where the extras are blank, and the
 * result is written back to the store. While the screen is resumed, a message listener and the
 * send button both lead to refreshMessages, which re-reads the whole local conversation into the
 * list the adapter shows. Each row is aligned and labelled by message direction: own identity from
 * temp data, the peer's from the fields.
 */
package com.cyreto.compass.petapp.huanxin.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.huanxin.db.DbManagerChatUser;
import com.cyreto.compass.petapp.huanxin.domain.ChatUserBean;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊: the messages exchanged with the user in the "id" extra ("from" = "single"), shown with
 * the peer's "name" and "headImg"; outgoing texts carry my ChatId, Avatar and Nickname, which the
 * receiving side stores as its chat user.
 */
public class ChatAct extends BaseAppActivity {

    private RecyclerView rvChat;
    private EditText etContent;

    private String name;
    private String headImg;
    /**
     * The adapter is built over this exact list instance; refreshMessages clears and refills it
     * rather than replacing it, so the adapter keeps seeing the current messages.
     */
    private final List<EMMessage> dataList = new ArrayList<>();
    private BaseQuickAdapter<EMMessage, BaseViewHolder> adapter;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                // Only messages from the peer on screen trigger a reload; one match is enough
                // because the reload re-reads the whole conversation, hence the return.
                if (id.equals(message.getFrom())) {
                    runOnUiThread(() -> refreshMessages()); // the chat library calls from its own thread
                    return;
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_chat, 1};
    }

    @Override
    protected void initializeVariate() {
        name = getIntent().getStringExtra("name");
        headImg = getIntent().getStringExtra("headImg");
        // Opened from the conversation list the extras come from the store; keep what is known.
        ChatUserBean stored = DbManagerChatUser.getInstance(activity).getUserById(id);
        // Extras take priority and the store fills only blanks: with a name extra "Ann" and a
        // stored nickName "Bob", the screen keeps "Ann".
        if (stored != null) {
            if (ZStringUtil.isBlank(name)) {
                name = stored.getNickName();
            }
            if (ZStringUtil.isBlank(headImg)) {
                headImg = stored.getHeadImg();
            }
        }
        // The row is written with insert-or-replace, so it overwrites any earlier row for this id;
        // if neither the extras nor the store had a name, a null nickName is saved.
        ChatUserBean chat = new ChatUserBean();
        chat.setId(id);
        chat.setNickName(name);
        chat.setHeadImg(headImg);
        chat.setType("single");
        DbManagerChatUser.getInstance(activity).addSingleToDB(chat);//保存聊天用户信息
    }

    @Override
    protected void initializeNavigation() {
        // Can be null when neither the extras nor the store supplied a name.
        setTitleName(name);
    }

    @Override
    protected void initializeView() {
        rvChat = findViewById(R.id.rvChat);
        etContent = findViewById(R.id.etContent);
        rvChat.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseQuickAdapter<EMMessage, BaseViewHolder>(R.layout.item_chat, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, EMMessage item) {
                // Direction picks both the alignment and the identity: sent rows use the own
                // avatar and nickname from temp data, received rows use the peer's fields.
                boolean send = item.direct() == EMMessage.Direct.SEND;
                ((LinearLayout) helper.itemView).setGravity(send ? Gravity.END : Gravity.START);
                HttpImageView ivImage = helper.getView(R.id.ivImage);
                ivImage.loadHeaderImage(send ? mDataManager.readTempData("HEAD_IMAGE") : headImg);
                mDataManager.setValueToView(helper.getView(R.id.tvName),
                        send ? mDataManager.readTempData("NICK_NAME") : name);
                mDataManager.setValueToView(helper.getView(R.id.tvContent), item.getBody().getMessage());
            }
        };
        rvChat.setAdapter(adapter);
        findViewById(R.id.tvSend).setOnClickListener(v -> sendText());
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is live only between onResume and onPause; messages that arrive while
        // paused are picked up by the refreshMessages call on the next resume.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refreshMessages();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    private void sendText() {
        String content = mDataManager.getValueFromView(etContent);
        if (ZStringUtil.isBlank(content)) {
            return;
        }
        // id is the recipient; the three attributes let the receiving side fill its chat-user
        // store with the sender's id, avatar and nickname.
        EMMessage message = EMMessage.createTxtSendMessage(content, id);
        message.setAttribute("ChatId", mDataManager.readTempData("USER_ID"));
        message.setAttribute("Avatar", mDataManager.readTempData("HEAD_IMAGE"));
        message.setAttribute("Nickname", mDataManager.readTempData("NICK_NAME"));
        EMClient.getInstance().chatManager().sendMessage(message);
        // The input is cleared only after the send call has been issued, and the refresh re-reads
        // the conversation so the new text is shown.
        etContent.setText("");
        refreshMessages();
    }

    /**
     * Shows every message of the conversation and marks them read; nothing while chat is logged out.
     */
    private void refreshMessages() {
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(id, EMConversation.EMConversationType.Chat, true);
        if (conversation == null) {
            return;
        }
        // Marking everything read here is what clears this peer's unread count in the conversation
        // list.
        conversation.markAllMessagesAsRead();
        dataList.clear();
        dataList.addAll(conversation.getAllMessages());
        adapter.notifyDataSetChanged();
        if (!dataList.isEmpty()) {
            // With three messages this scrolls to position 2; the emptiness check avoids scrolling
            // to -1.
            rvChat.scrollToPosition(dataList.size() - 1);
        }
    }
}
