/*
 * Screen that shows a web page in a WebViewFragment under a given title. gotoActivity puts the
 * title and url into the intent. initView reads them back, sets the title text, and puts a new
 * fragment for the url into frame_layout.
 */
package com.garvoto.homestead.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.example.hxy_baseproject.base.IBasePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.base.WebViewFragment;

public class WebViewActivity extends QMBaseActivity<IBasePresenter>{

    FrameLayout frame_layout;
    private String title;
    private String url;
    private WebViewFragment fragment;
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4785, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        setTitleText(title);
        fragment = WebViewFragment.newInstance(url);
        // replace swaps whatever fragment is in the frame_layout container for the new one, and
        // commit schedules the transaction instead of running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout,fragment).commit();
    }

    public static void gotoActivity(Context context,String title,String url,int distance){
        if (PatchProxy.proxy(new Object[]{context, title, url, new Integer(distance)}, null, changeQuickRedirect, true, 4786, new Class[]{Context.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context,WebViewActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        // A context that is not an Activity has no task to start into, so the new-task flag is
        // needed.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // distance 0 starts the screen plainly; any other value becomes the request code, so
        // distance 3 returns its result to the caller's onActivityResult with requestCode 3.
        if(distance == 0){
            context.startActivity(intent);
        }else {
            ((Activity)context).startActivityForResult(intent,distance);
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_web_view;
    }

}
