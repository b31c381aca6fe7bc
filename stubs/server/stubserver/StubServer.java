// A small working replacement of the app's server (for development and tests): answers the message
// types of protocol.md over TCP on 127.0.0.1 from companies, users, devices, inventory and loads kept
// in memory, starting from seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class StubServer {
    private static final String MIN = "load_number device_serial pickup_location dropoff_location path"
            + " estimated_dropoff_time commodities trucking_company_name last_known_temperature last_known_speed"
            + " average_speed max_speed trailer_size location_lat location_long last_message_time direction"
            + " location_status battery_voltage last_known_humidity last_known_presure light";
    private static final String DETAIL = MIN + " shipment_start_time required_dropoff_time weight mc_number"
            + " active_insurance active_authority min_temperature max_temperature average_temeperature truck_number"
            + " trailer_number driver_number delivered status delivery_time user_specified_delivery_time min_pressure"
            + " max_pressure min_humidity max_humidity average_Humidity average_Pressure pallet shippment_to_name"
            + " shippment_to_phone";
    private static final String LOAD_ROW = "id_device_load_record load_number delivery_time trucking_company_name"
            + " pickup_location dropoff_location delivered estimated_dropoff_time";
    private static final String DEVICE_ROW = "device_type serial_number active";
    /** Readings a new load has before its device reports anything. */
    private static final String READINGS = "last_known_temperature last_known_speed average_speed max_speed"
            + " average_temeperature last_known_humidity last_known_presure average_Humidity average_Pressure";

    private final JsonObject state;
    private final ServerSocket server;
    private final List<Socket> clients = new ArrayList<>();

    private StubServer(int port) throws IOException {
        try (Reader seed = new InputStreamReader(StubServer.class.getResourceAsStream("/stubserver/seed.json"),
                StandardCharsets.UTF_8)) {
            state = JsonParser.parseReader(seed).getAsJsonObject();
        }
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        background(this::accept);
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void stop() {
        try {
            server.close();
            synchronized (clients) {
                for (Socket s : clients) s.close();
            }
        } catch (IOException ignored) {
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 9991);
        System.out.println("Server replacement listening on 127.0.0.1:" + s.getPort());
        Thread.currentThread().join();
    }

    private static void background(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
    }

    private void accept() {
        try {
            while (true) {
                Socket s = server.accept();
                synchronized (clients) {
                    clients.add(s);
                }
                background(() -> serve(s));
            }
        } catch (IOException stopped) {
        }
    }

    /** Splits the stream on "\r\n\r\n" and answers each request in order. */
    private void serve(Socket s) {
        try (s) {
            Reader in = new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8);
            Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
            StringBuilder buf = new StringBuilder();
            char[] chunk = new char[4096];
            for (int n; (n = in.read(chunk)) != -1; ) {
                buf.append(chunk, 0, n);
                for (int i; (i = buf.indexOf("\r\n\r\n")) >= 0; buf.delete(0, i + 4)) {
                    String request = buf.substring(0, i).trim();
                    if (request.isEmpty()) continue;
                    out.write(handle(JsonParser.parseString(request).getAsJsonObject()) + "\r\n\r\n");
                    out.flush();
                }
            }
        } catch (IOException closed) {
        }
        synchronized (clients) {
            clients.remove(s);
        }
    }

    private synchronized String handle(JsonObject q) {
        String type = str(q, "message_type");
        JsonObject r = new JsonObject();
        r.addProperty("message_type", type);
        r.addProperty("response_code", answer(type == null ? "" : type, q, r));
        return r.toString();
    }

    /** Puts the reply's payload into r and returns its response code. */
    private String answer(String type, JsonObject q, JsonObject r) {
        JsonObject user = first(all("users", "email", str(q, "user_email")));
        String company = q.has("company_email") ? str(q, "company_email") : user == null ? null : str(user, "company_email");
        String serial = str(q, "serial_number");
        switch (type) {
            case "login_user": {
                JsonObject u = login("users", q);
                if (u == null) return "1500";
                r.add("details", pick(u, "name email role company_email"));
                return "1100";
            }
            case "login_company": {
                JsonObject c = login("companies", q);
                if (c == null) return "1500";
                r.add("company_details", pick(c, "name email"));
                return "1100";
            }
            case "get_all_companies_names":
                return list(r, all("companies", null, null), "name email");
            case "get_company_user_names":
                return list(r, all("users", "company_email", company), "name email");
            case "get_user_not_current_load_device": {
                Set<String> busy = new HashSet<>();
                for (JsonObject l : all("loads", "delivered", "false")) busy.add(str(l, "device_serial"));
                List<JsonObject> free = new ArrayList<>();
                for (JsonObject d : all("devices", "company_email", company)) {
                    if (!busy.contains(str(d, "serial_number"))) free.add(d);
                }
                return list(r, free, "serial_number");
            }
            case "create_load": {
                if (first(all("loads", "load_number", str(q, "load_number"))) != null) return "1400";
                JsonObject l = q.deepCopy();
                l.remove("message_type");
                int id = 100;
                for (JsonObject o : all("loads", null, null)) id = Math.max(id, Integer.parseInt(str(o, "id_device_load_record")));
                l.addProperty("id_device_load_record", String.valueOf(id + 1));
                l.addProperty("delivered", false);
                l.addProperty("status", "Pending");
                l.addProperty("user_specified_delivery_time", false);
                for (String k : READINGS.split(" ")) l.addProperty(k, 0.0);
                l.addProperty("location_lat", "0.0");
                l.addProperty("location_long", "0.0");
                l.addProperty("last_message_time", str(q, "shipment_start_time"));
                l.addProperty("direction", "N");
                l.addProperty("location_status", "Waiting for device");
                l.addProperty("battery_voltage", "0.0");
                l.addProperty("light", "0");
                state.getAsJsonArray("loads").add(l);
                return "1100";
            }
            case "get_all_devices_su":
                return isSuperAdmin(user) ? list(r, all("devices", null, null), DEVICE_ROW) : "1700";
            case "get_devices_user":
                return list(r, all("devices", "company_email", company), DEVICE_ROW);
            case "get_all_devices_company": {
                List<JsonObject> devices = all("devices", "company_email", company);
                return devices.isEmpty() ? "1100" : list(r, devices, DEVICE_ROW);
            }
            case "create_device":
            case "add_device_inventory": {
                if (first(all("devices", "serial_number", serial)) != null
                        || first(all("inventory", "serial_number", serial)) != null) return "1400";
                JsonObject d = pick(q, "serial_number device_type");
                d.addProperty("active", Boolean.parseBoolean(str(q, "active")));
                boolean toCompany = type.equals("create_device");
                d.addProperty(toCompany ? "company_email" : "user_email", toCompany ? company : str(q, "user_email"));
                state.getAsJsonArray(toCompany ? "devices" : "inventory").add(d);
                return "1100";
            }
            case "get_inventory_devices":
                return list(r, all("inventory", "user_email", str(q, "user_email")), "serial_number device_type");
            case "assign_device":
                for (JsonObject d : all("inventory", "user_email", str(q, "user_email"))) {
                    if (!Objects.equals(str(d, "serial_number"), serial)) continue;
                    state.getAsJsonArray("inventory").remove(d);
                    d.remove("user_email");
                    d.addProperty("company_email", company);
                    state.getAsJsonArray("devices").add(d);
                    return "1100";
                }
                return "2100";
            case "get_company_current_load_numbers":
            case "get_user_current_load_numbers": {
                List<JsonObject> current = new ArrayList<>();
                List<JsonObject> loads = type.startsWith("get_company") ? companyLoads(company)
                        : all("loads", "user_email", str(q, "user_email"));
                for (JsonObject l : loads) if (!l.get("delivered").getAsBoolean()) current.add(l);
                return current.isEmpty() ? "2100" : list(r, current, "id_device_load_record load_number");
            }
            case "get_min_load_info":
            case "get_detail_load_info": {
                JsonObject l = first(all("loads", "id_device_load_record", str(q, "id_device_load_record")));
                if (l == null) return "2100";
                r.add("details", pick(l, type.equals("get_min_load_info") ? MIN : DETAIL));
                return "1100";
            }
            case "get_all_loads_su":
                return isSuperAdmin(user) ? loadRows(r, all("loads", null, null)) : "1700";
            case "get_loads_user":
                return loadRows(r, all("loads", "user_email", str(q, "user_email")));
            case "get_all_loads_company":
                return loadRows(r, companyLoads(company));
            default:
                return "2100";
        }
    }

    private String loadRows(JsonObject r, List<JsonObject> loads) {
        JsonArray rows = new JsonArray();
        for (JsonObject l : loads) {
            JsonObject row = pick(l, LOAD_ROW);
            JsonObject u = first(all("users", "email", str(l, "user_email")));
            JsonObject c = u == null ? null : first(all("companies", "email", str(u, "company_email")));
            row.addProperty("user_name", u == null ? null : str(u, "name"));
            row.addProperty("company_name", c == null ? null : str(c, "name"));
            rows.add(row);
        }
        r.add("details", rows);
        return "1100";
    }

    private List<JsonObject> companyLoads(String companyEmail) {
        List<JsonObject> loads = new ArrayList<>();
        for (JsonObject u : all("users", "company_email", companyEmail)) loads.addAll(all("loads", "user_email", str(u, "email")));
        return loads;
    }

    private JsonObject login(String kind, JsonObject q) {
        JsonObject o = first(all(kind, "email", str(q, "email")));
        return o != null && Objects.equals(str(o, "password"), str(q, "password")) ? o : null;
    }

    private static boolean isSuperAdmin(JsonObject user) {
        return user != null && "super_admin".equals(str(user, "role"));
    }

    private static String list(JsonObject r, List<JsonObject> items, String keys) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(pick(o, keys));
        r.add("details", a);
        return "1100";
    }

    /** The entries of state[kind] whose key equals value (every entry when key is null). */
    private List<JsonObject> all(String kind, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray(kind)) {
            if (key == null || (value != null && value.equals(str(e.getAsJsonObject(), key)))) found.add(e.getAsJsonObject());
        }
        return found;
    }

    private static JsonObject first(List<JsonObject> items) {
        return items.isEmpty() ? null : items.get(0);
    }

    private static JsonObject pick(JsonObject o, String keys) {
        JsonObject p = new JsonObject();
        for (String k : keys.split(" ")) if (o.has(k)) p.add(k, o.get(k).deepCopy());
        return p;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
