/*
 * Checks the splash screen against a local JSON file named by a system property. On launch it
 * compares the stored count with the remote one under Meta and, when the remote one is higher,
 * stores the AdIds set in the preferences singleton. It also checks that the loading indicator
 * gives way to the go button and that go opens home. Finally it checks that missing data stores
 * nothing and that the Test set is stored on request.
 */
package com.example.amharickeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.amharickeyboard.ads.SharedPrefHelper;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * The two id sets end in 1 and t, so assertIds can tell which one was stored.
     */
    private static final String DATA = "{\"Meta\": {\"count\": 3, \"version\": \"1.0.2\"},"
            + " \"AdIds\": {\"appId\": \"app-1\", \"intId\": \"int-1\", \"natId\": \"nat-1\", \"banId\": \"ban-1\", \"openId\": \"open-1\"},"
            + " \"Test\": {\"appId\": \"app-t\", \"intId\": \"int-t\", \"natId\": \"nat-t\", \"banId\": \"ban-t\", \"openId\": \"open-t\"}}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void startProcess() throws Exception {
        // Robolectric makes a new AmharicApp for every test, while the preferences singleton lives
        // as long as the JVM: start from a fresh one, as a new process would.
        Field instance = SharedPrefHelper.class.getDeclaredField("INSTANCE");
        // The field is private, so access is opened before it is cleared.
        instance.setAccessible(true);
        instance.set(null, null);
        // Runs the app's start-up again against the cleared singleton.
        RuntimeEnvironment.getApplication().onCreate();
    }

    @After
    public void dropData() {
        // Removes the file path so that a test which skips useData finds no data.
        System.clearProperty(FirebaseDatabase.FILE_PROPERTY);
    }

    private void useData(String json) throws Exception {
        // Each test gets its own temporary folder, so the fixed file name never clashes.
        File file = folder.newFile("database.json");
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, file.getPath());
    }

    private SplashScreen launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Confirms that the launcher entry points at the splash screen.
        assertEquals(SplashScreen.class.getName(), launcher.getComponent().getClassName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        // Runs the work posted to the main thread, where the fetch results are expected to land.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static void assertIds(String suffix) {
        SharedPrefHelper prefs = SharedPrefHelper.Companion.getInstance();
        assertEquals("app-" + suffix, prefs.getRealAppId());
        assertEquals("int-" + suffix, prefs.getRealInterstitialId());
        assertEquals("nat-" + suffix, prefs.getRealNativeId());
        assertEquals("ban-" + suffix, prefs.getRealBannerId());
        assertEquals("open-" + suffix, prefs.getRealAppOpenId());
    }

    @Test
    public void launcherStartsSplashWhichStoresRemoteIdsAndGoesHome() throws Exception {
        useData(DATA);
        SplashScreen splash = launch();
        assertEquals(3, SharedPrefHelper.Companion.getInstance().getCount());
        assertIds("1");

        assertEquals(View.VISIBLE, splash.getBinding().lavLoading.getVisibility());
        assertEquals(View.GONE, splash.getBinding().goBtn.getVisibility());
        // The button shows only after a real-time delay, so this polls every 100 ms, idling the
        // looper each time, for at most 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        while (splash.getBinding().goBtn.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, splash.getBinding().lavLoading.getVisibility());
        assertEquals(View.VISIBLE, splash.getBinding().goBtn.getVisibility());

        splash.getBinding().goBtn.performClick();
        // Go is expected to start home and finish the splash.
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void idsAreFetchedOnlyWhenTheRemoteCountIsHigher() throws Exception {
        useData(DATA);
        SharedPrefHelper.Companion.getInstance().setCount(3);
        // The counts are equal, so nothing is fetched: the count stays 3 and the ids keep their
        // defaults.
        launch();
        assertEquals(3, SharedPrefHelper.Companion.getInstance().getCount());
        assertEquals("", SharedPrefHelper.Companion.getInstance().getRealInterstitialId());

        SharedPrefHelper.Companion.getInstance().setCount(2);
        // A stored 2 is below the remote 3, so the AdIds set is stored and the count rises to 3.
        launch();
        assertEquals(3, SharedPrefHelper.Companion.getInstance().getCount());
        assertIds("1");
    }

    @Test
    public void withoutDataNothingIsStored() {
        launch();
        SharedPrefHelper prefs = SharedPrefHelper.Companion.getInstance();
        // With no data, the count and the ids keep their defaults.
        assertEquals(0, prefs.getCount());
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX", prefs.getRealAppId());
        assertEquals("", prefs.getRealAppOpenId());
    }

    @Test
    public void testIdsAreStoredWhenAsked() throws Exception {
        useData(DATA);
        SharedPrefHelper.Companion.getInstance().setCount(3);
        SplashScreen splash = launch();
        // Asks for the Test set even though the counts match; idling the looper delivers it.
        splash.getTestAdsIds();
        shadowOf(Looper.getMainLooper()).idle();
        assertIds("t");
    }
}
