// Stands in for the app's backend: serves vpn/api/singleapi and vpn/api/openvpn on 127.0.0.1 from resources/backend.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Answers each request with the current singleApi / openVpn text; a null text answers 500. Every
 * "file" value of openVpn that names an entry of configs is replaced, at serve time, by that config
 * encrypted with key as DecryptResult reads it: Base64 of a random 16-byte IV + AES-CBC/PKCS5.
 */
public class Backend {
    static final Pattern FILE = Pattern.compile("\"file\"\\s*:\\s*\"([^\"]*)\"");
    public volatile String singleApi = read("singleapi.json"), openVpn = read("openvpn.json");
    /** Plain .ovpn texts by the names openVpn gives; loaded for the names of openvpn.json. */
    public final Map<String, String> configs = new ConcurrentHashMap<>();
    public final String key;
    final HttpServer server;

    public Backend(int port, String key) throws IOException {
        this.key = key;
        for (Matcher m = FILE.matcher(openVpn); m.find(); ) configs.put(m.group(1), read(m.group(1)));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/vpn/api/singleapi", x -> answer(x, singleApi));
        server.createContext("/app/vpn/api/openvpn", x -> answer(x, encrypt(openVpn)));
        server.start();
    }

    /** The base that ApiUrls puts before "vpn/api/...", e.g. http://127.0.0.1:PORT/app/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app/";
    }

    public void stop() {
        server.stop(0);
    }

    static String read(String name) {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/" + name)) {
            return new String(in.readAllBytes(), UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void answer(HttpExchange x, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(body == null ? 500 : 200, bytes.length == 0 ? -1 : bytes.length);
        x.getResponseBody().write(bytes);
        x.close();
    }

    String encrypt(String json) throws IOException {
        if (json == null) return null;
        try {
            StringBuilder out = new StringBuilder();
            Matcher m = FILE.matcher(json);
            while (m.find()) {
                String text = configs.get(m.group(1));
                if (text == null) continue;
                byte[] iv = new byte[16];
                new SecureRandom().nextBytes(iv);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"), new IvParameterSpec(iv));
                byte[] sealed = cipher.doFinal(text.getBytes(UTF_8)), all = Arrays.copyOf(iv, 16 + sealed.length);
                System.arraycopy(sealed, 0, all, 16, sealed.length);
                m.appendReplacement(out, "\"file\":\"" + Base64.getEncoder().encodeToString(all) + "\"");
            }
            return m.appendTail(out).toString();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Run as: java backend.Backend PORT KEY (PORT 0 picks a free one); prints the base URL. */
    public static void main(String[] args) throws IOException {
        System.out.println(new Backend(Integer.parseInt(args[0]), args[1]).url());
    }
}
