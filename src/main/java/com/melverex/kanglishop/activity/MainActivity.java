/*
 * Hosts five fixed tab pages in a ViewPager tied to a TabLayout, with each tab's title taken from
 * tabTitles at the same position. All pages stay in memory because the offscreen limit is the page
 * count minus one, and selecting a page detaches and reattaches its fragment so that it reloads.
 * While registered, between onCreate and onDestroy, a ToMainIndexEvent switches to the tab at its
 * index.
 */
package com.melverex.kanglishop.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.eventbus.ToMainIndexEvent;
import com.melverex.kanglishop.fragment.HomeFragment;
import com.melverex.kanglishop.fragment.MyFragment;
import com.melverex.kanglishop.fragment.OrderFragment;
import com.melverex.kanglishop.fragment.ShopCarFragment;
import com.melverex.kanglishop.fragment.TypeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：首页、分类、购物车、订单、我的
 */
public class MainActivity extends BaseActivity {
    /**
     * Order must match mFragmentList, since getPageTitle indexes this array by the same position.
     */
    public static final String[] tabTitles = {"首页", "分类", "购物车", "订单", "我的"};
    ViewPager viewPage;
    private List<Fragment> mFragmentList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);
        initTab();
    }

    private void initTab() {
        viewPage = (ViewPager) findViewById(R.id.vp_main);
        TabLayout tablayout = (TabLayout) findViewById(R.id.tab_main);
        // Linked before the adapter is set; TabLayout rebuilds its tabs from the adapter's titles
        // once it is attached.
        tablayout.setupWithViewPager(viewPage);

        mFragmentList = new ArrayList<>();
        mFragmentList.add(new HomeFragment());
        mFragmentList.add(new TypeFragment());
        mFragmentList.add(new ShopCarFragment());
        mFragmentList.add(new OrderFragment());
        mFragmentList.add(new MyFragment());

        // With 5 pages the limit is 4, so no page is destroyed by paging and every fragment keeps
        // its instance.
        viewPage.setOffscreenPageLimit(mFragmentList.size() - 1);
        viewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The shown tab is rebuilt and resumed, so that it reloads its data.
                Fragment page = mFragmentList.get(position);
                // commitNow applies the detach and attach immediately, and allowing state loss
                // avoids an exception if state was already saved.
                getSupportFragmentManager().beginTransaction().detach(page).attach(page).commitNowAllowingStateLoss();
            }
        });
        viewPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToMainIndexEvent(ToMainIndexEvent event) {
        // The index must be within 0 to 4; when it changes the page, onPageSelected fires and
        // reloads that page.
        viewPage.setCurrentItem(event.getIndex());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
