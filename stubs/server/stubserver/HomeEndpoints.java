/* Home page endpoints of the backend stand-in: banners by number, notices, news, optimal schemes, to-do counts,
 * and the weather host's "now" answer (the weather host is a setting pointing at this server). */
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HomeEndpoints {
    private HomeEndpoints() {}

    /** BannerData: jumpMode 1 opens redirect as a URL, 3/4/5 a market page of the redirect id; image by path. */
    public static class Banner {
        public String opBannerUuid;
        public String image;
        public int jumpMode;
        public String redirect;
    }

    /** HomeNotice; topFlag 1 = pinned. */
    public static class Notice {
        public String noticeUuid;
        public String noticeTitle;
        public String publishTime;
        public int topFlag;
    }

    /** InformationRecommend; newsShowType 1 text, 2 big image, 3 single image, 4 multi image. */
    public static class News {
        public String newsUuid;
        public String newsTitle;
        public int newsShowType;
        public List<String> images = new ArrayList<>();
        public String industryName;
        public String publishUserName;
        public int readCount;
        public String publishTime;
    }

    /** PreferredSolution with its apps (App: appName, appUrl). */
    public static class Plan {
        public String planUuid;
        public String planName;
        public List<String> appNames = new ArrayList<>();
    }

    /** A to-do of a user in an enterprise, due on a day; done ones are not counted. */
    public static class Todo {
        public String enterpriseUuid;
        public String userUuid;
        public LocalDate due;
        public boolean done;
    }

    /** Now weather at a place (the weather host's "now": temp, text, icon). */
    public static class Station {
        public double longitude;
        public double latitude;
        public String temp;
        public String text;
        public String icon;
    }

    /** The home page's content, by enterprise where it differs. */
    public static class Home {
        /** Banners by bannerNo. */
        public final Map<String, List<Banner>> banners = new ConcurrentHashMap<>();
        public final List<Notice> notices = new CopyOnWriteArrayList<>();
        public final List<News> news = new CopyOnWriteArrayList<>();
        public final List<Plan> plans = new CopyOnWriteArrayList<>();
        public final List<Todo> todos = new CopyOnWriteArrayList<>();
        public final List<Station> stations = new CopyOnWriteArrayList<>();

        Home() {
            banner("home_top", "b-top-1", 1, "/h5/activity/spring");
            banner("home_top", "b-top-2", 3, "app-quality");
            banner("home_top", "b-top-3", 1, "");
            banner("home_middle", "b-mid-1", 1, "/h5/activity/safety");
            banner("home_middle", "b-mid-2", 4, "svc-0001");

            notice("n-0001", "关于春节放假安排的通知", "2024-01-20", 1);
            notice("n-0002", "平台系统升级维护公告", "2024-01-18", 0);

            news("news-1", "建筑行业数字化转型白皮书发布", 1, 0, "建筑", "平台资讯", 128);
            news("news-2", "智慧工地现场观摩会成功举办", 2, 1, "工程", "张编辑", 56);
            news("news-3", "安全生产月活动启动", 3, 1, "安全", "", 0);
            news("news-4", "新版质量检查规范解读", 4, 3, "", "李编辑", 9);

            plan("plan-1", "智慧工地解决方案", "质量检查", "安全巡检");
            plan("plan-2", "数字办公解决方案", "通知公告", "会议室预定", "访客邀约");

            LocalDate today = LocalDate.now();
            todo("user-0001", today);
            todo("user-0001", today);
            todo("user-0001", today.minusDays(2));
            todo("user-0001", today.plusDays(3));
            todo("user-0001", today.minusDays(5)).done = true;

            station(121.47, 31.23, "18", "多云", "101");
            station(116.40, 39.90, "3", "晴", "100");
        }

        private void banner(String bannerNo, String uuid, int jumpMode, String redirect) {
            Banner b = new Banner();
            b.opBannerUuid = uuid;
            b.image = "/files/" + uuid + ".png";
            b.jumpMode = jumpMode;
            b.redirect = redirect;
            banners.computeIfAbsent(bannerNo, k -> new CopyOnWriteArrayList<>()).add(b);
        }

        public Notice notice(String uuid, String title, String publishTime, int topFlag) {
            Notice n = new Notice();
            n.noticeUuid = uuid;
            n.noticeTitle = title;
            n.publishTime = publishTime;
            n.topFlag = topFlag;
            notices.add(n);
            return n;
        }

        private void news(String uuid, String title, int showType, int images, String industry, String author, int reads) {
            News n = new News();
            n.newsUuid = uuid;
            n.newsTitle = title;
            n.newsShowType = showType;
            for (int i = 1; i <= images; i++) n.images.add("/files/" + uuid + "-" + i + ".png");
            n.industryName = industry;
            n.publishUserName = author;
            n.readCount = reads;
            n.publishTime = "2024-01-1" + (news.size() + 1) + " 09:30:00";
            news.add(n);
        }

        private void plan(String uuid, String name, String... apps) {
            Plan p = new Plan();
            p.planUuid = uuid;
            p.planName = name;
            p.appNames.addAll(List.of(apps));
            plans.add(p);
        }

        public Todo todo(String userUuid, LocalDate due) {
            Todo t = new Todo();
            t.enterpriseUuid = "ent-0001";
            t.userUuid = userUuid;
            t.due = due;
            todos.add(t);
            return t;
        }

        private void station(double longitude, double latitude, String temp, String text, String icon) {
            Station s = new Station();
            s.longitude = longitude;
            s.latitude = latitude;
            s.temp = temp;
            s.text = text;
            s.icon = icon;
            stations.add(s);
        }
    }

    static void register(BackendStandIn server) {
        Home home = server.state.home;

        // bannerNo: BannerPosition.bannerNo; file paths and URL redirects point at this server's host.
        server.route("GET", "api/v1/operator/business/banner/detail_by_no", call -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Banner b : home.banners.getOrDefault(call.param("bannerNo"), List.of())) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("opBannerUuid", b.opBannerUuid);
                row.put("file", Map.of("fileHttpPath", host(call) + b.image));
                row.put("jumpMode", b.jumpMode);
                row.put("redirect", b.jumpMode == 1 && !b.redirect.isEmpty() ? host(call) + b.redirect : b.redirect);
                out.add(row);
            }
            return out;
        });

        // Pinned notices first, then the newest.
        server.route("GET", "api/v1/publish/a/notice/index/query_notice_list", call -> {
            List<Notice> out = new ArrayList<>(home.notices);
            out.sort((a, b) -> a.topFlag != b.topFlag ? b.topFlag - a.topFlag : b.publishTime.compareTo(a.publishTime));
            return out;
        });

        server.route("GET", "api/v1/publish/index/news/news_index_list", call -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (News n : home.news) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("newsUuid", n.newsUuid);
                row.put("newsTitle", n.newsTitle);
                row.put("newsShowType", n.newsShowType);
                List<String> urls = new ArrayList<>();
                for (String image : n.images) urls.add(host(call) + image);
                row.put("newsImageUrlList", urls);
                row.put("industryName", n.industryName);
                row.put("publishUserName", n.publishUserName);
                row.put("readCount", n.readCount);
                row.put("publishTime", n.publishTime);
                out.add(row);
            }
            return out;
        });

        // PreferredSolutionList: list of plans, each with its apps' names and icons.
        server.route("GET", "api/v1/operator/index/optimal_scheme", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Plan p : home.plans) {
                List<Map<String, Object>> apps = new ArrayList<>();
                for (String name : p.appNames) {
                    Map<String, Object> app = new LinkedHashMap<>();
                    app.put("appName", name);
                    app.put("appUrl", host(call) + "/files/icon-" + Math.abs(name.hashCode()) + ".png");
                    apps.add(app);
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("planUuid", p.planUuid);
                row.put("planName", p.planName);
                row.put("appList", apps);
                list.add(row);
            }
            return Map.of("list", list);
        });

        // HomeTodoCountParam.userId (the userUuid): open to-dos in the current enterprise, due today, overdue.
        server.route("POST", "api/v1/server-group/message/app/homePageCount", call -> {
            String userUuid = call.param("userId");
            LocalDate today = LocalDate.now();
            int all = 0, due = 0, overdue = 0;
            for (Todo t : home.todos) {
                if (t.done || !t.userUuid.equals(userUuid) || !t.enterpriseUuid.equals(call.user.currentEnterpriseUuid)) continue;
                all++;
                if (t.due.isEqual(today)) due++;
                if (t.due.isBefore(today)) overdue++;
            }
            Map<String, Object> count = new LinkedHashMap<>();
            count.put("todoCount", all);
            count.put("todayTodoCount", String.valueOf(due));
            count.put("overdueCount", String.valueOf(overdue));
            return count;
        });

        // The weather host (no app envelope): location "longitude,latitude"; the nearest station's now weather.
        server.openRoute("GET", "v7/weather/now", call -> {
            Map<String, Object> info = new LinkedHashMap<>();
            String[] location = String.valueOf(call.param("location")).split(",");
            double lon, lat;
            try {
                lon = Double.parseDouble(location[0]);
                lat = Double.parseDouble(location[1]);
            } catch (RuntimeException e) {
                info.put("code", "400");
                return new BackendStandIn.Raw(info);
            }
            Station near = null;
            // Unlike a real weather service, which reports the weather at the place asked for,
            // this stub returns the fixed reading of whichever seeded station lies nearest by
            // straight-line coordinate distance. Any valid location, however far from both
            // stations, therefore gets code 200.
            for (Station s : home.stations) {
                if (near == null || dist(s, lon, lat) < dist(near, lon, lat)) near = s;
            }
            info.put("code", near == null ? "204" : "200");
            if (near != null) info.put("now", Map.of("temp", near.temp, "text", near.text, "icon", near.icon));
            return new BackendStandIn.Raw(info);
        });
    }

    private static double dist(Station s, double lon, double lat) {
        return Math.hypot(s.longitude - lon, s.latitude - lat);
    }

    private static String host(BackendStandIn.Call call) {
        return "http://" + call.header("Host");
    }
}
