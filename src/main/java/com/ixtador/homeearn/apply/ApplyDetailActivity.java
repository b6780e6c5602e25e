/*
 * Screen where a logged-in user submits a project application with up to three screenshot proofs,
 * or reviews and edits an existing one. onCreate picks the mode: an ApplyDetailModel extra opens a
 * saved record through setupView; otherwise a new record starts, optionally with a project ID
 * prefilled. Tapping an image slot opens a picker, and onActivityResult keeps a compressed local
 * copy in targetUrlMap. On submit, uploadData checks the account and project on Bmob, publish
 * uploads new images, and updateOrSaveData saves or updates the record, deleting replaced images
 * afterwards.
 */
package com.ixtador.homeearn.apply;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;
import cn.bmob.v3.listener.UploadBatchListener;

import com.ixtador.homeearn.R;
import com.ixtador.homeearn.account.AccountInfoGetService;
import com.ixtador.homeearn.account.model.User;
import com.ixtador.homeearn.account.util.AccountUtil;
import com.ixtador.homeearn.apply.model.ApplyDetailModel;
import com.ixtador.homeearn.common.BaseActivity;
import com.ixtador.homeearn.common.util.BitmapUtil;
import com.ixtador.homeearn.common.util.ComUtil;
import com.ixtador.homeearn.common.util.ImageLoader;
import com.ixtador.homeearn.event.ApplySuccessEvent;
import com.ixtador.homeearn.project.ProjectDetailActivity;
import com.ixtador.homeearn.project.mode.ProjectModel;
import com.ixtador.library.base.AppConstant;
import com.ixtador.library.loadingandempty.LoadingAndRetryManager;
import com.ixtador.library.util.MainThreadBus;
import com.ixtador.library.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 此界面用于提交截图证明
 */
public class ApplyDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Slot indexes for the three screenshots; each one is used as the view tag, the picker's
     * request code and the key in targetUrlMap, so all three uses must stay equal.
     */
    private static final int IMAGE_LEFT = 0;
    private static final int IMAGE_CENTER = 1;
    private static final int IMAGE_RIGHT = 2;

    @InjectView(R.id.iv_upload1)
    ImageView uploadView1;

    @InjectView(R.id.iv_upload2)
    ImageView uploadView2;

    @InjectView(R.id.iv_upload3)
    ImageView uploadView3;

    @InjectView(R.id.et_project_id)
    EditText projectIdView;

    @InjectView(R.id.et_register_name)
    EditText registerNameView;

    @InjectView(R.id.et_project_remark)
    EditText projectRemarkView;

    @InjectView(R.id.btn_confirm)
    Button confirmBtn;

    @InjectView(R.id.tv_status)
    TextView statusView;
    @InjectView(R.id.tv_status_hint)
    TextView statusHintView;
    @InjectView(R.id.status_hint_layout)
    View statusHintLayout;

    @InjectView(R.id.loading_view)
    View loadingView;

    @InjectView(R.id.iv_project_icon)
    ImageView projectIconView;

    @InjectView(R.id.tv_project_name)
    TextView projectNameView;

    @InjectView(R.id.project_layout)
    RelativeLayout projectLayout;

    /**
     * For an existing record this comes from the intent and is updated in place; for a new
     * submission it stays null until uploadData creates it after the project lookup succeeds.
     */
    ApplyDetailModel applyDetailModel;
    /**
     * The project matched in uploadData; after a new submission is saved, updateOrSaveData raises
     * its completion count.
     */
    ProjectModel projectModel;

    /**
     * Chooses save versus update in updateOrSaveData, and whether uploadData first checks for a
     * duplicate submission.
     */
    boolean isNewCreate = false;//新添加截图证明，不是旧的修改。

    /**
     * 打开已有的申请记录
     *
     * @param context
     * @param applyDetailModel
     */
    public static void startActivity(Context context, ApplyDetailModel applyDetailModel) {
        // The model travels as a Serializable extra, which onCreate reads back with
        // getSerializableExtra.
        Intent intent = new Intent(context, ApplyDetailActivity.class);
        intent.putExtra(AppConstant.KEY_APPLY_DETAIL, applyDetailModel);
        context.startActivity(intent);
    }

    /**
     * 新建截图证明
     *
     * @param context
     */
    public static void startActivity(Context context) {
        context.startActivity(newIntent(context));
    }

    /**
     * A bare intent with no extras, which onCreate treats as a new submission with nothing
     * prefilled.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ApplyDetailActivity.class);
        return intent;
    }

    /**
     * 新建截图证明，并预填项目ID
     *
     * @param context
     * @param projectID 项目ID
     */
    public static void startActivity(Context context, String projectID) {
        Intent intent = new Intent(context, ApplyDetailActivity.class);
        // onCreate reads this only when no apply detail extra is present, and writes it into the
        // project ID box.
        intent.putExtra(AppConstant.KEY_PROJECT_ID, projectID);
        context.startActivity(intent);
    }

    /**
     * Project ID taken from the intent for a new submission; uploadData reads the edit box
     * instead, so an edit to the prefilled ID takes effect.
     */
    private String projectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_detail);
        // Views must be injected before initView and setupView use them.
        ButterKnife.inject(this);
        setTitle("截图证明");
        if (!AccountUtil.checkLogin(this)) {
            finish();//不在登录状态直接退出此界面
        }
        initView();
        if (getIntent() != null) {
            applyDetailModel = (ApplyDetailModel) getIntent().getSerializableExtra(AppConstant.KEY_APPLY_DETAIL);
            if (applyDetailModel != null) {//从已有的申请记录进入
                isNewCreate = false;
                setupView();
            } else {//新建申请
                projectId = getIntent().getStringExtra(AppConstant.KEY_PROJECT_ID);
                isNewCreate = true;
                if (!TextUtils.isEmpty(projectId)) {//预填项目ID
                    projectIdView.setText(projectId);
                }
            }
        }
    }

    private void initView() {

        // All three slots share this activity as their click listener; onClick tells them apart by
        // the tag set below.
        uploadView1.setOnClickListener(this);
        uploadView2.setOnClickListener(this);
        uploadView3.setOnClickListener(this);
        uploadView1.setTag(IMAGE_LEFT);
        uploadView2.setTag(IMAGE_CENTER);
        uploadView3.setTag(IMAGE_RIGHT);
        // The loading manager wraps loadingView; uploadData shows the loading state, and the
        // failure paths that keep the screen open call showContent to bring the form back.
        setLoadingAndRetryManager(LoadingAndRetryManager.generate(loadingView, null));
        showContent();
    }

    private void setupView() {
        if (applyDetailModel != null) {
            projectIdView.setText(applyDetailModel.getProjectId());
            projectRemarkView.setText(applyDetailModel.getRemark());
            registerNameView.setText(applyDetailModel.getRegisterName());
            statusView.setText(applyDetailModel.getStatusTxt());

            // The hint row is hidden when the record has no status hint, while its text is set
            // either way.
            statusHintLayout.setVisibility(TextUtils.isEmpty(applyDetailModel.getStatusHint()) ? View.GONE : View.VISIBLE);
            statusHintView.setText(applyDetailModel.getStatusHint());

            projectLayout.setVisibility(View.VISIBLE);
            // Tapping the project row opens its detail page with the project ID and the content
            // file's URL; it does nothing when the record has no content file.
            projectLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (applyDetailModel.getContent() != null) {
                        ProjectDetailActivity.startActivity(ApplyDetailActivity.this, applyDetailModel.getProjectId(), applyDetailModel.getContent().getFileUrl(ApplyDetailActivity.this), "");
                    }
                }
            });
            projectNameView.setText(applyDetailModel.getProjectName());
            // Stays empty when the record has no icon; it is passed to showImgWithDefLauncher
            // either way.
            String iconUrl = "";
            if (applyDetailModel.getIcon() != null) {
                iconUrl = applyDetailModel.getIcon().getFileUrl(this);
            }
            ImageLoader.showImgWithDefLauncher(this, iconUrl, projectIconView);

            // Only slots with a stored file get a picture loaded; the other slots keep whatever
            // the layout shows.
            if (applyDetailModel.getImage1() != null) {
                ImageLoader.showImg(this, applyDetailModel.getImage1().getFileUrl(this), uploadView1);
            }
            if (applyDetailModel.getImage2() != null) {
                ImageLoader.showImg(this, applyDetailModel.getImage2().getFileUrl(this), uploadView2);
            }
            if (applyDetailModel.getImage3() != null) {
                ImageLoader.showImg(this, applyDetailModel.getImage3().getFileUrl(this), uploadView3);
            }

            if (applyDetailModel.isEditAble() && AccountUtil.isNormal(this)) {//可编辑且账号正常时才允许修改，否则只能看
                confirmBtn.setBackgroundResource(R.drawable.btn_blue_selector);
            } else {
                // Read-only mode: TYPE_NULL stops text input, the button turns gray and the image
                // slots lose their click listener. The confirm button still calls uploadData,
                // which closes the screen for a record that cannot be edited.
                registerNameView.setInputType(InputType.TYPE_NULL);
                projectIdView.setInputType(InputType.TYPE_NULL);
                projectRemarkView.setInputType(InputType.TYPE_NULL);
                confirmBtn.setBackgroundResource(R.drawable.btn_gray_selector);
                uploadView1.setOnClickListener(null);
                uploadView2.setOnClickListener(null);
                uploadView3.setOnClickListener(null);
            }

        }
    }


    /**
     * Submits the form. The account must be normal, an existing record must be editable, and the
     * register name must not be empty. The typed project ID is then looked up on Bmob, and the
     * record is filled in and handed to publish. Loading is shown first, so the branches below
     * that stop without closing the screen call showContent.
     */
    @OnClick(R.id.btn_confirm)
    public void uploadData() {
        mLoadingAndRetryManager.showLoading();
        if (!AccountUtil.isNormal(this)) {
            ToastUtils.showMsg(this, "当前账号异常，请稍后使用或联系客服");
            finish();
        } else if (applyDetailModel != null && !applyDetailModel.isEditAble()) {//不可编辑，直接退出
            finish();
        } else {
            // These locals are captured by the callbacks; the project ID comes from the edit box,
            // not from the projectId field.
            final String projectId = projectIdView.getText().toString();
            final String registerName = registerNameView.getText().toString();
            final String remark = projectRemarkView.getText().toString();
            if (TextUtils.isEmpty(registerName)) {
                ToastUtils.showMsg(this, "请填写注册账号名");
                showContent();
            } else {//查询项目是否存在并结束，并只有存在的时候可以上传
                // Only an existing project allows upload; any non-empty result counts as found,
                // and its first element is used.
                BmobQuery<ProjectModel> query = new BmobQuery<>();
                query.addWhereEqualTo("projectId", projectId);
                query.findObjects(this, new FindListener<ProjectModel>() {
                    @Override
                    public void onSuccess(List<ProjectModel> list) {
                        if (list != null && list.size() > 0) {
                            final User user = AccountUtil.getCurrentUser(ApplyDetailActivity.this);
                            // A new submission gets its model created here, so applyDetailModel
                            // stays null until a project is confirmed.
                            if (applyDetailModel == null) {
                                applyDetailModel = new ApplyDetailModel();
                            }
                            applyDetailModel.setProjectId(projectId);
                            applyDetailModel.setRegisterName(registerName);
                            applyDetailModel.setRemark(remark);
                            applyDetailModel.setUser(user);
                            applyDetailModel.setUploadTime(ComUtil.getCurrentTime());
                            // Both new and edited submissions are reset to the waiting status with
                            // a fresh upload time.
                            applyDetailModel.setStatus(ApplyDetailModel.APPLY_STATUS_WAIT);
                            projectModel = list.get(0);
                            if (projectModel != null) {
                                // A project status of 2 goes with the ended-project message, and
                                // the screen closes without saving.
                                if (projectModel.getStatus() == 2) {
                                    ToastUtils.showMsg(ApplyDetailActivity.this, "项目已终结");
                                    finish();
                                    return;
                                } else {
                                    // setupView later shows the icon and name, and opens the
                                    // content link, from these copied values.
                                    applyDetailModel.setIcon(projectModel.getIcon());
                                    applyDetailModel.setMoney(projectModel.getMoney());
                                    applyDetailModel.setContent(projectModel.getContent());
                                    applyDetailModel.setProjectName(projectModel.getProjectName());
                                }
                            }
                            // Only new submissions check for an earlier record with the same
                            // project, user and register name. A match stops with a message, while
                            // a failed lookup still goes on to publish.
                            if (isNewCreate) {
                                BmobQuery<ApplyDetailModel> query = new BmobQuery<>();
                                query.addWhereEqualTo("projectId", projectId);
                                query.addWhereEqualTo("user", user);
                                query.addWhereEqualTo("registerName", registerName);
                                query.findObjects(ApplyDetailActivity.this, new FindListener<ApplyDetailModel>() {
                                    @Override
                                    public void onSuccess(List<ApplyDetailModel> list) {
                                        if (list != null && list.size() > 0) {
                                            ToastUtils.showMsg(ApplyDetailActivity.this, "已有此注册用户提交");
                                            showContent();
                                        } else {
                                            publish(applyDetailModel);
                                        }
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                        publish(applyDetailModel);
                                    }
                                });
                            } else {
                                publish(applyDetailModel);
                            }
                        } else {//项目不存在
                            ToastUtils.showMsg(ApplyDetailActivity.this, "没有此类项目");
                            showContent();
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        ToastUtils.showMsg(ApplyDetailActivity.this, "error");
                        showContent();
                    }
                });
            }
        }
    }

    /**
     * Local file paths of newly picked images, keyed by slot; picking the same slot again replaces
     * its path, so at most three entries exist.
     */
    private Map<Integer, String> targetUrlMap = new HashMap<Integer, String>();
    private List<BmobFile> replacedFiles = new ArrayList<BmobFile>();//被新图片替换的旧图片，保存成功后才删除

    /**
     * Uploads the new images in one batch and maps each returned file back to its slot when the
     * slot's local path contains the uploaded file name. The old file in that slot is queued in
     * replacedFiles before being replaced. Example: picks for slots 0 and 2 give a two-path array,
     * and after upload image1 and image3 are set. Slots are assigned and the record saved only
     * when the upload returns as many files as paths.
     */
    private void publish(final ApplyDetailModel applyDetailModel) {
        if (targetUrlMap != null && targetUrlMap.size() > 0) {//如果有新的图片就上传
            // The array follows the map's value order, which need not match slot order; the name
            // match below recovers the slot.
            String[] filesPath = new String[targetUrlMap.size()];
            int index = 0;
            for (String url : targetUrlMap.values()) {
                filesPath[index++] = url;
            }
            BmobFile.uploadBatch(this, filesPath, new UploadBatchListener() {
                @Override
                public void onSuccess(List<BmobFile> list, List<String> list2) {
                    if (list != null && list.size() == targetUrlMap.size()) {
                        for (Integer key : targetUrlMap.keySet()) {
                            for (BmobFile bmobFile : list) {
                                if (targetUrlMap.get(key).contains(bmobFile.getFilename())) {
                                    switch (key) {
                                        case IMAGE_LEFT:
                                            if (applyDetailModel.getImage1() != null) {
                                                replacedFiles.add(applyDetailModel.getImage1());
                                            }
                                            applyDetailModel.setImage1(bmobFile);
                                            break;
                                        case IMAGE_CENTER:
                                            if (applyDetailModel.getImage2() != null) {
                                                replacedFiles.add(applyDetailModel.getImage2());
                                            }
                                            applyDetailModel.setImage2(bmobFile);
                                            break;
                                        case IMAGE_RIGHT:
                                            if (applyDetailModel.getImage3() != null) {
                                                replacedFiles.add(applyDetailModel.getImage3());
                                            }
                                            applyDetailModel.setImage3(bmobFile);
                                            break;
                                    }
                                }
                            }
                        }
                        updateOrSaveData(applyDetailModel);
                    }
                }

                @Override
                public void onProgress(int index, int i, int index2, int index3) {

                }

                @Override
                public void onError(int i, String s) {
                    ToastUtils.showMsg(ApplyDetailActivity.this, s);
                    showContent();
                }
            });
        } else {//没有新图片，直接新建或者更新
            // With no newly picked images, the record keeps its current image files and goes
            // straight to saving.
            updateOrSaveData(applyDetailModel);
        }
    }

    /**
     * 根据是否是新添加或者旧的应用进行是更新或者新建数据
     *
     * @param applyDetailModel
     */
    private void updateOrSaveData(ApplyDetailModel applyDetailModel) {
        if (isNewCreate) {//新建申请
            // After a successful save, the replaced files are deleted, ApplySuccessEvent is
            // posted, AccountInfoGetService is started, and the project's completion count is
            // raised by one before the screen closes.
            applyDetailModel.save(ApplyDetailActivity.this, new SaveListener() {
                @Override
                public void onSuccess() {
                    deleteReplacedFiles();
                    MainThreadBus.getInstance().post(new ApplySuccessEvent());
                    AccountInfoGetService.startService(ApplyDetailActivity.this);
                    ToastUtils.showMsg(ApplyDetailActivity.this, "提交成功");
                    // The screen closes only from the project update callbacks, whether that
                    // update succeeds or fails.
                    if (projectModel != null) {
                        projectModel.setCompleteCount(projectModel.getCompleteCount() + 1);
                        projectModel.update(ApplyDetailActivity.this, new UpdateListener() {
                            @Override
                            public void onSuccess() {
                                finish();
                            }

                            @Override
                            public void onFailure(int i, String s) {
                                finish();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(int i, String s) {
                    ToastUtils.showMsg(ApplyDetailActivity.this, "提交失败");
                    showContent();
                }
            });
        } else {//修改已有申请
            // Editing an existing record updates it in place and closes right away, without
            // changing the project's count.
            applyDetailModel.update(ApplyDetailActivity.this, new UpdateListener() {
                @Override
                public void onSuccess() {
                    deleteReplacedFiles();
                    MainThreadBus.getInstance().post(new ApplySuccessEvent());
                    AccountInfoGetService.startService(ApplyDetailActivity.this);
                    ToastUtils.showMsg(ApplyDetailActivity.this, "提交成功");
                    finish();
                }

                @Override
                public void onFailure(int i, String s) {
                    ToastUtils.showMsg(ApplyDetailActivity.this, "提交失败");
                    showContent();
                }
            });
        }
    }

    /**
     * Asks the server to delete each queued old file, then empties the list so the same files are
     * not deleted again on a later submit.
     */
    private void deleteReplacedFiles() {
        for (BmobFile file : replacedFiles) {
            file.delete(this);
        }
        replacedFiles.clear();
    }

    @Override
    public void onClick(View v) {
        // The clicked slot's tag, one of the IMAGE constants, becomes the request code, so
        // onActivityResult knows which slot the picture belongs to.
        startActivityForResult(ApplyPicSelectedActivity.newIntent(this), ((Integer) v.getTag()).intValue());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick is handled; the picker returns the chosen file's path under
        // key_file_path.
        if (resultCode == RESULT_OK) {
            // The picked file is compressed and saved as a new local copy, whose path goes into
            // targetUrlMap for publish. It is also shown at once as the slot's preview; nothing is
            // uploaded until submit.
            Bitmap bitmap = BitmapUtil.compressImageFromFile(data.getStringExtra("key_file_path"));
            switch (requestCode) {
                case IMAGE_LEFT:
                    targetUrlMap.put(IMAGE_LEFT, BitmapUtil.saveToSdCard(this, bitmap));
                    uploadView1.setImageDrawable(new BitmapDrawable(bitmap));
                    break;
                case IMAGE_CENTER:
                    targetUrlMap.put(IMAGE_CENTER, BitmapUtil.saveToSdCard(this, bitmap));
                    uploadView2.setImageDrawable(new BitmapDrawable(bitmap));
                    break;
                case IMAGE_RIGHT:
                    targetUrlMap.put(IMAGE_RIGHT, BitmapUtil.saveToSdCard(this, bitmap));
                    uploadView3.setImageDrawable(new BitmapDrawable(bitmap));
                    break;
            }
        }

    }
}
