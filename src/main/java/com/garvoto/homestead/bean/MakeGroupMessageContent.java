/*
 * Chat message content for a group-buy item. It carries the item id, title, image link, weight
 * text, image links of users who have joined, original and current price, an end timestamp and a
 * joined flag. It travels two ways: encode turns the object into UTF-8 JSON and the byte[]
 * constructor reads that JSON back, while writeToParcel and the Parcel constructor move it across
 * Android process boundaries. The Parcel write and read sequences must keep the same field order,
 * because parcelled values carry no names.
 */
package com.garvoto.homestead.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.hxy_baseproject.utils.GsonUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;

/**
 * 拼团消息
 */
@MessageTag(value = "ec:makegroup", flag = 3)
public class MakeGroupMessageContent extends MessageContent {
    
    /**
     * Hook passed to the PatchProxy.proxy calls in this class; when a call reports isSupported,
     * the proxied result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * itemId int 拼团id
     * title string 标题
     * image string 图片链接
     * weight string 重量
     * makedUsers array 已参团用户图像列表
     * originalPrice int 原价
     * presentPrice int 现价
     * endTime long 结束时间戳
     * isMaked int 非0为true
     */
    
    private int itemId;
    private String title;
    private String image;
    private String weight;
    private ArrayList<String> makedUsers;
    private int originalPrice;
    private int presentPrice;
    private long endTime;
    /**
     * Held as a boolean here but as an int on the wire, in both the JSON and the Parcel form.
     */
    private boolean isMaked;
    
    /**
     * Leaves every field at its default, and makedUsers stays null.
     */
    public MakeGroupMessageContent() {
    }
    
    public MakeGroupMessageContent(int itemId, String title, String image, String weight, ArrayList<String> makedUsers,
                                   int originalPrice, int presentPrice, long endTime, boolean isMaked) {
        this.itemId = itemId;
        this.title = title;
        this.image = image;
        this.weight = weight;
        this.makedUsers = makedUsers;
        this.originalPrice = originalPrice;
        this.presentPrice = presentPrice;
        this.endTime = endTime;
        this.isMaked = isMaked;
    }
    
    /**
     * Keys are read by name, so their order in the JSON does not matter. If a numeric key is
     * missing, getInteger or getLong returns null and unboxing it throws. The catch then swallows
     * the error, leaving that field and every later one at its default, and the caller gets no
     * signal.
     */
    public MakeGroupMessageContent(byte[] data) {
        
        try {
            String jsonStr = new String(data, "UTF-8");
            
            JSONObject jsonObject = JSONObject.parseObject(jsonStr);
            
            setItemId(jsonObject.getInteger("itemId"));
            setTitle(jsonObject.getString("title"));
            setImage(jsonObject.getString("image"));
            setWeight(jsonObject.getString("weight"));
            JSONArray makedUsers = jsonObject.getJSONArray("makedUsers");
            // An absent makedUsers key leaves the list null rather than empty, so readers of
            // getMakedUsers must check for null.
            if (makedUsers == null) {
                setMakedUsers(null);
            } else {
                ArrayList<String> strings = new ArrayList<>();
                for (int i = 0, length = makedUsers.size(); i < length; i++) {
                    String userUrl = makedUsers.getString(i);
                    strings.add(userUrl);
                }
                setMakedUsers(strings);
            }
            setOriginalPrice(jsonObject.getInteger("originalPrice"));
            setPresentPrice(jsonObject.getInteger("presentPrice"));
            setEndTime(jsonObject.getLong("endTime"));
            // Any nonzero value counts as joined: 0 gives false, while 1 and 2 both give true.
            setMaked(jsonObject.getInteger("isMaked") == 0 ? false : true);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Reads in exactly the order writeToParcel writes: id, three strings, the user list, two
     * prices, the end time, then the flag as an int.
     */
    public MakeGroupMessageContent(Parcel in) {
        setItemId(ParcelUtils.readIntFromParcel(in));
        setTitle(ParcelUtils.readFromParcel(in));
        setImage(ParcelUtils.readFromParcel(in));
        setWeight(ParcelUtils.readFromParcel(in));
        setMakedUsers(ParcelUtils.readListFromParcel(in, String.class));
        setOriginalPrice(ParcelUtils.readIntFromParcel(in));
        setPresentPrice(ParcelUtils.readIntFromParcel(in));
        setEndTime(ParcelUtils.readLongFromParcel(in));
        setMaked(ParcelUtils.readIntFromParcel(in) == 0 ? false : true);
    }
    
    public int getItemId() {
        return itemId;
    }
    
    public void setItemId(int itemId) {
        this.itemId = itemId;
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public String getImage() {
        return image;
    }
    
    public void setImage(String image) {
        this.image = image;
    }
    
    public String getWeight() {
        return weight;
    }
    
    public void setWeight(String weight) {
        this.weight = weight;
    }
    
    public ArrayList<String> getMakedUsers() {
        return makedUsers;
    }
    
    public void setMakedUsers(ArrayList<String> makedUsers) {
        this.makedUsers = makedUsers;
    }
    
    public int getOriginalPrice() {
        return originalPrice;
    }
    
    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }
    
    public int getPresentPrice() {
        return presentPrice;
    }
    
    public void setPresentPrice(int presentPrice) {
        this.presentPrice = presentPrice;
    }
    
    public long getEndTime() {
        return endTime;
    }
    
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
    
    public boolean isMaked() {
        return isMaked;
    }
    
    public void setMaked(boolean maked) {
        isMaked = maked;
    }
    
    @Override
    public byte[] encode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,
                715, new Class[]{}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        try {
            // Turning the object into JSON is left to GsonUtil, whose output must carry the keys
            // the byte[] constructor looks up. On any failure, null is returned instead of bytes.
            String str = GsonUtil.beanToJson(this);
            return str.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false,
                716, new Class[]{Parcel.class, int.class}, void.class);
        if (proxy.isSupported) {
            return;
        }
        ParcelUtils.writeToParcel(dest, itemId);
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, image);
        ParcelUtils.writeToParcel(dest, weight);
        ParcelUtils.writeToParcel(dest, makedUsers);
        ParcelUtils.writeToParcel(dest, originalPrice);
        ParcelUtils.writeToParcel(dest, presentPrice);
        ParcelUtils.writeToParcel(dest, endTime);
        // The boolean goes out as 1 or 0, so the Parcel constructor's int read and nonzero test
        // recover the same value.
        ParcelUtils.writeToParcel(dest, isMaked ? 1 : 0);
    }
    
    /**
     * Rebuilds instances from a Parcel through the Parcel constructor. Android looks this field up
     * by name, so it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<MakeGroupMessageContent> CREATOR = new Parcelable.Creator<MakeGroupMessageContent>() {
        public static ChangeQuickRedirect changeQuickRedirect;
        
        public MakeGroupMessageContent createFromParcel(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false,
                    717, new Class[]{Parcel.class}, MakeGroupMessageContent.class);
            if (proxy.isSupported) {
                return (MakeGroupMessageContent) proxy.result;
            }
            return new MakeGroupMessageContent(source);
        }
        
        // Returns an array of nulls of the requested size, as the Parcelable contract expects.
        public MakeGroupMessageContent[] newArray(int size) {
            return new MakeGroupMessageContent[size];
        }
    };
}
