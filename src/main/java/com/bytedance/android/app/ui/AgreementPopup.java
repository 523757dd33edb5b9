/*
 * Shows the agreement consent popup and routes each tap. The two link views open the user
 * agreement or the privacy policy in a web view activity. Consent stores an agreed flag and
 * notifies the callback, while refusal closes the activity and ends the process. Construction
 * order matters: the base constructor sets the content view, so init can find the views only after
 * it.
 */
package com.bytedance.android.app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.android.app.ui.base.BasePopup;
import com.bytedance.android.libui.ui.activity.LibWebViewActivity;
import com.bytedance.android.libui.utils.AgreementUrls;
import com.ruishiliuliangzhushou.wifl.R;

public class AgreementPopup extends BasePopup {
    /**
     * May be null; onAgreeClicked checks it before calling it.
     */
    private final AgreementCallback mICallBack;

    public AgreementPopup(Activity activity, AgreementCallback iCallBack) {
        super(activity);
        mICallBack = iCallBack;
        init(activity);
    }

    private void openUserAgreement(Activity activity, View view) {
        LibWebViewActivity.start(
                mActivity, AgreementUrls.Companion.getUserAgreementUrl(activity), "用户协议"
        );
    }

    private void openPrivacyPolicy(Activity activity, View view) {
        LibWebViewActivity.start(
                mActivity, AgreementUrls.Companion.getPrivacyPolicyUrl(activity), "隐私政策"
        );
    }

    private void onAgreeClicked(View view) {
        dismiss();
        
        // The flag is written before the callback fires, so code run from onAgreed already sees
        // the stored agreement.
        SPUtils.getInstance().put("sp_is_agree_policy", true);

        if (mICallBack != null) {
            mICallBack.onAgreed();
        }
    }

    private void onRefuseClicked(Activity activity, View view) {
        dismiss();
        activity.finish();
        // System.exit(0) terminates the whole process once the activity has been finished.
        System.exit(0);
    }

    private void init(Activity activity) {
        TextView spannableText = findViewById(R.id.spannable_text);
        TextView tvRefused = findViewById(R.id.tv_refused);
        TextView tvConsent = findViewById(R.id.tv_consent);
        TextView userPrivateUri = findViewById(R.id.user_private_uri);
        TextView privacyPolicyUri = findViewById(R.id.privacy_policy_uri);

        String fullText =
                activity.getString(R.string.user_agreement_and_privacy_policy_context, activity.getString(R.string.app_other_name));

        SpannableString spannable = new SpannableString(fullText);

        // Highlight the app name inside the agreement text
        int startIndex = fullText.indexOf(activity.getString(R.string.app_other_name));
        // endIndex is one past the name's last character, as setSpan expects: a four-character
        // name found at index 10 gives the range 10 to 14. The name must occur in fullText, since
        // indexOf returning -1 would give setSpan an invalid start.
        int endIndex = startIndex + activity.getString(R.string.app_other_name).length();

        spannable.setSpan(
                new ForegroundColorSpan(Color.parseColor("#8b5cff")),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        spannableText.setText(spannable);

        userPrivateUri.setOnClickListener(v -> openUserAgreement(activity, v));
        privacyPolicyUri.setOnClickListener(v -> openPrivacyPolicy(activity, v));

        tvConsent.setOnClickListener(v -> onAgreeClicked(v));
        tvRefused.setOnClickListener(v -> onRefuseClicked(activity, v));

    }


    @Override
    public void show() {
        super.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_user_and_privacy_agreement;
    }

    public interface AgreementCallback {
        void onAgreed();
    }
}
