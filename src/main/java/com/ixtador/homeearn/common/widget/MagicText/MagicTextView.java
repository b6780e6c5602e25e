/*
 * A TextView whose setValue always prints two decimals: 3 shows as 3.00, 12.5 as 12.50 and 0.5 as
 * 0.50, since the pattern keeps one integer digit.
 */
package com.ixtador.homeearn.common.widget.MagicText;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 显示金额的TextView,格式 0.00
 */
public class MagicTextView extends TextView {

    public MagicTextView(Context context) {
        super(context);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(double value) {
        setText(new DecimalFormat("0.00").format(value));
    }
}
