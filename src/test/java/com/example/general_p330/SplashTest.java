/*
 * One Robolectric test covers Splash from start to hand-off. It checks that the window is full
 * screen with no action bar and that the logo runs the animation loaded from
 * R.layout.activity_runsplash. It then checks that Splash finishes and starts MainActivity.
 */
package com.example.general_p330;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void showsTheLogoFullScreenThenOpensMainActivity() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertFalse(splash.getSupportActionBar().isShowing());
        Animation animation = shadowOf((ImageView) splash.findViewById(R.id.image)).getAnimations().get(0);
        Animation expected = AnimationUtils.loadAnimation(splash, R.layout.activity_runsplash);
        // loadAnimation returns a new object, so the two are compared by class and duration rather
        // than identity.
        assertEquals(expected.getClass(), animation.getClass());
        assertEquals(expected.getDuration(), animation.getDuration());

        // Polls wall-clock time in 100 ms steps and gives up after 10 seconds, so a Splash that
        // never finishes fails the assert below rather than hanging the test.
        for (long end = System.currentTimeMillis() + 10000; !splash.isFinishing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
        }
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("Splash started nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building MainActivity from that intent checks that the screen it opens can start.
        System.out.println("Splash opened " + Robolectric.buildActivity(MainActivity.class, next).setup().get().getClass().getSimpleName());
    }
}
