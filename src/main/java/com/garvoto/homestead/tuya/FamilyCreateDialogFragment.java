/*
 * Shows an alert dialog with one text field. On the positive button it creates a home through
 * TuyaHomeSdk's home manager, using the trimmed input or DEFAULT_NAME when that is empty. Success
 * is reported only through the OnDialogCreated listener given to setOnDialogCreated, so the caller
 * sets it before showing the dialog. A failure shows the SDK's error code and message in a long
 * toast.
 */
package com.garvoto.homestead.tuya;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import java.util.ArrayList;

/**
 * Asks for a home name and creates the home through the Tuya home SDK. The listener hears of the
 * creation, so the caller can query the homes again.
 */
public class FamilyCreateDialogFragment extends DialogFragment {
    /**
     * Shown as the field's hint and used as the name when the trimmed input is empty, so leaving
     * the field blank (or typing only spaces) gives the hinted name.
     */
    private static final String DEFAULT_NAME = "我的家";
    private OnDialogCreated onDialogCreated;

    public static FamilyCreateDialogFragment newInstance() {
        return new FamilyCreateDialogFragment();
    }

    public void setOnDialogCreated(OnDialogCreated onDialogCreated) {
        this.onDialogCreated = onDialogCreated;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built in code and captured by the positive button's lambda, which reads its text only
        // when that button is pressed.
        EditText name = new EditText(requireContext());
        name.setHint(DEFAULT_NAME);
        name.setSingleLine(true);
        return new AlertDialog.Builder(requireContext())
                .setTitle("创建家庭")
                .setView(name)
                .setPositiveButton("创建", (dialog, which) -> createHome(name.getText().toString().trim()))
                .setNegativeButton("取消", null)
                .create();
    }

    private void createHome(String name) {
        // Taken up front from the application context, because the SDK callback may arrive after
        // the dialog has been dismissed and the fragment detached.
        Context context = requireContext().getApplicationContext();
        TuyaHomeSdk.getHomeManagerInstance().createHome(name.isEmpty() ? DEFAULT_NAME : name, 0, 0, "",
                new ArrayList<>(), new ITuyaHomeResultCallback() {
                    @Override
                    public void onSuccess(HomeBean bean) {
                        // The listener is optional; without one a successful creation passes
                        // silently.
                        if (onDialogCreated != null) {
                            onDialogCreated.onCreated();
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        Toast.makeText(context, errorCode + "\n" + errorMsg, Toast.LENGTH_LONG).show();
                    }
                });
    }

    public interface OnDialogCreated {
        void onCreated();
    }
}
