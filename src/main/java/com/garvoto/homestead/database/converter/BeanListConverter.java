/*
 * Stores a list of beans in one greenDAO column as JSON text and reads it back, building elements
 * as the class given to the constructor. The untyped PropertyConverter methods cast their argument
 * and delegate to the typed overloads, which do the work. Each method first offers the call to
 * Robust's PatchProxy and returns the patch result when it reports the call as supported.
 */
package com.garvoto.homestead.database.converter;

import android.text.TextUtils;

import com.example.hxy_baseproject.utils.GsonUtil;
import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class BeanListConverter<T>  implements PropertyConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Object convertToDatabaseValue(Object entityProperty) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entityProperty}, this, changeQuickRedirect, false, 1119, new Class[]{Object.class}, Object.class);
        // The cast to List<T> makes overload resolution pick the typed List method below rather
        // than calling this one again.
        return proxy.isSupported ? (Object) proxy.result : convertToDatabaseValue((List<T>) entityProperty);
    }

    @Override
    public Object convertToEntityProperty(Object databaseValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{databaseValue}, this, changeQuickRedirect, false, 1120, new Class[]{Object.class}, Object.class);
        return proxy.isSupported ? (Object) proxy.result : convertToEntityProperty((String) databaseValue);
    }

    private Class<T> clz;

    public BeanListConverter(Class<T> clz){
        this.clz = clz;
    }

    public List<T> convertToEntityProperty(String ss) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ss}, this, changeQuickRedirect, false, 1117, new Class[]{String.class}, List.class);
        if (proxy.isSupported) {
            return (List)proxy.result;
        }
        // Null or empty text, and parsed JSON that is null or not an array such as {}, all read
        // back as an empty list, never null.
        if (TextUtils.isEmpty(ss)) {
            return new ArrayList<>();
        }
        JsonElement je = GsonUtil.parseJson(ss);
        if (je != null && je.isJsonArray()) {
            return GsonUtil.jsonArrayToList(je.getAsJsonArray(), clz);
        }
        return new ArrayList<>();
    }

    public String convertToDatabaseValue(List<T> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 1118, new Class[]{List.class}, String.class);
        // A null list is stored as the empty string, which convertToEntityProperty turns back into
        // an empty list, so null does not survive the round trip.
        return proxy.isSupported ? (String)proxy.result : (list == null ? "" : GsonUtil.beanToJson(list));
    }
}
