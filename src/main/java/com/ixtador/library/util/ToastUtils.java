/*
 * Shows toasts with a custom layout. Every show method builds its toast through createToast, then
 * sets a duration and shows it. The resource-id overloads first format the string with
 * getString(id, formatArgs).
 */
package com.ixtador.library.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtador.library.R;

public class ToastUtils {

    /**
     * 短显示Toast
     */
    public static void showMsg(Context context, String msg) {
        Toast toast = ToastUtils.createToast(context, msg);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 长时间显示Toast
     */
    public static void showMsgLong(Context context, String msg) {
        Toast toast = ToastUtils.createToast(context, msg);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }


    /**
     * 按指定位置显示Toast
     */
    public static void showMsg(Context context, String msg, int gravity) {
        Toast toast = ToastUtils.createToast(context, msg);
        // Replaces the bottom, full-width gravity set by createToast and drops its 30dp offset to
        // 0, 0.
        toast.setGravity(gravity, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 显示Toast.需要有变量传递进去
     */
    public static void showMsg(Context context, int id, Object... formatArgs) {
        String msg = context.getResources().getString(id, formatArgs);
        Toast toast = createToast(context, msg);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 显示Toast. 长显示
     */
    public static void showMsgLong(Context context, int id, Object... formatArgs) {
        String msg = context.getResources().getString(id, formatArgs);
        Toast toast = createToast(context, msg);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * 自定义一个Toast,改成在布局下方显示
     */
    public static Toast createToast(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null root means layout parameters set on the layout's root element are
        // ignored; the text goes into text_content, so the layout must contain that id.
        View layout = inflater.inflate(R.layout.common_toast_layout, null); // On your own, you need to render the Toast view
        TextView contentTv = (TextView) layout.findViewById(R.id.text_content);
        contentTv.setText(msg);
        Toast toast = new Toast(context);
        //底部横向铺满,带下边距
        toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, context.getResources().getDimensionPixelSize(R.dimen.dimen_30dp));
        toast.setView(layout);
        return toast;
    }

}
