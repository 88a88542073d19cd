/*
 * Shows the feedback screen: a paged list of past feedback with pull-to-refresh and load-more,
 * plus a text box capped at 100 characters with a submit button. The fragment injects its
 * presenter on attach, then binds its views and requests the first page in onCreateView, and it
 * receives results through the contract callbacks. page, loadMode and loadingMore are shared
 * between the request methods and those callbacks. A refresh resets to page 1 and replaces the
 * list, a load-more advances the page and appends, and a failed load-more rolls the page back.
 */
package com.syrelio.driver.module.main.mine.help.feedback;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.module.main.mine.help.feedback.dagger.DaggerFeedbackComponent;
import com.syrelio.driver.module.main.mine.help.feedback.dagger.FeedbackModule;
import com.syrelio.driver.module.vo.FeedbackVO;
import com.syrelio.driver.util.EmojiFilter;
import com.syrelio.driver.widget.XScrollView;

import java.util.List;

import javax.inject.Inject;

public class FeedbackFragment extends BaseFragment
    implements FeedbackContract.View, TextWatcher, SwipeRefreshLayout.OnRefreshListener,
    XScrollView.XScrollViewListener {
  /**
   * Set by the component in onAttach, which must happen before onCreateView calls it.
   */
  @Inject
  FeedbackPresenter presenter;
  /**
   * Get the page number of feedbacks from remote
   * start with one and
   * increase 1 for each new page
   */

  int page = 1;
  /**
   * When loadMode equals this value, the next result replaces the list; when loadMode is 1, the
   * result is appended.
   */
  final int refreshMode = 0;
  final int firstPage = 1;

  @Override
  public boolean isActive() {
    return false;
  }


  @Override
  public void showError(int errCode, String errString) {
    showMessage(errString);
  }

  @Override
  public void onLoadFailed() {
    // Stops both spinners whichever load failed, but only a failed load-more decrements page. For
    // example, a failed page 3 falls back to 2, so the next scroll asks for 3 again.
    mSwipeRefreshLayout.setRefreshing(false);
    mScrollView.finishLoading();
    if (loadingMore) {
      loadingMore = false;
      --page;
    }
  }

  private void initViews() {
    mSwipeRefreshLayout.setOnRefreshListener(this);
    mScrollView.setXScrollViewListener(this);
    mEtContent.addTextChangedListener(this);
    InputFilter[] filters = { new EmojiFilter() };
    mEtContent.setFilters(filters);
    layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(layoutManager);
    adapter = new FeedbackAdapter(getContext());
    mRecyclerView.setAdapter(adapter);
    // Nested scrolling is off, so the list moves with the enclosing XScrollView rather than
    // scrolling on its own.
    mRecyclerView.setNestedScrollingEnabled(false);
    if (AppConfig.isNormalMode()) {
      mEtContent.setHint(R.string.feedback_hint);
    } else {
      mEtContent.setHint(R.string.feedback_hint);
    }
  }

  FeedbackAdapter adapter;
  LinearLayoutManager layoutManager;
  @BindView(R.id.et_content)
  EditText mEtContent;
  @BindView(R.id.scroll_view)
  XScrollView mScrollView;
  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.tv_account)
  TextView mTvAccount;
  @BindView(R.id.btn_push)
  Button mBtnPush;

  public static FeedbackFragment newInstance() {
    Bundle args = new Bundle();
    FeedbackFragment fragment = new FeedbackFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /*
    0 TO LOAD NEW DATA,1 TO ADD MORE
  */
  int loadMode = 0;
  private boolean loadingMore = false;

  @Override
  public void showFeedbacks(List<FeedbackVO> feedbacks) {
    //hide loading message
    loadingMore = false;
    mSwipeRefreshLayout.setRefreshing(false);
    mScrollView.finishLoading();
    // A null or empty page is treated as the end of the data, even during a refresh, and in that
    // case the old items are kept.
    if (feedbacks != null && feedbacks.size() > 0) {
      // A refresh (loadMode 0) clears the list before adding; a load-more (1) appends.
      if (loadMode == refreshMode) adapter.clear();
      adapter.addAll(feedbacks);
    } else {
      mScrollView.setNoMoreData();
    }
  }

  @Override
  public void onPushSuccess() {
    showMessage(getResources().getString(R.string.push_success));
    mEtContent.setText("");
    // 初始化界面
    adapter.clear();
    // After a submit, the list is cleared and page 1 is reloaded. loadMode is left as it was, so a
    // leftover 1 appends the result to the now-empty list.
    page=1;
    presenter.loadFeedbacks(page);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The component is built on attach so the presenter is set before onCreateView uses it; the
    // module receives this fragment as the contract view.
    DaggerFeedbackComponent.builder()
        .appComponent(Application.getAppComponent())
        .feedbackModule(new FeedbackModule(this))
        .build()
        .inject(this);
  }

  @Override
  public void beforeTextChanged(CharSequence context, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable context) {
  }

  @Override
  public void onTextChanged(CharSequence context, int start, int before, int count) {
    Editable content = mEtContent.getText();
    // Counts characters; for example, a paste reaching 105 shows "105/100" briefly, until
    // truncation runs this method again with 100.
    int wordNumber = content.length();
    mTvAccount.setText(wordNumber + "/100");
    // Submit is enabled only when there is at least one character. Text made only of whitespace
    // still enables it and is rejected when clicked.
    if (wordNumber <= 0) {
      mBtnPush.setBackgroundResource(R.drawable.dra_dark_btn_cant_press);
      mBtnPush.setEnabled(false);
    } else {
      mBtnPush.setBackgroundResource(R.drawable.sel_dark_btn);
      mBtnPush.setEnabled(true);
    }
    // The counter turns red at the limit itself, so exactly 100 characters already shows red.
    if (wordNumber >= 100) {
      mTvAccount.setTextColor(getResources().getColor(R.color.red));
    } else {
      mTvAccount.setTextColor(getResources().getColor(R.color.text_6b7886));
    }
    // Over 100, for example after a paste, the text is cut to its first 100 characters. setText
    // fires this watcher again, which then sees 100 and goes no further.
    if (wordNumber > 100) {
      //保留光标位置，否则光标跳到最前面
      int selEndIndex = Selection.getSelectionEnd(content);
      String str = content.toString();
      //截取新字符串
      String newStr = str.substring(0, 100);
      mEtContent.setText(newStr);
      content = mEtContent.getText();
      //新字符串的长度
      int newLen = content.length();
      //旧光标位置超过字符串长度
      if (selEndIndex > newLen) {
        selEndIndex = content.length();
      }
      Selection.setSelection(content, selEndIndex);
    }
  }

  @Override
  public void onRefresh() {
    // Resets paging state, so showFeedbacks clears the list and onLoadFailed leaves page
    // unchanged.
    loadMode = refreshMode;
    loadingMore = false;
    page=1;
    presenter.loadFeedbacks(page);
  }

  @Override
  public void onLoadMore() {
    // page is advanced before the request, and onLoadFailed rolls it back while loadingMore is
    // still true.
    loadMode = 1;
    loadingMore = true;
    ++page;
    presenter.loadFeedbacks(page);
  }

  @OnClick({ R.id.btn_push })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_push: {
        // The trim applies to this check only; the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
          showMessage("反馈内容不能为空");
          return;
        }
        presenter.submitFeedback(mEtContent.getText().toString());
        break;
      }
    }
  }


  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The order matters: initViews needs the views that ButterKnife binds, and the first load
    // needs the adapter that initViews creates. page keeps its current value, which is 1 on first
    // creation.
    rootView = inflater.inflate(R.layout.fragment_feedback, container, false);
    ButterKnife.bind(this, rootView);
    initViews();
    presenter.loadFeedbacks(page);
    return rootView;
  }
}
