/*
 * Hosts the password change fragment and shows an anti-hijacking toast whenever the screen pauses
 * without the user choosing to leave. The static antiHijackingEnabled flag is shared with the
 * fragment. onResume sets it, and it is cleared by the first back key press, the header back
 * button or navigation to login, so a deliberate exit shows no toast.
 */
package com.syrelio.driver.module.account.modify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.zenmevex.utils.ToastUtil;

public class PwdModifyActivity extends BaseActivity {

    /**
     * Static so the fragment can clear it without holding the activity; as a static, one value is
     * shared by every instance of this activity.
     */
    public static boolean antiHijackingEnabled = true;

    public static void start(Context context) {
        Intent intent = new Intent(context, PwdModifyActivity.class);
        context.startActivity(intent);
    }
    private PwdModifyFragment fragment ;
    @Override
    public void onFragmentAttached(Fragment attachedFragment) {
        super.onFragmentAttached(attachedFragment);
        if(attachedFragment instanceof PwdModifyFragment)
            fragment = (PwdModifyFragment) attachedFragment;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_modify);
        // A fragment is added only when none was reported attached during super.onCreate, which
        // avoids a second copy when one is already present.
        if (fragment == null){
            fragment = PwdModifyFragment.newInstance();
            replaceFragment(R.id.fragment_container,fragment);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the initial press clears the flag, not auto-repeat events, and the pause that
        // follows from leaving then shows no warning.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            antiHijackingEnabled = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Any other pause, such as another app coming to the front while the flag is still set,
        // shows the warning.
        if (antiHijackingEnabled) {
            ToastUtil.getInstance().showToast(getResources().getString(R.string.anti_hijacking));
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        antiHijackingEnabled = true;
    }
}
