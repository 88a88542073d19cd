/*
 * Wraps a loading dialog with a rotating view that does not close on outside touches. Call build
 * before show, because show uses the dialog and view that build creates. dismiss works even if
 * build never ran.
 */
package com.zenmevex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zenmevex.base.R;
import com.zenmevex.view.loadingview.RotateLoading;

public class DialogLoading {
	private Context context;
	private RotateLoading loadingView;
	private Dialog dialog;
	public DialogLoading(Context context){
		this.context = context;
	}
	public DialogLoading build(){
		// Inflating with a null parent drops the root's layout params.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
		dialog = new Dialog(context, R.style.LoadingDialog);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(false);
		loadingView = (RotateLoading) view.findViewById(R.id.rotateloading);
		return this;
	}
	public DialogLoading dismiss(){
		if(loadingView!=null) {
			loadingView.stop();
		}
		if(dialog!=null) {
			dialog.dismiss();
		}
		return this;
	}
	public DialogLoading show(){
		loadingView.start();
		dialog.show();
		return this;
	}

}
