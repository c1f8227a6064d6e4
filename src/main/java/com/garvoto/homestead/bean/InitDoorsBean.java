/*
 * Holds the access-control device lists returned at start-up, one list per device family, and each
 * entry is a ListBean with an id, position text and status. Once the lists are filled,
 * updateDeviceType stamps every entry with the constant of the list that holds it, so later code
 * can tell entries apart by device_type alone. ListBean can also be built from
 * FanDaUnitGuardListBean records, which come out already stamped with DEVICE_TYPE_FAN_DA. Most
 * methods first ask PatchProxy for a replacement and, if it reports isSupported, return the
 * proxied result instead of running their own body.
 */
package com.garvoto.homestead.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 初始的设备列表数据
 */
public class InitDoorsBean implements Serializable {

    /**
     * Shared hook passed to every PatchProxy.proxy call on the outer class; whenever a call
     * reports isSupported, the proxied result is used and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 设备类型
    /**
     * 智能门禁
     */
    public static final int DEVICE_TYPE_SMART = 1;
    /**
     * 网卡门禁
     */
    public static final int DEVICE_TYPE_NET_CARD = 2;
    /**
     * 海清门禁
     */
    public static final int DEVICE_TYPE_HAI_QING = 3;
    /**
     * Stamped onto each entry of hua_list by updateDeviceType.
     */
    public static final int DEVICE_TYPE_HUA_AN = 4;
    /**
     * 海康门禁
     */
    public static final int DEVICE_TYPE_HAI_KANG = 5;
    /**
     * Stamped onto each entry of uniubi_list by updateDeviceType.
     */
    public static final int DEVICE_TYPE_UNIUBI = 6;
    /**
     * Uses the largest int rather than the next number in the sequence, so it cannot collide with
     * 1 to 6. It is stamped onto fan_da_list entries and is also set directly by
     * translateFromFanDaBean.
     */
    public static final int DEVICE_TYPE_FAN_DA = Integer.MAX_VALUE;

    /**
     * Any of these lists may be null until set. The getters hide that by returning an empty list,
     * but updateDeviceType reads the fields directly and skips null ones.
     */
    private List<ListBean> list;
    private List<ListBean> yun_list;
    private List<ListBean> small_list;
    private List<ListBean> hua_list;
    private List<ListBean> fan_da_list;
    private List<ListBean> hik_list;
    private List<ListBean> uniubi_list;

    public List<ListBean> getList() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,
                702, new Class[]{}, List.class);
        if (proxy.isSupported) {
            return (List<ListBean>) proxy.result;
        }
        // A null field yields a fresh empty ArrayList that is not stored, so items added to the
        // returned list are lost; only setList keeps a list. The same holds for every list getter
        // below.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<ListBean> getYun_list() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,
                703, new Class[]{}, List.class);
        if (proxy.isSupported) {
            return (List<ListBean>) proxy.result;
        }
        return yun_list == null ? new ArrayList<>() : yun_list;
    }

    public void setYun_list(List<ListBean> yun_list) {
        this.yun_list = yun_list;
    }

    public List<ListBean> getSmall_list() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,
                704, new Class[]{}, List.class);
        if (proxy.isSupported) {
            return (List<ListBean>) proxy.result;
        }
        return small_list == null ? new ArrayList<>() : small_list;
    }

    public void setSmall_list(List<ListBean> small_list) {
        this.small_list = small_list;
    }

    public List<ListBean> getHua_list() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,
                705, new Class[]{}, List.class);
        if (proxy.isSupported) {
            return (List<ListBean>) proxy.result;
        }
        return hua_list == null ? new ArrayList<>() : hua_list;
    }

    public void setHua_list(List<ListBean> hua_list) {
        this.hua_list = hua_list;
    }

    public List<ListBean> getFan_da_list() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,
                706, new Class[]{}, List.class);
        if (proxy.isSupported) {
            return (List<ListBean>) proxy.result;
        }
        return fan_da_list == null ? new ArrayList<>() : fan_da_list;
    }

    public void setFan_da_list(List<ListBean> fan_da_list) {
        this.fan_da_list = fan_da_list;
    }

    public List<ListBean> getHik_list() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,
                707, new Class[]{}, List.class);
        if (proxy.isSupported) {
            return (List<ListBean>) proxy.result;
        }
        return hik_list == null ? new ArrayList<>() : hik_list;
    }

    public void setHik_list(List<ListBean> hik_list) {
        this.hik_list = hik_list;
    }

    public List<ListBean> getUniubi_list() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,
                708, new Class[]{}, List.class);
        if (proxy.isSupported) {
            return (List<ListBean>) proxy.result;
        }
        return uniubi_list == null ? new ArrayList<>() : uniubi_list;
    }

    public void setUniubi_list(List<ListBean> uniubi_list) {
        this.uniubi_list = uniubi_list;
    }

    /**
     * Must run after the lists are set, because entries added later keep whatever device_type they
     * already had. Lists are stamped in the order shown, so a ListBean held in two lists ends with
     * the later list's type; for example, one held in both list and hik_list ends as 5.
     */
    public void updateDeviceType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,
                709, new Class[]{}, void.class);
        if (proxy.isSupported) {
            return;
        }
        setListDeviceType(list, DEVICE_TYPE_SMART);
        setListDeviceType(yun_list, DEVICE_TYPE_NET_CARD);
        setListDeviceType(small_list, DEVICE_TYPE_HAI_QING);
        setListDeviceType(hua_list, DEVICE_TYPE_HUA_AN);
        setListDeviceType(fan_da_list, DEVICE_TYPE_FAN_DA);
        setListDeviceType(hik_list, DEVICE_TYPE_HAI_KANG);
        setListDeviceType(uniubi_list, DEVICE_TYPE_UNIUBI);
    }

    private void setListDeviceType(List<ListBean> list, int type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list, new Integer(type)}, this, changeQuickRedirect, false,
                710, new Class[]{List.class, int.class}, void.class);
        if (proxy.isSupported) {
            return;
        }
        // A null list is skipped rather than treated as an error, but a null element inside a
        // non-null list throws on setDevice_type.
        if (list != null) {
            for (ListBean bean : list) {
                bean.setDevice_type(type);
            }
        }
    }

    /**
     * One device entry. device_type is not among the sample keys; it is filled in by
     * updateDeviceType or translateFromFanDaBean.
     */
    public static class ListBean {

        /**
         * Separate hook for ListBean's own static methods, used the same way as the outer one.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * id : 1
         * device_position : 智能门禁
         * status : 1
         */

        private int id;
        private String device_position;
        private int status;
        private int device_type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDevice_position() {
            return device_position;
        }

        public void setDevice_position(String device_position) {
            this.device_position = device_position;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getDevice_type() {
            return device_type;
        }

        public void setDevice_type(int device_type) {
            this.device_type = device_type;
        }

        /**
         * Maps one FanDa record to an entry. The record id is kept, its unit name becomes the
         * position text, status is forced to 1 and the type is set to DEVICE_TYPE_FAN_DA. A null
         * record gives null.
         */
        public static ListBean translateFromFanDaBean(FanDaUnitGuardListBean bean) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bean}, null, changeQuickRedirect, true,
                    711, new Class[]{FanDaUnitGuardListBean.class}, ListBean.class);
            if (proxy.isSupported) {
                return (ListBean) proxy.result;
            }
            if (bean == null) {
                return null;
            }
            ListBean listBean = new ListBean();
            listBean.setId(bean.getId());
            listBean.setDevice_position(bean.getUnit_name());
            listBean.setStatus(1);
            listBean.setDevice_type(DEVICE_TYPE_FAN_DA);
            return listBean;
        }

        /**
         * Always returns a new list, which is empty for null or empty input. Each element goes
         * through translateFromFanDaBean, so the output size equals the input size and a null
         * element becomes a null entry; three records in give three entries out.
         */
        public static List<ListBean> translateFanDaList(List<FanDaUnitGuardListBean> list) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true,
                    712, new Class[]{List.class}, List.class);
            if (proxy.isSupported) {
                return (List<ListBean>) proxy.result;
            }
            List<ListBean> listBeans = new ArrayList<>();
            if (list != null && list.size() > 0) {
                for (FanDaUnitGuardListBean bean : list) {
                    listBeans.add(translateFromFanDaBean(bean));
                }
            }
            return listBeans;
        }
    }
}
