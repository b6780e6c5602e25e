/*
 * Shows the signed-in user's applications in a pull-to-refresh list and opens a detail screen when
 * a row is tapped. onCreate registers with the main-thread event bus so that apply-success and
 * login/register events trigger a reload, and onDestroy unregisters. onCreateView binds the views,
 * wires the refresh, retry and item-click callbacks, then starts the first load. Every trigger
 * goes through loadData, which queries the current user's records, rebuilds the adapter from the
 * result and switches between the loading, empty, content and error states.
 */
package com.ixtador.homeearn.apply;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.listener.FindListener;

import com.squareup.otto.Subscribe;
import com.ixtador.homeearn.R;
import com.ixtador.homeearn.account.model.User;
import com.ixtador.homeearn.account.util.AccountUtil;
import com.ixtador.homeearn.apply.adapter.ApplyListAdatper;
import com.ixtador.homeearn.apply.model.ApplyDetailModel;
import com.ixtador.homeearn.common.BaseFragment;
import com.ixtador.homeearn.common.util.ComUtil;
import com.ixtador.homeearn.event.ApplySuccessEvent;
import com.ixtador.homeearn.event.LoginRegisterEvent;
import com.ixtador.library.loadingandempty.LoadingAndRetryManager;
import com.ixtador.library.loadingandempty.OnLoadingAndRetryListener;
import com.ixtador.library.util.MainThreadBus;

import java.util.List;

public class ApplyListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @InjectView(R.id.lv_content)
    ListView applyListView;

    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * A new adapter is set on each successful load, so taps always map to positions in the latest
     * result list.
     */
    ApplyListAdatper adatper;

    /**
     * Reloading on a successful apply makes a newly submitted application appear without a manual
     * pull.
     */
    @Subscribe
    public void refreshDate(ApplySuccessEvent event) {
        loadData();
    }

    /**
     * After a login or registration the list is reloaded, so it shows the new user's records
     * instead of the empty state.
     */
    @Subscribe
    public void refreshDate(LoginRegisterEvent event) {
        loadData();
    }


    public static ApplyListFragment getInstance() {
        ApplyListFragment fragment = new ApplyListFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than in onCreateView keeps the subscription for the
        // fragment's whole lifetime, and the unregister in onDestroy is its matching call.
        MainThreadBus.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainThreadBus.getInstance().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_listview, container, false);
        // This call must come before the listeners below, because it fills applyListView and
        // swipeRefreshLayout.
        ButterKnife.inject(this, view);
        applyListView.setOnItemClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The loading and retry overlay wraps the refresh layout, and its retry view runs loadData
        // again.
        setLoadingAndRetryManager(LoadingAndRetryManager.generate(swipeRefreshLayout, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                loadData();
            }
        }));

        loadData();

        return view;
    }

    public void loadData() {
        // Without a signed-in user no query is sent and only the empty state is shown.
        if (!AccountUtil.isLogin(getActivity())) {
            showEmpty();
            return;
        }
        showLoading();
        User user = BmobUser.getCurrentUser(getActivity(), User.class);
        BmobQuery<ApplyDetailModel> query = new BmobQuery<>();
        // Filtering on the user field means only the current user's records come back.
        query.addWhereEqualTo("user", user);
        query.findObjects(getActivity(), new FindListener<ApplyDetailModel>() {
            @Override
            public void onSuccess(List<ApplyDetailModel> list) {
                // Both callbacks stop the refresh spinner, so a pull-to-refresh ends whether the
                // query succeeds or fails.
                swipeRefreshLayout.setRefreshing(false);
                adatper = new ApplyListAdatper(getActivity(), list);
                applyListView.setAdapter(adatper);
                // The adapter is replaced before the state switch, so rows from an earlier load
                // are cleared even when the empty view is shown.
                if (ComUtil.isEmpty(list)) {
                    showEmpty();
                } else {
                    showContent();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                swipeRefreshLayout.setRefreshing(false);
                showError();
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The record at the tapped position in the current adapter is passed to the detail screen.
        ApplyDetailActivity.startActivity(getActivity(), adatper.getItem(position));
    }
}
