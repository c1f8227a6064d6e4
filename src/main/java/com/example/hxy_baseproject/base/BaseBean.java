/*
 * Wraps a server response of code, message, request and a raw JSON data element, and lets callers
 * read typed objects or lists out of data. The getData and getDataList readers first find a node
 * inside data through GsonUtil.getInPath. They then fit whatever shape they find to what the
 * caller asked for. Single-object readers fall back to an empty JsonObject or to the first array
 * element, and list readers wrap a lone non-empty object in a one-item list. fromJson builds an
 * instance from a JSON string, and ok builds one with message "ok" and an empty data object.
 */
package com.example.hxy_baseproject.base;

import com.example.hxy_baseproject.utils.GsonUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseBean implements Serializable {
    private int     code;
    private String  message;
    private String  request;
    /**
     * Kept as an untyped JsonElement, so its shape is settled only when a reader asks for a class.
     */
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    /**
     * data节点
     * @return
     */
    public JsonElement getData() {
        return data;
    }

    /**
     * data节点
     * @param data
     */
    public void setData(JsonElement data) {
        this.data = data;
    }
    /**
     * data节点下的某一子节点或者根据路径获取的节点（路径形式：路径/路径/路径/目标路径，从JSON按路径查找）,结合json自动转泛型对象
     *  @param dataPath data下级节点路径，为空返回data节点。路径形式：节点/节点/节点/目标节点
     * @return
     */
    public <T> T getData(Class<T> classT,String dataPath) {
        JsonElement element = GsonUtil.getInPath(data, dataPath);
        // A missing node becomes an empty object, so the conversion below gets an object rather
        // than null.
        if (element == null) {
            element = new JsonObject();
        }
        JsonObject object = null;
        if (element.isJsonObject()) {
            object = element.getAsJsonObject();
        } else if (element.isJsonArray()) {
            JsonArray    array = element.getAsJsonArray();
            // For an array only the first element is used, and only if it is an object. For
            // example, [{"id":1},{"id":2}] yields the bean built from {"id":1}, while [] or [3]
            // yields the bean built from {}.
            if (array == null || array.size() == 0 || !array.get(0).isJsonObject()){
                object = new JsonObject();
            }else {
                object = array.get(0).getAsJsonObject();
            }
        } else {
            // Primitives and JSON null also fall back to an empty object.
            object = new JsonObject();
        }
        return GsonUtil.jsonToBean(object, classT);
    }

    /**
     * 获取一级数据，需要什么样子的数据，则什么样子的数据
     * @param classT
     * @param <T>
     * 对象
     * @return
     */
    public <T> T getData(Class<T> classT) {
        return getData(classT,null);
    }

    /**
     * data节点下的某一子节点或者根据路径获取的节点（路径形式：路径/路径/路径/目标路径，从JSON按路径查找）
     *  @param dataPath data下级节点路径，为空返回data节点。路径形式：节点/节点/节点/目标节点
     * @return
     */
    public JsonElement getData(String dataPath) {
        return GsonUtil.getInPath(data, dataPath);
    }
    /**
     *获取data节点下的某一子节点或者根据路径获取节点
     * @param dataPath data下级节点路径，为空返回data节点。路径形式：节点/节点/节点/目标节点
     * 列表
     * @return
     */
    public <T> List<T> getDataList(Class<T> classT,String dataPath) {
        JsonElement element = GsonUtil.getInPath(data, dataPath);
        // A missing node gives an empty, mutable list instead of null.
        if (element == null) {
            return new ArrayList<T>();
        }

        if (element.isJsonArray()) {
            return GsonUtil.jsonArrayToList(element.getAsJsonArray(), classT);
        }else{
            List<T> list = new ArrayList<T>();
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                // An empty object {} gives an empty list rather than a list holding one blank
                // bean, and a primitive also gives an empty list.
                if(object.size()>0){
                    list.add(GsonUtil.jsonToBean(object, classT));
                }
            }
            return list;
        }
    }

    /**
     *获取data节点下列表
     * @return
     * 列表
     */
    public <T> List<T> getDataList(Class<T> classT) {
        return getDataList(classT,null);
    }

    public static BaseBean fromJson(String json){
        return GsonUtil.jsonToBean(json, BaseBean.class);
    }

    /**
     * code keeps its default 0, which BaseSubscriber treats as success.
     */
    public static BaseBean ok() {
        BaseBean bb= new BaseBean();
        bb.setMessage("ok");
        bb.setData(new JsonObject());
        return bb;
    }
}
