/*
 * Shows a screen whose message text comes from the "msg" intent extra, with cancel and submit
 * buttons that both just finish the activity without setting a result. Each method first asks
 * PatchProxy whether a patch takes over the call, and returns early if one does.
 */
package com.garvoto.homestead.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class AgreePremissionActivity extends AppCompatActivity {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// A supported result means a registered patch has already handled onCreate, so the
		// original body is skipped.
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2173, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agree_premission);
		String msg = getIntent().getStringExtra("msg");
		TextView viewById = findViewById(R.id.msg);
		// An empty message leaves the text the layout already defines.
		if (!msg.isEmpty())
			viewById.setText(msg);
		TextView cancel = findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onClick(View view) {
				if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2174, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				finish();
			}
		});
		TextView submit = findViewById(R.id.submit);
		submit.setOnClickListener(new View.OnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onClick(View view) {
				if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2175, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				// Submit does the same as cancel: it only closes the screen.
				finish();
			}
		});
	}
}
