package com.syrelio.driver.common.i;

import androidx.annotation.StringRes;

/**
 * Base contract for views driven by presenters. None of the methods declared here uses T.
 */
public interface IBaseView<T> {

    /**
     * 显示加载进度
     *
     * @param visible 是否
     */
    void setLoadingVisible(boolean visible);

    /**
     * 隐藏加载视图
     */
    void hideLoadingView();

    /**
     * 是否活动
     *
     * @return {@code true}：在
     */
    boolean isActive();

    /**
     * 显示消息
     *
     * @param message 消息
     */
    void showMessage(String message);

    /**
     * 显示消息
     *
     * @param stringRes 消息ID
     */
    void showMessageRes(@StringRes int stringRes);

}
