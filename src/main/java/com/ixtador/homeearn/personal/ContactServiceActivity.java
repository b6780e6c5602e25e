/*
 * Shows the fixed contact layout under the title 联系客服, with no behaviour of its own. startActivity
 * is the launcher callers use, and it passes no extras.
 */
package com.ixtador.homeearn.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.common.BaseActivity;

public class ContactServiceActivity extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ContactServiceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_service);
        setTitle("联系客服");
    }
}
