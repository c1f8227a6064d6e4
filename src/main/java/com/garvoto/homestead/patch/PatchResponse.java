/*
 * Gson-mapped reply of a patch lookup: patchUrl is downloaded into a file named patchName, while
 * an empty patchName or isClear of 1 clears stored patches.
 */
package com.garvoto.homestead.patch;

import com.google.gson.annotations.SerializedName;

public class PatchResponse {
    @SerializedName("id")
    public int id;
    @SerializedName("packageName")
    public String packageName;
    @SerializedName("appVersion")
    public String appVersion;
    @SerializedName("patchName")
    public String patchName;
    @SerializedName("patchUrl")
    public String patchUrl;
    @SerializedName("isClear")
    public int isClear;
}
