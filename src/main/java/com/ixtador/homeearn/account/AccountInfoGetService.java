/*
 * Recomputes the current user's money totals from the backend and saves them to the user record
 * when any of them changed. It posts LOADING, then queries the user's apply records and sums their
 * amounts by status. On a non-empty result it queries cash-out records, sums those by status, and
 * in setupDate derives the balance and compares four values with the user object. Both queries and
 * the save are asynchronous, and each callback reads the instance fields filled by the step before
 * it. Every run ends with one SUCCESS or FAILED event on the main-thread bus.
 */
package com.ixtador.homeearn.account;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

import com.ixtador.homeearn.account.model.User;
import com.ixtador.homeearn.account.util.AccountUtil;
import com.ixtador.homeearn.apply.model.ApplyDetailModel;
import com.ixtador.homeearn.event.AccountInfoGetEvent;
import com.ixtador.homeearn.personal.model.SubmitCashModel;
import com.ixtador.library.util.MainThreadBus;

import java.util.List;

public class AccountInfoGetService extends IntentService{

    private static final String TAG = AccountInfoGetService.class.getSimpleName();

    /**
     * User loaded once in onCreate; setupDate compares against it and saves it.
     */
    private User user;
    /**
     * Totals carried from the apply-record callback into setupDate; they are reset at the start of
     * each non-empty summing pass.
     */
    private  float applyingMoney = 0;
    private  float applyedMoney = 0;
    private  float balanceMoney = 0 ;
    private  float totalEarnMoney = 0 ;

    public AccountInfoGetService() {
        super(TAG);
    }

    public static void startService(Context context) {
        context.startService(new Intent(context, AccountInfoGetService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        user = AccountUtil.getCurrentUser(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Only starts the query chain; the results arrive later in the listener callbacks.
        getApplyMoney(this);
    }



    public void getApplyMoney(final Context context){
        MainThreadBus.getInstance().post(new AccountInfoGetEvent(AccountInfoGetEvent.STATUS_LOADING));
        BmobQuery<ApplyDetailModel> applyDetailModelBmobQuery = new BmobQuery<>();
        applyDetailModelBmobQuery.addWhereEqualTo("user", AccountUtil.getCurrentUser(context));
        applyDetailModelBmobQuery.findObjects(context, new FindListener<ApplyDetailModel>() {
            @Override
            public void onSuccess(List<ApplyDetailModel> list) {
                // A null or empty list skips the cash query and the save, and posts SUCCESS with
                // the stored totals left as they were.
                if (list!=null && list.size()>0){
                    applyingMoney=0;
                    applyedMoney=0;
                    totalEarnMoney=0;
                    for (ApplyDetailModel model:list){
                        //状态0-2，计入申请中资金
                        if (model.getStatus() == ApplyDetailModel.APPLY_STATUS_INIT
                                ||model.getStatus() == ApplyDetailModel.APPLY_STATUS_WAIT
                                ||model.getStatus() == ApplyDetailModel.APPLY_STATUS_ING){
                            applyingMoney += model.getMoney();
                        }
                        //状态3，计入到已完成资金
                        else if(model.getStatus() == ApplyDetailModel.APPLY_STATUS_SUCCESS){
                            applyedMoney += model.getMoney();
                        }
                        //其余状态不计入收益
                    }
                    // Example: apply records of 40 applying and 100 done give a total of 140.
                    totalEarnMoney = applyingMoney + applyedMoney ;
                    // The cash query starts only after the apply totals are set, because setupDate
                    // needs applyedMoney and totalEarnMoney.
                    getSubmitCashDetail();
                }else{
                    MainThreadBus.getInstance().post(new AccountInfoGetEvent(AccountInfoGetEvent.STATUS_SUCCESS));
                }
            }

            @Override
            public void onError(int code, String s) {
                MainThreadBus.getInstance().post(new AccountInfoGetEvent(AccountInfoGetEvent.STATUS_FAILED));
            }
        });
    }

    public void getSubmitCashDetail(){
        BmobQuery<SubmitCashModel> query = new BmobQuery<>();
        query.addWhereEqualTo("user", AccountUtil.getCurrentUser(this));
        query.findObjects(this, new FindListener<SubmitCashModel>() {
            @Override
            public void onSuccess(List<SubmitCashModel> list) {
                // Local sums for this pass: cash-outs still in progress and cash-outs already
                // paid.
                float submitCashing = 0;
                float sumitCashSuccess = 0;
                if (list!=null && list .size()>0){
                    for (SubmitCashModel model:list){
                        //状态0、1、3，计入提现中的资金
                        if (model.getStatus() == SubmitCashModel.STATUS_REVIEW_WAIT
                                ||model.getStatus() == SubmitCashModel.STATUS_REVIEW_SUCCESS
                                ||model.getStatus() == SubmitCashModel.STATUS_PAY_WAIT){
                            submitCashing += model.getMoney();
                        }

                        //状态4，计入已成功提现的资金
                        if (model.getStatus() == SubmitCashModel.STATUS_PAY_SUCCESS){
                            sumitCashSuccess += model.getMoney();
                        }

                    }
                    setupDate(submitCashing, sumitCashSuccess);
                }else{
                    setupDate(0f , 0f);
                }
            }

            @Override
            public void onError(int code, String s) {
                // Error code 101 is treated like an empty result, with both cash sums zero; any
                // other code posts FAILED and saves nothing.
                if (code == 101){
                    setupDate(0f , 0f);
                }else {
                    MainThreadBus.getInstance().post(new AccountInfoGetEvent(AccountInfoGetEvent.STATUS_FAILED));
                }
            }
        });
    }

    /**
     * The balance is completed task money minus all cash-outs, pending or paid. Example: 100 done,
     * 30 pending and 50 paid give 20. Each of the four values is compared by exact float equality,
     * and only differing ones are copied to the user.
     */
    private void setupDate(float submitCashing, float sumitCashSuccess) {
        balanceMoney = applyedMoney - submitCashing - sumitCashSuccess;
        boolean isChanged = false;
        //如果申请中的钱有变化，更新
        if (user.getApplyingMoney() != applyingMoney) {
            user.setApplyingMoney(applyingMoney);
            isChanged = true;
        }
        //如果已完成的任务钱有变化，更新
        if (user.getApplyedMoney()!=applyedMoney){
            user.setApplyedMoney(applyedMoney);
            isChanged = true;
        }

        //如果总收益有变化，更新
        if (user.getTotalEarnMoney() != totalEarnMoney){
            user.setTotalEarnMoney(totalEarnMoney);
            isChanged = true;
        }

        //如果余额有变化，更新
        if (user.getBalanceMoney() != balanceMoney){
            user.setBalanceMoney(balanceMoney);
            isChanged = true;
        }

        // Saves only when at least one value differed; either branch posts exactly one final
        // event.
        if (isChanged){
            user.update(AccountInfoGetService.this, new UpdateListener() {
                @Override
                public void onSuccess() {
                    MainThreadBus.getInstance().post(new AccountInfoGetEvent(AccountInfoGetEvent.STATUS_SUCCESS));
                }

                @Override
                public void onFailure(int code, String s) {
                    MainThreadBus.getInstance().post(new AccountInfoGetEvent(AccountInfoGetEvent.STATUS_FAILED));
                }
            });
        }else{
            MainThreadBus.getInstance().post(new AccountInfoGetEvent(AccountInfoGetEvent.STATUS_SUCCESS));

        }
    }

}
