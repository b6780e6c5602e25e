/*
 * Renders one row of an account form in two modes. Display mode shows a title and content text,
 * with an arrow and a row click only when a listener is given; input mode swaps the content for an
 * EditText with a hint. getContent returns the cached display text or reads the current input,
 * depending on which setup method ran last. Views are bound in onFinishInflate, so the row must
 * come from a layout and setup calls must follow inflation.
 */
package com.ixtador.homeearn.account.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtador.homeearn.R;

public class AccountItemView extends LinearLayout {
    @InjectView(R.id.tv_title)
    TextView titleView;
    @InjectView(R.id.tv_content)
    TextView contentView;
    @InjectView(R.id.et_input)
    EditText inputView;
    @InjectView(R.id.iv_arrow_right)
    ImageView arrowRightView;

    /**
     * Set by the two setup methods and read by getContent; it is false before either runs, so
     * getContent then returns null.
     */
    private boolean isShowEditText;
    private String content;

    public AccountItemView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public AccountItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    public AccountItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
    }

    public void setupTitleView(String titleStr) {
        titleView.setText(titleStr);
    }

    public void setupContent(String contentStr) {
        contentView.setText(contentStr);
        contentView.setVisibility(View.VISIBLE);
    }

    public void setArrowView(boolean isShow) {
        arrowRightView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Caches contentStr so getContent can return it without reading the TextView.
     */
    public void setupTitleContentView(String titleStr, final String contentStr, final ViewOnClickListener listener) {
        this.setupTitleView(titleStr);
        this.setupContent(contentStr);
        this.content = contentStr;
        isShowEditText = false;
        inputView.setVisibility(View.GONE);
        if (listener != null) {
            this.setArrowView(true);
            this.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.onClick();
                }
            });
        } else {
            this.setArrowView(false);
        }
    }

    public void setupTitleHintView(String titleStr, String editHint) {
        this.setupTitleView(titleStr);
        // Input mode leaves content untouched; getContent overwrites it from the EditText on each
        // call.
        arrowRightView.setVisibility(View.GONE);
        isShowEditText = true;
        inputView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        inputView.setHint(editHint);
    }

    // 输入模式下先保存输入框的当前内容再返回
    public String getContent() {
        if (isShowEditText) {
            content = inputView.getText().toString();
        }
        return content;
    }

    /**
     * Callback without the clicked View; setupTitleContentView wraps it in the row's own
     * OnClickListener.
     */
    public interface ViewOnClickListener {
        void onClick();
    }

}
