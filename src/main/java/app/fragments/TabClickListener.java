/*
 * Turns a click on a tab button or the withdrawal badge into either the withdrawal screen or a new
 * game-URL request on the shared GameWebviewFragment.
 */
package app.fragments;

import android.content.Intent;
import android.view.View;

import com.quanonix.games.WithdrawCashActivity1;
import com.quanonix.games.util.AppApplication;

/**
 * Each listener is bound to one tab index. Index 0 opens the withdrawal screen. Indexes 1 to 4
 * highlight a tab, set the three request fields and request a URL. Any other index does the same
 * for the betby tab.
 */
public final class TabClickListener implements View.OnClickListener{
    /**
     * Fixed per listener; GameWebviewFragment creates listeners with 0 to 5.
     */
    public final int tabIndex;
    public final GameWebviewFragment fragment;

    public TabClickListener(GameWebviewFragment f , int tab){
        tabIndex=tab;
        this.fragment=f;
    }

    @Override
    public void onClick(View v) {
        if(tabIndex==0){
            Intent intent = new Intent(fragment.context, WithdrawCashActivity1.class);
            // The withdrawal screen is started through the app helper with the fragment's stored
            // context.
            AppApplication.startActivityWithoutAnimation(fragment.context, intent);
        }else if(tabIndex==1){
            // loadGameUrl repeats this highlighting from the fields: pageType dc_sportsexchange
            // with provider dreamsports selects the fair exchange tab again.
            fragment.selectFairExchangeTab();
            fragment.pageType = "dc_sportsexchange";
            fragment.gameType="sportsexchange";
            fragment.provider="dreamsports";
            fragment.loadGameUrl();
        }else if(tabIndex==2){
            fragment.selectBetExchangeTab();
            fragment.pageType = "exchange";
            fragment.gameType="sportsexchange";
            fragment.provider="jetfire";
            fragment.loadGameUrl();
        }else if(tabIndex==3){
            fragment.selectLotusTab();
            fragment.pageType="seven_sports";
            fragment.gameType="sevens";
            fragment.provider="sevens";
            fragment.loadGameUrl();
        }else if(tabIndex==4){
            fragment.selectDreamSportsTab();
            fragment.pageType = "dc_sportsbook";
            fragment.gameType="sportsbook";
            fragment.provider="dreamsports";
            fragment.loadGameUrl();
        }else {
            fragment.selectBetbyTab();
            // These are the same values GameJsBridge.onSessionRefresh sets before it reloads.
            fragment.pageType = "betby";
            fragment.gameType="betby:sportsbook";
            fragment.provider="betby";
            fragment.loadGameUrl();
        }
    }
}
