/*
 * Edits the single company profile that the print screens read for their page headers. onCreate
 * loads the profile from ReceiptDatabase into six text inputs and the logo view, showing a default
 * drawable when no logo is stored. Tapping the logo opens an image chooser, and its result
 * replaces the image shown. saveProfile builds a new CompanyProfile from the inputs,
 * JPEG-compresses the image on screen, stores it and finishes. The save button, back and up all
 * trigger it.
 */
package com.dalvitix.cashpayment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;

import app.DrawableResourceIds;
import app.resources.LayoutResourceIds;
import app.resources.ReceiptDatabase;
import app.resources.ResourceIdTable;

import model.CompanyProfile;

public class ProfileActivity extends AppCompatActivity {

    EditText nameInput, secondaryInput, addressInput, vatInput,
            emailInput, contactInput;
    ImageView logoView;
    ReceiptDatabase database;
    Button saveButton;

    /**
     * Builds a fresh CompanyProfile from the six inputs and the image currently in the logo view,
     * saves it and finishes the activity; every save path (button, back, up) goes through here.
     */
    private void saveProfile(){
        CompanyProfile profile = new CompanyProfile();
        profile.setName(nameInput.getText().toString());
        profile.setSecondaryInfo(secondaryInput.getText().toString());
        profile.setAddress(addressInput.getText().toString());
        profile.setVatNumber(vatInput.getText().toString());
        profile.setContact(contactInput.getText().toString());
        profile.setEmail(emailInput.getText().toString());

        // The cast requires logoView to hold a BitmapDrawable; any other drawable type throws
        // ClassCastException.
        Bitmap logo = ((BitmapDrawable)logoView.getDrawable()).getBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG at quality 100 drops any transparency; the print screens later turn these bytes
        // into PNG for embedding.
        logo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] img = stream.toByteArray();
        profile.setLogo(img);

        // Redisplays the compressed bytes so the view matches what is stored.
        Bitmap myImage = decodeBitmap(profile.getLogo());
        logoView.setImageBitmap(myImage);

        database.saveCompanyProfile(profile);
        Toast.makeText(getApplicationContext(),"Company Details has been saved.", Toast.LENGTH_SHORT).show();
        finish();

    }

    private Bitmap decodeBitmap(byte[] b) {
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    /**
     * Request code compared in onActivityResult to recognise the image chooser's result.
     */
    int pickImageRequestCode = 200;

    /**
     * Offers a chooser of apps that can return content of any image type.
     */
    void pickImage(){
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent,"Select Picture"),pickImageRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or unrelated results are ignored, as is a result with no URI; the picked image
        // is only shown here and is stored on the next save.
        if(resultCode == RESULT_OK){
            if(requestCode == pickImageRequestCode){
                Uri selectedImage = data.getData();

                if(selectedImage != null){
                    logoView.setImageURI(selectedImage);
                }
            }
        }

    }

    /**
     * super.onBackPressed starts finishing the activity first; saveProfile then saves and calls
     * finish again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveProfile();
        Toast.makeText(getApplicationContext(),"save back.",Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save the profile when the up button is pressed
        int id = item.getItemId();
        // For the up button the profile is saved and false is returned, leaving the event
        // unconsumed.
        if(id == android.R.id.home){
            saveProfile();
            Toast.makeText(getApplicationContext(),"save back. up btutton",Toast.LENGTH_SHORT).show();
            return false;
        }else{
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResourceIds.activity_profile);

        nameInput = findViewById(ResourceIdTable.company_name);
        secondaryInput = findViewById(ResourceIdTable.secondary_info);
        addressInput = findViewById(ResourceIdTable.company_address);
        vatInput = findViewById(ResourceIdTable.vat_number);
        emailInput = findViewById(ResourceIdTable.company_email);
        contactInput = findViewById(ResourceIdTable.company_contact);
        logoView = findViewById(ResourceIdTable.company_logo);
        database = new ReceiptDatabase(this);

        // getCompanyProfile must return an object even when nothing has been saved, because its
        // text getters fill the inputs directly.
        CompanyProfile profile = database.getCompanyProfile();
        nameInput.setText(profile.getName());
        secondaryInput.setText(profile.getSecondaryInfo());
        addressInput.setText(profile.getAddress());
        vatInput.setText(profile.getVatNumber());
        emailInput.setText(profile.getEmail());
        contactInput.setText(profile.getContact());
        // Without a stored logo the default drawable is shown, so saveProfile always has an image
        // to compress.
        if(profile.getLogo() != null){
            Bitmap myImage = decodeBitmap(profile.getLogo());
            logoView.setImageBitmap(myImage);
        }else{
            logoView.setImageResource(DrawableResourceIds.default_logo);
        }

        saveButton = findViewById(ResourceIdTable.save_button);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveProfile();
            }
        });

        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage();
            }
        });
    }
}
