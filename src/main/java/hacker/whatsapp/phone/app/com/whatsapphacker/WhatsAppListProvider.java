/*
 * Takes the phone number typed on this screen and starts HackerLoadActivity with it. The layout is
 * inflated and the custom title bar set in onCreate; hackContact then reads the contactNumber
 * field and passes its text on as the "contact" extra.
 */
package hacker.whatsapp.phone.app.com.whatsapphacker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import hacker.whatsapp.phone.app.com.whatsapphacker.util.CustomActionBar;

/**
 * Asks for the phone number to hack, then opens HackerLoadActivity with it as extra "contact".
 */
public class WhatsAppListProvider extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapplist);
        // createActionBar calls methods on the bar directly, so the theme must give this activity
        // a support action bar.
        CustomActionBar.createActionBar(getSupportActionBar(), this);
    }

    /**
     * Public with a single View argument, as a click handler needs. HackingFlowTest reaches it by
     * clicking the view next to the number field.
     */
    public void hackContact(View view) {
        EditText contactNumber = (EditText) findViewById(R.id.contactNumber);
        Intent hackerLoadIntent = new Intent(this, HackerLoadActivity.class);
        // The text is passed as typed, neither trimmed nor checked, so an empty field sends "" as
        // the number.
        hackerLoadIntent.putExtra("contact", contactNumber.getText().toString());
        startActivity(hackerLoadIntent);
    }
}
