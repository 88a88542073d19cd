/*
 * A bottom-anchored share dialog that sends a link, text and image through ShareSDK to WeChat
 * friends, WeChat Moments, QQ, QZone or Facebook. Callers build it, set the content with
 * setShareContent and optionally a title, and then show it. Tapping a platform row starts share
 * for that platform and then dismisses the dialog. The dialog registers itself as the
 * PlatformActionListener, so success, cancellation and failure come back as toasts, with failures
 * routed through a Handler.
 */
package com.syrelio.driver.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;
import com.mob.tools.utils.BitmapHelper;
import com.syrelio.driver.R;
import com.zenmevex.utils.ToastUtil;

import java.util.HashMap;

public class ShareDialog implements View.OnClickListener, PlatformActionListener {

    private Context context;
    private Display display;
    private Dialog dialog;
    private TextView titleView;
    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs ShareDialog; onError posts here so its toast shows on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ToastUtil.getInstance().showToast((String) msg.obj);
        }
    };
    private String shareUrl;
    private String shareText;
    private String imageUrl;

    public ShareDialog(Context context) {
        this.context = context;
        // build reads the default display's width to stretch the layout across the screen.
        display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    /**
     * Decodes the drawable and saves it through BitmapHelper to get a file path; any Throwable
     * during saving yields null, which share passes on unchanged.
     */
    private static String loadIconPath(Context context, @DrawableRes int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        try {
            return BitmapHelper.saveBitmap(context, bitmap);
        } catch (Throwable t) {
            return null;
        }
    }

    private void share(String platformName) {
        // The SDK is initialised on every share call, before any params or platform are requested.
        MobSDK.init(context);
        Platform.ShareParams sp = new Platform.ShareParams();
        // Every platform except QZone gets shareUrl through r0, and shareText goes to q0 for every
        // platform.
        if (!platformName.equals(QZone.NAME)) {
            sp.r0(shareUrl);
        }
        sp.q0(shareText);
        // WeChat, Moments and Facebook take imageUrl through t0 along with l0(4); QQ and QZone
        // take it through s0 instead, and only QZone also gets the app name.
        if (platformName.equals(Wechat.NAME) || platformName.equals(WechatMoments.NAME) || platformName.equals(Facebook.NAME)) {
            sp.t0(imageUrl);
            sp.l0(4);
        }
        if (platformName.equals(QQ.NAME) || platformName.equals(QZone.NAME)) {
            sp.s0(imageUrl);
        }
        if (platformName.equals(QZone.NAME)) {
            sp.m0(context.getResources().getString(R.string.app_name));
        }

        sp.a0(loadIconPath(context, R.drawable.share_icon));

        // 执行图文分享
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(this);
        platform.share(sp);
    }

    public ShareDialog build() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        dialog = new Dialog(context, R.style.alert_dialog);
        dialog.setContentView(view);

        // 获取对话框当前的参数值
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with zero offsets pins the layout to the bottom edge of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);

        // Unlike the other controls, tapping outside dismisses without sharing.
        dialog.setCanceledOnTouchOutside(true);

        titleView = (TextView) dialog.findViewById(R.id.tv_title);

        ((LinearLayout) dialog.findViewById(R.id.ll_wechat)).setOnClickListener(this);
        ((LinearLayout) dialog.findViewById(R.id.ll_circle)).setOnClickListener(this);
        ((LinearLayout) dialog.findViewById(R.id.ll_qq)).setOnClickListener(this);
        ((LinearLayout) dialog.findViewById(R.id.ll_space)).setOnClickListener(this);
        ((TextView) dialog.findViewById(R.id.tv_cancel)).setOnClickListener(this);
        ((LinearLayout) dialog.findViewById(R.id.ll_facebook)).setOnClickListener(this);

        return this;
    }

    /**
     * The values are read only when a platform is tapped, so this may be called before or after
     * build; unset values reach the share params as null.
     */
    public ShareDialog setShareContent(String shareUrl, String shareText, String imageUrl) {
        this.shareUrl = shareUrl;
        this.shareText = shareText;
        this.imageUrl = imageUrl;
        return this;
    }

    /**
     * A null or empty title keeps the layout's own text; this must follow build, because titleView
     * is assigned there.
     */
    public ShareDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        return this;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Stays null for the cancel row, so that row skips sharing but still dismisses; an unknown
        // id returns without dismissing.
        String platform = null;
        switch (v.getId()) {
            case R.id.ll_wechat:
                //微信好友
                platform = Wechat.NAME;
                break;
            case R.id.ll_circle:
                //朋友圈
                platform = WechatMoments.NAME;
                break;
            case R.id.ll_qq:
                //QQ好友
                platform = QQ.NAME;
                break;
            case R.id.ll_space:
                //QQ空间
                platform = QZone.NAME;
                break;
            case R.id.ll_facebook:
                //Facebook
                platform = Facebook.NAME;
                break;
            case R.id.tv_cancel:
                break;
            default:
                return;
        }
        // share runs before dismiss, so the SDK request starts while the dialog is still open.
        if (!TextUtils.isEmpty(platform)) {
            share(platform);
        }
        dialog.dismiss();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Shown directly, unlike onError, which goes through handler.
        ToastUtil.getInstance().showToast("分享成功" );
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Exceptions are told apart only by simple class name. The listed names get their own
        // message, any other failure a general one, and the Message is sent in every case.
        String type = throwable.getClass().getSimpleName();
        Message msg = new Message();
        if ("WechatClientNotExistException".equals(type) || "WechatTimelineNotSupportedException".equals(type) || "WechatFavoriteNotSupportedException".equals(type)) {
            msg.obj = "没有安装微信";
        } else if ("QQClientNotExistException".equals(type)) {
            msg.obj = "没有安装QQ";
        } else {
            msg.obj = "分享失败";
        }
        // Each failure builds a new Message, and the handler casts obj to String, so only strings
        // are placed in it.
        handler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // A cancellation from the platform shows its own toast; the dialog was already dismissed
        // in onClick.
        ToastUtil.getInstance().showToast("分享取消");
    }
}
