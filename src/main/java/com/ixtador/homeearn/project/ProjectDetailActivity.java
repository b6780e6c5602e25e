/*
 * Shows one project's description page in a WebView and offers two actions. One submits proof for
 * the project through ApplyDetailActivity, which gets the project id. The other opens the
 * project's start URL with an ACTION_VIEW intent. All three values arrive as intent extras written
 * by startActivity, so callers must launch it through that method for the keys to match.
 */
package com.ixtador.homeearn.project;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.apply.ApplyDetailActivity;
import com.ixtador.homeearn.common.BaseActivity;
import com.ixtador.library.base.AppConstant;

/**
 * 项目详情:显示项目介绍页,可提交截图证明或打开项目地址
 */
public class ProjectDetailActivity extends BaseActivity {

    /**
     * Private because only this class writes and reads the start URL extra, unlike the keys shared
     * through AppConstant.
     */
    private static final String KEY_START_URL = "key_start_url";

    public static void startActivity(Context context, String projectId, String contentUrl, String startUrl) {
        Intent intent = new Intent(context, ProjectDetailActivity.class);
        intent.putExtra(AppConstant.KEY_PROJECT_ID, projectId);
        intent.putExtra(AppConstant.KEY_WEBVIEW_URL, contentUrl);
        intent.putExtra(KEY_START_URL, startUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);
        setTitle("项目详情");
        // Read into final locals once so the click listeners below can capture them.
        final String projectId = getIntent().getStringExtra(AppConstant.KEY_PROJECT_ID);
        final String startUrl = getIntent().getStringExtra(KEY_START_URL);
        ((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra(AppConstant.KEY_WEBVIEW_URL));

        findViewById(R.id.btn_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyDetailActivity.startActivity(ProjectDetailActivity.this, projectId);
            }
        });

        View startView = findViewById(R.id.btn_start);
        // A null or empty start URL hides the button entirely rather than leaving it on screen
        // with no listener.
        if (TextUtils.isEmpty(startUrl)) {
            startView.setVisibility(View.GONE);
        } else {
            startView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(startUrl)));
                }
            });
        }
    }
}
