/*
 * Builds and shows a centred, non-cancelable confirmation dialog from the dialog_with_confirm
 * layout, fills in the title and content, and wires both buttons to the one listener given. The
 * static alertDialog field tracks the newest dialog. It is cleared on dismiss or when the hosting
 * LifecycleOwner is destroyed, but only while it still points at that same dialog.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.garvoto.homestead.R;

public class DialogUtil {

    /**
     * Holds the last dialog shown, until it is dismissed or its screen is destroyed. Each showDialog
     * call overwrites it.
     */
    static AlertDialog alertDialog;

    public static AlertDialog showDialog(Context context, String title, String content, View.OnClickListener listener) {
        String message = content;

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_with_confirm, null);
        final AlertDialog shown = builder.create();
        alertDialog = shown;

        TextView dialog_title_tv = (TextView) mView.findViewById(R.id.dialog_title);
        dialog_title_tv.setText(title);
        TextView dialog_content_tv = (TextView) mView.findViewById(R.id.dialog_content);
        dialog_content_tv.setText(message);

        TextView confirmView = (TextView) mView.findViewById(R.id.confirm);
        TextView cancelView = (TextView) mView.findViewById(R.id.cancel);
        confirmView.setOnClickListener(listener);
        // Both buttons share one listener, which must tell them apart by view id; nothing here
        // dismisses the dialog, so that is left to the listener.
        cancelView.setOnClickListener(listener);

        alertDialog.setCancelable(false);
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Identity check, so that dismissing an older dialog does not clear the field
                // after a newer showDialog call has replaced it.
                if (alertDialog == shown) {
                    alertDialog = null;
                }
            }
        });
        // Only contexts that are LifecycleOwners get the destroy hook; for other contexts the
        // field is cleared by dismiss alone.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY && alertDialog == shown) {
                        alertDialog = null;
                    }
                }
            });
        }
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The custom view is set after show, because AlertDialog installs its own content when
        // first shown and would replace a view set earlier.
        alertDialog.setContentView(mView);
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        return alertDialog;
    }

}
