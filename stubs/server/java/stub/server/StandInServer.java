/*
 * Stand-in for the betting service's server, which is not part of this repository. It listens
 * on 127.0.0.1, keeps players, wallets, bets, fund and withdraw requests, bank details, payout
 * numbers and queries in memory, and answers every path the app calls with the keys its reply
 * handlers read. Markets, rates, limits, contacts, banners, notices and past results come from
 * the plain data file beside it (stubs/server/data.json). A bet on a market whose result the data
 * file declares is settled when it is placed: a win pays its points times its game's rate.
 */
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance holds all state. Its public methods are synchronized, and exchange locks it around
 * answer, so HTTP threads and tests calling answer directly change state one call at a time.
 */
public final class StandInServer {
    /**
     * Profile fields copied from registerPlayer input, where missing ones become empty strings.
     * updatePlayer changes them and every profile reply echoes them.
     */
    private static final String[] PROFILE = {"full_name", "email", "mobile", "plot", "address_lane_1",
            "address_lane_2", "area", "pincode", "district", "state"};
    /**
     * Pairs of a payout path and the player key its number is stored under. The lookup takes the
     * entry just after the path, so phonepe at index 2 maps to ph_number at 3, and each pair must
     * stay path first.
     */
    private static final String[] PAYOUTS = {"paytm", "py_number", "phonepe", "ph_number", "googlepay", "g_number"};
    /** Each bet path's game names, by game_type, as the data file's rate lists name them. */
    private static final Map<String, String[]> GAMES = Map.of(
            "playBet", new String[]{"", "Single Digit", "Jodi Digit", "Single Panna", "Double Panna", "Triple Panna",
                    "Half Sangam", "Full Sangam"},
            "playBetStarline", new String[]{"", "Single Digit", "", "Single Panna", "Double Panna", "Triple Panna"},
            "playBetGaliDisa", new String[]{"", "Left Digit", "Jodi Digit", "Right Digit"});

    /**
     * The parsed data file, read but never changed here.
     */
    private final JSONObject data;
    /**
     * Players by id. An id is the player count plus one at registration, and no player is removed,
     * so the first id is "1" and ids stay unique.
     */
    private final Map<String, JSONObject> players = new HashMap<>();
    private final List<JSONObject> bets = new ArrayList<>();
    /**
     * Win rows written by settle; they feed totalWin and the winning paths, as deposits below feed
     * totalAdd and the fund histories.
     */
    private final List<JSONObject> wins = new ArrayList<>();
    private final List<JSONObject> funds = new ArrayList<>();
    private final List<JSONObject> withdrawals = new ArrayList<>();
    private final List<JSONObject> queries = new ArrayList<>();
    private HttpServer http;
    /**
     * A non-empty message puts appMaintainence into maintenance mode.
     */
    private String maintenance;
    private String appVersion;

    /**
     * Throws IOException when the file cannot be read and JSONException when it lacks maintenance
     * or app_version.
     */
    public StandInServer(String dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        maintenance = data.getString("maintenance");
        appVersion = data.getString("app_version");
    }

    /** Publishes a new app version: clients on another version are offered the update. */
    public synchronized void setAppVersion(String version) {
        appVersion = version;
    }

    /** Puts the service under maintenance with this message, or back in service with "". */
    public synchronized void setMaintenance(String message) {
        maintenance = message;
    }

    /** Blocks or unblocks the player with this mobile number; the wallet replies carry the flag. */
    public synchronized void setBlocked(String mobile, boolean blocked) throws JSONException {
        // The mobile must belong to a registered player, since byMobile otherwise gives null and
        // the put throws NullPointerException.
        byMobile(mobile).put("block", blocked);
    }

    /** Starts listening on 127.0.0.1 (port 0 picks a free one) and gives the port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.start();
        // The bound port, which differs from the argument when 0 asked for a free one.
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String file = args.length > 1 ? args[1] : "stubs/server/data.json";
        new StandInServer(file).start(port);
        System.out.println("Stand-in server on http://127.0.0.1:" + port);
    }

    private void exchange(HttpExchange ex) throws IOException {
        // Leading slashes are stripped, so /playBet becomes the switch key playBet; getPath leaves
        // out any query string.
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String reply;
        int code = 200;
        try {
            // An empty body counts as an empty object. Any failure while parsing or answering,
            // such as a missing key or a non-numeric amount, becomes a 400 with a plain-text
            // reason.
            JSONObject body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            synchronized (this) {
                reply = answer(path, ex.getRequestMethod(), body).toString();
            }
        } catch (Exception e) {
            code = 400;
            reply = "Bad request: " + e.getMessage();
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public synchronized JSONObject answer(String path, String method, JSONObject in) throws JSONException {
        // The player is looked up once from user_id. A missing user_id gives "", which matches no
        // id, so player-bound paths then fail with Unknown player.
        JSONObject player = players.get(in.optString("user_id"));
        switch (path) {
            case "registerPlayer": {
                // A mobile can register only once.
                if (byMobile(in.getString("mobile")) != null) return fail("Mobile number already registered");
                JSONObject p = new JSONObject();
                for (String k : PROFILE) p.put(k, in.optString(k));
                p.put("id", String.valueOf(players.size() + 1));
                p.put("password", in.getString("user_password"));
                p.put("wallet", 0);
                players.put(p.getString("id"), p);
                // The reply carries the profile fields, the new id and a wallet of 0, but not the
                // password.
                return profile(p, ok("Registered"));
            }
            case "loginPlayer": {
                JSONObject p = byMobile(in.getString("mobile"));
                // An unknown mobile and a wrong password give the same message.
                if (p == null || !p.getString("password").equals(in.getString("user_password"))) {
                    return fail("Invalid mobile number or password");
                }
                return profile(p, ok("Login successful"));
            }
            case "getDetailsByNumber":
                return byMobile(in.getString("mobile")) == null ? fail("Mobile number not registered") : ok("Mobile number found");
            case "detailsPlayer": {
                JSONObject p = byMobile(in.getString("mobile"));
                return p == null ? fail("Mobile number not registered") : profile(p, ok(""));
            }
            case "updatePlayer": {
                JSONObject p = byMobile(in.getString("mobile"));
                if (p == null) return fail("Mobile number not registered");
                // Only keys present in the request change; the others keep their values.
                for (String k : PROFILE) if (in.has(k)) p.put(k, in.getString(k));
                return ok("Profile updated");
            }
            case "resetPassword": {
                JSONObject p = byMobile(in.getString("mobile"));
                if (p == null) return fail("Mobile number not registered");
                if (!in.getString("user_pass").equals(in.getString("user_con_pass"))) return fail("Passwords do not match");
                p.put("password", in.getString("user_pass"));
                return ok("Password changed");
            }
            case "changePassword":
                // Unlike the mobile-based paths, this one finds the player by user_id and needs
                // old_pass to match.
                if (player == null || !player.getString("password").equals(in.getString("old_pass"))) {
                    return fail("Old password is wrong");
                }
                player.put("password", in.getString("user_password"));
                return ok("Password changed");
            case "getDeviceToken":
                if (player == null) return fail("Unknown player");
                player.put("device_token", in.optString("device_token"));
                return ok("Device token saved");
            case "appMaintainence": {
                // Status true means under maintenance, with the message as its text. Otherwise
                // status is false, and the message says whether the client's version equals
                // appVersion: a client on the published version gets version up to date. The
                // update fields are added only in that second case.
                if (!maintenance.isEmpty()) return ok(maintenance);
                JSONObject r = fail(in.optString("version").equals(appVersion)
                        ? "version up to date" : "update available");
                return r.put("type", data.getString("update_type")).put("apk_link", data.getString("apk_link"))
                        .put("showFund", data.getString("showFund"));
            }
            case "getWalletPlayer":
                if (player == null) return fail("Unknown player");
                // block reads false for a player who was never blocked.
                return ok("").put("block", player.optBoolean("block")).put("data", player.getInt("wallet"));
            case "lastSeen":
                return player == null ? fail("Unknown player") : ok("");
            case "totalWin": case "totalAdd": {
                // Sums this user's win amounts or deposits. Deposits of 300 and 200 give a
                // totalAdd of 500, and an unknown user gets 0 with status true.
                boolean won = path.equals("totalWin");
                int sum = 0;
                for (JSONObject f : won ? wins : funds) {
                    if (f.getString("user_id").equals(in.optString("user_id"))) sum += f.getInt(won ? "amount" : "fund");
                }
                return ok("").put("data", sum);
            }
            case "dashboardPlayer":
                return list(data.getJSONArray("markets"));
            case "dashboardPlayerStarline":
                return list(data.getJSONArray("starline_markets"));
            case "dashboardPlayerGaliDisa":
                return list(data.getJSONArray("gali_markets"));
            case "rate": case "rateStarline": case "rateGaliDisa":
                // These paths are also key names in the data file, so each one answers with that
                // key's array.
                return list(data.getJSONArray(path));
            case "bannerPic": case "appLink": case "contact": case "noticeUser": case "howPlay":
            case "getGameImage":
                return list(data.getJSONArray(path));
            case "minMaxVal": case "withdrawTiming": case "getPayID":
                return ok("").put("data", data.getJSONObject(path));
            // singleDigit and rightDigit give 0 to 9 and jodiDigit gives 00 to 99, each as a
            // number object.
            case "singleDigit": case "rightDigit":
                return list(numbers(digits(1)));
            case "jodiDigit":
                return list(numbers(digits(2)));
            case "singlePanna": case "doublePanna": case "triplePanna":
                return list(numbers(pannas(path)));
            case "fullSangam":
                return list(numbers(pannas("allPanna")));
            // halfSangam needs both lists at once, so it answers with digit and panna arrays
            // instead of data.
            case "halfSangam": {
                JSONArray d = new JSONArray(), p = new JSONArray();
                for (String s : digits(1)) d.put(new JSONObject().put("digit", s));
                for (String s : pannas("allPanna")) p.put(new JSONObject().put("panna", s));
                return ok("").put("digit", d).put("panna", p);
            }
            case "playBet": case "playBetStarline": case "playBetGaliDisa":
                return bet(path, player, in);
            // mine picks the market kind from the path name: bidFilter and userbid read main bets,
            // userbidStarline reads Starline bets, and getUserbidGaliDisaFilter reads Gali bets.
            case "bidFilter": case "userbid": case "userbidStarline": case "getUserbidGaliDisaFilter":
                return bids(path, in);
            case "winFilter": case "wining": case "winingStarline": case "winingStarlineFilter": case "winingGaliDisaFilter": {
                JSONArray out = new JSONArray();
                for (JSONObject w : mine(wins, path, in)) out.put(w);
                // Win rows go out as stored, with user_id and path included; when there are none,
                // status is false.
                return out.length() == 0 ? fail("No winnings found") : list(out);
            }
            case "oldResult": {
                JSONArray out = new JSONArray();
                // Only main results are filtered by contest_id; the Starline and Gali result lists
                // come back whole.
                for (JSONObject r : each(data.getJSONArray("results"))) {
                    if (r.getString("contest_id").equals(in.optString("contest_id"))) out.put(r);
                }
                return list(out);
            }
            case "oldResultStarline": case "oldResultGaliDisa":
                return list(data.getJSONArray(path));
            case "addfundByOnline": {
                if (player == null) return fail("Unknown player");
                // fund arrives as a string and is added as given, with no range check; a
                // non-number makes parseInt throw and the request a 400.
                int fund = Integer.parseInt(in.getString("fund"));
                player.put("wallet", player.getInt("wallet") + fund);
                funds.add(new JSONObject().put("user_id", player.getString("id")).put("fund", fund)
                        .put("transaction_id", in.optString("transaction_id")).put("timestamp", now()));
                return ok("Fund added");
            }
            case "getUserTransHistory": case "playerRequest": case "pointWithdrawHistory":
                return history(path, in.optString("user_id"));
            case "pointWithdrawMeth":
                return withdraw(player, in);
            case "pointWithdrawMethHistory": {
                JSONArray out = new JSONArray();
                // Withdraw rows go out as stored. Status is true even when the list is empty.
                for (JSONObject w : withdrawals) if (w.getString("user_id").equals(in.optString("user_id"))) out.put(w);
                return list(out);
            }
            case "bankDetails":
                if (player == null) return fail("Unknown player");
                // PUT replaces the saved bank object, and all five fields are required. Any other
                // method reads it back as a one-element data array.
                if (method.equals("PUT")) {
                    JSONObject bank = new JSONObject();
                    for (String k : new String[]{"ac_name", "ac_num", "ifsc_num", "bank_name", "branch"}) bank.put(k, in.getString(k));
                    player.put("bank", bank);
                    return ok("Bank details saved");
                }
                return player.has("bank") ? ok("").put("data", new JSONArray().put(player.getJSONObject("bank")))
                        : fail("No bank details saved");
            case "paytm": case "phonepe": case "googlepay": {
                if (player == null) return fail("Unknown player");
                // googlepay at index 4 maps to g_number at 5, so each payout kind is saved apart.
                String key = PAYOUTS[java.util.Arrays.asList(PAYOUTS).indexOf(path) + 1];
                if (method.equals("PUT")) {
                    player.put(key, in.getString("number"));
                    return ok("Number saved");
                }
                return player.has(key) ? ok("").put("data", new JSONArray().put(new JSONObject().put(key, player.getString(key))))
                        : fail("No number saved");
            }
            case "usersQuery":
                // The body is stored as is, with no player check; nothing here reads queries back.
                queries.add(in);
                return ok("Query submitted");
            default:
                // An unknown path still gets HTTP 200, with status false, rather than a 400.
                return fail("Unknown path " + path);
        }
    }

    private JSONObject bet(String path, JSONObject player, JSONObject in) throws JSONException {
        if (player == null) return fail("Unknown player");
        int points = Integer.parseInt(in.getString("points"));
        // A bet equal to the whole wallet is allowed and leaves 0; one point more is refused.
        if (points > player.getInt("wallet")) return fail("Insufficient wallet balance");
        player.put("wallet", player.getInt("wallet") - points);
        // The bet is a copy of the request made through its JSON text, stamped with path and time
        // and given the market title.
        JSONObject bet = new JSONObject(in.toString()).put("path", path).put("timestamp", now());
        bet.put("contest_name", contestName(in.optString("contest_id")));
        bets.add(bet);
        // Because settlement happens at once, the reply's data already includes any win: a wallet
        // of 300 staking 10 and winning 950 answers 1240.
        settle(path, player, bet);
        return ok("Bet placed successfully").put("data", player.getInt("wallet"));
    }

    /**
     * Settles a bet against its market's declared result: main "12367890" is open panna 123, jodi
     * 67 (open digit 6, close digit 7) and close panna 890; Starline "1236" is panna 123 and digit
     * 6; Gali "45" is left 4, right 5 and jodi 45. Undeclared places are '*' and match nothing.
     */
    private void settle(String path, JSONObject player, JSONObject bet) throws JSONException {
        String list = path.equals("playBet") ? "markets" : path.equals("playBetStarline") ? "starline_markets" : "gali_markets";
        String result = null;
        // There is no break, so if ids repeat, the last matching market's result counts.
        for (JSONObject m : each(data.getJSONArray(list))) if (m.getString("id").equals(bet.optString("contest_id"))) result = m.getString("result_num");
        // A market with no declared result leaves the bet unsettled, with the stake already taken.
        if (result == null || result.isEmpty()) return;
        // Padding with eight '*' keeps every substring in range for short results: Starline 1236
        // becomes 1236********, and a missing close panna reads as ***.
        result += "********";
        // Any bet_type other than open, the empty string included, is settled as close.
        boolean open = bet.optString("bet_type").equals("open");
        String type = bet.getString("game_type"), won;
        switch (path + type) {
            case "playBet1": won = open ? result.substring(3, 4) : result.substring(4, 5); break;
            case "playBet2": won = result.substring(3, 5); break;
            case "playBet3": case "playBet4": case "playBet5": won = open ? result.substring(0, 3) : result.substring(5, 8); break;
            // Half sangam open is open digit/close panna, 6/890 for 12367890; close is open
            // panna/close digit, 123/7.
            case "playBet6": won = open ? result.substring(3, 4) + "/" + result.substring(5, 8) : result.substring(0, 3) + "/" + result.substring(4, 5); break;
            case "playBet7": won = result.substring(0, 3) + "/" + result.substring(5, 8); break;
            case "playBetStarline1": won = result.substring(3, 4); break;
            case "playBetStarline3": case "playBetStarline4": case "playBetStarline5": won = result.substring(0, 3); break;
            case "playBetGaliDisa1": won = result.substring(0, 1); break;
            case "playBetGaliDisa2": won = result.substring(0, 2); break;
            case "playBetGaliDisa3": won = result.substring(1, 2); break;
            // A game type the path has no case for is never settled.
            default: return;
        }
        String sec = bet.optString("sec_digit");
        // The bet's digit, plus /sec_digit when given, must equal the drawn value exactly: jodi 67
        // against 12367890 matches.
        if (!won.equals(bet.getString("digit") + (sec.isEmpty() ? "" : "/" + sec))) return;
        // game_type indexes GAMES for the name the rate list uses.
        String game = GAMES.get(path)[Integer.parseInt(type)];
        String rates = path.equals("playBet") ? "rate" : path.equals("playBetStarline") ? "rateStarline" : "rateGaliDisa";
        for (JSONObject rate : each(data.getJSONArray(rates))) {
            if (!rate.getString("game").equals(game)) continue;
            // A rate reads X ka Y and pays points x Y / X with integer division: 15 points at 10
            // ka 95 pay 1425 / 10 = 142. The text must contain " ka " and X must not be 0, or this
            // throws. Every rate row with the game's name pays, not just the first.
            String[] perPays = rate.getString("rate").split(" ka ");
            int amount = Integer.parseInt(bet.getString("points")) * Integer.parseInt(perPays[1]) / Integer.parseInt(perPays[0]);
            player.put("wallet", player.getInt("wallet") + amount);
            wins.add(new JSONObject().put("user_id", player.getString("id")).put("path", path).put("amount", amount)
                    .put("timestamp", bet.getString("timestamp")).put("contestName", bet.getString("contest_name"))
                    .put("gameType", game).put("bet", bet.optString("bet_type")).put("bet_amount", bet.getString("points"))
                    .put("digit", bet.getString("digit")).put("secdigit", sec));
        }
    }

    /** The rows of the asking player for the path's kind of market, within its dates when it sends them. */
    private static List<JSONObject> mine(List<JSONObject> rows, String path, JSONObject in) throws JSONException {
        String kind = path.contains("Starline") ? "playBetStarline" : path.contains("GaliDisa") ? "playBetGaliDisa" : "playBet";
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) {
            // The first 10 characters of a yyyy-MM-dd HH:mm:ss stamp are the day.
            String day = row.getString("timestamp").substring(0, 10);
            if (!row.getString("user_id").equals(in.optString("user_id")) || !row.getString("path").equals(kind)) continue;
            // Dates filter only when date_from is sent, and then date_to is required too. Both
            // ends are inclusive, and zero-padded yyyy-MM-dd strings compare in date order.
            if (in.has("date_from") && (day.compareTo(in.getString("date_from")) < 0 || day.compareTo(in.getString("date_to")) > 0)) continue;
            out.add(row);
        }
        return out;
    }

    private JSONObject bids(String path, JSONObject in) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject b : mine(bets, path, in)) {
            // game_name carries the game_type code, not a game name, and every bid reads pending
            // whether it won or not.
            out.put(new JSONObject().put("bet_type", b.optString("bet_type")).put("game_name", b.optString("game_type"))
                    .put("digit", b.getString("digit")).put("points", b.getString("points"))
                    .put("timestamp", b.getString("timestamp")).put("contest_name", b.getString("contest_name"))
                    .put("sec_digit", b.optString("sec_digit")).put("status", "pending"));
        }
        return out.length() == 0 ? fail("No bids found") : list(out);
    }

    private JSONObject history(String path, String userId) throws JSONException {
        JSONArray out = new JSONArray();
        // getUserTransHistory lists deposits only, pointWithdrawHistory lists withdrawals only,
        // and playerRequest lists both, deposits first.
        if (!path.equals("pointWithdrawHistory")) {
            for (JSONObject f : funds) {
                if (f.getString("user_id").equals(userId)) {
                    out.put(new JSONObject().put("amount", f.getInt("fund")).put("fund", f.getInt("fund"))
                            .put("type", "Add").put("status", "approved").put("timestamp", f.getString("timestamp")));
                }
            }
        }
        if (!path.equals("getUserTransHistory")) {
            for (JSONObject w : withdrawals) {
                if (w.getString("user_id").equals(userId)) {
                    out.put(new JSONObject().put("fund", w.getString("fund")).put("type", "Withdraw")
                            .put("status", w.getString("status")).put("timestamp", w.getString("timestamp")));
                }
            }
        }
        return out.length() == 0 ? fail("No data found") : list(out).put("message", "");
    }

    private JSONObject withdraw(JSONObject player, JSONObject in) throws JSONException {
        if (player == null) return fail("Unknown player");
        int amount = Integer.parseInt(in.getString("amount"));
        if (amount > player.getInt("wallet")) return fail("Insufficient wallet balance");
        // The amount leaves the wallet when the request is made, while it is still pending; from
        // 1600, two requests of 600 leave 1000 and then 400.
        player.put("wallet", player.getInt("wallet") - amount);
        // req_id counts the requests of all players, starting at "1".
        withdrawals.add(new JSONObject().put("user_id", player.getString("id"))
                .put("req_id", String.valueOf(withdrawals.size() + 1)).put("fund", String.valueOf(amount))
                .put("status", "pending").put("method", in.getString("method")).put("timestamp", now()).put("remark", ""));
        return ok("Withdraw request sent");
    }

    private String contestName(String id) throws JSONException {
        // Searches main, then Starline, then Gali markets, so an id shared across lists gets the
        // main title; an unknown id names itself.
        for (String list : new String[]{"markets", "starline_markets", "gali_markets"}) {
            for (JSONObject m : each(data.getJSONArray(list))) if (m.getString("id").equals(id)) return m.getString("title");
        }
        return id;
    }

    private JSONObject byMobile(String mobile) throws JSONException {
        // Linear scan that returns the first player with this mobile; registerPlayer keeps mobiles
        // unique.
        for (JSONObject p : players.values()) if (p.getString("mobile").equals(mobile)) return p;
        return null;
    }

    private static JSONObject profile(JSONObject p, JSONObject reply) throws JSONException {
        for (String k : PROFILE) reply.put(k, p.getString(k));
        return reply.put("id", p.getString("id")).put("wallet", p.getInt("wallet"));
    }

    private static List<String> digits(int width) {
        List<String> out = new ArrayList<>();
        // Width 1 gives 0 to 9; any other width gives 0 to 99 padded to that width, so 2 yields 00
        // to 99.
        for (int i = 0; i < (width == 1 ? 10 : 100); i++) out.add(String.format(Locale.ROOT, "%0" + width + "d", i));
        return out;
    }

    /** Three-digit pannas, digits ranked 1..9 then 0: single = three different, double = a pair, triple = all same. */
    private static List<String> pannas(String kind) {
        String order = "1234567890";
        List<String> out = new ArrayList<>();
        // Indices rise a <= b <= c into order, so each panna appears once with its digits ranked
        // and 0 last: indices 0, 1 and 9 give 120.
        for (int a = 0; a < 10; a++) for (int b = a; b < 10; b++) for (int c = b; c < 10; c++) {
            // Because the indices are sorted, two equality checks count the distinct digits: 120
            // singles, 90 doubles and 10 triples, 220 in all.
            int distinct = (a == b ? 0 : 1) + (b == c ? 0 : 1) + 1;
            boolean take = kind.equals("allPanna") || (kind.equals("singlePanna") && distinct == 3)
                    || (kind.equals("doublePanna") && distinct == 2) || (kind.equals("triplePanna") && distinct == 1);
            if (take) out.add("" + order.charAt(a) + order.charAt(b) + order.charAt(c));
        }
        return out;
    }

    private static JSONArray numbers(List<String> values) throws JSONException {
        JSONArray out = new JSONArray();
        for (String v : values) out.put(new JSONObject().put("number", v));
        return out;
    }

    private static List<JSONObject> each(JSONArray array) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) out.add(array.getJSONObject(i));
        return out;
    }

    private static String now() {
        // Local time to the second; Locale.ROOT keeps ASCII digits, which the day cut in mine
        // relies on.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /**
     * Every reply carries status and message; list adds the items as data.
     */
    private static JSONObject list(JSONArray items) throws JSONException {
        return ok("").put("data", items);
    }

    private static JSONObject ok(String message) throws JSONException {
        return new JSONObject().put("status", true).put("message", message);
    }

    private static JSONObject fail(String message) throws JSONException {
        return new JSONObject().put("status", false).put("message", message);
    }
}
