// Stand-in for the app's API server: in-memory state and one handler per path the app calls.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.function.Function;

final class Backend {
	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	static final class Fail extends RuntimeException {
		final String code;

		Fail(String code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	static final class Req {
		JsonObject p = new JsonObject();
		User user;
		String token, type;
		byte[] body;
	}

	interface H {
		Object run(Req r) throws Exception;
	}

	static final class User {
		String id, phone, name, image = "", password, payPwd, referee = "", introducer = "", alipay = "", realName = "", wx = "";
		boolean installer, merchant;
		long account, pending;
		final List<Fund> funds = new ArrayList<>();
		final List<Msg> msgs = new ArrayList<>();
		final Set<String> collects = new LinkedHashSet<>();
		final Map<String, JsonElement> merchantInfo = new LinkedHashMap<>();
	}

	static final class Device {
		String devId, serial, name = "", province = "", city = "", district = "", location = "", size = "", start = "", end = "",
				mainImage = "", phoneNo = "", license = "", owner, partner, installer, placeAd, partnerAd, probe = "", paired = "";
		List<String> images = new ArrayList<>();
		int adCount, audit;
		double lat, lng;
	}

	static final class Ad {
		String id, owner, name, url, shotUrl = "", objKey, auditDesc = "待上传", uploadStatus = "0", location = "", briefInfo = "",
				province = "", city = "", district = "", phoneNo = "", shareId = "";
		int type, duration, audit;
	}

	/** An ad order (lines set) or a merchant join order (devType set). */
	static final class Order {
		String id, user, adId = "", start, end, devType, payType = "";
		int quantity;
		long total, deadline, created;
		boolean paid, settled;
		List<Line> lines;
	}

	static final class Line {
		Device dev;
		final Map<String, Integer> days = new TreeMap<>();
		long amount, deduct;
	}

	static final class Fund {
		int fundType, paymentType;
		String desc;
		long amount, balance, time;
	}

	static final class Msg {
		int type, linkType;
		String title, content, link = "";
		long time;
		boolean read;
	}

	final String base;
	final JsonObject seed, oss, orderCfg;
	final SecureRandom rnd = new SecureRandom();
	final Map<String, User> users = new LinkedHashMap<>(), tokens = new HashMap<>();
	final Map<String, String[]> sms = new HashMap<>();
	final Map<String, String> lastSms = new HashMap<>();
	final Map<String, Device> devices = new LinkedHashMap<>();
	final Map<String, Ad> ads = new LinkedHashMap<>();
	final Map<String, Order> orders = new LinkedHashMap<>();
	final List<Object> opinions = new ArrayList<>(), makes = new ArrayList<>();
	final ObjectStore store;
	final Map<String, H> pub = new HashMap<>(), auth = new HashMap<>();
	int seq = 10000;

	/** The pairing that the probe tool confirmed on the device, or "" (for tests, as smsCode). */
	String pairing(String devId) {
		Device d = devices.get(devId);
		return d == null ? null : d.paired;
	}

	Backend(String base, JsonObject seed, ObjectStore store) {
		this.base = base;
		this.store = store;
		this.seed = seed;
		oss = seed.getAsJsonObject("oss");
		orderCfg = seed.getAsJsonObject("order");
		for (JsonElement e : seed.getAsJsonArray("users")) {
			JsonObject o = e.getAsJsonObject();
			User u = register(s(o, "mobileNo"), s(o, "password"));
			u.name = s(o, "name");
			u.payPwd = o.has("payPwd") ? s(o, "payPwd") : null;
			u.installer = o.has("installer") && o.get("installer").getAsBoolean();
			u.account = o.has("balance") ? cents(s(o, "balance")) : 0;
		}
		for (JsonElement e : seed.getAsJsonArray("devices")) {
			JsonObject o = e.getAsJsonObject();
			Device d = new Device();
			d.devId = s(o, "devId");
			d.serial = s(o, "serialNum");
			d.adCount = seed.get("adCount").getAsInt();
			d.probe = s(o, "probeMac");
			devices.put(d.devId, d);
			if (!o.has("owner")) continue;
			String[] names = areaNames(s(o, "area"));
			d.province = names[0];
			d.city = names[1];
			d.district = names[2];
			d.name = s(o, "name");
			d.location = s(o, "location");
			d.size = s(o, "size");
			String[] hours = s(o, "hours").split("-");
			d.start = hours[0];
			d.end = hours[1];
			d.mainImage = base + "/img/d" + d.devId + ".png";
			d.images = new ArrayList<>(Arrays.asList(d.mainImage, base + "/img/d" + d.devId + "b.png"));
			User owner = users.get(s(o, "owner"));
			d.owner = owner.id;
			d.phoneNo = owner.phone;
			owner.merchant = true;
			d.audit = 1;
		}
		routes();
	}

	// ---- helpers ----

	static String s(JsonObject p, String... keys) {
		for (String k : keys) {
			JsonElement e = p.get(k);
			if (e != null && e.isJsonPrimitive() && !e.getAsString().trim().isEmpty()) return e.getAsString().trim();
		}
		return "";
	}

	static int n(JsonObject p, String k, int def) {
		try {
			return s(p, k).isEmpty() ? def : (int) Double.parseDouble(s(p, k));
		} catch (NumberFormatException e) {
			throw fail("400", "参数错误: " + k);
		}
	}

	static double dbl(JsonObject p, String k) {
		try {
			return s(p, k).isEmpty() ? 0 : Double.parseDouble(s(p, k));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static List<String> list(JsonObject p, String k) {
		List<String> r = new ArrayList<>();
		JsonElement e = p.get(k);
		if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) r.add(x.getAsString());
		else if (e != null && e.isJsonPrimitive()) for (String x : e.getAsString().split(",")) if (!x.trim().isEmpty()) r.add(x.trim());
		return r;
	}

	static Fail fail(String code, String msg) {
		return new Fail(code, msg);
	}

	static void need(boolean ok, String code, String msg) {
		if (!ok) throw new Fail(code, msg);
	}

	static Map<String, Object> m(Object... kv) {
		Map<String, Object> r = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
		return r;
	}

	static String money(long c) {
		return BigDecimal.valueOf(c, 2).toPlainString();
	}

	static long cents(String s) {
		try {
			return new BigDecimal(s).movePointRight(2).longValueExact();
		} catch (RuntimeException e) {
			throw fail("400", "金额格式错误");
		}
	}

	static String time(long t) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
	}

	static String md5(String s) {
		try {
			StringBuilder b = new StringBuilder();
			for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
			return b.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static <T> Map<String, Object> page(List<T> all, JsonObject p, Function<T, Object> f) {
		int limit = Math.max(1, n(p, "limit", 10)), page = Math.max(1, n(p, "page", 1));
		List<Object> rows = new ArrayList<>();
		for (int i = (page - 1) * limit; i < all.size() && i < page * limit; i++) rows.add(f.apply(all.get(i)));
		return m("total", all.size(), "rows", rows);
	}

	String hex(int bytes) {
		byte[] b = new byte[bytes];
		rnd.nextBytes(b);
		StringBuilder s = new StringBuilder();
		for (byte x : b) s.append(String.format("%02x", x));
		return s.toString();
	}

	String nextId() {
		return String.valueOf(++seq);
	}

	static void phone(String phone) {
		need(phone.matches("1\\d{10}"), "User1001", "请输入正确的手机号");
	}

	static void password(String pwd) {
		need(pwd.length() >= 6 && pwd.length() <= 20, "User1007", "密码长度为6-20位");
	}

	static void payPassword(String pwd) {
		need(pwd.matches("\\d{6}"), "Pay1005", "支付密码为6位数字");
	}

	User register(String phone, String pwd) {
		User u = new User();
		u.id = nextId();
		u.phone = phone;
		u.name = "用户" + phone.substring(7);
		u.password = pwd == null || pwd.isEmpty() ? null : pwd;
		users.put(phone, u);
		for (JsonElement e : seed.getAsJsonArray("notices")) {
			JsonObject o = e.getAsJsonObject();
			msg(u, o.get("type").getAsInt(), s(o, "title"), s(o, "content"));
			u.msgs.get(0).linkType = o.get("linkType").getAsInt();
			u.msgs.get(0).link = base + s(o, "link");
		}
		msg(u, 1, "欢迎加入", "注册成功,快去预订附近的广告屏吧");
		return u;
	}

	User userOrNew(String phone) {
		phone(phone);
		User u = users.get(phone);
		return u != null ? u : register(phone, null);
	}

	User byId(String id) {
		for (User u : users.values()) if (u.id.equals(id)) return u;
		return null;
	}

	Map<String, Object> login(User u) {
		String token = hex(16);
		tokens.put(token, u);
		return m("id", u.id, "mobileNo", u.phone, "sessionId", token, "pushId", "push" + u.id, "isInstaller", u.installer ? 1 : 0);
	}

	void sendCode(String phone, int type) {
		String code = String.format("%04d", rnd.nextInt(10000));
		sms.put(phone + "|" + type, new String[]{code, String.valueOf(System.currentTimeMillis() + 300000)});
		lastSms.put(phone, code);
		System.out.println("[apiserver] SMS code for " + phone + " (type " + type + "): " + code);
	}

	void checkCode(String phone, String code, boolean consume, int... types) {
		for (int t : types) {
			String[] c = sms.get(phone + "|" + t);
			if (c != null && c[0].equals(code) && Long.parseLong(c[1]) > System.currentTimeMillis()) {
				if (consume) sms.remove(phone + "|" + t);
				return;
			}
		}
		throw fail("User1002", "验证码错误或已过期");
	}

	void checkPayPwd(User u, String pwd) {
		need(u.payPwd != null, "Pay1001", "请先设置支付密码");
		need(u.payPwd.equals(pwd), "Pay1002", "支付密码错误");
	}

	void msg(User u, int type, String title, String content) {
		Msg x = new Msg();
		x.type = type;
		x.title = title;
		x.content = content;
		x.time = System.currentTimeMillis();
		u.msgs.add(0, x);
	}

	void fund(User u, int fundType, int paymentType, String desc, long amount) {
		Fund f = new Fund();
		f.fundType = fundType;
		f.paymentType = paymentType;
		f.desc = desc;
		f.amount = amount;
		f.balance = fundType == 1 ? u.account : u.pending;
		f.time = System.currentTimeMillis();
		u.funds.add(0, f);
	}

	long share(long amount, String key) {
		return new BigDecimal(amount).multiply(new BigDecimal(s(orderCfg, key))).longValue();
	}

	/** Province, city and district names of a district id in the area tree. */
	String[] areaNames(String id) {
		for (JsonElement p : seed.getAsJsonArray("areas"))
			for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cityList"))
				for (JsonElement d : c.getAsJsonObject().getAsJsonArray("cityList"))
					if (s(d.getAsJsonObject(), "id").equals(id))
						return new String[]{s(p.getAsJsonObject(), "name"), s(c.getAsJsonObject(), "name"), s(d.getAsJsonObject(), "name")};
		throw new IllegalArgumentException("unknown area " + id);
	}

	List<JsonObject> cities() {
		List<JsonObject> r = new ArrayList<>();
		for (JsonElement p : seed.getAsJsonArray("areas"))
			for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cityList")) r.add(c.getAsJsonObject());
		return r;
	}

	String price(Device d) {
		JsonObject prices = seed.getAsJsonObject("prices");
		return prices.has(d.city) ? s(prices, d.city) : s(prices, "default");
	}

	boolean listed(Device d) {
		return d.owner != null && d.audit == 1 && !d.city.isEmpty();
	}

	Device device(String id) {
		Device d = devices.get(id);
		need(d != null, "Device1001", "设备不存在");
		return d;
	}

	Device myDevice(Req r) {
		Device d = device(s(r.p, "devId", "deviceId"));
		need(r.user.id.equals(d.owner) || r.user.id.equals(d.partner), "Device1002", "无权操作该设备");
		return d;
	}

	Ad myAd(String id, User u) {
		Ad a = ads.get(id);
		need(a != null && a.owner.equals(u.id), "Ad1001", "广告不存在");
		return a;
	}

	/** Number of slots taken on a device and day by paid orders and unpaid ones not yet expired. */
	int booked(Device d, String day) {
		int n = 0;
		long now = System.currentTimeMillis();
		for (Order o : orders.values())
			if (o.lines != null && (o.paid || now < o.deadline))
				for (Line l : o.lines)
					if (l.dev == d && l.days.containsKey(day)) n += l.days.get(day);
		return n;
	}

	List<String> days(String start, String end) {
		List<String> r = new ArrayList<>();
		try {
			LocalDate a = LocalDate.parse(start), b = LocalDate.parse(end);
			for (LocalDate d = a; !d.isAfter(b) && r.size() <= 366; d = d.plusDays(1)) r.add(d.toString());
		} catch (RuntimeException e) {
			throw fail("Order1005", "投放日期格式错误");
		}
		return r;
	}

	List<String> forbidden(Device d) {
		List<String> r = new ArrayList<>();
		LocalDate t = LocalDate.now();
		for (int i = 1; i <= 92; i++) {
			String day = t.plusDays(i).toString();
			if (booked(d, day) >= d.adCount) r.add(day);
		}
		return r;
	}

	String defaultStart() {
		return LocalDate.now().plusDays(1).toString();
	}

	/** A month from tomorrow; it lies inside the calendar the app shows (defaultMonths months from this one). */
	String defaultEnd() {
		return LocalDate.now().plusDays(1).plusMonths(1).minusDays(1).toString();
	}

	int status(Order o) {
		if (!o.paid) return System.currentTimeMillis() < o.deadline ? 0 : 5;
		String t = LocalDate.now().toString();
		return t.compareTo(o.start) < 0 ? 7 : t.compareTo(o.end) <= 0 ? 8 : 6;
	}

	static String statusMsg(int s) {
		return s == 0 ? "待付款" : s == 5 ? "已失效" : s == 7 ? "待播放" : s == 8 ? "播放中" : "已完成";
	}

	/** Moves the income of finished orders from the non-withdrawable to the withdrawable balance. */
	void settle() {
		String t = LocalDate.now().toString();
		for (Order o : orders.values()) {
			if (o.lines == null || !o.paid || o.settled || t.compareTo(o.end) <= 0) continue;
			o.settled = true;
			for (Line l : o.lines) {
				settleTo(byId(l.dev.owner), share(l.amount, "shareRate"), o);
				if (l.dev.partner != null) settleTo(byId(l.dev.partner), share(l.amount, "partnerRate"), o);
			}
		}
	}

	void settleTo(User u, long amount, Order o) {
		if (u == null || amount <= 0) return;
		u.pending -= amount;
		fund(u, 2, 1, "订单" + o.id + "播放完成,转入可提现", amount);
		u.account += amount;
		fund(u, 1, 2, "广告收入(订单" + o.id + ")", amount);
	}

	void income(User u, long amount, Order o) {
		if (u == null || amount <= 0) return;
		u.pending += amount;
		fund(u, 2, 2, "广告收入(订单" + o.id + ",播放后可提现)", amount);
		msg(u, 3, "新的广告收入", "您的广告屏有新订单" + o.id + ",收入" + money(amount) + "元");
	}

	Order payable(Req r, boolean join) {
		Order o = orders.get(s(r.p, "orderNo", "orderId"));
		need(o != null && o.user.equals(r.user.id) && (o.lines == null) == join, "Order1001", "订单不存在");
		need(!o.paid, "Order1003", "订单已支付");
		need(System.currentTimeMillis() < o.deadline, "Order1004", "订单已过期,请重新下单");
		return o;
	}

	Object payUrl(Req r, boolean join) {
		Order o = payable(r, join);
		String type = s(r.p, "payType"), subject = join ? "设备加盟" : "广告投放", url;
		if ("AliPay".equals(type)) {
			String biz = GSON.toJson(m("out_trade_no", o.id, "total_amount", money(o.total), "subject", subject, "product_code", "QUICK_MSECURITY_PAY"));
			try {
				url = "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + URLEncoder.encode(biz, "UTF-8") + "&sign=" + md5(biz);
			} catch (java.io.UnsupportedEncodingException e) {
				throw new IllegalStateException(e);
			}
		} else if ("WeiXin".equals(type)) {
			String prepay = "wx" + hex(12), nonce = hex(8), ts = String.valueOf(System.currentTimeMillis() / 1000);
			url = GSON.toJson(m("prepayid", prepay, "noncestr", nonce, "timestamp", ts, "sign", md5(prepay + nonce + ts).toUpperCase()));
		} else throw fail("Pay1004", "不支持的支付方式");
		o.payType = type;
		return m("payUrl", url);
	}

	Object balancePay(Req r, boolean join) {
		Order o = payable(r, join);
		User u = r.user;
		checkPayPwd(u, s(r.p, "payPwd"));
		need(u.account >= o.total, "Pay1003", "余额不足");
		u.account -= o.total;
		fund(u, 1, 1, (join ? "设备加盟支付" : "订单支付") + "(" + o.id + ")", o.total);
		o.paid = true;
		o.payType = "balance";
		if (join) {
			u.merchant = true;
			msg(u, 2, "加盟成功", "您已成功加盟,订单号" + o.id);
		} else {
			msg(u, 2, "支付成功", "订单" + o.id + "已支付" + money(o.total) + "元,将于" + o.start + "开始播放");
			for (Line l : o.lines) {
				income(byId(l.dev.owner), share(l.amount, "shareRate"), o);
				if (l.dev.partner != null) income(byId(l.dev.partner), share(l.amount, "partnerRate"), o);
			}
		}
		return null;
	}

	Object payResult(Req r, boolean join) {
		Order o = orders.get(s(r.p, "orderNo", "orderId"));
		need(o != null && o.user.equals(r.user.id) && (o.lines == null) == join, "Order1001", "订单不存在");
		return m("payResult", o.paid);
	}

	// ---- JSON shapes ----

	Map<String, Object> userData(User u) {
		boolean usable = false;
		for (Device d : devices.values()) usable |= d.audit == 1 && (u.id.equals(d.owner) || u.id.equals(d.partner));
		int unread = 0;
		for (Msg x : u.msgs) if (!x.read) unread++;
		return m("id", u.id, "name", u.name, "image", u.image, "mobileNo", u.phone, "referee", u.referee, "isMerchant", u.merchant ? 1 : 0,
				"isMerchantUsable", usable ? 1 : 0, "isInstaller", u.installer ? 1 : 0, "unreadMsg", unread,
				"accountInfo", m("account", money(u.account), "alipayAccount", u.alipay, "realName", u.realName));
	}

	Map<String, Object> row(Device d, User u) {
		return m("devId", d.devId, "name", d.name, "price", price(d), "size", d.size, "location", d.location, "businessStart", d.start,
				"businessEnd", d.end, "mainImage", d.mainImage, "self", false, "collectState", u != null && u.collects.contains(d.devId) ? 1 : 0);
	}

	Map<String, Object> detail(Device d, User u) {
		return m("devId", d.devId, "province", d.province, "city", d.city, "district", d.district, "location", d.location, "size", d.size,
				"price", price(d), "businessStart", d.start, "businessEnd", d.end, "images", d.images, "phoneNo", d.phoneNo, "adCount", d.adCount,
				"startDate", defaultStart(), "endDate", defaultEnd(), "favourite", u != null && u.collects.contains(d.devId) ? 1 : 0,
				"forbiddenDateList", forbidden(d), "defaultAdCount", orderCfg.get("defaultAdCount").getAsInt(),
				"defaultMonths", orderCfg.get("defaultMonths").getAsInt(), "name", d.name, "mainImage", d.mainImage);
	}

	Map<String, Object> ownDevice(Device d) {
		return m("devId", d.devId, "auditState", d.audit, "name", d.name, "location", d.location, "mainImage", d.mainImage, "size", d.size,
				"businessStart", d.start, "businessEnd", d.end);
	}

	Map<String, Object> ownDetail(Device d, String adId) {
		Ad a = adId == null ? null : ads.get(adId);
		return m("name", d.name, "province", d.province, "city", d.city, "district", d.district, "location", d.location,
				"businessStart", d.start, "businessEnd", d.end, "mainImage", d.mainImage, "size", d.size.isEmpty() ? 0 : Integer.parseInt(d.size),
				"price", price(d), "phoneNo", d.phoneNo, "images", d.images,
				"adFile", a == null ? null : m("type", a.type, "adId", a.id, "shotUrl", a.shotUrl));
	}

	static Map<String, Object> adData(Ad a) {
		return m("id", a.id, "name", a.name, "type", a.type, "duration", a.duration, "url", a.url, "shotUrl", a.shotUrl, "objKey", a.objKey,
				"auditStatus", a.audit, "auditDesc", a.auditDesc, "uploadStatus", a.uploadStatus, "location", a.location, "briefInfo", a.briefInfo,
				"province", a.province, "city", a.city, "district", a.district, "phoneNo", a.phoneNo, "adShareId", a.shareId, "selected", false,
				"progress", 0, "speed", "");
	}

	Map<String, Object> orderItem(Line l, Order o, String amountKey) {
		return m("name", l.dev.name, "startDate", o.start, "endDate", o.end, "quantity", o.quantity, amountKey, money(l.amount),
				"deductAmount", l.deduct / 100.0, "mainImage", l.dev.mainImage);
	}

	// ---- orders ----

	/** Slots of each device and day that are full for the asked quantity, keyed by device id and day. */
	Map<Long, TreeMap<String, Object>> conflicts(List<Device> devs, List<String> days, int quantity) {
		Map<Long, TreeMap<String, Object>> items = new TreeMap<>();
		for (Device d : devs)
			for (String day : days) {
				int left = Math.max(0, d.adCount - booked(d, day));
				if (left >= quantity) continue;
				if (!items.containsKey(Long.valueOf(d.devId))) items.put(Long.valueOf(d.devId), new TreeMap<String, Object>());
				items.get(Long.valueOf(d.devId)).put(day, m("name", d.name, "date", day, "devId", Long.valueOf(d.devId), "quantity", quantity,
						"surplusQuantity", left, "desc", left == 0 ? "当日已满" : "当日仅剩" + left + "次"));
			}
		return items;
	}

	Object check(Req r, boolean place) {
		List<String> ids = list(r.p, "devIds");
		need(!ids.isEmpty(), "Order1006", "请选择广告屏");
		List<Device> devs = new ArrayList<>();
		for (String id : ids) {
			Device d = device(id);
			need(listed(d), "Device1003", d.name + "暂不可预订");
			devs.add(d);
		}
		String start = s(r.p, "startDate"), end = s(r.p, "endDate");
		List<String> days = days(start, end);
		need(!days.isEmpty(), "Order1005", "结束日期不能早于开始日期");
		need(start.compareTo(LocalDate.now().toString()) > 0, "Order1005", "投放日期最早从明天开始");
		need(days.size() <= 366, "Order1005", "投放日期不能超过一年");
		int quantity = n(r.p, "quantity", 0);
		need(quantity >= 1, "Order1007", "请输入每日播放次数");
		for (Device d : devs) need(quantity <= d.adCount, "Order1007", "每日播放次数不能超过" + d.adCount);
		String adId = s(r.p, "adId");
		if (!adId.isEmpty()) need(myAd(adId, r.user).audit == 1, "Ad1002", "广告未审核通过");
		Map<Long, TreeMap<String, Object>> items = conflicts(devs, days, quantity);
		String sum = md5(ids + start + end + quantity + GSON.toJson(items));
		if (!place) return m("items", items, "md5", sum);
		String given = s(r.p, "MD5", "md5");
		need(given.isEmpty() ? items.isEmpty() : given.equals(sum), "Order1002", "排期已变化,请重新确认");
		Order o = new Order();
		o.id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + nextId();
		o.user = r.user.id;
		o.adId = adId;
		o.start = start;
		o.end = end;
		o.quantity = quantity;
		o.created = System.currentTimeMillis();
		o.deadline = o.created + orderCfg.get("payMinutes").getAsInt() * 60000L;
		o.lines = new ArrayList<>();
		for (Device d : devs) {
			Line l = new Line();
			l.dev = d;
			long unit = cents(price(d));
			for (String day : days) {
				int n = Math.min(quantity, Math.max(0, d.adCount - booked(d, day)));
				if (n > 0) l.days.put(day, n);
				l.amount += unit * n;
				l.deduct += unit * (quantity - n);
			}
			o.total += l.amount;
			o.lines.add(l);
		}
		need(o.total > 0, "Order1008", "所选日期已无可用广告位");
		orders.put(o.id, o);
		List<Object> list = new ArrayList<>();
		for (Line l : o.lines) list.add(orderItem(l, o, "totalAmount"));
		return m("minutes", orderCfg.get("payMinutes").getAsInt(), "totalAmount", money(o.total), "list", list, "orderId", o.id);
	}

	Order myOrder(Req r) {
		Order o = orders.get(s(r.p, "orderId", "orderNo", "id"));
		need(o != null && o.lines != null && o.user.equals(r.user.id), "Order1001", "订单不存在");
		return o;
	}

	// ---- device binding ----

	Device bind(Req r, User merchant, boolean withInfo) {
		Device d = null;
		String serial = s(r.p, "serialNum");
		for (Device x : devices.values()) if (x.serial.equalsIgnoreCase(serial)) d = x;
		need(d != null, "Device1001", "设备不存在");
		String partnerPhone = s(r.p, "partnerPhone");
		if (merchant == null) merchant = userOrNew(s(r.p, "merchantPhone"));
		need(d.owner == null || d.owner.equals(merchant.id), "Device1004", "设备已被绑定");
		d.owner = merchant.id;
		merchant.merchant = true;
		if (!partnerPhone.isEmpty()) d.partner = userOrNew(partnerPhone).id;
		if (r.user.installer && r.user != merchant) d.installer = r.user.id;
		d.lat = dbl(r.p, "latitude");
		d.lng = dbl(r.p, "longitude");
		d.license = s(r.p, "businessLicenseUrl");
		if (d.phoneNo.isEmpty()) d.phoneNo = merchant.phone;
		if (withInfo) update(d, r.p);
		if (merchant != r.user) msg(merchant, 1, "设备绑定", "广告屏" + d.serial + "已绑定到您的账户");
		return d;
	}

	void update(Device d, JsonObject p) {
		String[][] f = {{"name", d.name}, {"province", d.province}, {"city", d.city}, {"district", d.district}, {"location", d.location},
				{"businessStart", d.start}, {"businessEnd", d.end}, {"mainImage", d.mainImage}, {"size", d.size}, {"phoneNo", d.phoneNo}};
		for (String[] x : f) if (p.has(x[0]) && !s(p, x[0]).isEmpty()) x[1] = s(p, x[0]);
		d.name = f[0][1];
		d.province = f[1][1];
		d.city = f[2][1];
		d.district = f[3][1];
		d.location = f[4][1];
		d.start = f[5][1];
		d.end = f[6][1];
		d.mainImage = f[7][1];
		d.size = f[8][1].replaceAll("\\D", "");
		d.phoneNo = f[9][1];
		if (!list(p, "images").isEmpty()) d.images = list(p, "images");
		boolean cityKnown = false;
		for (JsonObject c : cities()) cityKnown |= s(c, "name").equals(d.city);
		String missing = d.name.isEmpty() ? "名称" : !cityKnown ? "所在城市" : d.location.isEmpty() ? "地址" : d.size.isEmpty() ? "尺寸"
				: d.start.isEmpty() || d.end.isEmpty() ? "营业时间" : d.mainImage.isEmpty() ? "主图" : null;
		d.audit = missing == null ? 1 : 2;
		User owner = byId(d.owner);
		if (owner != null) msg(owner, 1, "设备审核", d.audit == 1 ? "广告屏" + d.name + "审核通过,已上架" : "广告屏审核未通过:缺少" + missing);
	}

	// ---- routes ----

	synchronized boolean has(String path) {
		return pub.containsKey(path) || auth.containsKey(path);
	}

	synchronized String smsCode(String phone) {
		return lastSms.get(phone);
	}

	synchronized Object handle(String path, Req r) throws Exception {
		H h = auth.get(path);
		r.user = r.token == null ? null : tokens.get(r.token);
		if (h != null) need(r.user != null, "User1013", "登录已失效,请重新登录");
		else h = pub.get(path);
		settle();
		return h.run(r);
	}

	private void routes() {
		// login
		pub.put("/login/sendAuthCode", r -> {
			String phone = s(r.p, "mobileNo");
			int type = n(r.p, "type", 0);
			phone(phone);
			need(type >= 1 && type <= 6, "400", "验证码类型错误");
			if (type == 2 || type == 5 || type == 6) need(users.containsKey(phone), "User1003", "该手机号未注册");
			if (type == 3) need(!users.containsKey(phone), "User1006", "该手机号已注册");
			sendCode(phone, type);
			return null;
		});
		pub.put("/login/checkAuthCode", r -> {
			String phone = s(r.p, "mobileNo");
			checkCode(phone.isEmpty() && r.user != null ? r.user.phone : phone, s(r.p, "authCode"), false, n(r.p, "type", 0));
			return null;
		});
		pub.put("/login/userLogin", r -> {
			String phone = s(r.p, "mobileNo"), pwd = s(r.p, "password"), code = s(r.p, "authCode");
			phone(phone);
			User u = users.get(phone);
			if (!code.isEmpty()) {
				checkCode(phone, code, false, 1);
				need(u != null || !pwd.isEmpty(), "User1005", "新用户请设置登录密码");
				if (!pwd.isEmpty()) password(pwd);
				if (u == null) u = register(phone, pwd);
				else if (u.password == null && !pwd.isEmpty()) u.password = pwd;
				checkCode(phone, code, true, 1);
			} else {
				need(u != null, "User1003", "该手机号未注册");
				need(u.password != null && u.password.equals(pwd), "User1004", "账号或密码错误");
			}
			return login(u);
		});
		pub.put("/login/register", r -> {
			String phone = s(r.p, "mobileNo"), pwd = s(r.p, "password"), referee = s(r.p, "referee");
			phone(phone);
			need(!users.containsKey(phone), "User1006", "该手机号已注册");
			password(pwd);
			need(referee.isEmpty() || users.containsKey(referee), "User1003", "推荐人未注册");
			checkCode(phone, s(r.p, "authCode"), true, 3, 1);
			register(phone, pwd).referee = referee;
			return null;
		});
		pub.put("/login/resetPwd", r -> {
			String phone = s(r.p, "mobileNo"), pwd = s(r.p, "password");
			phone(phone);
			need(users.containsKey(phone), "User1003", "该手机号未注册");
			password(pwd);
			checkCode(phone, s(r.p, "authCode"), true, 2);
			users.get(phone).password = pwd;
			return null;
		});
		pub.put("/login/wxNewLogin", r -> {
			String phone = s(r.p, "mobileNo"), wx = s(r.p, "code");
			phone(phone);
			need(!wx.isEmpty(), "User1008", "微信授权失败,请重试");
			checkCode(phone, s(r.p, "authCode"), true, 4);
			User u = userOrNew(phone);
			u.wx = wx;
			Map<String, Object> l = login(u);
			return m("id", u.id, "sessionId", l.get("sessionId"), "pushId", l.get("pushId"));
		});

		// user
		auth.put("/user/get", r -> userData(r.user));
		auth.put("/user/update", r -> {
			String name = s(r.p, "name"), image = s(r.p, "image");
			need(!name.isEmpty() || !image.isEmpty(), "400", "请输入要修改的内容");
			need(name.length() <= 20, "User1009", "昵称不能超过20个字");
			if (!name.isEmpty()) r.user.name = name;
			if (!image.isEmpty()) r.user.image = image;
			return null;
		});
		auth.put("/user/getParent", r -> {
			User p = r.user.referee.isEmpty() ? null : users.get(r.user.referee);
			return p == null ? null : m("id", p.id, "name", p.name, "mobileNo", p.phone, "image", p.image);
		});
		auth.put("/user/addParent", r -> {
			String phone = s(r.p, "mobileNo");
			phone(phone);
			User p = users.get(phone);
			need(p != null, "User1003", "该手机号未注册");
			need(p != r.user, "User1010", "不能绑定自己");
			need(r.user.referee.isEmpty(), "User1011", "已绑定推荐人");
			need(!r.user.phone.equals(p.referee), "User1012", "不能绑定自己推荐的用户");
			r.user.referee = phone;
			msg(p, 1, "新的推荐", "用户" + r.user.phone + "已将您设为推荐人");
			return null;
		});
		auth.put("/introduce/addIntroducer", r -> {
			User p = byId(s(r.p, "introducerId"));
			if (p == null) p = users.get(s(r.p, "introducerId"));
			need(p != null, "User1003", "介绍人不存在");
			need(p != r.user, "User1010", "不能绑定自己");
			need(r.user.introducer.isEmpty(), "User1011", "已绑定介绍人");
			r.user.introducer = p.id;
			return null;
		});
		auth.put("/opinions/add", r -> {
			String text = s(r.p, "opinions");
			need(!text.isEmpty(), "400", "请输入反馈内容");
			need(text.length() <= 500, "400", "反馈内容过长");
			opinions.add(m("userId", r.user.id, "opinions", text, "time", System.currentTimeMillis()));
			return null;
		});
		auth.put("/message/listType", r -> {
			List<Object> data = new ArrayList<>();
			for (JsonElement e : seed.getAsJsonArray("messageTypes")) {
				int id = e.getAsJsonObject().get("id").getAsInt();
				Msg last = null;
				boolean read = true;
				for (Msg x : r.user.msgs)
					if (x.type == id) {
						if (last == null) last = x;
						read &= x.read;
					}
				data.add(m("id", id, "name", s(e.getAsJsonObject(), "name"), "desc", last == null ? "暂无消息" : last.content, "timeStr",
						last == null ? "" : time(last.time), "read", read ? 1 : 0));
			}
			return data;
		});
		auth.put("/message/listByType", r -> {
			int type = n(r.p, "typeId", 0);
			List<Msg> all = new ArrayList<>();
			for (Msg x : r.user.msgs) if (x.type == type) all.add(x);
			return page(all, r.p, x -> {
				x.read = true;
				return m("title", x.title, "content", x.content, "timeStr", time(x.time), "linkType", x.linkType, "link", x.link);
			});
		});

		// merchant
		auth.put("/merchant/info/get", r -> {
			Map<String, Object> d = m("id", r.user.id, "name", r.user.name, "mobileNo", r.user.phone, "isMerchant", r.user.merchant ? 1 : 0);
			d.putAll(r.user.merchantInfo);
			return d;
		});
		auth.put("/merchant/info/update", r -> {
			need(r.user.merchant, "Merchant1001", "您还不是商户");
			for (Map.Entry<String, JsonElement> e : r.p.entrySet()) if (!e.getKey().equals("signature")) r.user.merchantInfo.put(e.getKey(), e.getValue());
			return null;
		});
		pub.put("/merchant/info/getLabels", r -> seed.getAsJsonArray("labels"));
		auth.put("/merchant/info/join", r -> {
			JsonObject type = null;
			for (JsonElement e : seed.getAsJsonArray("deviceTypes")) if (s(e.getAsJsonObject(), "id").equals(s(r.p, "devType"))) type = e.getAsJsonObject();
			need(type != null, "Merchant1002", "请选择设备类型");
			Order o = new Order();
			o.id = "M" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + nextId();
			o.user = r.user.id;
			o.devType = s(type, "id");
			o.total = cents(s(type, "price"));
			o.created = System.currentTimeMillis();
			o.deadline = o.created + orderCfg.get("payMinutes").getAsInt() * 60000L;
			orders.put(o.id, o);
			return m("orderNo", o.id, "amount", money(o.total), "devTypeName", s(type, "name"));
		});
		auth.put("/merchant/info/getPayUrl", r -> payUrl(r, true));
		auth.put("/merchant/info/balancePay", r -> balancePay(r, true));
		auth.put("/merchant/info/checkPayResult", r -> payResult(r, true));

		// home
		pub.put("/area/getCityList", r -> {
			List<Object> data = new ArrayList<>();
			for (JsonObject c : cities()) {
				boolean any = false;
				for (Device d : devices.values()) any |= listed(d) && d.city.equals(s(c, "name"));
				if (any) data.add(m("id", s(c, "id"), "name", s(c, "name")));
			}
			return data;
		});
		pub.put("/area/getList", r -> {
			if (!"1".equals(s(r.p, "type"))) return seed.getAsJsonArray("areas");
			List<Object> data = new ArrayList<>();
			for (JsonObject c : cities()) data.add(m("id", s(c, "id"), "name", s(c, "name")));
			return data;
		});
		H banners = r -> {
			List<Object> data = new ArrayList<>();
			String area = s(r.p, "areaCode");
			for (JsonElement e : seed.getAsJsonArray("banners")) {
				JsonObject b = e.getAsJsonObject();
				String city = s(b, "cityId"), jump = s(b, "jumpUrl");
				if (city.isEmpty() || area.isEmpty() || city.equals(area))
					data.add(m("imgUrl", base + s(b, "imgUrl"), "jumpUrl", jump.startsWith("/") ? base + jump : jump));
			}
			return data;
		};
		pub.put("/banner/getList", banners);
		pub.put("/banner/getNewList", banners);
		pub.put("/device/list", r -> {
			String city = s(r.p, "city"), word = s(r.p, "searchName");
			List<Device> rows = new ArrayList<>();
			List<Object> self = new ArrayList<>();
			for (Device d : devices.values()) {
				if (!listed(d) || !city.isEmpty() && !d.city.contains(city) && !city.contains(d.city)) continue;
				if (!word.isEmpty() && !d.name.contains(word) && !d.location.contains(word)) continue;
				if (r.user != null && (r.user.id.equals(d.owner) || r.user.id.equals(d.partner))) self.add(row(d, r.user));
				else rows.add(d);
			}
			Map<String, Object> data = page(rows, r.p, d -> row(d, r.user));
			if (n(r.p, "page", 1) <= 1) data.put("selfDevice", self);
			return data;
		});
		H detail = r -> {
			Device d = device(s(r.p, "devId", "deviceId", "id", ""));
			need(listed(d), "Device1003", "该广告屏暂不可预订");
			return detail(d, r.user);
		};
		pub.put("/device/getDetail", detail);
		pub.put("/device/get", detail);
		pub.put("/device/getDetailForFavorite", r -> {
			List<String> ids = list(r.p, "devIds");
			need(!ids.isEmpty(), "Order1006", "请选择广告屏");
			Device first = device(ids.get(0));
			int count = Integer.MAX_VALUE;
			Set<String> off = new LinkedHashSet<>();
			for (String id : ids) {
				Device d = device(id);
				need(listed(d), "Device1003", d.name + "暂不可预订");
				count = Math.min(count, d.adCount);
				off.addAll(forbidden(d));
			}
			return m("startDate", defaultStart(), "endDate", defaultEnd(), "mainImage", first.mainImage, "forbiddenDateList", off, "size",
					first.size, "name", first.name, "defaultAdCount", orderCfg.get("defaultAdCount").getAsInt(), "defaultMonths",
					orderCfg.get("defaultMonths").getAsInt(), "adCount", count);
		});
		auth.put("/collect/collect", r -> {
			Device d = device(s(r.p, "devId", "deviceId"));
			boolean on = !r.user.collects.remove(d.devId);
			if (on) r.user.collects.add(d.devId);
			return m("state", on ? 1 : 0);
		});
		auth.put("/collect/list", r -> {
			List<Device> all = new ArrayList<>();
			for (String id : r.user.collects) all.add(0, devices.get(id));
			return page(all, r.p, d -> m("devId", d.devId, "select", false, "size", d.size, "name", d.name, "location", d.location,
					"businessStart", d.start, "businessEnd", d.end, "price", price(d), "mainImage", d.mainImage));
		});
		pub.put("/order/getAdCalendar", r -> {
			Device d = device(s(r.p, "devId", "deviceId", "id", ""));
			List<Object> data = new ArrayList<>();
			for (int i = 1; i <= 61; i++) {
				String day = LocalDate.now().plusDays(i).toString();
				int b = booked(d, day);
				data.add(m("date", day, "quantity", b, "surplusQuantity", Math.max(0, d.adCount - b)));
			}
			return data;
		});

		// orders and payment
		auth.put("/order/check", r -> check(r, false));
		auth.put("/order/add", r -> check(r, true));
		auth.put("/order/placeOrder", r -> check(r, true));
		auth.put("/order/getList", r -> {
			List<String> wanted = list(r.p, "status");
			List<Order> all = new ArrayList<>();
			for (Order o : orders.values())
				if (o.lines != null && o.user.equals(r.user.id) && (wanted.isEmpty() || wanted.contains(String.valueOf(status(o))))) all.add(0, o);
			return page(all, r.p, o -> {
				Ad a = ads.get(o.adId);
				int st = status(o);
				return m("id", o.id, "title", a != null ? a.name : o.lines.get(0).dev.name + (o.lines.size() > 1 ? "等" + o.lines.size() + "个广告位" : ""),
						"remark", o.start + "至" + o.end + " 每日" + o.quantity + "次", "amount", money(o.total), "imgUrl",
						o.lines.get(0).dev.mainImage, "status", st, "statusMsg", statusMsg(st));
			});
		});
		auth.put("/order/getDetail", r -> {
			Order o = myOrder(r);
			Ad a = ads.get(o.adId);
			List<Object> list = new ArrayList<>();
			for (Line l : o.lines) list.add(orderItem(l, o, "amount"));
			int st = status(o);
			return m("name", a != null ? a.name : "未设置广告", "status", st, "statusMsg", statusMsg(st), "totalAmount", money(o.total),
					"count", o.lines.size(), "endTime", o.deadline, "list", list);
		});
		auth.put("/order/chgAd", r -> {
			Order o = myOrder(r);
			int st = status(o);
			need(st == 0 || st == 7 || st == 8, "Order1009", "订单" + statusMsg(st) + ",不能更换广告");
			need(myAd(s(r.p, "adId"), r.user).audit == 1, "Ad1002", "广告未审核通过");
			o.adId = s(r.p, "adId");
			return null;
		});
		auth.put("/order/getPayUrl", r -> payUrl(r, false));
		auth.put("/order/balancePay", r -> balancePay(r, false));
		auth.put("/order/checkPayResult", r -> payResult(r, false));

		// wallet
		auth.put("/account/queryFund", r -> {
			int type = n(r.p, "fundType", 1);
			List<Fund> all = new ArrayList<>();
			for (Fund f : r.user.funds) if (f.fundType == type) all.add(f);
			Map<String, Object> data = page(all, r.p, f -> m("description", f.desc, "amount", money(f.amount), "balance", money(f.balance),
					"paymentType", f.paymentType, "createTime", f.time));
			data.put("param", m("account", money(r.user.account), "balance", money(r.user.pending)));
			return data;
		});
		auth.put("/account/transfer", r -> {
			User u = r.user;
			need(!u.alipay.isEmpty(), "Pay1006", "请先绑定支付宝账号");
			need("AliPay".equals(s(r.p, "payType")), "Pay1004", "暂只支持提现到支付宝");
			checkPayPwd(u, s(r.p, "payPwd"));
			long amount = cents(s(r.p, "amount"));
			need(amount > 0, "Pay1007", "提现金额必须大于0");
			need(amount <= u.account, "Pay1003", "可提现余额不足");
			u.account -= amount;
			fund(u, 1, 1, "提现到支付宝(" + u.alipay + ")", amount);
			msg(u, 3, "提现申请", "已提现" + money(amount) + "元到支付宝" + u.alipay);
			return null;
		});
		auth.put("/account/setAlipayAccount", r -> {
			String account = s(r.p, "alipayAccount"), name = s(r.p, "realName");
			need(!account.isEmpty() && !name.isEmpty(), "400", "请输入支付宝账号和真实姓名");
			r.user.alipay = account;
			r.user.realName = name;
			return account;
		});
		auth.put("/account/unbindAlipayAccount", r -> {
			need(!r.user.alipay.isEmpty(), "Pay1006", "尚未绑定支付宝账号");
			r.user.alipay = "";
			r.user.realName = "";
			return null;
		});
		auth.put("/account/setPayPwd", r -> {
			need(r.user.payPwd == null, "Pay1008", "已设置支付密码");
			payPassword(s(r.p, "payPwd"));
			checkCode(r.user.phone, s(r.p, "authCode"), true, 6);
			r.user.payPwd = s(r.p, "payPwd");
			return null;
		});
		auth.put("/account/checkPayPwd", r -> {
			checkPayPwd(r.user, s(r.p, "payPwd"));
			return null;
		});
		auth.put("/account/chgPayPwd", r -> {
			checkPayPwd(r.user, s(r.p, "oldPwd"));
			payPassword(s(r.p, "newPwd"));
			r.user.payPwd = s(r.p, "newPwd");
			return null;
		});
		auth.put("/account/forgetPayPwd", r -> {
			payPassword(s(r.p, "payPwd"));
			checkCode(r.user.phone, s(r.p, "authCode"), true, 5);
			r.user.payPwd = s(r.p, "payPwd");
			return null;
		});

		// devices
		auth.put("/franchisee/getList", r -> {
			List<Object> data = new ArrayList<>();
			for (Device d : devices.values()) if (r.user.id.equals(d.owner)) data.add(ownDevice(d));
			return data;
		});
		auth.put("/franchisee/listMyJoinDevices", r -> {
			List<Object> data = new ArrayList<>();
			for (Device d : devices.values()) if (r.user.id.equals(d.partner)) data.add(ownDevice(d));
			return data;
		});
		auth.put("/franchisee/getDeviceDetail", r -> {
			Device d = myDevice(r);
			return ownDetail(d, d.placeAd);
		});
		auth.put("/franchisee/getDetailForPartner", r -> {
			Device d = myDevice(r);
			return ownDetail(d, d.partnerAd);
		});
		auth.put("/franchisee/update", r -> {
			update(myDevice(r), r.p);
			return null;
		});
		auth.put("/franchisee/updatePlaceDeviceAd", r -> {
			Device d = myDevice(r);
			need(myAd(s(r.p, "adId"), r.user).audit == 1, "Ad1002", "广告未审核通过");
			d.placeAd = s(r.p, "adId");
			return null;
		});
		auth.put("/franchisee/updatePartnerDeviceAd", r -> {
			Device d = myDevice(r);
			need(myAd(s(r.p, "adId"), r.user).audit == 1, "Ad1002", "广告未审核通过");
			d.partnerAd = s(r.p, "adId");
			return null;
		});
		auth.put("/franchisee/bind", r -> bind(r, r.user, false).devId);
		auth.put("/franchisee/bindDev", r -> bind(r, s(r.p, "merchantPhone").isEmpty() ? r.user : null, false).devId);
		auth.put("/installer/bindDevNew", r -> {
			need(r.user.installer, "Device1005", "仅安装师可操作");
			return bind(r, null, false).devId;
		});
		auth.put("/installer/bindDevNews", r -> {
			need(r.user.installer, "Device1005", "仅安装师可操作");
			bind(r, null, true);
			return null;
		});
		// Wi-Fi probes: the access points reported nearby are matched against each device's probe MAC, the strongest first.
		auth.put("/device/reportLocation", r -> {
			Device near = null;
			int level = Integer.MIN_VALUE;
			JsonElement aps = r.p.get("apInfos");
			if (aps != null && aps.isJsonArray())
				for (JsonElement e : aps.getAsJsonArray()) {
					JsonObject ap = e.getAsJsonObject();
					for (Device d : devices.values())
						if (!d.probe.isEmpty() && d.probe.equalsIgnoreCase(s(ap, "bssid")) && n(ap, "level", 0) > level) {
							near = d;
							level = n(ap, "level", 0);
						}
				}
			need(near != null, "Device1006", "附近没有可匹配的设备");
			return m("name", near.name, "address", near.province + near.city + near.district + near.location);
		});
		auth.put("/device/confirmWifi", r -> {
			String sensor = s(r.p, "sensorMac");
			Device found = null;
			for (Device d : devices.values()) if (!d.probe.isEmpty() && (d.probe.equalsIgnoreCase(sensor) || d.name.equals(sensor))) found = d;
			need(found != null, "Device1001", "设备不存在");
			found.paired = s(r.p, "deviceMac");
			return null;
		});
		pub.put("/device/getDeviceTypeList", r -> seed.getAsJsonArray("deviceTypes"));

		// adverts
		auth.put("/ad/getByUserId", r -> {
			List<String> wanted = list(r.p, "status");
			List<Object> data = new ArrayList<>();
			for (Ad a : ads.values())
				if (a.owner.equals(r.user.id) && (wanted.isEmpty() || wanted.contains(String.valueOf(a.audit)))) data.add(0, adData(a));
			return data;
		});
		auth.put("/ad/add", r -> {
			Ad a = new Ad();
			a.name = s(r.p, "name");
			a.duration = n(r.p, "duration", 0);
			a.type = n(r.p, "type", 0);
			a.url = s(r.p, "url");
			a.objKey = s(r.p, "objKey");
			need(!a.name.isEmpty(), "Ad1003", "请输入广告名称");
			need(a.duration > 0, "Ad1004", "请输入广告时长");
			need(a.type == 1 || a.type == 2, "Ad1005", "广告类型错误");
			need(!a.objKey.isEmpty(), "Ad1006", "请选择广告素材");
			a.id = nextId();
			a.shareId = hex(8);
			a.owner = r.user.id;
			ads.put(a.id, a);
			return a.id;
		});
		auth.put("/ad/update", r -> {
			Ad a = myAd(s(r.p, "id"), r.user);
			if (!s(r.p, "name").isEmpty()) a.name = s(r.p, "name");
			if (n(r.p, "duration", 0) > 0) a.duration = n(r.p, "duration", 0);
			String url = s(r.p, "url");
			if (url.isEmpty()) return null;
			a.url = url;
			a.uploadStatus = "1";
			a.shotUrl = a.type == 1 ? url : base + "/img/video.png";
			a.audit = !url.startsWith(store.url + "/") || store.get(url) != null ? 1 : 2;
			a.auditDesc = a.audit == 1 ? "审核通过" : "素材文件不存在,请重新上传";
			msg(r.user, 1, "广告审核", "广告" + a.name + (a.audit == 1 ? "审核通过" : "审核未通过:" + a.auditDesc));
			return null;
		});
		auth.put("/ad/delete", r -> {
			Ad a = myAd(s(r.p, "id"), r.user);
			for (Order o : orders.values()) {
				int st = o.lines == null ? 6 : status(o);
				need(!a.id.equals(o.adId) || st != 0 && st != 7 && st != 8, "Ad1007", "广告投放中,不能删除");
			}
			for (Device d : devices.values()) {
				if (a.id.equals(d.placeAd)) d.placeAd = null;
				if (a.id.equals(d.partnerAd)) d.partnerAd = null;
			}
			ads.remove(a.id);
			return null;
		});
		auth.put("/ad/updateShare", r -> {
			String key = s(r.p, "id"); // the share screen sends the advert's share id (adShareId)
			for (Ad x : ads.values()) if (!key.isEmpty() && key.equals(x.shareId)) key = x.id;
			Ad a = myAd(key, r.user);
			need(a.audit == 1, "Ad1002", "广告未审核通过");
			a.briefInfo = s(r.p, "briefInfo");
			a.province = s(r.p, "province");
			a.city = s(r.p, "city");
			a.district = s(r.p, "district");
			a.location = s(r.p, "location");
			a.phoneNo = s(r.p, "phoneNo");
			if (a.shareId.isEmpty()) a.shareId = hex(8);
			return null;
		});
		auth.put("/adMake/add", r -> {
			Map<String, Object> make = m("userId", r.user.id, "time", System.currentTimeMillis());
			for (Map.Entry<String, JsonElement> e : r.p.entrySet()) if (!e.getKey().equals("signature")) make.put(e.getKey(), e.getValue());
			makes.add(make);
			msg(r.user, 1, "制作需求已提交", "我们会尽快与您联系");
			return null;
		});
		auth.put("/adMake/AddAdMaterial", r -> {
			phone(s(r.p, "phoneNo"));
			JsonElement mats = r.p.get("materials");
			need(mats != null && mats.isJsonArray() && mats.getAsJsonArray().size() > 0, "Ad1006", "请上传素材");
			for (JsonElement e : mats.getAsJsonArray()) need(!s(e.getAsJsonObject(), "url").isEmpty(), "Ad1006", "素材上传未完成");
			String city = "";
			for (JsonObject c : cities()) if (s(c, "id").equals(s(r.p, "areaCode"))) city = s(c, "name");
			need(!city.isEmpty(), "400", "请选择城市");
			makes.add(m("userId", r.user.id, "city", city, "phoneNo", s(r.p, "phoneNo"), "materials", mats, "time", System.currentTimeMillis()));
			msg(r.user, 1, "制作需求已提交", "我们会尽快联系" + s(r.p, "phoneNo") + "为您制作" + city + "的广告");
			return null;
		});
		auth.put("/file/upload", r -> {
			byte[] data = r.body;
			String ext = "bin", type = r.type == null ? "application/octet-stream" : r.type;
			if (type.startsWith("multipart/")) {
				String head = new String(data, StandardCharsets.ISO_8859_1);
				String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
				int part = head.indexOf("filename=");
				need(part >= 0, "400", "请选择文件");
				int from = head.indexOf("\r\n\r\n", part) + 4, to = head.indexOf("\r\n" + boundary, from);
				String disp = head.substring(part, head.indexOf("\r\n", part));
				if (disp.matches("filename=\"[^\"]*\\.\\w+\".*")) ext = disp.replaceAll("filename=\"[^\"]*\\.(\\w+)\".*", "$1");
				String ct = head.substring(part, from).replaceAll("(?s).*Content-Type:\\s*([^\\r\\n]+).*", "$1");
				type = ct.contains("/") && !ct.contains("\n") ? ct : "application/octet-stream";
				data = Arrays.copyOfRange(data, from, to);
			}
			need(data.length > 0, "400", "文件为空");
			String key = s(oss, "imgBucket") + "/upload/" + hex(16) + "." + ext;
			store.put(key, data, type);
			return store.url + "/" + key;
		});
		auth.put("/sts/get", r -> {
			String token = hex(32);
			store.tokens.add(token);
			SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
			utc.setTimeZone(TimeZone.getTimeZone("UTC"));
			return m("bucketName", s(oss, "bucket"), "mainEndpoint", store.url, "accessKeyId", "STS." + hex(8), "accessKeySecret", hex(16),
					"securityToken", token, "domain", store.url + "/" + s(oss, "bucket") + "/", "businessLicenseFile", s(oss, "licenseDir"),
					"adMaterialFile", s(oss, "materialDir"), "imgDomain", store.url + "/" + s(oss, "imgBucket") + "/", "imgBucketName", s(oss, "imgBucket"),
					"imgFile", s(oss, "imgDir"), "expiration", utc.format(new Date(System.currentTimeMillis() + 3600000L)));
		});

		// app
		pub.put("/android/check", r -> {
			JsonObject app = seed.getAsJsonObject("app");
			int version = n(r.p, "version", 0);
			int flag = version < app.get("minVersionCode").getAsInt() ? 2 : version < app.get("versionCode").getAsInt() ? 1 : 0;
			return m("updateIndicator", flag, "name", s(app, "name"), "downloadUrl", s(app, "downloadUrl"), "desc", s(app, "desc"),
					"size", s(app, "size"), "fileKey", "");
		});
		pub.put("/param/getList", r -> {
			List<Object> data = new ArrayList<>();
			for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("params").entrySet()) data.add(m("key", e.getKey(), "value", e.getValue().getAsString()));
			return data;
		});
	}
}
