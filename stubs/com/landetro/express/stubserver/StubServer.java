/*
 * Stand-in for the app's backend (bitmobile3: login, sync, photo upload, GPS, chat, push token,
 * server fiscalisation) and for its ELK log endpoint, which cannot be had here. It answers each
 * call from its data folder (stubs/server-data) and keeps what the app sends in its state folder
 * (state.json, uploaded files, elk.ndjson). README "Server stand-in" tells how to start it.
 */
package com.landetro.express.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

public final class StubServer {

    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    private final File dataDir;
    private final File stateDir;
    private final Gson gson = new Gson();
    /** Tokens handed out since this server started: a restart makes the app log in again. */
    private final Set<String> tokens = Collections.synchronizedSet(new HashSet<String>());
    private JsonObject settings;
    /** {"Tables":{name:{id:{"Stamp":n,"Fields":{..}}}},"Deleted":[..],"Receipts":{..},...} */
    private JsonObject state;
    private long lastStamp;
    private HttpServer server;
    private ExecutorService executor;

    public StubServer(File dataDir, File stateDir) {
        this.dataDir = dataDir;
        this.stateDir = stateDir;
    }

    /** Usage: StubServer [port [dataDir [stateDir]]]; defaults 8480, stubs/server-data, target/server-state. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8480;
        File data = new File(args.length > 1 ? args[1] : "stubs/server-data");
        File stateDir = new File(args.length > 2 ? args[2] : "target/server-state");
        int bound = new StubServer(data, stateDir).start(port);
        System.out.println("Server stand-in on http://127.0.0.1:" + bound + " (data " + data + ", state " + stateDir + ")");
    }

    /** Starts on the given port (0: a free one) and returns the port it listens on. */
    public synchronized int start(int port) throws IOException {
        settings = readJson(new File(dataDir, "settings.json")).getAsJsonObject();
        File stateFile = new File(stateDir, "state.json");
        state = stateFile.exists() ? readJson(stateFile).getAsJsonObject() : initialState();
        lastStamp = state.has("LastStamp") ? state.get("LastStamp").getAsLong() : 0;
        saveState();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdown();
        tokens.clear();
    }

    // ---- data and state ----

    /** Builds the tables from tables.json: every row gets the same first stamp. */
    private JsonObject initialState() throws IOException {
        JsonObject source = readData("tables.json").getAsJsonObject();
        JsonObject tables = new JsonObject();
        long stamp = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> table : source.entrySet()) {
            JsonObject rows = new JsonObject();
            for (JsonElement fields : table.getValue().getAsJsonArray()) {
                JsonObject row = new JsonObject();
                row.addProperty("Stamp", stamp);
                row.add("Fields", fields);
                rows.add(fields.getAsJsonObject().get("Id").getAsString().toLowerCase(), row);
            }
            tables.add(table.getKey(), rows);
        }
        JsonObject initial = new JsonObject();
        initial.addProperty("LastStamp", stamp);
        initial.add("Tables", tables);
        initial.add("Deleted", new JsonArray());
        initial.add("Receipts", new JsonObject());
        initial.add("PushTokens", new JsonObject());
        initial.add("Messages", readData("messages.json"));
        initial.add("Coordinates", new JsonArray());
        initial.addProperty("NextDocumentNumber", 1);
        return initial;
    }

    /** A stamp later than every earlier one (milliseconds of the server clock). */
    private long nextStamp() {
        lastStamp = Math.max(lastStamp + 1, System.currentTimeMillis());
        state.addProperty("LastStamp", lastStamp);
        return lastStamp;
    }

    private void saveState() throws IOException {
        stateDir.mkdirs();
        File tmp = new File(stateDir, "state.json.tmp");
        Files.write(tmp.toPath(), gson.toJson(state).getBytes(StandardCharsets.UTF_8));
        Files.move(tmp.toPath(), new File(stateDir, "state.json").toPath(), java.nio.file.StandardCopyOption.ATOMIC_MOVE);
    }

    /** A data file, with "TODAY" at the start of a value read as today's date. */
    private JsonElement readData(String name) throws IOException {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8)
                .replace("\"TODAY", "\"" + today));
    }

    private static JsonElement readJson(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private JsonObject table(String name) {
        JsonObject tables = state.getAsJsonObject("Tables");
        if (!tables.has(name)) tables.add(name, new JsonObject());
        return tables.getAsJsonObject(name);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            byte[] body = readBody(exchange);
            if (path.endsWith("/_bulk")) {
                elkBulk(exchange, body);
            } else if (path.endsWith("/api/v1/i/Account/Login")) {
                login(exchange, body);
            } else if (!authorized(exchange)) {
                send(exchange, 401, "text/plain", "Unauthorized");
            } else if (path.endsWith("/device/downloadChanges")) {
                downloadChanges(exchange, body);
            } else if (path.endsWith("/device/ConfirmSyncDataSession")) {
                send(exchange, 200, "application/json", "{}");
            } else if (path.endsWith("/device/UploadFile")) {
                uploadFile(exchange, body);
            } else if (path.endsWith("/gps/coordinates")) {
                coordinates(exchange, body);
            } else if (path.endsWith("/messages") && method.equals("GET")) {
                getMessages(exchange);
            } else if (path.endsWith("/messages") && method.equals("POST")) {
                postMessages(exchange, body);
            } else if (path.endsWith("/api/v1/s/pushToken") && method.equals("PUT")) {
                putPushToken(exchange, body);
            } else if (path.contains("/api/v1/s/pushToken/") && method.equals("DELETE")) {
                deletePushToken(exchange, path.substring(path.lastIndexOf('/') + 1));
            } else if (path.endsWith("/api/v1/f/Fiscal") || path.endsWith("/api/v1/f/FiscalDevice")) {
                postReceipt(exchange, body);
            } else if (path.contains("/api/v1/f/Receipts/externalId/")) {
                getReceipt(exchange, path.substring(path.lastIndexOf('/') + 1));
            } else if (path.endsWith("/api/v1/s/Tables/changed")) {
                changedTables(exchange);
            } else if (path.contains("/api/v1/s/Tables/") && path.endsWith("/entities")) {
                String[] parts = path.substring(path.indexOf("/api/v1/s/Tables/") + 17).split("/");
                tableEntities(exchange, parts[0] + "." + parts[1], method.equals("PUT") ? body : null);
            } else {
                send(exchange, 404, "text/plain", "Not found: " + method + " " + path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        byte[] bytes = out.toByteArray();
        // The app sends "Content-Encoding: gzip" on some calls without compressing the body
        if (bytes.length > 2 && (bytes[0] & 0xff) == 0x1f && (bytes[1] & 0xff) == 0x8b) {
            InputStream gz = new GZIPInputStream(new ByteArrayInputStream(bytes));
            out.reset();
            for (int n; (n = gz.read(buffer)) > 0; ) out.write(buffer, 0, n);
            bytes = out.toByteArray();
        }
        return bytes;
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) exchange.getResponseBody().write(bytes);
    }

    private static JsonElement json(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
    }

    private boolean authorized(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") && tokens.contains(header.substring(7));
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> result = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return result;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) result.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return result;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat(DATE_FORMAT).format(new Date());
    }

    // ---- calls ----

    /** The solution must be one of settings' Solutions, the user and password a Catalog.User row. */
    private synchronized void login(HttpExchange exchange, byte[] body) throws IOException {
        JsonObject model = json(body).getAsJsonObject();
        String solution = string(model, "Solution");
        boolean knownSolution = false;
        for (JsonElement known : settings.getAsJsonArray("Solutions"))
            if (known.getAsString().equalsIgnoreCase(solution)) knownSolution = true;
        if (!knownSolution) {
            send(exchange, 404, "text/plain", "Unknown solution " + solution);
            return;
        }
        for (Map.Entry<String, JsonElement> row : table("Catalog.User").entrySet()) {
            JsonObject user = row.getValue().getAsJsonObject().getAsJsonObject("Fields");
            if (user.get("UserName").getAsString().equals(string(model, "UserName"))
                    && user.get("Password").getAsString().equals(string(model, "Password"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.add(token);
                send(exchange, 200, "text/plain", token);
                return;
            }
        }
        send(exchange, 401, "text/plain", "Wrong user name or password");
    }

    /**
     * Answers what changed after the client's TimestampFrom (all rows when it is 0), then applies
     * the ChangedEntities the client sent, stamped with this TimestampTo so that they do not come
     * back to it. Key order as the app's parser needs: TimestampTo and
     * DeletedEntities before ChangedEntities, and in each entity Fields first, then Tablename.
     */
    private synchronized void downloadChanges(HttpExchange exchange, byte[] body) throws IOException {
        JsonObject request = json(body).getAsJsonObject();
        long from = request.has("TimestampFrom") ? request.get("TimestampFrom").getAsLong() : 0;
        long to = nextStamp();
        StringWriter text = new StringWriter();
        JsonWriter out = new JsonWriter(text);
        out.setSerializeNulls(true);
        out.beginObject();
        out.name("TimestampTo").value(to);
        out.name("DeletedEntities").beginArray();
        for (JsonElement deleted : state.getAsJsonArray("Deleted")) {
            JsonObject d = deleted.getAsJsonObject();
            if (d.get("Stamp").getAsLong() > from)
                out.beginObject().name("Tablename").value(string(d, "Tablename")).name("Id").value(string(d, "Id")).endObject();
        }
        out.endArray();
        out.name("ChangedEntities").beginArray();
        for (Map.Entry<String, JsonElement> table : state.getAsJsonObject("Tables").entrySet()) {
            for (Map.Entry<String, JsonElement> row : table.getValue().getAsJsonObject().entrySet()) {
                JsonObject r = row.getValue().getAsJsonObject();
                if (r.get("Stamp").getAsLong() <= from) continue;
                out.beginObject().name("Fields");
                gson.toJson(r.get("Fields"), out);
                out.name("Tablename").value(table.getKey()).endObject();
            }
        }
        out.endArray();
        out.endObject();
        out.flush();

        JsonArray changed = request.has("ChangedEntities") ? request.getAsJsonArray("ChangedEntities") : new JsonArray();
        for (JsonElement element : changed) {
            JsonObject entity = element.getAsJsonObject();
            String tableName = string(entity, "Tablename");
            String id = string(entity, "Id").toLowerCase();
            long stamp = to;
            if (entity.has("IsDeleted") && entity.get("IsDeleted").getAsBoolean()) {
                table(tableName).remove(id);
                JsonObject deleted = new JsonObject();
                deleted.addProperty("Tablename", tableName);
                deleted.addProperty("Id", id);
                deleted.addProperty("Stamp", stamp);
                state.getAsJsonArray("Deleted").add(deleted);
            } else {
                JsonObject row = new JsonObject();
                row.addProperty("Stamp", stamp);
                row.add("Fields", entity.get("Fields"));
                table(tableName).add(id, row);
            }
        }
        saveState();
        send(exchange, 200, "application/json", text.toString());
    }

    /** Multipart: each part's name is the photo's UUID; the file is kept under files/. */
    private synchronized void uploadFile(HttpExchange exchange, byte[] body) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        File files = new File(stateDir, "files");
        files.mkdirs();
        JsonArray saved = new JsonArray();
        JsonArray failed = new JsonArray();
        String latin = new String(body, StandardCharsets.ISO_8859_1);
        int start = latin.indexOf(boundary);
        while (start >= 0) {
            int headersStart = start + boundary.length() + 2;
            int headersEnd = latin.indexOf("\r\n\r\n", headersStart);
            int next = latin.indexOf("\r\n" + boundary, headersStart);
            if (headersEnd < 0 || next < 0) break;
            String headers = latin.substring(headersStart, headersEnd);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            try {
                UUID.fromString(name);
                Files.write(new File(files, new File(fileName != null ? fileName : name).getName()).toPath(),
                        java.util.Arrays.copyOfRange(body, headersEnd + 4, next));
                saved.add(name);
            } catch (RuntimeException notAPhoto) {
                if (name != null) failed.add(name);
            }
            start = next + 2;
        }
        JsonObject result = new JsonObject();
        result.add("SavedFiles", saved);
        result.add("FailedFiles", failed);
        send(exchange, 200, "application/json", result.toString());
    }

    private static String attribute(String headers, String name) {
        String key = " " + name + "=\"";
        int i = headers.indexOf(key);
        if (i < 0) return null;
        return headers.substring(i + key.length(), headers.indexOf('"', i + key.length()));
    }

    private synchronized void coordinates(HttpExchange exchange, byte[] body) throws IOException {
        state.getAsJsonArray("Coordinates").addAll(json(body).getAsJsonArray());
        saveState();
        send(exchange, 200, "application/json", "{}");
    }

    /** The dispatcher's messages to userId, newest first, skip and take applied. */
    private synchronized void getMessages(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("Messages")) {
            JsonObject message = element.getAsJsonObject();
            if (message.has("UserId") && string(message, "UserId").equalsIgnoreCase(query.get("userId"))) mine.add(message);
        }
        mine.sort((a, b) -> string(b, "CreateDate").compareTo(string(a, "CreateDate")));
        int skip = query.containsKey("skip") ? Integer.parseInt(query.get("skip")) : 0;
        int take = query.containsKey("take") ? Integer.parseInt(query.get("take")) : mine.size();
        JsonArray result = new JsonArray();
        for (JsonObject message : mine.subList(Math.min(skip, mine.size()), Math.min(skip + take, mine.size()))) {
            JsonObject answer = new JsonObject();
            answer.add("Id", message.get("Id"));
            answer.add("Content", message.get("Content"));
            answer.add("CreateDate", message.get("CreateDate"));
            result.add(answer);
        }
        send(exchange, 200, "application/json", result.toString());
    }

    /** Messages from the app ([{"Id","SenderId","Content"}]) are kept with the time they came. */
    private synchronized void postMessages(HttpExchange exchange, byte[] body) throws IOException {
        for (JsonElement element : json(body).getAsJsonArray()) {
            JsonObject message = element.getAsJsonObject().deepCopy();
            message.addProperty("CreateDate", now());
            state.getAsJsonArray("Messages").add(message);
        }
        saveState();
        send(exchange, 200, "application/json", "{}");
    }

    private synchronized void putPushToken(HttpExchange exchange, byte[] body) throws IOException {
        JsonObject model = json(body).getAsJsonObject();
        state.getAsJsonObject("PushTokens").add(string(model, "DeviceId"), model);
        saveState();
        send(exchange, 200, "application/json", "{}");
    }

    private synchronized void deletePushToken(HttpExchange exchange, String deviceId) throws IOException {
        boolean known = state.getAsJsonObject("PushTokens").remove(deviceId) != null;
        saveState();
        send(exchange, known ? 200 : 404, "application/json", "{}");
    }

    /** Keeps the receipt and answers its status "wait"; 400 with "errors" when it is incomplete. */
    private synchronized void postReceipt(HttpExchange exchange, byte[] body) throws IOException {
        JsonObject receipt = json(body).getAsJsonObject();
        JsonObject errors = new JsonObject();
        if (string(receipt, "ExternalId") == null) errors.addProperty("ExternalId", "required");
        if (!receipt.has("Nomenclatures") || !receipt.get("Nomenclatures").isJsonArray()
                || receipt.getAsJsonArray("Nomenclatures").size() == 0) errors.addProperty("Nomenclatures", "required");
        if (!receipt.has("Payments") || !receipt.get("Payments").isJsonArray()
                || receipt.getAsJsonArray("Payments").size() == 0) errors.addProperty("Payments", "required");
        if (errors.size() > 0) {
            JsonObject answer = new JsonObject();
            answer.add("errors", errors);
            send(exchange, 400, "application/json", answer.toString());
            return;
        }
        String externalId = string(receipt, "ExternalId").toLowerCase();
        JsonObject fiscal = new JsonObject();
        fiscal.addProperty("id", UUID.randomUUID().toString());
        fiscal.addProperty("status", "wait");
        fiscal.addProperty("externalId", externalId);
        double total = receipt.has("Total") ? receipt.get("Total").getAsDouble() : 0;
        fiscal.addProperty("total", (int) Math.round(total));
        fiscal.addProperty("sum", total);
        JsonObject kept = new JsonObject();
        kept.add("Receipt", receipt);
        kept.add("Fiscal", fiscal);
        kept.addProperty("Polls", 0);
        state.getAsJsonObject("Receipts").add(externalId, kept);
        saveState();
        send(exchange, 200, "application/json", fiscal.toString());
    }

    /** The first poll answers "wait"; later ones "done" with the fiscal numbers given at that time. */
    private synchronized void getReceipt(HttpExchange exchange, String externalId) throws IOException {
        JsonObject kept = state.getAsJsonObject("Receipts").getAsJsonObject(externalId.toLowerCase());
        if (kept == null) {
            send(exchange, 404, "application/json", "{}");
            return;
        }
        int polls = kept.get("Polls").getAsInt() + 1;
        kept.addProperty("Polls", polls);
        JsonObject fiscal = kept.getAsJsonObject("Fiscal");
        if (polls > 1 && string(fiscal, "status").equals("wait")) {
            int number = state.get("NextDocumentNumber").getAsInt();
            state.addProperty("NextDocumentNumber", number + 1);
            fiscal.addProperty("status", "done");
            fiscal.addProperty("fnsSite", string(settings, "FnsSite"));
            fiscal.addProperty("fnNumber", string(settings, "FnNumber"));
            fiscal.addProperty("ecrRegistrationNumber", string(settings, "EcrRegistrationNumber"));
            fiscal.addProperty("shiftNumber", settings.get("ShiftNumber").getAsInt());
            fiscal.addProperty("fiscalReceiptNumber", number);
            fiscal.addProperty("fiscalDocumentNumber", number);
            fiscal.addProperty("fiscalDocumentAttribute", (externalId.hashCode() & 0x7fffffffL) + 1000000000L);
            fiscal.addProperty("receiptDateTime", now());
        }
        saveState();
        send(exchange, 200, "application/json", fiscal.toString());
    }

    /** Names of the tables with rows changed after timestampStart (the REST sync). */
    private synchronized void changedTables(HttpExchange exchange) throws IOException {
        long from = Long.parseLong(query(exchange).getOrDefault("timestampStart", "0"));
        JsonArray names = new JsonArray();
        for (Map.Entry<String, JsonElement> table : state.getAsJsonObject("Tables").entrySet())
            for (Map.Entry<String, JsonElement> row : table.getValue().getAsJsonObject().entrySet())
                if (row.getValue().getAsJsonObject().get("Stamp").getAsLong() > from) {
                    names.add(table.getKey());
                    break;
                }
        send(exchange, 200, "application/json", names.toString());
    }

    /** GET: a table's rows changed after timestampStart; PUT: rows the app sends, kept by their Id. */
    private synchronized void tableEntities(HttpExchange exchange, String tableName, byte[] put) throws IOException {
        if (put != null) {
            putRows(tableName, json(put).getAsJsonArray());
            send(exchange, 200, "application/json", "{}");
            return;
        }
        long from = Long.parseLong(query(exchange).getOrDefault("timestampStart", "0"));
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, JsonElement> row : table(tableName).entrySet())
            if (row.getValue().getAsJsonObject().get("Stamp").getAsLong() > from)
                rows.add(row.getValue().getAsJsonObject().get("Fields"));
        send(exchange, 200, "application/json", gson.toJson(rows));
    }

    /** ELK bulk insert: the NDJSON lines are appended to elk.ndjson. */
    private synchronized void elkBulk(HttpExchange exchange, byte[] body) throws IOException {
        stateDir.mkdirs();
        Files.write(new File(stateDir, "elk.ndjson").toPath(), body, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        send(exchange, 200, "application/json", "{\"took\":0,\"errors\":false,\"items\":[]}");
    }

    /** Rows entered on the server (by the app's PUT, or by a dispatcher), kept by their Id with a new stamp: the next sync brings them. */
    public synchronized void putRows(String tableName, JsonArray rows) throws IOException {
        for (JsonElement fields : rows) {
            JsonObject row = new JsonObject();
            row.addProperty("Stamp", nextStamp());
            row.add("Fields", fields);
            table(tableName).add(fields.getAsJsonObject().get("Id").getAsString().toLowerCase(), row);
        }
        saveState();
    }

    /** A file of the state folder: state.json (the tables with what the app sent), elk.ndjson (the logs it sent). */
    public File stateFile(String name) {
        return new File(stateDir, name);
    }
}
