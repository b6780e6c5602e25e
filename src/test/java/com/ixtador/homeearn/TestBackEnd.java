package com.ixtador.homeearn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;
import cn.bmob.v3.listener.UploadBatchListener;

import com.ixtador.homeearn.account.AccountInfoGetService;
import com.ixtador.homeearn.account.model.User;
import com.ixtador.homeearn.account.util.AccountUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * What the tests share: filling the back end through the SDK's own calls, as the back office would,
 * reading the latest toast, and running the account service that the app started.
 */
public final class TestBackEnd {

    private static final SaveListener MUST_SAVE = new SaveListener() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailure(int code, String msg) {
            throw new AssertionError(msg);
        }
    };

    private TestBackEnd() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs up (and so logs in) a user with the password "abc123", then applies the given level. */
    public static User signUp(String name, int level) {
        User user = new User();
        user.setUsername(name);
        user.setPassword("abc123");
        user.signUp(app(), MUST_SAVE);
        User current = AccountUtil.getCurrentUser(app());
        current.setLevel(level);
        return update(current);
    }

    public static <T extends BmobObject> T save(T object) {
        object.save(app(), MUST_SAVE);
        return object;
    }

    public static <T extends BmobObject> T update(T object) {
        object.update(app(), new UpdateListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        return object;
    }

    /** A local file with the given content, uploaded as the back office would. */
    public static BmobFile upload(String name, String content) throws IOException {
        File file = new File(app().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(content.getBytes("UTF-8"));
        out.close();
        final BmobFile[] uploaded = new BmobFile[1];
        BmobFile.uploadBatch(app(), new String[]{file.getPath()}, new UploadBatchListener() {
            @Override
            public void onSuccess(List<BmobFile> files, List<String> urls) {
                uploaded[0] = files.get(0);
            }

            @Override
            public void onProgress(int index, int percent, int total, int totalPercent) {
            }

            @Override
            public void onError(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        return uploaded[0];
    }

    /**
     * Clicks the view and lets the main looper run what the click posted (ButterKnife's click
     * listeners ignore further clicks until a posted runnable has run).
     */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast, the app's own (common_toast_layout) or a plain one. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView custom = toast.getView() == null ? null
                : (TextView) toast.getView().findViewById(com.ixtador.library.R.id.text_content);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The shown TextView under v whose text is the given one, or null. */
    public static View shown(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs, as the host would, each AccountInfoGetService start that the app asked for. */
    public static void runStartedAccountServices() {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            if (AccountInfoGetService.class.getName().equals(intent.getComponent().getClassName())) {
                AccountInfoGetService service = Robolectric.buildService(AccountInfoGetService.class, intent).create().get();
                service.getApplyMoney(service);
            }
        }
    }
}
