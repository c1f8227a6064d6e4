/*
 * Supplies the hot-fix patch list for the current app version code and prepares each patch for
 * loading. fetchPatchList first uses a patch path stored in the "robust" SharedPreferences under
 * the version code. If that file exists, it returns the file right away and refreshes the record
 * in the background through syncRequest. Otherwise it uses a fixed test file in the external patch
 * folder, and then a blocking server request that downloads the named patch and records its path,
 * or deletes every stored patch when told to clear. verifyPatch copies the chosen patch into a
 * temp path under the cache directory, and ensurePatchExist accepts every patch.
 */
package com.garvoto.homestead.patch;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.PackageUtils;
import com.meituan.robust.Patch;
import com.meituan.robust.PatchManipulate;
import com.meituan.robust.RobustApkHashUtils;
import com.garvoto.homestead.Api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PatchManipulateImpl extends PatchManipulate {
    /**
     * Takes the first source that applies, in this order: the stored path, the test file, the
     * server. It returns null when the server reply means "clear" or the request throws
     * IOException.
     */
    @Override
    public List<Patch> fetchPatchList(Context context) {
        Log.w("robust",
                "robustApkHash :" + RobustApkHashUtils.readRobustApkHash(context));
        // The version code is the preferences key, so each app version keeps its own patch path,
        // and a version with no entry gets the default empty string.
        int versionCode = PackageUtils.getVersionCode(context);
        SharedPreferences sp = context.getSharedPreferences("robust", Context.MODE_PRIVATE);
        String localPath = sp.getString(String.valueOf(versionCode), "");
        File file2Copy = new File(localPath);

        // Downloads are stored in app-specific external storage, while verifyPatch later copies
        // into the internal cache directory.
        String path = context.getExternalFilesDir("").getAbsolutePath()
                + File.separator + "robust" + File.separator + "patch";
        File patchFolder = new File(path);
        // The folder is created first so that both the blocking download below and syncRequest can
        // write into it.
        if (!patchFolder.exists()) {
            patchFolder.mkdirs();
        }
        // True only when a path is recorded and that file is still on disk.
        if (!(TextUtils.isEmpty(localPath) || !file2Copy.exists())) {
            Patch p = new Patch();
            p.setName("123");
            p.setLocalPath(localPath);
            p.setPatchesInfoImplClassFullName("com.garvoto.homestead.patch.PatchesInfoImpl");

            List<Patch> patches = new ArrayList<>();
            patches.add(p);
            // The refresh runs asynchronously after the stored patch is returned, so a newer patch
            // or a clear instruction only takes effect on a later call.
            syncRequest(context, versionCode, file2Copy.getName(), patchFolder, sp);
            return patches;
        }

        // This fixed file is only looked at when no usable stored path exists.
        File file = new File(path, "garvoto_test_patch");
        if (file.exists()) {
            Patch p = new Patch();
            p.setName("123");
            p.setLocalPath(file.getAbsolutePath());
            p.setPatchesInfoImplClassFullName("com.garvoto.homestead.patch.PatchesInfoImpl");

            List<Patch> patches = new ArrayList<>();
            patches.add(p);
            return patches;
        }

        // Blocking request on the calling thread, sent with localPath, which here is either empty
        // or a recorded path whose file is gone.
        Api api = RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class);
        Call<HttpResponse<PatchResponse>> patchResponseCall = api.getRobustPatch(
                context.getPackageName(), versionCode, localPath);
        try {
            HttpResponse<PatchResponse> response = patchResponseCall.execute().body();
            PatchResponse patchResponse = response.data;
            Log.e("robust", "patch : " + patchResponse.patchName);
            // A non-empty patchName with isClear other than 1 means keep or fetch that patch, and
            // anything else means clear.
            if (!TextUtils.isEmpty(patchResponse.patchName)
                    && patchResponse.isClear != 1) {
                File saveFile = new File(patchFolder, patchResponse.patchName);
                // A file that already exists under this name is reused without downloading it
                // again.
                if (!saveFile.exists()) {
                    download(patchResponse.patchUrl, saveFile);
                    SharedPreferences.Editor editor = sp.edit();
                    localPath = saveFile.getAbsolutePath();
                    // The saved path is keyed by version code, so the next call takes the fast
                    // first branch.
                    editor.putString(String.valueOf(versionCode), saveFile.getAbsolutePath());
                    editor.apply();
                }

                Patch p = new Patch();
                p.setName("123");
                p.setLocalPath(localPath);
                p.setPatchesInfoImplClassFullName("com.garvoto.homestead.patch.PatchesInfoImpl");

                List<Patch> patches = new ArrayList<>();
                patches.add(p);
                return patches;
            } else {
                // Clearing removes every file in the patch folder, not only this version's.
                if (patchFolder.exists()) {
                    File[] files2Delete = patchFolder.listFiles();
                    for (File f : files2Delete) {
                        f.delete();
                    }
                }
                // clear() drops the paths recorded for all version codes, not just the current
                // one.
                sp.edit().clear().apply();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached after a clear or an IOException, so the caller gets null rather than an empty
        // list.
        return null;
    }

    // Asks the server in the background whether the stored patch is still current, and downloads or clears it
    private void syncRequest(Context context, int versionCode, String localPatch, File patchFolder, SharedPreferences sp) {
        Api api = RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class);
        api.getRobustPatch(context.getPackageName(), versionCode, localPatch)
                .enqueue(new Callback<HttpResponse<PatchResponse>>() {
                    @Override
                    public void onResponse(Call<HttpResponse<PatchResponse>> call, Response<HttpResponse<PatchResponse>> response) {
                        // The work moves to a new thread so the blocking download and file deletes
                        // stay off the Retrofit callback thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                HttpResponse<PatchResponse> body = response.body();
                                // Retrofit gives a null body for non-2xx responses, and these
                                // leave the stored record untouched.
                                if (body == null) {
                                    return;
                                }
                                PatchResponse patchResponse = body.data;
                                // Same keep-or-clear rule as in fetchPatchList, applied to the
                                // reply for the currently stored patch name.
                                if (!TextUtils.isEmpty(patchResponse.patchName)
                                        && patchResponse.isClear != 1) {
                                    File saveFile = new File(patchFolder, patchResponse.patchName);
                                    // If the named file already exists, neither the file nor the
                                    // record is changed.
                                    if (!saveFile.exists()) {
                                        download(patchResponse.patchUrl, saveFile);
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString(String.valueOf(versionCode), saveFile.getAbsolutePath());
                                        editor.apply();
                                    }
                                } else {
                                    if (patchFolder.exists()) {
                                        File[] files2Delete = patchFolder.listFiles();
                                        for (File f : files2Delete) {
                                            f.delete();
                                        }
                                    }
                                    sp.edit().clear().apply();
                                }
                            }
                        }).start();
                    }

                    // Network failures are ignored, and the patch already returned stays recorded.
                    @Override
                    public void onFailure(Call<HttpResponse<PatchResponse>> call, Throwable t) {

                    }
                });
    }

    /**
     * Always true, and the real existence check happens in copy during verifyPatch.
     */
    @Override
    public boolean ensurePatchExist(Patch patch) {
        return true;
    }

    @Override
    public boolean verifyPatch(Context context, Patch patch) {
        // The temp path names a file "patch" inside a "robust" folder of the cache directory, and
        // copy creates that folder when needed.
        patch.setTempPath(context.getCacheDir() + File.separator + "robust" + File.separator + "patch");
        try {
            String from = patch.getLocalPath();
            // The copy source is the local path without a trailing ".jar"
            if (from.endsWith(".jar")) {
                int len = ".jar".length();
                from = from.substring(0, from.length() - len);
            }
            String to = patch.getTempPath();
            // Example: a local path ".../robust/patch/fix.jar" is copied from
            // ".../robust/patch/fix".
            copy(from, to);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including the RuntimeException for a missing source, makes verification
            // return false.
            return false;
        }
        return true;
    }

    /**
     * Overwrites the target file byte for byte, and first creates its parent folder if it is
     * missing.
     */
    private void copy(String from, String to) throws IOException {
        File fromFile = new File(from);
        if (!fromFile.exists()) {
            throw new RuntimeException("source patch does not exist ");
        }
        File toFile = new File(to);
        File parentFile = toFile.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }

        InputStream is = new FileInputStream(fromFile);
        try {
            OutputStream os = new FileOutputStream(toFile);
            try {
                byte[] bytes = new byte[1024];
                int count;
                // read returns -1 at end of stream, which ends the loop.
                while ((count = is.read(bytes)) > 0) {
                    os.write(bytes, 0, count);
                }
            } finally {
                // The nested finally blocks close the output and then the input, even when a read
                // or write throws.
                os.close();
            }
        } finally {
            is.close();
        }

    }

    /**
     * Synchronous GET with a fresh client on each call. On IOException the partial file is deleted
     * and the error is only printed, so callers cannot tell that the download failed.
     */
    private void download(String url, File saveFile) {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            OkHttpClient okHttpClient = builder.build();
            Request request = new Request.Builder().url(url)
                    .get().build();
            okhttp3.Call call = okHttpClient.newCall(request);
            okhttp3.Response response = call.execute();
            okhttp3.ResponseBody body = response.body();
            try {
                // A non-2xx status is turned into an IOException so the catch below deletes the
                // file.
                if (!response.isSuccessful()) {
                    throw new IOException("patch download failed: " + response.code());
                }
                InputStream is = body.byteStream();
                FileOutputStream fos = new FileOutputStream(saveFile);
                try {
                    byte[] bytes = new byte[1024];
                    int count;
                    while ((count = is.read(bytes)) != -1) {
                        fos.write(bytes, 0, count);
                    }
                    fos.flush();
                } finally {
                    fos.close();
                }
            } finally {
                // The body is closed on both the success and the failure paths.
                body.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
            saveFile.delete();
        }
    }
}
