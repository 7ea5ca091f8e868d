/*
 * Looks up the views of a MainActivity layout inside source, stores them in the activity's fields
 * and wires two of them to click handlers. Every lookup goes through Butterknife's Utils, which
 * throws with the quoted field description if the id is absent or, for the typed lookups, if the
 * view has another class. A mismatch between layout and activity therefore fails when the binding
 * is built, not at first use. All fields are filled in one pass of the constructor, so the layout
 * must already be inflated into source.
 */
package com.att.free.vpn.unblock.functions;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.att.free.vpn.unblock.R;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        View view;
        // The quoted description is used only in the exception message when connect_btn is
        // missing.
        view = Utils.findRequiredView(source, R.id.connect_btn, "field 'connectButton' and method 'onConnectBtnClick'");
        target.connectButton = Utils.castView(view, R.id.connect_btn, "field 'connectButton'", ImageView.class);
        // Taps go through a debouncing listener, so a second tap arriving before the first one is
        // handled is dropped instead of calling onConnectBtnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConnectBtnClick(v);
            }
        });
        target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", ImageView.class);
        // The three view_* fields take a plain View, so no class check is made for them.
        target.view_one = Utils.findRequiredView(source, R.id.view_one, "field 'view_one'");
        target.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
        target.view_three = Utils.findRequiredView(source, R.id.view_three, "field 'view_three'");
        target.connectionStateTextView = Utils.findRequiredViewAsType(source, R.id.connection_state, "field 'connectionStateTextView'", TextView.class);
        target.connectionProgressBar = Utils.findRequiredViewAsType(source, R.id.connection_progress, "field 'connectionProgressBar'", ProgressBar.class);
        // The view with id optimal_server_btn is stored as currServerBtn, and its taps are
        // forwarded to onServerChooserClick.
        view = Utils.findRequiredView(source, R.id.optimal_server_btn, "field 'currServerBtn' and method 'onServerChooserClick'");
        target.currServerBtn = Utils.castView(view, R.id.optimal_server_btn, "field 'currServerBtn'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onServerChooserClick(v);
            }
        });
        target.selectedServerTextView = Utils.findRequiredViewAsType(source, R.id.country_server, "field 'selectedServerTextView'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.layoutone, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
