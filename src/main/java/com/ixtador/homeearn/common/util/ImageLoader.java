/*
 * Shows an image from a URL in an ImageView. A file: URL is decoded on the calling thread through
 * BitmapUtil's downsampling decoder. Any other URL is queued on the app-wide Volley queue, and the
 * bitmap is set when the response arrives.
 */
package com.ixtador.homeearn.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.ixtador.homeearn.R;
import com.ixtador.library.LibraryApplication;

public class ImageLoader {

    public static void showImg(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final ImageView target = imageView;
        // 本地文件直接解码,网络图片交给Volley
        if (url.startsWith("file:")) {
            target.setImageBitmap(BitmapUtil.compressImageFromFile(Uri.parse(url).getPath()));
            return;
        }
        LibraryApplication.getRequestQueue().add(new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                target.setImageBitmap(bitmap);
            }
        }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }));
    }

    /**
     * 图片加载出来之前显示应用图标,url为空时保持应用图标
     */
    public static void showImgWithDefLauncher(Context context, String url, ImageView imageView) {
        imageView.setImageResource(R.mipmap.ic_launcher);
        showImg(context, url, imageView);
    }
}
