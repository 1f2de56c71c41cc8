/*
 * Stand-in for the billing service's payment page (https://payments.example/ccavenue/pay.php): a
 * plain HTML page that shows the amount and whom it is for. It takes no payment.
 */
package clubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;

import okhttp3.mockwebserver.MockResponse;

final class PaymentPage {

    private PaymentPage() {
    }

    static MockResponse response(Router.Request request) {
        String amount = request.param("amount");
        String shown;
        try {
            shown = "Rs. " + new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            shown = amount.isEmpty() ? "(no amount given)" : amount;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Pay dues</title></head><body>"
                + "<h2>Pay dues</h2>"
                + "<p>Amount: <b id=\"amount\">" + escape(shown) + "</b></p>"
                + "<p>Member: " + escape(request.param("member_name")) + " (" + escape(request.param("member_id"))
                + ")</p>"
                + "<p>This page is a stand-in for the billing service. It takes no payment.</p>"
                + "</body></html>";
        return new MockResponse()
                .setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody(html);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
