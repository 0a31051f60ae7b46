package cloudstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;

/**
 * Stand-in for the app's cloud backend, which can't be had: a small in-memory REST server over
 * plain HTTP on 127.0.0.1 for the CloudService endpoints and the log upload. It keeps what the
 * app sends, serves it back under the keys of the typed models, and invents no value for a key
 * the app hides behind its string table: such bodies are kept as they came, and answers the
 * server can't know (version check, elevator, address codes, households) are seeded by the tests
 * through the plain methods below. The payment stand-in leaves every key unpaid; only test code
 * may call markKeyPaid.
 */
public class CloudStubServer {

    /** One request as it arrived: method, path without the leading slash, raw body. */
    public record Received(String method, String path, byte[] body) {
        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** An answer other than 200, thrown from the routes. */
    private static class Status extends RuntimeException {
        final int code;
        final JsonElement body;

        Status(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }

        Status(int code) {
            this(code, new JsonObject());
        }
    }

    /** The wire form that DateTimeAdapter reads (its dash branch). */
    private static final DateTimeFormatter WIRE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final Gson gson = new Gson();
    private final Map<String, JsonObject> households = new LinkedHashMap<>();
    private final Map<String, JsonObject> visits = new LinkedHashMap<>();
    private final Map<String, JsonObject> applicants = new LinkedHashMap<>();
    private final Map<String, JsonObject> payments = new LinkedHashMap<>();
    private final List<JsonObject> residents = new ArrayList<>();
    private final Map<String, List<JsonObject>> codes = new HashMap<>();
    private final Map<String, Status> elevators = new HashMap<>();
    private final Set<String> gone = new HashSet<>();
    private final List<Received> received = new ArrayList<>();
    private String versionKey;
    private int minimumVersion;
    private JsonObject versionAnswer = new JsonObject();

    /** Handed to each BouncyCastle builder, not installed, as the JDK reads no EC key by its OID. */
    private static final BouncyCastleProvider BC = new BouncyCastleProvider();

    private final KeyPair caKeys;
    private final X500Name caName = new X500Name("CN=cloud stub CA");
    private final X509Certificate caCertificate;
    private long serial = 1;
    private HttpServer server;

    public CloudStubServer() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            caKeys = generator.generateKeyPair();
            caCertificate = issue(caName, caKeys.getPublic().getEncoded(), 3650);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        CloudStubServer stub = new CloudStubServer();
        stub.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("cloud stub at " + stub.baseUrl());
    }

    /** Binds 127.0.0.1 on the given port (0 = any free port) and returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    // Seeding and reading, for the tests alone.

    /** Stores a household under its "uuid"; keys added later are listed under its "keys". */
    public synchronized void seedHousehold(JsonObject household) {
        households.put(household.get("uuid").getAsString(), household.deepCopy());
    }

    /** Removes a household as its owner would; reading it afterwards answers 410. */
    public synchronized void removeHousehold(String uuid) {
        households.remove(uuid);
        gone.add(uuid);
    }

    /**
     * Adds entries to the address codes of one kind ("states", "cities", "counties" or
     * "apartments") below the parent code (null for states).
     */
    public synchronized void seedCodes(String kind, String parentCode, JsonObject... entries) {
        List<JsonObject> list = codes.computeIfAbsent(kind + "/" + parentCode, k -> new ArrayList<>());
        for (JsonObject entry : entries) {
            list.add(entry.deepCopy());
        }
    }

    /**
     * The version check answers 426 with the answer when the request's value under versionKey is
     * below minimumVersion, else 200 with the answer.
     */
    public synchronized void seedVersionCheck(String versionKey, int minimumVersion, JsonObject answer) {
        this.versionKey = versionKey;
        this.minimumVersion = minimumVersion;
        this.versionAnswer = answer.deepCopy();
    }

    /**
     * Adds a registered resident as the registration would have (it can't complete here: its key
     * algorithm is a hidden string); GET residents/auth answers the last one.
     */
    public synchronized void seedResident(JsonObject resident) {
        residents.add(resident.deepCopy());
    }

    /** What GET elevator/households/{uuid} answers; a call is accepted while status is 2xx. */
    public synchronized void seedElevator(String householdUuid, int status, JsonObject body) {
        elevators.put(householdUuid, new Status(status, body.deepCopy()));
    }

    /** Records the key's payment as paid, as only the billing service could. */
    public synchronized void markKeyPaid(String householdUuid, String keyUuid) {
        JsonObject key = key(stored(householdUuid), keyUuid);
        key.addProperty("payment_result", 1);
        key.addProperty("subscribed", true);
        JsonObject payment = payments.get(keyUuid);
        if (payment != null) {
            payment.addProperty("paid", true);
        }
    }

    /** The stored household (its keys included), or null. */
    public synchronized JsonObject household(String uuid) {
        return households.get(uuid);
    }

    /** The stored visit, or null. */
    public synchronized JsonObject visit(String uuid) {
        return visits.get(uuid);
    }

    private JsonObject stored(String uuid) {
        if (gone.contains(uuid)) {
            throw new Status(410);
        }
        JsonObject household = households.get(uuid);
        if (household == null) {
            throw new Status(404);
        }
        return household;
    }

    public synchronized List<JsonObject> applicants() {
        return new ArrayList<>(applicants.values());
    }

    public synchronized List<JsonObject> payments() {
        return new ArrayList<>(payments.values());
    }

    public synchronized List<JsonObject> residents() {
        return new ArrayList<>(residents);
    }

    public X509Certificate caCertificate() {
        return caCertificate;
    }

    /** Every request so far with this method whose path starts with the prefix. */
    public synchronized List<Received> received(String method, String pathPrefix) {
        List<Received> result = new ArrayList<>();
        for (Received r : received) {
            if (r.method().equals(method) && r.path().startsWith(pathPrefix)) {
                result.add(r);
            }
        }
        return result;
    }

    // HTTP

    private void handle(HttpExchange exchange) throws IOException {
        byte[] in = exchange.getRequestBody().readAllBytes();
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        int code = 200;
        JsonElement out;
        byte[] bytes;
        synchronized (this) {
            received.add(new Received(method, path, in));
            try {
                out = route(method, path.split("/"), query(exchange.getRequestURI().getRawQuery()), in);
            } catch (Status s) {
                code = s.code;
                out = s.body;
            } catch (JsonParseException | IllegalStateException | UnsupportedOperationException
                     | NumberFormatException | ClassCastException e) {
                code = 400;
                out = new JsonObject();
            } catch (RuntimeException e) {
                code = 500;
                out = new JsonObject();
            }
            bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private JsonElement route(String m, String[] p, Map<String, String> q, byte[] in) {
        int n = p.length;
        switch (p[0]) {
            case "residents":
                if (n == 1 && m.equals("POST")) return register(body(in));
                if (n == 2 && p[1].equals("fcm") && m.equals("POST")) return accept(body(in));
                if (n == 2 && p[1].equals("auth") && m.equals("GET")) {
                    if (residents.isEmpty()) throw new Status(404);
                    return residents.get(residents.size() - 1);
                }
                break;
            case "households":
                if (n == 2 && m.equals("GET")) return stored(p[1]);
                if (n == 3 && p[2].equals("keys") && m.equals("POST")) return addKey(stored(p[1]), body(in));
                if (n == 4 && p[2].equals("keys")) {
                    JsonObject household = stored(p[1]);
                    JsonObject key = key(household, p[3]);
                    if (m.equals("PUT")) return merge(key, body(in));
                    if (m.equals("DELETE")) {
                        keysOf(household).remove(key);
                        payments.remove(p[3]);
                        return key;
                    }
                }
                if (n == 5 && p[2].equals("keys") && p[4].equals("payment")) {
                    JsonObject key = key(stored(p[1]), p[3]);
                    if (m.equals("POST")) {
                        JsonObject payment = body(in).deepCopy();
                        payment.addProperty("uuid", UUID.randomUUID().toString());
                        payment.addProperty("household", p[1]);
                        payment.addProperty("key", p[3]);
                        payment.addProperty("paid", false);
                        payments.put(p[3], payment);
                        return payment;
                    }
                    if (m.equals("DELETE")) {
                        if (payments.remove(p[3]) == null) throw new Status(404);
                        key.addProperty("subscribed", false);
                        return key;
                    }
                }
                break;
            case "keys":
                if (n == 2 && m.equals("GET")) {
                    for (JsonObject household : households.values()) {
                        for (JsonElement key : keysOf(household)) {
                            if (p[1].equals(text(key.getAsJsonObject(), "uuid"))) return key;
                        }
                    }
                    throw new Status(404);
                }
                if (n == 3 && p[2].equals("status") && m.equals("POST")) return accept(body(in));
                break;
            case "visits":
                if (n == 1 && m.equals("GET")) return list(visits, q.get("type"));
                if (n == 1 && m.equals("POST")) return add(visits, body(in));
                if (n == 2 && m.equals("GET")) return find(visits, p[1]);
                if (n == 2 && m.equals("PATCH")) return merge(find(visits, p[1]), body(in));
                if (n == 2 && m.equals("DELETE")) return remove(visits, p[1]);
                break;
            case "applicants":
                if (n == 1 && m.equals("GET")) return list(applicants, null);
                if (n == 1 && m.equals("POST")) return addApplicant(body(in));
                if (n == 2 && m.equals("DELETE")) return remove(applicants, p[1]);
                break;
            case "elevator":
                if (n >= 3 && p[1].equals("households")) {
                    Status answer = elevators.get(p[2]);
                    if (answer == null) throw new Status(404);
                    if (answer.code / 100 != 2) throw answer;
                    if (n == 3 && m.equals("GET")) return answer.body;
                    if (n == 4 && p[3].equals("call") && m.equals("POST")) return new JsonObject();
                }
                break;
            case "receivers":
                if (n == 3 && (p[2].equals("open") || p[2].equals("hall")) && m.equals("POST")) {
                    return accept(body(in));
                }
                break;
            case "codes":
                if (n == 2 && m.equals("GET")) return codes(p[1], q);
                break;
            case "versions":
                if (n == 2 && p[1].equals("check") && m.equals("POST")) return checkVersion(body(in));
                break;
            case "logs":
                if (m.equals("POST")) return new JsonObject();
                break;
            default:
                break;
        }
        throw new Status(404);
    }

    // Routes

    /** Signs the certificate request found in any string field; the other fields are echoed. */
    private JsonObject register(JsonObject body) {
        String uuid = UUID.randomUUID().toString();
        JsonObject resident = new JsonObject();
        X509Certificate certificate = null;
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            PKCS10CertificationRequest csr = certificateRequest(field.getValue());
            if (certificate == null && csr != null) {
                try {
                    if (!csr.isSignatureValid(new JcaContentVerifierProviderBuilder().setProvider(BC)
                            .build(csr.getSubjectPublicKeyInfo()))) {
                        throw new Status(400);
                    }
                    certificate = issue(new X500Name("CN=" + uuid),
                            csr.getSubjectPublicKeyInfo().getEncoded(), 365);
                } catch (Status s) {
                    throw s;
                } catch (Exception e) {
                    throw new Status(400);
                }
            } else {
                resident.add(field.getKey(), field.getValue());
            }
        }
        if (certificate == null) {
            throw new Status(400);
        }
        resident.addProperty("uuid", uuid);
        resident.addProperty("certificate", pem(certificate));
        residents.add(resident);
        return resident;
    }

    /** A key for the number the body carries (its one string value), unpaid and unsubscribed. */
    private JsonObject addKey(JsonObject household, JsonObject body) {
        String alias = null;
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            JsonElement value = field.getValue();
            if (alias == null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
                alias = value.getAsString();
            }
        }
        if (alias == null) {
            throw new Status(400);
        }
        for (JsonElement existing : keysOf(household)) {
            if (alias.equals(text(existing.getAsJsonObject(), "alias"))) {
                throw new Status(409);
            }
        }
        Instant now = Instant.now();
        JsonObject key = body.deepCopy();
        key.addProperty("uuid", UUID.randomUUID().toString());
        key.addProperty("alias", alias);
        key.addProperty("registered_at", WIRE.format(now));
        key.add("valid_until", household.has("valid_until") ? household.get("valid_until")
                : new JsonPrimitive(WIRE.format(now.plus(30, ChronoUnit.DAYS))));
        key.addProperty("subscribed", false);
        key.addProperty("payment_result", 0);
        key.addProperty("elevator", false);
        key.addProperty("elevator_floor", false);
        keysOf(household).add(key);
        return key;
    }

    private JsonObject addApplicant(JsonObject body) {
        for (JsonObject other : applicants.values()) {
            if (Objects.equals(body.get("apt_code"), other.get("apt_code"))
                    && Objects.equals(body.get("building"), other.get("building"))
                    && Objects.equals(body.get("room"), other.get("room"))) {
                throw new Status(409);
            }
        }
        JsonObject applicant = add(applicants, body);
        applicant.addProperty("created_at", WIRE.format(Instant.now()));
        for (Map.Entry<String, List<JsonObject>> list : codes.entrySet()) {
            for (JsonObject town : list.getValue()) {
                if (list.getKey().startsWith("apartments/") && Objects.equals(body.get("apt_code"), town.get("code"))) {
                    applicant.add("town_name", town.get("name"));
                }
            }
        }
        return applicant;
    }

    private JsonArray codes(String kind, Map<String, String> q) {
        String parent;
        switch (kind) {
            case "states": parent = null; break;
            case "cities": parent = q.get("state"); break;
            case "counties": parent = q.get("city"); break;
            case "apartments": parent = q.get("county"); break;
            default: throw new Status(404);
        }
        JsonArray result = new JsonArray();
        for (JsonObject entry : codes.getOrDefault(kind + "/" + parent, List.of())) {
            result.add(entry);
        }
        return result;
    }

    private JsonObject checkVersion(JsonObject body) {
        if (versionKey != null && body.has(versionKey) && body.get(versionKey).getAsInt() < minimumVersion) {
            throw new Status(426, versionAnswer);
        }
        return versionAnswer;
    }

    // Helpers

    /** A body kept only in the request log; the answer is empty. */
    private JsonObject accept(JsonObject body) {
        return new JsonObject();
    }

    private JsonObject add(Map<String, JsonObject> store, JsonObject body) {
        JsonObject item = body.deepCopy();
        String uuid = UUID.randomUUID().toString();
        item.addProperty("uuid", uuid);
        item.addProperty("id", uuid);
        store.put(uuid, item);
        return item;
    }

    private JsonObject find(Map<String, JsonObject> store, String uuid) {
        JsonObject item = store.get(uuid);
        if (item == null) {
            throw new Status(gone.contains(uuid) ? 410 : 404);
        }
        return item;
    }

    private JsonObject remove(Map<String, JsonObject> store, String uuid) {
        JsonObject item = find(store, uuid);
        store.remove(uuid);
        gone.add(uuid);
        return item;
    }

    private JsonArray list(Map<String, JsonObject> store, String type) {
        JsonArray result = new JsonArray();
        for (JsonObject item : store.values()) {
            // The plain list answers the visits that the typed one (guest_issued) doesn't.
            if (type == null ? !"guest_issued".equals(text(item, "type")) : type.equals(text(item, "type"))) {
                result.add(item);
            }
        }
        return result;
    }

    private static JsonObject merge(JsonObject target, JsonObject changes) {
        for (Map.Entry<String, JsonElement> field : changes.entrySet()) {
            target.add(field.getKey(), field.getValue());
        }
        return target;
    }

    private static JsonArray keysOf(JsonObject household) {
        if (!household.has("keys") || !household.get("keys").isJsonArray()) {
            household.add("keys", new JsonArray());
        }
        return household.getAsJsonArray("keys");
    }

    private static JsonObject key(JsonObject household, String uuid) {
        for (JsonElement key : keysOf(household)) {
            if (uuid.equals(text(key.getAsJsonObject(), "uuid"))) {
                return key.getAsJsonObject();
            }
        }
        throw new Status(404);
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private JsonObject body(byte[] in) {
        JsonElement body;
        try {
            body = gson.getAdapter(JsonElement.class).fromJson(new String(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new Status(400);
        }
        if (body == null || !body.isJsonObject()) {
            throw new Status(400);
        }
        return body.getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    result.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return result;
    }

    // Certificates

    /** A PKCS#10 request held in a string as base64 or PEM, or null. */
    private static PKCS10CertificationRequest certificateRequest(JsonElement value) {
        if (!value.isJsonPrimitive() || !value.getAsJsonPrimitive().isString()) {
            return null;
        }
        try {
            String base64 = value.getAsString().replaceAll("-----[^-]*-----", "");
            return new PKCS10CertificationRequest(Base64.getMimeDecoder().decode(base64));
        } catch (Exception e) {
            return null;
        }
    }

    private X509Certificate issue(X500Name subject, byte[] publicKeyInfo, int days) throws Exception {
        Instant now = Instant.now();
        X509v3CertificateBuilder builder = new X509v3CertificateBuilder(caName, BigInteger.valueOf(serial++),
                Date.from(now.minus(1, ChronoUnit.DAYS)), Date.from(now.plus(days, ChronoUnit.DAYS)), subject,
                org.bouncycastle.asn1.x509.SubjectPublicKeyInfo.getInstance(publicKeyInfo));
        return new JcaX509CertificateConverter().setProvider(BC).getCertificate(
                builder.build(new JcaContentSignerBuilder("SHA256withECDSA").setProvider(BC).build(caKeys.getPrivate())));
    }

    private static String pem(X509Certificate certificate) {
        try {
            return "-----BEGIN CERTIFICATE-----\n"
                    + Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII))
                    .encodeToString(certificate.getEncoded())
                    + "\n-----END CERTIFICATE-----\n";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
