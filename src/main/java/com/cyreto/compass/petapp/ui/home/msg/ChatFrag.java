/*
 * Shows the chat message list as a child fragment placed inside a FrameLayout on this page.
 * onCreateView takes the view the base class builds and binds container through
 * ChatFrag$$ViewBinder, and onDestroyView clears that field again. initializeView puts a
 * ChatMessageListFragment into the container.
 */
package com.cyreto.compass.petapp.ui.home.msg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppFragment;
import com.cyreto.compass.petapp.huanxin.ui.ChatMessageListFragment;
import com.cyreto.compass.znzlibray.utils.FragmentUtil;

/**
 *
 * - Function:聊天消息列表
 */
public class ChatFrag extends BaseAppFragment {

    /**
     * Set by the binder in onCreateView and reset to null in onDestroyView.
     */
    FrameLayout container;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_chat};
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeView() {
        // The child fragment manager keeps its fragments when the view is rebuilt, so the list is
        // added only while the container holds none; otherwise a second copy would be stacked on
        // the first.
        if (getChildFragmentManager().findFragmentById(R.id.container) == null) {
            FragmentUtil.addFragmentToActivity(getChildFragmentManager(), new ChatMessageListFragment(), R.id.container);
        }
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding comes after super because the views exist only once the base class has built the
        // view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
