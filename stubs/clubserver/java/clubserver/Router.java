/*
 * Stand-in for the club's servers: routes each request that reaches the proxy by the host it names
 * and its path to the part of the stand-in that answers it.
 */
package clubserver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class Router {

    /** Hosts of the *.php app API and pages; the app uses them interchangeably under /web/. */
    static final List<String> PHP_HOSTS = Arrays.asList("clubadmin.example", "club-admin.example",
            "admin.example", "api.example", "appadmin.example", "appadmin.members-club.example");
    static final String MEMBER_SERVICE_HOST = "203.0.113.10";
    static final String MEMBER_SERVICE_PATH = "/CLUBSERVICE/Services/clubserviceusers.asmx/";
    static final String MAPS_HOST = "maps.googleapis.com";
    static final String PAYMENTS_HOST = "payments.example";

    /** No HTML escaping: the pages escape their own strings, and "<" must stay "<" elsewhere. */
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final AppApi appApi;
    private final InfoPages infoPages;
    private final MemberService memberService;

    Router(ClubData data) {
        this.appApi = new AppApi(data);
        this.infoPages = new InfoPages(data);
        this.memberService = new MemberService(data);
    }

    /** One request at a time: all state lives in the handlers and is not otherwise locked. */
    synchronized MockResponse dispatch(RecordedRequest recorded) {
        Request request = Request.of(recorded);
        String host = request.host;
        String path = request.path;
        if (path.toLowerCase(Locale.US).matches(".*\\.(png|jpe?g)$")) {
            return PlaceholderImage.response(path);
        }
        if (PHP_HOSTS.contains(host) && path.startsWith("/web/") && path.endsWith(".php")) {
            String name = path.substring("/web/".length(), path.length() - ".php".length());
            if (InfoPages.PAGES.contains(name)) {
                return infoPages.answer(name);
            }
            MockResponse response = appApi.answer(name, request);
            return response != null ? response : notFound(request);
        }
        if (MEMBER_SERVICE_HOST.equals(host) && path.startsWith(MEMBER_SERVICE_PATH)) {
            MockResponse response = memberService.answer(path.substring(MEMBER_SERVICE_PATH.length()), request);
            return response != null ? response : notFound(request);
        }
        if (MAPS_HOST.equals(host) && path.equals("/maps/api/directions/json")) {
            return json(Directions.route(request.param("origin"), request.param("destination")));
        }
        if (PAYMENTS_HOST.equals(host) && path.equals("/ccavenue/pay.php")) {
            return PaymentPage.response(request);
        }
        return notFound(request);
    }

    static MockResponse json(JsonElement body) {
        return new MockResponse()
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }

    private static MockResponse notFound(Request request) {
        return new MockResponse()
                .setResponseCode(404)
                .setHeader("Content-Type", "text/plain; charset=utf-8")
                .setBody("Not found: " + request.host + request.path);
    }

    /** A request as the app sent it: the real host, the path, and query plus form parameters. */
    static final class Request {
        final String host;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();

        private Request(String host, String path) {
            this.host = host;
            this.path = path;
        }

        static Request of(RecordedRequest recorded) {
            String target = recorded.getRequestLine().split(" ")[1];
            String host;
            String rest;
            int schemeEnd = target.indexOf("://");
            if (schemeEnd > 0) {
                // A plain-http proxy request carries the absolute URL in its request line.
                String afterScheme = target.substring(schemeEnd + 3);
                int slash = afterScheme.indexOf('/');
                host = slash < 0 ? afterScheme : afterScheme.substring(0, slash);
                rest = slash < 0 ? "/" : afterScheme.substring(slash);
            } else {
                host = recorded.getHeader("Host");
                if (host == null) {
                    host = recorded.getHeader(":authority");
                }
                rest = target;
            }
            host = host == null ? "" : host.toLowerCase(Locale.US);
            if (host.indexOf(':') >= 0) {
                host = host.substring(0, host.indexOf(':'));
            }
            int question = rest.indexOf('?');
            Request request = new Request(host, question < 0 ? rest : rest.substring(0, question));
            if (question >= 0) {
                request.parse(rest.substring(question + 1));
            }
            String contentType = recorded.getHeader("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                request.parse(recorded.getBody().readUtf8());
            }
            return request;
        }

        private void parse(String encoded) {
            for (String pair : encoded.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int equals = pair.indexOf('=');
                String name = decode(equals < 0 ? pair : pair.substring(0, equals));
                String value = equals < 0 ? "" : decode(pair.substring(equals + 1));
                params.put(name, value);
            }
        }

        private static String decode(String text) {
            try {
                return URLDecoder.decode(text, StandardCharsets.UTF_8.name());
            } catch (IllegalArgumentException | UnsupportedEncodingException e) {
                return text;
            }
        }

        /** The parameter's value, trimmed; "" when absent. */
        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        /** As param, but the name is matched ignoring case (the member service's parameters). */
        String paramIgnoreCase(String name) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name)) {
                    return entry.getValue() == null ? "" : entry.getValue().trim();
                }
            }
            return "";
        }
    }
}
