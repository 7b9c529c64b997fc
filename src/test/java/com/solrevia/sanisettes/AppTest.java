/*
 * Base for the Robolectric tests. Each test starts on fresh DAO and loader singletons, with
 * background work run inline. It starts screens through controllers it keeps, follows started
 * intents from one screen to the next, and closes every screen it opened afterwards. Helpers read
 * a split screen's list adapter and map, and flatten a view tree into text so that tests compare
 * what a user would see.
 */
package com.solrevia.sanisettes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.widget.ListAdapter;
import android.widget.TextView;


import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.solrevia.sanisettes.activities.HomeActivity;
import com.solrevia.sanisettes.activities.SplashscreenActivity;
import com.solrevia.sanisettes.utils.SanisetteDao;
import com.solrevia.sanisettes.utils.SanisetteLoader;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Starts the app's screens as a user reaches them, and closes them after each test. */
public abstract class AppTest {

    private final List<ActivityController<?>> controllers = new ArrayList<ActivityController<?>>();

    @Before
    public void freshProcess() throws Exception {
        // Background work runs inline; its results still come back through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Clearing the static instance fields through reflection makes each test build new
        // singletons instead of reusing the previous test's.
        for (Class<?> singleton : new Class<?>[] {SanisetteDao.class, SanisetteLoader.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @After
    public void closeScreens() {
        // Closed in reverse order of starting, so later screens go before the ones that opened
        // them.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).pause().stop().destroy();
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs the activity from creation through resume; idling then delivers the work it
        // posted to the main looper.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** The activity that the last one started, started in turn. */
    protected <T extends Activity> T next(Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so each started screen is followed
        // once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    /** The launcher named by the manifest, run until it hands over to Home. */
    protected SplashscreenActivity launch() throws ClassNotFoundException {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The launcher is looked up from the manifest, so the test follows whatever activity the
        // manifest declares.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        return (SplashscreenActivity) start(launcher.asSubclass(Activity.class), intent);
    }

    protected HomeActivity home() throws ClassNotFoundException {
        launch();
        return next(HomeActivity.class);
    }

    /** The list tab's adapter of a split screen. */
    protected static ListAdapter list(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ListFragment) {
                return ((ListFragment) fragment).getListAdapter();
            }
        }
        throw new AssertionError("no list tab");
    }

    /** The map that the map tab draws on. */
    protected static GoogleMap map(Activity activity) {
        return ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.map)).map;
    }

    /** The texts of a list row or an info window. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        // Each shown text is prefixed with a newline and two spaces. Trimming drops the first
        // prefix and the rest become separators, so texts A and B give "A | B". A newline inside
        // one text stays as it is.
        return out.toString().trim().replaceAll("\\n  ", " | ");
    }

    /** The screen's name and every text that shows on it. */
    protected static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // A hidden view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // An empty TextView falls back to its content description, written in brackets; a view
        // with both shows only the text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            out.append("\n  [").append(view.getContentDescription()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
