/*
 * Screen that shows the apply history list by placing ApplyListFragment inside a single container
 * layout.
 */
package com.ixtador.homeearn.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.common.BaseActivity;

public class ApplyListActivity extends BaseActivity {

    @InjectView(R.id.content_container)
    FrameLayout contentContainer;

    /**
     * No extras are passed; the fragment supplies all of the content.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ApplyListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        setTitle(getString(R.string.apply_history_title));
        ButterKnife.inject(this);
        // The fragment goes into content_container each time onCreate runs.
        // commitAllowingStateLoss lets the transaction proceed even after state has been saved, at
        // the cost of possibly losing it.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_container, ApplyListFragment.getInstance()).commitAllowingStateLoss();
    }
}
