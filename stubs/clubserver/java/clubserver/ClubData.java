/*
 * Stand-in for the club's servers: reads the stand-in's data files (stubs/clubserver/data/*.json,
 * relative to the working directory, which is the project root when Maven runs the tests).
 */
package clubserver;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** The data files, parsed once per start. Nothing writes to them. */
final class ClubData {

    static final Path DIRECTORY = Paths.get("stubs", "clubserver", "data");

    final JsonObject club;
    final JsonArray members;
    final JsonArray countries;
    final JsonObject food;
    final JsonArray notifications;
    final JsonObject pages;

    private ClubData(JsonObject club, JsonObject members, JsonObject clubs, JsonObject food,
                     JsonObject notifications, JsonObject pages) {
        this.club = club;
        this.members = members.getAsJsonArray("members");
        this.countries = clubs.getAsJsonArray("countries");
        this.food = food;
        this.notifications = notifications.getAsJsonArray("notifications");
        this.pages = pages;
    }

    static ClubData load() {
        return new ClubData(read("club.json"), read("members.json"), read("affiliated_clubs.json"),
                read("food.json"), read("notifications.json"), read("pages.json"));
    }

    private static JsonObject read(String name) {
        Path file = DIRECTORY.resolve(name);
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file.toAbsolutePath(), e);
        }
    }

    /** The member whose MemCode equals code (ignoring surrounding spaces), or null. */
    JsonObject member(String code) {
        if (code == null) {
            return null;
        }
        for (JsonElement element : members) {
            JsonObject member = element.getAsJsonObject();
            if (member.get("MemCode").getAsString().equals(code.trim())) {
                return member;
            }
        }
        return null;
    }

    JsonObject product(String id) {
        return findById(food.getAsJsonArray("products"), "id", id);
    }

    JsonObject location(String code) {
        return findById(food.getAsJsonArray("locations"), "LocationCode", code);
    }

    JsonObject subcategory(String id) {
        return findById(food.getAsJsonArray("subcategories"), "sub_category_id", id);
    }

    JsonObject tax(String taxCode) {
        return findById(food.getAsJsonArray("taxes"), "TaxCode", taxCode);
    }

    static JsonObject findById(JsonArray array, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(key) && object.get(key).getAsString().equals(value.trim())) {
                return object;
            }
        }
        return null;
    }
}
