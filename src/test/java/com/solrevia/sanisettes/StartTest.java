/*
 * Launches the app twice from its manifest launcher. The first run shows the first-launch text,
 * imports the toilets and hands over to home with its five buttons shown; the second run shows the
 * ordinary loading text.
 */
package com.solrevia.sanisettes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.solrevia.sanisettes.activities.HomeActivity;
import com.solrevia.sanisettes.activities.SplashscreenActivity;
import com.solrevia.sanisettes.utils.SanisetteDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start, as the README's start command runs it: it prints the screen that it reaches. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void launcherImportsTheDataOnceAndOpensHome() throws Exception {
        SplashscreenActivity splash = launch();
        TextView loading = (TextView) splash.findViewById(R.id.loading_textView);
        assertEquals(splash.getString(R.string.first_launch), loading.getText().toString());
        // The splash screen is already finishing once it has been started and idled.
        assertTrue(splash.isFinishing());
        HomeActivity home = next(HomeActivity.class);
        System.out.println(screen(home));
        for (int id : new int[] {R.id.update_button, R.id.location_button, R.id.address_button,
                R.id.all_button, R.id.about_button}) {
            assertTrue(home.findViewById(id).isShown());
        }
        assertEquals(18, SanisetteDao.getInstance(home).loadAll().size());

        SplashscreenActivity second = launch();
        assertEquals(second.getString(R.string.loading),
                ((TextView) second.findViewById(R.id.loading_textView)).getText().toString());
        next(HomeActivity.class);
        // Still 18 after the second launch, so the import is not repeated onto the stored rows.
        assertEquals(18, SanisetteDao.getInstance(home).loadAll().size());
    }
}
