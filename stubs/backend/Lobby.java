// Part of the backend stand-in (see BackendServer): the lobby's catalogue and what players did with it, in
// memory. Field names are the JSON keys the app reads (com.quanonix.games.model), so Gson writes them as they are.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Lobby {

    /** A lobby page ("Home", "Casino", "Live Casino"): the app's home/casino tabs find theirs by name. */
    public static final class Page {
        public int pageId;
        public String pageName;

        public Page(int pageId, String pageName) {
            this.pageId = pageId;
            this.pageName = pageName;
        }
    }

    /** A game of the catalogue, hosted by a provider. */
    public static final class Game {
        public String gameId;
        public String gameName;
        public String gameImage;
        public String providerId;

        public Game(String gameId, String gameName, String gameImage, String providerId) {
            this.gameId = gameId;
            this.gameName = gameName;
            this.gameImage = gameImage;
            this.providerId = providerId;
        }
    }

    /** A category of games on one page. */
    public static final class Category {
        public transient int pageId;
        public int catId;
        public String catName;
        public String catImage;
        public List<Game> gameDeatailsList = new CopyOnWriteArrayList<>();

        public Category(int pageId, int catId, String catName, String catImage) {
            this.pageId = pageId;
            this.catId = catId;
            this.catName = catName;
            this.catImage = catImage;
        }

        /** A copy holding only the given games (a category as a search answers it). */
        public Category with(List<Game> games) {
            Category copy = new Category(pageId, catId, catName, catImage);
            copy.gameDeatailsList.addAll(games);
            return copy;
        }
    }

    /** What a banner's tap opens: a page of the app ("deposit", "raf", "home", "Casino", ...), a URL or a game. */
    public static final class CallToAction {
        public String pageToOpen;
        public String url;
        public String gameType;

        public CallToAction(String pageToOpen, String url, String gameType) {
            this.pageToOpen = pageToOpen;
            this.url = url;
            this.gameType = gameType;
        }
    }

    /** A banner shown on a page: the slider of a lobby page (by page id) or the home grid (page "home"). */
    public static final class Banner {
        public transient String pageId;
        public String imageUrl;
        public String title;
        public String desc;
        public String notes;
        public CallToAction callToAction;

        public Banner(String pageId, String imageUrl, String title, String desc, String notes, CallToAction callToAction) {
            this.pageId = pageId;
            this.imageUrl = imageUrl;
            this.title = title;
            this.desc = desc;
            this.notes = notes;
            this.callToAction = callToAction;
        }
    }

    /** A reward a promotion can give; a spin value of 0 or less is a miss. */
    public static final class Reward {
        public int id;
        public double spinWinValue;
        public String spinWinValueType;
        public String spinWinValueSuffix;

        public Reward(int id, double spinWinValue, String spinWinValueType, String spinWinValueSuffix) {
            this.id = id;
            this.spinWinValue = spinWinValue;
            this.spinWinValueType = spinWinValueType;
            this.spinWinValueSuffix = spinWinValueSuffix;
        }
    }

    /** A promotion; "spin_wheel" ones feed the lucky wheel, which gives one of their rewards per spin. */
    public static final class Promotion {
        public int id;
        public String promoType;
        public List<Reward> promotionRewards = new CopyOnWriteArrayList<>();

        public Promotion(int id, String promoType, Reward... rewards) {
            this.id = id;
            this.promoType = promoType;
            this.promotionRewards.addAll(Arrays.asList(rewards));
        }
    }

    /** A reward a user won, to be claimed with a deposit. */
    public static final class Redemption {
        public Store.User user;
        public Promotion promotion;
        public Reward reward;
        public long timestamp;
    }

    /** A game opened by a user (its launch URL was handed out). */
    public static final class Launch {
        public Store.User user;
        public String gameId;
        public String provider;
        public String sessionKey;
        public long timestamp;
    }

    public final List<Page> pages = new CopyOnWriteArrayList<>();
    public final List<Category> categories = new CopyOnWriteArrayList<>();
    /** Ticker lines by ticker type ("home", "casino", "live-casino"). */
    public final Map<String, List<String>> tickers = new ConcurrentHashMap<>();
    public final List<Banner> banners = new CopyOnWriteArrayList<>();
    public final List<Promotion> promotions = new CopyOnWriteArrayList<>();
    /** Games outside the catalogue the app opens by id (sports books, exchanges, poker, Aviator) -> their providers. */
    public final Map<String, List<String>> lobbyGames = new ConcurrentHashMap<>();
    public final List<Redemption> redemptions = new CopyOnWriteArrayList<>();
    public final List<Launch> launches = new CopyOnWriteArrayList<>();
    /** Picks the reward of each spin. */
    public Random random = new Random();

    public Lobby() {
        pages.add(new Page(1, "Home"));
        pages.add(new Page(2, "Casino"));
        pages.add(new Page(3, "Live Casino"));

        Category casino = category(1, 11, "Casino", "category/casino.png");
        Category live = category(1, 12, "Live Casino", "category/live.png");
        Category popular = category(1, 13, "Popular", "category/popular.png");
        Category slots = category(2, 21, "Slots", "category/slots.png");
        Category table = category(2, 22, "Table Games", "category/table.png");
        Category roulette = category(3, 31, "Roulette", "category/roulette.png");
        Category blackjack = category(3, 32, "Blackjack", "category/blackjack.png");
        String[] slotProviders = {"Pragmatic", "NetEnt", "Evoplay"};
        for (int i = 1; i <= 25; i++) {
            slots.gameDeatailsList.add(game("slot" + i, "slot " + i, slotProviders[i % 3]));
        }
        table.gameDeatailsList.add(game("baccarat", "baccarat", "NetEnt"));
        table.gameDeatailsList.add(game("poker3", "three card poker", "Evoplay"));
        roulette.gameDeatailsList.add(game("liveroulette", "lightning roulette", "Evolution"));
        roulette.gameDeatailsList.add(game("autoroulette", "auto roulette", "Ezugi"));
        blackjack.gameDeatailsList.add(game("liveblackjack", "blackjack vip", "Evolution"));
        casino.gameDeatailsList.addAll(slots.gameDeatailsList.subList(0, 4));
        live.gameDeatailsList.addAll(roulette.gameDeatailsList);
        popular.gameDeatailsList.add(slots.gameDeatailsList.get(6));
        popular.gameDeatailsList.add(blackjack.gameDeatailsList.get(0));

        tickers.put("home", new ArrayList<>(Arrays.asList("Welcome to the lobby", "Daily cashback on live casino")));
        tickers.put("casino", new ArrayList<>(Arrays.asList("New slots every week")));
        tickers.put("live-casino", new ArrayList<>(Arrays.asList("Live tables open all day")));

        banners.add(new Banner("1", "banner/deposit.png", "Welcome bonus", "Double your first deposit", "<p>100% bonus up to 10,000.</p>", new CallToAction("deposit", null, null)));
        banners.add(new Banner("1", "banner/casino.png", "Casino", "Over 4,200 games", "<p>Play the newest slots.</p>", new CallToAction("Casino", null, null)));
        banners.add(new Banner("2", "banner/slots.png", "Slots week", "Free spins on new slots", "<p>Spin daily.</p>", new CallToAction("Casino", null, null)));
        banners.add(new Banner("3", "banner/live.png", "Live tables", "Play with real dealers", "<p>Open all day.</p>", new CallToAction("Live Casino", null, null)));
        banners.add(new Banner("home", "banner/sports.png", "Sportsbook", "Bet on every match", "<p>Live odds.</p>", new CallToAction("sportsbook", null, null)));
        banners.add(new Banner("home", "banner/refer.png", "Refer a friend", "Earn with your friends", "<p>Share your code.</p>", new CallToAction("raf", null, null)));

        promotions.add(new Promotion(1, "spin_wheel",
                new Reward(101, 100, " Bonus", "%"),
                new Reward(102, 0, null, null),
                new Reward(103, 50, " Cashback", " INR"),
                new Reward(104, 0, null, null)));

        lobbyGames.put("aviator", Arrays.asList("spribe"));
        lobbyGames.put("poker", Arrays.asList("poker"));
        lobbyGames.put("glpoker", Arrays.asList("gl"));
        lobbyGames.put("glrummy", Arrays.asList("gl"));
        lobbyGames.put("sportsexchange", Arrays.asList("dreamsports", "jetfire"));
        lobbyGames.put("sevens", Arrays.asList("sevens"));
        lobbyGames.put("sportsbook", Arrays.asList("dreamsports", "atlas"));
        lobbyGames.put("betby:sportsbook", Arrays.asList("betby"));
    }

    private Category category(int pageId, int catId, String name, String image) {
        Category category = new Category(pageId, catId, name, image);
        categories.add(category);
        return category;
    }

    private static Game game(String id, String name, String provider) {
        return new Game(id, name, "game/" + id + ".png", provider);
    }

    public Page page(int pageId) {
        for (Page page : pages) {
            if (page.pageId == pageId) {
                return page;
            }
        }
        return null;
    }

    public Category category(int catId) {
        for (Category category : categories) {
            if (category.catId == catId) {
                return category;
            }
        }
        return null;
    }

    /** The catalogue game with this id, or null. */
    public Game game(String gameId) {
        for (Category category : categories) {
            for (Game game : category.gameDeatailsList) {
                if (game.gameId.equals(gameId)) {
                    return game;
                }
            }
        }
        return null;
    }

    public Promotion promotion(int id) {
        for (Promotion promotion : promotions) {
            if (promotion.id == id) {
                return promotion;
            }
        }
        return null;
    }
}
