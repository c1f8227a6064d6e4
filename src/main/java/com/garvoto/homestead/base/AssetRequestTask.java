/*
 * Loads a JSON file from the app's assets on a background thread and reports the result to a
 * BaseSubscriber on the UI thread. The static request helper builds a task and calls execute,
 * which signals onStart and starts the AsyncTask. doInBackground parses the asset and returns
 * either a JsonObject or a Throwable, and onPostExecute sends that value to onNext or onError,
 * then calls onCompleted. Each method first asks the Robust PatchProxy whether an installed patch
 * replaces its body.
 */
package com.garvoto.homestead.base;

import android.os.AsyncTask;

import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.utils.GsonUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.MyApp;

import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetRequestTask extends AsyncTask<String, Void, Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private BaseSubscriber subscriber;
    private String url;
    public AssetRequestTask(BaseSubscriber subscriber){
        this.subscriber = subscriber;
    }

    public void execute(String url){
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 486, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a subscriber nothing runs, not even onStart, so onPostExecute can rely on
        // subscriber being non-null.
        if(subscriber!=null){
            subscriber.onStart();
            super.execute(url);
        }
    }

    @Override
    public Object doInBackground(String... params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 487, new Class[]{String[].class}, Object.class);
        if (result.isSupported) {
            return (Object) result.result;
        }
        // The argument is opened as an asset path through the application's AssetManager, and
        // try-with-resources closes both the reader and the stream.
        try (InputStream in = MyApp.getApplication().getAssets().open(params[0]);
             InputStreamReader reader = new InputStreamReader(in)) {
            JsonElement el = GsonUtil.getParser().parse(reader);
            if(el.isJsonObject()){
                return el.getAsJsonObject();
            }else{
                return new Exception("不是JsonObject！");
            }
        }catch (Throwable e){
            // Failures are returned instead of thrown so that they reach the UI thread through
            // onPostExecute as a Throwable.
            return e;
        }
    }

    @Override
    public void onPostExecute(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 488, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onPostExecute(o);
        if(o instanceof JsonObject){
            subscriber.onNext((JsonObject) o);
        }else if(o instanceof Throwable){
            subscriber.onError((Throwable) o);
        }
        // Runs after either outcome, so a subscriber always gets its completion call after onNext
        // or onError.
        subscriber.onCompleted();
    }

    public static void request(String url,BaseSubscriber subscriber){
        if (PatchProxy.proxy(new Object[]{url, subscriber}, null, changeQuickRedirect, true, 489, new Class[]{String.class, BaseSubscriber.class}, Void.TYPE).isSupported) {
            return;
        }
        new AssetRequestTask(subscriber).execute(url);
    }
}
