/*
 * Stand-in for the map-directions service (maps.googleapis.com/maps/api/directions/json): a plain
 * route computed from the origin and destination it is given, first along the latitude, then along
 * the longitude. It looks nothing up.
 */
package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Unlike the Directions API, which also takes addresses and gives each step a distance, duration,
 * polyline and instructions, this stub parses only "lat,lng" pairs and its steps hold just start
 * and end locations.
 */
final class Directions {

    private Directions() {
    }

    /** origin and destination are "lat,lng". */
    static JsonObject route(String origin, String destination) {
        double[] from = parse(origin);
        double[] to = parse(destination);
        JsonObject reply = new JsonObject();
        JsonArray routes = new JsonArray();
        reply.add("routes", routes);
        if (from == null || to == null) {
            reply.addProperty("status", "INVALID_REQUEST");
            return reply;
        }
        double[] corner = {to[0], from[1]};
        JsonArray steps = new JsonArray();
        if (from[0] != corner[0]) {
            steps.add(step(from, corner));
        }
        if (corner[1] != to[1] || steps.size() == 0) {
            steps.add(step(corner, to));
        }
        JsonObject leg = new JsonObject();
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        routes.add(route);
        reply.addProperty("status", "OK");
        return reply;
    }

    private static double[] parse(String point) {
        String[] parts = point.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject step(double[] start, double[] end) {
        JsonObject step = new JsonObject();
        step.add("start_location", location(start));
        step.add("end_location", location(end));
        return step;
    }

    private static JsonObject location(double[] point) {
        JsonObject location = new JsonObject();
        location.addProperty("lat", point[0]);
        location.addProperty("lng", point[1]);
        return location;
    }
}
