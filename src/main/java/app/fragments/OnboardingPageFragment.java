/*
 * Shows one onboarding slide. onCreate reads the slide index from the arguments and takes the item
 * list from the hosting OnboardActivity. onCreateView then sets the top image, middle image and
 * text from the item at that index. The host must therefore be an OnboardActivity whose list holds
 * an item for every index used.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.callbacks.ViewIds;
import app.callbacks.LayoutIds;

import com.quanonix.games.OnboardActivity;
import com.quanonix.games.model.OnBoardingItems;

import logging.Logger2;

import java.util.ArrayList;

public class OnboardingPageFragment extends Fragment {
    /**
     * This is a raw list, so its elements are cast to OnBoardingItems when they are read.
     */
    public ArrayList onboardingItems = new ArrayList();
    public int position;
    public ImageView topImage;
    public ImageView middleImage;
    public TextView boardText;

    public OnboardingPageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getContext();
        // Unlike the loyalty pages, this value is used directly as a 0-based list index.
        position = getArguments().getInt("column-count");
        // The field now points at the activity's own list, so items added to that list later are
        // seen here too.
        onboardingItems = (((OnboardActivity) getActivity())).onboardingItems;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.onboarding_item_layout, container, false);
        topImage = view.findViewById(ViewIds.img_top);
        middleImage = view.findViewById(ViewIds.img_middle);
        boardText = view.findViewById(ViewIds.board_txt);
        ConstraintLayout boardLayout = view.findViewById(ViewIds.layout_slider);
        Logger2.log("OnboardingPagerFragment", " " + onboardingItems.size());
        Logger2.log("OnboardingPagerFragment", "Pos" + position);
        if (position == 0) {
            topImage.setImageResource(((OnBoardingItems) onboardingItems.get(position)).getImageTop());
        } else {
            topImage.setImageResource(((OnBoardingItems) onboardingItems.get(position)).getImageTop());
        }
        middleImage.setImageResource(((OnBoardingItems) onboardingItems.get(position)).getImageMiddle());
        boardText.setText(((OnBoardingItems) onboardingItems.get(position)).getText());
        return view;
    }
}
