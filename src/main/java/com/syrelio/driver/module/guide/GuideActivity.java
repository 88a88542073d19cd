package com.syrelio.driver.module.guide;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.MainActivity;
import com.zenmevex.utils.SP;

import javax.inject.Inject;

/**
 * First-run guide: one page per entry of R.array.guide_pages; the last page's button records
 * that the guide was seen (IS_NOT_FIRST, read by LaunchActivity) and goes on to main when logged
 * in, otherwise to login.
 */
public class GuideActivity extends BaseActivity {
    @Inject
    SP sp;

    @Inject
    UserRepository userRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        Application.getAppComponent().injectGuideActivity(this);

        String[] pages = getResources().getStringArray(R.array.guide_pages);
        View start = findViewById(R.id.btn_guide_start);
        start.setOnClickListener(v -> onGuideFinished());
        ViewPager pager = findViewById(R.id.vp_guide);
        pager.setAdapter(new GuidePagerAdapter(pages));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                start.setVisibility(position == pages.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void onGuideFinished() {
        sp.putBoolean("IS_NOT_FIRST", true);
        if (userRepository.isLogin()) {
            MainActivity.start(this);
        } else {
            LoginActivity.start(this);
        }
        finish();
    }

    private static class GuidePagerAdapter extends PagerAdapter {
        private final String[] pages;

        GuidePagerAdapter(String[] pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            TextView page = new TextView(container.getContext());
            page.setGravity(Gravity.CENTER);
            page.setTextSize(22);
            page.setText(pages[position]);
            container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
