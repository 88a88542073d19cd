package com.zenmevex.view.admanager;

/**
 * One banner of BannerView.
 */
public class AdFixedVO {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
