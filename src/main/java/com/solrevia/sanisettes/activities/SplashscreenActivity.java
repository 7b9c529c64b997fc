/*
 * Shows the splash layout and starts the load task, which updates loadingTextView and later opens
 * the home screen.
 */
package com.solrevia.sanisettes.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.solrevia.sanisettes.R;

public class SplashscreenActivity extends BaseActivity {

    TextView loadingTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        // Assigned before the task starts, because the task's progress step writes to it.
        loadingTextView = (TextView) findViewById(R.id.loading_textView);
        new SplashLoadTask(this).execute();
    }

}
