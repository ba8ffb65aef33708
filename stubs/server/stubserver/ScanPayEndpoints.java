/*
 * Scan and payment endpoints of the backend stand-in: platform QR codes (a PC login, an enterprise's join code, an
 * app to add) looked up by the path the app scanned, the PC login confirmed, and the cashier's channels, order and
 * unified order. Billing is a plain stand-in: no payment is ever taken, so an order stays unpaid.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ScanPayEndpoints {
    private ScanPayEndpoints() {}

    /** The path of a platform QR code: the code's text is the base URL followed by this and its qrUuid. */
    public static final String QR_PATH = "api/v1/auth/qrcode/scan/";

    /** A QR code the platform showed (ScanResult: qrcodeTypeCode, qrcodeData). */
    public static class Qr {
        public String qrcodeTypeCode;
        public String enterpriseUuid;
        public String appUuid;
        public String appName;
        /** The user who confirmed a PC login with it. */
        public String confirmedBy;
    }

    /** An order waiting at the cashier (OrderInfo). */
    public static class Order {
        public String platformOrderNumber;
        public String orderAmount;
        public String goodsDetail;
        /** 1206501 unpaid, 1206502 paid. */
        public String orderStatusCode = "1206501";
    }

    public static class Data {
        /** QR codes by qrUuid. */
        public final Map<String, Qr> codes = new ConcurrentHashMap<>();
        /** Orders by businessOrderUuid. */
        public final Map<String, Order> orders = new ConcurrentHashMap<>();
        /** Apps each user added by scanning, by user uuid. */
        public final Map<String, Set<String>> addedApps = new ConcurrentHashMap<>();
    }

    static void register(BackendStandIn server) {
        State state = server.state;
        Data data = state.scanPay;

        // {QR_PATH}{qrUuid}?deviceImei: what the scanned code stands for; an enterprise's join code is one too.
        server.route("GET", QR_PATH + "*", call -> {
            String qrUuid = call.path.substring(QR_PATH.length());
            Map<String, Object> qrcodeData = new LinkedHashMap<>();
            qrcodeData.put("qrUuid", qrUuid);
            String type;
            Qr qr = data.codes.get(qrUuid);
            State.Enterprise joining = null;
            for (State.Enterprise e : state.enterprises.values()) {
                if (EnterpriseEndpoints.qrUuid(e).equals(qrUuid)) joining = e;
            }
            if (qr != null && qr.confirmedBy == null) {
                type = qr.qrcodeTypeCode;
                qrcodeData.put("enterpriseUuid", qr.enterpriseUuid);
                qrcodeData.put("appUuid", qr.appUuid);
            } else if (joining != null) {
                type = "10000002";
                qrcodeData.put("enterpriseUuid", joining.enterpriseUuid);
                qrcodeData.put("orgBusinessUuid", "");
            } else {
                throw new BackendStandIn.Reply(3005, "二维码已失效");
            }
            qrcodeData.put("userUuid", call.user.userUuid);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("qrcodeTypeCode", type);
            result.put("qrcodeData", qrcodeData);
            return result;
        });

        // PCLoginParam: qrUuid of a PC login code not used yet; the PC page is signed in as the user.
        server.route("POST", "api/v1/auth/users/scan_qrcode_submit", call -> {
            Qr qr = data.codes.get(String.valueOf(call.param("qrUuid")));
            if (qr == null || !"10000001".equals(qr.qrcodeTypeCode) || qr.confirmedBy != null) {
                throw new BackendStandIn.Reply(3005, "二维码已失效");
            }
            qr.confirmedBy = call.user.userUuid;
            return new LinkedHashMap<>();
        });

        // ?appUuid: an app some QR code offers, added for the user once: it joins the library's default group and
        // the user's favourites.
        server.route("GET", "api/v1/application/install_app/scan_app_qr_code", call -> {
            String appUuid = call.param("appUuid");
            Qr offered = null;
            for (Qr qr : data.codes.values()) if (appUuid != null && appUuid.equals(qr.appUuid)) offered = qr;
            if (offered == null) throw new BackendStandIn.Reply(3005, "应用不存在");
            if (!data.addedApps.computeIfAbsent(call.user.userUuid, k -> ConcurrentHashMap.newKeySet()).add(appUuid)) {
                throw new BackendStandIn.Reply(3005, "应用已添加");
            }
            WorkspaceEndpoints.Library lib = WorkspaceEndpoints.library(state.libraries, call);
            if (WorkspaceEndpoints.find(lib, appUuid) == null) {
                WorkspaceEndpoints.add(WorkspaceEndpoints.group(lib, WorkspaceEndpoints.DEFAULT_GROUP), appUuid,
                        offered.appName, "/h5/" + appUuid, 1, 0);
            }
            List<String> favourites = WorkspaceEndpoints.favourites(lib, call);
            if (favourites.size() < WorkspaceEndpoints.MOST_FAVOURITES && !favourites.contains(appUuid)) favourites.add(appUuid);
            return new LinkedHashMap<>();
        });

        // PayModeParam: platformOrderNumber, clientType; the channels that order can be paid with (2 = WeChat).
        server.route("POST", "api/pay/pay/queryPayChannel", call -> {
            byNumber(data, call.param("platformOrderNumber"));
            List<Map<String, Object>> channels = new ArrayList<>();
            Map<String, Object> wechat = new LinkedHashMap<>();
            wechat.put("payChannelCode", "2");
            wechat.put("payChannelName", "微信支付");
            channels.add(wechat);
            return channels;
        });

        // OrderInfoParam: businessOrderUuid.
        server.route("POST", "api/v1/order/common/cashierDesk/queryPayOrderInfo", call -> {
            Order order = order(data, call.param("businessOrderUuid"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("platformOrderNumber", order.platformOrderNumber);
            info.put("orderStatusCode", order.orderStatusCode);
            info.put("orderAmount", order.orderAmount);
            info.put("goodsDetail", order.goodsDetail);
            return info;
        });

        // PayInfoParam: payChannelCode, businessOrderUuid, solutionFlag, platformOrderNumber. A WeChat prepay order
        // for the order's state; nothing here takes the money, so the order keeps its status.
        server.route("POST", "api/v1/order/common/pay/unifiedPayOrder", call -> {
            Order order = order(data, call.param("businessOrderUuid"));
            if (!"2".equals(call.param("payChannelCode"))) throw new BackendStandIn.Reply(3005, "不支持的支付方式");
            Map<String, Object> wxpay = new LinkedHashMap<>();
            wxpay.put("appId", "wx-standin");
            wxpay.put("partnerId", "mch-standin");
            wxpay.put("prepayId", "prepay-" + order.platformOrderNumber);
            wxpay.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            wxpay.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            wxpay.put("package", "Sign=WXPay");
            wxpay.put("sign", "unsigned");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("orderStatusCode", order.orderStatusCode);
            info.put("wxpay", wxpay);
            return info;
        });
    }

    private static Order order(Data data, String businessOrderUuid) throws BackendStandIn.Reply {
        Order order = businessOrderUuid == null ? null : data.orders.get(businessOrderUuid);
        if (order == null) throw new BackendStandIn.Reply(3005, "订单不存在");
        return order;
    }

    private static Order byNumber(Data data, String platformOrderNumber) throws BackendStandIn.Reply {
        for (Order order : data.orders.values()) {
            if (order.platformOrderNumber.equals(platformOrderNumber)) return order;
        }
        throw new BackendStandIn.Reply(3005, "订单不存在");
    }
}
