/*
 * Screen that shows the app's version name inside the formatted about_version string. The version
 * is read through PackageUtil for this app's own package. The static startActivity opens the
 * screen from any Context.
 */
package com.ixtador.homeearn.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.account.util.PackageUtil;
import com.ixtador.homeearn.common.BaseActivity;

public class AbountActivity extends BaseActivity {

    public static void startActivity(Context context){

        Intent intent = new Intent(context,AbountActivity.class);

        context.startActivity(intent);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abount);
        setTitle("关于");
        TextView versionView = (TextView)findViewById(R.id.tv_version_name);

        // getPackageName supplies this app's own package, so the version shown is that of the
        // running build.
        String versionName = PackageUtil.getVersionNameByPackage(getPackageName(), this);
        versionView.setText(getString(R.string.about_version, versionName));
    }
}
