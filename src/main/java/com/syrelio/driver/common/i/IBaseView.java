package com.syrelio.driver.common.i;

import androidx.annotation.StringRes;

/**
 * Base contract for views driven by presenters, T being the presenter type.
 */
public interface IBaseView<T> {

    /**
     * 设置 presenter（由 presenter 自己交给视图的界面使用）
     *
     * @param presenter presenter
     */
    default void setPresenter(T presenter) {
    }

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
