package com.ixtador.library.net;

import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.ixtador.library.LibraryApplication;
import com.ixtador.library.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 对volley进行封装,对外提供GET和POST请求
 */
public class RequestHelper {


    /**
     * Get请求
     *
     * @param url          请求的URL
     * @param tag          请求的TAG,一般为每个任务的唯一标识
     * @param clazz        请求解析的实体
     * @param iFSResp      请求的callback
     * @param shouldCache  该请求是否需要缓存
     */
    public static <T> void newGetRequest(String url, String tag, Class<T> clazz, final IFSResponse<T> iFSResp, boolean shouldCache) {

        // A null parsed entity counts as failure, so onSuccess never receives null.
        FSRequest<T> request = new FSRequest<T>(Request.Method.GET, url, tag, clazz, new Response.Listener<T>() {
            @Override
            public void onResponse(T t) {
                if (t != null) {
                    iFSResp.onSuccess(t);
                } else {
                    iFSResp.onFailed();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // onFailed runs before the toast. ServerError and ParseError show
                // network_net_error; every other error, such as a timeout or no connection, shows
                // network_service_error.
                iFSResp.onFailed();
                if (volleyError instanceof ServerError || volleyError instanceof ParseError) {
                    Toast.makeText(LibraryApplication.getInstance(), LibraryApplication.getInstance().getResources().getString(R.string.network_net_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LibraryApplication.getInstance(), LibraryApplication.getInstance().getResources().getString(R.string.network_service_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // When true, Volley may answer from its cache according to the response's cache headers.
        request.setShouldCache(shouldCache);
        LibraryApplication.getRequestQueue().add(request);
    }

    /**
     * Post请求  默认不缓存数据
     *
     * @param url     请求的URL
     * @param tag     请求的TAG,一般为每个任务的唯一标识
     * @param clazz   请求解析的实体
     * @param iFSResp 请求的callback
     * @param params  请求的参数
     */
    public static <T> void newPostRequest(String url, String tag, Class<T> clazz, final IFSResponse<T> iFSResp, final Map<String, String> params) {

        // POST is an anonymous subclass so it can supply form parameters. It is never cached.
        FSRequest request = new FSRequest(Request.Method.POST, url, tag, clazz, new Response.Listener<T>() {
            @Override
            public void onResponse(T t) {
                if (t != null) {
                    iFSResp.onSuccess(t);
                } else {
                    iFSResp.onFailed();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                iFSResp.onFailed();
                if (volleyError instanceof ServerError || volleyError instanceof ParseError) {
                    Toast.makeText(LibraryApplication.getInstance(), LibraryApplication.getInstance().getResources().getString(R.string.network_net_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LibraryApplication.getInstance(), LibraryApplication.getInstance().getResources().getString(R.string.network_service_error), Toast.LENGTH_SHORT).show();
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The map is sent as the form body. A null or empty map sends no body.
                return params;
            }

            @Override
            public int compareTo(Object another) {
                // Request's priority and sequence ordering, as for every other request.
                return super.compareTo((Request) another);
            }
        };
        request.setShouldCache(false);
        LibraryApplication.getRequestQueue().add(request);
    }


    /**
     * Post请求  默认不缓存数据
     *
     * @param url     请求的URL
     * @param tag     请求的TAG,一般为每个任务的唯一标识
     * @param clazz   请求解析的实体
     * @param iFSResp 请求的callback
     * @param params  请求的参数,用&符号分割,例如:  a=1&b=2&c=3
     */
    public static <T> void newPostRequest(String url, String tag, Class<T> clazz, IFSResponse<T> iFSResp, String params) {

        // Converted to a map first so both overloads share one code path.
        Map<String, String> mapParams = parseParams(params);

        newPostRequest(url, tag, clazz, iFSResp, mapParams);

    }


    /**
     * 将字符转解析成Map对象
     * a=1&b=2&c=3
     */
    private static Map<String, String> parseParams(String params) {

        Map<String, String> map = new HashMap<>();

        if (params != null) {

            // Each pair splits at its first "=", pairs without one are dropped, and values are not
            // URL-decoded. For example, "a=1&b=&c=x=y&d" gives {a=1, b=, c=x=y}. A repeated key
            // keeps its last value, and a null or empty string gives an empty map.
            String[] strings = params.split("&");

            if (strings.length != 0) {

                for (String paramStr : strings) {
                    String[] paramArr = paramStr.split("=", 2);
                    if (paramArr.length == 2) {
                        map.put(paramArr[0], paramArr[1]);
                    }
                }
            }
        }
        return map;
    }


}
