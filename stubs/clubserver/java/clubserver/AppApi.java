/*
 * Stand-in for the club's servers: the *.php app API under /web/ (device registration, home and
 * food-club pages, products, carts, addresses, orders, notifications, contact details, scoreboard).
 * Its answers come from the data files and the state below, kept in memory while it runs.
 */
package clubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import okhttp3.mockwebserver.MockResponse;

final class AppApi {

    /** The product keys product.php and cartDetail.php send (cartstatus/cartquantity come from the cart). */
    private static final String[] PRODUCT_KEYS = {"id", "LinkedLocation", "product_type", "Ean_code",
            "product_name", "category_id", "sub_category_id", "description", "composition", "product_image",
            "min_order_qty", "tablebooking", "status", "productsortid", "MRP", "SalePrice", "Homedelivery", "C_SH"};

    private static final Map<String, String> ORDER_TYPES = new LinkedHashMap<>();
    private static final Map<String, String> PAYMENT_TYPES = new LinkedHashMap<>();
    private static final Map<String, String> PAYMENT_STATUSES = new LinkedHashMap<>();
    private static final Map<String, String> DELIVERY_STATUSES = new LinkedHashMap<>();

    static {
        ORDER_TYPES.put("1", "Home Delivery");
        ORDER_TYPES.put("2", "Dine In");
        ORDER_TYPES.put("3", "Takeaway");
        PAYMENT_TYPES.put("1", "Member Account");
        PAYMENT_TYPES.put("2", "Cash");
        PAYMENT_STATUSES.put("1", "Pending");
        PAYMENT_STATUSES.put("2", "Paid");
        DELIVERY_STATUSES.put("0", "Order Placed");
        DELIVERY_STATUSES.put("1", "Order Confirmed");
    }

    private static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final ClubData data;

    // State, from fresh on every start.
    private int nextUserId = 101;
    /** The user_id of each registered device, by its phone number. */
    private final Map<String, String> userIdsByPhone = new LinkedHashMap<>();
    private int nextCartId = 1;
    private final List<CartLine> cart = new ArrayList<>();
    private int nextAddressId = 1;
    private final List<Address> addresses = new ArrayList<>();
    private long nextOrderId = 5001;
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private int nextNotificationId = 1;
    private final Map<Integer, InboxRow> inbox = new LinkedHashMap<>();

    AppApi(ClubData data) {
        this.data = data;
    }

    /** The answer for /web/{name}.php, or null when there is no such script. */
    MockResponse answer(String name, Router.Request request) {
        switch (name) {
            case "register": return Router.json(register(request));
            case "homepagenew": return Router.json(homePage());
            case "clubmainpage": return Router.json(foodClubPage());
            case "contact_us": return Router.json(contactUs());
            case "scoreboard": return Router.json(scoreboard(request.param("type")));
            case "GetAllCatgories": return Router.json(categories(request.param("categorytype")));
            case "product": return Router.json(products(request));
            case "add_to_cart": return Router.json(addToCart(request));
            case "update_cart": return Router.json(updateCart(request));
            case "deleteCart": return Router.json(deleteCart(request));
            case "cartDetail": return Router.json(cartDetail(request.param("user_id"), request.param("orderType")));
            case "cart_badge_count": return Router.json(cartBadge(request.param("user_id"), request.param("orderType")));
            case "add_new_address": return Router.json(addAddress(request));
            case "place_order": return Router.json(placeOrder(request, "1"));
            case "place_order_dine_in": return Router.json(placeOrder(request, "2"));
            case "place_order_takeaway": return Router.json(placeOrder(request, "3"));
            case "OnlineOrder": return Router.json(onlineOrder(request));
            case "order_list": return Router.json(orderList(request.param("user_id")));
            case "order_details": return Router.json(orderDetails(request.param("order_id")));
            case "badge_count": return Router.json(notificationBadge(request.param("user_id")));
            case "getallnotification": return Router.json(notificationList(request.param("user_id")));
            case "delete_notification":
                return Router.json(deleteNotification(request.param("notify_id"), request.param("user_id")));
            case "read_notification": return Router.json(readNotification(request.param("notification_id")));
            default: return null;
        }
    }

    // ---- registration -------------------------------------------------------------------------

    private JsonObject register(Router.Request request) {
        String phone = request.param("phone_number").replaceAll("\\D", "");
        if (phone.isEmpty()) {
            JsonObject reply = failure("Phone number is required");
            reply.addProperty("user_id", "");
            return reply;
        }
        String userId = userIdsByPhone.get(phone);
        String message;
        if (userId == null) {
            userId = String.valueOf(nextUserId++);
            userIdsByPhone.put(phone, userId);
            for (JsonElement template : data.notifications) {
                InboxRow row = new InboxRow(nextNotificationId++, userId, template.getAsJsonObject());
                inbox.put(row.id, row);
            }
            message = "Registered successfully";
        } else {
            message = "Registration updated";
        }
        JsonObject reply = success(message);
        reply.addProperty("user_id", userId);
        return reply;
    }

    private boolean registered(String userId) {
        return userIdsByPhone.containsValue(userId);
    }

    // ---- pages --------------------------------------------------------------------------------

    private JsonObject homePage() {
        JsonArray names = new JsonArray();
        JsonArray urls = new JsonArray();
        for (JsonElement slide : data.club.getAsJsonArray("homepage")) {
            names.add(slide.getAsJsonObject().get("image_name").getAsString());
            urls.add(slide.getAsJsonObject().get("image_url").getAsString());
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "true");
        reply.add("image_name", names);
        reply.add("image_url", urls);
        return reply;
    }

    private JsonObject foodClubPage() {
        JsonArray slider = new JsonArray();
        for (JsonElement url : data.food.getAsJsonArray("slider")) {
            JsonObject slide = new JsonObject();
            slide.addProperty("image_url", url.getAsString());
            slider.add(slide);
        }
        JsonArray locations = new JsonArray();
        for (JsonElement element : data.food.getAsJsonArray("locations")) {
            JsonObject location = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("image_name", location.get("image_name").getAsString());
            item.addProperty("image_url", location.get("image_url").getAsString());
            item.addProperty("LocationCode", location.get("LocationCode").getAsString());
            locations.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "true");
        reply.add("slider", slider);
        reply.add("Location", locations);
        return reply;
    }

    private JsonObject contactUs() {
        JsonObject reply = data.club.getAsJsonObject("contact").deepCopy();
        reply.addProperty("status", "true");
        return reply;
    }

    private JsonObject scoreboard(String type) {
        JsonObject reply = new JsonObject();
        JsonArray items = new JsonArray();
        for (Map.Entry<String, JsonElement> page : data.pages.getAsJsonObject("scoreboard").entrySet()) {
            if (page.getKey().equalsIgnoreCase(type)) {
                for (JsonElement url : page.getValue().getAsJsonArray()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("type", page.getKey());
                    item.addProperty("data", url.getAsString());
                    items.add(item);
                }
            }
        }
        reply.addProperty("status", items.size() > 0 ? "true" : "false");
        reply.add("data", items);
        return reply;
    }

    // ---- menu ---------------------------------------------------------------------------------

    private JsonObject categories(String categoryType) {
        JsonArray details = new JsonArray();
        for (JsonElement element : data.food.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (categoryType.isEmpty() || category.get("categorytype").getAsString().equals(categoryType)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", category.get("id").getAsString());
                item.addProperty("category_name", category.get("category_name").getAsString());
                details.add(item);
            }
        }
        JsonObject reply = details.size() > 0 ? success("") : failure("No categories found");
        reply.add("details", details);
        return reply;
    }

    private JsonObject products(Router.Request request) {
        String locationId = request.param("location_id");
        if (data.location(locationId) == null) {
            JsonObject reply = failure("Unknown location");
            reply.add("details", new JsonArray());
            return reply;
        }
        String userId = request.param("user_id");
        String orderType = request.param("orderType");
        String categoryId = request.param("filter_category_id");
        String foodType = request.param("food_type");
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement element : data.food.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (!product.get("LinkedLocation").getAsString().equals(locationId)
                    || !product.get("status").getAsString().equals("1")
                    || (!categoryId.isEmpty() && !product.get("category_id").getAsString().equals(categoryId))
                    || (!foodType.isEmpty() && !product.get("product_type").getAsString().equals(foodType))
                    || (request.param("home_delivery").equals("1") && !homeDelivered(product))
                    || (request.param("table_booking").equals("1") && !tableServed(product))
                    || availability(product, orderType) != null) {
                continue;
            }
            chosen.add(product);
        }
        chosen.sort(Comparator.comparingInt(p -> Integer.parseInt(p.get("productsortid").getAsString())));
        JsonArray details = new JsonArray();
        for (JsonElement element : data.food.getAsJsonArray("subcategories")) {
            JsonObject subcategory = element.getAsJsonObject();
            String id = subcategory.get("sub_category_id").getAsString();
            JsonArray products = new JsonArray();
            for (JsonObject product : chosen) {
                if (product.get("sub_category_id").getAsString().equals(id)) {
                    JsonObject item = productJson(product);
                    CartLine line = findLine(userId, orderType, product.get("id").getAsString());
                    item.addProperty("cartstatus", line == null ? 0 : 1);
                    item.addProperty("cartquantity", line == null ? 0 : line.quantity);
                    products.add(item);
                }
            }
            if (products.size() > 0) {
                JsonObject detail = new JsonObject();
                detail.addProperty("sub_category_id", id);
                detail.addProperty("sub_cat_name", subcategory.get("sub_cat_name").getAsString());
                detail.addProperty("subcat_image", subcategory.get("subcat_image").getAsString());
                detail.add("products", products);
                details.add(detail);
            }
        }
        JsonObject reply = details.size() > 0 ? success("") : failure("No items found");
        reply.add("details", details);
        return reply;
    }

    private static boolean homeDelivered(JsonObject product) {
        return product.get("Homedelivery").getAsString().equals("1");
    }

    private static boolean tableServed(JsonObject product) {
        return product.get("tablebooking").getAsString().equals("1");
    }

    /** Why the product cannot be ordered this way, or null when it can. */
    private static String availability(JsonObject product, String orderType) {
        if (orderType.equals("1") && !homeDelivered(product)) {
            return product.get("product_name").getAsString() + " is not available for home delivery";
        }
        if (orderType.equals("2") && !tableServed(product)) {
            return product.get("product_name").getAsString() + " is not served at the table";
        }
        return null;
    }

    private static JsonObject productJson(JsonObject product) {
        JsonObject item = new JsonObject();
        for (String key : PRODUCT_KEYS) {
            item.addProperty(key, product.get(key).getAsString());
        }
        return item;
    }

    // ---- cart ---------------------------------------------------------------------------------

    private CartLine findLine(String userId, String orderType, String productId) {
        for (CartLine line : cart) {
            if (line.userId.equals(userId) && line.orderType.equals(orderType) && line.productId.equals(productId)) {
                return line;
            }
        }
        return null;
    }

    private List<CartLine> lines(String userId, String orderType) {
        List<CartLine> result = new ArrayList<>();
        for (CartLine line : cart) {
            if (line.userId.equals(userId) && line.orderType.equals(orderType)) {
                result.add(line);
            }
        }
        return result;
    }

    private JsonObject addToCart(Router.Request request) {
        String userId = request.param("user_id");
        String orderType = request.param("orderType");
        JsonObject product = data.product(request.param("product_id"));
        Integer quantity = parseQuantity(request.param("quantity"));
        if (!registered(userId)) {
            return failure("Please register this device first");
        }
        if (!ORDER_TYPES.containsKey(orderType)) {
            return failure("Please choose home delivery, dine-in or takeaway first");
        }
        if (product == null || !product.get("status").getAsString().equals("1")) {
            return failure("This item is not available");
        }
        if (quantity == null) {
            return failure("Invalid quantity");
        }
        String unavailable = availability(product, orderType);
        if (unavailable != null) {
            return failure(unavailable);
        }
        CartLine line = findLine(userId, orderType, product.get("id").getAsString());
        if (line == null) {
            line = new CartLine(nextCartId++, userId, orderType, product.get("id").getAsString(),
                    product.get("LinkedLocation").getAsString(), now());
            cart.add(line);
        }
        line.quantity += quantity;
        JsonObject reply = success("Item added to cart");
        reply.add("data", lineJson(line));
        return reply;
    }

    private JsonObject updateCart(Router.Request request) {
        CartLine line = findLine(request.param("user_id"), request.param("orderType"), request.param("product_id"));
        Integer quantity = parseQuantity(request.param("quantity"));
        if (line == null) {
            return failure("This item is not in your cart");
        }
        if (quantity == null) {
            return failure("Invalid quantity");
        }
        line.quantity = quantity;
        JsonObject reply = success("Cart updated");
        reply.add("data", lineJson(line));
        return reply;
    }

    private JsonObject deleteCart(Router.Request request) {
        CartLine line = findLine(request.param("user_id"), request.param("orderType"), request.param("product_id"));
        if (line == null) {
            return failure("This item is not in your cart");
        }
        cart.remove(line);
        return success("Item removed from cart");
    }

    private JsonObject cartDetail(String userId, String orderType) {
        List<CartLine> lines = lines(userId, orderType);
        JsonArray items = new JsonArray();
        double total = 0;
        double totalMrp = 0;
        for (CartLine line : lines) {
            JsonObject product = data.product(line.productId);
            total += price(product, "SalePrice") * line.quantity;
            totalMrp += price(product, "MRP") * line.quantity;
            items.add(lineJson(line));
        }
        JsonObject reply = lines.isEmpty() ? failure("Your cart is empty") : success("");
        reply.addProperty("cart_total_amount", round(total));
        reply.addProperty("cart_total_MRP_amount", Math.round(totalMrp));
        reply.add("data", items);
        return reply;
    }

    private JsonObject cartBadge(String userId, String orderType) {
        JsonObject reply = registered(userId) ? success("") : failure("Unknown user");
        JsonObject badge = new JsonObject();
        badge.addProperty("user_id", userId);
        badge.addProperty("badge_count", lines(userId, orderType).size());
        reply.add("data", badge);
        return reply;
    }

    private JsonObject lineJson(CartLine line) {
        JsonObject product = data.product(line.productId);
        JsonObject item = new JsonObject();
        item.addProperty("cart_id", String.valueOf(line.cartId));
        item.addProperty("loctionCode", line.locationCode);
        item.addProperty("LocationName", data.location(line.locationCode).get("image_name").getAsString());
        item.addProperty("orderType", line.orderType);
        item.addProperty("quantity", String.valueOf(line.quantity));
        item.addProperty("user_id", line.userId);
        item.addProperty("product_total_amount", round(price(product, "SalePrice") * line.quantity));
        item.addProperty("added_on", line.addedOn);
        item.add("product_data", productJson(product));
        return item;
    }

    // ---- addresses and orders -----------------------------------------------------------------

    private JsonObject addAddress(Router.Request request) {
        String userId = request.param("user_id");
        if (!registered(userId)) {
            return failure("Please register this device first");
        }
        if (request.param("full_name").isEmpty() || request.param("mobile_number").isEmpty()
                || request.param("address1").isEmpty()) {
            return failure("Name, mobile number and house number are required");
        }
        Address address = new Address(nextAddressId++, userId);
        addresses.add(address);
        JsonObject reply = success("Address saved");
        JsonObject saved = new JsonObject();
        saved.addProperty("address_id", address.id);
        reply.add("data", saved);
        return reply;
    }

    private JsonObject placeOrder(Router.Request request, String bookingType) {
        String userId = request.param("user_id");
        if (!registered(userId)) {
            return failure("Please register this device first");
        }
        if (!bookingType.equals(request.param("bookingtype"))) {
            return failure("Invalid booking type");
        }
        List<CartLine> lines = new ArrayList<>();
        for (String id : request.param("cart_id").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            CartLine line = null;
            for (CartLine candidate : cart) {
                if (String.valueOf(candidate.cartId).equals(id.trim()) && candidate.userId.equals(userId)) {
                    line = candidate;
                }
            }
            if (line == null) {
                return failure("Some items are no longer in your cart");
            }
            if (!line.orderType.equals(bookingType)) {
                return failure("These items are not in your " + ORDER_TYPES.get(bookingType) + " cart");
            }
            lines.add(line);
        }
        if (lines.isEmpty()) {
            return failure("Your cart is empty");
        }
        Address address = null;
        for (Address candidate : addresses) {
            if (candidate.userId.equals(userId)) {
                address = candidate;
            }
        }
        if (bookingType.equals("1") && address == null) {
            return failure("Please add a delivery address");
        }
        if (bookingType.equals("2") && request.param("table_id").isEmpty()) {
            return failure("Please enter your table number");
        }
        Order order = new Order(nextOrderId++, userId, bookingType, now());
        order.paymentType = request.param("payment_type");
        order.paymentStatus = request.param("payment_status");
        for (CartLine line : lines) {
            JsonObject product = data.product(line.productId);
            order.items.add(new OrderItem(product, line.quantity, price(product, "SalePrice")));
            order.amount += price(product, "SalePrice") * line.quantity;
        }
        cart.removeAll(lines);
        orders.put(order.orderId, order);
        JsonObject reply = success("Order placed");
        JsonObject placed = new JsonObject();
        placed.addProperty("order_id", order.orderId);
        reply.add("data", placed);
        return reply;
    }

    /** The bill for an order placed before: the member service's priced items for it. */
    private JsonObject onlineOrder(Router.Request request) {
        Order order;
        try {
            order = orders.get(Long.parseLong(request.param("OrderNo")));
        } catch (NumberFormatException e) {
            order = null;
        }
        if (order == null || !order.userId.equals(request.param("user_id"))) {
            return failure("Order not found");
        }
        if (order.bill != null) {
            return failure("This order has already been billed");
        }
        if (data.member(request.param("memcode")) == null) {
            return failure("Invalid member code");
        }
        double billAmount;
        try {
            billAmount = Double.parseDouble(request.param("BillAmt"));
        } catch (NumberFormatException e) {
            return failure("Invalid bill amount");
        }
        if (Math.abs(billAmount - order.amount) > 0.005) {
            return failure("The bill amount does not match the order");
        }
        JsonArray items;
        try {
            items = JsonParser.parseString(request.param("ItemList")).getAsJsonObject().getAsJsonArray("Items");
        } catch (JsonParseException | IllegalStateException | NullPointerException e) {
            items = null;
        }
        if (items == null || items.size() == 0) {
            return failure("The bill has no items");
        }
        JsonObject bill = new JsonObject();
        bill.addProperty("memcode", request.param("memcode"));
        bill.addProperty("TabDate", request.param("TabDate"));
        bill.addProperty("TableCode", request.param("TableCode"));
        bill.addProperty("WaiterCode", request.param("WaiterCode"));
        bill.addProperty("BillAmt", billAmount);
        bill.add("Items", items);
        order.bill = bill;
        order.deliveryStatus = "1";
        return success("Order received");
    }

    private JsonObject orderList(String userId) {
        JsonArray list = new JsonArray();
        List<Order> mine = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.userId.equals(userId)) {
                mine.add(0, order);
            }
        }
        for (Order order : mine) {
            JsonObject item = orderSummary(order);
            item.addProperty("order_id", String.valueOf(order.orderId));
            item.addProperty("added_on", order.addedOn);
            list.add(item);
        }
        JsonObject reply = mine.isEmpty() ? failure("No orders yet") : success("");
        reply.add("data", list);
        return reply;
    }

    private JsonObject orderDetails(String orderId) {
        Order order;
        try {
            order = orders.get(Long.parseLong(orderId));
        } catch (NumberFormatException e) {
            order = null;
        }
        if (order == null) {
            return failure("Order not found");
        }
        JsonObject detail = orderSummary(order);
        JsonArray items = new JsonArray();
        for (OrderItem orderItem : order.items) {
            JsonObject item = new JsonObject();
            item.addProperty("product_type", orderItem.product.get("product_type").getAsString());
            item.addProperty("product_name", orderItem.product.get("product_name").getAsString());
            item.addProperty("product_description", orderItem.product.get("description").getAsString());
            item.addProperty("quantity", String.valueOf(orderItem.quantity));
            item.addProperty("price", money(orderItem.price));
            item.addProperty("total", money(orderItem.price * orderItem.quantity));
            items.add(item);
        }
        detail.add("item_details", items);
        JsonObject reply = success("");
        reply.add("data", detail);
        return reply;
    }

    private static JsonObject orderSummary(Order order) {
        JsonObject item = new JsonObject();
        item.addProperty("amount", money(order.amount));
        item.addProperty("bookingtypetxt", ORDER_TYPES.get(order.bookingType));
        item.addProperty("paymenttypetxt", PAYMENT_TYPES.getOrDefault(order.paymentType, "Other"));
        item.addProperty("payment_status", order.paymentStatus);
        item.addProperty("paymentStatustxt", PAYMENT_STATUSES.getOrDefault(order.paymentStatus, "Pending"));
        item.addProperty("deliverystatus", order.deliveryStatus);
        item.addProperty("deliveryStatustxt", DELIVERY_STATUSES.get(order.deliveryStatus));
        return item;
    }

    // ---- notifications ------------------------------------------------------------------------

    /** status "1" = read, "0" = unread. */
    private JsonObject notificationList(String userId) {
        if (!registered(userId)) {
            JsonObject reply = failure("Unknown user");
            reply.add("data", new JsonArray());
            return reply;
        }
        JsonArray list = new JsonArray();
        for (InboxRow row : inbox.values()) {
            if (row.userId.equals(userId)) {
                list.add(row.json());
            }
        }
        JsonObject reply = success("");
        reply.add("data", list);
        return reply;
    }

    private JsonObject notificationBadge(String userId) {
        int unread = 0;
        for (InboxRow row : inbox.values()) {
            if (row.userId.equals(userId) && !row.read) {
                unread++;
            }
        }
        JsonObject reply = registered(userId) ? success("") : failure("Unknown user");
        reply.addProperty("count", unread);
        return reply;
    }

    private JsonObject readNotification(String id) {
        InboxRow row = row(id);
        if (row == null) {
            return failure("Notification not found");
        }
        row.read = true;
        return success("Notification read");
    }

    private JsonObject deleteNotification(String id, String userId) {
        InboxRow row = row(id);
        if (row == null || !row.userId.equals(userId)) {
            return failure("Notification not found");
        }
        inbox.remove(row.id);
        return success("Notification deleted");
    }

    private InboxRow row(String id) {
        try {
            return inbox.get(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- helpers ------------------------------------------------------------------------------

    static JsonObject success(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "true");
        reply.addProperty("message", message);
        return reply;
    }

    static JsonObject failure(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "false");
        reply.addProperty("message", message);
        return reply;
    }

    private static Integer parseQuantity(String text) {
        try {
            int quantity = Integer.parseInt(text);
            return quantity >= 1 ? quantity : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double price(JsonObject product, String key) {
        return Double.parseDouble(product.get(key).getAsString());
    }

    static double round(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static String money(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIMESTAMP);
    }

    // ---- state --------------------------------------------------------------------------------

    private static final class CartLine {
        final int cartId;
        final String userId;
        final String orderType;
        final String productId;
        final String locationCode;
        final String addedOn;
        int quantity;

        CartLine(int cartId, String userId, String orderType, String productId, String locationCode,
                 String addedOn) {
            this.cartId = cartId;
            this.userId = userId;
            this.orderType = orderType;
            this.productId = productId;
            this.locationCode = locationCode;
            this.addedOn = addedOn;
        }
    }

    private static final class Address {
        final int id;
        final String userId;

        Address(int id, String userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    private static final class OrderItem {
        final JsonObject product;
        final int quantity;
        final double price;

        OrderItem(JsonObject product, int quantity, double price) {
            this.product = product;
            this.quantity = quantity;
            this.price = price;
        }
    }

    private static final class Order {
        final long orderId;
        final String userId;
        final String bookingType;
        final String addedOn;
        final List<OrderItem> items = new ArrayList<>();
        String paymentType;
        String paymentStatus;
        double amount;
        String deliveryStatus = "0";
        JsonObject bill;

        Order(long orderId, String userId, String bookingType, String addedOn) {
            this.orderId = orderId;
            this.userId = userId;
            this.bookingType = bookingType;
            this.addedOn = addedOn;
        }
    }

    private static final class InboxRow {
        final int id;
        final String userId;
        final JsonObject template;
        boolean read;

        InboxRow(int id, String userId, JsonObject template) {
            this.id = id;
            this.userId = userId;
            this.template = template;
        }

        JsonObject json() {
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(id));
            item.addProperty("user_id", userId);
            item.addProperty("subject", template.get("subject").getAsString());
            item.addProperty("msg", template.get("msg").getAsString());
            item.add("filename", template.get("filename").deepCopy());
            item.addProperty("sent_on", template.get("sent_on").getAsString());
            item.addProperty("start_time", template.get("start_time").getAsString());
            item.addProperty("end_time", template.get("end_time").getAsString());
            item.addProperty("status", read ? "1" : "0");
            return item;
        }
    }
}
