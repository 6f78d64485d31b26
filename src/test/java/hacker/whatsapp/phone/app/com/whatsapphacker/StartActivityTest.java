/*
 * Checks the launcher screen StartActivity. It shows the custom title, the description text and
 * its colour. Its start button depends on the network state set through ConnectivityManager: when
 * connected it opens the number screen, otherwise it shows a "Network is Inactive" dialog that its
 * own button closes.
 */
package hacker.whatsapp.phone.app.com.whatsapphacker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hacker.whatsapp.phone.app.com.whatsapphacker.constant.UIConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private StartActivity activity;

    @Before
    public void startOnDevice() {
        // The device id belongs to the host: the app ships no recorded imei, so any id passes.
        Context app = RuntimeEnvironment.getApplication();
        // Set before the activity is built, so onCreate already finds a device id.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /**
     * Changes only the active network. It must run before the click for the button to see it.
     */
    private void setNetwork(NetworkInfo networkInfo) {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(networkInfo);
    }

    /**
     * The start button is taken as the second child of the description's parent.
     */
    private View startButton() {
        return ((ViewGroup) activity.findViewById(R.id.textViewFirst).getParent()).getChildAt(1);
    }

    @Test
    public void showsTitleAndDescription() {
        TextView title = (TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.title_text);
        assertEquals("WhatsApp-Hacker", title.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.colorAccent), title.getShadowColor());
        TextView description = (TextView) activity.findViewById(R.id.textViewFirst);
        assertEquals(UIConstants.appDescriptor, description.getText().toString());
        // The resource name colorPrimaryOLd is used as it is spelled.
        assertEquals(activity.getResources().getColor(R.color.colorPrimaryOLd), description.getCurrentTextColor());
    }

    @Test
    public void connectedNetworkOpensNumberScreen() {
        // Arguments are detailed state, type, subtype 0, available true and state, giving a
        // connected Wi-Fi network.
        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        startButton().performClick();
        assertEquals(WhatsAppListProvider.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noNetworkShowsDialogThatItsButtonCloses() {
        // isAvailable stays true here, so this test passes only if the screen decides on the
        // connection state.
        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        startButton().performClick();
        // Nothing may be started while the network is down.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Network is Inactive", shadowOf(dialog).getTitle().toString());
        // Takes the dialog's own root view, the first child of its content frame. Its second child
        // is the button that must close the dialog.
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        content.getChildAt(1).performClick();
        assertFalse(dialog.isShowing());
    }
}
