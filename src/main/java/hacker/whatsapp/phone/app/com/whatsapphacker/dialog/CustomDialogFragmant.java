/*
 * A fixed "Received File" alert shown when a folder is tapped. It takes no arguments, so every
 * folder gets the same title and message.
 */
package hacker.whatsapp.phone.app.com.whatsapphacker.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Tells that the files of the tapped folder have been stored.
 */
public class CustomDialogFragmant extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null listener is enough for "OK": an AlertDialog button closes the dialog by default.
        return new AlertDialog.Builder(getActivity())
                .setTitle("Received File")
                .setMessage("The folder's files have been stored in the 'Received File' folder.")
                .setPositiveButton("OK", null)
                .create();
    }
}
