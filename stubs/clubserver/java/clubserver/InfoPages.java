/*
 * Stand-in for the club's servers: the information pages the app fetches with Volley (about us,
 * history, facilities, entertainment, drink & dine, swimming pool, venue booking, membership,
 * board / founder / bearer members, sports, highlights, what's new, notice board).
 */
package clubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import okhttp3.mockwebserver.MockResponse;

/**
 * The app passes these bodies through Html.fromHtml before Gson, so every string in them is
 * entity-escaped here (&amp; &lt; &gt;): fromHtml turns them back into the text and markup the
 * data files hold.
 */
final class InfoPages {

    /** Pages whose data object goes out as it is: {"status","data",...}. */
    private static final List<String> OBJECT_PAGES = Arrays.asList("about_us", "history_club", "facility",
            "entertainment", "drink_and_dine", "swimmimg_pool_temp", "venue_booking", "membership_benifits",
            "member_infolist", "founder_member_infolist", "bearer_member_infolist");
    /** Pages whose data is a list or an object under "data". */
    private static final List<String> DATA_PAGES = Arrays.asList("get_sports", "get_highlights", "whats_new",
            "notification_board");

    static final List<String> PAGES;

    static {
        PAGES = new ArrayList<>(OBJECT_PAGES);
        PAGES.addAll(DATA_PAGES);
    }

    private final ClubData data;

    InfoPages(ClubData data) {
        this.data = data;
    }

    MockResponse answer(String name) {
        JsonObject reply = new JsonObject();
        JsonElement page = data.pages.get(name);
        if (OBJECT_PAGES.contains(name)) {
            reply.addProperty("status", "true");
            for (Map.Entry<String, JsonElement> entry : page.getAsJsonObject().entrySet()) {
                reply.add(entry.getKey(), entry.getValue().deepCopy());
            }
        } else if (name.equals("notification_board") && page.getAsJsonArray().size() == 0) {
            reply.addProperty("status", "false");
            reply.addProperty("message", "No notices at the moment");
            reply.add("data", new JsonArray());
        } else {
            reply.addProperty("status", "true");
            reply.add("data", page.deepCopy());
        }
        return Router.json(escape(reply));
    }

    static JsonElement escape(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), escape(entry.getValue()));
            }
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                copy.add(escape(item));
            }
            return copy;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(element.getAsString()
                    .replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        }
        return element;
    }
}
