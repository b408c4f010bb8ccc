/*
 * Part of the stand-in for the app's own server (see StandInServer): what each path answers.
 * Content items and classes come from server-data/catalog.json. An item's kind is its class's
 * "kind": 1 video, 2 wallpaper, 3 group, 4 avatar, 5 emoji, 6 copy-writing, 7 theme,
 * 8 hot picture, 9 moment, 10 ringtone. Its pictures (a group's pictures, a theme's urlList, a hot
 * picture's wallpaperList) are numbered id*1000+k, k = 1..picNum.
 */
package standin.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

final class Routes {
    private final StandInServer s;
    private final java.util.concurrent.atomic.AtomicInteger userIds = new java.util.concurrent.atomic.AtomicInteger();

    private Routes(StandInServer s) {
        this.s = s;
    }

    static void register(StandInServer s) {
        Routes o = new Routes(s);
        Map<String, Function<StandInServer.Req, Object>> m = s.routes;
        // content lists: a class id (or comma list) filters by that class and its sub-classes;
        // without one, the path's kinds are listed
        m.put("wallpaper/getList", r -> o.page(r, o.find(r, 2)));
        m.put("video/getList", r -> o.page(r, o.find(r, 1)));
        m.put("avatar/getList", r -> o.page(r, o.find(r, 4)));
        m.put("emots/getList", r -> o.page(r, o.find(r, 5)));
        m.put("groups/getGroupList", r -> o.page(r, o.find(r, 3)));
        m.put("theme/getList", r -> o.page(r, o.find(r, 7)));
        m.put("moments/getList", r -> o.page(r, o.find(r, 9)));
        m.put("copywriting/getList", r -> o.page(r, o.find(r, 6)));
        m.put("wallpaper/getHotPictureList", r -> o.page(r, o.find(r, 8)));
        m.put("wallpaper/getNewList", r -> o.page(r, o.newest(o.find(r, 2))));
        m.put("video/getNewList", r -> o.page(r, o.newest(o.find(r, 1))));
        m.put("groups/getGroupPicList", r -> o.page(r, o.pictures(r)));
        m.put("groups/getGroupWallpaperList", o::groupWallpapers);
        m.put("search/search", r -> o.page(r, o.search(r)));
        m.put("center/getCarousel", r -> o.page(r, o.hottest(o.find(r, 2))));
        m.put("beautiful/getList", o::beautiful);
        m.put("beautiful/getDayList", r -> {
            r.p.put("pageSize", r.s("childNum", "12"));
            return o.page(r, o.find(r, 2));
        });
        m.put("wallpaper/getRankingList", o::ranking);
        m.put("wallpaper/getGuessLikeList", r -> o.page(r, o.guessLike(r)));
        m.put("discover/getDailySelected", r -> o.page(r, o.daily(o.find(r, 2))));
        m.put("discover/getGuessLike", r -> o.page(r, o.guessLike(r)));
        m.put("discover/getHotAvatar", r -> o.page(r, o.hottest(o.find(r, 4))));
        m.put("discover/getHotEmots", r -> o.page(r, o.hottest(o.find(r, 5))));
        m.put("discover/getHotVideo", r -> o.page(r, o.hottest(o.find(r, 1))));
        m.put("ring/getList", r -> {
            r.p.put("classId", r.s("id", ""));
            return Map.of("data", o.page(r, o.find(r, 10)).get("records"));
        });
        // class lists: the kind's top classes, or the sub-classes of classId
        m.put("wallpaper/getClassList", r -> o.classes(r, 2));
        m.put("beautiful/getClassList", r -> o.classes(r, 2));
        m.put("video/getClassList", r -> o.classes(r, 1));
        m.put("avatar/getClassList", r -> o.classes(r, 4));
        m.put("emots/getClassList", r -> o.classes(r, 5));
        m.put("groups/getGroupClassList", r -> o.classes(r, 3));
        m.put("copywriting/getClassList", r -> o.classes(r, 6));
        m.put("wallpaper/getClassWallpaperList", r -> o.page(r, o.subClasses(r)));
        m.put("beautiful/getHotClass", r -> Map.of("beautifulHotClassRecords", o.listed(r)));
        m.put("common/getCategoryList", o::categories);
        m.put("ring/getCategory", r -> Map.of("data", Map.of("cols", o.classes(r, 10).get("records"))));
        // users
        m.put("login/doRegisterTourist", o::newUser);
        m.put("login/doBindWechat", o::bindWechat);
        m.put("center/logout", o::logout);
        // the account and its favourites go as on logout (users are not kept past their token)
        m.put("center/cancelAccount", o::logout);
        m.put("center/updateInfo", o::updateInfo);
        m.put("center/centerInfo", o::centerInfo);
        m.put("common/getPutObjectSts", o::ossInfo);
        // favourites per user, feedback, ip report
        m.put("collect/collect", o::collect);
        m.put("collect/isCollect", o::isCollect);
        m.put("collect/getVideoList", r -> o.page(r, o.collected(r, 1)));
        m.put("collect/getWallpaperList", r -> o.page(r, o.collected(r, 2)));
        m.put("collect/getGroupList", r -> o.page(r, o.collected(r, 3)));
        m.put("collect/getAvatarList", r -> o.page(r, o.collected(r, 4)));
        m.put("feedback/submit", o::feedback);
        m.put("reportIp/report", o::reportIp);
        m.put("tools/charConvert", o::charConvert);
        // the tools' API (numeric code)
        m.put("tools/birthPersonal", o::birthday);
        m.put("tools/getCharacter", o::questions);
        m.put("tools/characterAnalysis", o::analysis);
        m.put("tools/postcode", o::postcode);
        m.put("tools/holidays", o::holidays);
        m.put("tools/oilPrice", r -> Map.<String, Object>of("date", java.time.LocalDate.now().toString(), "list", o.tool("oilPrices")));
        m.put("tools/jokes", o::jokes);
    }

    // ---- content ----

    static int kindOf(Map<String, Object> c) {
        return c == null ? 0 : (int) StandInServer.num(c.get("kind"));
    }

    int kind(Map<String, Object> item) {
        return kindOf(s.classById.get(StandInServer.num(item.get("classId"))));
    }

    /** Whether the class is one of the roots or lies under one of them. */
    boolean under(long classId, Set<Long> roots) {
        for (int depth = 0; depth < 10; depth++) {
            if (roots.contains(classId)) return true;
            Map<String, Object> c = s.classById.get(classId);
            if (c == null) return false;
            classId = StandInServer.num(c.get("pid"));
        }
        return false;
    }

    /** Items under the request's classId (and of its type, if given), else all items of the kinds. */
    List<Map<String, Object>> find(StandInServer.Req r, int... kinds) {
        Set<Long> roots = r.ids("classId");
        int type = r.i("type", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> it : s.items) {
            int k = kind(it);
            boolean ok = roots.isEmpty() ? contains(kinds, k) : under(StandInServer.num(it.get("classId")), roots);
            if (ok && (type == 0 || type == k)) out.add(it);
        }
        return out;
    }

    private static boolean contains(int[] a, int v) {
        for (int x : a) if (x == v) return true;
        return false;
    }

    List<Map<String, Object>> newest(List<Map<String, Object>> l) {
        l.sort(Comparator.comparingLong((Map<String, Object> it) -> StandInServer.num(it.get("id"))).reversed());
        return l;
    }

    List<Map<String, Object>> hottest(List<Map<String, Object>> l) {
        l.sort(Comparator.comparingLong(this::collectNum).reversed());
        return l;
    }

    /** The list in today's order: every day another shuffle. */
    List<Map<String, Object>> daily(List<Map<String, Object>> l) {
        long day = java.time.LocalDate.now().toEpochDay();
        l.sort(Comparator.comparingLong(it -> (StandInServer.num(it.get("id")) * 7919 + day * 104729) % 1009));
        return l;
    }

    /** The stored count plus one for each user who has the item among the favourites. */
    long collectNum(Map<String, Object> it) {
        long n = StandInServer.num(it.getOrDefault("collectNum", 0));
        String key = ":" + it.get("id");
        for (Set<String> set : s.collects.values()) {
            for (String c : set) if (c.endsWith(key)) n++;
        }
        return n;
    }

    /** Search tabs: 1 wallpapers, 2 videos, 3 groups, 4 avatars, 5 emojis; the name holds the keyword. */
    List<Map<String, Object>> search(StandInServer.Req r) {
        String keyword = r.s("keyword", "");
        int tab = r.i("type", 0);
        int kind = tab == 1 ? 2 : tab == 2 ? 1 : tab;
        return s.items.stream()
                .filter(it -> (kind == 0 || kind(it) == kind) && String.valueOf(it.get("name")).contains(keyword))
                .collect(Collectors.toList());
    }

    /** Pictures of the beautify classes; type 3 asks for avatars ("热门头像"), 5 for emojis. */
    Object beautiful(StandInServer.Req r) {
        if (r.i("type", 0) == 3) r.p.put("type", "4");
        return page(r, find(r, 2, 4, 5));
    }

    /** 1 newest, 2 most collected, 3 most collected here, 4 and 5 the items marked with that rank. */
    Object ranking(StandInServer.Req r) {
        int type = r.i("rankingType", 1);
        List<Map<String, Object>> all = find(r, 1, 2);
        if (type == 1) return page(r, newest(all));
        if (type == 2) return page(r, hottest(all));
        if (type == 3) {
            all.sort(Comparator.comparingLong(it -> collectNum(it) - StandInServer.num(it.getOrDefault("collectNum", 0))));
            java.util.Collections.reverse(all);
            return page(r, all);
        }
        all.removeIf(it -> StandInServer.num(it.getOrDefault("rank", 0)) != type);
        return page(r, all);
    }

    /** The most collected wallpapers that are not yet among the user's favourites. */
    List<Map<String, Object>> guessLike(StandInServer.Req r) {
        Set<String> mine = s.collects.getOrDefault(String.valueOf(r.token), Set.of());
        List<Map<String, Object>> l = hottest(find(r, 2));
        l.removeIf(it -> mine.contains("2:" + it.get("id")));
        return l;
    }

    /** Groups with their first childNum pictures as plain URLs. */
    Object groupWallpapers(StandInServer.Req r) {
        Map<String, Object> p = page(r, find(r, 3));
        for (Object o : (List<?>) p.get("records")) {
            @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
            m.put("picList", m.get("urlList"));
        }
        return p;
    }

    String img(StandInServer.Req r, long id) {
        float hue = (id * 0.618034f) % 1f;
        return r.base + "img/" + String.format("%06x", java.awt.Color.HSBtoRGB(hue, 0.55f, 0.85f) & 0xffffff) + ".png";
    }

    /** The fields every list record needs (the app's record models have no defaults for some). */
    Map<String, Object> blank(StandInServer.Req r, Map<String, Object> from, long id, int kind) {
        String url = img(r, id);
        Map<String, Object> m = new LinkedHashMap<>(from);
        m.put("type", kind);
        m.put("url", url);
        m.put("urls", url);
        m.put("coverUrl", url);
        m.put("videoCoverImageUrl", url);
        m.put("videoUrl", "");
        m.put("wallpaperType", kind == 1 ? 2 : 1);
        m.put("collectNum", 0);
        m.putIfAbsent("classId", 0);
        m.putIfAbsent("groupId", 0);
        m.put("picNum", 0);
        m.put("picList", List.of());
        m.put("urlList", List.of());
        m.put("v", "");
        m.put("sort", id);
        m.put("createTime", 1700000000000L + id * 3600000L);
        m.put("updateTime", 1700000000000L + id * 3600000L);
        return m;
    }

    /** One item as every list answers it: the fields of all the app's record models at once. */
    Map<String, Object> record(StandInServer.Req r, Map<String, Object> it) {
        long id = StandInServer.num(it.get("id"));
        long classId = StandInServer.num(it.get("classId"));
        int kind = kind(it);
        Map<String, Object> m = blank(r, it, id, kind);
        m.put("collectNum", collectNum(it));
        if (kind == 1) m.put("videoUrl", r.base + "video/" + id + ".mp4");
        m.put("videoClassId", kind == 1 ? classId : 0);
        m.put("wallpaperClassId", kind == 2 ? classId : 0);
        m.put("avatarClassId", kind == 4 ? classId : 0);
        m.put("emotsClassId", kind == 5 ? classId : 0);
        m.put("groupClassId", kind == 3 ? classId : 0);
        List<Map<String, Object>> pics = new ArrayList<>();
        for (Map<String, Object> p : pictures(r, it)) {
            pics.add(Map.of("id", p.get("id"), "name", p.get("name"), "url", img(r, StandInServer.num(p.get("id"))),
                    "urls", img(r, StandInServer.num(p.get("id")))));
        }
        m.put("picNum", pics.size());
        m.put("picList", pics);
        m.put("wallpaperList", pics);
        m.put("urlList", pics.stream().map(p -> p.get("url")).collect(Collectors.toList()));
        if (kind == 9) {
            m.put("backgroundImage", m.get("url"));
            m.put("headImage", img(r, id * 1000 + 1));
        }
        if (kind == 10) {
            m.put("id", String.valueOf(id));
            m.put("title", it.get("name"));
            m.put("imgurl", m.get("url"));
            m.put("audiourl", r.base + "audio/" + id + ".wav");
            m.put("listencount", String.valueOf(collectNum(it)));
        }
        return m;
    }

    /** The item's pictures (ids id*1000+k), at most childNum of them when the request gives one. */
    List<Map<String, Object>> pictures(StandInServer.Req r, Map<String, Object> it) {
        long id = StandInServer.num(it.get("id"));
        int n = (int) Math.min(StandInServer.num(it.getOrDefault("picNum", 3)), r.i("childNum", 1000));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int k = 1; k <= n; k++) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", id * 1000 + k);
            p.put("classId", it.get("classId"));
            p.put("groupId", id);
            p.put("name", it.get("name") + " " + k);
            out.add(p);
        }
        return out;
    }

    /** The pictures of the group whose id is the request's classId. */
    List<Map<String, Object>> pictures(StandInServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (long id : r.ids("classId")) {
            Map<String, Object> it = s.itemById.get(id);
            if (it != null) out.addAll(pictures(r, it));
        }
        return out;
    }

    /**
     * One page of the list; pageNo (or page) counts from 1, pageSize defaults to 20. Items become
     * records; pictures and classes are answered as they are given.
     */
    Map<String, Object> page(StandInServer.Req r, List<Map<String, Object>> all) {
        int size = Math.max(1, r.i("pageSize", 20));
        int no = Math.max(1, r.i("pageNo", r.i("page", 1)));
        List<Object> records = new ArrayList<>();
        for (int i = (no - 1) * size; i < Math.min(all.size(), no * size); i++) {
            Map<String, Object> it = all.get(i);
            boolean item = s.itemById.get(StandInServer.num(it.get("id"))) == it;
            records.add(item ? record(r, it) : it.containsKey("url") ? it
                    : blank(r, it, StandInServer.num(it.get("id")), kind(it)));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("records", records);
        m.put("total", all.size());
        m.put("size", size);
        m.put("current", no);
        m.put("pages", (all.size() + size - 1) / size);
        return m;
    }

    /** A class as list record: its cover is the picture of its first item. */
    Map<String, Object> classRecord(StandInServer.Req r, Map<String, Object> c) {
        long id = StandInServer.num(c.get("id"));
        Map<String, Object> first = null;
        for (Map<String, Object> it : s.items) {
            if (under(StandInServer.num(it.get("classId")), Set.of(id))) {
                first = it;
                break;
            }
        }
        Map<String, Object> m = blank(r, c, first == null ? id + 500 : StandInServer.num(first.get("id")), kindOf(c));
        m.put("id", id);
        m.put("cover", m.get("url"));
        m.put("classId", c.get("pid"));
        m.put("wallpaperClassId", c.get("pid"));
        return m;
    }

    /** The sub-classes of classId, or the kind's top classes; {records: [...]}. */
    Map<String, Object> classes(StandInServer.Req r, int kind) {
        Set<Long> parents = r.ids("classId");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : s.classes) {
            long pid = StandInServer.num(c.get("pid"));
            if (parents.isEmpty() ? pid == 0 && kindOf(c) == kind : parents.contains(pid)) out.add(classRecord(r, c));
        }
        return Map.of("records", out);
    }

    /** The sub-classes of classId as list records. */
    List<Map<String, Object>> subClasses(StandInServer.Req r) {
        Set<Long> parents = r.ids("classId");
        return s.classes.stream().filter(c -> parents.contains(StandInServer.num(c.get("pid"))))
                .map(c -> classRecord(r, c)).collect(Collectors.toList());
    }

    /** The classes named in classId, in its order. */
    List<Object> listed(StandInServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (long id : r.ids("classId")) {
            if (s.classById.containsKey(id)) out.add(classRecord(r, s.classById.get(id)));
        }
        return out;
    }

    /** The classes of the kind "type", id descending when sortType is desc. */
    Object categories(StandInServer.Req r) {
        int kind = r.i("type", 2);
        List<Map<String, Object>> l = s.classes.stream().filter(c -> kindOf(c) == kind).map(c -> classRecord(r, c))
                .sorted(Comparator.comparingLong(c -> StandInServer.num(c.get("id")))).collect(Collectors.toList());
        if (r.s("sortType", "").equals("desc")) java.util.Collections.reverse(l);
        return Map.of("records", l);
    }

    /** content with the simplified characters of the table turned into traditional ones. */
    Object charConvert(StandInServer.Req r) {
        Map<String, Object> table = tool("traditional");
        StringBuilder b = new StringBuilder();
        for (char c : r.s("content", "").toCharArray()) b.append(table.getOrDefault(String.valueOf(c), c));
        return Map.of("content", b.toString());
    }

    // ---- users ----

    Map<String, Object> newUser(StandInServer.Req r) {
        String token = UUID.randomUUID().toString().replace("-", "");
        int id = userIds.incrementAndGet();
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("id", id);
        u.put("token", token);
        u.put("nickname", "游客" + id);
        u.put("headimgurl", img(r, id + 7));
        u.put("descr", "");
        u.put("valid", 0);
        u.put("model", r.s("model", ""));
        u.put("realChannel", r.s("realChannel", ""));
        u.put("isTourist", true);
        s.users.put(token, u);
        return u;
    }

    /** Binds the token's user (or a new one) to the WeChat account of the code. */
    Object bindWechat(StandInServer.Req r) {
        String code = r.s("code", null);
        if (code == null) throw new StandInServer.Failure("400", "缺少微信授权码");
        Map<String, Object> u = r.token != null && s.users.containsKey(r.token) ? s.users.get(r.token) : newUser(r);
        u.put("openid", "wx-" + code);
        u.put("deviceId", r.s("deviceId", ""));
        u.put("isTourist", false);
        u.put("valid", 1);
        if (String.valueOf(u.get("nickname")).startsWith("游客")) u.put("nickname", "微信用户");
        return u;
    }

    /** Ends the token and answers a fresh tourist in its place. */
    Object logout(StandInServer.Req r) {
        Map<String, Object> u = r.user();
        s.users.remove(r.token);
        s.collects.remove(r.token);
        r.p.putIfAbsent("model", String.valueOf(u.get("model")));
        return newUser(r);
    }

    /** nickname, descr and the avatar (headImgUrl or headimgurl); answers the changed user. */
    Object updateInfo(StandInServer.Req r) {
        Map<String, Object> u = r.user();
        String head = r.s("headImgUrl", r.s("headimgurl", null));
        if (head != null) u.put("headimgurl", head);
        if (r.s("nickname", null) != null) u.put("nickname", r.s("nickname", null));
        if (r.p.containsKey("descr")) u.put("descr", r.p.get("descr"));
        return u;
    }

    Object centerInfo(StandInServer.Req r) {
        r.user();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("collectNum", s.collects.getOrDefault(r.token, Set.of()).size());
        return m;
    }

    /** Upload info: files go to PUT <endpoint><objectName> and are then served at <cname>/<objectName>. */
    Object ossInfo(StandInServer.Req r) {
        r.user();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accessKeyId", "stand-in");
        m.put("accessKeySecret", UUID.randomUUID().toString());
        m.put("securityToken", UUID.randomUUID().toString());
        m.put("endpoint", r.base + "oss/");
        m.put("cname", r.base + "oss");
        m.put("bucketName", "example-bucket");
        return m;
    }

    // ---- favourites, feedback, ip ----

    private String collectKey(StandInServer.Req r) {
        String type = r.s("collectType", null);
        long id = r.i("collectId", 0);
        if (type == null || id == 0) throw new StandInServer.Failure("400", "参数错误");
        return type + ":" + id;
    }

    /** Adds the item to the user's favourites, or takes it out if it is there. */
    Object collect(StandInServer.Req r) {
        r.user();
        String key = collectKey(r);
        Set<String> set = s.collects.computeIfAbsent(r.token, t -> java.util.Collections.synchronizedSet(new LinkedHashSet<>()));
        if (!set.remove(key)) set.add(key);
        return Map.of("isCollect", set.contains(key));
    }

    Object isCollect(StandInServer.Req r) {
        r.user();
        return Map.of("isCollect", s.collects.getOrDefault(r.token, Set.of()).contains(collectKey(r)));
    }

    /** The user's favourites of one collect type, newest first. */
    List<Map<String, Object>> collected(StandInServer.Req r, int type) {
        r.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (String key : s.collects.getOrDefault(r.token, Set.of())) {
            String[] p = key.split(":");
            long id = Long.parseLong(p[1]);
            Map<String, Object> it = s.itemById.get(id);
            if (it == null && s.itemById.containsKey(id / 1000)) it = pictures(r, s.itemById.get(id / 1000)).get((int) (id % 1000) - 1);
            if (p[0].equals(String.valueOf(type)) && it != null) out.add(0, it);
        }
        return out;
    }

    Object feedback(StandInServer.Req r) {
        String content = r.s("content", null);
        if (content == null) throw new StandInServer.Failure("400", "反馈内容不能为空");
        Map<String, String> f = new HashMap<>(r.p);
        f.put("token", String.valueOf(r.token));
        s.feedback.add(f);
        return Map.of("count", s.feedback.size());
    }

    Object reportIp(StandInServer.Req r) {
        Map<String, String> f = new HashMap<>(r.p);
        f.put("ip", r.remote);
        s.ipReports.add(f);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ip", r.remote);
        m.put("address", r.remote.startsWith("127.") || r.remote.equals("0:0:0:0:0:0:0:1") ? "本机" : "局域网");
        return m;
    }

    // ---- the tools' API (answers from server-data/tools.json) ----

    @SuppressWarnings("unchecked")
    private <T> T tool(String key) {
        return (T) s.tools.get(key);
    }

    /** The star sign of month m, day d: {title, content}. */
    Object birthday(StandInServer.Req r) {
        int m = r.i("m", 0), d = r.i("d", 0);
        if (m < 1 || m > 12 || d < 1 || d > java.time.YearMonth.of(2024, m).lengthOfMonth()) {
            throw new StandInServer.Failure("400", "日期不正确");
        }
        List<Map<String, Object>> signs = tool("signs");
        Map<String, Object> sign = signs.get(signs.size() - 1);
        for (Map<String, Object> g : signs) {
            String[] f = String.valueOf(g.get("from")).split("-");
            if (m * 100 + d >= Integer.parseInt(f[0]) * 100 + Integer.parseInt(f[1])) sign = g;
        }
        return Map.of("title", sign.get("name"), "content", sign.get("content"));
    }

    /** The first level questions. */
    Object questions(StandInServer.Req r) {
        List<Object> all = tool("questions");
        return all.subList(0, Math.max(0, Math.min(all.size(), r.i("level", all.size()))));
    }

    /**
     * answers: the chosen options' values (E/I, S/N, T/F, J/P), comma-separated or run together.
     * The type is the majority letter of each pair, E, S, T and J on a tie.
     */
    Object analysis(StandInServer.Req r) {
        String answers = r.s("answers", "").toUpperCase();
        if (answers.replaceAll("[^EISNTFJP]", "").isEmpty()) throw new StandInServer.Failure("400", "请先答题");
        Map<String, Map<String, Object>> letters = tool("letters");
        StringBuilder type = new StringBuilder();
        List<Object> desc = new ArrayList<>();
        List<Object> traits = new ArrayList<>();
        for (String pair : new String[]{"EI", "SN", "TF", "JP"}) {
            long a = answers.chars().filter(c -> c == pair.charAt(0)).count();
            long b = answers.chars().filter(c -> c == pair.charAt(1)).count();
            String l = String.valueOf(pair.charAt(a >= b ? 0 : 1));
            Map<String, Object> info = letters.get(l);
            type.append(l);
            desc.add(info.get("name") + "（" + l + "）：" + info.get("summary"));
            traits.add(Map.of("title", info.get("name"), "desc", info.get("traits")));
        }
        Map<String, Object> occupations = tool("occupations");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("occupation", occupations.get(type.toString()));
        m.put("alphabet", type.toString());
        m.put("summarize", List.of("你的性格类型是" + type + "，适合的职业：" + occupations.get(type.toString()) + "。"));
        m.put("desc", desc);
        m.put("characteristic", traits);
        return m;
    }

    /** {list: [...]}: the places of the postcode, empty when it is unknown. */
    Object postcode(StandInServer.Req r) {
        String code = r.s("postcode", "");
        List<Map<String, Object>> all = tool("postcodes");
        return Map.of("list", all.stream().filter(p -> code.equals(p.get("postNumber"))).collect(Collectors.toList()));
    }

    /** The holidays of the year (default this year): [{name, startDay, dayCount}]. */
    Object holidays(StandInServer.Req r) {
        Map<String, Object> years = tool("holidays");
        return years.getOrDefault(String.valueOf(r.i("year", java.time.LocalDate.now().getYear())), List.of());
    }

    /** A page of jokes (pageNo from 1, pageSize 10 by default). */
    Object jokes(StandInServer.Req r) {
        List<Object> all = tool("jokes");
        int size = Math.max(1, r.i("pageSize", 10)), from = Math.min(all.size(), Math.max(0, r.i("pageNo", 1) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }
}
