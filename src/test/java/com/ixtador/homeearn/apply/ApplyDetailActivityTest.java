/*
 * Checks the application screen and its picture picker against TestBackEnd. New applications are
 * typed in and confirmed, while saved ones are opened through ApplyDetailActivity.startActivity
 * and are editable only at status 1. A successful submit stores the row, raises its project's
 * complete count, starts AccountInfoGetService and finishes. Each failed check shows its own toast
 * and stores nothing. Helpers save projects and applications, write a small PNG to pick, and read
 * rows back through BmobQuery callbacks.
 */
package com.ixtador.homeearn.apply;

import static com.ixtador.homeearn.TestBackEnd.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.InputType;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.FindListener;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.account.AccountInfoGetService;
import com.ixtador.homeearn.account.model.User;
import com.ixtador.homeearn.apply.model.ApplyDetailModel;
import com.ixtador.homeearn.project.mode.ProjectModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApplyDetailActivityTest {

    /**
     * Every project starts with a complete count of 2, so a successful submit shows up as 3.
     */
    private static ProjectModel project(String id, int status) {
        ProjectModel p = new ProjectModel();
        p.setProjectId(id);
        p.setStatus(status);
        p.setCompleteCount(2);
        return save(p);
    }

    private static ApplyDetailModel application(User user, String projectId, int status) {
        ApplyDetailModel a = new ApplyDetailModel();
        a.setUser(user);
        a.setProjectId(projectId);
        a.setRegisterName("reg1");
        a.setStatus(status);
        return save(a);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Builds the screen for a new application, fills the project id and registration name, and
     * taps confirm.
     */
    private static Activity submit(String projectId, String name) {
        Activity activity = Robolectric.buildActivity(ApplyDetailActivity.class, ApplyDetailActivity.newIntent(app())).setup().get();
        type(activity, R.id.et_project_id, projectId);
        type(activity, R.id.et_register_name, name);
        tap(activity, R.id.btn_confirm);
        return activity;
    }

    private static List<ApplyDetailModel> applications() {
        // The callback fills the list before findObjects returns only if the back end answers
        // during the call; otherwise an empty list comes back.
        final List<ApplyDetailModel> rows = new ArrayList<>();
        new BmobQuery<ApplyDetailModel>().findObjects(app(), new FindListener<ApplyDetailModel>() {
            @Override
            public void onSuccess(List<ApplyDetailModel> list) {
                rows.addAll(list);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        return rows;
    }

    private static int completeCount() {
        // The count stays -1 if no answer arrives. Only the first project returned is read, and
        // each test saves p1 first.
        final int[] count = {-1};
        new BmobQuery<ProjectModel>().findObjects(app(), new FindListener<ProjectModel>() {
            @Override
            public void onSuccess(List<ProjectModel> list) {
                count[0] = list.get(0).getCompleteCount();
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        return count[0];
    }

    private static String picture() throws Exception {
        // A blank 20 by 30 PNG in the cache directory gives the picker result a real file path.
        File file = new File(app().getCacheDir(), "shot.png");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getPath();
    }

    @Test
    public void newApplicationWithPictureIsSaved() throws Exception {
        signUp("user1", 0);
        project("p1", 0);
        Activity activity = Robolectric.buildActivity(ApplyDetailActivity.class, ApplyDetailActivity.newIntent(app())).setup().get();
        type(activity, R.id.et_project_id, "p1");
        type(activity, R.id.et_register_name, "reg1");
        tap(activity, R.id.iv_upload1);
        // The upload tap starts ApplyPicSelectedActivity for a result. Handing back key_file_path
        // is how the chosen file reaches the screen.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ApplyPicSelectedActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("key_file_path", picture()));
        tap(activity, R.id.btn_confirm);

        assertEquals("提交成功", latestToast());
        List<ApplyDetailModel> rows = applications();
        assertEquals(1, rows.size());
        // The stored row gets status 1, and the picture is stored under an img_ name ending in
        // .jpg, even though the picked file is a PNG.
        assertEquals(1, rows.get(0).getStatus());
        assertTrue(rows.get(0).getImage1().getFilename().matches("img_.*\\.jpg"));
        assertEquals(3, completeCount());
        // A successful submit starts the service that totals the user's money.
        assertEquals(AccountInfoGetService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checksStopWithTheirToastAndSaveNothing() {
        User user = signUp("user1", 0);
        project("p1", 0);
        project("p2", 2);
        application(user, "p1", 1);
        // Each submit below fails a different check: a missing registration name, an unknown
        // project id, a project at status 2, a registration name already used for p1, and a user
        // signed up with -1.
        submit("p1", "");
        assertEquals("请填写注册账号名", latestToast());
        submit("nope", "reg2");
        assertEquals("没有此类项目", latestToast());
        // The ended project closes the screen as well as showing its toast.
        assertTrue(submit("p2", "reg2").isFinishing());
        assertEquals("项目已终结", latestToast());
        submit("p1", "reg1");
        assertEquals("已有此注册用户提交", latestToast());
        signUp("user2", -1);
        assertTrue(submit("p1", "reg2").isFinishing());
        assertEquals("当前账号异常，请稍后使用或联系客服", latestToast());
        // Only the application saved in setup exists, and the count is still 2, so no failed check
        // wrote anything.
        assertEquals(1, applications().size());
        assertEquals(2, completeCount());
    }

    private static Activity open(ApplyDetailModel model) {
        // A bare activity calls startActivity, and the screen is built from the intent it started,
        // so it receives the model exactly as startActivity packs it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ApplyDetailActivity.startActivity(from, model);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(ApplyDetailActivity.class, intent).setup().get();
    }

    @Test
    public void existingApplicationIsReadOnlyUnlessEditable() {
        User user = signUp("user1", 0);
        project("p1", 0);
        // Statuses 2 and 3 open read-only: the name field takes no input, the button is gray, and
        // tapping it just closes the screen.
        for (int status = 2; status <= 3; status++) {
            Activity activity = open(application(user, "p" + status, status));
            TextView name = (TextView) activity.findViewById(R.id.et_register_name);
            assertEquals(InputType.TYPE_NULL, name.getInputType());
            assertEquals(R.drawable.btn_gray_selector,
                    shadowOf(activity.findViewById(R.id.btn_confirm).getBackground()).getCreatedFromResId());
            tap(activity, R.id.btn_confirm);
            assertTrue(activity.isFinishing());
        }
        Activity activity = open(application(user, "p1", 1));
        TextView name = (TextView) activity.findViewById(R.id.et_register_name);
        assertNotEquals(InputType.TYPE_NULL, name.getInputType());
        name.setText("reg9");
        tap(activity, R.id.btn_confirm);
        assertEquals("提交成功", latestToast());
        List<ApplyDetailModel> rows = applications();
        // Rows 0 and 1 are the read-only applications and row 2 is the edited one. The edit
        // therefore updated its row instead of adding one, and left the others unchanged.
        assertEquals(3, rows.size());
        assertEquals("reg9", rows.get(2).getRegisterName());
        assertEquals(2, rows.get(0).getStatus());
    }

    @Test
    public void failedEditKeepsTheStoredPicture() throws Exception {
        project("p1", 0);
        ApplyDetailModel gone = new ApplyDetailModel(); // not in the back end, so its update fails
        gone.setUser(signUp("user1", 0));
        gone.setProjectId("p1");
        gone.setRegisterName("reg1");
        gone.setStatus(1);
        // upload stores a file in the back end; its URL is used below to find the file on disk.
        BmobFile old = upload("old.png", "old");
        gone.setImage1(old);
        Activity activity = open(gone);
        tap(activity, R.id.iv_upload1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("key_file_path", picture()));
        tap(activity, R.id.btn_confirm);
        assertEquals("提交失败", latestToast());
        // After the failed update, the old picture's file is still on disk at the path in its URL.
        assertTrue(new File(Uri.parse(old.getFileUrl(app())).getPath()).isFile());
    }

    @Test
    public void pickerHandsBackThePickedPathOrCancels() throws Exception {
        Activity picker = Robolectric.buildActivity(ApplyPicSelectedActivity.class).setup().get();
        Intent get = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        assertEquals("image/*", get.getType());
        String path = picture();
        shadowOf(picker).receiveResult(get, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(path, shadowOf(picker).getResultIntent().getStringExtra("key_file_path"));
        assertTrue(picker.isFinishing());

        picker = Robolectric.buildActivity(ApplyPicSelectedActivity.class).setup().get();
        // A cancelled pick is passed on as RESULT_CANCELED with no path.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }
}
