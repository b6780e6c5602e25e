/*
 * Personal tab showing the signed-in user's balance, pending, paid and total earnings, plus a grid
 * menu of account actions. onCreateView binds the views, registers on the main-thread bus and
 * starts an account-info fetch when the user is logged in. refreshData and refreshDate then redraw
 * the figures whenever a fetch status or a login/register event arrives. onDestroyView unregisters
 * and unbinds, so bus events only reach the fragment while its views exist.
 */
package com.ixtador.homeearn.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.ixtador.homeearn.R;
import com.ixtador.homeearn.account.AccountDetailActivity;
import com.ixtador.homeearn.account.AccountInfoGetService;
import com.ixtador.homeearn.account.RegisterAndLoginActivity;
import com.ixtador.homeearn.account.model.User;
import com.ixtador.homeearn.account.util.AccountUtil;
import com.ixtador.homeearn.apply.ApplyListActivity;
import com.ixtador.homeearn.common.BaseFragment;
import com.ixtador.homeearn.common.util.AnimationUtil;
import com.ixtador.homeearn.common.widget.MagicText.MagicTextView;
import com.ixtador.homeearn.event.AccountInfoGetEvent;
import com.ixtador.homeearn.event.LoginRegisterEvent;
import com.ixtador.homeearn.personal.adapter.PersonalItemAdapter;
import com.ixtador.library.util.MainThreadBus;
import com.ixtador.library.util.ToastUtils;

import java.text.DecimalFormat;

/**
 * 功能描述: 个人 <br/>
 */
public class PersonalFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * The balance uses MagicTextView and is fed a number through setValue rather than formatted
     * text.
     */
    @InjectView(R.id.tv_balance_money)
    MagicTextView balanceMoneyView;
    @InjectView(R.id.tv_applying_money)
    TextView applyingMoneyView;
    @InjectView(R.id.tv_applyed_money)
    TextView applyedMoneyView;

    @InjectView(R.id.tv_total_earn_money)
    TextView totalEarnMoneyView;
    @InjectView(R.id.gv_personal_item)
    GridView itemContainer;
    @InjectView(R.id.iv_refresh)
    ImageView ivRefresh;

    PersonalItemAdapter mAdapter;

    /**
     * 个人菜单项的位置
     */
    private static final int ITEM_APPLY_HISTORY = 1;
    /**
     * Each value must match the index of its entry in PersonalItemAdapter, because onItemClick
     * switches on the raw grid position.
     */
    private static final int ITEM_WITHDRAW = 2;
    private static final int ITEM_ACCOUNT_SETTING = 0;
    private static final int ITEM_SUBMIT_CASH_HISTORY = 3;
    private static final int ITEM_FRIEND = 4;
    private static final int ITEM_CONTACT_US = 5;
    private static final int ITEM_SETTING = 6;
    private static final int ITEM_ABOUNT= 7;

    /**
     * On loading it spins the refresh icon. On success it redraws from the stored user before
     * stopping the spin, and on failure it shows a toast and stops the spin; other status values
     * are ignored.
     */
    @Subscribe
    public void refreshData(AccountInfoGetEvent event) {
        switch (event.getStatus()) {
            case AccountInfoGetEvent.STATUS_FAILED:
                ToastUtils.showMsg(getActivity(), "用户数据获取失败,请稍后重试");
                AnimationUtil.stopLoadingAnimation(ivRefresh);
                break;
            case AccountInfoGetEvent.STATUS_LOADING:
                AnimationUtil.startLoadingAnimation(getActivity(), ivRefresh);
                break;
            case AccountInfoGetEvent.STATUS_SUCCESS:

                setupView();
                AnimationUtil.stopLoadingAnimation(ivRefresh);
                break;
        }
    }

    /**
     * Login, register and logout all redraw the figures, since setupView checks the login state
     * itself whatever the action code is.
     */
    @Subscribe
    public void refreshDate(LoginRegisterEvent event){
        setupView();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_layout, container, false);
        // Views are bound before the fragment registers on the bus, so any delivered event finds
        // the fields already set.
        ButterKnife.inject(this, view);
        MainThreadBus.getInstance().register(this);
        mAdapter = new PersonalItemAdapter(getActivity());

        itemContainer.setAdapter(mAdapter);
        itemContainer.setOnItemClickListener(this);
        // Draws the stored values at once; a fresh fetch is requested only for a logged-in user.
        setupView();
        if (AccountUtil.isLogin(getActivity())) {
            AccountInfoGetService.startService(getActivity());

        }
        return view;
    }

    /**
     * Fills the four figures from the current user with two decimals, so 12.5 becomes 12.50. When
     * logged out, the balance is set to 0 and the other three show dashes.
     */
    private void setupView() {

        if (AccountUtil.isLogin(getActivity())) {
            User user = AccountUtil.getCurrentUser(getActivity());
            DecimalFormat sDf = new DecimalFormat("0.00");
            balanceMoneyView.setValue(user.getBalanceMoney());
            applyingMoneyView.setText(sDf.format(user.getApplyingMoney()));
            applyedMoneyView.setText(sDf.format(user.getApplyedMoney()));
            totalEarnMoneyView.setText(sDf.format(user.getTotalEarnMoney()));
        } else {
            balanceMoneyView.setValue(0);
            applyingMoneyView.setText("--");
            applyedMoneyView.setText("--");
            totalEarnMoneyView.setText("--");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Positions 0 to 3 need an account: a logged-out user is sent to login and nothing else
        // happens, while a logged-in user falls through to default. For example, position 2 while
        // logged in reaches the inner switch and opens the withdraw screen only if checkSetCashNum
        // passes.
        switch (position) {
            case ITEM_ACCOUNT_SETTING:
            case ITEM_APPLY_HISTORY:
            case ITEM_WITHDRAW:
            case ITEM_SUBMIT_CASH_HISTORY:
                if (!AccountUtil.isLogin(getActivity())) {
                    RegisterAndLoginActivity.startActivity(getActivity());
                    return;
                }
            default:

                // This second switch performs the action for every position, including those that
                // passed the login check above.
                switch (position) {

                    case ITEM_ACCOUNT_SETTING:
                        AccountDetailActivity.startActivity(getActivity());
                        break;
                    case ITEM_APPLY_HISTORY:

                        ApplyListActivity.startActivity(getActivity());
                        break;
                    case ITEM_WITHDRAW:
                        if (AccountUtil.checkSetCashNum(getActivity())) {
                            SubmitCashActivity.startActivity(getActivity());
                        }

                        break;
                    case ITEM_SUBMIT_CASH_HISTORY:
                        SubmitCashHistoryActivity.startActivity(getActivity());
                        break;

                    case ITEM_FRIEND:
                        break;

                    case ITEM_CONTACT_US:
                        ContactServiceActivity.startActivity(getActivity());
                        break;

                    case ITEM_SETTING:
                        SettingActivity.startActivity(getActivity());

                        break;
                    case ITEM_ABOUNT:
                        AbountActivity.startActivity(getActivity());

                    default:
                        break;
                }
                break;
        }


    }

    /**
     * Unregisters before unbinding, so no bus event can reach setupView or the refresh icon after
     * the fields are nulled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MainThreadBus.getInstance().unregister(this);
        ButterKnife.reset(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handler for the refresh icon; checkLogin gates the fetch, so nothing is requested when it
     * returns false.
     */
    @OnClick({R.id.iv_refresh})
    public void onClick() {

        if (AccountUtil.checkLogin(getActivity())) {
            AccountInfoGetService.startService(getActivity());
        }

    }

    /**
     * Shared handler for the three summary panels, which all open the same apply list without a
     * login check.
     */
    @OnClick({R.id.applied_layout,R.id.applying_layout,R.id.total_earn_layout})
    public void startApplyHistoryActivity(){
        ApplyListActivity.startActivity(getActivity());
    }
}
