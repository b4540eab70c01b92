// Part of the backend stand-in (see BackendServer): the lobby's endpoints (game pages, categories, games, search,
// providers, ticker, game URLs, banners, promotions and the lucky wheel) and the wallet and profile the lobby's
// header shows, each answered from the request, the Store's user and the Store's lobby (see Lobby).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import javax.imageio.ImageIO;

final class LobbyEndpoints {

    private LobbyEndpoints() {
    }

    static BackendServer.Reply fail(int status, String message, String errorCode) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("errorString", errorCode);
        error.addProperty("errorCode", errorCode);
        return new BackendServer.Reply(status, error);
    }

    static BackendServer.Reply unauthorized() {
        return fail(401, "Please log in again", "unauthorized");
    }

    static int number(BackendServer.Request request, String name, int fallback) {
        try {
            return (int) Double.parseDouble(request.field(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The provider names of a games/search "providers" filter ('A','B'), or null for no filter. */
    static Set<String> providers(String filter) {
        if (filter == null || filter.isEmpty()) {
            return null;
        }
        Set<String> names = new LinkedHashSet<>();
        for (String name : filter.split(",")) {
            names.add(name.trim().replaceAll("^'|'$", "").toLowerCase(Locale.ROOT));
        }
        return names;
    }

    static boolean matches(Lobby.Game game, String search, Set<String> providers) {
        boolean nameMatches = search == null || search.isEmpty()
                || game.gameName.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT));
        return nameMatches && (providers == null || providers.contains(game.providerId.toLowerCase(Locale.ROOT)));
    }

    /** A solid PNG: the stand-in's images (games orange, categories teal, banners purple). */
    static byte[] png(Color color, int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Serves the image at images/<path> and returns its full URL. */
    static String image(BackendServer server, String path, Color color, int width, int height) {
        byte[] bytes;
        try {
            bytes = png(color, width, height);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        server.route("GET", "images/" + path, request -> bytes);
        return server.url() + "images/" + path;
    }

    static String sha256(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * The launch answer of a game for a user: a URL carrying a new game session, the session's event (what the GL
     * poker page is told) and, for the betby sportsbook, the renderer's settings in place of a URL.
     */
    static Object launch(BackendServer server, Store store, Store.User user, String gameId, String provider) throws Exception {
        Lobby lobby = store.lobby;
        Lobby.Game game = gameId == null ? null : lobby.game(gameId);
        List<String> providers = gameId == null ? null : lobby.lobbyGames.get(gameId);
        boolean anyProvider = provider == null || provider.isEmpty();
        String hostProvider;
        if (game != null && (anyProvider || provider.equalsIgnoreCase(game.providerId))) {
            hostProvider = game.providerId;
        } else if (game == null && providers != null && (anyProvider || providers.contains(provider))) {
            hostProvider = anyProvider ? providers.get(0) : provider;
        } else {
            return fail(404, "Game not found", "game_not_found");
        }
        Lobby.Launch launch = new Lobby.Launch();
        launch.user = user;
        launch.gameId = gameId;
        launch.provider = hostProvider;
        launch.sessionKey = UUID.randomUUID().toString();
        launch.timestamp = System.currentTimeMillis();
        lobby.launches.add(launch);

        JsonObject answer = new JsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("userId", String.valueOf(user.id));
        data.addProperty("name", user.username);
        data.addProperty("email", user.email);
        data.addProperty("mobileNumber", user.phone);
        data.addProperty("state", "KA");
        data.addProperty("country", "IN");
        data.addProperty("sessionKey", launch.sessionKey);
        data.addProperty("timestamp", String.valueOf(launch.timestamp));
        data.addProperty("clientId", "quanonix");
        data.addProperty("hash", sha256(launch.sessionKey + launch.timestamp + user.id));
        JsonObject params = new JsonObject();
        params.addProperty("eventId", UUID.randomUUID().toString());
        params.addProperty("contentType", "game");
        params.addProperty("eventTime", launch.timestamp);
        params.addProperty("eventType", "launch");
        params.addProperty("source", "app");
        params.add("data", data);
        answer.add("params", params);
        if ("betby".equalsIgnoreCase(hostProvider)) {
            JsonObject betby = new JsonObject();
            betby.addProperty("token", launch.sessionKey);
            betby.addProperty("brand_id", "quanonix");
            betby.addProperty("proxyId", "quanonix-proxy");
            betby.addProperty("username", user.username);
            betby.addProperty("language", "en");
            betby.addProperty("currency", "INR");
            betby.addProperty("odds_format", "decimal");
            answer.addProperty("url", "");
            answer.add("betbyResponse", betby);
        } else {
            answer.addProperty("url", server.url() + "play/" + hostProvider + "/" + gameId + "?session=" + launch.sessionKey);
        }
        return answer;
    }

    static void register(BackendServer server) {
        Store store = server.store;
        Lobby lobby = store.lobby;

        // The catalogue's pictures, served here.
        for (Lobby.Category category : lobby.categories) {
            if (!category.catImage.startsWith("http")) {
                category.catImage = image(server, category.catImage, new Color(0x00897B), 96, 96);
            }
            for (Lobby.Game game : category.gameDeatailsList) {
                if (!game.gameImage.startsWith("http")) {
                    game.gameImage = image(server, game.gameImage, new Color(0xFB8C00), 160, 160);
                }
            }
        }
        for (Lobby.Banner banner : lobby.banners) {
            if (!banner.imageUrl.startsWith("http")) {
                banner.imageUrl = image(server, banner.imageUrl, new Color(0x6A1B9A), 640, 240);
            }
        }

        server.route("GET", "games/pages", request -> store.userFor(request) == null ? unauthorized() : lobby.pages);
        server.route("GET", "games/categories", request -> {
            if (store.userFor(request) == null) {
                return unauthorized();
            }
            int pageId = number(request, "page_id", -1);
            boolean withGames = !"false".equalsIgnoreCase(request.field("with_games"));
            List<Lobby.Category> answer = new ArrayList<>();
            for (Lobby.Category category : lobby.categories) {
                if (category.pageId == pageId) {
                    // A row of the lobby shows the first ten games; "Show All" pages through the rest.
                    List<Lobby.Game> games = category.gameDeatailsList;
                    answer.add(category.with(withGames ? games.subList(0, Math.min(10, games.size())) : new ArrayList<>()));
                }
            }
            return answer;
        });
        server.route("GET", "games/category", request -> {
            if (store.userFor(request) == null) {
                return unauthorized();
            }
            Lobby.Category category = lobby.category(number(request, "cat_id", -1));
            if (category == null) {
                return fail(404, "Category not found", "category_not_found");
            }
            int offset = Math.max(0, number(request, "offset", 0));
            int limit = Math.max(0, number(request, "limit", 10));
            List<Lobby.Game> games = category.gameDeatailsList;
            return offset >= games.size() ? new ArrayList<>() : new ArrayList<>(games.subList(offset, Math.min(games.size(), offset + limit)));
        });
        server.route("GET", "games/search", request -> {
            if (store.userFor(request) == null) {
                return unauthorized();
            }
            String search = request.field("search");
            Set<String> providers = providers(request.field("providers"));
            int catId = number(request, "cat_id", -1);
            int pageId = number(request, "page_id", -1);
            List<Lobby.Category> answer = new ArrayList<>();
            for (Lobby.Category category : lobby.categories) {
                if (catId >= 0 ? category.catId == catId : category.pageId == pageId) {
                    List<Lobby.Game> found = new ArrayList<>();
                    for (Lobby.Game game : category.gameDeatailsList) {
                        if (matches(game, search, providers)) {
                            found.add(game);
                        }
                    }
                    if (!found.isEmpty()) {
                        answer.add(category.with(found));
                    }
                }
            }
            return answer;
        });
        server.route("GET", "games/providers", request -> {
            if (store.userFor(request) == null) {
                return unauthorized();
            }
            int catId = number(request, "cat_id", -1);
            int pageId = number(request, "page_id", -1);
            Set<String> names = new LinkedHashSet<>();
            for (Lobby.Category category : lobby.categories) {
                if (catId >= 0 ? category.catId == catId : category.pageId == pageId) {
                    for (Lobby.Game game : category.gameDeatailsList) {
                        names.add(game.providerId);
                    }
                }
            }
            JsonArray answer = new JsonArray();
            for (String name : names) {
                JsonObject provider = new JsonObject();
                provider.addProperty("providerName", name);
                answer.add(provider);
            }
            return answer;
        });
        server.route("GET", "games/ticker", request -> {
            if (store.userFor(request) == null) {
                return unauthorized();
            }
            JsonArray answer = new JsonArray();
            for (String text : lobby.tickers.getOrDefault(String.valueOf(request.field("type")), new ArrayList<>())) {
                JsonObject line = new JsonObject();
                line.addProperty("tickerText", text);
                answer.add(line);
            }
            return answer;
        });
        server.route("GET", "games/url", request -> {
            Store.User user = store.userFor(request);
            return user == null ? unauthorized() : launch(server, store, user, request.field("game_id"), request.field("provider"));
        });
        server.route("POST", "games/launch", request -> {
            Store.User user = store.userFor(request);
            return user == null ? unauthorized() : launch(server, store, user, request.field("game_name"), request.field("extra_args"));
        });
        server.route("GET", "banners", request -> {
            if (store.userFor(request) == null) {
                return unauthorized();
            }
            List<Lobby.Banner> answer = new ArrayList<>();
            for (Lobby.Banner banner : lobby.banners) {
                if (banner.pageId.equals(request.field("page_id"))) {
                    answer.add(banner);
                }
            }
            return answer;
        });

        // Promotions and the lucky wheel: a spin gives one of the promotion's rewards, kept for the user.
        server.route("GET", "promotions", request -> store.userFor(request) == null ? unauthorized() : lobby.promotions);
        for (int id = 1; id <= 20; id++) {
            final int promotionId = id;
            server.route("POST", "promotions/" + id + "/redeem", request -> {
                Store.User user = store.userFor(request);
                if (user == null) {
                    return unauthorized();
                }
                Lobby.Promotion promotion = lobby.promotion(promotionId);
                if (promotion == null || promotion.promotionRewards.isEmpty()) {
                    return fail(404, "This offer has ended", "promotion_not_found");
                }
                Lobby.Redemption redemption = new Lobby.Redemption();
                redemption.user = user;
                redemption.promotion = promotion;
                redemption.reward = promotion.promotionRewards.get(lobby.random.nextInt(promotion.promotionRewards.size()));
                redemption.timestamp = System.currentTimeMillis();
                lobby.redemptions.add(redemption);
                return redemption.reward;
            });
        }

        // The wallet and the profile the lobby's header and drawer show.
        server.route("GET", "user/balance", request -> {
            Store.User user = store.userFor(request);
            if (user == null) {
                return unauthorized();
            }
            return PushEndpoints.balance(store, user);
        });
        server.route("GET", "user/profile", request -> {
            Store.User user = store.userFor(request);
            if (user == null) {
                return unauthorized();
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("username", user.username);
            answer.addProperty("firstName", user.firstName);
            answer.addProperty("lastName", user.lastName);
            answer.addProperty("email", user.email);
            answer.addProperty("phoneNumber", user.phone);
            answer.addProperty("dateOfBirth", user.dateOfBirth);
            answer.addProperty("profilePicUrl", user.profilePicUrl);
            answer.addProperty("isBankAcctVerified", store.bankAccounts.stream().anyMatch(a -> a.user == user && a.is_enabled == 1));
            JsonArray kycs = new JsonArray();
            boolean kycVerified = false;
            for (Store.KycDocument document : store.kycDocuments) {
                if (document.user == user) {
                    kycs.add(String.valueOf(document.id));
                    kycVerified |= document.idApprovalStatus == 1;
                }
            }
            answer.addProperty("isKycVerified", kycVerified);
            answer.add("kycs", kycs);
            answer.addProperty("commissionPct", store.withdrawCommissionPct);
            answer.addProperty("wdCommissionFrequency", store.withdrawCommissionFrequency);
            answer.addProperty("freeWithdrawals", store.freeWithdrawals);
            answer.addProperty("loyaltyLevelEnabled", "no");
            ScreensEndpoints.addProfile(store, user, answer);
            return answer;
        });
    }
}
