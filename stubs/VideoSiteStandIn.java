/*
 * STAND-IN, not the real services. Video Catcher Pro talks to YouTube (watch pages, get_video and the
 * GData API: search, playlists, favourites, uploads), Google's ClientLogin sign-in and MetaCafe, none
 * of which these machines can reach. This small server on 127.0.0.1 does their work for the program,
 * from the plain-text data in stubs/site/ (users, videos with their .flv files, favourites, playlists).
 * Uploaded videos are kept in memory only.
 *
 * The program reaches it through the JVM's proxy settings: plain http requests arrive with the absolute
 * URL, and https (ClientLogin, uploads) arrives as CONNECT www.google.com:443 or uploads.gdata.youtube.com:443,
 * answered with TLS from the certificate in stubs/standin.p12 (password "standin"), which the program trusts
 * as its trust store. Uploads are taken over https only.
 *
 * Run from the project's root:  java stubs/VideoSiteStandIn.java [port]   (default 8099)
 */

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class VideoSiteStandIn {

	record Video(String id, String owner, String title, String desc, String keywords, long views, byte[] data, String category, boolean isPrivate) {}

	record Request(String method, String host, String path, Map<String, String> query, Map<String, String> headers, byte[] body, boolean secure) {}

	record Response(int status, String type, byte[] body) {
		Response(int status, String type, String body) {
			this(status, type, body.getBytes(StandardCharsets.UTF_8));
		}
	}

	static final Path SITE = Path.of("stubs", "site");
	static final String NS = " xmlns='http://www.w3.org/2005/Atom' xmlns:media='http://search.yahoo.com/mrss/'"
			+ " xmlns:yt='http://gdata.youtube.com/schemas/2007' xmlns:gd='http://schemas.google.com/g/2005'"
			+ " xmlns:app='http://www.w3.org/2007/app'";
	static final Map<String, String> passwords = new HashMap<>();
	static final Map<String, Video> videos = new LinkedHashMap<>();
	static final Map<String, List<String>> favorites = new HashMap<>();
	static final List<String[]> playlists = new ArrayList<>();
	static final Map<String, String> authTokens = new HashMap<>();
	static final Set<String> watchTokens = new HashSet<>();
	static final SecureRandom random = new SecureRandom();
	static SSLSocketFactory tls;

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
		for (String[] f : read("users.txt", " ")) {
			passwords.put(f[0], f[1]);
		}
		for (String[] f : read("videos.txt", "\\|")) {
			videos.put(f[0], new Video(f[0], f[1], f[2], f[3], f[4], Long.parseLong(f[5]), null, "", false));
		}
		for (String[] f : read("favorites.txt", " ")) {
			favorites.put(f[0], Arrays.asList(f).subList(1, f.length));
		}
		playlists.addAll(read("playlists.txt", "\\|"));

		char[] password = "standin".toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream("stubs/standin.p12")) {
			keyStore.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, password);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(kmf.getKeyManagers(), null, null);
		tls = context.getSocketFactory();

		ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		System.out.println("VideoSiteStandIn listening on 127.0.0.1:" + port);
		while (true) {
			Socket socket = server.accept();
			new Thread(() -> serve(socket)).start();
		}
	}

	static List<String[]> read(String name, String separator) throws IOException {
		List<String[]> rows = new ArrayList<>();
		for (String line : Files.readAllLines(SITE.resolve(name))) {
			if (!line.isBlank() && !line.startsWith("#")) {
				rows.add(line.trim().split(separator));
			}
		}
		return rows;
	}

	/**
	 * Each connection carries a single request, or a single request inside a CONNECT tunnel, and
	 * is closed after the answer, where an HTTP/1.1 server normally keeps it open for further
	 * requests.
	 */
	static void serve(Socket socket) {
		try (Socket s = socket) {
			InputStream in = new BufferedInputStream(s.getInputStream());
			Request request = readRequest(in, null);
			if (request == null) {
				return;
			}
			if (request.method().equals("CONNECT")) {
				s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
				s.getOutputStream().flush();
				try (SSLSocket ssl = (SSLSocket) tls.createSocket(s, request.host(), s.getPort(), true)) {
					ssl.setUseClientMode(false);
					Request inner = readRequest(new BufferedInputStream(ssl.getInputStream()), request.host());
					if (inner != null) {
						write(ssl.getOutputStream(), answer(inner));
					}
				}
				return;
			}
			write(s.getOutputStream(), answer(request));
		} catch (Exception e) {
			System.out.println("VideoSiteStandIn: " + e);
		}
	}

	static Request readRequest(InputStream in, String tunnelHost) throws IOException {
		String line = readLine(in);
		if (line == null || line.isEmpty()) {
			return null;
		}
		String[] parts = line.split(" ");
		Map<String, String> headers = new HashMap<>();
		while ((line = readLine(in)) != null && !line.isEmpty()) {
			int colon = line.indexOf(':');
			headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
		}
		byte[] body = new byte[0];
		if (headers.containsKey("content-length")) {
			body = in.readNBytes(Integer.parseInt(headers.get("content-length")));
		} else if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
			ByteArrayOutputStream chunks = new ByteArrayOutputStream();
			int size;
			while ((size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0) {
				chunks.write(in.readNBytes(size));
				readLine(in);
			}
			readLine(in);
			body = chunks.toByteArray();
		}
		if (parts[0].equals("CONNECT")) {
			return new Request("CONNECT", parts[1].split(":")[0], "", Map.of(), headers, body, false);
		}
		URI uri = URI.create(parts[1]);
		String host = uri.getHost() != null ? uri.getHost() : tunnelHost;
		return new Request(parts[0], host, uri.getRawPath(), form(uri.getRawQuery()), headers, body, tunnelHost != null);
	}

	static String readLine(InputStream in) throws IOException {
		StringBuilder line = new StringBuilder();
		int c;
		while ((c = in.read()) != -1 && c != '\n') {
			if (c != '\r') {
				line.append((char) c);
			}
		}
		return c == -1 && line.length() == 0 ? null : line.toString();
	}

	static Map<String, String> form(String encoded) {
		Map<String, String> fields = new HashMap<>();
		if (encoded != null) {
			for (String pair : encoded.split("&")) {
				String[] kv = pair.split("=", 2);
				fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		}
		return fields;
	}

	static void write(OutputStream out, Response response) throws IOException {
		// The reason phrase is " OK" for every status below 300 and " Error" for the rest, so
		// statuses such as 201 or 404 go out without their standard phrases, Created and Not
		// Found.
		String head = "HTTP/1.1 " + response.status() + (response.status() < 300 ? " OK" : " Error") + "\r\nContent-Type: " + response.type()
				+ "\r\nContent-Length: " + response.body().length + "\r\nConnection: close\r\n\r\n";
		out.write(head.getBytes(StandardCharsets.ISO_8859_1));
		out.write(response.body());
		out.flush();
	}

	static synchronized Response answer(Request r) throws IOException {
		String host = r.host();
		String[] p = r.path().split("/");
		System.out.println(r.method() + " " + host + r.path());
		if (r.path().endsWith("/accounts/ClientLogin") && host.endsWith("google.com")) {
			return signIn(form(new String(r.body(), StandardCharsets.UTF_8)));
		}
		if (host.equals("uploads.gdata.youtube.com") && r.path().equals("/feeds/api/users/default/uploads") && r.method().equals("POST") && r.secure()) {
			return upload(r);
		}
		if (host.equals("gdata.youtube.com")) {
			if (r.path().equals("/feeds/api/videos")) {
				return search(r.query().getOrDefault("vq", ""), Integer.parseInt(r.query().getOrDefault("max-results", "25")));
			}
			if (p.length == 6 && p[3].equals("users") && passwords.containsKey(p[4]) && p[5].equals("playlists")) {
				return userPlaylists(p[4]);
			}
			if (p.length == 6 && p[3].equals("users") && passwords.containsKey(p[4]) && p[5].equals("favorites")) {
				return feed("Favorites of " + p[4], favorites.getOrDefault(p[4], List.of()));
			}
			if (p.length == 5 && p[3].equals("playlists") && p[4].matches("PL\\d+") && Integer.parseInt(p[4].substring(2)) < playlists.size()) {
				String[] playlist = playlists.get(Integer.parseInt(p[4].substring(2)));
				return feed(playlist[1], Arrays.asList(playlist[2].split(" ")));
			}
		}
		if (host.endsWith("youtube.com") && r.path().equals("/watch")) {
			return watchPage(r.query().get("v"));
		}
		if (host.endsWith("youtube.com") && r.path().equals("/get_video")) {
			String id = r.query().get("video_id");
			if (!watchTokens.contains(id + " " + r.query().get("t"))) {
				return new Response(403, "text/plain", "Invalid token");
			}
			return flv(id);
		}
		if (host.equals("www.metacafe.com") && p.length >= 3 && p[1].equals("watch")) {
			return metaCafePage(p[2]);
		}
		String prefix = "/ItemFiles/[From www.metacafe.com] ";
		String file = URLDecoder.decode(r.path(), StandardCharsets.UTF_8);
		if (host.equals("akvideos.metacafe.com") && file.startsWith(prefix) && file.endsWith(".flv")) {
			return flv(file.substring(prefix.length(), file.length() - 4));
		}
		return new Response(404, "text/plain", "Not found");
	}

	static Response signIn(Map<String, String> fields) {
		String user = fields.get("Email");
		String password = fields.get("Passwd");
		if (user == null || password == null || !password.equals(passwords.get(user))) {
			return new Response(403, "text/plain", "Error=BadAuthentication\n");
		}
		String token = newToken();
		authTokens.put(token, user);
		return new Response(200, "text/plain", "SID=" + token + "\nLSID=" + token + "\nAuth=" + token + "\n");
	}

	static Response upload(Request r) {
		String authorization = r.headers().getOrDefault("authorization", "");
		String user = authorization.startsWith("GoogleLogin auth=") ? authTokens.get(authorization.substring(17)) : null;
		if (user == null) {
			return new Response(401, "text/plain", "Token invalid");
		}
		Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.headers().getOrDefault("content-type", ""));
		if (!boundary.find()) {
			return new Response(400, "text/plain", "Not multipart");
		}
		// the parts, as ISO-8859-1 text so that the file part keeps its bytes: the Atom entry, then the file
		String[] parts = new String(r.body(), StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary.group(1)));
		if (parts.length < 3) {
			return new Response(400, "text/plain", "Entry and file expected");
		}
		String entry = new String(partContent(parts[1]).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
		Matcher category = Pattern.compile("<media:category[^>]*categories\\.cat[^>]*>[^<]*</media:category>").matcher(entry);
		Video video = new Video("upload" + (videos.size() + 1), user, element(entry, "media:title"), element(entry, "media:description"),
				element(entry, "media:keywords"), 0, partContent(parts[2]).getBytes(StandardCharsets.ISO_8859_1),
				category.find() ? element(category.group(), "media:category") : "", entry.contains("<yt:private"));
		videos.put(video.id(), video);
		return new Response(201, "application/atom+xml", "<?xml version='1.0' encoding='UTF-8'?>" + entry(video, true));
	}

	static String partContent(String part) {
		String content = part.substring(part.indexOf("\r\n\r\n") + 4);
		return content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
	}

	static String element(String xml, String name) {
		Matcher m = Pattern.compile("<" + name + "[^>]*>(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
		return m.find() ? m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&") : "";
	}

	static Response search(String keyword, int maxResults) {
		List<String> ids = new ArrayList<>();
		for (Video v : videos.values()) {
			if (ids.size() < maxResults && !v.isPrivate() && (v.title() + " " + v.desc() + " " + v.keywords()).toLowerCase().contains(keyword.toLowerCase())) {
				ids.add(v.id());
			}
		}
		return feed("Videos matching: " + keyword, ids);
	}

	static Response userPlaylists(String user) {
		StringBuilder entries = new StringBuilder();
		for (int i = 0; i < playlists.size(); i++) {
			String[] playlist = playlists.get(i);
			if (playlist[0].equals(user)) {
				entries.append("<entry").append(NS).append("><id>http://gdata.youtube.com/feeds/api/users/").append(user).append("/playlists/PL").append(i)
						.append("</id><title>").append(esc(playlist[1])).append("</title><gd:feedLink href='http://gdata.youtube.com/feeds/api/playlists/PL")
						.append(i).append("' countHint='").append(playlist[2].split(" ").length).append("'/></entry>");
			}
		}
		return atomFeed("Playlists of " + user, entries);
	}

	static Response feed(String title, List<String> ids) {
		StringBuilder entries = new StringBuilder();
		for (String id : ids) {
			if (videos.containsKey(id)) {
				entries.append(entry(videos.get(id), false));
			}
		}
		return atomFeed(title, entries);
	}

	static Response atomFeed(String title, StringBuilder entries) {
		return new Response(200, "application/atom+xml", "<?xml version='1.0' encoding='UTF-8'?><feed" + NS + "><id>http://gdata.youtube.com/feeds/api/standin</id><title>"
				+ esc(title) + "</title>" + entries + "</feed>");
	}

	static String entry(Video v, boolean draft) {
		String url = "http://www.youtube.com/watch?v=" + v.id();
		return "<entry" + NS + "><id>http://gdata.youtube.com/feeds/api/videos/" + v.id() + "</id><title>" + esc(v.title()) + "</title>"
				+ "<link rel='alternate' type='text/html' href='" + url + "'/>"
				+ (draft ? "<app:control><app:draft>yes</app:draft><yt:state name='processing'/></app:control>" : "")
				+ "<media:group><media:title>" + esc(v.title()) + "</media:title>"
				+ (v.desc().isEmpty() ? "" : "<media:description>" + esc(v.desc()) + "</media:description>") + "<media:keywords>" + esc(v.keywords()) + "</media:keywords>"
				+ (v.category().isEmpty() ? "" : "<media:category scheme='http://gdata.youtube.com/schemas/2007/categories.cat'>" + esc(v.category()) + "</media:category>")
				+ (v.isPrivate() ? "<yt:private/>" : "") + "<media:player url='" + url + "'/></media:group>"
				// no statistics for a video nobody has watched yet
				+ (v.views() == 0 ? "" : "<yt:statistics viewCount='" + v.views() + "'/>") + "</entry>";
	}

	static Response watchPage(String id) {
		if (id == null || !videos.containsKey(id)) {
			return new Response(404, "text/html", "<html><body>This video is unavailable.</body></html>");
		}
		String token = newToken();
		watchTokens.add(id + " " + token);
		return new Response(200, "text/html", "<html><head><title>" + esc(videos.get(id).title()) + " - YouTube</title></head><body>\n"
				+ "<script>var swfArgs = {\"video_id\": \"" + id + "\", \"t\": \"" + token + "\", \"fs\": \"1\"};</script>\n</body></html>");
	}

	static Response metaCafePage(String item) {
		if (item.startsWith("yt-") && videos.containsKey(item.substring(3))) {
			return new Response(200, "text/html", "<html><body><div class='by'>Powered by YouTube</div>\n"
					+ "<embed src=\"http://www.metacafe.com/fplayer/" + item + "/video.swf\" type=\"application/x-shockwave-flash\"></embed></body></html>");
		}
		if (videos.containsKey(item)) {
			return new Response(200, "text/html", "<html><body>\n<embed quality=\"high\" name=\"fpObj\" src=\"http://www.metacafe.com/fplayer/" + item
					+ "/video.swf\" flashVars=\"mediaURL=http%3A%2F%2Fakvideos.metacafe.com%2FItemFiles%2F%255BFrom%2520www.metacafe.com%255D%2520" + item
					+ ".flv&gdaKey=" + newToken() + "&autoPlay=yes\"></embed>\n</body></html>");
		}
		return new Response(404, "text/html", "<html><body>No such item.</body></html>");
	}

	static Response flv(String id) throws IOException {
		Video video = id == null ? null : videos.get(id);
		if (video == null) {
			return new Response(404, "text/plain", "No such video");
		}
		return new Response(200, "video/x-flv", video.data() != null ? video.data() : Files.readAllBytes(SITE.resolve(id + ".flv")));
	}

	static String newToken() {
		return Long.toHexString(random.nextLong() & Long.MAX_VALUE);
	}

	static String esc(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;");
	}
}
