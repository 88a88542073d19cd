/*
 * Shows the help center: a list of FAQ articles, plus rows for sending feedback and phoning
 * customer service. onAttach() builds the injection graph and sets the presenter. onCreateView()
 * then binds the views, wires the adapter and asks that presenter for the FAQs, and the presenter
 * answers through showFaqs(). Tapping an article opens it as a web page with its title, and the
 * phone row opens the dialer with the configured number.
 */
package com.syrelio.driver.module.main.mine.help;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.config.H5Type;
import com.syrelio.driver.module.main.mine.help.dragger.DaggerHelpCenterComponent;
import com.syrelio.driver.module.main.mine.help.dragger.HelpCenterModule;
import com.syrelio.driver.module.main.mine.help.feedback.FeedbackActivity;
import com.syrelio.driver.module.vo.FaqVO;
import com.syrelio.driver.module.web.H5Activity;
import com.zenmevex.adapter.OnClickListener;

import java.util.List;

import javax.inject.Inject;

public class HelpCenterFragment extends BaseFragment implements HelpCenterContract.View, OnClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    HelpCenterPresenter presenter;

    private FaqAdapter adapter;


    @OnClick({R.id.rl_advice_feedback, R.id.rl_contact_customer_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_contact_customer_service://联系客服
                callCustomerService();
                break;
            case R.id.rl_advice_feedback://问题意见反馈
                FeedbackActivity.start(getContext());
                break;
        }
    }

    /**
     * Opens the dialer with a tel: URI built from the presenter's number, so 12345 becomes
     * tel:12345; ACTION_DIAL only fills in the number and does not place the call.
     */
    private void callCustomerService() {
        String serviceTel = presenter.getServiceTel();
        Intent intent = new Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:" + serviceTel));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * The arguments Bundle is empty; the fragment reads nothing from it.
     */
    public static HelpCenterFragment newInstance() {
        Bundle args = new Bundle();
        HelpCenterFragment fragment = new HelpCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showFaqs(List<FaqVO> faqs) {
        // A null or empty result leaves the current rows untouched instead of clearing them; any
        // other result replaces every row.
        if (faqs != null && faqs.size() > 0) {
            adapter.clear();
            adapter.addAll(faqs);
        }
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_help_center, container, false);
        ButterKnife.bind(this, rootView);


        // The adapter must exist before loadFaqs() below, because the presenter's answer reaches
        // showFaqs(), which writes into this adapter.
        adapter = new FaqAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(this);

        presenter.loadFaqs();

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection runs in onAttach(), which comes before onCreateView(), so presenter is already
        // set when loadFaqs() is called; the module receives this fragment as the contract view.
        DaggerHelpCenterComponent
                .builder()
                .setAppComponent(Application.getAppComponent())
                .setHelpCenterModule(new HelpCenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onItemClick(int viewType, android.view.View view, Object item) {
        // Items come from FaqAdapter, so the cast to FaqVO holds; the article URL and title are
        // passed on to the web page under the COMMON_PROBLEMS type.
        FaqVO faq = (FaqVO) item;
        H5Activity.startWithTitle(getContext(), H5Type.COMMON_PROBLEMS, faq.articleUrl, faq.articleTitle);

    }

    @Override
    public boolean isActive() {
        return false;
    }
}
