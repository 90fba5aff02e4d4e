/*
 * Android creates the activity through the public no-argument constructor, which picks the user
 * agreement. A subclass shows another document by passing its string resources to the
 * package-private constructor, as PrivacyPolicyActivity does.
 */
package com.fenvilia.zzzn.page;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenvilia.zzzn.R;
import com.fenvilia.zzzn.base.BaseActivity;

/**
 * Shows a document: its title in the title bar and its text below.
 */
public class UserAgreementActivity extends BaseActivity {

    private final int title;
    private final int text;

    public UserAgreementActivity() {
        this(R.string.user_agreement, R.string.user_agreement_text);
    }

    UserAgreementActivity(int title, int text) {
        this.title = title;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(title);
        TextView document = new TextView(this);
        // The padding is in raw pixels, so its size on screen changes with screen density.
        document.setPadding(40, 40, 40, 40);
        document.setText(text);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(document);
        setContentView(scroll);
    }
}
