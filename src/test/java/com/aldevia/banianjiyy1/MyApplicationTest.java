/*
 * Checks the app object that Robolectric builds from the manifest: the ad switch, image loader
 * setup, the built-in catalogue, and favourites kept as JSON in shared preferences. restart()
 * builds a second MyApplication on the first one's base context, so it reads the same stored data
 * as a later launch would. The publish-time test rewrites shared static constants and restores
 * them in finally, so other tests see the original values.
 */
package com.aldevia.banianjiyy1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.aldevia.banianjiyy1.model.ClassifyInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Runs the app as Robolectric starts it from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    /** A later start of the app, in a new process, on the same stored data. */
    private MyApplication restart() {
        MyApplication next = new MyApplication();
        // attach is called through reflection to give the new object the first app's base context,
        // and it must run before onCreate so that onCreate reads that context's stored data.
        ReflectionHelpers.callInstanceMethod(Application.class, next, "attach",
                ClassParameter.from(Context.class, app.getBaseContext()));
        next.onCreate();
        return next;
    }

    @Test
    public void startsFromTheManifest() {
        assertEquals(MyApplication.class, RuntimeEnvironment.getApplication().getClass());
        assertTrue(AppConstants.ENABLE_AD);
        assertTrue(ImageLoader.getInstance().isInited());
        // nothing stored yet
        assertTrue(app.mFaviList.isEmpty());
    }

    @Test
    public void adsStayOffWithin48HoursOfPublishing() {
        // The four publish fields are static and shared by every test, so they are saved here and
        // written back in finally even when the assertion fails.
        int[] saved = {AppConstants.APP_PUBLISH_YEAR, AppConstants.APP_PUBLISH_MON,
                AppConstants.APP_PUBLISH_DAY, AppConstants.APP_PUBLISH_HOU};
        Calendar hourAgo = Calendar.getInstance();
        // One hour before now falls inside the 48-hour window even across a day or month boundary,
        // because Calendar.add also rolls the other fields.
        hourAgo.add(Calendar.HOUR_OF_DAY, -1);
        try {
            AppConstants.APP_PUBLISH_YEAR = hourAgo.get(Calendar.YEAR);
            // Calendar months count from 0, so adding 1 gives a 1-based month; for example, March
            // is 2 here and is stored as 3.
            AppConstants.APP_PUBLISH_MON = hourAgo.get(Calendar.MONTH) + 1;
            AppConstants.APP_PUBLISH_DAY = hourAgo.get(Calendar.DAY_OF_MONTH);
            AppConstants.APP_PUBLISH_HOU = hourAgo.get(Calendar.HOUR_OF_DAY);
            // restart runs onCreate again so the changed publish time is read; the returned object
            // is not needed here.
            restart();
            assertFalse(AppConstants.ENABLE_AD);
        } finally {
            AppConstants.APP_PUBLISH_YEAR = saved[0];
            AppConstants.APP_PUBLISH_MON = saved[1];
            AppConstants.APP_PUBLISH_DAY = saved[2];
            AppConstants.APP_PUBLISH_HOU = saved[3];
        }
    }

    @Test
    public void catalogueHoldsOneCategoryInOrder() {
        // One category of 37 videos, checked at both ends (index 0 by id, index 36 by title) so a
        // reordering is caught.
        assertEquals(1, app.mVideos.size());
        ClassifyInfo category = app.mVideos.get(0);
        assertEquals("八年级上册英语", category.mName);
        assertEquals(37, category.mVideos.size());
        assertEquals("XODEyODAxODQ0", category.mVideos.get(0).mVideoId);
        assertEquals("八年级上册英语 unit10 SectonA课时1", category.mVideos.get(36).mTitle);
    }

    @Test
    public void favouritesAreSavedOncePerIdAndReadBackAtTheNextStart() {
        app.addToFaviList("a", "id1");
        app.addToFaviList("b", "id2");
        // A second add with id1 and a new title adds no entry, and the stored JSON still shows
        // title a, so the first entry for an id is kept.
        app.addToFaviList("a again", "id1");
        assertEquals(2, app.mFaviList.size());
        assertEquals("{\"list\":[{\"videoName\":\"a\",\"videoId\":\"id1\"},{\"videoName\":\"b\",\"videoId\":\"id2\"}]}",
                app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getString("FAVI_LIST", null));

        MyApplication next = restart();
        assertEquals(2, next.mFaviList.size());
        assertEquals("a", next.mFaviList.get(0).mTitle);
        assertEquals("id2", next.mFaviList.get(1).mVideoId);
    }

    @Test
    public void anEntryWithoutVideoIdStopsTheReading() {
        // commit writes synchronously, so the data is stored before restart reads it.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("FAVI_LIST", "{\"list\":[{\"videoName\":\"a\",\"videoId\":\"id1\"},"
                        + "{\"videoName\":\"b\"},{\"videoName\":\"c\",\"videoId\":\"id3\"}]}")
                .commit();
        MyApplication next = restart();
        // Reading stops at the second entry, which has no videoId, so the complete third entry is
        // dropped as well and only id1 is kept.
        assertEquals(1, next.mFaviList.size());
        assertEquals("id1", next.mFaviList.get(0).mVideoId);
    }
}
