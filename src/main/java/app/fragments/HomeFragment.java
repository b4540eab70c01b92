/*
 * Drives one lobby tab whose kind comes from the page_type argument: "home", "casino" or
 * "live_casino". onCreateView binds views and click handlers, starts the ticker request and, for
 * casino kinds, resolves the page id and builds the category strip and provider dialog.
 * loadGamePages leads to loadBanners, which requests page banners, extra home banners and, while
 * none are loaded, categories. HomeCallback and other callbacks write results back into the public
 * lists and views. Searches refill filteredCategoryList by text and selected providers, using the
 * static pageId shared by every instance.
 */
package app.fragments;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.appcompat.widget.InputTextWatcher;
import androidx.appcompat.widget.TouchListener;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.LayoutIds;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;

import app.layout.PageChangeListener;
import app.callbacks2.CallbackHandler;
import app.listeners.SelectionListener;
import app.tasks.DispatchTask;
import app.api.RetrofitClients;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.firebase_auth_api.c6_2;
import com.google.android.gms.internal.firebase_auth_api.q8_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.model.GamePagesList;
import com.quanonix.games.model.GamesProviderList;
import com.quanonix.games.util.AppApplication;
import com.quanonix.games.util.AutoScrollViewPager;

import logging.Logger2;
import app.util.AppConstants;
import app.prefs.Prefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import adapters.BannerPagerAdapter;
import adapters.CasinoCategoryAdapter;
import adapters.GamesListAdapter;
import adapters.HomeCategoryAdapter;

import retrofit2.Call;

public class HomeFragment extends Fragment implements SelectionListener {
    /**
     * Static, so all HomeFragment instances share it. Whichever fragment last resolved a page, in
     * onCreateView on casino tabs or in loadBanners, sets the id that fetchProviderDetails and
     * searchGames later use.
     */
    public static int pageId = 1;
    public AutoScrollViewPager banner_home;
    public HomeCategoryAdapter bannerAdapter;
    public TextView bannerLbl;
    public final ArrayList bannerSlidesHome = new ArrayList<>();
    public View bannersAreaView;
    public RecyclerView category_banner;
    public GamesListAdapter categoryAdapter;
    /**
     * Full category result from the categories request. loadBanners requests categories only while
     * this list is empty, and casinoAdapter reads it directly.
     */
    public final ArrayList categoryList = new ArrayList<>();
    public RecyclerView category_rv;
    public final ArrayList homePageList = new ArrayList<>();
    public CasinoCategoryAdapter casinoAdapter;
    public EditText et_search;
    /**
     * Categories actually shown by categoryAdapter; searches replace its contents and "All Games"
     * copies categoryList back in.
     */
    public final ArrayList filteredCategoryList= new ArrayList();
    public GamesListAdapter gameProviderAdapter;
    public LinearLayout home_dots;
    public ShimmerFrameLayout home_shimmer_banner;
    public TextView marqueeText;
    public String pageType= "home";
    public ConstraintLayout shimmerAnimation;
    public LinearLayout sports_layout;
    public TextView spinner_provider_type;
    public RelativeLayout pending_withdraw;
    public ConstraintLayout layoutOne;
    public TextView withdrawalMsg;
    /**
     * Cleared by fetchProviderDetails and refilled by HomeCallback with a leading "All Providers"
     * entry; the selection flags on its items drive searchGames.
     */
    public final ArrayList providerList= new ArrayList();

    public String search_provider;
    public boolean search_show= false;
    public ImageView search;
    public Context context;

    public View rootView;
    public String selectedProviders="";
    public Dialog dialog_games_provider;


    public LinearLayout search_layout;
    /**
     * True while the category request is pending; onCreateView then leaves sports_layout hidden on
     * the home tab.
     */
    public boolean show_shimmer1= false;
    public ShapeableImageView sportsbook;

    public ImageView whatsapp_icon;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context= getContext();
        if (getArguments() != null) {
            getArguments().getInt("page");
            // Without arguments, pageType stays "home".
            pageType = getArguments().getString("page_type");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.rootView = inflater.inflate(LayoutIds.activity_home, container, false);
        this.et_search = this.rootView.findViewById(ViewIds.edt_search);
        this.search = this.rootView.findViewById(ViewIds.icon_search);
        this.sports_layout = this.rootView.findViewById(ViewIds.sports_layout);
        this.whatsapp_icon = this.rootView.findViewById(ViewIds.whatsapp_icon);

        this.sportsbook = this.rootView.findViewById(ViewIds.sportsbook_btn);
        ShapeableImageView imageView2 = this.rootView.findViewById(ViewIds.sportsexchange_btn);
        imageView2.setOnClickListener(new HomeClickListener(this, 0));
        this.sportsbook.setOnClickListener(new HomeClickListener(this, 1));
        this.et_search.addTextChangedListener(new InputTextWatcher(this, 8));

        this.search.setOnClickListener(new HomeClickListener(this, 2));
        this.whatsapp_icon.setOnClickListener(new HomeClickListener(this, 3));

        this.home_shimmer_banner = this.rootView.findViewById(ViewIds.home_spinner_banner);
        this.bannerLbl = this.rootView.findViewById(ViewIds.home_lbl_loadingbanner);
        this.bannersAreaView= this.rootView.findViewById(ViewIds.home_banners_area_view);
        this.shimmerAnimation= this.rootView.findViewById(ViewIds.shimmer_animation);
        this.marqueeText= this.rootView.findViewById(ViewIds.marqueeText);

        this.layoutOne= this.rootView.findViewById(ViewIds.layout_one);
        this.withdrawalMsg= this.rootView.findViewById(ViewIds.withdrawal_msg);
        this.pending_withdraw= this.rootView.findViewById(ViewIds.pending_withdraw);


        this.marqueeText.setSelected(true);

        this.search_layout = this.rootView.findViewById(ViewIds.search_layout);
        ValueAnimator valueAnimator= ObjectAnimator.ofInt(marqueeText, "textColor", -13312, -13312);

        valueAnimator.setDuration(500);
        valueAnimator.setEvaluator(new ArgbEvaluator());
        // A repeat count of -1 is ValueAnimator.INFINITE, so the text colour animation runs back
        // and forth in 500 ms legs without stopping.
        valueAnimator.setRepeatCount(-1);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.start();
        if (this.pageType.equalsIgnoreCase("home")) {
            this.marqueeText.setVisibility(View.VISIBLE);
            loadTickerText();
            // Shown only when no category shimmer is pending; otherwise resetLoadingState shows it
            // later.
            if(sports_layout.getVisibility() == View.GONE && !show_shimmer1)
                this.sports_layout.setVisibility(View.VISIBLE);
            this.search_layout.setVisibility(View.GONE);
            // Home tab: the ticker is visible, search is hidden, and home page categories appear
            // in a two-column grid.
            this.bannerAdapter= new HomeCategoryAdapter(this.context, homePageList, this.pageType, 1);
            this.category_banner= this.rootView.findViewById(ViewIds.category_banners_rv);
            getActivity();
            this.category_banner.setLayoutManager(new GridLayoutManager(this.context, 2));
            this.category_banner.setAdapter(this.bannerAdapter);
        } else if(this.pageType.equalsIgnoreCase("casino") || this.pageType.equalsIgnoreCase("live_casino")) {
            this.marqueeText.setVisibility(View.GONE);
            if(this.sports_layout.getVisibility() == View.VISIBLE)
                this.sports_layout.setVisibility(View.GONE);

            loadTickerText();
            this.search_layout.setVisibility(View.VISIBLE);
            // Resolves the tab's page id from the cached game pages. "live_casino" matches the
            // page named "Live Casino", and other kinds match a page with the same name, ignoring
            // case. The static is written on each pass, so it ends as the last match or 0. For
            // pages Casino (3) and Live Casino (5), a live_casino tab gets 5. With an empty cache,
            // the previous static value stays.
            if(AppApplication.listTwo.size() > 0) {
                int pageId = 0;
                for (int i = 0; i < AppApplication.listTwo.size(); i++) {
                    GamePagesList gamePagesList = (GamePagesList) AppApplication.listTwo.get(i);
                    if (this.pageType.equalsIgnoreCase("live_casino")) {
                        if (gamePagesList.getPageName().equalsIgnoreCase("Live Casino"))
                            pageId = gamePagesList.getPageId();
                    } else if (this.pageType.equalsIgnoreCase(gamePagesList.getPageName())) {
                        pageId = gamePagesList.getPageId();
                    }
                    HomeFragment.pageId= pageId;
                }
            }

            // Starts with "all" selected and no chosen position (-1). It shares categoryList, so
            // HomeCallback's appends appear on its notify, and the fragment is set as its
            // callback.
            CasinoCategoryAdapter adapter = new CasinoCategoryAdapter();
            adapter.allSelected = true;
            adapter.selectedPosition = -1;
            adapter.categories = this.categoryList;
            adapter.context = this.context;
            adapter.callback = this;
            this.casinoAdapter = adapter;
            this.category_banner= this.rootView.findViewById(ViewIds.category_banners_rv);
            this.category_banner.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
            this.category_banner.setAdapter(this.casinoAdapter);

            this.spinner_provider_type= this.rootView.findViewById(ViewIds.spinner_provider_type);

            // Built on each view creation, for casino kinds only. It sits at the bottom at full
            // width, and HomeCallback's provider mode fills its RecyclerView.
            this.dialog_games_provider = new Dialog(this.getContext());
            this.dialog_games_provider.setContentView(LayoutIds.searchbyprovider_custom_dialog);
            this.dialog_games_provider.getWindow().setGravity(Gravity.BOTTOM);
            this.dialog_games_provider.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            this.dialog_games_provider.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.dialog_games_provider.setCancelable(true);

            this.spinner_provider_type.setOnClickListener(new HomeClickListener(this, 4));

            ((ImageView)this.dialog_games_provider.findViewById(ViewIds.close_btn)).setOnClickListener(new HomeClickListener(this, 6));
        }
        // Shows filteredCategoryList, not categoryList, so searches change what is listed without
        // losing the full set.
        this.categoryAdapter= new GamesListAdapter(this.context, this.filteredCategoryList, this.pageType);
        this.category_rv= this.rootView.findViewById(ViewIds.category_list_rv);
        this.category_rv.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false));

        this.category_rv.setAdapter(this.categoryAdapter);

        ((NestedScrollView)this.rootView.findViewById(ViewIds.layout_main_home_fragment)).setOnTouchListener(new TouchListener(this, 6));
        this.banner_home = this.rootView.findViewById(ViewIds.slider);
        this.home_dots = this.rootView.findViewById(ViewIds.pager_dots);
        this.banner_home.setClipToPadding(false);
        // Side padding with clipToPadding off lets neighbouring slides show at the edges,
        // separated by the 20 px page margin.
        this.banner_home.setPadding(20, 0, 20, 0);
        this.banner_home.setPageMargin(20);
        // restart the slider's auto-scroll timer
        AutoScrollViewPager viewPager = this.banner_home;
        Scroller scroller = viewPager.scroller;
        if (scroller != null) {
            double interval = viewPager.interval;
            long delay = (long) (scroller.getDuration() / viewPager.durationDivisor * viewPager.durationFactor + interval);
            // Removing message 0 first leaves a single pending tick. It is delayed by the scroller
            // duration, divided by durationDivisor and multiplied by durationFactor, plus the
            // interval.
            viewPager.handler.removeMessages(0);
            viewPager.handler.sendEmptyMessageDelayed(0, delay);
        }
        // The timer restarted above used the interval the pager held before this 4000 ms value was
        // set.
        this.banner_home.setInterval(4000);
        this.banner_home.setCycle(true);
        BannerPagerAdapter homeViewpagerFragmentAdapter = new BannerPagerAdapter(getChildFragmentManager(), this.bannerSlidesHome, this.pageType);
        this.banner_home.setAdapter(homeViewpagerFragmentAdapter);
        this.banner_home.addOnPageChangeListener(new PageChangeListener(this, 2));
        SwipeRefreshLayout swipeToLoadMore= this.rootView.findViewById(ViewIds.swipe_to_get_more_data);
        swipeToLoadMore.setOnRefreshListener(new CallbackHandler(20, this, swipeToLoadMore));


        this.pending_withdraw.setOnClickListener(new HomeClickListener(this, 5));
        return this.rootView;
    }


    /**
     * Stores the "page" and "page_type" arguments that onCreate reads.
     */
    public static HomeFragment newInstance(int i, String page_type) {
        HomeFragment fragment= new HomeFragment();
        Bundle bundle= new Bundle();
        bundle.putInt("page", i);
        bundle.putString("page_type", page_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Either path ends in loadBanners. A non-empty cached page list is passed straight through;
     * otherwise the game pages are requested, and HomeCallback mode 0 caches them and calls
     * loadBanners.
     */
    public static void loadGamePages(HomeFragment fragment) {
        ArrayList gamePages = AppApplication.listTwo;
        if (gamePages.size() == 0) {
            String app_api_key = fragment.getResources().getString(StringIds.app_rb_server_api_key);
            String auth_token_value = AppApplication.getAuthTokenValue(fragment.context);
            RetrofitClients.getPrimaryRetrofit().create(AIOServicesInterface.class).getGamePages(app_api_key, auth_token_value).enqueue(new HomeCallback(fragment, fragment.context, 0));
        } else {
            fragment.loadBanners(gamePages);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reverses the loading state that loadBanners sets when it requests categories: it hides the
     * shimmer, shows layoutOne and, on the home tab, sports_layout.
     */
    public static void resetLoadingState(HomeFragment fragment) {
        fragment.show_shimmer1 = false;
        fragment.shimmerAnimation.setVisibility(View.INVISIBLE);
        fragment.layoutOne.setVisibility(View.VISIBLE);
        if(fragment.pageType.equalsIgnoreCase("home")) {
            fragment.sports_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Prefs.getInstance(this.context);
        // A count of 0, which is also the default for a missing key, hides the pending withdrawal
        // badge; any other count is shown as its text.
        int item_count = Prefs.preferences.getInt("current_withdraw_pending_txns_count", 0);
        if(item_count == 0){
            this.pending_withdraw.setVisibility(View.GONE);
        }else {
            this.pending_withdraw.setVisibility(View.VISIBLE);
            this.withdrawalMsg.setText(String.valueOf(item_count));
        }
    }

    /**
     * Requests providers for the current static pageId, narrowed by search_provider when that is
     * set; HomeCallback's provider mode then rebuilds the dialog grid.
     */
    public final void fetchProviderDetails() {

        // Cleared so that the response, which HomeCallback appends after a new "All Providers"
        // entry, does not add to an old list.
        if (this.providerList.size() != 0) {
            this.providerList.clear();
        }
        String app_api_key = getResources().getString(StringIds.app_rb_server_api_key);
        String auth_token_value = AppApplication.getAuthTokenValue(this.context);
        int page_id = HomeFragment.pageId;
        String search_provide = this.search_provider;
        AIOServicesInterface aIOServicesInterface = RetrofitClients.getPrimaryRetrofit().create(AIOServicesInterface.class);
        // A null or empty search_provider selects the overload with no provider argument.
        Call call = (search_provide == null || search_provide.isEmpty()) ? aIOServicesInterface.getSearchProviderDetails(app_api_key, auth_token_value, page_id) : aIOServicesInterface.getSearchProviderDetails(app_api_key, auth_token_value, page_id, search_provide);
        call.enqueue(new HomeCallback(this, this.context, 4));
    }


    @Override
    public final void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            // Posted to this thread's Handler, so the task runs after the current message
            // finishes, each time the fragment becomes menu-visible.
            new Handler().post(new DispatchTask(this, 13));
        }
    }

    /**
     * Searches games by text and selected providers; it also resets selectedProviders, which ends
     * up holding the quoted provider list.
     */
    public final void searchGames(String search_provider, String searchQuery) {
        final String app_api_key= this.getResources().getString(StringIds.app_rb_server_api_key);
        final String auth_token_value= AppApplication.getAuthTokenValue(this.context);
        this.selectedProviders= "";

        String providerss;
        // A selected first entry, which HomeCallback makes "All Providers", means no provider
        // filter and leaves the empty string. Otherwise each selected name is wrapped in single
        // quotes and joined by commas, so selecting A and C gives "'A','C'".
        if (this.providerList.size() > 0 && ((GamesProviderList)this.providerList.get(0)).isSelected()) {
            providerss = this.selectedProviders;
        }
        else {
            for (int j= 0; j < this.providerList.size(); ++j) {
                if (((GamesProviderList)this.providerList.get(j)).isSelected()) {
                    if (!this.selectedProviders.equals("")) {
                        this.selectedProviders= this.selectedProviders + ",'" + ((GamesProviderList)this.providerList.get(j)).getProviderName() + "'";
                    }
                    else {
                        this.selectedProviders= "'" + ((GamesProviderList)this.providerList.get(j)).getProviderName() + "'";
                    }
                }
            }
            providerss = this.selectedProviders;
        }


        int page_id = HomeFragment.pageId;
        AIOServicesInterface aiosi= RetrofitClients
                .getPrimaryRetrofit().create(AIOServicesInterface.class);

        // Empty strings are turned into null before the call is chosen.
        if(search_provider != null && search_provider.isEmpty())
            search_provider= null;
        if(searchQuery != null && searchQuery.isEmpty())
            searchQuery= null;
        if(providerss != null && providerss.isEmpty())
            providerss= null;

        Call call;

        // Without a provider, the search is scoped by the static pageId; with one, the overload
        // that takes the provider has no page id.
        if(search_provider == null || search_provider.isEmpty()) {
            call = aiosi.getSearchGamesDetails(app_api_key, auth_token_value, searchQuery, providerss, page_id);
        }
        else {
            call= aiosi.getSearchGamesDetails(app_api_key, auth_token_value, search_provider, searchQuery, providerss);
        }

        Logger2.log("kd.f", call.request().url().toString());
        // HomeCallback mode 2 replaces filteredCategoryList with the results.
        call.enqueue(new HomeCallback(this, this.context, 2));
    }

    /**
     * Also re-requests the provider list. "All Games" (any case) restores the full category list
     * locally, with no search request, and clears search_provider. Any other value, including
     * null, runs searchGames with the current search text.
     */
    public final void selectProvider(final String s) {
        this.search_show= true;
        this.search_provider= s;
        fetchProviderDetails();
        if (s != null) {
            if (s.equalsIgnoreCase("All Games")) {
                this.search_provider= "";
                this.filteredCategoryList.clear();
                this.filteredCategoryList.addAll(this.categoryList);
                this.categoryAdapter.notifyDataSetChanged();
                return;
            }
        }
        searchGames(s, this.et_search.getText().toString());
    }


    /**
     * Requests the ticker for this tab; HomeCallback mode 3 then fills or hides marqueeText.
     */
    public final void loadTickerText() {
        String tabType = this.pageType;
        // Only live_casino is renamed, to "live-casino"; home and casino go to the API unchanged.
        String tickerType= (Objects.equals(tabType, "live_casino") ? "live-casino" : tabType);
        String app_rb_server_api_key = getResources().getString(StringIds.app_rb_server_api_key);
        String auth_token_value = AppApplication.getAuthTokenValue(this.context);

        Call call = RetrofitClients.getPrimaryRetrofit().create(AIOServicesInterface.class).getEventTickerText(app_rb_server_api_key, auth_token_value, tickerType);



        call.enqueue(new HomeCallback(this, this.context, 3));
    }


    /**
     * Takes the game page list, resolves this tab's page id, and starts the banner and category
     * requests for it.
     */
    public final void loadBanners(List<GamePagesList> list) {
        int page_id = 0;
        // Same page id resolution as in onCreateView: the last matching page wins, and page_id
        // stays 0 when none match. The static is updated only inside the loop, so an empty list
        // leaves it unchanged.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); ++i) {
                GamePagesList gamePagesList = (GamePagesList) list.get(i);
                String tabType = this.pageType;
                if (tabType.equalsIgnoreCase("live_casino")) {
                    if (gamePagesList.getPageName().equalsIgnoreCase("Live Casino")) {
                        page_id = gamePagesList.getPageId();
                    }
                } else if (tabType.equalsIgnoreCase(gamePagesList.getPageName())) {
                    page_id = gamePagesList.getPageId();
                }
                HomeFragment.pageId = page_id;
            }
        }
        String pageId = String.valueOf(page_id);
        // When offline, the banner area is replaced by the error text and a toast; the category
        // request below still runs.
        if (AppApplication.isNetworkConnected(this.context)) {
            this.home_shimmer_banner.setVisibility(View.VISIBLE);
            String api_key = this.context.getResources().getString(StringIds.app_rb_server_api_key);
            String auth_token_value = AppApplication.getAuthTokenValue(this.context);
            RetrofitClients.getPrimaryRetrofit().create(AIOServicesInterface.class).getBannersByPageId(api_key, auth_token_value, pageId).enqueue(new q8_2(this, 26));
        } else {
            loadingBannersError();
            Context ctx = this.context;
            AppApplication.showLongToast(ctx, ctx.getResources().getString(StringIds.no_internet_err));
        }

        String tabType = this.pageType;
        // The home tab also requests the banners for AppConstants.homeBannerPageId, handled by a
        // separate callback.
        if (tabType.equalsIgnoreCase("home")) {
            String api_key2 = this.context.getResources().getString(StringIds.app_rb_server_api_key);
            String auth_token_value2 = AppApplication.getAuthTokenValue(this.context);
            String id = AppConstants.homeBannerPageId;
            RetrofitClients.getPrimaryRetrofit().create(AIOServicesInterface.class).getBannersByPageId(api_key2, auth_token_value2, id).enqueue(new c6_2(this, 28));
        }

        // Categories are requested only while categoryList is empty. The shimmer hides layoutOne
        // and sports_layout until HomeCallback mode 1 calls resetLoadingState. With categories
        // already loaded, the adapters are simply refreshed.
        if (this.categoryList.size() == 0) {
            this.show_shimmer1 = true;
            this.shimmerAnimation.setVisibility(View.VISIBLE);
            this.layoutOne.setVisibility(View.INVISIBLE);
            this.sports_layout.setVisibility(View.GONE);

            String app_api_key = this.getResources().getString(StringIds.app_rb_server_api_key);
            String auth_token_value3 = AppApplication.getAuthTokenValue(this.context);
            AIOServicesInterface apiService = RetrofitClients.getPrimaryRetrofit().create(AIOServicesInterface.class);
            Call categoriesByPagesId = apiService.getCategoriesByPagesId(app_api_key, auth_token_value3, page_id, "true");
            categoriesByPagesId.request().url().toString();
            String type = this.pageType;
            if (!type.equalsIgnoreCase("home")) {
                type.equalsIgnoreCase("casino");
            }
            categoriesByPagesId.enqueue(new HomeCallback(this, this.context, 1));
        } else {
            this.categoryAdapter.notifyDataSetChanged();
            CasinoCategoryAdapter adapter = this.casinoAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }


    /**
     * Used by loadBanners when offline: hides the shimmer, the banner area and the pager, and puts
     * the error text in bannerLbl.
     */
    public final void loadingBannersError() {
        this.home_shimmer_banner.setVisibility(View.GONE);
        this.bannersAreaView.setVisibility(View.GONE);
        this.banner_home.setVisibility(View.GONE);
        this.bannerLbl.setText(this.context.getResources().getString(StringIds.error_loading_banners));
    }
}
