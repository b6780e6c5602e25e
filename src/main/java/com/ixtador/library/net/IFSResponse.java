package com.ixtador.library.net;

/**
 * RequestHelper calls one of these per finished request. onFailed gets no error detail.
 */
public interface IFSResponse<T> {

    /**
     * 请求成功的Callback
     *
     * @param t 解析后的实体对象
     */
    public void onSuccess(T t);

    /**
     * 请求失败的Callback
     */
    public void onFailed();
}
