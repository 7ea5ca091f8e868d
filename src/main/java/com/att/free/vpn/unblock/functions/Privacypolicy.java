/*
 * Displays the activity_privacypolicy layout when created; it keeps no state and defines no other
 * behaviour.
 */
package com.att.free.vpn.unblock.functions;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import com.att.free.vpn.unblock.R;

public class Privacypolicy extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacypolicy);

    }

}
