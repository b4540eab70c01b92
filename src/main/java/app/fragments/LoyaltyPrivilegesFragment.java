/*
 * Renders one level page of the loyalty carousel. onCreate reads the page's level and the
 * privileges list from the fragment arguments, and takes the host activity as both context and
 * callback. onCreateView binds every view, then fills the page from that level's
 * LoyaltyPrivilegesData and the shared AppApplication.loyaltyProfile. It styles the page as the
 * current level, a locked level above it or a passed level below it, and shortens point amounts to
 * "k" (thousands) or "L" (lakhs) strings. Every click is handled by a LoyaltyActionListener that
 * is given this fragment and an action code from 0 to 3. setUserVisibleHint later shows or hides
 * the details section according to the shared AppApplication.flagTwo flag.
 */
package app.fragments;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.callbacks.ColorIds;
import app.callbacks.DrawableIds;
import app.callbacks.ViewIds;
import app.callbacks.LayoutIds;

import com.bumptech.glide.Glide;
import com.quanonix.games.model.LoyaltyPrivilegesData;
import com.quanonix.games.model.LoyaltyProfileData;
import com.quanonix.games.util.AppApplication;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * One page of the loyalty carousel, built for a single level. `level` is 1-based, while
 * `privileges` is indexed from 0. `context`, `privileges` and `privilegesAdapter` are taken again
 * from the arguments and the host screen in onCreate, so a page the system rebuilds after rotation
 * or process death has them before its view is built.
 */
public class LoyaltyPrivilegesFragment extends Fragment {
    public Context context;
    public AppCompatTextView nextLevelText;
    public ProgressBar progressBar;
    public AppCompatTextView leftLevelText, rightLevelText, maximumPointsText, availablePointsText;
    public LinearLayout progressRightLayout;
    public AppCompatImageView progressRightIcon, levelStatusIcon, lockedBackgroundIcon, newIcon;
    public AppCompatTextView vipLevelValue;
    public AppCompatTextView wagerValue;
    public AppCompatTextView cashbackValue;
    public AppCompatTextView depositBonusValue;
    public AppCompatTextView withdrawalValue, expandText, levelStatusText, expiryDateText;
    public AppCompatImageView expandIcon;
    public AppCompatImageView levelIcon;
    public LinearLayout moreDetailsLayout;
    public AppCompatImageView lockedIcon;
    public LinearLayout ratingLayout, privilegesDataLayout;
    public LinearLayout expandLayout, progressBarLayout, parentLayout, whatsappLayout;
    public ConstraintLayout exclusiveLayout;
    public AppCompatButton depositButton;
    /**
     * Keeps at most two decimals and drops trailing zeros, with the default half-even rounding:
     * 2.5f gives "2.5" and 1.234f gives "1.23".
     */
    public final DecimalFormat df = new DecimalFormat("#.##");
    public int level;
    public List<LoyaltyPrivilegesData> privileges;
    public CardView privilegesCard;
    /**
     * The host activity is cast to this type, so a host that does not implement FragmentCallback
     * throws ClassCastException in onCreate.
     */
    public FragmentCallback privilegesAdapter;

    public LoyaltyPrivilegesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "column-count" argument carries the 1-based level, and getArguments() must be
        // non-null, so every page has to be created with an arguments Bundle.
        level = getArguments().getInt("column-count");
        // This is an unchecked cast, so the list must have been stored under "privileges" with
        // putSerializable.
        privileges = (List<LoyaltyPrivilegesData>) getArguments().getSerializable("privileges");
        context = getActivity();
        privilegesAdapter = (FragmentCallback) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.item_lp_privileges_adapter, container, false);
        nextLevelText = view.findViewById(ViewIds.next_level_lp_tv);
        progressBar = view.findViewById(ViewIds.loyalty_program_pb);
        leftLevelText = view.findViewById(ViewIds.progress_left_level);
        rightLevelText = view.findViewById(ViewIds.progress_right_level);
        maximumPointsText = view.findViewById(ViewIds.maximum_points_tv);
        availablePointsText = view.findViewById(ViewIds.avilable_points_tv);
        progressRightLayout = view.findViewById(ViewIds.progress_right_iv_ll);
        progressRightIcon = view.findViewById(ViewIds.progress_right_iv);
        vipLevelValue = view.findViewById(ViewIds.vip_level_value);
        wagerValue = view.findViewById(ViewIds.wager_value);
        cashbackValue = view.findViewById(ViewIds.cashback_value);
        depositBonusValue = view.findViewById(ViewIds.deposit_bonus_value);
        withdrawalValue = view.findViewById(ViewIds.withdrawal_value);
        expandText = view.findViewById(ViewIds.expand_text);
        expandIcon = view.findViewById(ViewIds.expand_iv);
        levelIcon = view.findViewById(ViewIds.ll_lp_iv);
        moreDetailsLayout = view.findViewById(ViewIds.more_details_lp_ll);
        expandLayout = view.findViewById(ViewIds.expand_ll);
        exclusiveLayout = view.findViewById(ViewIds.whatsapp_pl_cl);
        progressBarLayout = view.findViewById(ViewIds.progress_bar_lp_ll);
        depositButton = view.findViewById(ViewIds.deposit_lp_btn);
        parentLayout = view.findViewById(ViewIds.parent_lp_ll);
        privilegesDataLayout = view.findViewById(ViewIds.privileges_data_ll);
        privilegesCard = view.findViewById(ViewIds.privileges_cv);
        levelStatusText = view.findViewById(ViewIds.level_status_lp_tv);
        lockedIcon = view.findViewById(ViewIds.locked_lp_iv);
        levelStatusIcon = view.findViewById(ViewIds.level_status_lp_iv);
        ratingLayout = view.findViewById(ViewIds.rating_lpa_ll);
        lockedBackgroundIcon = view.findViewById(ViewIds.locked_bg_lpa_iv);
        newIcon = view.findViewById(ViewIds.new_lp_iv);
        expiryDateText = view.findViewById(ViewIds.exp_date_lp_tv);
        whatsappLayout = view.findViewById(ViewIds.whatsapp_lp_ll);

        // Converts the level to a list index, so level 3 reads privileges.get(2).
        int getPosition = level - 1;
        // The quoted 'Z' is matched as a literal letter rather than a zone, so the timestamp is
        // read in the device's default time zone; the output pattern ends with a space.
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        SimpleDateFormat output = new SimpleDateFormat("dd-MM-yyyy ");
        String formattedString = "";
        if (AppApplication.loyaltyProfile != null && AppApplication.loyaltyProfile.getLoyaltylevelexpirydate() != null) {

            String inputTime = AppApplication.loyaltyProfile.getLoyaltylevelexpirydate();
            Date date = null;
            try {
                // If parsing fails, formattedString stays empty and the label below reads "Level
                // Expires on " with no date after it.
                date = input.parse(inputTime);
                formattedString = output.format(date);
            } catch (ParseException e) {
            }


            AppCompatTextView expiryText = expiryDateText;
            expiryText.setText(new StringBuilder().append("Level Expires on ").append(formattedString).toString());
        }

        // bronze_lp is shown while Glide loads the level image for this index.
        Glide.with(context).load(privileges.get(getPosition).getLevelImage()).placeholder(context.getResources().getDrawable(DrawableIds.bronze_lp)).into(levelIcon);

        if (((LoyaltyPrivilegesData) privileges.get(getPosition)).isExclusiveAccess()) {
            exclusiveLayout.setVisibility(View.VISIBLE);
        } else {
            exclusiveLayout.setVisibility(View.GONE);
        }


        // Action code 0. setOnClickListener makes the view clickable, and each status branch below
        // then sets its clickability again.
        whatsappLayout.setOnClickListener(new LoyaltyActionListener(this, 0));


        int right = level + 1;


        leftLevelText.setText(String.valueOf(level));
        // On the last level a crown replaces the next level number. With 5 levels, level 5 shows
        // the crown and level 3 shows "4".
        if (privileges.size() == level) {
            rightLevelText.setVisibility(View.GONE);
            progressRightLayout.setVisibility(View.VISIBLE);
            progressRightIcon.setImageDrawable(context.getResources().getDrawable(DrawableIds.lp_crown));
        } else {
            progressRightLayout.setVisibility(View.GONE);
            rightLevelText.setVisibility(View.VISIBLE);
            rightLevelText.setText(String.valueOf(right));
        }

        // Stars with an index below the level are filled. At level 2 with 5 total stars, stars 0
        // and 1 are yellow and stars 2 to 4 are transparent.
        int filledStars = level;
        // loyaltyProfile is checked for null here, as around the expiry date; no stars are drawn without it.
        int totalStars = AppApplication.loyaltyProfile != null ? AppApplication.loyaltyProfile.getLlTotalLevel() : 0;
        // Clears any children from the inflated layout, so only the stars added below are shown.
        ratingLayout.removeAllViews();
        for (int starCount = 0; starCount < totalStars; starCount++) {
            ImageView star = new ImageView(context);
            // Check if current star needs to be filled
            if (starCount < filledStars) {
                star.setImageResource(DrawableIds.star_lp_yellow); // Filled star image
            } else {
                star.setImageResource(DrawableIds.star_lp_transparent); // Empty star image (unfilled)
            }
            // LayoutParams sizes are in pixels, not dp, so the stars' on-screen size changes with
            // screen density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(68
                    , 64); // Set width and height for layout
            int margin;
            // Only the first star has no left margin; each later star is separated from the
            // previous one by 5 px.
            if (starCount != 0) {
                margin = 5;
                params.setMargins(margin, 0, 0, 0);
            }
            star.setLayoutParams(params);
            ratingLayout.addView(star); // Add the star to the rating layout
        }

        AppCompatTextView expandTxt = expandText;
        // The OR adds the underline flag and keeps the text's existing paint flags.
        expandTxt.setPaintFlags(expandTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Action code 1 opens the deposit action.
        depositButton.setOnClickListener(new LoyaltyActionListener(this, 1));

        if (AppApplication.loyaltyProfile != null) {
            // The profile level is 1-based, so a profile at level 3 matches the page whose
            // getPosition is 2; this branch styles the user's current level.
            if (getPosition == AppApplication.loyaltyProfile.getLoyaltylevel() - 1) {

                LoyaltyProfileData loyaltyProfileData = AppApplication.loyaltyProfile;

                // This guard keeps the level - 2 index from going negative on the first page,
                // where newIcon keeps its layout default. The icon shows when this level gains
                // exclusive access that the previous level lacks.
                if (getPosition >= 1) {
                    if (!privileges.get(level - 2).isExclusiveAccess() && privileges.get(getPosition).isExclusiveAccess()) {
                        newIcon.setVisibility(View.VISIBLE);
                    } else {
                        newIcon.setVisibility(View.GONE);
                    }
                }

                whatsappLayout.setClickable(true);

                progressBarLayout.setVisibility(View.VISIBLE);
                depositButton.setVisibility(View.VISIBLE);
                parentLayout.setBackground(context.getDrawable(DrawableIds.primary_pink_blue_gradient));
                privilegesCard.setBackground(context.getDrawable(DrawableIds.white_28_border));
                privilegesCard.setAlpha(1.0f);
                lockedIcon.setVisibility(View.GONE);
                levelStatusIcon.setVisibility(View.VISIBLE);
                levelStatusIcon.setImageDrawable(context.getResources().getDrawable(DrawableIds.close_white));
                levelStatusText.setText("You are currently on");
                levelStatusIcon.setClickable(true);

                // Action code 2 is bound to the close icon, which only the current-level page
                // makes clickable.
                levelStatusIcon.setOnClickListener(new LoyaltyActionListener(this, 2));

                // The bar's maximum is the level maximum, and the float points are truncated to
                // int for the progress value.
                progressBar.setMax(loyaltyProfileData.getLoyaltylevelMaximum());
                int lpp = (int) loyaltyProfileData.getLoyaltylevelpoints();
                progressBar.setProgress(lpp);

                float tp = loyaltyProfileData.getLoyaltylevelpoints();
                String strTp = String.valueOf(tp);

                // The points are shortened here. 2500 gives 2.5, shown as "2.5k"; 3000 gives "3k";
                // 250000 gives "2.5L"; 750 gives "750"; 12.5 gives "12.5". The int comparison
                // checks whether the scaled value is a whole number.
                String total = "";

                // Shorten to thousands ("k") or lakhs ("L")
                if (tp >= 1000 && tp < 100000) {
                    tp = tp / 1000;

                    int temp = (int) tp;
                    if (Float.compare(tp, temp) == 0) {
                        total = temp + "k";
                    } else {
                        total = df.format(tp) + "k";
                    }
                } else if (tp >= 100000) {
                    tp = tp / 100000;

                    int temp = (int) tp;
                    if (Float.compare(tp, temp) == 0) {
                        total = temp + "L";
                    } else {
                        total = df.format(tp) + "L";
                    }
                } else {
                    int temp = (int) tp;
                    if (Float.compare(tp, temp) == 0) {
                        total = temp + "";
                    } else {
                        total = total + df.format(tp);
                    }
                }

                // The level maximum is shortened with the same thresholds, so 5000 becomes "5k".
                float tneed = loyaltyProfileData.getLoyaltylevelMaximum();
                String strTneed = String.valueOf(tneed);
                String need = "";

                if (tneed >= 1000 && tneed < 100000) {
                    tneed = tneed / 1000;
                    int temp = (int) tneed;
                    if (Float.compare(tneed, temp) == 0) {
                        need = temp + "k";
                    } else {
                        need = df.format(tneed) + "k";
                    }
                } else if (tneed >= 100000) {
                    tneed = tneed / 100000;
                    int temp = (int) tneed;
                    if (Float.compare(tneed, temp) == 0) {
                        need = temp + "L";
                    } else {
                        need = df.format(tneed) + "L";
                    }
                } else {
                    int temp = (int) tneed;
                    if (Float.compare(tneed, temp) == 0) {
                        need = temp + "";
                    } else {
                        need = need + df.format(tneed);
                    }
                }

                float rawpoints = loyaltyProfileData.getLoyaltylevelpoints();
                // The points still needed are the maximum minus the current points, so 5000 - 3200
                // = 1800, shown as "1.8k". A negative remainder falls through to the last branch,
                // so -200 shows as "-200".
                float rawrest = loyaltyProfileData.getLoyaltylevelMaximum() - rawpoints;
                String strrestXd = String.valueOf(rawrest);
                String rest = "";

                if ((rawrest) >= 1000 && (rawrest) < 100000) {
                    rawrest = (rawrest) / 1000;
                    int temp = (int) rawrest;
                    if (Float.compare((rawrest), temp) == 0) {
                        rest = temp + "k";
                    } else {
                        rest = df.format((rawrest)) + "k";
                    }
                } else if ((rawrest) >= 100000) {
                    rawrest = (rawrest) / 100000;
                    int temp = (int) rawrest;
                    if (Float.compare((rawrest), temp) == 0) {
                        rest = temp + "L";
                    } else {
                        rest = df.format((rawrest)) + "L";
                    }
                } else {
                    int temp = (int) (rawrest);
                    if (Float.compare((rawrest), temp) == 0) {
                        rest = temp + "";
                    } else {
                        rest = rest + df.format((rawrest));
                    }
                }

                // On the top level there is no next target, so the bar is fixed at 88 of 100 and
                // the message uses the shortened current points.
                if (privileges.size() == loyaltyProfileData.getLoyaltylevel()) {
                    nextLevelText.setText("Keep your " + ((LoyaltyPrivilegesData) privileges.get(getPosition)).getViplevel() + " benefits! Spend " + total + " now.");
                    maximumPointsText.setText(" Achieved");
                    progressRightIcon.setImageDrawable(context.getResources().getDrawable(DrawableIds.lp_crown));
                    progressBar.setMax(100);
                    progressBar.setProgress(88);
                } else {
                    maximumPointsText.setText("/" + need);
                    // Dividing a non-zero value never gives zero, so this branch is taken only
                    // when the points equal the maximum exactly.
                    if (rawrest == 0) {
                        maximumPointsText.setText("/" + need + " Achieved");
                        nextLevelText.setText("Target Achieved!");
                    } else {
                        // Index level points at the next level's entry. This branch runs only when
                        // the profile level is not the list size, so this page is not the last
                        // level.
                        nextLevelText.setText(rest + " points more needed to reach " + ((LoyaltyPrivilegesData) privileges.get(level)).getViplevel() + "!");
                    }
                }

                availablePointsText.setText(total);
            } else if (getPosition >= AppApplication.loyaltyProfile.getLoyaltylevel()) {

                if (getPosition >= 1) {
                    if (!privileges.get(level - 2).isExclusiveAccess() && privileges.get(getPosition).isExclusiveAccess()) {
                        newIcon.setVisibility(View.VISIBLE);
                    } else {
                        newIcon.setVisibility(View.GONE);
                    }
                }

                // This runs after the listener was set above, so it turns off the clickability
                // that setOnClickListener turned on.
                whatsappLayout.setClickable(false);

                privilegesDataLayout.setBackground(null);
                parentLayout.setBackgroundColor(context.getResources().getColor(ColorIds.blue_05086c));
                privilegesCard.setBackgroundColor(context.getResources().getColor(ColorIds.black_40));

                progressBarLayout.setVisibility(View.GONE);
                depositButton.setVisibility(View.VISIBLE);
                privilegesCard.setAlpha(0.7f);
                lockedIcon.setVisibility(View.VISIBLE);
                levelStatusIcon.setVisibility(View.GONE);
                levelStatusText.setText("Locked!");


            } else {

                // Pages below the current level are passed levels, shown with a green tick.
                // INVISIBLE hides the deposit button but keeps its space in the layout.
                whatsappLayout.setClickable(false);

                privilegesDataLayout.setBackground(null);

                parentLayout.setBackgroundColor(context.getResources().getColor(ColorIds.blue_05086c));
                privilegesCard.setBackgroundColor(context.getResources().getColor(ColorIds.blue_181a77));
                progressBarLayout.setVisibility(View.GONE);
                depositButton.setVisibility(View.INVISIBLE);
                privilegesCard.setAlpha(1.0f);
                lockedIcon.setVisibility(View.GONE);
                levelStatusIcon.setVisibility(View.VISIBLE);
                levelStatusIcon.setImageDrawable(context.getResources().getDrawable(DrawableIds.tickmark_green_lp));
                levelStatusText.setText("Loyalty Level " + level);
                levelStatusIcon.setClickable(false);

            }
        }
        // Every page fills its wager range from its own level entry, whether or not a profile is
        // present, using the same k/L shortening.
        float minP = ((LoyaltyPrivilegesData) privileges.get(getPosition)).getMinimum();
        String strMinP = String.valueOf(minP);
        String min = "";

        if (minP >= 1000 && minP < 100000) {
            minP = minP / 1000;
            int temp = (int) minP;
            if (Float.compare(minP, temp) == 0) {
                min = temp + "k";
            } else {
                min = df.format(minP) + "k";
            }
        } else if (minP >= 100000) {
            minP = minP / 100000;
            int temp = (int) minP;
            if (Float.compare(minP, temp) == 0) {
                min = temp + "L";
            } else {
                min = df.format(minP) + "L";
            }
        } else {
            int temp = (int) minP;
            if (Float.compare(minP, temp) == 0) {
                min = temp + "";
            } else {
                min = min + df.format(minP);
            }
        }

        float maxP = ((LoyaltyPrivilegesData) privileges.get(getPosition)).getMaximum();
        String strMaxP = String.valueOf(maxP);
        String max = "";

        if (maxP >= 1000 && maxP < 100000) {
            maxP = maxP / 1000;
            int temp = (int) maxP;
            if (Float.compare(maxP, temp) == 0) {
                max = temp + "k";
            } else {
                max = df.format(maxP) + "k";
            }
        } else if (maxP >= 100000) {
            maxP = maxP / 100000;
            int temp = (int) maxP;
            if (Float.compare(maxP, temp) == 0) {
                max = temp + "L";
            } else {
                max = df.format(maxP) + "L";
            }
        } else {
            int temp = (int) maxP;
            if (Float.compare(maxP, temp) == 0) {
                max = temp + "";
            } else {
                max = max + df.format(maxP);
            }
        }

        vipLevelValue.setText(privileges.get(getPosition).getViplevel());

        // maxP is zero here only when the stored maximum was zero, which the page shows as an
        // open-ended tier, for example "1L and Above".
        if (maxP == 0) {
            wagerValue.setText(min + " and Above");
        } else {
            wagerValue.setText(min + " - " + max);
        }

        // A value with a fraction keeps it, so 2.5 shows as "2.5%", while 5.0 is cast to int and
        // shows as "5%". The deposit bonus below is handled the same way.
        if ((((LoyaltyPrivilegesData) privileges.get(getPosition)).getCashback() - (int) ((LoyaltyPrivilegesData) privileges.get(getPosition)).getCashback()) != 0) {
            cashbackValue.setText(((LoyaltyPrivilegesData) privileges.get(getPosition)).getCashback() + "%");
        } else {
            cashbackValue.setText((int) ((LoyaltyPrivilegesData) privileges.get(getPosition)).getCashback() + "%");
        }

        if ((((LoyaltyPrivilegesData) privileges.get(getPosition)).getDepositbonus() - (int) ((LoyaltyPrivilegesData) privileges.get(getPosition)).getDepositbonus()) != 0) {
            depositBonusValue.setText(((LoyaltyPrivilegesData) privileges.get(getPosition)).getDepositbonus() + "%");
        } else {
            depositBonusValue.setText((int) ((LoyaltyPrivilegesData) privileges.get(getPosition)).getDepositbonus() + "%");
        }


        // A free-withdrawal count of zero is shown as "Unlimited".
        if (((LoyaltyPrivilegesData) privileges.get(getPosition)).getFreewithdrawals() == 0) {
            withdrawalValue.setText("Unlimited");
        } else {
            withdrawalValue.setText(((LoyaltyPrivilegesData) privileges.get(getPosition)).getFreewithdrawals() + "");
        }

        // Action code 3 expands or collapses the details section.
        expandLayout.setOnClickListener(new LoyaltyActionListener(this, 3));


        return view;
    }

    /**
     * Reapplies the expanded or collapsed state each time this page becomes visible. flagTwo is
     * shared by all pages, so the state carries over between pages. The null check skips calls
     * that arrive before onCreateView has bound the views.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (expandText != null) {
                int getPosition = level - 1;
                if (AppApplication.flagTwo) {
                    expandText.setText("View less");
                    expandIcon.setImageDrawable(context.getResources().getDrawable(DrawableIds.down_arrow_lp));
                    moreDetailsLayout.setVisibility(View.VISIBLE);
                    // Only locked pages, whose index is at or above the profile level, toggle the
                    // locked background overlay.
                    if (getPosition >= AppApplication.loyaltyProfile.getLoyaltylevel()) {
                        lockedBackgroundIcon.setVisibility(View.VISIBLE);
                    }
                } else if (!AppApplication.flagTwo) {
                    expandText.setText("View Privileges");
                    expandIcon.setImageDrawable(context.getResources().getDrawable(DrawableIds.right_arrow_lp));
                    moreDetailsLayout.setVisibility(View.GONE);
                    if (getPosition >= AppApplication.loyaltyProfile.getLoyaltylevel()) {
                        lockedBackgroundIcon.setVisibility(View.GONE);

                    }
                }
            }
        }
    }


}
