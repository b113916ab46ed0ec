// A stand-in of the shop API server, written for the app's tests and runs: it answers the routes the app
// calls from a JSON data file, keeping sessions, customers, carts and wish lists in memory.
package shopapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public final class ShopApiServer {

    // ---- the data file's shapes (field names are the file's keys) ----

    static final class Data {
        List<String> languages = new ArrayList<>();
        String default_language;
        String currency;
        ApiUser api_user;
        List<Cat> categories = new ArrayList<>();
        List<Prod> products = new ArrayList<>();
        JsonArray home_page = new JsonArray();
        JsonObject about_us = new JsonObject();
        JsonObject contact_us = new JsonObject();
        List<Cust> customers = new ArrayList<>();
    }

    static final class ApiUser { String username; String password; }

    static final class Cat { String id; String parent_id; String name; String description; String image; }

    static final class Prod {
        String id; String name; String description; String image;
        BigDecimal price; BigDecimal special;
        List<String> images = new ArrayList<>();
        List<String> categories = new ArrayList<>();
        List<String> related = new ArrayList<>();
        List<Opt> options = new ArrayList<>();
    }

    static final class Opt { String id; String name; String type; List<Val> values = new ArrayList<>(); }

    static final class Val { String id; String name; BigDecimal price; String prefix = "+"; }

    static final class Cust {
        String firstname; String lastname; String email; String password;
        List<Ord> orders = new ArrayList<>();
    }

    static final class Ord { String order_id; String date_added; String status; BigDecimal total; }

    // ---- per-token state ----

    static final class Session {
        String language;
        Cust customer;
        final Map<String, Line> cart = new LinkedHashMap<>();
        final List<String> wishList = new ArrayList<>();
    }

    /** A cart line: a product with its chosen options (option id -> value id or date text). */
    static final class Line {
        final Prod product;
        final TreeMap<String, String> options;
        int quantity;
        Line(Prod product, TreeMap<String, String> options) { this.product = product; this.options = options; }
    }

    /** Ends a request with an HTTP status and {"error": message}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        ApiError(int status, String message) { super(message); this.status = status; }
    }

    interface Route { JsonObject answer(JsonObject body); }

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Data data;
    private final Map<String, Cat> categories = new LinkedHashMap<>();
    private final Map<String, Prod> products = new LinkedHashMap<>();
    private final Map<String, Cust> customers = new LinkedHashMap<>();   // key: lower-case e-mail
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Object lock = new Object();
    private HttpServer http;
    private ExecutorService pool;

    private ShopApiServer(Data data) {
        this.data = data;
        for (Cat c : data.categories) {
            if (c.id == null || categories.put(c.id, c) != null) throw new IllegalArgumentException("bad category id " + c.id);
        }
        for (Prod p : data.products) {
            if (p.id == null || p.price == null || products.put(p.id, p) != null) {
                throw new IllegalArgumentException("bad product " + p.id);
            }
        }
        for (Cat c : data.categories) {
            if (!empty(c.parent_id) && !categories.containsKey(c.parent_id)) throw new IllegalArgumentException("bad parent " + c.parent_id);
        }
        for (Prod p : data.products) {
            for (String c : p.categories) if (!categories.containsKey(c)) throw new IllegalArgumentException("bad category " + c);
            for (String r : p.related) if (!products.containsKey(r)) throw new IllegalArgumentException("bad related " + r);
        }
        for (JsonElement e : data.home_page) {
            JsonObject section = e.getAsJsonObject();
            if (section.has("products")) {
                for (JsonElement id : section.getAsJsonArray("products")) {
                    if (!products.containsKey(id.getAsString())) throw new IllegalArgumentException("bad home product " + id);
                }
            }
            if (section.has("categories")) {
                for (JsonElement id : section.getAsJsonArray("categories")) {
                    if (!categories.containsKey(id.getAsString())) throw new IllegalArgumentException("bad home category " + id);
                }
            }
        }
        for (Cust c : data.customers) customers.put(c.email.toLowerCase(Locale.ROOT), c);
        if (!data.languages.contains(data.default_language)) throw new IllegalArgumentException("bad default language");
        if (data.api_user == null || data.currency == null) throw new IllegalArgumentException("api_user and currency are needed");
        defineRoutes();
    }

    // ---- public API ----

    /** Loads dataFile and serves it on 127.0.0.1:port (0 = a free port). */
    public static ShopApiServer start(int port, Path dataFile) {
        Data data;
        try (Reader in = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = GSON.fromJson(in, Data.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + dataFile, e);
        }
        ShopApiServer server = new ShopApiServer(data);
        try {
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind port " + port, e);
        }
        server.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-api");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.pool);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/shopapi/shop-data.json");
        ShopApiServer server = start(port, file);
        System.out.println(server.baseUrl());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!"/index.php".equals(ex.getRequestURI().getPath())) throw new ApiError(404, "Not found");
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            String routeName = query.get("route");
            if ("checkout/checkout".equals(routeName)) {
                checkoutPage(ex, query.get("token"));
                return;
            }
            Route route = routeName == null ? null : routes.get(routeName);
            if (route == null) throw new ApiError(404, routeName == null ? "Missing route" : "Unknown route: " + routeName);
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) throw new ApiError(405, "Use POST");
            JsonObject body = parseBody(readAll(ex.getRequestBody()));
            JsonObject answer;
            synchronized (lock) {
                answer = route.answer(body);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer));
        } catch (ApiError e) {
            send(ex, e.status, "application/json; charset=utf-8", GSON.toJson(error(e.getMessage())));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(error("Server error: " + e)));
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    private static JsonObject parseBody(String text) {
        try {
            JsonElement e = new JsonParser().parse(text);
            if (!e.isJsonObject()) throw new ApiError(400, "The body must be a JSON object");
            return e.getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw new ApiError(400, "Malformed JSON");
        }
    }

    // ---- request fields ----

    /** A required string field (a number is taken as its text); missing or null -> 400. */
    private static String field(JsonObject body, String key) {
        JsonElement e = body.get(key);
        if (e == null || !e.isJsonPrimitive()) throw new ApiError(400, "Missing field: " + key);
        return e.getAsString();
    }

    private static String optField(JsonObject body, String key, String fallback) {
        JsonElement e = body.get(key);
        return e == null || !e.isJsonPrimitive() ? fallback : e.getAsString();
    }

    private static int intField(JsonObject body, String key, int min) {
        String text = field(body, key).trim();
        try {
            int value = new BigDecimal(text).intValueExact();
            if (value < min) throw new ApiError(400, "Field " + key + " must be at least " + min);
            return value;
        } catch (NumberFormatException | ArithmeticException e) {
            throw new ApiError(400, "Field " + key + " must be a whole number");
        }
    }

    private Session session(JsonObject body) {
        JsonElement e = body.get("token");
        Session s = e != null && e.isJsonPrimitive() ? sessions.get(e.getAsString()) : null;
        if (s == null) throw new ApiError(401, "Unknown or missing token");
        return s;
    }

    private Prod product(String id) {
        Prod p = products.get(id);
        if (p == null) throw new ApiError(404, "No product with id " + id);
        return p;
    }

    private static Cust loggedIn(Session s) {
        if (s.customer == null) throw new ApiError(401, "No customer is logged in");
        return s.customer;
    }

    // ---- routes ----

    private void defineRoutes() {
        routes.put("api/login", body -> {
            String user = field(body, "username");
            String password = field(body, "password");
            if (!user.equals(data.api_user.username) || !password.equals(data.api_user.password)) {
                throw new ApiError(401, "Warning: You do not have permission to access the API!");
            }
            byte[] bytes = new byte[16];
            random.nextBytes(bytes);
            StringBuilder token = new StringBuilder();
            for (byte b : bytes) token.append(String.format("%02x", b & 0xff));
            Session s = new Session();
            s.language = data.default_language;
            sessions.put(token.toString(), s);
            return obj("token", token.toString());
        });

        routes.put("api/customer/login", body -> {
            Session s = session(body);
            Cust c = customers.get(field(body, "email").trim().toLowerCase(Locale.ROOT));
            String password = field(body, "password");
            if (c == null || !c.password.equals(password)) {
                return error("Warning: No match for E-Mail Address and/or Password.");
            }
            s.customer = c;
            return customerAnswer(c);
        });

        routes.put("api/customer/register", body -> {
            Session s = session(body);
            Cust c = new Cust();
            c.firstname = field(body, "firstname").trim();
            c.lastname = field(body, "lastname").trim();
            c.email = field(body, "email").trim();
            c.password = field(body, "password");
            if (c.firstname.isEmpty() || c.lastname.isEmpty() || c.email.isEmpty() || c.password.isEmpty()) {
                throw new ApiError(400, "All fields are required");
            }
            if (!EMAIL.matcher(c.email).matches()) throw new ApiError(400, "E-Mail Address does not appear to be valid");
            String key = c.email.toLowerCase(Locale.ROOT);
            if (customers.containsKey(key)) throw new ApiError(409, "Warning: E-Mail Address is already registered!");
            customers.put(key, c);
            s.customer = c;
            return customerAnswer(c);
        });

        routes.put("api/customer/edit", body -> {
            Session s = session(body);
            String firstname = field(body, "firstname").trim();
            String lastname = field(body, "lastname").trim();
            String email = field(body, "email").trim();
            String password = field(body, "password");
            Cust c = loggedIn(s);
            String oldKey = c.email.toLowerCase(Locale.ROOT);
            if (!email.isEmpty() && !email.toLowerCase(Locale.ROOT).equals(oldKey)) {
                if (!EMAIL.matcher(email).matches()) throw new ApiError(400, "E-Mail Address does not appear to be valid");
                if (customers.containsKey(email.toLowerCase(Locale.ROOT))) {
                    throw new ApiError(409, "Warning: E-Mail Address is already registered!");
                }
            }
            if (!firstname.isEmpty()) c.firstname = firstname;
            if (!lastname.isEmpty()) c.lastname = lastname;
            if (!password.isEmpty()) c.password = password;
            if (!email.isEmpty()) {
                customers.remove(oldKey);
                c.email = email;
                customers.put(email.toLowerCase(Locale.ROOT), c);
            }
            return customerAnswer(c);
        });

        routes.put("api/customer/orders", body -> {
            Cust c = loggedIn(session(body));
            JsonArray orders = new JsonArray();
            for (Ord o : c.orders) {
                orders.add(obj("order_id", o.order_id, "date_added", o.date_added, "status", o.status,
                        "total", money(o.total)));
            }
            return obj("orders", orders);
        });

        routes.put("api/mobile/Settings", body -> obj("languagecode", session(body).language));

        routes.put("api/mobile_settings/SwitchLanguage", body -> {
            Session s = session(body);
            String language = field(body, "language");
            if (!data.languages.contains(language)) throw new ApiError(400, "Unknown language: " + language);
            s.language = language;
            return obj("success", "Language switched to " + language);
        });

        routes.put("api/mobile/HomePage", body -> {
            session(body);
            JsonArray sections = new JsonArray();
            for (JsonElement section : data.home_page) sections.add(homeSection(section.getAsJsonObject()));
            return obj("PageCodeName", "HomePage", "Sections", sections);
        });

        routes.put("api/mobile/CategoriesPage", body -> {
            session(body);
            JsonArray list = new JsonArray();
            for (Cat c : categories.values()) {
                if (empty(c.parent_id)) {
                    list.add(obj("category_id", c.id, "name", c.name, "description", c.description, "image", url(c.image)));
                }
            }
            return obj("PageCodeName", "CategoriesPage", "Categories", list);
        });

        routes.put("api/category/GetCategoryInfo", body -> {
            session(body);
            Cat c = categories.get(field(body, "category_id"));
            if (c == null) return new JsonObject();
            JsonArray subs = new JsonArray();
            for (Cat sub : children(c.id)) subs.add(obj("Category_Id", sub.id, "Name", sub.name));
            return obj("CategoryInfo", obj("Category_Id", c.id, "Image", url(c.image), "Name", c.name,
                    "ShortDescription", c.description, "SubCategories", subs));
        });

        routes.put("api/category/GetCategoryProducts", body -> {
            session(body);
            String categoryId = field(body, "category_id").trim();
            String filter = optField(body, "filterText", "").trim().toLowerCase(Locale.ROOT);
            int start = intField(body, "start", 0);
            int limit = intField(body, "limit", 1);
            JsonArray list = new JsonArray();
            if (categoryId.isEmpty() && filter.isEmpty()) return obj("products", list);
            Set<String> tree = null;
            if (!categoryId.isEmpty()) {
                if (!categories.containsKey(categoryId)) return obj("products", list);
                tree = new HashSet<>();
                collectTree(categoryId, tree);
            }
            List<Prod> found = new ArrayList<>();
            for (Prod p : products.values()) {
                boolean inCategory = tree == null;
                for (String c : p.categories) inCategory |= tree != null && tree.contains(c);
                if (inCategory && p.name.toLowerCase(Locale.ROOT).contains(filter)) found.add(p);
            }
            for (int i = start; i < found.size() && i - start < limit; i++) {
                Prod p = found.get(i);
                list.add(obj("product_id", p.id, "name", p.name, "price", money(p.price),
                        "special", special(p), "image", url(p.image)));
            }
            return obj("products", list);
        });

        routes.put("api/product/GetProductDetail", body -> {
            session(body);
            Prod p = product(field(body, "product_id"));
            JsonObject detail = productDetail(p);
            JsonArray related = new JsonArray();
            for (String id : p.related) related.add(productDetail(products.get(id)));
            detail.add("related", related);
            return obj("Product", detail);
        });

        routes.put("api/cart/products", body -> cartAnswer(session(body)));

        routes.put("api/cart/add", body -> {
            Session s = session(body);
            JsonElement items = body.get("product");
            if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
                throw new ApiError(400, "Missing field: product");
            }
            List<Line> adds = new ArrayList<>();
            for (JsonElement item : items.getAsJsonArray()) {
                if (!item.isJsonObject()) throw new ApiError(400, "Each product must be an object");
                JsonObject o = item.getAsJsonObject();
                Prod p = product(field(o, "product_id"));
                Line line = new Line(p, chosenOptions(p, o.get("option")));
                line.quantity = intField(o, "quantity", 1);
                adds.add(line);
            }
            for (Line add : adds) {
                String key = add.product.id + "|" + add.options;
                Line line = s.cart.get(key);
                if (line == null) s.cart.put(key, add);
                else line.quantity += add.quantity;
            }
            return obj("success", "Success: You have modified your shopping cart!");
        });

        routes.put("api/cart/remove", body -> {
            Session s = session(body);
            String productId = field(body, "key");
            s.cart.values().removeIf(line -> line.product.id.equals(productId));
            return obj("success", "Success: You have modified your shopping cart!");
        });

        routes.put("api/wishlist/products", body -> {
            Session s = session(body);
            JsonArray list = new JsonArray();
            for (String id : s.wishList) {
                Prod p = products.get(id);
                list.add(obj("product_id", p.id, "name", p.name, "price", money(p.price),
                        "special", special(p), "thumb", url(p.image)));
            }
            return obj("products", list);
        });

        routes.put("api/wishlist/add", body -> {
            Session s = session(body);
            Prod p = product(field(body, "product_id"));
            if (!s.wishList.contains(p.id)) s.wishList.add(p.id);
            return obj("success", "Success: You have added " + p.name + " to your wish list!");
        });

        routes.put("api/wishlist/remove", body -> {
            Session s = session(body);
            s.wishList.remove(field(body, "product_id"));
            return obj("success", "Success: You have modified your wish list!");
        });

        routes.put("api/mobile/AboutUsPage", body -> {
            session(body);
            return obj("InfoPage", data.about_us.deepCopy());
        });

        routes.put("api/mobile/ContactUsPage", body -> {
            session(body);
            JsonArray sections = new JsonArray();
            sections.add(data.contact_us.deepCopy());
            return obj("PageCodeName", "ContactUsPage", "Sections", sections);
        });
    }

    // ---- answers ----

    private static JsonObject customerAnswer(Cust c) {
        return obj("customer", obj("firstname", c.firstname, "lastname", c.lastname, "email", c.email));
    }

    /** A product's detail; "related" is left empty (the detail route fills it for the main product). */
    private JsonObject productDetail(Prod p) {
        JsonArray images = new JsonArray();
        for (String image : p.images) images.add(obj("url", url(image)));
        JsonArray options = new JsonArray();
        for (Opt o : p.options) {
            JsonArray values = new JsonArray();
            for (Val v : o.values) {
                values.add(obj("product_option_value_id", v.id, "name", v.name,
                        "price", v.price == null ? "false" : money(v.price), "price_prefix", v.prefix));
            }
            options.add(obj("product_option_id", o.id, "name", o.name, "type", o.type, "option_value", values));
        }
        return obj("product_id", p.id, "name", p.name, "price", money(p.price), "special", special(p),
                "description", p.description, "image", url(p.image), "images", images, "options", options,
                "related", new JsonArray());
    }

    /** Checks the app's option map against the product: select -> a value id, date -> its text. */
    private static TreeMap<String, String> chosenOptions(Prod p, JsonElement given) {
        TreeMap<String, String> chosen = new TreeMap<>();
        if (given == null || given.isJsonNull()) return chosen;
        if (!given.isJsonObject()) throw new ApiError(400, "option must be an object");
        for (Map.Entry<String, JsonElement> e : given.getAsJsonObject().entrySet()) {
            Opt opt = null;
            for (Opt o : p.options) if (o.id.equals(e.getKey())) opt = o;
            if (opt == null) throw new ApiError(400, "Product " + p.id + " has no option " + e.getKey());
            String value = e.getValue().isJsonPrimitive() ? e.getValue().getAsString().trim() : "";
            if (value.isEmpty() || value.equals("null")) continue;   // nothing chosen
            if (!opt.values.isEmpty() && value(opt, value) == null) {
                throw new ApiError(400, "Option " + opt.id + " has no value " + value);
            }
            chosen.put(opt.id, value);
        }
        return chosen;
    }

    private static Val value(Opt opt, String id) {
        for (Val v : opt.values) if (v.id.equals(id)) return v;
        return null;
    }

    private static Opt option(Prod p, String id) {
        for (Opt o : p.options) if (o.id.equals(id)) return o;
        return null;
    }

    /** Special (or price) plus/minus the chosen select values' prices. */
    private static BigDecimal unitPrice(Line line) {
        BigDecimal unit = line.product.special != null ? line.product.special : line.product.price;
        for (Map.Entry<String, String> e : line.options.entrySet()) {
            Val v = value(option(line.product, e.getKey()), e.getValue());
            if (v == null || v.price == null) continue;
            unit = "-".equals(v.prefix) ? unit.subtract(v.price) : unit.add(v.price);
        }
        return unit;
    }

    private JsonObject cartAnswer(Session s) {
        JsonArray lines = new JsonArray();
        JsonArray totals = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (Line line : s.cart.values()) {
            BigDecimal unit = unitPrice(line);
            BigDecimal total = unit.multiply(BigDecimal.valueOf(line.quantity));
            sum = sum.add(total);
            lines.add(obj("product_id", line.product.id, "name", line.product.name, "price", money(unit),
                    "total", money(total), "quantity", String.valueOf(line.quantity), "image", url(line.product.image)));
        }
        if (!s.cart.isEmpty()) {
            totals.add(obj("title", "Sub-Total", "text", money(sum)));
            totals.add(obj("title", "Total", "text", money(sum)));
        }
        return obj("products", lines, "vouchers", new JsonArray(), "totals", totals);
    }

    /** A home section from the data: ids become products/categories, image paths become URLs. */
    private JsonObject homeSection(JsonObject section) {
        JsonObject out = section.deepCopy();
        for (String key : new String[] {"bannerimage", "firstbannerimage", "secondbannerimage"}) {
            if (out.has(key)) out.addProperty(key, url(out.get(key).getAsString()));
        }
        if (out.has("Collections")) {
            for (JsonElement c : out.getAsJsonArray("Collections")) {
                JsonObject collection = c.getAsJsonObject();
                collection.addProperty("slideimage", url(collection.get("slideimage").getAsString()));
            }
        }
        if (out.has("products")) {
            JsonArray list = new JsonArray();
            for (JsonElement id : section.getAsJsonArray("products")) {
                Prod p = products.get(id.getAsString());
                list.add(obj("product_id", p.id, "name", p.name, "price", money(p.price),
                        "special", special(p), "thumb", url(p.image)));
            }
            out.add("products", list);
        }
        if (out.has("categories")) {
            JsonArray list = new JsonArray();
            for (JsonElement id : section.getAsJsonArray("categories")) {
                Cat c = categories.get(id.getAsString());
                list.add(obj("category_id", c.id, "name", c.name, "thumb", url(c.image)));
            }
            out.add("categories", list);
        }
        return out;
    }

    // ---- checkout page ----

    private void checkoutPage(HttpExchange ex, String token) throws IOException {
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<title>Checkout</title></head><body>\n");
        int status = 200;
        synchronized (lock) {
            Session s = token == null ? null : sessions.get(token);
            if (s == null) {
                status = 401;
                html.append("<h1>Session expired</h1><p>Unknown token.</p>\n");
            } else if (s.cart.isEmpty()) {
                html.append("<h1>Checkout</h1><p>Your shopping cart is empty!</p>\n");
            } else {
                html.append("<h1>Checkout</h1>\n<table id=\"cart\">\n"
                        + "<tr><th>Product</th><th>Quantity</th><th>Unit Price</th><th>Total</th></tr>\n");
                BigDecimal sum = BigDecimal.ZERO;
                for (Line line : s.cart.values()) {
                    BigDecimal unit = unitPrice(line);
                    BigDecimal total = unit.multiply(BigDecimal.valueOf(line.quantity));
                    sum = sum.add(total);
                    html.append("<tr class=\"line\"><td>").append(esc(line.product.name));
                    for (Map.Entry<String, String> e : line.options.entrySet()) {
                        Opt o = option(line.product, e.getKey());
                        Val v = value(o, e.getValue());
                        html.append("<br><small>").append(esc(o.name)).append(": ")
                                .append(esc(v == null ? e.getValue() : v.name)).append("</small>");
                    }
                    html.append("</td><td>").append(line.quantity).append("</td><td>").append(esc(money(unit)))
                            .append("</td><td>").append(esc(money(total))).append("</td></tr>\n");
                }
                html.append("</table>\n<p id=\"total\">Total: ").append(esc(money(sum))).append("</p>\n");
            }
        }
        html.append("</body></html>\n");
        send(ex, status, "text/html; charset=utf-8", html.toString());
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- helpers ----

    private List<Cat> children(String id) {
        List<Cat> list = new ArrayList<>();
        for (Cat c : categories.values()) if (id.equals(c.parent_id)) list.add(c);
        return list;
    }

    private void collectTree(String id, Set<String> into) {
        if (!into.add(id)) return;
        for (Cat c : children(id)) collectTree(c.id, into);
    }

    private String money(BigDecimal amount) {
        return String.format(Locale.US, "%.2f %s", amount, data.currency);
    }

    private String special(Prod p) {
        return p.special == null ? "false" : money(p.special);
    }

    /** An image path on this server's base URL; absolute URLs stay as they are. */
    private String url(String path) {
        if (path == null) return null;
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        return baseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static JsonObject error(String message) {
        return obj("error", message);
    }

    /** A JSON object from key, value pairs (strings, or elements). */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v instanceof JsonElement ? (JsonElement) v
                    : v == null ? null : new JsonPrimitive(v.toString()));
        }
        return o;
    }
}
