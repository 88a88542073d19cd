/*
 * Footer state callbacks: pull prompt, hidden, failed, complete and loading.
 */
package com.zenmevex.view.xrecyclerview;

public interface IFooterListener {
    void showPullToLoad();

    void hide();

    void showLoadFailed();

    void showLoadComplete();

    void showLoading();
}
