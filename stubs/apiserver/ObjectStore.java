// Stand-in for the app's API server: the object storage that the STS answer points the OSS client at. It answers
// path-style /<bucket>/<key> (and virtual-host style) on its own loopback socket, because the OSS client reads
// response headers such as ETag by their exact spelling, which the JDK HttpServer does not keep.
package apiserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves objects from memory on a raw loopback socket, parsing each HTTP/1.1 request by hand,
 * routing it through handle to simple or multipart storage, and writing headers exactly as
 * spelled; get and put let the rest of the stub reach the same map.
 */
final class ObjectStore {
	static final class Obj {
		byte[] data;
		String type, etag;
		long time;
	}

	final String url;
	final Set<String> buckets;
	final Map<String, Obj> objects = new ConcurrentHashMap<>();
	final Set<String> tokens = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
	private final Map<String, Map<Integer, byte[]>> uploads = new ConcurrentHashMap<>();
	private final Map<String, String> uploadTypes = new ConcurrentHashMap<>();
	private final Set<Socket> open = Collections.newSetFromMap(new ConcurrentHashMap<Socket, Boolean>());
	private final ServerSocket server;
	private final ExecutorService pool;
	private final SecureRandom rnd = new SecureRandom();

	ObjectStore(Set<String> buckets, ExecutorService pool) throws IOException {
		this.buckets = buckets;
		this.pool = pool;
		server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		url = "http://127.0.0.1:" + server.getLocalPort();
		pool.execute(this::accept);
	}

	void stop() throws IOException {
		server.close();
		for (Socket s : open) s.close();
	}

	/** The stored object behind a URL of this store, or null. */
	Obj get(String objectUrl) {
		if (!objectUrl.startsWith(url + "/")) return null;
		return objects.get(URI.create(objectUrl.substring(url.length())).getPath().substring(1));
	}

	Obj put(String full, byte[] data, String type) {
		Obj o = new Obj();
		o.data = data;
		o.type = type == null ? "application/octet-stream" : type;
		o.etag = Backend.md5(new String(data, StandardCharsets.ISO_8859_1)).toUpperCase();
		o.time = System.currentTimeMillis();
		objects.put(full, o);
		System.out.println("[apiserver] stored " + full + " (" + data.length + " bytes)");
		return o;
	}

	private void accept() {
		while (!server.isClosed()) {
			try {
				Socket s = server.accept();
				open.add(s);
				pool.execute(() -> connection(s));
			} catch (IOException | RuntimeException e) {
				if (!server.isClosed()) e.printStackTrace();
			}
		}
	}

	private void connection(Socket s) {
		try {
			s.setSoTimeout(60000);
			InputStream in = new BufferedInputStream(s.getInputStream());
			OutputStream out = s.getOutputStream();
			for (String line; (line = line(in)) != null && !line.isEmpty(); ) {
				String[] req = line.split(" ");
				Map<String, String> h = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
				for (String l; !(l = line(in)).isEmpty(); ) h.put(l.substring(0, l.indexOf(':')).trim(), l.substring(l.indexOf(':') + 1).trim());
				byte[] body = body(in, h);
				Map<String, String> rh = new LinkedHashMap<>();
				rh.put("x-oss-request-id", hex(12));
				rh.put("Date", http(System.currentTimeMillis()));
				Object[] res;
				try {
					res = handle(req[0], URI.create(req[1]), h, body, rh);
				} catch (RuntimeException e) {
					e.printStackTrace();
					res = error(500, "InternalError", String.valueOf(e));
				}
				byte[] b = (byte[]) res[1];
				if (res.length > 2) rh.put("Content-Type", (String) res[2]);
				rh.put("Content-Length", String.valueOf(b.length));
				StringBuilder head = new StringBuilder("HTTP/1.1 " + res[0] + ((Integer) res[0] < 300 ? " OK" : " Error") + "\r\n");
				for (Map.Entry<String, String> e : rh.entrySet()) head.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
				out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
				if (!"HEAD".equals(req[0])) out.write(b);
				out.flush();
				if ("close".equalsIgnoreCase(h.get("Connection"))) break;
			}
		} catch (IOException | RuntimeException e) {
			// the client went away
		} finally {
			open.remove(s);
			try {
				s.close();
			} catch (IOException ignored) {
			}
		}
	}

	/** Status, body and content type of one request. */
	private Object[] handle(String method, URI uri, Map<String, String> h, byte[] body, Map<String, String> rh) throws IOException {
		String path = uri.getPath(), host = String.valueOf(h.get("Host")), bucket = null, key = null;
		for (String b : buckets) {
			if (host.startsWith(b + ".")) {
				bucket = b;
				key = path.substring(1);
			} else if (path.startsWith("/" + b + "/")) {
				bucket = b;
				key = path.substring(b.length() + 2);
			}
		}
		if (bucket == null || key.isEmpty()) return error(404, "NoSuchBucket", "The specified bucket does not exist.");
		Map<String, String> q = new TreeMap<>();
		if (uri.getRawQuery() != null)
			for (String pair : uri.getRawQuery().split("&")) q.put(pair.split("=")[0], pair.contains("=") ? java.net.URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8") : "");
		String full = bucket + "/" + key, id = q.containsKey("uploadId") ? q.get("uploadId") + "|" + full : null;
		System.out.println("[apiserver] " + method + " " + uri);
		// Only the x-oss-security-token header is matched against the issued set; unlike OSS,
		// which verifies the request signature, the Authorization header is never checked here.
		if (!"GET".equals(method) && !"HEAD".equals(method) && !tokens.contains(String.valueOf(h.get("x-oss-security-token"))))
			return error(403, "AccessDenied", "Invalid security token");
		if ("POST".equals(method) && q.containsKey("uploads")) {
			String upload = hex(16);
			uploads.put(upload + "|" + full, new TreeMap<Integer, byte[]>());
			if (h.containsKey("Content-Type")) uploadTypes.put(upload + "|" + full, h.get("Content-Type"));
			return xml(200, "InitiateMultipartUploadResult", tag("Bucket", bucket) + tag("Key", key) + tag("UploadId", upload));
		}
		if (id != null && !uploads.containsKey(id)) return error(404, "NoSuchUpload", "The specified upload does not exist.");
		if ("PUT".equals(method) && id != null) {
			uploads.get(id).put(Integer.valueOf(q.get("partNumber")), body);
			rh.put("ETag", "\"" + Backend.md5(new String(body, StandardCharsets.ISO_8859_1)).toUpperCase() + "\"");
			return new Object[]{200, new byte[0]};
		}
		if ("POST".equals(method) && id != null) {
			Map<Integer, byte[]> parts = uploads.remove(id);
			ByteArrayOutputStream all = new ByteArrayOutputStream();
			// Completion checks only that each listed part number was uploaded and ignores the
			// part ETags, and the stored ETag is the MD5 of the joined bytes, whereas OSS checks
			// each part's ETag and gives multipart objects an ETag that is not the content MD5.
			Matcher m = Pattern.compile("<PartNumber>(\\d+)</PartNumber>").matcher(new String(body, StandardCharsets.UTF_8));
			while (m.find()) {
				if (!parts.containsKey(Integer.valueOf(m.group(1)))) return error(400, "InvalidPart", "Part " + m.group(1) + " was not uploaded.");
				all.write(parts.get(Integer.valueOf(m.group(1))));
			}
			Obj o = put(full, all.toByteArray(), uploadTypes.remove(id));
			return xml(200, "CompleteMultipartUploadResult", tag("Location", url + "/" + full) + tag("Bucket", bucket) + tag("Key", key) + tag("ETag", "\"" + o.etag + "\""));
		}
		if ("GET".equals(method) && id != null) {
			StringBuilder parts = new StringBuilder();
			// Every part reports the current time as LastModified rather than its upload time as
			// in OSS, and the list is never paged, with MaxParts and both markers fixed.
			for (Map.Entry<Integer, byte[]> e : uploads.get(id).entrySet())
				parts.append(tag("Part", tag("PartNumber", e.getKey()) + tag("LastModified", iso(System.currentTimeMillis())) + tag("ETag", "\""
						+ Backend.md5(new String(e.getValue(), StandardCharsets.ISO_8859_1)).toUpperCase() + "\"") + tag("Size", e.getValue().length)));
			return xml(200, "ListPartsResult", tag("Bucket", bucket) + tag("Key", key) + tag("UploadId", q.get("uploadId")) + tag("StorageClass", "Standard")
					+ tag("PartNumberMarker", 0) + tag("NextPartNumberMarker", 0) + tag("MaxParts", 1000) + tag("IsTruncated", false) + parts);
		}
		if ("DELETE".equals(method)) {
			if (id == null) objects.remove(full);
			else {
				uploads.remove(id);
				uploadTypes.remove(id);
			}
			return new Object[]{204, new byte[0]};
		}
		if ("PUT".equals(method)) {
			rh.put("ETag", "\"" + put(full, body, h.get("Content-Type")).etag + "\"");
			return new Object[]{200, new byte[0]};
		}
		if (!"GET".equals(method) && !"HEAD".equals(method)) return error(405, "MethodNotAllowed", method + " is not allowed.");
		Obj o = objects.get(full);
		if (o == null) return error(404, "NoSuchKey", "The specified key does not exist.");
		rh.put("ETag", "\"" + o.etag + "\"");
		rh.put("Last-Modified", http(o.time));
		return new Object[]{200, o.data, o.type};
	}

	private Object[] xml(int status, String root, String inner) {
		return new Object[]{status, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + tag(root, inner)).getBytes(StandardCharsets.UTF_8), "application/xml"};
	}

	private Object[] error(int status, String code, String message) {
		return xml(status, "Error", tag("Code", code) + tag("Message", message) + tag("RequestId", hex(12)) + tag("HostId", "127.0.0.1"));
	}

	private static String tag(String name, Object value) {
		return "<" + name + ">" + value + "</" + name + ">";
	}

	private String hex(int bytes) {
		byte[] b = new byte[bytes];
		rnd.nextBytes(b);
		StringBuilder s = new StringBuilder();
		for (byte x : b) s.append(String.format("%02X", x));
		return s.toString();
	}

	private static String iso(long t) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		f.setTimeZone(TimeZone.getTimeZone("UTC"));
		return f.format(new Date(t));
	}

	private static String http(long t) {
		SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
		f.setTimeZone(TimeZone.getTimeZone("GMT"));
		return f.format(new Date(t));
	}

	private static String line(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int c; (c = in.read()) != '\n'; ) {
			if (c < 0) return b.size() == 0 ? null : b.toString("UTF-8");
			if (c != '\r') b.write(c);
		}
		return b.toString("UTF-8");
	}

	private static byte[] body(InputStream in, Map<String, String> h) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		if ("chunked".equalsIgnoreCase(h.get("Transfer-Encoding"))) {
			for (int n; (n = Integer.parseInt(line(in).split(";")[0].trim(), 16)) > 0; line(in)) copy(in, b, n);
			line(in);
		} else if (h.containsKey("Content-Length")) copy(in, b, Integer.parseInt(h.get("Content-Length")));
		return b.toByteArray();
	}

	private static void copy(InputStream in, ByteArrayOutputStream b, int n) throws IOException {
		byte[] buf = new byte[8192];
		for (int r; n > 0 && (r = in.read(buf, 0, Math.min(n, buf.length))) > 0; n -= r) b.write(buf, 0, r);
	}
}
