/*
 * Shows a modal rating prompt built with AlertDialog.Builder. Its negative button only dismisses
 * it. Its positive button starts an ACTION_VIEW intent for the Play Store details page of the
 * context's own package.
 */
package brarivio.com.pokemongoguide;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Asks the user to rate the app, with a button that opens this app's Play Store page.
 */
public class RateThisApp {

    public static void showRateDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this guide, please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The store URL is built from getPackageName when the button is clicked,
                        // so it follows whatever application id the app is installed under.
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                    }
                })
                .setNegativeButton("No, thanks", null)
                .show();
    }
}
