/*
 * Lists the chat conversations held by the chat client. refresh collects those that have a last
 * message, sorts them newest first and redraws. It runs on every resume and on each flag-771
 * event, and it is a no-op until initializeView has built the adapter. Each row looks up the peer
 * in the chat-user store at bind time. A tap opens ChatAct with the peer id, the stored or
 * fallback name, and the avatar.
 */
package com.cyreto.compass.petapp.huanxin.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppFragment;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.huanxin.db.DbManagerChatUser;
import com.cyreto.compass.petapp.huanxin.domain.ChatUserBean;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 会话列表: every chat conversation, newest first, with the peer's stored name and avatar, the
 * last message and the unread count. Reloads on resume and when a message arrives (flag 771).
 */
public class ChatMessageListFragment extends BaseAppFragment {

    /**
     * Shared with the adapter; refresh clears and refills it in place so the adapter keeps the
     * same list.
     */
    private final List<EMConversation> dataList = new ArrayList<>();
    private BaseQuickAdapter<EMConversation, BaseViewHolder> adapter;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_chat_message_list};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        RecyclerView rvConversation = getView().findViewById(R.id.rvConversation);
        rvConversation.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseQuickAdapter<EMConversation, BaseViewHolder>(R.layout.item_chat_conversation, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, EMConversation item) {
                // One store query per bound row, on the main thread, so a name saved later by
                // ChatAct shows on the next redraw.
                ChatUserBean user = DbManagerChatUser.getInstance(activity).getUserById(item.conversationId());
                HttpImageView ivImage = helper.getView(R.id.ivImage);
                ivImage.loadHeaderImage(user == null ? null : user.getHeadImg());
                // The stored nickName is null for peers not yet in the store, and the conversation
                // id is passed alongside it.
                mDataManager.setValueToView(helper.getView(R.id.tvName),
                        user == null ? null : user.getNickName(), item.conversationId());
                EMMessage last = item.getLastMessage();
                mDataManager.setValueToView(helper.getView(R.id.tvContent), last == null ? "" : last.getBody().getMessage());
                TextView tvCount = helper.getView(R.id.tvCount);
                int unread = item.getUnreadMsgCount();
                mDataManager.setViewVisibility(tvCount, unread > 0);
                // 150 unread shows "99+", 5 shows "5", and 0 hides the badge through the
                // visibility call above.
                mDataManager.setValueToView(tvCount, unread > 99 ? "99+" : String.valueOf(unread));
            }
        };
        adapter.setOnItemClickListener((BaseQuickAdapter a, View view, int position) -> {
            String peer = dataList.get(position).conversationId();
            ChatUserBean user = DbManagerChatUser.getInstance(activity).getUserById(peer);
            Bundle bundle = new Bundle();
            bundle.putString("id", peer);
            bundle.putString("from", "single");
            // With no stored user or a blank nickname, the peer id itself is sent as the name, and
            // ChatAct then saves that id as the peer's nickName.
            bundle.putString("name", user == null || ZStringUtil.isBlank(user.getNickName()) ? peer : user.getNickName());
            bundle.putString("headImg", user == null ? null : user.getHeadImg());
            gotoActivity(ChatAct.class, bundle);
        });
        rvConversation.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        // Events can arrive before initializeView has built the adapter, because registration
        // happens in onCreate; the guard skips those early calls.
        if (adapter == null) {
            return;
        }
        dataList.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Skipping conversations without messages also ensures the comparator below never
            // calls getMsgTime on a null last message.
            if (conversation.getLastMessage() != null) {
                dataList.add(conversation);
            }
        }
        // Sorts in descending order: last-message times 100, 300, 200 come out as 300, 200, 100;
        // Long.compare avoids the overflow a subtraction cast to int could give.
        Collections.sort(dataList, (a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy, so flag-771 events also refresh the list while
        // the fragment is not in front.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // a chat message arrived
        if (event.getFlag() == 771) {
            refresh();
        }
    }
}
