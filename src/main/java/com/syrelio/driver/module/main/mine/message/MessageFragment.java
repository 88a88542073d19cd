/*
 * Shows the user's messages in a pull-to-refresh list. onAttach injects a presenter bound to this
 * fragment. onCreateView binds the views, registers with EventBus, creates the adapter and wires
 * refresh and load-more to the presenter. Tapping an unread message asks the presenter to mark it
 * read; on success a type-5000 MsgEvent carrying the uuid is posted, and this fragment's own
 * subscriber redraws that row. The header's right button asks for confirmation and then deletes
 * all messages.
 */
package com.syrelio.driver.module.main.mine.message;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.config.H5Type;
import com.syrelio.driver.event.MsgEvent;
import com.syrelio.driver.module.main.mine.message.dagger.DaggerMessageComponent;
import com.syrelio.driver.module.main.mine.message.dagger.MessageModule;
import com.syrelio.driver.module.main.mine.message.details.MessageDetailsActivity;
import com.syrelio.driver.module.main.mine.wallet.MyWalletActivity;
import com.syrelio.driver.module.vo.MessageVO;
import com.syrelio.driver.module.web.H5Activity;
import com.zenmevex.view.dialog.CustomizeDialog;
import com.zenmevex.view.xrecyclerview.IXRecyclerViewListener;
import com.zenmevex.view.xrecyclerview.XRecyclerView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment implements MessageContract.View {
    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;

    @Inject
    MessagePresenter presenter;

    private MessageAdapter adapter;
    private String currentUuid;

    private void setupListeners() {
        // adapter is used below, so setupRecyclerView must run before this method.
        mXRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });

        adapter.setOnItemClickListener(this::onMessageClicked);
        mXRecyclerView.onRefresh();
    }

    private void setupRecyclerView() {
        adapter = new MessageAdapter(getContext());
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(adapter);
    }

    private void onMessageClicked(int i, View view, MessageVO vo) {
        // Only unread (status 1) messages are marked read (status 2); currentUuid keeps the id for
        // the broadcast in onMessageUpdated.
        if (vo.status == 1) {
            presenter.updateMsg(currentUuid = vo.uuid, 2);
        }

        // Type 1 with sendType 1 opens the detail screen, and type 1 with sendType 2 opens the
        // message's link in the web screen. Type 3 opens the wallet. Any other combination opens
        // nothing.
        if (vo.type == 1) {
            if (vo.sendType == 1) {
                MessageDetailsActivity.start(getContext(), vo);
            } else if (vo.sendType == 2) {
                H5Activity.startWithTitle(getContext(), H5Type.SYSTEM_NOTICE, vo.linkUrl, vo.title);
            }
        } else if (vo.type == 3) {
            MyWalletActivity.start(getContext());
        }
    }

    @OnClick(R.id.tx_head_right)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_head_right:
                // The positive button dismisses the dialog and then calls deleteAll; the negative
                // button only dismisses it.
                new CustomizeDialog(getContext())
                        .builder()
                        .setContentText(getString(R.string.confirm_clean_all))
                        .setPositiveButton("确定", dialog -> deleteAllMessages(dialog))
                        .setNegativeButton("取消", CustomizeDialog::dismissDialog)
                        .showDialog();
                break;
            default:
                break;
        }
    }

    private void deleteAllMessages(CustomizeDialog dialog) {
        dialog.dismissDialog();
        presenter.deleteAll();
    }

    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showError(int code, String msg) {
        showMessage(msg);
    }

    @Override
    public void showMessages(List<MessageVO> messages) {
        mXRecyclerView.refreshComplete();
        adapter.replaceAll(messages);
        // An empty result marks the list as having no more items. Otherwise setLoadComplete
        // receives whether fewer than 10 arrived: 7 items pass true, and 10 items pass false.
        if (messages.size() <= 0) {
            mXRecyclerView.setNoMore();
        } else {
            mXRecyclerView.setLoadComplete(messages.size() < 10);
        }
    }

    @Override
    public void appendMessages(List<MessageVO> messages) {
        // Unlike showMessages, an empty page goes through setLoadComplete(true) rather than
        // setNoMore.
        mXRecyclerView.setLoadComplete(messages.size() < 10);
        adapter.addAll(messages);
    }

    @Override
    public void onMessageUpdated() {
        // The callback carries no id, so the uuid stored by the most recent unread click is
        // broadcast.
        EventBus.getDefault().post(new MsgEvent(5000, currentUuid));
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before onCreateView, so presenter is set when the list listeners
        // start calling it.
        DaggerMessageComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new MessageModule(this))
                .build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, rootView);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        setupRecyclerView();
        setupListeners();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
        // Other MsgEvent types are ignored; obj1 is assumed to be a String uuid.
        if (event.type == 5000) {
            String uuid = (String) event.obj1;
            KLog.r(uuid);
            // The rebind that follows forces the matching row to status 2 through the adapter,
            // which hides its status image.
            adapter.setSelectedUuid(uuid);
            adapter.notifyDataChanged();
        }
    }

    @Override
    public void showDeleteAllSuccess() {
        // Rows are cleared locally without reloading, and the list is marked as having no more
        // items.
        showMessage(getResources().getString(R.string.delete_success));
        adapter.clear();
        mXRecyclerView.setNoMore();
    }
}
