/*
 * Reuses UserAgreementActivity's screen, passing the privacy policy's title and text resources.
 */
package com.fenvilia.zzzn.page;

import com.fenvilia.zzzn.R;

public class PrivacyPolicyActivity extends UserAgreementActivity {

    public PrivacyPolicyActivity() {
        super(R.string.privacy_policy, R.string.privacy_policy_text);
    }
}
