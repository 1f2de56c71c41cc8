package com.fentalin.chandigarhclub.model.direction;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the directions call: a status and the routes, each made of legs whose steps run from
 * start_location to end_location. Drawing the route joins every step's start_location and the last
 * step's end_location.
 */
public class MapModel {

    @SerializedName("status")
    private String status;

    @SerializedName("routes")
    private List<Route> routes;

    public String getStatus() {
        return status;
    }

    public List<Route> getRoutes() {
        return routes;
    }

    public static class Route {

        @SerializedName("legs")
        private List<Leg> legs;

        public List<Leg> getLegs() {
            return legs;
        }
    }

    public static class Leg {

        @SerializedName("steps")
        private List<Step> steps;

        public List<Step> getSteps() {
            return steps;
        }
    }

    public static class Step {

        @SerializedName("start_location")
        private Location start_location;

        @SerializedName("end_location")
        private Location end_location;

        public Location getStart_location() {
            return start_location;
        }

        public Location getEnd_location() {
            return end_location;
        }
    }

    public static class Location {

        @SerializedName("lat")
        private double lat;

        @SerializedName("lng")
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
