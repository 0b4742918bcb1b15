/*
 * Robolectric tests of ProfileActivity, the screen that edits the single company profile. A first
 * visit shows empty fields and a 64-pixel default logo. The save button, the back key and the up
 * button each write the current fields through ReceiptDatabase and then close the screen. Tapping
 * the logo opens a chooser for an image; the test feeds a picked image back through
 * onActivityResult, and that image then shows and is saved. Results are checked by reading the
 * profile back from the database, not from the screen's fields.
 */
package com.dalvitix.cashpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import app.resources.ReceiptDatabase;
import app.resources.ResourceIdTable;
import model.CompanyProfile;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    /**
     * Runs the screen through setup, so it has already loaded whatever profile the database holds.
     */
    private ProfileActivity start() {
        return Robolectric.buildActivity(ProfileActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /**
     * Uses a new helper to read row id 1, the row every save replaces.
     */
    private static CompanyProfile saved() {
        return new ReceiptDatabase(RuntimeEnvironment.getApplication()).getCompanyProfile();
    }

    @Test
    public void savesTheEnteredProfileWithTheDefaultLogo() {
        ProfileActivity activity = start();
        // No profile has been saved yet, so the empty-string defaults appear in the fields.
        assertEquals("", text(activity, ResourceIdTable.company_name));
        Bitmap defaultLogo = ((BitmapDrawable) ((ImageView) activity.findViewById(ResourceIdTable.company_logo))
                .getDrawable()).getBitmap();
        // The default logo shown before any image is picked is 64 pixels wide.
        assertEquals(64, defaultLogo.getWidth());

        ((EditText) activity.findViewById(ResourceIdTable.company_name)).setText("Acme Ltd");
        ((EditText) activity.findViewById(ResourceIdTable.secondary_info)).setText("Traders");
        ((EditText) activity.findViewById(ResourceIdTable.company_address)).setText("1 Main St");
        ((EditText) activity.findViewById(ResourceIdTable.vat_number)).setText("VAT-9");
        ((EditText) activity.findViewById(ResourceIdTable.company_email)).setText("a@acme.test");
        ((EditText) activity.findViewById(ResourceIdTable.company_contact)).setText("555-0100");
        activity.findViewById(ResourceIdTable.save_button).performClick();

        // Read back from the database, so this checks what was actually stored rather than what
        // the screen shows.
        CompanyProfile profile = saved();
        assertEquals("Acme Ltd", profile.getName());
        assertEquals("Traders", profile.getSecondaryInfo());
        assertEquals("1 Main St", profile.getAddress());
        assertEquals("VAT-9", profile.getVatNumber());
        assertEquals("a@acme.test", profile.getEmail());
        assertEquals("555-0100", profile.getContact());
        // JPEG bytes start with FF D8
        assertEquals((byte) 0xFF, profile.getLogo()[0]);
        // The default logo is saved even though the user never picked an image.
        assertEquals((byte) 0xD8, profile.getLogo()[1]);
        // The toast text must match exactly, including punctuation.
        assertEquals("Company Details has been saved.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensWithTheSavedProfileAndBackAndUpSaveTheLastEdit() {
        ProfileActivity first = start();
        ((EditText) first.findViewById(ResourceIdTable.company_name)).setText("First");
        // Pressing back saves the edit and finishes the screen, with no save button needed.
        first.onBackPressed();
        assertEquals("First", saved().getName());
        assertTrue(first.isFinishing());

        ProfileActivity second = start();
        // A new screen loads the name saved by the previous one.
        assertEquals("First", text(second, ResourceIdTable.company_name));
        // The logo view still has a drawable after a saved profile is reloaded.
        assertNotNull(((ImageView) second.findViewById(ResourceIdTable.company_logo)).getDrawable());
        ((EditText) second.findViewById(ResourceIdTable.company_name)).setText("Second");
        // Selecting the home (up) menu item saves and finishes the same way as back; the toast
        // literal below must match character for character.
        second.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals("Second", saved().getName());
        assertEquals("save back. up btutton", ShadowToast.getTextOfLatestToast());
        assertTrue(second.isFinishing());
    }

    @Test
    public void tappingTheLogoPicksAnImageThatShowsAndIsSaved() {
        ProfileActivity activity = start();
        activity.findViewById(ResourceIdTable.company_logo).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 7 by 5 PNG; a width of 7 later identifies this image, as opposed to the 64-pixel
        // default.
        Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://images/picked.png");
        // Registers the bytes so that opening this Uri through the content resolver returns them.
        shadowOf(activity.getContentResolver()).registerInputStream(picked,
                new ByteArrayInputStream(png.toByteArray()));
        // Delivers the picker's result directly, using the screen's own request code so the result
        // is accepted.
        activity.onActivityResult(activity.pickImageRequestCode, Activity.RESULT_OK, new Intent().setData(picked));
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(ResourceIdTable.company_logo))
                .getDrawable()).getBitmap();
        assertEquals(7, shown.getWidth());

        activity.findViewById(ResourceIdTable.save_button).performClick();
        byte[] logo = saved().getLogo();
        // The saved bytes must decode to the picked image, whatever format they were stored in.
        assertEquals(7, BitmapFactory.decodeByteArray(logo, 0, logo.length).getWidth());
    }
}
