/*
 * Shows the agreement consent dialog and decides from one file whether the user has to see it at
 * all. The content view starts invisible. It becomes visible only when no consent record exists in
 * internal storage. When a record exists, the SDK auth callback runs at once and the dialog
 * content stays hidden. Each of the four buttons gets its own ClickDispatcher, tagged with a
 * distinct index from 0 to 3, so one listener class can route all of them.
 */
package com.obvavo.core.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import callbacks.AuthCallback;

import com.obvavo.ads.AdsSdk;
import com.yfy.xqclds.mi.R;

import java.io.File;

import listeners.ClickDispatcher;


public class AgreementAuthActivity extends Activity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_request_agreement_auth);

        View tvGoPrivacyPolicyPage = findViewById(R.id.tv_go_privacy_policy_page);
        tvGoPrivacyPolicyPage.setOnClickListener(new ClickDispatcher(this, 0));

        View tvGoUserAgreementPage = findViewById(R.id.tv_go_user_agreement_page);
        tvGoUserAgreementPage.setOnClickListener(new ClickDispatcher(this, 1));

        View tvRefuse = findViewById(R.id.refuse);
        tvRefuse.setOnClickListener(new ClickDispatcher(this, 2));

        View tvAgree = findViewById(R.id.agree);
        tvAgree.setOnClickListener(new ClickDispatcher(this, 3));

        View viewContent = findViewById(R.id.view_content);
        viewContent.setVisibility(View.INVISIBLE);
        // Only whether the file exists is checked, not its contents, so an empty file still counts
        // as consent already given.
        File f = new File(getFilesDir(), "agreement_auth.cert");
        if (!f.exists()) {
            // 未记录同意协议，展示界面
            viewContent.setVisibility(View.VISIBLE);
        } else {
            // 已记录同意协议，直接执行 后续逻辑
            AdsSdk adsSdk = AdsSdk.getInstance();
            // This is the path taken on later launches, where the consent record skips the dialog
            // and goes straight to the SDK's auth callback.
            adsSdk.authCallback(new AuthCallback(this, 5));
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the dialog cannot be dismissed this way and the
        // user must pick a button; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns true when no lock file remains afterwards, either because none existed or because
     * the delete succeeded; it returns false only if the file exists and cannot be deleted.
     */
    public static boolean clearAuthLock(AgreementAuthActivity activity) {
        File reqLockFile = new File(activity.getCacheDir(), "request_agreement_auth.lock");
        return !reqLockFile.exists() || reqLockFile.delete();
    }
}
