/*
 * Displays the activity_print_image layout; the activity adds no data loading, listeners or
 * printing logic of its own.
 */
package com.dalvitix.cashpayment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.LayoutResourceIds;

public class PrintImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResourceIds.activity_print_image);
    }
}
