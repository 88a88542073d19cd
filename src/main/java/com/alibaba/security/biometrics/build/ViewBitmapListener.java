package com.alibaba.security.biometrics.build;

import android.graphics.BitmapFactory;
import android.view.View;

public class ViewBitmapListener implements FileLoader.LoadListener {
    public final ImageHolder owner;
    public final View view;

    public ViewBitmapListener(ImageHolder owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onFileReady(String path, String uriValue, int status) {
        // uriValue is decoded as a file path; path is not used. A file that cannot be decoded
        // passes a null bitmap on.
        ImageHolder.setImage(this.owner, this.view, BitmapFactory.decodeFile(uriValue));
    }

    @Override
    public void onStatus(int position, String status, String tag, int err) {
    }
}
