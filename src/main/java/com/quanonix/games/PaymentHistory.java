/*
 * Shows payment history as two swipeable tabs, "Deposits" backed by TransactionHistoryFragment and
 * "Withdrawals" backed by WithdrawHistoryFragment. Both are added to a TabPagerAdapter whose
 * ViewPager is linked to the TabLayout. The header's back icon acts like the device back key.
 */
package com.quanonix.games;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.callbacks.LayoutIds;
import app.callbacks.TransactionHistoryFragment;
import app.callbacks.ViewIds;
import app.callbacks.WithdrawHistoryFragment;

import com.google.android.material.tabs.TabLayout;

import adapters.TabPagerAdapter;

public class PaymentHistory extends MainActivity implements View.OnClickListener {

    public ImageView navigateBack;
    public TextView titleText;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onClick(View v) {
        // Only the header back icon is registered, and it goes through the normal back handling.
        if (v == navigateBack) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateStub(LayoutIds.activity_payment_history);
        tabLayout = findViewById(ViewIds.tab_layout_main);
        viewPager = findViewById(ViewIds.viewpager);
        navigateBack = findViewById(ViewIds.navigateBack);
        titleText = findViewById(ViewIds.tvTitle);
        navigateBack.setOnClickListener(this);
        titleText.setText("Payment History");
        // The link is made before the adapter exists. setupWithViewPager also listens for adapter
        // changes on the pager, so the tabs fill in when setAdapter runs below.
        tabLayout.setupWithViewPager(viewPager);

        // fragments and titles are parallel lists: index 0 is Deposits and index 1 is Withdrawals.
        // They must be added in matching order so each tab gets the right label.
        TabPagerAdapter viewPagerFragmentAdapter=new TabPagerAdapter(getSupportFragmentManager());
        TransactionHistoryFragment transactionHistoryFragment = new TransactionHistoryFragment();
        viewPagerFragmentAdapter.fragments.add(transactionHistoryFragment);
        viewPagerFragmentAdapter.titles.add("Deposits");
        WithdrawHistoryFragment withdrawHistoryFragment = new WithdrawHistoryFragment();
        viewPagerFragmentAdapter.fragments.add(withdrawHistoryFragment);
        viewPagerFragmentAdapter.titles.add("Withdrawals");
        viewPager.setAdapter(viewPagerFragmentAdapter);
    }
}
