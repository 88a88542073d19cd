/*
 * Shows a horizontally paged banner of ad images and reports taps on them. setInfoList copies the
 * items into infoList, which BannerAdapter reads for its page count and for each page it builds.
 * Each page's image carries its AdFixedVO as a view tag, and the shared itemClickListener reads
 * that tag back and forwards it to the registered OnImageClickListener. dispatchTouchEvent
 * decides, from the current page, whether the parent may take over the gesture.
 */
package com.zenmevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.merhold.extensiblepageindicator.ExtensiblePageIndicator;
import com.zenmevex.base.R;
import com.zenmevex.utils.GlideUtils;
import com.zenmevex.view.admanager.AdFixedVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout is inflated in the constructor, so the pager, indicator and adapter exist before any
 * public method is called.
 */
public class BannerView extends FrameLayout {
  private final Context context;
  private View rootView;
  private ViewPager viewPager;
  private ExtensiblePageIndicator pageIndicator;
  private BannerAdapter adapter;

  /**
   * Owned copy of the items; the adapter indexes into it by page position.
   */
  private final List<AdFixedVO> infoList = new ArrayList<>();
  private OnImageClickListener imageClickListener;

  public BannerView(Context context) {
    this(context, null);
  }

  public BannerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    initView();
  }

  /**
   * The adapter must be set on the pager before initViewPager, so the indicator is bound to a
   * pager that already has an adapter.
   */
  private void initView() {
    rootView = LayoutInflater.from(context).inflate(R.layout.ad_fixed_manager, this, true);
    viewPager = rootView.findViewById(R.id.view_pager);
    pageIndicator = rootView.findViewById(R.id.page_indicator);
    adapter = new BannerAdapter();
    viewPager.setAdapter(adapter);
    pageIndicator.initViewPager(viewPager);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // With 3 items, on page index 0 or 1 the parent is told not to intercept; on index 2 it may
    // intercept. With no items the last index is -1, so interception stays blocked.
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
        // Keep the touch for paging unless the last page is shown
        getParent().requestDisallowInterceptTouchEvent(viewPager.getCurrentItem() != (infoList.size() - 1));
        break;
    }

    return super.dispatchTouchEvent(ev);
  }

  public BannerView setOnImageClickListener(OnImageClickListener imageClickListener) {
    this.imageClickListener = imageClickListener;
    return this;
  }

  /**
   * Clears and refills the internal list, so later changes to the caller's list do not reach the
   * adapter. The indicator shows only for two or more items, so 0 or 1 items hide it.
   */
  public void setInfoList(List<AdFixedVO> infoList) {
    this.infoList.clear();
    this.infoList.addAll(infoList);
    pageIndicator.setVisibility(this.infoList.size() > 1 ? VISIBLE : GONE);
    adapter.notifyDataSetChanged();
  }

  public interface OnImageClickListener {
    void onImageClick(View iv, AdFixedVO info);
  }

  private class BannerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
      return infoList.size();
    }

    /**
     * Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and rebuild all
     * pages, so replaced items never leave stale images behind.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
      return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
      return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
      AdFixedVO info = infoList.get(position);
      View itemView = LayoutInflater.from(context).inflate(R.layout.ad_manager_item, null);
      ImageView adImage = itemView.findViewById(R.id.ad_image);
      container.addView(itemView);
      adImage.setTag(R.id.imageloader_uri, info);
      adImage.setOnClickListener(itemClickListener);
      GlideUtils.getInstance().with(context).loadUrl(info.getImageUrl()).into(adImage);
      return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      container.removeView((View) object);
    }
  }

  /**
   * Does nothing if the tag is missing or no listener has been set.
   */
  private final OnClickListener itemClickListener = new OnClickListener() {
    @Override
    public void onClick(View v) {
      AdFixedVO info = (AdFixedVO) v.getTag(R.id.imageloader_uri);
      if (info != null && imageClickListener != null) {
        imageClickListener.onImageClick(v, info);
      }
    }
  };
}
