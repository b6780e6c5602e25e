/*
 * Wraps a Volley request so that the response body is parsed by fastjson into the class given at
 * construction and handed to the listener on delivery. The constructor sets the tag and picks a
 * retry policy by HTTP method. parseNetworkResponse then turns the raw bytes into a typed Response
 * with cache headers, and Volley passes that value to deliverResponse.
 */
package com.ixtador.library.net;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.ixtador.library.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * volley 请求封装
 *
 * @param <T> 需要解析的实体
 */
public class FSRequest<T> extends Request<T> {

    /**
     * 默认超时时间.
     */
    public static final int DEFAULT_TIMEOUT_MS = 10000;
    /**
     * 默认的GET的retry最大次数
     */
    public static final int DEFAULT_MAX_RETRIES_GET = 2;

    /**
     * 默认的POST的retry最大次数
     */
    public static final int DEFAULT_MAX_RETRIES_POST = 0;

    /**
     * 默认的重试次数乘数
     */
    public static final float DEFAULT_BACKOFF_MULT = 1f;


    protected static final String PROTOCOL_CHARSET = "utf-8";

    private final Response.Listener<T> mListener;
    private final Class<T> clazz;
    private boolean extendJson = true;


    public FSRequest(int method, String url, String tag, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
        setTag(tag);
        this.clazz = clazz;
        // GET gets 10 s and 2 retries; with a backoff multiplier of 1, Volley's DefaultRetryPolicy
        // doubles the timeout on each retry, so attempts wait 10, 20 and 40 s. POST gets one 10 s
        // attempt, and other methods keep Volley's default policy.
        if (method == Request.Method.GET) {
            setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES_GET, DEFAULT_BACKOFF_MULT));
        } else if (method == Request.Method.POST) {
            setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES_POST, DEFAULT_BACKOFF_MULT));
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response<T> result;
        try {
            // The string is built even though LogUtils.d prints nothing, so this line is where the
            // UnsupportedEncodingException caught below can arise.
            LogUtils.d(getUrl() + " result --> " + new String(response.data, PROTOCOL_CHARSET));
            T parsed = JSON.parseObject(response.data, clazz);
            result = Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        }
        return result;
    }


    @Override
    protected void deliverResponse(T response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return super.getHeaders();
    }
}
