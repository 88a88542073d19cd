/*
 * Base activity with toast, view-visibility and fragment helpers, a loading dialog built in
 * onCreate, and a runtime-permission flow. The flow starts in requestPermissionsWithCallback,
 * which keeps the callbacks, message and still-missing permissions in fields.
 * onRequestPermissionsResult, the retry and settings dialog handlers and onActivityResult later
 * read those fields, so a new request overwrites whatever an earlier one stored. Callers get
 * grantedAction at once when nothing is missing. Otherwise the system prompt runs, sometimes after
 * a rationale dialog. On refusal an error dialog offers the app settings screen, and the
 * permissions are checked again on return.
 */
package com.zenmevex.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zenmevex.utils.DialogLoading;
import com.zenmevex.view.dialog.ExSweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public abstract class LibBaseActivity extends AppCompatActivity {
    /**
     * Joined with getPackageName() to form the URI of this app's details page in system settings,
     * e.g. "package:" plus the package name.
     */
    private final static String PACKAGE_URI_PREFIX = "package:";

    /**
     * Set to this in onCreate, so it is null before onCreate runs.
     */
    protected Context context;
    //请求权限码
    private static final int PERMISSION_REQUEST_CODE = 1001;

    //跳转应用设置
    private static final int SETTINGS_REQUEST_CODE = 1027;

    //被拒绝权限的回调
    private Action1<String[]> deniedAction;

    //需要授予的权限
    private List<String> pendingPermissions = null;

    //权限被授予回调
    private Action0 grantedAction;

    /**
     * Kept so the error dialog shown after a refused system prompt can repeat the caller's
     * explanation.
     */
    private String permissionMessage;

    public void showMessage(String message){
        Toast.makeText(this,message,Toast.LENGTH_LONG).show();
    }

    /**
     * 替换当前界面显示碎片
     */
    protected void replaceFragment(@IdRes int id, Fragment fragment){
        // replace removes the fragments already in container id before adding this one. commit()
        // schedules the transaction rather than running it at once, and throws if the activity has
        // already saved its state.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(id,fragment);
        fragmentTransaction.commit();
    }

    /**
     * 批量隐藏视图
     */
    public void hideViews(View... views){
        // A null element in views throws NullPointerException and leaves the later views
        // unchanged.
        for (int i = 0; i < views.length; i++){
            views[i].setVisibility(View.GONE);
        }
    }

    /**
     * 批量显示视图
     */
    public void showViews(View... views){
        for (int i = 0; i < views.length; i++){
            views[i].setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏视图
     */
    public void makeViewsInvisible(View... views){
        // INVISIBLE keeps each view's layout space, unlike GONE in hideViews.
        for (int i = 0; i < views.length; i++){
            views[i].setVisibility(View.INVISIBLE);
        }
    }

    public void showMessageRes(@StringRes int messageId){
        Toast.makeText(this,messageId,Toast.LENGTH_LONG).show();
    }

    //显示加载框
    private DialogLoading loadingDialog = null;

    /**
     * Does nothing but log while the dialog has not been built, i.e. before onCreate.
     */
    public void setLoadingVisible(boolean visiable){
        if (loadingDialog == null){
            Log.e("LibBaseActivity","LibBaseActivity#showLoadingView(): DialogLoading 不存在");
            return;
        }
        if (visiable) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    public void hideLoadingView(){
        // The null check makes this a no-op before onCreate has built the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 请求权限
     */
    public void requestPermissionsWithResId(String[] permissions,Action0 grantedActoin,@StringRes int messageResId){
        // Resolves the string resource first, then takes the same path as requestPermissions.
        requestPermissions(permissions,grantedActoin,getResources().getString(messageResId));
    }

    /**
     * 请求权限
     */
    public void requestPermissions(final String[] permissions, final Action0 grantedAction, final String permissionMessage){
        // Passes no denied callback, so notifyPermissionsDenied does nothing for requests made
        // this way.
        requestPermissionsWithCallback(permissions, grantedAction, permissionMessage, null);
    }

    /**
     * 请求权限并增加返回函数
     */
    public void requestPermissionsWithCallback(final String[] permissions,final Action0 grantedAction,final String permissionMessage,Action1<String[]> deniedAction){
        this.deniedAction = deniedAction;
        //判断是否需要弹出提示框
        boolean shouldShowRequestPermissionRationale = false;
        // Cleared so an earlier request's list is not reused; it stays null when every permission
        // is already granted, which the check below relies on.
        pendingPermissions = null;

        //找出需要请求的权限列表
        for (String permission : permissions){
            // Example: for CAMERA and a location permission with CAMERA already granted,
            // pendingPermissions becomes just the location permission.
            if (ContextCompat.checkSelfPermission(this,permission) != PackageManager.PERMISSION_GRANTED){
                if (pendingPermissions == null) {
                    pendingPermissions = new ArrayList<>();
                }
                pendingPermissions.add(permission);
            }
        }

        //如果所有权限都被授予了，则直接返回成功
        if (pendingPermissions == null){
            // Runs synchronously. The grantedAction and permissionMessage fields keep their
            // earlier values in this path, though deniedAction was already replaced.
            grantedAction.call();
            return;
        }

        //检测是否需要弹出窗口
        for (String permission : pendingPermissions){
            // True for a permission the user refused earlier, so one such permission is enough to
            // show the explanation dialog first.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,permission)){
                shouldShowRequestPermissionRationale = true;
                break;
            }
        }
        // Stored before any dialog or prompt because the result handlers read these fields later.
        this.grantedAction = grantedAction;
        this.permissionMessage = permissionMessage;
        if (shouldShowRequestPermissionRationale){
            // Confirming this dialog re-issues the system request through onRetryConfirmed.
            ExSweetAlertDialog dialog = new ExSweetAlertDialog(this, ExSweetAlertDialog.AlertDialogType.NORMAL_TYPE);
            dialog.setTitleText("权限申请")
                    .setContentText(permissionMessage)
                    .setConfirmClickListener(this::onRetryConfirmed)
                    .show();
        }else {
            // The answer arrives in onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
            ActivityCompat.requestPermissions(this, pendingPermissions.toArray(new String[0]),PERMISSION_REQUEST_CODE);
        }
    }

    //清除权限返回触发的动作
    private void resetCallbacks(){
        // Clearing pendingPermissions also makes a later return from settings skip the recheck in
        // onActivityResult.
        grantedAction = null;
        deniedAction = null;
        permissionMessage = null;
        pendingPermissions = null;
    }

    /**
     * 通知权限被拒绝
     */
    protected void notifyPermissionsDenied(String[] deniedPermissions){
        // State is cleared only when a denied callback exists; without one the pending request
        // stays stored.
        if (deniedAction != null) {
            deniedAction.call(deniedPermissions);
            resetCallbacks();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen returns no grant result and resultCode is ignored, so each pending
        // permission is checked again directly.
        if (requestCode == SETTINGS_REQUEST_CODE && pendingPermissions != null){
            //检查被授权的权限
            List<String> deniedPermissions = new ArrayList<>();
            for (String permission : pendingPermissions){
                if (ContextCompat.checkSelfPermission(this,permission) == PackageManager.PERMISSION_DENIED){
                    deniedPermissions.add(permission);
                }
            }
            //分情况回调
            if (deniedPermissions.size() > 0){
                // Passes only the permissions still refused after visiting settings.
                notifyPermissionsDenied(deniedPermissions.toArray(new String[deniedPermissions.size()]));
            }else {
                // Every pending permission is now granted, so the success callback runs and the
                // stored request is cleared.
                grantedAction.call();
                resetCallbacks();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        // Built eagerly so setLoadingVisible and hideLoadingView work from the end of onCreate on.
        loadingDialog = new DialogLoading(this).build();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog before the activity is torn down so it is not left showing.
        hideLoadingView();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only requests made by this flow are handled; other codes fall through to the superclass
        // alone.
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        //检测是否所有的权限都授权了
        boolean granted = grantResults.length > 0;
        // A single non-granted result fails the whole request. An empty results array, from an
        // interrupted request, counts as not granted.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            // The stored request is not cleared on this path.
            grantedAction.call();
        } else {
            // Confirm opens app settings and cancel reports denial. The cancel handler passes the
            // whole permissions array from this callback, not only the refused entries.
            new ExSweetAlertDialog(this,ExSweetAlertDialog.AlertDialogType.ERROR_TYPE)
                    .setTitleText("权限申请失败")
                    .setContentText(permissionMessage + "\n"+"是否前往设置？")
                    .setCancelText("取消")
                    .setConfirmText("确认")
                    .setConfirmClickListener(this::onSettingsConfirmed)//引导到设置界面
                    .setCancelClickListener(dialog -> {
                        dialog.dismissDialog();
                        notifyPermissionsDenied(permissions);
                    })
                    .show();
        }
    }

    private void onSettingsConfirmed(ExSweetAlertDialog dialog){
        // Settings is started before the dialog is dismissed.
        openAppSettings();
        dialog.dismissDialog();
    }

    private void onRetryConfirmed(ExSweetAlertDialog dialog){
        // Re-requests the same list computed in requestPermissionsWithCallback.
        ActivityCompat.requestPermissions(this,pendingPermissions.toArray(new String[0]),PERMISSION_REQUEST_CODE);//重新申请权限
        dialog.dismissDialog();
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse(PACKAGE_URI_PREFIX + getPackageName());
        intent.setData(uri);
        // Started for a result so onActivityResult sees SETTINGS_REQUEST_CODE when the user comes
        // back.
        startActivityForResult(intent, SETTINGS_REQUEST_CODE);
    }

    /**
     * 在 Activity 中添加一个 Fragment 时调用
     * @param contentId Activity 布局文件中容器的 id
     * @param fragment 添加的 Fragment 实例
     */
    protected void addFragment(@IdRes int contentId, Fragment fragment){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Unlike replaceFragment, add keeps existing fragments in the container, so repeated calls
        // stack instances.
        fragmentTransaction.add(contentId,fragment);
        fragmentTransaction.commit();
    }
}
