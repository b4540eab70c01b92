/*
 * Runs the three-page onboarding carousel. onCreate builds three OnBoardingItems, each with a top
 * image, a middle image and a caption split into two LinkSpan regions, and hands that list to the
 * pager adapter. It then adds one dot ImageView per page and turns on auto-scrolling every 4 s,
 * cycling back to the start. updateIndicators marks the active dot and swaps the "next" and "skip"
 * controls for the start button on the last page. PageChangeListener mode 1, OnboardCheckListener
 * and OnboardClickListener modes 0 to 2 receive this activity to handle paging, the terms checkbox
 * and the three buttons.
 */
package com.quanonix.games;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.layout.PageChangeListener;

import app.callbacks.DrawableIds;
import app.callbacks.DrawableRes;
import app.callbacks.LayoutIds;
import app.callbacks.LinkSpan;
import app.callbacks.OnboardCheckListener;
import app.callbacks.OnboardClickListener;
import app.callbacks.ViewIds;

import com.quanonix.games.model.OnBoardingItems;
import com.quanonix.games.util.AutoScrollViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import adapters.OnboardingPagerAdapter;

import androidx.core.content.ContextCompat;

public class OnboardActivity extends AIOActivity {

    public AutoScrollViewPager viewPager;
    public CircleImageView nextArrow;
    public Button startButton;
    public TextView skipText;
    public CheckBox termsCheckBox;
    public LinearLayout pageIndicatorContainer;
    public OnboardingPagerAdapter pagerAdapter;
    /**
     * The adapter is given this same list object, so its pages are exactly these items.
     */
    public final ArrayList<OnBoardingItems> onboardingItems = new ArrayList<>();
    /**
     * Set by updateIndicators to the position it was last called with.
     */
    public int currentPage = 0;

    /**
     * Positions 0 and 1 show the arrow and skip text. Any other position, such as 2 for the third
     * page, shows only the start button. With three dots and position 1, dot 1 becomes selected
     * and dots 0 and 2 unselected. If the container has no children the loop body never runs, so
     * neither currentPage nor the buttons change.
     */
    public final void updateIndicators(int position) {
        int childCount = pageIndicatorContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child is cast to ImageView, so the container may only hold the dots added in
            // onCreate.
            ImageView imageView = (ImageView) pageIndicatorContainer.getChildAt(i);
            currentPage=position;

            if(position == 0) {
                startButton.setVisibility(View.GONE);
                nextArrow.setVisibility(View.VISIBLE);
                skipText.setVisibility(View.VISIBLE);
            } else if(position == 1) {
                startButton.setVisibility(View.GONE);
                nextArrow.setVisibility(View.VISIBLE);
                skipText.setVisibility(View.VISIBLE);
            } else {
                startButton.setVisibility(View.VISIBLE);
                nextArrow.setVisibility(View.GONE);
                skipText.setVisibility(View.GONE);
            }

            if (i == position) {
                imageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), DrawableIds.selected_carousel_page_indicator));
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), DrawableIds.unselector_carousel_page_indicator));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_onboarding1);

        viewPager = findViewById(ViewIds.vp_carousel);
        termsCheckBox = findViewById(ViewIds.check_box);
        // The terms box starts checked and the start button starts enabled, so the user can
        // proceed without touching the checkbox.
        termsCheckBox.setChecked(true);
        startButton = findViewById(ViewIds.btn_start);
        startButton.setEnabled(true);

        OnBoardingItems itemOne = new OnBoardingItems();
        itemOne.setImageTop(DrawableRes.onboarding_top_one_img1);
        itemOne.setImageMiddle(DrawableRes.onboarding_middle_one_img);

        SpannableString spannable = new SpannableString("Your One Stop for all Fantasy,\n Cards & Casual games");
        // The two LinkSpan instances, modes 0 and 1, are reused in all three captions. The first
        // covers the opening words and the second covers the rest.
        final LinkSpan firstClickableSpan = new LinkSpan(this,0);
        final LinkSpan secondClickableSpan = new LinkSpan(this,1);
        // Range 0 to 21 is "Your One Stop for all". The span from 22 to 52 then runs to the end of
        // the 52-character string, and the space at 21 is left out.
        spannable.setSpan(firstClickableSpan,0, 21, -16777216);
        spannable.setSpan(secondClickableSpan,22, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        itemOne.setText(spannable);
        onboardingItems.add(itemOne);

        OnBoardingItems itemTwo = new OnBoardingItems();
        itemTwo.setImageTop(DrawableRes.onboarding_top_two_img2);
        itemTwo.setImageMiddle(DrawableRes.onboarding_middle_two_img);
        spannable = new SpannableString("Show your Gaming skills,\n and compete");
        // "Show your " is 0 to 10, and 10 to 37 runs to the end of this 37-character caption, so
        // the two spans meet with no gap.
        spannable.setSpan(firstClickableSpan,0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(secondClickableSpan,10, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        itemTwo.setText(spannable);
        onboardingItems.add(itemTwo);


        OnBoardingItems itemThree = new OnBoardingItems();
        itemThree.setImageTop(DrawableRes.onboarding_top_three_img3);
        itemThree.setImageMiddle(DrawableRes.onboarding_middle_three_img);
        spannable = new SpannableString("Win and Withdraw \nCash Instantly");
        // 0 to 7 is "Win and", and 8 to 32 runs to the end of the 32-character caption. A span end
        // past the length would throw, so these ends must change whenever the text changes.
        spannable.setSpan(firstClickableSpan,0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(secondClickableSpan,8, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        itemThree.setText(spannable);
        onboardingItems.add(itemThree);



        pageIndicatorContainer = findViewById(ViewIds.ll_page_indicator_container);
        skipText = findViewById(ViewIds.txt_skip);
        LinearLayout nextArrowLayout = findViewById(ViewIds.layout_next_arrow);
        nextArrow = findViewById(ViewIds.img_next_arrow);

        pagerAdapter = new OnboardingPagerAdapter(getSupportFragmentManager());
        new ArrayList<OnBoardingItems>();
        pagerAdapter.pages = onboardingItems;
        viewPager.setAdapter(pagerAdapter);

        // One dot per page, three here. All start unselected until updateIndicators(0) below marks
        // the first.
        ImageView[] imageViews = new ImageView[pagerAdapter.pages.size()];
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each dot gets 8 px on its left and right. The same params object is shared by all the
        // dots.
        params.setMargins(8, 0, 8, 0);
        for (int i = 0; i < imageViews.length; i++) {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), DrawableIds.unselector_carousel_page_indicator));
            imageViews[i] = imageView;
            imageViews[i].setLayoutParams(params);
            pageIndicatorContainer.addView(imageViews[i]);
        }

        // Sets the first page's state: dot 0 selected, arrow and skip visible, start button
        // hidden.
        updateIndicators(0);

        // 4000 ms between automatic page turns. Cycling makes the pager wrap from the last page
        // back to the first.
        viewPager.setInterval(4000);
        viewPager.setCycle(true);
        viewPager.addOnPageChangeListener(new PageChangeListener(this,1));



        termsCheckBox.setOnCheckedChangeListener(new OnboardCheckListener(this));

        // OnboardClickListener modes: 0 for start, 1 for skip, 2 for the next arrow.
        startButton.setOnClickListener(new OnboardClickListener(this,0));
        skipText.setOnClickListener(new OnboardClickListener(this,1));
        nextArrow.setOnClickListener(new OnboardClickListener(this,2));
    }
}
