/*
 * Builds the about screen from its layout, writing the app name and DeviceInfo's version, joined
 * by one space, into a single text view, and answers the feedback button by handing a mail draft
 * to the system.
 */
package com.solrevia.sanisettes.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solrevia.sanisettes.R;
import com.solrevia.sanisettes.utils.DeviceInfo;

/**
 * Shows the app's name and version, and offers feedback by e-mail with the device report.
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.version)).setText(
                getString(R.string.app_name) + " " + DeviceInfo.getAppVersion(this));
        findViewById(R.id.feedback_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // SENDTO with a bare mailto: URI lets only mail apps answer and leaves the recipient for
        // the user to fill in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, DeviceInfo.buildReport(this));
        startActivity(intent);
    }
}
