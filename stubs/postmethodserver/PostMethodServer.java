/*
 * Loads seed text into in-memory lists and maps, one record per line whose first pipe-separated
 * field names its kind, and packs the same seed into a zip that is served as the download. start
 * builds that store and a loopback HttpServer at most once per JVM, registering one context per
 * entry of PATHS. handle answers only the exact path, merging form body and query parameters, and
 * turns a null answer into 404 and any IOException or RuntimeException into 500. answer is
 * synchronized, so booking, evaluating and registering, which change the shared store, never
 * interleave across request threads. Conference start and end times are minute offsets from when
 * the store is built.
 */
package postmethodserver;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's server "PostMethodServer", which can't be had: a JDK HttpServer on
 * 127.0.0.1 answering the paths PostService, BaseActivity.getJsonArray and UpdateManager call,
 * from an in-memory store seeded from seed.txt beside this class. Parameters are read from the
 * form body and the query string; every JSON answer is one line.
 */
public class PostMethodServer {
	static final String[] PATHS = { "subjectsQuery", "sectionsQuery", "knowsQuery", "questionsQuery",
			"teacherQuery", "teacherConferenceQuery", "dateConference", "login", "register", "evaluate",
			"update", "download", "photo" };
	private static final ObjectMapper JSON = new ObjectMapper();
	private static String address;

	record Subject(int id, String name) {}
	record Section(int id, int subjectId, String name) {}
	record Point(int id, int sectionId, String name) {}
	record Question(int pointId, String answer, String text, String choices, String explain, String video) {}
	record User(int id, String name, String password, int group, String nickname, String email) {}
	record Reply(int status, String type, byte[] body) {}

	static class Teacher {
		int id, category, good, bad, colour;
		String name, resume;
	}

	static class Conference {
		int id, teacherId, type, current, max;
		long start, end;
		String name;
		final Set<Integer> booked = new HashSet<>();
	}

	private int versionCode;
	private final byte[] apk;
	private final List<User> users = new ArrayList<>();
	private final Map<Integer, Teacher> teachers = new LinkedHashMap<>();
	private final Map<Integer, Conference> conferences = new LinkedHashMap<>();
	private final List<Subject> subjects = new ArrayList<>();
	private final List<Section> sections = new ArrayList<>();
	private final List<Point> points = new ArrayList<>();
	private final List<Question> questions = new ArrayList<>();
	// "teacherid:userid:evaluatetype" already given
	private final Set<String> evaluations = new HashSet<>();

	PostMethodServer(byte[] seed) throws IOException {
		long now = System.currentTimeMillis();
		for (String line : new String(seed, UTF_8).split("\n")) {
			line = line.strip();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] f = line.split("\\|", -1);
			switch (f[0]) {
			case "version" -> versionCode = num(f[1], 0);
			case "user" -> users.add(new User(num(f[1], 0), f[2], f[3], num(f[4], 0), f[5], f[6]));
			case "teacher" -> {
				Teacher t = new Teacher();
				t.id = num(f[1], 0);
				t.name = f[2];
				t.category = num(f[3], 0);
				t.good = num(f[4], 0);
				t.bad = num(f[5], 0);
				t.colour = Integer.parseInt(f[6], 16);
				t.resume = f[7];
				teachers.put(t.id, t);
			}
			case "conference" -> {
				Conference c = new Conference();
				c.id = num(f[1], 0);
				c.teacherId = num(f[2], 0);
				c.type = num(f[3], 0);
				c.current = num(f[4], 0);
				c.max = num(f[5], 0);
				c.start = now + num(f[6], 0) * 60_000L;
				c.end = now + num(f[7], 0) * 60_000L;
				c.name = f[8];
				conferences.put(c.id, c);
			}
			case "subject" -> subjects.add(new Subject(num(f[1], 0), f[2]));
			case "section" -> sections.add(new Section(num(f[1], 0), num(f[2], 0), f[3]));
			case "point" -> points.add(new Point(num(f[1], 0), num(f[2], 0), f[3]));
			case "question" -> questions.add(new Question(num(f[1], 0), f[2], f[3], f[4], f[5], f[6]));
			default -> throw new IllegalArgumentException("seed.txt: unknown line " + line);
			}
		}
		apk = zip(seed, versionCode);
	}

	/** Starts the server once per JVM on a free port; returns "127.0.0.1:<port>". */
	public static synchronized String start() {
		return start(0);
	}

	private static synchronized String start(int port) {
		if (address == null) {
			try (InputStream in = PostMethodServer.class.getResourceAsStream("/postmethodserver/seed.txt")) {
				if (in == null) {
					throw new IllegalStateException("/postmethodserver/seed.txt is not on the class path");
				}
				PostMethodServer store = new PostMethodServer(in.readAllBytes());
				HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
				for (String path : PATHS) {
					http.createContext("/PostMethodServer/" + path, ex -> store.handle(ex, path));
				}
				http.setExecutor(Executors.newCachedThreadPool(r -> {
					Thread t = new Thread(r, "PostMethodServer");
					t.setDaemon(true);
					return t;
				}));
				// started from a daemon thread, its dispatcher is a daemon too: it never keeps a JVM alive
				Thread starter = new Thread(http::start);
				starter.setDaemon(true);
				starter.start();
				starter.join();
				address = "127.0.0.1:" + http.getAddress().getPort();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		return address;
	}

	// standalone: serves until the process is stopped
	public static void main(String[] args) throws InterruptedException {
		System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
		Thread.currentThread().join();
	}

	private void handle(HttpExchange ex, String path) throws IOException {
		Reply reply;
		try {
			String host = ex.getRequestHeaders().getFirst("Host");
			if (host == null) {
				host = "127.0.0.1:" + ex.getLocalAddress().getPort();
			}
			// a context also matches longer paths: only the exact one is answered
			reply = ex.getRequestURI().getPath().equals("/PostMethodServer/" + path)
					? answer(path, params(ex), host) : null;
			if (reply == null) {
				reply = new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
			}
		} catch (IOException | RuntimeException e) {
			reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8));
		}
		ex.getResponseHeaders().set("Content-Type", reply.type());
		ex.sendResponseHeaders(reply.status(), reply.body().length);
		ex.getResponseBody().write(reply.body());
		ex.close();
	}

	// query string and form body merged; a name given in both counts once
	static Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> p = new HashMap<>();
		String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
		for (String part : new String[] { body, ex.getRequestURI().getRawQuery() }) {
			for (String pair : part == null ? new String[0] : part.split("&")) {
				if (pair.isBlank()) {
					continue; // old Volley ends a body with "&"
				}
				int eq = pair.indexOf('=');
				String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
				p.putIfAbsent(key.strip(), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
			}
		}
		return p;
	}

	synchronized Reply answer(String path, Map<String, String> p, String host) throws IOException {
		switch (path) {
		case "subjectsQuery":
			return json(subjects.stream().map(s -> obj("subjectId", s.id(), "subject", s.name())).toList());
		case "sectionsQuery": {
			int subject = num(p.get("subjectid"), -1);
			return json(sections.stream().filter(s -> s.subjectId() == subject)
					.map(s -> obj("sectionId", s.id(), "section", s.name())).toList());
		}
		case "knowsQuery": {
			int section = num(p.get("knowsid"), -1); // the client puts the section id here
			return json(points.stream().filter(k -> k.sectionId() == section)
					.map(k -> obj("knowsId", k.id(), "knows", k.name())).toList());
		}
		case "questionsQuery":
			return json(questionPage(p));
		case "teacherQuery":
			return json(teachers.values().stream().filter(t -> given(p, "teacher_category1", t.category))
					.map(t -> obj("userid", t.id, "usertruename", t.name, "teacher_resume", t.resume,
							"photo", "http://" + host + "/PostMethodServer/photo?id=" + t.id, "good", t.good, "bad", t.bad,
							// the featured conference has the teacher's id
							"teacherConference", conferences.containsKey(t.id) ? conference(conferences.get(t.id)) : null))
					.toList());
		case "teacherConferenceQuery": {
			int teacher = num(p.get("teacherid"), -1);
			return json(conferences.values().stream().filter(c -> c.teacherId == teacher)
					.sorted(Comparator.comparingLong(c -> c.start)).map(PostMethodServer::conference).toList());
		}
		case "dateConference": {
			Conference c = conferences.get(num(p.get("confid"), -1));
			int user = num(p.get("userid"), -1);
			if (c == null || user <= 0) {
				return text("false");
			}
			if (c.booked.contains(user)) {
				return text("false2");
			}
			if (c.current >= c.max) {
				return text("false");
			}
			c.booked.add(user);
			c.current++;
			return text("success");
		}
		case "login":
			for (User u : users) {
				if (u.name().equals(p.get("username")) && u.password().equals(p.get("password"))) {
					return json(List.of(obj("userid", u.id(), "username", u.name(), "password", u.password(),
							"usergroupid", u.group(), "nickname", u.nickname(), "email", u.email())));
				}
			}
			return json(List.of(obj("userid", 0)));
		case "register":
			return json(List.of(register(p)));
		case "evaluate": {
			Teacher t = teachers.get(num(p.get("teacherid"), -1));
			int user = num(p.get("userid"), -1), type = num(p.get("evaluatetype"), -1);
			if (t == null || user <= 0 || (type != 0 && type != 1)) {
				return text("false");
			}
			if (!evaluations.add(t.id + ":" + user + ":" + type)) {
				return text("repeat");
			}
			if (type == 1) {
				t.good++;
			} else {
				t.bad++;
			}
			return text("success");
		}
		case "update":
			return json(obj("versionCode", versionCode, "url", "http://" + host + "/PostMethodServer/download"));
		case "download":
			return new Reply(200, "application/vnd.android.package-archive", apk);
		case "photo": {
			Teacher t = teachers.get(num(p.get("id"), -1));
			return t == null ? null : new Reply(200, "image/png", png(t.colour));
		}
		default:
			return null;
		}
	}

	// the page (1-based) of the point's questions; the section and subject, when given, must match
	private List<Map<String, Object>> questionPage(Map<String, String> p) {
		Point point = points.stream().filter(k -> k.id() == num(p.get("knowsid"), -1)).findFirst().orElse(null);
		Section section = point == null ? null
				: sections.stream().filter(s -> s.id() == point.sectionId()).findFirst().orElse(null);
		if (section == null || !given(p, "sectionid", section.id()) || !given(p, "subjectid", section.subjectId())) {
			return List.of();
		}
		long size = Math.max(1, num(p.get("pagesize"), 10)), skip = (Math.max(1, num(p.get("pagenum"), 1)) - 1) * size;
		return questions.stream().filter(q -> q.pointId() == point.id()).skip(skip).limit(size)
				.map(q -> obj("question", q.text(), "questionselect", q.choices(), "questionanswer", q.answer(),
						"questiondescribe2", q.explain(), "questiondescribe3", q.video()))
				.toList();
	}

	private Map<String, Object> register(Map<String, String> p) {
		String name = p.getOrDefault("username", ""), password = p.getOrDefault("password", "");
		if (name.isBlank() || password.isEmpty() || users.stream().anyMatch(u -> u.name().equals(name))) {
			return obj("username", "");
		}
		int id = 1 + Math.max(users.stream().mapToInt(User::id).max().orElse(0),
				teachers.keySet().stream().mapToInt(t -> t).max().orElse(0));
		User u = new User(id, name, password, 1, p.getOrDefault("nickname", ""), p.getOrDefault("email", ""));
		users.add(u);
		return obj("username", u.name(), "password", u.password(), "teacher_category1", 0, "teacher_category2", 0,
				"usergroupid", u.group(), "userid", u.id(), "nickname", u.nickname(), "email", u.email());
	}

	private static Map<String, Object> conference(Conference c) {
		return obj("id", c.id, "teacherid", c.teacherId, "type", c.type, "currentuser", c.current, "maxuser", c.max,
				"starttime", c.start, "endtime", c.end, "conferencename", c.name);
	}

	private static boolean given(Map<String, String> p, String key, int value) {
		String v = p.get(key);
		return v == null || v.isBlank() || num(v, -1) == value;
	}

	static int num(String s, int otherwise) {
		try {
			return Integer.parseInt(s.strip());
		} catch (RuntimeException e) {
			return otherwise;
		}
	}

	static Map<String, Object> obj(Object... keysAndValues) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			m.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return m;
	}

	static Reply json(Object value) throws IOException {
		return new Reply(200, "application/json; charset=utf-8", JSON.writeValueAsBytes(value));
	}

	static Reply text(String s) {
		return new Reply(200, "text/plain; charset=utf-8", s.getBytes(UTF_8));
	}

	// a small square of one colour
	static byte[] png(int rgb) throws IOException {
		BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	// the "apk": a stored (uncompressed) zip holding the version and the seed it was made from
	static byte[] zip(byte[] seed, int versionCode) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			zip.setLevel(Deflater.NO_COMPRESSION);
			zip.putNextEntry(new ZipEntry("version.txt"));
			zip.write(("versionCode=" + versionCode + "\n").getBytes(UTF_8));
			zip.putNextEntry(new ZipEntry("assets/seed.txt"));
			zip.write(seed);
		}
		return out.toByteArray();
	}
}
