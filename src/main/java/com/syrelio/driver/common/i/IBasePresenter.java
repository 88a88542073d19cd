/*
 * Presenter lifecycle contract: subscribe, unsubscribe, and resume, which by default subscribes
 * again.
 */
package com.syrelio.driver.common.i;

public interface IBasePresenter {

    /**
     * 订阅
     */
    void subscribe();

    /**
     * 取消订阅
     */
    void unsubscribe();

    /**
     * 恢复：再次订阅
     */
    default void resume() {
        subscribe();
    }

}
