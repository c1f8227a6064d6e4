/*
 * Sends network monitor events through the stat service, at most once per domain and once per IP,
 * as recorded in persisted history. Each event is a copy of the current page info with the domain
 * or IP details added.
 */
package com.syteno.netaudit.event;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.statapi.StatService;
import com.syteno.netaudit.StorageHelper;

import java.util.HashMap;
import java.util.List;

public final class EventReporter {

    public static void report(String domain, List<String> ipList, String webUrl, int nicType) {
        if (StorageHelper.isDomainInCache(domain)) {
            return;
        }
        reportEvent(null, domain, ipList, webUrl, nicType);
    }

    public static void report(String ip) {
        if (StorageHelper.isIpInCache(ip)) {
            return;
        }
        // -1 means no type, so the type from the page info is kept.
        reportEvent(ip, null, null, null, -1);
    }

    private static void reportEvent(String ip, String domain, List<String> ipList, String webUrl, int nicType) {
        // The JSON round trip makes a deep copy, so the fields set below never change the
        // collector's shared bean.
        EventBean event = JSON.parseObject(JSON.toJSONString(EventInfoCollector.getInstance().getBaseInfo()), EventBean.class);

        event.ip = ip;
        event.domain = domain;
        event.ipList = ipList;
        // A null URL keeps the one captured for the page.
        if (webUrl != null) {
            event.url = webUrl;
        }
        if (nicType != -1) {
            event.type = nicType;
        }

        L.d("EventReporter", "--event-- : " + JSON.toJSONString(event));
        StatService statService = ((StatService) MicroContext.findServiceByInterface(StatService.class.getName()));
        if (statService != null) {
            HashMap<String, Object> map = new HashMap<>(2);
            map.put("networkMonitor", event);
            statService.eventObjectMap("ty_kipjpfv4hzeq0d5jn1c64jjvjjmwcgcs", map);

            // 记录已上报过的域名和ip
            if (domain != null) {
                // History is written only after the event is handed to the stat service; if no
                // service is found, nothing is recorded and the same domain or IP is tried again
                // on its next report.
                StorageHelper.addHistoryOfDomain(domain);
            }
            if (ip != null) {
                StorageHelper.addHistoryOfIp(ip);
            }
        }
    }

}
