/*
 * Lets the user correct the real name and ID-card number attached to a face record, whose id
 * arrives as the "faceid" intent extra. Tapping the camera image opens IntoTheIDSysActivity for
 * that record, and its result fills the image view and both text fields. Tapping save checks that
 * neither field is empty, then posts the trimmed values to face/update_idcard through a lazily
 * created OkHttpClient. The screen closes when the server replies with code 0. Every method first
 * asks the patch proxy whether a loaded patch replaces its body.
 */
package com.garvoto.homestead.mine.face_manage;

import com.example.hxy_baseproject.http.HostType;
import com.garvoto.homestead.AppUtils;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.R;
import com.garvoto.homestead.util.FileCacheUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 更新实名认证信息
 */
public class UpdateCardInfo extends AppCompatActivity {

    /**
     * Hook the patch proxy checks on entry to each method; when a loaded patch supports the call,
     * the patch's result stands and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Request code passed to IntoTheIDSysActivity and matched again in onActivityResult; results
     * arriving under any other request code are ignored there.
     */
    private int REQ_CODE_ADD_FACE = 9600;

    private int PAGE_SIZE = 15;

    private OkHttpClient singleton=null;
    /**
     * Creates the client on the first save and hands back the same one afterwards, re-checking
     * inside the lock so a second caller does not replace a client already built; the field
     * belongs to the instance, so each screen gets its own client.
     */
    private OkHttpClient getInstance(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3236, new Class[0], OkHttpClient.class);
        if(result.isSupported){
            return (OkHttpClient) result.result;
        }
        if(null==singleton){
            synchronized (UpdateCardInfo.class){
                if(null==singleton){
                    return singleton=new OkHttpClient();
                }
            }
        }
        return singleton;
    }

    /**
     * Name and ID-card inputs: both are read on save and can also be filled from the scan screen's
     * result.
     */
    private EditText editname=null;
    private EditText editid=null;
    private String fileName="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a patch handles onCreate, no layout is set and no listeners are attached.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3234, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_update_card_info);
            editname=(EditText)findViewById(R.id.editName);
            editid=(EditText)findViewById(R.id.editIdCard);
            findViewById(R.id.back).setOnClickListener(new View.OnClickListener(){

                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View param1View) {

                    if (PatchProxy.proxy(new Object[]{param1View}, this, changeQuickRedirect, false, 3239, new Class[]{View.class}, Void.TYPE).isSupported)
                        return;
                    finish();
                }
            });
            // Defaults to 0 when the extra is absent; the camera listener then does nothing, while
            // save still sends 0 as the id.
            final int fid = getIntent().getIntExtra("faceid",0);
            findViewById(R.id.cameraimg).setOnClickListener(new View.OnClickListener(){

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if(PatchProxy.proxy(new Object[]{v}, this,changeQuickRedirect, false, 3240, new Class[]{View.class}, void.class).isSupported){

                    }else{
                        // Example: a missing faceid gives fid 0, so the tap returns without
                        // opening the scan screen.
                        if(fid<=0) return;
                        IntoTheIDSysActivity.openIt(UpdateCardInfo.this,REQ_CODE_ADD_FACE,fid);
                    }
                }
            });
            findViewById(R.id.save).setOnClickListener(new View.OnClickListener(){

                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View v) {
                    if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,3241,new Class[]{View.class},void.class).isSupported){

                    }else{
                        // Both checks look at the raw text before trimming; an empty field shows a
                        // toast and nothing is sent.
                        if(TextUtils.isEmpty(editname.getText())){
                            Toast.makeText(UpdateCardInfo.this,"请输入姓名",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if(TextUtils.isEmpty(editid.getText())){
                            Toast.makeText(UpdateCardInfo.this,"请输入有效的身份证",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        updateCardInfo(fid,editname.getText().toString().trim(),editid.getText().toString().trim());
                    }
                }
            });

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(PatchProxy.proxy(new Object[]{requestCode,resultCode,data},this,changeQuickRedirect,false,3235,new Class[]{Integer.TYPE,Integer.TYPE,Intent.class},Void.TYPE).isSupported){

        }else{
            super.onActivityResult(requestCode, resultCode, data);
            // data is null when the scan screen finishes without setting a result, for example
            // after pressing back, and then nothing on this screen changes.
            if(requestCode==REQ_CODE_ADD_FACE && null!=data){
                String ann=data.getStringExtra("name");
                String cid=data.getStringExtra("cno");
                String cna=data.getStringExtra("cname");
                // Local path made from the app image directory plus the returned file name; it is
                // decoded only when that name is present.
                String fileName= FileCacheUtils.getAppImagePath()+ann;
                ImageView ef=(ImageView)findViewById(R.id.cameraimg);
                if(null!=ann) ef.setImageBitmap(BitmapFactory.decodeFile(fileName));
                // The text fields are overwritten only when both the image name and the card name
                // came back; the card number itself is not checked first.
                if(null!=ann && null!=cna){
                    editid.setText(cid);
                    editname.setText(cna);
                }
            }
        }
    }

    /**
     * Sends the update asynchronously: the method returns at once, and the outcome arrives later
     * on an OkHttp background thread in the callback below.
     */
    private void updateCardInfo(Integer id,String name,String idcard){
        if (PatchProxy.proxy(new Object[]{id, name, idcard}, this, changeQuickRedirect, false, 3237, new Class[]{Integer.class, String.class, String.class}, void.class).isSupported) {

        } else {
            Log.e("--", id.toString());
            String url = HostType.MAIN_HOST.getBaseUrl() + "face/update_idcard";
            // The server reads the fields "token", "id", "idcard" and "realname" from this form.
            FormBody rb = new FormBody.Builder()
                    .add("token", AppUtils.getToken())
                    .add("id", id.toString())
                    .add("idcard", idcard)
                    .add("realname", name)
                    .build();
            Request request = new Request.Builder()
                    .url(url)
                    .post(rb)
                    .build();
            Call call = getInstance().newCall(request);
            call.enqueue(new Callback() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFailure(Call call, final IOException e) {
                    if (PatchProxy.proxy(new Object[]{call, e}, this, changeQuickRedirect, false, 3242, new Class[]{Call.class, IOException.class}, void.class).isSupported) {

                    } else {
                        // A transport failure is only logged; the screen stays open and the user
                        // sees no message.
                        Log.e("--刷新身份证", "" + e.toString());
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 3243, new Class[]{Call.class, Response.class}, void.class).isSupported) {

                    } else {
                        // Reads the whole body as a string; a body that does not parse as JSON is
                        // logged and then dropped.
                        String rt = response.body().string();
                        Log.e("--刷新身份证", rt);
                        JSONObject jo;
                        try {
                            jo = JSON.parseObject(rt);
                        } catch (JSONException e) {
                            Log.e("--刷新身份证", "" + e.toString());
                            return;
                        }
                        if (jo == null) return;
                        Object obj = jo.getString("data");
                        // getIntValue yields 0 when "code" is absent, so both {"code":0} and a
                        // body with no code field close the screen; any other code leaves it open
                        // with no message.
                        int ret = jo.getIntValue("code");
                        if (ret == 0) {
                            finish();
                        }
                    }
                }
            });
        }
    }
}
