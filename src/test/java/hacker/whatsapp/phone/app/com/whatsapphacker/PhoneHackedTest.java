/*
 * Opens PhoneHacked and walks its content views once before each test. ImageViews go into folders
 * and TextView texts into captions, both in layout order. The tests check the six folders, their
 * captions and the title shadow. They also check that a folder tap shows a dialog and a toast, and
 * that back returns to the number screen.
 */
package hacker.whatsapp.phone.app.com.whatsapphacker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import hacker.whatsapp.phone.app.com.whatsapphacker.constant.UIConstants;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneHackedTest {

    private PhoneHacked activity;
    /**
     * Filled by collect in depth-first order, so index 4 is the fifth ImageView in the layout.
     */
    private final List<ImageView> folders = new ArrayList<>();
    private final List<String> captions = new ArrayList<>();

    @Before
    public void openHackedPhone() {
        activity = Robolectric.buildActivity(PhoneHacked.class).setup().get();
        // The action bar title is not under android.R.id.content, which is why captions can equal
        // exactly the six folder names.
        collect(activity.findViewById(android.R.id.content));
    }

    /**
     * ImageView is tested first so images never count as captions. Any other TextView, a Button
     * included, would add its text and break the caption assertion.
     */
    private void collect(View view) {
        if (view instanceof ImageView) {
            folders.add((ImageView) view);
        } else if (view instanceof TextView) {
            captions.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void showsSixCaptionedFoldersUnderTitle() {
        assertEquals(6, folders.size());
        assertEquals(List.of(UIConstants.devicefolder11, UIConstants.devicefolder12, UIConstants.devicefolder13,
                UIConstants.devicefolder21, UIConstants.devicefolder22, UIConstants.devicefolder23), captions);
        TextView title = (TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.title_text);
        assertEquals(activity.getResources().getColor(R.color.colorAccent), title.getShadowColor());
    }

    @Test
    public void folderTapShowsDialogAndToastAfterAd() {
        folders.get(4).performClick();
        // Runs the work the click posted before the dialog and toast are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Files have been stored in 'Received File' folder...", ShadowToast.getTextOfLatestToast());
        // An ad shows once: a second tap needs the next ad.
        folders.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void backOpensNumberScreenAfterAd() {
        // getNextStartedActivity removes the intent it returns, so each press must start
        // WhatsAppListProvider again.
        for (int press = 1; press <= 2; press++) {
            activity.onBackPressed();
            assertEquals(WhatsAppListProvider.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
