/*
 * Shows a rating summary and a paged list of comments, with pull-to-refresh and
 * scroll-to-load-more. onAttach runs injection, so the presenter exists before onCreateView.
 * onCreateView binds the views, sets up both lists and requests the summary and the current page.
 * The presenter answers through showEvaluation, showComments and showError. The fields page and
 * mode are shared state: they decide which page to ask for next and whether arriving comments
 * replace the list or extend it.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.data.entity.CommonStarCountDtoEntity;
import com.syrelio.driver.module.main.mine.evaluation.dagger.DaggerEvaluationComponent;
import com.syrelio.driver.module.main.mine.evaluation.dagger.EvaluationModule;
import com.syrelio.driver.module.vo.CommentVO;
import com.syrelio.driver.module.vo.EvaluationVO;
import com.syrelio.driver.module.vo.TagVO;
import com.syrelio.driver.widget.Start;
import com.syrelio.driver.widget.XScrollView;
import com.zenmevex.view.HeadView;

import java.util.List;

import javax.inject.Inject;

public class EvaluationFragment extends BaseFragment implements EvaluationContract.View, XScrollView.XScrollViewListener, SwipeRefreshLayout.OnRefreshListener {
    @Inject
    EvaluationPresenter presenter;

    /**
     * The last comment page requested. It is reset to 1 on refresh and pre-incremented on
     * load-more.
     */
    int page = 1;
    final int refreshMode = 0;
    final int loadMoreMode = 1;
    /**
     * Set before each comment request so showComments knows whether to clear; refresh and
     * load-more share one response path.
     */
    int mode = refreshMode;

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.scrollView)
    XScrollView mXScrollView;
    @BindView(R.id.start)
    Start mStart;
    @BindView(R.id.tv_average_score)
    TextView mTvAverageScore;
    @BindView(R.id.tv_cumulative_score)
    TextView mTvCumulativeScore;
    @BindView(R.id.tv_cumulative_order)
    TextView mTvCumulativeOrder;
    @BindView(R.id.progress_bar5)
    ProgressBar mProgressBar5;
    @BindView(R.id.tv_start_level_5_order_number)
    TextView mTvStartLevel5OrderNumber;
    @BindView(R.id.progress_bar4)
    ProgressBar mProgressBar4;
    @BindView(R.id.tv_start_level_4_order_number)
    TextView mTvStartLevel4OrderNumber;
    @BindView(R.id.progress_bar3)
    ProgressBar mProgressBar3;
    @BindView(R.id.tv_start_level_3_order_number)
    TextView mTvStartLevel3OrderNumber;
    @BindView(R.id.progress_bar2)
    ProgressBar mProgressBar2;
    @BindView(R.id.tv_start_level_2_order_number)
    TextView mTvStartLevel2OrderNumber;
    @BindView(R.id.progress_bar1)
    ProgressBar mProgressBar1;
    @BindView(R.id.tv_start_level_1_order_number)
    TextView mTvStartLevel1OrderNumber;
    @BindView(R.id.rv_tag)
    RecyclerView mRvTag;
    @BindView(R.id.rv_evaluation)
    RecyclerView mRvEvaluation;
    @BindView(R.id.tv_evaluation)
    TextView mTvEvaluation;

    TagAdapter tagAdapter;
    EvaluationAdapter evaluationAdapter;
    GridLayoutManager tagLayoutManager;
    LinearLayoutManager evaluationLayoutManager;



    public static EvaluationFragment newInstance() {
        Bundle args = new Bundle();
        EvaluationFragment fragment = new EvaluationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showError(int errCode, String errMsg) {
        // Stops both loading indicators first, so a failed request leaves no spinner running.
        mSwipeRefreshLayout.setRefreshing(false);
        mXScrollView.finishLoading();
        // An empty message leads to setNoMoreData. The presenter's error handlers always send (0,
        // "") first, so that call happens before any real message is shown.
        if (!TextUtils.isEmpty(errMsg)) {
            showMessage(errMsg);
        } else {
            mXScrollView.setNoMoreData();
        }
    }

    @Override
    public void showEvaluation(EvaluationVO vo) {
        mSwipeRefreshLayout.setRefreshing(false);
        mXScrollView.finishLoading();
        mTvAverageScore.setText("" + vo.averageScore);
        mTvCumulativeScore.setText("" + vo.cumulativeScore);
        // Concatenating with an empty string picks the text overload of setText; an int passed
        // alone would be read as a string resource id.
        mTvCumulativeOrder.setText("" + vo.cumulativeOrder);
        mStart.setLevel(vo.averageScore);
        // Every bar uses the total order count as its maximum, so each bar's fill is its star
        // count's share of that total. For example, starFive 40 with cumulativeOrder 50 fills four
        // fifths of the bar.
        mProgressBar5.setMax(vo.cumulativeOrder);
        mProgressBar4.setMax(vo.cumulativeOrder);
        mProgressBar3.setMax(vo.cumulativeOrder);
        mProgressBar2.setMax(vo.cumulativeOrder);
        mProgressBar1.setMax(vo.cumulativeOrder);

        CommonStarCountDtoEntity starCountDtoEntity = vo.commonStarCountDto;
        // With no star breakdown, only the labels are reset to zero; the bars keep whatever
        // progress they had before.
        if (null != starCountDtoEntity) {
            mProgressBar1.setProgress(starCountDtoEntity.starOne);
            mProgressBar2.setProgress(vo.commonStarCountDto.starTwo);
            mProgressBar3.setProgress(vo.commonStarCountDto.starThree);
            mProgressBar4.setProgress(vo.commonStarCountDto.starFour);
            mProgressBar5.setProgress(vo.commonStarCountDto.starFive);

            mTvStartLevel1OrderNumber.setText(getString(R.string.order_unit, vo.commonStarCountDto.starOne + ""));
            mTvStartLevel2OrderNumber.setText(getString(R.string.order_unit, vo.commonStarCountDto.starTwo + ""));
            mTvStartLevel3OrderNumber.setText(getString(R.string.order_unit, vo.commonStarCountDto.starThree + ""));
            mTvStartLevel4OrderNumber.setText(getString(R.string.order_unit, vo.commonStarCountDto.starFour + ""));
            mTvStartLevel5OrderNumber.setText(getString(R.string.order_unit, vo.commonStarCountDto.starFive + ""));
        } else {
            mTvStartLevel1OrderNumber.setText(getString(R.string.order_unit, "0"));
            mTvStartLevel2OrderNumber.setText(getString(R.string.order_unit, "0"));
            mTvStartLevel3OrderNumber.setText(getString(R.string.order_unit, "0"));
            mTvStartLevel4OrderNumber.setText(getString(R.string.order_unit, "0"));
            mTvStartLevel5OrderNumber.setText(getString(R.string.order_unit, "0"));
        }

        List<TagVO> tags = vo.tags;
        // A null or empty tag list leaves the previous tags on screen; tags are replaced only when
        // new ones arrive.
        if (null != tags && tags.size() > 0) {
            tagAdapter.clear();
            tagAdapter.addAll(vo.tags);
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Comments are requested before the summary. Both responses stop the refresh spinner, so
        // whichever arrives first ends it.
        mode = refreshMode;
        page = 1;
        presenter.loadComments(page);
        presenter.loadEvaluates();
    }

    @Override
    public void onLoadMore() {
        mode = loadMoreMode;
        // Pre-increment: with page 3 loaded, this requests page 4.
        presenter.loadComments(++page);
    }

    @Override
    public void showComments(List<CommentVO> commentVOS) {
        mSwipeRefreshLayout.setRefreshing(false);
        mXScrollView.finishLoading();
        // Refresh results replace the list and load-more results are appended. A null or empty
        // page is treated as the end of data and leaves the list unchanged.
        if (null != commentVOS && commentVOS.size() > 0 ) {
            if (mode == refreshMode) {
                evaluationAdapter.clear();
            }
            evaluationAdapter.addAll(commentVOS);
        } else {
            mXScrollView.setNoMoreData();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here so presenter is set before onCreateView uses it. The module receives
        // this fragment as the view.
        DaggerEvaluationComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setEvaluationModule(new EvaluationModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_evaluation, container, false);
        // Views must be bound before initViews, which uses them.
        ButterKnife.bind(this, rootView);

        initViews();

        // The field page is 1 when the fragment is first created, so the first load asks for page
        // 1.
        presenter.loadEvaluates();
        presenter.loadComments(page);
        return rootView;
    }

    public void initViews() {
        // Lays out tags three to a row.
        tagLayoutManager = new GridLayoutManager(getContext(), 3);
        mRvTag.setLayoutManager(tagLayoutManager);
        tagAdapter = new TagAdapter(getContext());
        mRvTag.setAdapter(tagAdapter);
        // Both lists sit inside the XScrollView, so their own focus and nested scrolling are
        // turned off and the outer view handles scrolling.
        mRvTag.setFocusable(false);
        mRvTag.setNestedScrollingEnabled(false);

        evaluationLayoutManager = new LinearLayoutManager(getContext());
        evaluationLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvEvaluation.setLayoutManager(evaluationLayoutManager);
        evaluationAdapter = new EvaluationAdapter(getContext());
        mRvEvaluation.setAdapter(evaluationAdapter);
        mRvEvaluation.setFocusable(false);
        mRvEvaluation.setNestedScrollingEnabled(false);

        // Listeners are attached last, after both adapters exist, because the callbacks lead to
        // writes into those adapters.
        mXScrollView.setXScrollViewListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }
}
