/*
 * Gathers launch parameters into a map of Value objects when the view is set up, and offers static
 * helpers that start an activity with a VIEW intent on a URI. When the intent carries a data URI,
 * its query parameters are used; otherwise String and Number extras are copied as text. getParams
 * reads only this map, so it returns defaults until initView has run.
 */
package com.garvoto.homestead.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.example.hxy_baseproject.base.IBasePresenter;
import com.example.hxy_baseproject.utils.NetUtil;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.util.Value;

import java.util.HashMap;
import java.util.Set;

public abstract class BaseSchemeActivity<T extends IBasePresenter> extends QMBaseActivity<T> {
    private HashMap<String, Value> schemeData = new HashMap<>();

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // URI and extras are exclusive: when a URI is present, extras are ignored entirely.
        if (uri != null) {
            Set<String> set = uri.getQueryParameterNames();
            if (set != null && !set.isEmpty()) {
                for (String key : set) {
                    // getQueryParameter returns the first match, so for ?id=1&id=2 only 1 is
                    // stored.
                    schemeData.put(key, new Value(uri.getQueryParameter(key)));
                }
            }
        } else {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Set<String> set = bundle.keySet();
                if (set != null) {
                    for (String key : set) {
                        Object obj = bundle.get(key);
                        // Other extra types such as booleans or Parcelables are skipped; numbers
                        // go through toString, so an int extra 5 is stored as "5".
                        if (obj instanceof String || obj instanceof Number) {
                            schemeData.put(key, new Value(obj.toString()));
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取scheme参数，若参数不存在，返回默认值{@code notFound}
     *
     * @param key      参数名
     * @param notFound 默认值
     * @return {@link Value}
     */
    public Value getParams(String key, Value notFound) {
        // notFound is returned only when the key is absent.
        return schemeData != null && schemeData.containsKey(key) ? schemeData.get(key) : notFound;
    }

    public static void openActivity(Context context, Uri uri) {
        openActivity(context, uri, 0);
    }

    public static void openActivity(Context context, Uri uri, int requestCode) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            // A result is requested only for a positive request code and an Activity context, so
            // the default 0 always does a plain start.
            if (requestCode > 0 && context instanceof Activity) {
                ((Activity) context).startActivityForResult(i, requestCode);
            } else
                context.startActivity(i);
        } catch (Exception e1) {
            // Any failure to start, such as no activity handling the URI, becomes a toast naming
            // the URI instead of an exception.
            UIUtils.showToast("activity(activity uri:\"" + (uri != null ? uri.toString() : "") + "\")不存在");
        }
    }

    public static void openActivity(Context context, String uri) {
        openActivity(context, uri, 0);
    }

    public static void openActivity(Context context, String uri, int requestCode) {
        openActivity(context, Uri.parse(uri), requestCode);
    }

    /**
     * A single int after the URI string resolves to the requestCode overload, not this one,
     * because Java prefers non-varargs matches.
     */
    public static void openActivity(Context context, String uri, Object... param) {
        openActivity(context, uri, 0, param);
    }

    public static void openActivity(Context context, String uri, int requestCode, Object... param) {
        // The params are merged into the URI text before it is parsed.
        openActivity(context, NetUtil.appendParams(uri, param), requestCode);
    }
}
