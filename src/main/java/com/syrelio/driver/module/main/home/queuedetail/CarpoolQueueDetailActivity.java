package com.syrelio.driver.module.main.home.queuedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.data.entity.QueueEntity;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.RxUtil;

import rx.subscriptions.CompositeSubscription;

/**
 * 排队详情: the site the driver queues at and the driver's place in its queue.
 */
public class CarpoolQueueDetailActivity extends BaseActivity {

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private TextView mTvSite;
    private TextView mTvRank;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CarpoolQueueDetailActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carpool_queue_detail);
        mTvSite = findViewById(R.id.tv_site);
        mTvRank = findViewById(R.id.tv_rank);
        subscriptions.add(getAppComponent().getCarpoolRepository().reqQueueStatus()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::showQueue, this::showError));
    }

    private void showQueue(QueueEntity queue) {
        if (queue.onQueue != 1) {
            mTvSite.setText(R.string.carpool_queue_none);
            mTvRank.setText("");
            return;
        }
        mTvSite.setText(getString(R.string.carpool_queue_site, queue.siteName));
        mTvRank.setText(getString(R.string.carpool_queue_rank, queue.rank));
    }

    private void showError(Throwable e) {
        if (e instanceof RequestError) {
            showMessage(e.getMessage());
        } else {
            showMessageRes(R.string.network_error);
        }
    }

    @Override
    protected void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }
}
