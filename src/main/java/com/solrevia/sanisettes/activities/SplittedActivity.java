package com.solrevia.sanisettes.activities;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solrevia.sanisettes.R;

/**
 * Base for screens with a list tab and a map tab, an address header and an ad banner. Subclasses
 * fill the header through requestAddress.
 */
public class SplittedActivity extends BaseActivity implements OnPageChangeListener {

    protected TextView addressView;
    ViewPager pager;
    private AdView adView;

    @SuppressLint("NewApi")
    protected void requestAddress(Location location) {
        // Start an AsyncTask that geocodes the current location to display the
        // current address in the UI.
        AsyncTask<Location, Void, String> addressTask = new AddressLookupTask(this);
        // A null location starts no lookup, and the header keeps its previous text.
        if (location != null) {
            // From API 11 the default execute() runs tasks one at a time. The thread pool keeps
            // this lookup from waiting behind other tasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                addressTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, location);
            } else {
                addressTask.execute(location);
            }
        }

    }

    @Override
    public void onPageSelected(int position) {
        //do nothing and use only CPU time when needed
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //do nothing and use only CPU time when needed
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //do nothing and use only CPU time when needed
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splitted);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        addressView = ((TextView) findViewById(R.id.address));

        // The adapter keeps the activity so it can read the tab title strings.
        SplittedPagerAdapter pagerAdapter =
                new SplittedPagerAdapter(this, getSupportFragmentManager());
        // Set up the ViewPager with the sections adapter.
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(this);

        // Give the TabLayout the ViewPager
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tablayout);
        // Must follow setAdapter, because the tabs are built from the pager's adapter.
        tabLayout.setupWithViewPager(pager);

        // Look up the AdView as a resource and load a request.
        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /** Called before the activity is destroyed. */
    @Override
    protected void onDestroy() {
        // Destroy the AdView.
        adView.destroy();
        super.onDestroy();
    }

    /** Called when leaving the activity. */
    @Override
    protected void onPause() {
        // adView is set only in onCreate, so these calls assume it has completed.
        adView.pause();
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    protected void onResume() {
        adView.resume();
        super.onResume();
    }

}
