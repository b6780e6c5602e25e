/*
 * Shows the list of projects fetched from Bmob and opens a detail screen for the chosen one.
 * onCreateView binds the views, wires the click and pull-to-refresh listeners and sets up a
 * loading/retry manager around the swipe layout. onViewCreated then starts the first loadData,
 * which pull-to-refresh and the retry view also trigger. Each successful query builds a new
 * ProjectListAdapter over the result, and item clicks read from whichever adapter is current.
 */
package com.ixtador.homeearn.project;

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
import cn.bmob.v3.listener.FindListener;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.common.BaseFragment;
import com.ixtador.homeearn.common.util.ComUtil;
import com.ixtador.homeearn.project.mode.ProjectModel;
import com.ixtador.library.loadingandempty.LoadingAndRetryManager;
import com.ixtador.library.loadingandempty.OnLoadingAndRetryListener;
import com.ixtador.library.util.ToastUtils;

import java.util.List;

public class ProjectListFragment extends BaseFragment
        implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.lv_content)
    ListView listView;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    ProjectListAdapter adapter;

    public static ProjectListFragment newInstance() {
        ProjectListFragment fragment = new ProjectListFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_listview, container, false);
        // The injection has to run before the listener lines, because listView and
        // swipeRefreshLayout stay null until then.
        ButterKnife.inject(this, view);
        listView.setOnItemClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // The manager is built around the swipe layout, and its retry view calls loadData again.
        setLoadingAndRetryManager(LoadingAndRetryManager.generate(swipeRefreshLayout, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                loadData();
            }
        }));
        // The fragment starts in the content state; loadData switches it to loading right after,
        // in onViewCreated.
        showContent();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView returns, so the injected views and the manager exist when
        // loading starts.
        loadData();
    }

    private void loadData() {
        showLoading();
        BmobQuery<ProjectModel> query = new BmobQuery<>();
        // Only projects whose type is above 0 are fetched.
        query.addWhereGreaterThan("type", 0);
        query.findObjects(getActivity(), new FindListener<ProjectModel>() {
            @Override
            public void onSuccess(List<ProjectModel> list) {
                // Both callbacks stop the refresh spinner, whether the load came from a pull, a
                // retry or the first load.
                swipeRefreshLayout.setRefreshing(false);
                // A fresh adapter replaces the old one on each success, so onItemClick reads from
                // the latest result.
                adapter = new ProjectListAdapter(getActivity(), list);
                listView.setAdapter(adapter);
                // When ComUtil.isEmpty reports the result as empty, the empty state is shown
                // instead of the content.
                if (ComUtil.isEmpty(list)) {
                    showEmpty();
                } else {
                    showContent();
                }
            }

            @Override
            public void onError(int i, String s) {
                swipeRefreshLayout.setRefreshing(false);
                showError();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProjectModel model = adapter.getItem(position);
        // A project with no content file shows a toast instead of opening; otherwise the detail
        // screen gets the project id, the content file URL and the start URL.
        if (model.getContent() != null)
            ProjectDetailActivity.startActivity(getActivity(), model.getProjectId(),
                    model.getContent().getFileUrl(getActivity()), model.getStartUrl());
        else {
            ToastUtils.showMsg(getActivity(), "应用配置出现了点问题 请稍后");
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh runs the same query again and rebuilds the adapter.
        loadData();
    }
}
