/*
 * Runs the whole hacking path under Robolectric. A number is typed and sent from the number
 * screen, and the loading screen shows it. After the animation, the loading screen must open
 * PhoneHacked with its texts complete. A second test checks that a loading screen destroyed early
 * starts nothing.
 */
package hacker.whatsapp.phone.app.com.whatsapphacker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import hacker.whatsapp.phone.app.com.whatsapphacker.constant.UIConstants;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HackingFlowTest {

    @Test
    public void typedNumberIsHackedThenPhoneHackedOpens() throws Exception {
        WhatsAppListProvider numberScreen = Robolectric.buildActivity(WhatsAppListProvider.class).setup().get();
        EditText number = (EditText) numberScreen.findViewById(R.id.contactNumber);
        number.setText("+1 555 0100");
        ((ViewGroup) number.getParent()).getChildAt(1).performClick();
        Intent hackIntent = shadowOf(numberScreen).getNextStartedActivity();
        assertEquals(HackerLoadActivity.class.getName(), hackIntent.getComponent().getClassName());

        // The captured intent is reused, so the "contact" extra reaches the loading screen.
        HackerLoadActivity loading = Robolectric.buildActivity(HackerLoadActivity.class, hackIntent).setup().get();
        assertEquals("Phone: +1 555 0100", ((TextView) loading.findViewById(R.id.phoneInfo)).getText().toString());

        // The animation threads really sleep (about 15 s); the TypeWriter runs on the looper's clock.
        Intent next = null;
        // Each round sleeps 100 ms for the background threads, then moves the main looper 100 ms
        // so their UI posts and TypeWriter characters run. It stops at the first started activity
        // or after 600 rounds. A timeout leaves next null and fails below.
        for (long waited = 0; next == null && waited < 60000; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(loading).getNextStartedActivity();
        }
        assertEquals(PhoneHacked.class.getName(), next.getComponent().getClassName());
        assertEquals(UIConstants.getHackerLoading(),
                ((TextView) loading.findViewById(R.id.loadedHacker)).getText().toString());
        String log = ((TextView) loading.findViewById(R.id.loadedHackerContent)).getText().toString();
        // Four messages in order, each ending with a newline.
        assertEquals(UIConstants.getHackerScrolling(1) + "\n" + UIConstants.getHackerScrolling(2) + "\n"
                + UIConstants.getHackerScrolling(3) + "\n" + UIConstants.getHackerScrolling(4) + "\n", log);
    }

    @Test
    public void closedLoadingScreenOpensNothing() throws Exception {
        // Built without an intent, so no "contact" extra is present.
        ActivityController<HackerLoadActivity> controller = Robolectric.buildActivity(HackerLoadActivity.class).setup();
        HackerLoadActivity loading = controller.get();
        // Destroyed right away. The 17000 ms loop then outlasts the roughly 15 s animation, so any
        // late start would be recorded.
        controller.pause().stop().destroy();
        for (long waited = 0; waited < 17000; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNull(shadowOf(loading).getNextStartedActivity());
    }
}
