/*
 * Hosts the app's three main screens in a view pager and keeps the pager and a bottom radio group
 * in step. Swiping calls onPageSelected, which checks the matching radio button. Checking a button
 * calls changeTabGroup, which recolours the old and new buttons, sets the title and the action
 * view's visibility, and moves the pager. The apply and mine tabs also run a login check.
 * lastCheckedTab is shared between onCreate and changeTabGroup so the previous button can be reset
 * to the normal colour.
 */
package com.ixtador.homeearn;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixtador.homeearn.account.util.AccountUtil;
import com.ixtador.homeearn.apply.ApplyDetailActivity;
import com.ixtador.homeearn.apply.ApplyListFragment;
import com.ixtador.homeearn.common.BaseActivity;
import com.ixtador.homeearn.common.BaseFragment;
import com.ixtador.homeearn.personal.PersonalFragment;
import com.ixtador.homeearn.project.ProjectListFragment;

public class MainActivity extends BaseActivity {

    @InjectView(R.id.view_pager)
    ViewPager mPager;
    @InjectView(R.id.radio_group)
    RadioGroup mTabGroup;
    @InjectView(R.id.ab_tv_action)
    TextView actionView;
    /**
     * Holds the radio button id, not the page index, of the tab coloured as selected; -1 until
     * onCreate seeds it with tab_home.
     */
    private int lastCheckedTab = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        // requestWindowFeature has to run before setContentView, so both window calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // Injection must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.inject(this);

        mPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 3 keeps every page attached however far the user swipes.
        mPager.setOffscreenPageLimit(3);
        mPager.setCurrentItem(MainPagerAdapter.TAB_HOME);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps a page index to its radio id; TAB_MINE and any other index fall to default
                // and select tab_mine.
                switch (position) {
                    case MainPagerAdapter.TAB_HOME:
                        mTabGroup.check(R.id.tab_home);
                        break;
                    case MainPagerAdapter.TAB_APPLY:
                        mTabGroup.check(R.id.tab_apply);
                        break;
                    default:
                        mTabGroup.check(R.id.tab_mine);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The checked-change listener is attached only after this check, so changeTabGroup does
        // not run here. That is why lastCheckedTab and the home button's colour are set by hand on
        // the next lines.
        mTabGroup.check(R.id.tab_home);
        lastCheckedTab = R.id.tab_home;
        ((RadioButton)mTabGroup.findViewById(R.id.tab_home)).setTextColor(
                getResources().getColor(R.color.colorPrimary));
        mTabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                changeTabGroup(group,checkedId);
            }
        });
    }

    /**
     * Colours the new button as selected and the previous one as normal. lastCheckedTab must name
     * a button inside the group, or the second lookup returns null. Then it switches title, action
     * view and page. Example: going from home to apply turns tab_apply primary and tab_home
     * normal, hides the action view, shows page 1 and checks login.
     */
    private void changeTabGroup(RadioGroup group, int checkedId) {
        RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
        radioButton.setTextColor(
                getResources().getColor(R.color.colorPrimary));

        radioButton = (RadioButton) group.findViewById(lastCheckedTab);
        radioButton.setTextColor(
                getResources().getColor(R.color.abc_tab_text_normal));

        switch (checkedId) {
            case R.id.tab_home:
                setTitle("任务大厅");
                actionView.setVisibility(View.VISIBLE);
                mPager.setCurrentItem(MainPagerAdapter.TAB_HOME, true);
                break;
            case R.id.tab_apply:
                setTitle("已提交任务");
                actionView.setVisibility(View.GONE);
                mPager.setCurrentItem(MainPagerAdapter.TAB_APPLY, true);
                AccountUtil.checkLogin(MainActivity.this);
                break;
            case R.id.tab_mine:
                setTitle("个人中心");
                actionView.setVisibility(View.GONE);
                mPager.setCurrentItem(MainPagerAdapter.TAB_MINE, true);
                AccountUtil.checkLogin(MainActivity.this);
                break;
            default:
                break;
        }
        // Recorded last, so the next change can find this button and reset its colour.
        lastCheckedTab = checkedId;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * The injector routes the action view's clicks here.
     */
    @OnClick(R.id.ab_tv_action)
    public void showApplyDetailActivity(){
        startActivity(ApplyDetailActivity.newIntent(this));
    }

    /**
     * Page indices must match the order used in onPageSelected and changeTabGroup: 0 home, 1
     * apply, 2 mine.
     */
    public class MainPagerAdapter extends FragmentStatePagerAdapter{

        public static final int TAB_COUNT = 3;
        public static final int TAB_HOME = 0;
        public static final int TAB_APPLY = 1;
        public static final int TAB_MINE = 2;
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment;
            switch (position){
                case TAB_HOME:
                    fragment = ProjectListFragment.newInstance();
                    break;
                case TAB_APPLY:
                    fragment = ApplyListFragment.getInstance();
                    break;
                case TAB_MINE:
                    fragment = new PersonalFragment();
                    break;
                default:
                    fragment = new PersonalFragment();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }
    }
}
