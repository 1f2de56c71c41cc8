/*
 * Stand-in for the club's member service (203.0.113.10/CLUBSERVICE/Services/clubserviceusers.asmx/,
 * over http and https): member login, details, balance, ledger and bills, promotions, OTPs,
 * password retrieval, table item rates and affiliated clubs. PascalCase JSON with Status / ErrMsg.
 */
package clubserver;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import okhttp3.mockwebserver.MockResponse;

final class MemberService {

    private static final DateTimeFormatter BILL_DATE = DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.US);

    private final ClubData data;
    private final SecureRandom random = new SecureRandom();

    MemberService(ClubData data) {
        this.data = data;
    }

    /** The answer for the operation, or null when the service has no such operation. */
    MockResponse answer(String operation, Router.Request request) {
        switch (operation) {
            case "CheckLoginStatus":
                return Router.json(checkLogin(request.paramIgnoreCase("custcode"), request.paramIgnoreCase("custpwd")));
            case "SendMemberOTP":
                return Router.json(sendOtp(request.paramIgnoreCase("MemCode"), request.paramIgnoreCase("MobileNo")));
            case "ReSendLoginPassword":
                return Router.json(resendPassword(request.paramIgnoreCase("memcode"), request.paramIgnoreCase("mobileno")));
            case "GetMemberDetails": return Router.json(memberDetails(request.paramIgnoreCase("MemCode")));
            case "GetMemberBalance": return Router.json(memberBalance(request.paramIgnoreCase("MemCode")));
            case "AppPromotion": return Router.json(promotion(request.paramIgnoreCase("MemCode")));
            case "MembersLedger":
                return Router.json(ledger(request.paramIgnoreCase("MemCode"), request.paramIgnoreCase("sdate"),
                        request.paramIgnoreCase("edate")));
            case "LedgerShowDet":
                return Router.json(billDetail(request.paramIgnoreCase("billnum"), request.paramIgnoreCase("actcode"),
                        request.paramIgnoreCase("vdate")));
            case "TabItemRates": return Router.json(itemRates(request.paramIgnoreCase("ItemList")));
            case "GetAffiliatedClubDetails":
                return Router.json(affiliatedPlaces(request.paramIgnoreCase("type_"),
                        request.paramIgnoreCase("CountryCode"), request.paramIgnoreCase("StateCode")));
            case "GetAffiliatedClubList": return Router.json(affiliatedClubs(request.paramIgnoreCase("CityCode")));
            default: return null;
        }
    }

    // ---- login ----------------------------------------------------------------------------------

    private JsonObject checkLogin(String code, String password) {
        if (code.isEmpty() || password.isEmpty()) {
            return failure("Please enter Member Code and Password");
        }
        JsonObject member = data.member(code);
        if (member == null) {
            return failure("Invalid Member Code");
        }
        if (!member.get("Password").getAsString().equals(password)) {
            return failure("Invalid Password");
        }
        JsonObject reply = success();
        reply.addProperty("MemCode", Long.parseLong(member.get("MemCode").getAsString()));
        return reply;
    }

    private JsonObject sendOtp(String code, String mobile) {
        JsonObject reply = new JsonObject();
        JsonObject member = data.member(code);
        String error = null;
        if (code.isEmpty() || mobile.isEmpty()) {
            error = "Please enter Member Code and Mobile Number";
        } else if (member == null) {
            error = "Invalid Member Code";
        } else if (!sameMobile(member, mobile)) {
            error = "Mobile number does not match the member's registered number";
        }
        if (error != null) {
            reply.addProperty("Status", "false");
            reply.addProperty("ErrMsg", error);
            reply.addProperty("MemCode", 0);
            reply.addProperty("OTP", 0);
            return reply;
        }
        long otp = 100000 + random.nextInt(900000);
        reply.addProperty("Status", "true");
        reply.addProperty("ErrMsg", "OTP sent to your registered mobile number");
        reply.addProperty("MemCode", Long.parseLong(member.get("MemCode").getAsString()));
        reply.addProperty("OTP", otp);
        return reply;
    }

    private JsonObject resendPassword(String code, String mobile) {
        JsonObject member = data.member(code);
        if (member == null) {
            return failure("Invalid Member Code");
        }
        if (!sameMobile(member, mobile)) {
            return failure("Mobile number does not match the member's registered number");
        }
        JsonObject reply = success();
        reply.addProperty("Pwd", member.get("Password").getAsString());
        return reply;
    }

    /** Numbers match on their last ten digits, so "91" or "+91" in front does not matter. */
    private static boolean sameMobile(JsonObject member, String mobile) {
        String given = lastTenDigits(mobile);
        return given.length() == 10
                && given.equals(lastTenDigits(member.getAsJsonObject("profile").get("MobileNo").getAsString()));
    }

    private static String lastTenDigits(String number) {
        String digits = number.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    // ---- member account -------------------------------------------------------------------------

    private JsonObject memberDetails(String code) {
        JsonObject member = data.member(code);
        if (member == null) {
            return failure("Invalid Member Code");
        }
        JsonObject reply = member.getAsJsonObject("profile").deepCopy();
        reply.addProperty("Status", true);
        reply.addProperty("ErrMsg", "");
        return reply;
    }

    private JsonObject memberBalance(String code) {
        JsonObject member = data.member(code);
        if (member == null) {
            return failure("Invalid Member Code");
        }
        double balance = member.get("OpeningBalance").getAsDouble();
        for (JsonElement entry : member.getAsJsonArray("ledger")) {
            double amount = amount(entry.getAsJsonObject());
            balance += isDebit(entry.getAsJsonObject()) ? amount : -amount;
        }
        JsonObject reply = success();
        reply.addProperty("Balance", AppApi.round(balance));
        return reply;
    }

    private JsonObject promotion(String code) {
        JsonObject member = data.member(code);
        if (member == null) {
            return failure("Invalid Member Code");
        }
        String promotion = member.get("Promotion").getAsString();
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", true);
        reply.addProperty("ErrMsg", promotion.isEmpty() ? "No promotion at present" : promotion);
        reply.addProperty("RtnValue", promotion.isEmpty() ? 0 : 1);
        return reply;
    }

    /** The member's ledger, or only the entries dated from sdate to edate (both yyyy-MM-dd, inclusive). */
    private JsonObject ledger(String code, String startDate, String endDate) {
        JsonObject member = data.member(code);
        if (member == null) {
            return failure("Invalid Member Code");
        }
        LocalDate from;
        LocalDate to;
        try {
            from = startDate.isEmpty() ? LocalDate.MIN : LocalDate.parse(startDate);
            to = endDate.isEmpty() ? LocalDate.MAX : LocalDate.parse(endDate);
        } catch (DateTimeParseException e) {
            return failure("Dates must be given as yyyy-MM-dd");
        }
        if (from.isAfter(to)) {
            return failure("Start date is after end date");
        }
        JsonArray entries = new JsonArray();
        for (JsonElement element : member.getAsJsonArray("ledger")) {
            JsonObject entry = element.getAsJsonObject();
            LocalDate date = LocalDate.parse(entry.get("Date").getAsString());
            if (date.isBefore(from) || date.isAfter(to)) {
                continue;
            }
            double amount = amount(entry);
            JsonObject item = new JsonObject();
            item.addProperty("ActCode", member.get("ActCode").getAsString());
            item.addProperty("Amount", amount);
            item.addProperty("BillDate", date.format(BILL_DATE));
            item.addProperty("BillNum", entry.get("BillNum").getAsString());
            item.addProperty("CompanyName", entry.get("CompanyName").getAsString());
            item.addProperty("CrDr", entry.get("CrDr").getAsString());
            item.addProperty("DrAmount", isDebit(entry) ? amount : 0);
            item.addProperty("Narration", entry.get("Narration").getAsString());
            entries.add(item);
        }
        JsonObject reply = success();
        reply.add("LedDetails", entries);
        return reply;
    }

    /** The bill (SL) or voucher (FL, FB) behind a ledger entry. */
    private JsonObject billDetail(String billNumber, String accountCode, String date) {
        for (JsonElement memberElement : data.members) {
            JsonObject member = memberElement.getAsJsonObject();
            if (!member.get("ActCode").getAsString().equals(accountCode)) {
                continue;
            }
            for (JsonElement element : member.getAsJsonArray("ledger")) {
                JsonObject entry = element.getAsJsonObject();
                if (entry.get("BillNum").getAsString().equals(billNumber)
                        && entry.get("Date").getAsString().equals(date)
                        && (entry.has("Bill") || entry.has("Voucher"))) {
                    return billJson(member, entry);
                }
            }
        }
        return failure("No bill found for " + billNumber);
    }

    private JsonObject billJson(JsonObject member, JsonObject entry) {
        JsonObject profile = member.getAsJsonObject("profile");
        String name = fullName(profile);
        JsonObject reply = success();
        reply.addProperty("VoucherNo", entry.get("BillNum").getAsString());
        reply.addProperty("ActName", name);
        reply.add("CompDetails", data.club.getAsJsonObject("company").deepCopy());
        JsonObject memDetails = new JsonObject();
        memDetails.addProperty("MemberName", name);
        memDetails.addProperty("MemberAddress1", profile.get("Address1").getAsString() + ", "
                + profile.get("Address2").getAsString());
        memDetails.addProperty("MemberAddress2", profile.get("Address3").getAsString());
        memDetails.addProperty("MemberCity", profile.get("CityName").getAsString());
        memDetails.addProperty("MemberState", profile.get("StateName").getAsString());
        memDetails.addProperty("MemberGstStateCode", data.club.get("memberGstStateCode").getAsString());
        reply.add("MemDetails", memDetails);

        JsonArray billDetails = new JsonArray();
        JsonArray ledDetails = new JsonArray();
        JsonArray ledTaxDetails = new JsonArray();
        Totals totals = new Totals();
        if (entry.has("Bill")) {
            totals = billTotals(entry.getAsJsonObject("Bill"));
            int srNo = 1;
            double quantity = 0;
            for (JsonElement element : entry.getAsJsonObject("Bill").getAsJsonArray("items")) {
                JsonObject item = element.getAsJsonObject();
                double qty = item.get("Qty").getAsDouble();
                double rate = item.get("Rate").getAsDouble();
                JsonObject row = new JsonObject();
                row.addProperty("SrNo", String.valueOf(srNo++));
                row.addProperty("ItemName", item.get("ItemName").getAsString());
                row.addProperty("Qty", qty);
                row.addProperty("Rate", AppApi.money(rate));
                row.addProperty("Amount", AppApi.round(qty * rate));
                billDetails.add(row);
                quantity += qty;
            }
            // The last row carries the totals.
            JsonObject total = new JsonObject();
            total.addProperty("SrNo", "");
            total.addProperty("ItemName", "Total");
            total.addProperty("Qty", quantity);
            total.addProperty("Rate", "");
            total.addProperty("Amount", totals.base);
            billDetails.add(total);
        } else {
            JsonObject voucher = entry.getAsJsonObject("Voucher");
            int srNo = 1;
            for (JsonElement line : voucher.getAsJsonArray("lines")) {
                ledDetails.add(voucherLine(line.getAsJsonObject(), srNo++));
            }
            for (JsonElement line : voucher.getAsJsonArray("taxLines")) {
                ledTaxDetails.add(voucherLine(line.getAsJsonObject(), srNo++));
            }
        }
        reply.add("BillDetails", billDetails);
        reply.add("LedDetails", ledDetails);
        reply.add("LedTaxDetails", ledTaxDetails);
        reply.addProperty("TotalTax1", totals.tax1);
        reply.addProperty("TotalTax2", totals.tax2);
        reply.addProperty("TotalCess", totals.cess);
        reply.addProperty("TotalDisc", totals.discount);
        int voucherAmount = (int) Math.round(amount(entry));
        reply.addProperty("VoucherAmt", voucherAmount);
        reply.addProperty("AccountAmt", voucherAmount);
        return reply;
    }

    private static JsonObject voucherLine(JsonObject line, int srNo) {
        JsonObject row = new JsonObject();
        row.addProperty("SrNo", srNo);
        row.addProperty("Details", line.get("Details").getAsString());
        row.addProperty("DrAmount", line.has("DrAmount") ? AppApi.money(line.get("DrAmount").getAsDouble()) : "");
        row.addProperty("CrAmount", line.has("CrAmount") ? AppApi.money(line.get("CrAmount").getAsDouble()) : "");
        row.addProperty("Narration", line.get("Narration").getAsString());
        return row;
    }

    private static final class Totals {
        double base;
        double tax1;
        double tax2;
        double cess;
        int discount;
    }

    private static Totals billTotals(JsonObject bill) {
        Totals totals = new Totals();
        for (JsonElement element : bill.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            totals.base += item.get("Qty").getAsDouble() * item.get("Rate").getAsDouble();
        }
        totals.base = AppApi.round(totals.base);
        totals.tax1 = AppApi.round(totals.base * bill.get("Tax1Per").getAsDouble() / 100);
        totals.tax2 = AppApi.round(totals.base * bill.get("Tax2Per").getAsDouble() / 100);
        totals.cess = AppApi.round(totals.base * bill.get("CessPer").getAsDouble() / 100);
        totals.discount = bill.get("Disc").getAsInt();
        return totals;
    }

    /** A ledger entry's amount: a bill's rounded total, a voucher's net, or the amount given. */
    private static double amount(JsonObject entry) {
        if (entry.has("Bill")) {
            Totals totals = billTotals(entry.getAsJsonObject("Bill"));
            return Math.round(totals.base + totals.tax1 + totals.tax2 + totals.cess - totals.discount);
        }
        if (entry.has("Voucher")) {
            double net = 0;
            JsonObject voucher = entry.getAsJsonObject("Voucher");
            for (String list : new String[]{"lines", "taxLines"}) {
                for (JsonElement element : voucher.getAsJsonArray(list)) {
                    JsonObject line = element.getAsJsonObject();
                    net += line.has("DrAmount") ? line.get("DrAmount").getAsDouble() : 0;
                    net -= line.has("CrAmount") ? line.get("CrAmount").getAsDouble() : 0;
                }
            }
            return AppApi.round(net);
        }
        return entry.get("Amount").getAsDouble();
    }

    private static boolean isDebit(JsonObject entry) {
        return entry.get("CrDr").getAsString().equalsIgnoreCase("Dr");
    }

    private static String fullName(JsonObject profile) {
        return (profile.get("MemberFirstName").getAsString() + " " + profile.get("MemberMiddleName").getAsString()
                + " " + profile.get("MemberLastName").getAsString()).replaceAll(" +", " ").trim();
    }

    // ---- table item rates -----------------------------------------------------------------------

    /** Prices each item from the products' data: sale price, the item's taxes and the location's service charge. */
    private JsonObject itemRates(String itemList) {
        JsonObject reply = new JsonObject();
        JsonArray items;
        try {
            items = JsonParser.parseString(itemList).getAsJsonObject().getAsJsonArray("Items");
        } catch (JsonParseException | IllegalStateException | NullPointerException e) {
            items = null;
        }
        if (items == null || items.size() == 0) {
            reply.addProperty("Status", "false");
            reply.addProperty("ErrMsg", "No items to price");
            return reply;
        }
        JsonArray priced = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            String productId = item.has("SNo") ? item.get("SNo").getAsString() : "";
            JsonObject product = data.product(productId);
            int quantity;
            try {
                quantity = Integer.parseInt(item.get("Qty").getAsString());
            } catch (RuntimeException e) {
                quantity = 0;
            }
            if (product == null || quantity < 1) {
                reply.addProperty("Status", "false");
                reply.addProperty("ErrMsg", product == null ? "Item " + productId + " not found"
                        : "Invalid quantity for " + product.get("product_name").getAsString());
                return reply;
            }
            JsonObject tax = data.tax(product.get("TaxCode").getAsString());
            JsonObject location = data.location(product.get("LinkedLocation").getAsString());
            double rate = Double.parseDouble(product.get("SalePrice").getAsString());
            double base = AppApi.round(rate * quantity);
            double tax1 = AppApi.round(base * tax.get("Tax1Per").getAsDouble() / 100);
            double tax2 = AppApi.round(base * tax.get("Tax2Per").getAsDouble() / 100);
            long serviceCharge = Math.round(base * location.get("ServiceChargePer").getAsLong() / 100.0);
            JsonObject row = new JsonObject();
            row.addProperty("Csh", product.get("C_SH").getAsString());
            row.addProperty("Qty", String.valueOf(quantity));
            row.addProperty("Rate", AppApi.money(rate));
            row.addProperty("SKU", product.get("Ean_code").getAsString());
            row.addProperty("SNo", Long.parseLong(product.get("id").getAsString()));
            row.addProperty("ItemCode", product.get("ItemCode").getAsLong());
            row.addProperty("ItemSizeCode", 1);
            row.addProperty("LotCode", 1);
            row.addProperty("TaxCode", tax.get("TaxCode").getAsLong());
            row.addProperty("SlActCode", location.get("SlActCode").getAsLong());
            row.addProperty("Tax1Per", tax.get("Tax1Per").getAsDouble());
            row.addProperty("Tax1Code", tax.get("Tax1Code").getAsLong());
            row.addProperty("Tax1Amt", tax1);
            row.addProperty("Tax2Per", tax.get("Tax2Per").getAsDouble());
            row.addProperty("Tax2Code", tax.get("Tax2Code").getAsLong());
            row.addProperty("Tax2Amt", tax2);
            row.addProperty("ServiceChargePer", location.get("ServiceChargePer").getAsLong());
            row.addProperty("ServiceChargeCode", location.get("ServiceChargeCode").getAsLong());
            row.addProperty("ServiceChargeAmt", serviceCharge);
            row.addProperty("TotalAmt", AppApi.round(base + tax1 + tax2 + serviceCharge));
            priced.add(row);
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("Items", priced);
        reply.addProperty("Status", "true");
        reply.addProperty("ErrMsg", "");
        reply.add("Items", wrapper);
        return reply;
    }

    // ---- affiliated clubs -----------------------------------------------------------------------

    /** type_ 0: countries; 1: the states of CountryCode; 2: the cities of StateCode. */
    private JsonObject affiliatedPlaces(String type, String countryCode, String stateCode) {
        JsonArray places = new JsonArray();
        for (JsonElement countryElement : data.countries) {
            JsonObject country = countryElement.getAsJsonObject();
            if (type.equals("0")) {
                places.add(place(country));
            }
            for (JsonElement stateElement : country.getAsJsonArray("states")) {
                JsonObject state = stateElement.getAsJsonObject();
                if (type.equals("1") && country.get("Code").getAsString().equals(countryCode)) {
                    places.add(place(state));
                }
                for (JsonElement city : state.getAsJsonArray("cities")) {
                    if (type.equals("2") && state.get("Code").getAsString().equals(stateCode)) {
                        places.add(place(city.getAsJsonObject()));
                    }
                }
            }
        }
        JsonObject reply = places.size() > 0 ? success() : failure("No Record Found");
        reply.add("ClubDetails", places);
        return reply;
    }

    private static JsonObject place(JsonObject source) {
        JsonObject place = new JsonObject();
        place.addProperty("Code", source.get("Code").getAsString());
        place.addProperty("Desc", source.get("Desc").getAsString());
        return place;
    }

    private JsonObject affiliatedClubs(String cityCode) {
        JsonArray clubs = new JsonArray();
        for (JsonElement country : data.countries) {
            for (JsonElement state : country.getAsJsonObject().getAsJsonArray("states")) {
                for (JsonElement cityElement : state.getAsJsonObject().getAsJsonArray("cities")) {
                    JsonObject city = cityElement.getAsJsonObject();
                    if (city.get("Code").getAsString().equals(cityCode)) {
                        for (JsonElement club : city.getAsJsonArray("clubs")) {
                            clubs.add(club.deepCopy());
                        }
                    }
                }
            }
        }
        JsonObject reply = clubs.size() > 0 ? success() : failure("No Record Found");
        reply.add("ClubList", clubs);
        return reply;
    }

    // ---- helpers --------------------------------------------------------------------------------

    private static JsonObject success() {
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", true);
        reply.addProperty("ErrMsg", "");
        return reply;
    }

    private static JsonObject failure(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", false);
        reply.addProperty("ErrMsg", message);
        return reply;
    }
}
