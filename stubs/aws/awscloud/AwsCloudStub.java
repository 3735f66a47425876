/*
 * Stand-in for the AWS cloud that the app reaches through the AWS Android SDK, as one HTTPS server
 * on 127.0.0.1:18443. stubs/aws/regions.xml points the SDK's Cognito identity and DynamoDB clients
 * here, and stubs/aws/truststore.p12 trusts its self-signed certificate (server.p12).
 * - Cognito identity (a sign-in service, plain stand-in): GetId hands out a fresh identity id,
 *   GetOpenIdToken and GetCredentialsForIdentity placeholder tokens and credentials for an hour.
 * - DynamoDB (small working replacement): tables made with createTable keep their items in memory
 *   by hash key; Scan returns them, PutItem stores one, UpdateItem applies AttributeUpdates (PUT,
 *   DELETE) and returns the new item.
 * Pinpoint has no stand-in: the SDK keeps its events when delivery fails.
 */
package awscloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class AwsCloudStub {

    public static final int PORT = 18443;
    private static final char[] PASSWORD = "stubpass".toCharArray();

    private static final Map<String, String> HASH_KEYS = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, JsonObject>> TABLES = new ConcurrentHashMap<>();
    private static HttpsServer server;

    private AwsCloudStub() {
    }

    /** Starts the server once; a server already on the port (from another class loader) serves. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("stubs/aws/server.p12")) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        try {
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        } catch (BindException e) {
            return;
        }
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", AwsCloudStub::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Makes an empty table whose items are keyed by the attribute hashKey. */
    public static void createTable(String table, String hashKey) {
        HASH_KEYS.put(table, hashKey);
        TABLES.put(table, new ConcurrentHashMap<>());
    }

    /** The table's items, as DynamoDB JSON, by the value of their hash key. */
    public static Map<String, JsonObject> items(String table) {
        return TABLES.get(table);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String target = String.valueOf(exchange.getRequestHeaders().getFirst("X-Amz-Target"));
        JsonObject request;
        try (InputStreamReader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            request = JsonParser.parseReader(body).getAsJsonObject();
        }
        String operation = target.substring(target.indexOf('.') + 1);
        int status = 200;
        JsonObject response;
        if (target.startsWith("AWSCognitoIdentityService.")) {
            response = cognito(operation, request);
        } else {
            String table = request.has("TableName") ? request.get("TableName").getAsString() : "";
            response = TABLES.containsKey(table) ? dynamoDb(operation, request, table) : null;
        }
        if (response == null) {
            status = 400;
            response = new JsonObject();
            response.addProperty("__type", "ResourceNotFoundException");
            response.addProperty("message", "Not served: " + target);
        }
        byte[] bytes = response.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", target.startsWith("DynamoDB")
                ? "application/x-amz-json-1.0" : "application/x-amz-json-1.1");
        exchange.getResponseHeaders().set("x-amzn-RequestId", UUID.randomUUID().toString());
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject cognito(String operation, JsonObject request) {
        JsonObject response = new JsonObject();
        String identityId = request.has("IdentityId") ? request.get("IdentityId").getAsString()
                : "eu-central-1:" + UUID.randomUUID();
        response.addProperty("IdentityId", identityId);
        if (operation.equals("GetOpenIdToken")) {
            response.addProperty("Token", "stub-token-" + UUID.randomUUID());
        } else if (operation.equals("GetCredentialsForIdentity")) {
            JsonObject credentials = new JsonObject();
            credentials.addProperty("AccessKeyId", "STUBACCESSKEY");
            credentials.addProperty("SecretKey", "stub-secret");
            credentials.addProperty("SessionToken", "stub-session-" + UUID.randomUUID());
            credentials.addProperty("Expiration", System.currentTimeMillis() / 1000 + 3600);
            response.add("Credentials", credentials);
        } else if (!operation.equals("GetId")) {
            return null;
        }
        return response;
    }

    private static JsonObject dynamoDb(String operation, JsonObject request, String table) {
        Map<String, JsonObject> items = TABLES.get(table);
        String hashKey = HASH_KEYS.get(table);
        JsonObject response = new JsonObject();
        switch (operation) {
            case "Scan": {
                JsonArray all = new JsonArray();
                items.values().forEach(all::add);
                response.add("Items", all);
                response.addProperty("Count", all.size());
                response.addProperty("ScannedCount", all.size());
                return response;
            }
            case "PutItem": {
                JsonObject item = request.getAsJsonObject("Item");
                items.put(keyOf(item, hashKey), item);
                return response;
            }
            case "UpdateItem": {
                JsonObject key = request.getAsJsonObject("Key");
                String keyValue = keyOf(key, hashKey);
                JsonObject item = items.getOrDefault(keyValue, key.deepCopy());
                JsonObject updates = request.has("AttributeUpdates")
                        ? request.getAsJsonObject("AttributeUpdates") : new JsonObject();
                for (Map.Entry<String, JsonElement> update : updates.entrySet()) {
                    JsonObject change = update.getValue().getAsJsonObject();
                    String action = change.has("Action") ? change.get("Action").getAsString() : "PUT";
                    if (action.equals("DELETE")) {
                        item.remove(update.getKey());
                    } else {
                        item.add(update.getKey(), change.get("Value"));
                    }
                }
                items.put(keyValue, item);
                response.add("Attributes", item);
                return response;
            }
            default:
                return null;
        }
    }

    /** The value of an item's hash key, whatever its type: {"S":"0"} gives "0". */
    private static String keyOf(JsonObject item, String hashKey) {
        return item.getAsJsonObject(hashKey).entrySet().iterator().next().getValue().getAsString();
    }
}
